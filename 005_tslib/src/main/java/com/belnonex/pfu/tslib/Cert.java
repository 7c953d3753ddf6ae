/*
 * Wraps one X.509 certificate decoded from DER bytes or a file with the cryptix ASN.1 classes. It
 * exposes the fields as plain Java values: version, serial, issuer and subject names, validity
 * dates, public key, extensions and signature. The public key, extensions and signature come as
 * OIDdata pairs of an OID and raw bytes. The decoded tree is kept in m_cert and every getter reads
 * from it. toString builds a multi-line report from those getters, and main prints that report for
 * a file named on the command line or entered at a prompt.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.Certificate;
import com.belnonex.pfu.tslib.asn1.CertificateInfo;
import com.belnonex.pfu.tslib.asn1.Name;
import com.belnonex.pfu.tslib.asn1.SubjectPublicKeyInfo;
import com.belnonex.pfu.tslib.asn1.Validity;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.io.ASNReader;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.UTCTime;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Cert{
  private Certificate m_cert;

  /**
   * Any failure while opening or decoding the bytes is rethrown as TSException with code
   * ASN1_ERROR, so construction either fails or leaves m_cert decoded.
   */
  public Cert(byte[] certbytes) throws TSException{
    try{
      ASNReader der=new Der2Decoder();
      m_cert=new Certificate();
      der.open(new ByteArrayInputStream(certbytes));
      m_cert.decode(der);
      der.close();
    }catch (Exception e){
      throw new TSException(TSException.ASN1_ERROR,e.toString(),e);
    }
  }
  //end of constructor(byte[])

  public Cert(String filename) throws TSException{
    this(TSUtil.get_filebytes(filename));
  }
  //end of constructor(String)

  public int getVersion(){
    ASNInteger ver=m_cert.getCertificateInfo().getVersion();

    // The version field is optional and stored zero-based: a missing value means version 1, and a
    // stored 2 means version 3.
    if (ver==null || ver.intValue()==null) return 1;
    return ver.intValue().intValue()+1;
  }
  //end of getVersion()

  public BigInteger getSerialNumber(){
    return TSUtil.posi_int(m_cert.getCertificateInfo().getSerialNumber());
  }
  //end of getSerialNumber()

  public String getIssuer(){
    Name name=m_cert.getCertificateInfo().getIssuer();
    return TSUtil.getNameLine(name);
  }
  //end of getIssuer()

  public String[][] getIssuerArray(boolean changeKey){
    Name name=m_cert.getCertificateInfo().getIssuer();
    return TSUtil.NameToArray(name,changeKey);
  }
  //end of getIssuerArray()

  public Date[] getValidityDate(){
    Validity val=m_cert.getCertificateInfo().getValidity();
    Date[] dt=new Date[2];
    // UTCTime として解析できない場合は、もう一方の時刻フィールドを使う
    UTCTime chk=val.getNotBefore();
    // Only notBefore decides which pair is read, and notAfter is taken from the same pair. Index 0
    // of the result is the start of the validity period and index 1 its end.
    if (chk!=null && chk.dateValue()!=null){
      dt[0]=val.getNotBefore().dateValue();
      dt[1]=val.getNotAfter().dateValue();
    }else{
      dt[0]=val.getNotBefore2().dateValue();
      dt[1]=val.getNotAfter2().dateValue();
    }

    return dt;
  }
  //end of getValidityDate()

  public String getSubject(){
    Name name=m_cert.getCertificateInfo().getSubject();
    return TSUtil.getNameLine(name);
  }
  //end of getSubject()

  public String[][] getSubjectArray(boolean changeKey){
    Name name=m_cert.getCertificateInfo().getSubject();
    return TSUtil.NameToArray(name,changeKey);
  }
  //end of getSubjectArray()

  public OIDdata getPublicKey(){
    SubjectPublicKeyInfo pk=m_cert.getCertificateInfo().getSubjectPublicKeyInfo();

    String oidstr=pk.getAlgorithm().getAlgorithm().stringValue();
    byte[] data=pk.getSubjectPublicKey().byteArrayValue();

    return new OIDdata(oidstr,data);
  }
  //end of getPublicKey()

  public OIDdata[] getExtensions(){
    return TSUtil.exts_to_oids(m_cert.getCertificateInfo().getExtensions());
  }
  //end of getExtensions()

  public OIDdata getExtension(String oid){
    // One-element array used as an out parameter that get_ext fills with the critical flag, which
    // is passed on to OIDdata as 1 or 0.
    boolean[] crit=new boolean[1];
    byte[] data=TSUtil.get_ext(m_cert.getCertificateInfo().getExtensions(),oid,crit);
    if (data==null) return null;

    return new OIDdata(oid,data,crit[0]?1:0);
  }
  //end of getExtension()

  public OIDdata getSignature(){
    String oidstr=m_cert.getSignatureAlgorithm().getAlgorithm().stringValue();
    byte[] sigdata=m_cert.getSignature().byteArrayValue();

    return new OIDdata(oidstr,sigdata);
  }
  //end of getSignature()

  @Override
  public String toString(){
    DateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    StringBuffer sb=new StringBuffer();

    sb.append("バージョン = "+getVersion()+"\n");
    // The serial number is shown in hexadecimal.
    sb.append("シリアル番号 = "+getSerialNumber().toString(16)+"\n");
    sb.append("発行者 = "+getIssuer()+"\n");
    sb.append("発行先 = "+getSubject()+"\n");

    Date[] dt=getValidityDate();
    sb.append("有効期間 = "+df.format(dt[0])+" - "+df.format(dt[1])+"\n");
    sb.append("公開鍵 = "+getPublicKey().toString()+"\n");

    OIDdata[] exts=getExtensions();
    int extcnt=exts==null ? 0 : exts.length;
    // The extension heading is written only when there is at least one extension, and each
    // extension's text is indented by four spaces.
    if (extcnt>0) sb.append("拡張機能\n");
    for (int i=0;i<extcnt;i++){
      sb.append(TSUtil.indent(exts[i].toString(),4)+"\n");
    }
    sb.append("署名 = "+getSignature().toString());

    return sb.toString();
  }
  //end of toString()

  CertificateInfo getCertInfo(){
    // Package-private access to the decoded structure for other classes in this package.
    return m_cert.getCertificateInfo();
  }
  //end of getCertInfo()

  public static final void main(String[] args) throws Exception{
    String fname;
    // The first argument names the DER file; otherwise the user is prompted, and a null answer
    // ends without output.
    if (args!=null && args.length>0){
      fname=args[0];
    }else{
      fname=TSUtil.input_filename("証明書ファイル名(DER) = ","cer");
      if (fname==null) return;
    }

    Cert cert=new Cert(fname);
    System.out.println(cert);
  }
}
//end of class Cert
