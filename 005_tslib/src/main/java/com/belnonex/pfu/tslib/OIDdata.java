/*
 * Holds one object identifier with its DER-encoded value and a criticality flag, and renders them
 * as readable text. toString joins the English name from OIDtoString, the Japanese label from
 * OIDtoJString, the suffix from flagstr and the indented result of dataToString. dataToString
 * opens a Der2Decoder over the stored bytes and picks a decode_ helper by comparing the OID with
 * the constants below. When decoding throws, it prints the stack trace and shows the bytes as hex.
 * dataToStringArray does the same for three list-valued extensions but yields null on any failure,
 * and the same decode_..._arr helpers feed both paths.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.AccessDescription;
import com.belnonex.pfu.tslib.asn1.AuthorityInfoAccess;
import com.belnonex.pfu.tslib.asn1.AuthorityKeyIdentifier;
import com.belnonex.pfu.tslib.asn1.BasicConstraints;
import com.belnonex.pfu.tslib.asn1.CRLDistPoints;
import com.belnonex.pfu.tslib.asn1.CertificatePolicies;
import com.belnonex.pfu.tslib.asn1.DistributionPoint;
import com.belnonex.pfu.tslib.asn1.DistributionPointName;
import com.belnonex.pfu.tslib.asn1.ExtKeyUsage;
import com.belnonex.pfu.tslib.asn1.GeneralName;
import com.belnonex.pfu.tslib.asn1.GeneralNames;
import com.belnonex.pfu.tslib.asn1.PolicyInformation;
import com.belnonex.pfu.tslib.asn1.PolicyQualifierInfo;
import com.belnonex.pfu.tslib.asn1.SubjectInfoAccess;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.io.ASNReader;
import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.BitString;
import cryptix.asn1.lang.GeneralizedTime;
import cryptix.asn1.lang.IA5String;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.OctetString;
import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.UTCTime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListIterator;

public class OIDdata{
  /**
   * Values for m_flag. flagstr treats only exactly critical as critical, so any other integer
   * prints like noncritical.
   */
  final public static int critical = 1;
  final public static int noncritical = 0;

  /**
   * Each OID constant is matched with String.equals against m_oid, so callers must pass the same
   * dotted-decimal form with no spaces or leading zeros.
   */
  final public static String ContentType = "1.2.840.113549.1.9.3";
  final public static String MessageDigest = "1.2.840.113549.1.9.4";
  final public static String SigningTime = "1.2.840.113549.1.9.5";
  final public static String SigningCertificate ="1.2.840.113549.1.9.16.2.12";
  final public static String SigningCertificateV2 ="1.2.840.113549.1.9.16.2.47";
  /***拡張項目***/
  final public static String SubjectKeyIdentifier = "2.5.29.14";
  final public static String KeyUsage = "2.5.29.15";
  final public static String SubjectAltName = "2.5.29.17";
  final public static String BasicConstraints = "2.5.29.19";
  final public static String CRLDistributionPoints = "2.5.29.31";
  final public static String CertificatePolicies = "2.5.29.32";
  final public static String AuthorityKeyIdentifier = "2.5.29.35";
  final public static String ExtKeyUsage = "2.5.29.37";
  final public static String AuthorityInfoAccess = "1.3.6.1.5.5.7.1.1";
  final public static String SubjectInfoAccess = "1.3.6.1.5.5.7.1.11";
  /***Netscape Vendor Certificate Extension***/
  final public static String NetscapeCertType = "2.16.840.1.113730.1.1";
  final public static String NetscapeComment = "2.16.840.1.113730.1.13";
  /***digest***/
  final public static String SHA1 = "1.3.14.3.2.26";
  final public static String MD5 = "1.2.840.113549.2.5";
  /***sign***/
  final public static String RSA = "1.2.840.113549.1.1.1";
  final public static String DSA = "1.2.840.10040.4.1";
  final public static String MD5withRSA = "1.2.840.113549.1.1.4";
  final public static String SHA1withRSA = "1.2.840.113549.1.1.5";
  final public static String SHA1withDSA = "1.2.840.10040.4.3";
  final public static String SHA256withRSA = "1.2.840.113549.1.1.11";
  final public static String SHA384withRSA = "1.2.840.113549.1.1.12";
  final public static String SHA512withRSA = "1.2.840.113549.1.1.13";
  /***digest***/
  final public static String SHA256 = "2.16.840.1.101.3.4.2.1";
  final public static String SHA384 = "2.16.840.1.101.3.4.2.2";
  final public static String SHA512 = "2.16.840.1.101.3.4.2.3";

  final public static String ekuTimeStamping = "1.3.6.1.5.5.7.3.8";

  //criticalと表示できる拡張項目
  private static final String[] m_exts={ 
    OIDdata.SubjectKeyIdentifier,
    OIDdata.KeyUsage,
    OIDdata.SubjectAltName,
    OIDdata.BasicConstraints,
    OIDdata.CRLDistributionPoints,
    OIDdata.CertificatePolicies,
    OIDdata.AuthorityKeyIdentifier,
    OIDdata.ExtKeyUsage,
    OIDdata.AuthorityInfoAccess,
    OIDdata.SubjectInfoAccess,
    OIDdata.NetscapeComment
  };

  /**
   * Position i names KeyUsage bit i, where bit 0 is the most significant bit of the first byte;
   * decode_KeyUsage relies on this order, and the ninth entry can only come from a second byte.
   */
  private static final String[] m_keyusage = {
    "digitalSignature",
    "nonRepudiation",
    "keyEncipherment",
    "dataEncipherment",
    "keyAgreement",
    "keyCertSign",
    "cRLSign",
    "encipherOnly",
    "decipherOnly"
  };

  /**
   * A null OID makes toString, dataToString and dataToStringArray return null.
   */
  private String m_oid;
  /**
   * DER encoding of the value; getData hands out this array itself, so a caller that changes it
   * changes what later decoding sees.
   */
  private byte[] m_data;
  /**
   * Compared against critical and noncritical by flagstr.
   */
  private int m_flag;

  /**
   * Builds a noncritical entry.
   */
  protected OIDdata(String oid, byte[] data){
    this(oid,data,OIDdata.noncritical);
  }

  /**
   * The input array is copied, so later changes to the caller's array do not reach m_data; null
   * stays null and later disables decoding.
   */
  protected OIDdata(String oid, byte[] data, int flag){
    m_oid = oid;
    if(data == null){
      m_data = null;
    }
    else{
      int len = data.length;
      m_data = new byte[len];
      System.arraycopy(data,0,m_data,0,len);      
    }
    m_flag = flag;
  }

  public String getOID(){
    return m_oid;
  }

  public byte[] getData(){
    return m_data;
  }

  public int getFlag(){
    return m_flag;
  }

  public String toString(){
    if(m_oid == null){
      return null;
    }

    String oidName = OIDtoString(m_oid);
    String jpName = OIDtoJString(m_oid);
    String oidstr;
    if(oidName == null){
      oidstr = m_oid;
    }
    else{
      if(jpName == null){
        oidstr = oidName + " (" + m_oid + ")";
      }
      else{
        oidstr = oidName + " (" + jpName + " " + m_oid + ")";
      }
    }
    return oidstr + flagstr() + "\n" + TSUtil.indent(dataToString(),4);
  }

  /**
   * Plain chain of equals checks, returning null for any OID not listed, ekuTimeStamping included;
   * the caller then falls back to the raw OID.
   */
  static public String OIDtoString(String oid){
    if(oid == null){
      return null;
    }
    if(oid.equals(OIDdata.ContentType)){
      return "ContentType";
    }
    if(oid.equals(OIDdata.MessageDigest)){
      return "MessageDigest";
    }
    if(oid.equals(OIDdata.SigningTime)){
      return "SigningTime";
    }
    if(oid.equals(OIDdata.SigningCertificate)){
      return "SigningCertificate";
    }
    if(oid.equals(OIDdata.SigningCertificateV2)){
      return "SigningCertificateV2";
    }
    if(oid.equals(OIDdata.SubjectKeyIdentifier)){
      return "SubjectKeyIdentifier";
    }
    if(oid.equals(OIDdata.KeyUsage)){
      return "KeyUsage";
    }
    if(oid.equals(OIDdata.SubjectAltName)){
      return "SubjectAltName";
    }
    if(oid.equals(OIDdata.BasicConstraints)){
      return "BasicConstraints";
    }
    if(oid.equals(OIDdata.CRLDistributionPoints)){
      return "CRLDistributionPoints";
    }
    if(oid.equals(OIDdata.CertificatePolicies)){
      return "CertificatePolicies";
    }
    if(oid.equals(OIDdata.AuthorityKeyIdentifier)){
      return "AuthorityKeyIdentifier";
    }
    if(oid.equals(OIDdata.ExtKeyUsage)){
      return "ExtKeyUsage";
    }
    if(oid.equals(OIDdata.AuthorityInfoAccess)){
      return "AuthorityInfoAccess";
    }
    if(oid.equals(OIDdata.SubjectInfoAccess)){
      return "SubjectInfoAccess";
    }
    if(oid.equals(OIDdata.NetscapeCertType)){
      return "NetscapeCertType";
    }
    if(oid.equals(OIDdata.NetscapeComment)){
      return "NetscapeComment";
    }

    if(oid.equals(OIDdata.SHA1)){ return "SHA-1"; }
    if(oid.equals(OIDdata.SHA256)){ return "SHA-256"; }
    if(oid.equals(OIDdata.SHA384)){ return "SHA-384"; }
    if(oid.equals(OIDdata.SHA512)){ return "SHA-512"; }
    if(oid.equals(OIDdata.MD5)){ return "MD5"; }
    if(oid.equals(OIDdata.RSA)){ return "RSA"; }
    if(oid.equals(OIDdata.DSA)){ return "DSA"; }
    if(oid.equals(OIDdata.MD5withRSA)){ return "MD5 with RSA"; }
    if(oid.equals(OIDdata.SHA1withRSA)){ return "SHA-1withRSA"; }
    if(oid.equals(OIDdata.SHA1withDSA)){ return "SHA-1withDSA"; }
    if(oid.equals(OIDdata.SHA256withRSA)){ return "SHA-256withRSA"; }
    if(oid.equals(OIDdata.SHA384withRSA)){ return "SHA-384withRSA"; }
    if(oid.equals(OIDdata.SHA512withRSA)){ return "SHA-512withRSA"; }

    return null;
  }

  /**
   * Covers only the CMS attributes and certificate extensions; every digest and signature
   * algorithm OID returns null here, which makes toString omit the Japanese label.
   */
  static public String OIDtoJString(String oid){
    if(oid == null){
      return null;
    }
    if(oid.equals(OIDdata.ContentType)){
      return "署名対象データタイプ";
    }
    if(oid.equals(OIDdata.MessageDigest)){
      return "署名対象データハッシュ";
    }
    if(oid.equals(OIDdata.SigningTime)){
      return "署名時刻";
    }
    if(oid.equals(OIDdata.SigningCertificate)){
      return "署名者証明書情報";
    }
    if(oid.equals(OIDdata.SigningCertificateV2)){
      return "署名者証明書情報V2";
    }
    if(oid.equals(OIDdata.SubjectKeyIdentifier)){
      return "サブジェクトキー識別子";
    }
    if(oid.equals(OIDdata.KeyUsage)){
      return "キー使用法";
    }
    if(oid.equals(OIDdata.SubjectAltName)){
      return "サブジェクト代替名";
    }
    if(oid.equals(OIDdata.BasicConstraints)){
      return "基本制限";
    }
    if(oid.equals(OIDdata.CRLDistributionPoints)){
      return "CRL配布ポイント";
    }
    if(oid.equals(OIDdata.CertificatePolicies)){
      return "証明書ポリシー";
    }
    if(oid.equals(OIDdata.AuthorityKeyIdentifier)){
      return "機関キー識別子";
    }
    if(oid.equals(OIDdata.ExtKeyUsage)){
      return "拡張キー使用法";
    }
    if(oid.equals(OIDdata.AuthorityInfoAccess)){
      return "機関情報アクセス";
    }
    if(oid.equals(OIDdata.SubjectInfoAccess)){
      return "サブジェクト情報アクセス";
    }
    if(oid.equals(OIDdata.NetscapeCertType)){
      return "ネットスケープ証明書区分";
    }
    if(oid.equals(OIDdata.NetscapeComment)){
      return "ネットスケープコメント";
    }
    return null;
  }

  /**
   * Decodes exactly one value from m_data by OID. A helper may itself return null without throwing
   * (decode_SigningTime does), and that null is returned as it is rather than replaced by hex.
   */
  public String dataToString(){
    if(m_oid == null || m_data == null){
      return null;
    }
    String oid = m_oid;
    String ret = null;
    ASNReader der = null;
    
    try{
      // Signing certificate attributes are parsed from the raw bytes, version 1 or 2, before any
      // decoder is opened; an exception from that constructor still reaches the catch and ends in
      // the hex fallback.
      if(oid.equals(OIDdata.SigningCertificate)){
        return new SigningCertificate(m_data,1).toString();
      }
      if(oid.equals(OIDdata.SigningCertificateV2)){
        return new SigningCertificate(m_data,2).toString();
      }
      
      // The reader runs over an in-memory stream of m_data, so each branch reads from the first
      // byte of the value.
      der = new Der2Decoder();
      der.open(new ByteArrayInputStream(m_data));

      if(oid.equals(OIDdata.ContentType)){
        ObjectIdentifier oidValue = new ObjectIdentifier();
        oidValue.decode(der);
        ret = oidValue.stringValue();
      }
      else if(oid.equals(OIDdata.MessageDigest)){
        // MessageDigest and SubjectKeyIdentifier are both OCTET STRINGs and are shown as hex of
        // their content only, without tag or length.
        OctetString ostr = new OctetString();
        ostr.decode(der);
        ret = TSUtil.gethex(ostr.byteArrayValue());
      }
      else if(oid.equals(OIDdata.SigningTime)){
        ret = decode_SigningTime(der);
      }
      else if(oid.equals(OIDdata.SubjectKeyIdentifier)){
        OctetString ostr = new OctetString();
        ostr.decode(der);
        ret = TSUtil.gethex(ostr.byteArrayValue());
      }
      else if(oid.equals(OIDdata.KeyUsage)){
        ret = decode_KeyUsage(der);
      }
      else if(oid.equals(OIDdata.SubjectAltName)){
        ret = decode_SubjectAltName(der);
      }
      else if(oid.equals(OIDdata.BasicConstraints)){
        ret = decode_BasicConstraints(der);
      }
      else if(oid.equals(OIDdata.CRLDistributionPoints)){
        ret = decode_CRLDistributionPoints(der);
      }
      else if(oid.equals(OIDdata.CertificatePolicies)){
        ret = decode_CertificatePolicies(der);
      }
      else if(oid.equals(OIDdata.AuthorityKeyIdentifier)){
        ret = decode_AuthorityKeyIdentifier(der);
      }
      else if(oid.equals(OIDdata.ExtKeyUsage)){
        ret = decode_ExtKeyUsage(der);
      }
      else if(oid.equals(OIDdata.AuthorityInfoAccess)){
        ret = decode_AuthorityInfoAccess(der);
      }
      else if(oid.equals(OIDdata.SubjectInfoAccess)){
        ret = decode_SubjectInfoAccess(der);
      }
      else if(oid.equals(OIDdata.NetscapeCertType)){
        // NetscapeCertType is shown as hex of the bit string bytes, not as named bits.
        BitString bstr = new BitString();
        bstr.decode(der);
        ret = TSUtil.gethex(bstr.byteArrayValue());
      }
      else if(oid.equals(OIDdata.NetscapeComment)){
        IA5String ia5 = new IA5String();
        ia5.decode(der);
        ret = ia5.stringValue();
      }
      else{
        // Unknown OIDs are shown as hex of the whole encoding, tag and length included.
        ret = TSUtil.gethex(m_data);
      }
      der.close();
    } catch(Exception e){
      if(der != null){
        try{
          der.close();
        } catch(Exception e2){
        }
      }
      // The trace goes to standard output, and the value is still rendered as hex so toString
      // always has something to show for a malformed value.
      System.out.println("\n------------------------\n" +
          TSUtil.gettrace(e) + "\n-------------------------");
      ret = TSUtil.gethex(m_data);
    }
    return ret;
  }

  /**
   * Only SubjectAltName, CRLDistributionPoints and ExtKeyUsage give an array; any other OID opens
   * and closes the decoder and returns null. Decoding errors are swallowed and also give null, so
   * callers cannot tell failure from an unsupported OID.
   */
  public String[] dataToStringArray(){
    if(m_oid == null || m_data == null){
      return null;
    }
    String oid = m_oid;
    String[] ret = null;
    ASNReader der = null;
    
    try{
      der = new Der2Decoder();
      der.open(new ByteArrayInputStream(m_data));

      if(oid.equals(OIDdata.SubjectAltName)){
        ret = decode_SubjectAltName_arr(der);
      }
      else if(oid.equals(OIDdata.CRLDistributionPoints)){
        ret = decode_CRLDistributionPoints_arr(der);
      }
      else if(oid.equals(OIDdata.ExtKeyUsage)){
        // false keeps ExtKeyUsage entries as bare dotted OIDs, without the Japanese labels that
        // the text path adds.
        ret = decode_ExtKeyUsage_arr(der, false);
      }
      der.close();
    } catch(Exception e){
      if(der != null){
        try{
          der.close();
        } catch(Exception e2){
        }
      }
    }
    return ret;
    
  }

  /**
   * Tries GeneralizedTime first and then UTCTime on the same reader, ignoring both exceptions. If
   * neither yields a Date, it returns null instead of throwing, so dataToString returns null
   * rather than hex. SimpleDateFormat with no zone set uses the JVM default time zone, so the same
   * value can print differently on other machines.
   */
  private String decode_SigningTime(ASNReader der){
    Date dt = null;
    try{
      GeneralizedTime gt = new GeneralizedTime();
      gt.decode(der);
      dt = gt.dateValue();
    } catch(Exception e){
    }
    if(dt == null){
      try{
        UTCTime ut = new UTCTime();
        ut.decode(der);
        dt = ut.dateValue();
      } catch(Exception e2){
      }
    }
    if(dt == null){
      return null;
    }
    final DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    return df.format(dt);
  }

  /**
   * Bit i is read from byte i/8 at shift 7-i%8. Example: one byte 0xA0 (10100000) sets bits 0 and
   * 2 and gives "digitalSignature,keyEncipherment". No set bits give an empty string.
   */
  private String decode_KeyUsage(ASNReader der) throws IOException{
    BitString bs = new BitString();
    bs.decode(der);
    byte[] b = bs.byteArrayValue();
    if(b == null){
      return null;
    }
    int cnt = OIDdata.m_keyusage.length;
    //1バイトなら先頭8項目のみ
    if(b.length == 1){
      // With a single byte only bits 0 to 7 exist, so stopping at 8 keeps b[1] from being read; a
      // zero-length value still reaches b[0], throws, and ends in dataToString's hex fallback.
      cnt = 8;
    }

    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < cnt; ++i){
      int idx = i / 8;
      int sft = 7 - i % 8;
      if(((b[idx] >> sft) & 1) != 0){
        if(sb.length() > 0){
          sb.append(",");
        }
        sb.append(OIDdata.m_keyusage[i]);
      }      
    }
    return sb.toString();
  }


  /**
   * Decodes the names to an array and joins them with TSUtil.ArrToLines.
   */
  private String decode_SubjectAltName(ASNReader der) throws IOException{
    String[] arr = decode_SubjectAltName_arr(der);
    return TSUtil.ArrToLines(arr);
  }

  /**
   * Reads a GeneralNames sequence; shared by the text path and dataToStringArray.
   */
  private String[] decode_SubjectAltName_arr(ASNReader der) throws IOException{
    GeneralNames gnames = new GeneralNames();
    gnames.decode(der);
    return TSUtil.getGNamesArr(gnames);
  }

  /**
   * Example output: "CA = true, パス長制限 = 0". A missing cA field prints as false, the DER default.
   * The path length part appears only when it is present, and BigInteger.intValue keeps just the
   * low 32 bits of larger values.
   */
  private String decode_BasicConstraints(ASNReader der) throws IOException{
    BasicConstraints bc = new BasicConstraints();
    bc.decode(der);
    final ASNBoolean ca = bc.getCA();
    final Boolean bca = (ca == null) ? null : ca.booleanValue();
    final ASNInteger aint = bc.getPathLenConstraint();
    final BigInteger bi = (aint == null) ? null : aint.intValue();

    StringBuffer sb = new StringBuffer();
    sb.append("CA = " + ((bca == null) ? "false" : bca.toString()));
    if(bi != null){
      sb.append(", パス長制限 = " + bi.intValue());
    }
    return sb.toString();
  }

  private String decode_CRLDistributionPoints(ASNReader der) throws IOException{
    String[] arr = decode_CRLDistributionPoints_arr(der);
    return TSUtil.ArrToLines(arr);
  }

  /**
   * Keeps only points whose distribution point has a full name that TSUtil.getGNameLine turns into
   * a non-null line. Example: three points, one without a name, leave idx 2 and are copied into a
   * two-element array; when none qualify it returns null. The loop runs size() times and calls
   * next without hasNext, so it depends on size matching the iterator.
   */
  private String[] decode_CRLDistributionPoints_arr(ASNReader der) throws IOException{
    CRLDistPoints crldps = new CRLDistPoints();
    crldps.decode(der);
    int cnt = crldps.size();
    String[] arr = new String[cnt];
    int idx = 0;
    final ListIterator it = crldps.iterator();
    for(int i = 0; i < cnt; ++i){
      DistributionPoint dp = (DistributionPoint)it.next();
      String str = null;
      DistributionPointName dname = dp.getDistributionPoint();
      if(dname != null){
        GeneralName gn = dname.getFullName();
        if(gn != null){
          str = TSUtil.getGNameLine(gn);
        }
      }
      if(str != null){
        arr[idx++] = str;
      }
    }
    if(idx == 0){
      return null;
    }
    if(idx == cnt){
      return arr;
    }
    String[] ret = new String[idx];
    System.arraycopy(arr,0,ret,0,idx);
    return ret;
  }

  /**
   * Each policy starts a line "ポリシーID = <oid>". Each CPS qualifier adds a "CPS = <uri>" line, with
   * an empty URI when it is absent, and a user notice adds only the marker "UserNotice" without
   * its content. Other qualifier types are skipped, and an empty sequence gives an empty string.
   */
  private String decode_CertificatePolicies(ASNReader der) throws IOException{
    CertificatePolicies policies = new CertificatePolicies();
    policies.decode(der);

    final String c_id_cps = "1.3.6.1.5.5.7.2.1";    
    final String c_id_notice = "1.3.6.1.5.5.7.2.2";
    final ListIterator it = policies.iterator();
    StringBuffer sb = new StringBuffer();
    while(it.hasNext()){
      PolicyInformation info = (PolicyInformation)it.next();
      if(sb.length() > 0){
        sb.append("\n");
      }
      sb.append("ポリシーID = " + info.getPolicyIdentifier().stringValue());

      SequenceOf seqof = info.getPolicyQualifiers();
      if(seqof == null){
        continue;
      }
      final ListIterator it2 = seqof.iterator();
      while(it2.hasNext()){
        PolicyQualifierInfo pinfo = (PolicyQualifierInfo)it2.next();
        String qid = pinfo.getPolicyQualifierId().stringValue();
        if(qid.equals(c_id_cps)){
          IA5String ia5 = pinfo.getCPSuri();
          sb.append("\nCPS = " + ((ia5 == null) ? "" : ia5.stringValue()));          
        }
        else if(qid.equals(c_id_notice)){
          sb.append("\nUserNotice");          
        }
      }
     
    }
    return(sb.toString());
  }

  private String decode_AuthorityKeyIdentifier(ASNReader der) throws IOException{
    AuthorityKeyIdentifier aki = new AuthorityKeyIdentifier();
    aki.decode(der);

    // Slots in fixed order: key identifier as hex, issuer names, serial number; empty or null
    // slots are skipped and the rest are joined with newlines.
    String[] str = {null,null,null};

    OctetString id = aki.getKeyIdentifier();
    if(id != null){
      str[0] = TSUtil.gethex(id.byteArrayValue());
    }

    GeneralNames names = aki.getAuthorityCertIssuer();
    if(names != null){
      str[1] = TSUtil.getGNameLines(names);
    }

    ASNInteger serial = aki.getAuthorityCertSerialNumber();
    if(serial != null){
      BigInteger bi = TSUtil.posi_int(serial);
      if(bi != null){
        // Printed in lowercase base 16 with no leading zeros, so a serial of 255 shows as "ff".
        str[2] = bi.toString(16);
      }
    }
    
    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < 3; ++i){
      if(str[i] == null || str[i].length() == 0){
        continue;
      }
      if(sb.length() > 0){
        sb.append("\n");
      }
      sb.append(str[i]);
    }
    return sb.toString();
  }

  private String decode_ExtKeyUsage(ASNReader der) throws IOException{
    String[] arr = decode_ExtKeyUsage_arr(der, true);
    return TSUtil.ArrToLines(arr);
  }

  /**
   * With jp true, a known purpose reads as, for example, "タイムスタンプ(1.3.6.1.5.5.7.3.8)"; unknown
   * purposes, and every purpose when jp is false, stay as the dotted OID. The loop again trusts
   * size() to match the iterator.
   */
  private String[] decode_ExtKeyUsage_arr(ASNReader der, boolean jp) throws IOException{
    ExtKeyUsage eku = new ExtKeyUsage();
    eku.decode(der);
    int cnt = eku.size();
    final ListIterator it = eku.iterator();
    String[] arr = new String[cnt];
    for(int i = 0; i < cnt; ++i){
      ObjectIdentifier oid = (ObjectIdentifier)it.next();
      String str = oid.stringValue();
      String jpStr = (jp) ? get_ekustr(str) : null;
      arr[i] = (jpStr == null) ? str : (jpStr + "(" + str + ")");
    }
    return arr;
  }

  private String decode_AuthorityInfoAccess(ASNReader der) throws IOException{
    AuthorityInfoAccess aia = new AuthorityInfoAccess();
    aia.decode(der);
    return decode_info_access(aia);
  }

  private String decode_SubjectInfoAccess(ASNReader der)  throws IOException{
    SubjectInfoAccess sia = new SubjectInfoAccess();
    sia.decode(der);
    return decode_info_access(sia);
  }

  /**
   * Shared by AuthorityInfoAccess and SubjectInfoAccess, which are both read here as sequences of
   * AccessDescription. The three known access methods are replaced by labels, and any other method
   * prints as its dotted OID. Each entry gives one line "<method> = <location>", and an empty
   * sequence gives an empty string.
   */
  private String decode_info_access(SequenceOf seqof){
    final ListIterator it = seqof.iterator();
    StringBuffer sb = new StringBuffer();
    final String c_id_oscp = "1.3.6.1.5.5.7.48.1";
    final String c_id_cais = "1.3.6.1.5.5.7.48.2";
    final String c_id_tst = "1.3.6.1.5.5.7.48.3";
    while(it.hasNext()){
      AccessDescription ad = (AccessDescription)it.next();
      if(sb.length() > 0){
        sb.append("\n");
      }
      String oidstr = ad.getAccessMethod().stringValue();
      if(oidstr.equals(c_id_oscp)){
        // The label is emitted with this exact spelling, so anything matching on the output text
        // must use it unchanged.
        oidstr = "OSCP";
      }
      else if(oidstr.equals(c_id_cais)){
        oidstr = "CA Issuers";
      }
      else if(oidstr.equals(c_id_tst)){
        oidstr = "TimeStamping";
      }
      sb.append(oidstr + " = " + TSUtil.getGNameLine(ad.getAccessLocation()));
    }
    return sb.toString();
  }

  /**
   * Japanese labels for five extended key usage purposes; returns null for any other OID,
   * including null.
   */
  private String get_ekustr(String oid){
    if(oid == null){
      return null;
    }
    if(oid.equals("1.3.6.1.5.5.7.3.1")){
      return "サーバ認証";
    }
    if(oid.equals("1.3.6.1.5.5.7.3.2")){
      return "クライアント認証";
    }
    if(oid.equals("1.3.6.1.5.5.7.3.3")){
      return "コード署名";
    }
    if(oid.equals("1.3.6.1.5.5.7.3.4")){
      return "電子メールの保護";
    }
    if(oid.equals(OIDdata.ekuTimeStamping)){
      return "タイムスタンプ";
    }
    return null;
  }

  /**
   * The suffix needs both the critical flag and an OID listed in m_exts. NetscapeCertType and all
   * CMS attribute OIDs are not listed, so they never show " critical". m_oid is non-null here
   * because toString returns early on null.
   */
  private String flagstr(){
    if(m_flag == OIDdata.noncritical){
      return "";
    }
    int cnt = OIDdata.m_exts.length;
    for(int i = 0; i < cnt; ++i){
      if(m_oid.equals(OIDdata.m_exts[i]) && m_flag == OIDdata.critical){
        return " critical";        
      }
    }
    return "";
  }
}
