/*
 * Decodes a DER-encoded attribute certificate that carries a timing audit result and a timing
 * audit policy, and exposes its fields through typed getters. The constructor decodes the whole
 * certificate once and then decodes the two timing attributes it holds, located by their OIDs,
 * into m_metrics and m_policy; every getter reads from these decoded objects. The raw input bytes
 * are kept so that verifySignature can decode them again and check the signature over the exact
 * bytes of the signed part. Timing values are stored as Tacint2 triples, which the private helpers
 * turn into seconds or Date values.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.AttCertValidityPeriod;
import com.belnonex.pfu.tslib.asn1.AttributeCertificate;
import com.belnonex.pfu.tslib.asn1.AttributeCertificateRaw;
import com.belnonex.pfu.tslib.asn1.GeneralNames;
import com.belnonex.pfu.tslib.asn1.LeapData;
import com.belnonex.pfu.tslib.asn1.LeapEvent;
import com.belnonex.pfu.tslib.asn1.ObjectDigestInfo;
import com.belnonex.pfu.tslib.asn1.Tacint2;
import com.belnonex.pfu.tslib.asn1.TimingMetrics;
import com.belnonex.pfu.tslib.asn1.TimingPolicy;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.io.ASNReader;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ObjectIdentifier;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.log4j.Category;

/**
 * 時刻監査属性証明書（Timing Audit Certificate)
 */
public class TAC
{
    /**
     * Decoded certificate; set in the constructor and read by every getter.
     */
    private AttributeCertificate	m_cert;
    /**
     * Decoded timing audit result attribute, or null when the certificate lacks it or it fails to
     * decode; metric getters then return 0 or null.
     */
    private TimingMetrics		m_metrics;
    /**
     * Decoded timing audit policy attribute; it is null under the same conditions as m_metrics,
     * and the policy getters then return 0 or null.
     */
    private TimingPolicy		m_policy;
    /**
     * Copy of the DER input, re-decoded by verifySignature so that the signed bytes are taken
     * exactly as received.
     */
    private byte[]		m_raw	= null;
    private Category		m_cat	= null;
    
    //属性のOID
    private final String	m_oid_metrics	= "1.3.6.1.4.1.601.10.4.1";
    private final String	m_oid_policy	= "1.3.6.1.4.1.601.10.4.2";

    /**
     * コンストラクタ（byte配列で指定）
     * 
     * @param certbytes		証明書データ
     */
    public TAC(byte[] certbytes) throws TSException
    {
	// The logger is created before decoding so that attribute-decoding failures inside
	// get_metricsattr and get_policyattr can be logged.
	m_cat	= Category.getInstance(this.getClass());
	TSUtil.init_provider();
	try
	{
	    ASNReader der;
	    der = new Der2Decoder();
	    m_cert = new AttributeCertificate();
	    der.open(new ByteArrayInputStream(certbytes));
	    // Any decode failure, for example truncated input, propagates to the catch below and
	    // becomes an ASN1_ERROR.
	    m_cert.decode(der);
	    der.close();

	    // The attribute helpers need m_cert already decoded; they log their own failures and
	    // return null, so a malformed timing attribute does not make construction fail.
	    m_metrics	= get_metricsattr();
	    m_policy	= get_policyattr();
	    // Assigned only after all decoding succeeds, so a constructed object always holds the
	    // bytes it was decoded from.
	    m_raw	= certbytes.clone();
	}
	catch (Exception e)
	{
	    throw new TSException(TSException.ASN1_ERROR,
				  e.toString(), e);
	}
    }

    /**
     * 証明書ﾊﾞｰｼﾞｮﾝを返す
     * 
     *  @return 証明書ﾊﾞｰｼﾞｮﾝ
     */


    public int getVersion()
    {
	// The encoded version field counts from zero, so an encoded value of 1 is returned as 2.
	return m_cert.getAcinfo().getVersion().intValue().intValue()+1;
    }

    /**
     * 発行先（証明書所有者）を返す
     * 
     */
    public String getHolder()
    {
	GeneralNames gn = m_cert.getAcinfo().getHolder().getEntityName();
	// A holder identified only by object digest has no entity name, and null is returned.
	if (gn == null)	return null;

	// Only the first name of the GeneralNames sequence is formatted.
	return TSUtil.getGNameLine(gn.getName1());
    }

    /**
     * 発行先（証明書所有者）DNを返す
     * 
     * @param changeKey trueのときOIDを対応する文字列に変換
     * 
     */
    public String[][] getHolderArray(boolean changeKey)
    {
	GeneralNames gn = m_cert.getAcinfo().getHolder().getEntityName();
	if (gn == null)	return null;

	return TSUtil.GNameToArray(gn.getName1(), changeKey);
    }

    /**
     * 所有者証明書のダイジェストを返す
     * 
     */
    public OIDdata getHolderDigest()
    {
	// Null when the holder is not identified by an object digest.
	ObjectDigestInfo odi = m_cert.getAcinfo().getHolder().getObjectDigestInfo();
	if (odi == null)	return null;

	String	oidstr	= odi.getDigestAlgorithm().getAlgorithm().stringValue();
	byte[]	data	= odi.getObjectDigest().byteArrayValue();
	
	return new OIDdata(oidstr, data);
    }

    /**
     * 発行元（Attribute Authority）を返す
     * 
     */
    public String getIssuer()
    {
	GeneralNames gn = m_cert.getAcinfo().getIssuer().getIssuerName();
	if (gn == null)	return null;

	return TSUtil.getGNameLine(gn.getName1());
    }
  
    /**
     * 発行元（Attribute Authority）　DNを返す
     * 
     * @param changeKey trueのときOIDを対応する文字列に変換
     * 
     */
    public String[][] getIssuerArray(boolean changeKey)
    {
	GeneralNames gn = m_cert.getAcinfo().getIssuer().getIssuerName();
	if (gn == null)	return null;

	return TSUtil.GNameToArray(gn.getName1(), changeKey);
    }

    /**
     * 証明書のシリアル番号を返す
     * 
     */
    public BigInteger getSerialNumber()
    {
	// Serial numbers go through TSUtil.posi_int, which is the same conversion tacint2_to_date uses
	// on its seconds field.
	return TSUtil.posi_int(m_cert.getAcinfo().getSerialNumber());
    }

    /**
     * 証明書の有効期間を返す
     * 
     */
    public Date[] getValidityDate()
    {
	AttCertValidityPeriod acvp = m_cert.getAcinfo().getAttrCertValidityPeriod();
	// Index 0 holds notBefore and index 1 holds notAfter; toString relies on this order.
	Date[] dt = new Date[2];

	dt[0] = acvp.getNotBeforeTime().dateValue();
	dt[1] = acvp.getNotAfterTime().dateValue();
	return dt;
    }

    /**
     * 証明書の署名情報を返す
     * 
     */
    public OIDdata getSignature()
    {
	String	oidstr	= m_cert.getSignatureAlgorithm().getAlgorithm().stringValue();
	byte[]	sigdata	= m_cert.getSignatureValue().byteArrayValue();
	
	return new OIDdata(oidstr, sigdata);
    }

    /**
     * 証明書に含まれる拡張属性を返す
     * 
     */
    public OIDdata[] getAttributes()
    {
	return TSUtil.attrs_to_oids(m_cert.getAcinfo().getAttributes());
    }

    /**
     * 証明書に含まれる拡張電子データを返す
     * 
     */
    public OIDdata[] getExtensions()
    {
	return TSUtil.exts_to_oids(m_cert.getAcinfo().getExtensions());
    }

    /**
     * 時刻監査ポリシー属性からポリシーOIDを取得
     * 
     */
    public String getTimingPolicy()
    {
	if (m_policy == null)	return null;

	// Only the first OID of the policy's OID collection is reported.
	ObjectIdentifier oid = (ObjectIdentifier)m_policy.getOid().iterator().next();
	return (oid == null)?null:oid.stringValue();
    }



    /**
     * 時刻監査ポリシー属性から最大許容時刻誤差を取得（秒）
     * 
     */
    public float getMaxOffset()
    {
	// An absent policy yields 0, which callers cannot tell apart from a policy limit of zero
	// seconds.
	return (m_policy == null)?
	    0f:tacint2_to_float(m_policy.getOffset());
    }

    /**
     * 時刻監査ポリシー属性から最大許容通信遅延を取得（秒）
     * 
     */
    public float getMaxDelay()
    {
	return (m_policy == null)?
	    0f:tacint2_to_float(m_policy.getDelay());
    }

    /**
     * 時刻監査結果属性から時刻誤差を取得（秒）
     * 
     */
    public float getClockOffset()
    {
	return (m_metrics == null)?
	    0f:tacint2_to_float(m_metrics.getOffset());
    }

    /**
     * 時刻監査結果属性から通信遅延を取得（秒）
     * 
     */
    public float getDelay()
    {
	return (m_metrics == null)?
	    0f:tacint2_to_float(m_metrics.getDelay());
    }

    /**
     * 時刻監査結果属性からNTPｻｰﾊﾞの時刻を取得
     * 
     */
    public Date getNtptime()
    {
	return (m_metrics == null)?null:tacint2_to_date(m_metrics.getNtptime());
    }

    /**
     * 時刻監査結果属性から監査結果の有効期間を取得
     * 
     */
    public Date getExpiration()
    {
	return (m_metrics == null)?null:tacint2_to_date(m_metrics.getExpiration());
    }

    /**
     * 時刻監査結果属性からうるう秒挿入時刻を取得
     *   うるう秒挿入が警告されていない場合はnull
     * 
     */
    public Date getLeapTime()
    {
	LeapData ld = getLeapData();
	return (ld == null)?null:tacint2_to_date(ld.getLeaptime());
    }

   /**
     * 時刻監査結果属性からうるう秒アクションを取得
     * @return 1:挿入、-1:削除、0:無し
     */
    public int getLeapAction()
    {
	LeapData ld = getLeapData();
	// With no leap data the action is 0, meaning no leap second.
	return (ld == null)?0:ld.getAction().intValue().intValue();
    }

   /**
     * 署名の検証
     * @param cert  署名用公開鍵証明書
     * @return 検証に成功した場合true
     */
    public boolean verifySignature(X509Certificate cert)
	throws TSException
    {
	// decode する前の生のAttributeCertificate部分だけ
	// 取り出すため、２度目のdecodeを行う
	AttributeCertificateRaw rawcert;
	try {
	    ASNReader der;
	    der = new Der2Decoder();
	    rawcert = new AttributeCertificateRaw();
	    // The raw bytes are decoded again with a raw-structured type so that the signed part comes
	    // back as its original encoding rather than a re-encoding.
	    der.open(new ByteArrayInputStream(m_raw));
	    rawcert.decode(der);
	    der.close();
	} catch (Exception e) {
	    throw new TSException(TSException.ASN1_ERROR,
				  e.toString(), e);
	}
	// These bytes are exactly what the issuer signed; any change to them makes verification fail.
	byte[] acinfo = (byte[])rawcert.getAcinfo().value();

	// 署名の処理
	OIDdata		signature	= getSignature();
	String		sigoid		= signature.getOID();
	// The signature algorithm OID is mapped to a JCA algorithm name, and an unknown OID gives
	// null.
	String		sig_algoname	= TSUtil.get_algoname(sigoid);

	if (sig_algoname == null)
	{
	    throw new TSException(TSException.NOT_SUPPORTED, "署名未対応："+sigoid);
	} 

	try
	{
	    Signature sig = Signature.getInstance(sig_algoname);
	    // The certificate's public key is used. A mismatched or unusable key raises an exception,
	    // which is reported as UNEXPECTED and not as a false result.
	    sig.initVerify(cert);
	    sig.update(acinfo);
	    if (sig.verify(signature.getData()))	// 署名検証
	    {
		return true;
	    }
	    else
	    {
		// A mismatch is logged at info level and returned as false, unlike the exceptions above.
		m_cat.info("java.security.Signature.verify() = false.");
		return false;
	    }
	}
	catch (Exception e) 
	{
	    throw new TSException(TSException.UNEXPECTED, e.toString(), e);
	}
    }


    
    /**
     * Builds a multi-line, human-readable dump of all fields; the serial number is shown in
     * hexadecimal.
     */
    public String toString()
    {
	DateFormat	df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	StringBuffer	sb = new StringBuffer();

	sb.append("バージョン = " + getVersion() + "\n");
	sb.append("所有者（発行先）= " + getHolder() + "\n");
	sb.append("所有者証明書ハッシュ = " + getHolderDigest() + "\n");
	sb.append("発行者 = " + getIssuer() + "\n");
	sb.append("シリアル番号 = " + getSerialNumber().toString(16) + "\n");

	Date[] dt = getValidityDate();
	// Relies on getValidityDate returning notBefore at [0] and notAfter at [1].
	sb.append("有効期間 = " + df.format(dt[0]) + " - " + df.format(dt[1]) + "\n");

	sb.append("時刻監査ポリシー = " + getTimingPolicy() + "\n");
	sb.append("監査規格：最大誤差 = " + getMaxOffset() +
		  "  最大遅延 = " + getMaxDelay() + "\n");
	sb.append("監査結果：誤差 = " + getClockOffset() +
		  "  遅延 = " + getDelay() + "\n");

	Date leap = getLeapTime();
	// The leap line appears only when leap data exists; a positive action prints as insertion and
	// any other value as deletion.
	if (leap != null)
	{
	    sb.append("監査結果：うるう秒" +
		      (getLeapAction() > 0 ? "挿入" : "削除") +
		      "  " + df.format(leap) + "\n");
	}

	sb.append("署名 = "	+ getSignature().toString());

	return sb.toString();
    }

   /**
    * 時刻監査結果属性を取得
    * 
    * (@return 時刻監査結果属性)
    */
    private TimingMetrics  get_metricsattr()
    {
	// TSUtil.get_attr returns the encoded value of the attribute whose OID matches, or null when
	// there is none.
	byte[] encdata = TSUtil.get_attr(m_cert.getAcinfo().getAttributes(),
					 m_oid_metrics);
	if (encdata == null)	return null;

	try
	{
	    ASNReader der;
	    der = new Der2Decoder();
	    TimingMetrics metrics = new TimingMetrics();
	    der.open(new ByteArrayInputStream(encdata));
	    metrics.decode(der);
	    der.close();

	    return metrics;
	}
	catch(Exception e)
	{
	    // Failures are logged and swallowed so that the certificate stays usable without this
	    // attribute.
	    m_cat.info("get_metricsattr() " + e.toString());
	    return null;
	}
    }
  
   /**
    * 時刻監査ポリシー属性を取得
    * 
    * (@return 時刻監査ポリシー属性)
    */
    private TimingPolicy  get_policyattr()
    {
 	// Mirrors get_metricsattr, using the policy OID and the TimingPolicy type.
 	byte[] encdata = TSUtil.get_attr(m_cert.getAcinfo().getAttributes(),
					 m_oid_policy);
	
	if (encdata == null)	return null;

	try
	{
	    ASNReader der;
	    der = new Der2Decoder();
	    TimingPolicy policy = new TimingPolicy();
	    der.open(new ByteArrayInputStream(encdata));
	    policy.decode(der);
	    der.close();

	    return policy;
	}
	catch(Exception e)
	{
	    m_cat.info("get_policyattr() " + e.toString());
	    return null;
	}
    }

    /**
     * Combines whole seconds in I1 with microseconds in I2, and uses an optional I3 as a sign
     * flag. For example, I1=1 and I2=250000 give 1.25, and a negative I3 turns the result into
     * -1.25. I1 and I2 are always added, so the sign is carried only by I3.
     */
    private float tacint2_to_float(Tacint2 tacint2)
    {
	float	f1	= tacint2.getI1().intValue().floatValue();
	float	f2	= tacint2.getI2().intValue().floatValue();
	float	retval	= f1 + (f2 * 0.000001f);

	ASNInteger i3 = tacint2.getI3();
	if (i3 != null)
	{
	    BigInteger bi = i3.intValue();
	    if (bi != null && bi.intValue() < 0)	retval = -retval;
	}

	return retval;
    }

    /**
     * Treats I1 as seconds and I2 as microseconds counted from 1 January 1900 in a GMT calendar.
     * I2/1000 is integer division, so sub-millisecond digits are dropped. For example, I1=3600 and
     * I2=500999 give base + 3,600,000 ms + 500 ms.
     */
    private Date tacint2_to_date(Tacint2 tacint2)
    {
	if (tacint2 == null)	return null;

	long	l1	= TSUtil.posi_int(tacint2.getI1()).longValue();
	int	i2	= tacint2.getI2().intValue().intValue();

	GregorianCalendar cal1 = new GregorianCalendar(1900, 0, 1);
	cal1.setTimeZone(TimeZone.getTimeZone("GMT"));
	
	Date dt1 = new Date();
	// The l1*1000 product is computed as a long, so large second counts do not overflow int
	// arithmetic.
	dt1.setTime(cal1.getTime().getTime() + l1*1000 + i2/1000);
	return dt1;
    }

    /**
     * Shared by getLeapTime and getLeapAction, and returns null when there are no metrics or the
     * leap event is empty. Only the first LeapData entry is used, even when the event holds more.
     */
    private LeapData getLeapData()
    {
	if (m_metrics == null)	return null;
	LeapEvent ev = m_metrics.getLeapevent();
	if (ev != null && ev.size() > 0)
	{
	    return (LeapData)ev.iterator().next();
	}
	return null;
    }


}
