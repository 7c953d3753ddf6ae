/*
 * Parses a DER-encoded RFC 3161 time-stamp token (a CMS SignedData) and answers questions about
 * it: the embedded TSTInfo, the attached certificates, the signed and unsigned attributes,
 * signature validity, the ESS certificate hashes and the certificate chain. The constructor
 * decodes everything up front. When the matching request bytes are supplied, it also runs every
 * consistency check and throws TSException on the first failure. The decoded SignedData, the
 * certificate slot indexes chosen by init_certidx and the parsed TSTInfo are shared by all later
 * calls. Callers must therefore construct the object successfully before using any accessor.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.AlgorithmIdentifier;
import com.belnonex.pfu.tslib.asn1.CertificateSet;
import com.belnonex.pfu.tslib.asn1.IssuerAndSerialNumber;
import com.belnonex.pfu.tslib.asn1.MessageImprint;
import com.belnonex.pfu.tslib.asn1.Module;
import com.belnonex.pfu.tslib.asn1.Name;
import com.belnonex.pfu.tslib.asn1.SignedAttributes;
import com.belnonex.pfu.tslib.asn1.SignedData;
import com.belnonex.pfu.tslib.asn1.SignerInfo;
import com.belnonex.pfu.tslib.asn1.TimeStampReq;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.encoding.Der2Encoder;
import cryptix.asn1.io.ASNReader;
import cryptix.asn1.io.ASNWriter;
import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.OctetString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Category;

/**
 * CMS SignedData 形式を基本とするタイムスタンプトークンのクラスです。
 * <p>
 * 例：
 * <pre>
 *     TimeStampToken           tst;
 *     TSTInfo  tstinfo;
 *     OIDdata  sigalgo;
 *     Cert     tsacert;
 *     X509Certificate  certX509;
 * 
 *     tst = new TimeStampToken("test.tst");
 *     tstinfo = tst.getTSTInfo();
 *     sigalgo = tst.getSignature();
 *     tsacert = tst.getCert();
 *     certX509 = tst.getCertX509();
 *     if (tst.verifySignature() == false)
 *         System.out.println("verifySignature() error");
 *     if (tst.checkESScert() == false)
 *         System.out.println("checkESS() error");
 * </pre>
 *
 */
public class TimeStampToken {

    /**
     * Decoded CMS content of the token; every accessor reads from it, and the constructor
     * guarantees it has exactly one SignerInfo.
     */
    private SignedData      m_signed;

    /**
     * Slot numbers (0..3) into the CertificateSet: element 0 is the slot whose issuer and serial
     * match the SignerInfo, and the rest are the other plain certificates in slot order. It stays
     * null when no such TSA certificate is found, and code elsewhere treats null as meaning no
     * certificates were attached.
     */
    private int[]           m_certidx = null; // 0:TSA cert.
    /**
     * Slot number of the time audit certificate, or -1 when no slot holds one.
     */
    private int             m_tacidx = -1;    // 1:TAC cert.
    
    /**
     * log4j category used only for informational messages about failed checks.
     */
    private Category        m_cat;
    /**
     * Wrapper around the TSTInfo decoded in the constructor, so accessors do not decode it again.
     */
    private TSTInfo         m_tstinfo = null;

    
    /**
     * タイムスタンプトークンのインスタンスを生成します。
     * @param tstbytes タイムスタンプトークンのバイト配列。
     */
    public TimeStampToken(byte[] tstbytes) throws TSException {
        // Delegates with no request, so only structural checks run and no signature, ESS or
        // certificate checks are made.
        this(tstbytes, null);
    }

    /**
     * タイムスタンプトークンのインスタンスを生成します。
     * @param filename タイムスタンプトークンのファイル名。
     */
    public TimeStampToken(String filename) throws TSException {
        // Reads the whole file into memory, then behaves like the byte-array constructor without a
        // request.
        this(TSUtil.get_filebytes(filename), null);
    }

    /**
     * タイムスタンプトークンのインスタンスを生成します。
     * <p>
     * このコンストラクタはtstbytesとreqbytesとの関係を内部でチェックします。
     * <p>
     * @param tstbytes タイムスタンプトークンのバイト配列。
     * @param reqbytes タイムスタンプリクエストのバイト配列。
     */
    public TimeStampToken(byte[] tstbytes, byte[] reqbytes)
                                              throws TSException {
        // The category must be created before any helper below logs through it.
        m_cat = Category.getInstance(getClass());
        // Providers are set up before any MessageDigest, Signature or CertificateFactory lookup
        // happens later in this constructor.
        TSUtil.init_provider();
        try {
            ASNReader der = new Der2Decoder();
            com.belnonex.pfu.tslib.asn1.TimeStampToken tst = 
        	    new com.belnonex.pfu.tslib.asn1.TimeStampToken();
            der.open(new ByteArrayInputStream(tstbytes));
            tst.decode(der);
            der.close();
            ObjectIdentifier ctype = tst.getContentType();
            Module mod = Module.instance();
            // Only id-signedData content is accepted, because getContent below is read as
            // SignedData.
            if(!(mod.getOID("id-signedData").sameValue(ctype))) {
                throw new TSException(TSException.ASN1_ERROR,
        		"CMS SignedDataではありません。");
            }

            m_signed = tst.getContent();
            
            // Exactly one signer is required, because every method below takes only the first
            // SignerInfo from the set.
            int signercnt = m_signed.getSignerInfos().size();
            if(signercnt != 1) {
                throw new TSException(TSException.ASN1_ERROR,
        	    "SignerInfo数が異常です。(" + signercnt + ")");
            }
            
            // Decoding the TSTInfo also validates its content type and genTime format; see
            // get_local_tstinfo.
            m_tstinfo = new TSTInfo(get_local_tstinfo());
            TSTInfo tstinfo = m_tstinfo;
            int tstinfo_ver = tstinfo.getVersion();
            if(tstinfo_ver != 1) {
                throw new TSException(TSException.ASN1_ERROR,
        	    "TSTInfo versionが異常です。("+tstinfo_ver + ")");
            }
                     
            // Certificates are classified before the request checks because check_tsaname,
            // check_withtsq (certReq) and the signature checks all depend on m_certidx.
            init_certidx();

            // Every check in this block runs only when request bytes were given; without them the
            // token is accepted after the structural checks alone.
            if(reqbytes != null) {
                if(m_certidx != null) {
                    if(check_tsaname(tstinfo) == false) {
                        throw new TSException(TSException.VERIFY_ERROR,
                   	 "TSTInfoのTSA名とTSA証明書が一致しません。");
                    }
                }
            
                // The same decoder instance is reopened on the request bytes; this is possible
                // because it was closed after decoding the token.
                TimeStampReq tsq = new TimeStampReq();
                der.open(new ByteArrayInputStream(reqbytes));
                tsq.decode(der);
                der.close();
            
                check_withtsq(tsq, tstinfo);
                check_tstinfo_ext(tstinfo);
                
                // checkval is false, so only the format is checked and not the distance from the
                // local clock.
                check_gentime(tstinfo.getGenTimeRaw(), false); 
                
                // Signature, ESS, validity and usage checks need the TSA certificate, so a token
                // without one skips them. check_withtsq has already made sure that this matches
                // the request's certReq flag.
                if(m_certidx != null) {
                    if(verifySignature() == false) {
                        throw new TSException(TSException.VERIFY_ERROR,
                    	    "署名が無効です。");
                    }
                    if(check_ess(0) == false) {
                        throw new TSException(TSException.VERIFY_ERROR,
                    	    "TSA証明書ハッシュがESSと一致しません。");
                    }
                    if(check_cert_expired() == false) {
                        throw new TSException(TSException.VERIFY_ERROR,
                    	    "TSA証明書有効期限が切れています。");
                    }
                    check_cert_usage();
                }
                
                // The time audit certificate hash is only checked when one was found among the
                // certificates.
                if(m_tacidx >= 0) {
                    if(check_ess(1) == false) {
                        throw new TSException(TSException.VERIFY_ERROR,
                    	    "時刻監査証明書ハッシュがESSと一致しません。");
                    }
                }
            }
        } catch (Exception e) {
	    // TSExceptions keep their own code. Any other failure, such as a decode error, is wrapped
	    // as ASN1_ERROR with the original as its cause.
	    if(e instanceof TSException)
	        throw (TSException)e;
	    else 
		throw new TSException(TSException.ASN1_ERROR, e.toString(), e);
        }
    }

    /**
     * CMS SignedData のバージョンを返します。
     * @return SignedDataのバージョン
     */
    public int getCMSVersion() {
        // The first intValue gives a BigInteger, and the second narrows it to int.
        return m_signed.getVersion().intValue().intValue();
    }
    
    /**
     * CMS のハッシュアルゴリズムを返します。
     * @return ハッシュアルゴリズムのOID文字列。
     */
    public String getCMSHashAlgo() {
        // digestAlgorithms SET SIZE (1..MAX) OF AlgorithmIdentifier,
        AlgorithmIdentifier algo =
                (AlgorithmIdentifier)m_signed.getDigestAlgorithms().iterator().next();
        // Only the first entry of the digestAlgorithms set is reported, even if more are present.
        ObjectIdentifier oid = algo.getAlgorithm();
        return oid.stringValue();
    }

    /**
     * TimeStampTokenに含まれるTSTInfoのクラスを返します。
     * @return TSTInfoのクラス。
     */
    public TSTInfo getTSTInfo() {
        try {
	    // Returns the instance built in the constructor, so repeated calls share the same object.
	    return m_tstinfo;
	} catch (Exception e) {
	    return null;
	}
    }

    /**
     * 証明書の数を返します。
     * @return 証明書の数。
     */
    public int getCertCnt() {
        // Counts the TSA certificate plus the CA certificates. It is 0 when no certificate matched
        // the signer, even if the set held some.
        return (m_certidx == null) ? 0 : m_certidx.length;
    }

    /**
     * TimeStampTokenに時刻監査証明書が含まれているどうかを返します。<BR>
     * @return 時刻監査証明書が含まれている場合はtrue。含まれていなければfalse。
     */
    public boolean existTAC() {
	// True only when init_certidx found a slot tagged 0xA1 or 0xA2.
	return (m_tacidx >= 0);
    }

    /**
     * TSA証明書(Cert) を返します。
     * @return TSA証明書。存在しない場合はnull。
     */
    public Cert getCert() {
	// Index 0 is always the TSA certificate, because init_certidx puts it first in m_certidx.
	return getCert(0);
    }
    
    /**
     * TSA証明書のバイト配列を返します。
     * @return TSA証明書。存在しない場合はnull。
     */
    public byte[] getCertbytes() {
	return getCertbytes(0);
    }
    
    /**
     * TSA証明書(X509Certificate) を返します。
     * @return TSA証明書。存在しない場合はnull。
     */
    public X509Certificate getCertX509() throws TSException {
	return getCertX509(0);
    }

    /**
     * 証明書(Cert)を返します。
     * @param idx 証明書の番号。(0:TSA証明書、1:1番目の中間証明書、2..)
     * @return 証明書。存在しない場合はnull。
     */
    public Cert getCert(int idx) {
        // Each call rebuilds the Cert from a fresh copy of the slot bytes.
        byte[] b = getCertbytes(idx);
        if(b == null) return null;
        try {
	    // A parse failure is reported as null, the same as a missing certificate.
	    return new Cert(b);
	} catch (TSException e) {
	    return null;
	}
    }
    
    /**
     * 証明書のバイト配列を返します。
     * @param idx 証明書の番号。(0:TSA証明書、1:1番目の中間証明書、2..)
     * @return 証明書。存在しない場合はnull。
     */
    public byte[] getCertbytes(int idx) {
        // Index 0 maps to the TSA slot and 1..n to CA slots. Any index at or beyond the array
        // length gives null. A negative index is not guarded.
        if(m_certidx == null)  return null; // no TSA cert.
        if(idx >= m_certidx.length)  return null;
        
        // The returned array is a copy made by get_rawcert, so callers may change it.
        return get_rawcert(m_certidx[idx]);	
    }
    
    /**
     * 証明書(X509Certificate) を返します。
     * @param idx 証明書の番号。(0:TSA証明書、1:1番目の中間証明書、2..)
     * @return TSA証明書。存在しない場合はnull。
     */
    public X509Certificate getCertX509(int idx) throws TSException {
        // get_jdkcert returns null for null input, so a missing certificate gives null rather than
        // an exception.
        return get_jdkcert(getCertbytes(idx));
    }
    
    /**
     * TSTokenに含まれる時刻監査証明書 (TAC) のクラスを返します。
     * @return 時刻監査証明書。存在しない場合はnull。
     */
    public TAC getTAC() {
        // getTACbytes has already rewritten the tag, so TAC receives a plain SEQUENCE encoding.
        byte[] b = getTACbytes();
        if(b == null) return null; // no TAC

        try {
	    return new TAC(b);
	} catch (TSException e) {
	    return null;
	}
    }
    
    /**
     * TimeStampToken に含まれる時刻監査証明書のバイト配列を返します。
     * @return 時刻監査証明書のバイト配列。<BR>
     * 存在しない場合はnull
     */
    public byte[] getTACbytes() {
        // Uses the TAC slot directly, so it does not depend on whether a TSA certificate was
        // found.
        if(m_tacidx < 0) return null; // no TAC
        byte[] bret = get_rawcert(m_tacidx);
        // ImplicitTagged -> Tagged に変換
        bret[0] = 0x30;
        // Changing the first byte is safe only because get_rawcert returns a copy and leaves the
        // decoded SignedData intact.
        return bret;
    }

    /**
     * TSAの署名アルゴリズムと署名結果を返します。
     * @return TSAの署名アルゴリズムと署名結果
     */
    public OIDdata getSignature() {
        // signerInfos SET SIZE (1..MAX) OF SignerInfo },
        SignerInfo signer = 
                (SignerInfo)m_signed.getSignerInfos().iterator().next();
        // The constructor makes sure the first SignerInfo is the only one.
        AlgorithmIdentifier algo = signer.getSignatureAlgorithm();
        String oidstr = algo.getAlgorithm().stringValue();
        byte[] sigdata = signer.getSignature().byteArrayValue();
        return new OIDdata(oidstr, sigdata);
    }

    /**
     * 署名された属性の一覧を返します。<BR>
     * @return 署名された属性の一覧。<BR>
     * 署名属性が存在しない場合はnull
     */
    public OIDdata[] getSignedAttrs() {
        // signerInfos SET SIZE (1..MAX) OF SignerInfo },
        SignerInfo signer = 
                (SignerInfo)m_signed.getSignerInfos().iterator().next();
        // The attribute list is turned into OIDdata entries by TSUtil.attrs_to_oids, which the
        // documented contract says gives null when there are none.
        return TSUtil.attrs_to_oids(signer.getSignedAttrs());
    }

    /**
     * 署名されない属性の一覧を返します。<BR>
     * @return 署名されない属性の一覧。<BR>
     * 存在しない場合はnull
     */
    public OIDdata[] getUnSignedAttrs() {
        // signerInfos SET SIZE (1..MAX) OF SignerInfo },
        SignerInfo signer = 
                (SignerInfo)m_signed.getSignerInfos().iterator().next();
        // Same conversion as getSignedAttrs, but applied to the unsigned attribute set.
        return TSUtil.attrs_to_oids(signer.getUnsignedAttrs());
    }

    /**
     * TSA証明書を利用して署名が有効かを確認します。
     * @return 有効な場合はtrue。
     */
    public boolean verifySignature() throws TSException {
        // With no TSA certificate the result is false rather than an exception, so it cannot be
        // told apart from a bad signature.
        X509Certificate cert = getCertX509();
        if(cert == null) return false; // no TSA cert.
        return verifySignature(cert);
    }

    /**
     * TSA証明書を利用して署名が有効かを指定した証明書を用いて確認します。
     * @param cert 指定する証明書。
     * @return 有効な場合はtrue。
     */
    public boolean verifySignature(X509Certificate cert) throws TSException {
        // 1. check messageDigest
        // 2. check signature
        
        // 1. check messageDigest
        SignerInfo signer = 
                (SignerInfo)m_signed.getSignerInfos().iterator().next();
        // The digest algorithm named in the SignerInfo is used both to hash the content and to
        // build the signature algorithm name when needed.
        ObjectIdentifier digalgo = signer.getDigestAlgorithm().getAlgorithm();
        String dig_algoname = TSUtil.get_algoname(digalgo);
        if(dig_algoname == null) {
            throw new TSException(TSException.NOT_SUPPORTED, 
                "ハッシュ未対応：" + digalgo.stringValue());
        }
        // The encapsulated TSTInfo bytes are what the messageDigest attribute must hash to.
        OctetString cont = m_signed.getEncapContentInfo().getEContent();
        if(cont == null) {
            throw new TSException(TSException.UNEXPECTED, "no content");
        }
        byte[] contdata = cont.byteArrayValue();
        
        // Reads the messageDigest signed attribute; a missing or undecodable attribute makes
        // verification throw rather than return false.
        byte[] mddata = get_digestattr();
        if(mddata == null) {
            throw new TSException(TSException.UNEXPECTED, "no messageDigest");
        }

        // 2. check signature
            
        ObjectIdentifier sigalgo = 
                signer.getSignatureAlgorithm().getAlgorithm();

        /*
         *  署名アルゴリズム名が得られない場合は、
         * ハッシュアルゴリズムと組み合わせて求める。
         */
        String sig_algoname = TSUtil.get_algoname(sigalgo);
        // When the signature OID alone maps to no JCA name (for example a plain key algorithm
        // OID), get_algoname2 combines it with the digest OID.
        if(sig_algoname == null) {
            sig_algoname = TSUtil.get_algoname2(sigalgo, digalgo);
        }

        if(sig_algoname == null) {
            throw new TSException(TSException.NOT_SUPPORTED, 
                "署名未対応：" + sigalgo.stringValue());
        }

        // The raw signature bytes are read before the try block, so only JCA and encoding failures
        // below are wrapped as UNEXPECTED.
        byte[] sigdata = signer.getSignature().byteArrayValue();
        try {
        /*
         *  check messageDigest
         */
            MessageDigest md = MessageDigest.getInstance(dig_algoname);
            // Step one: hash the content and compare it with the messageDigest attribute. A
            // mismatch returns false before any signature work.
            md.update(contdata);
            byte[] mddata2 = md.digest();
            if(TSUtil.same_bytearray(mddata, mddata2) == false) {
        	m_cat.info("verifySignature() digest unmatch.");
                return false; // digest unmatch.
            }

        /*
         *  check signature
         */
             
            SignedAttributes attrs = signer.getSignedAttrs();
            // Step two: re-encode the signed attributes in DER, because the signature covers their
            // encoding rather than the content itself.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ASNWriter dos = new Der2Encoder();
            dos.open(baos);
            attrs.encode(dos);
            dos.close();
            byte[] attrbytes = baos.toByteArray();
            // The attributes are stored with the implicit [0] tag. CMS signs them as a SET OF, so
            // the first byte becomes the SET tag before hashing.
            attrbytes[0] = (byte)0x31; // 0xA0->0x31 (SET)
                    
            Signature sig = Signature.getInstance(sig_algoname);
            // The verification key is taken from the certificate, so any certificate passed in is
            // tried without checking that it is the signer's.
            sig.initVerify(cert);
            sig.update(attrbytes);
            if(sig.verify(sigdata))
                return true; // signature
            else
                m_cat.info(
			   "java.security.Signature.verify() = false.");
        } catch (Exception e) {
	    // Provider lookup, key and encoding errors all end up here as UNEXPECTED, which is
	    // different from the false returned for a mismatch.
	    throw new TSException(TSException.UNEXPECTED, e.toString(), e);
        }
        // Reached only after Signature.verify reported false.
        return false;
    }

    /**
     * TSA証明書とESS属性とがチェックして一致するかを返します。<BR>
     * チェック内容：ESS中のTSA証明書のハッシュ値<BR>
     *	TSTの証明書含まれるTSA証明書のハッシュ値
     * @return 一致していたらtrue。
     */
    public boolean checkESScert() {
        // Without an identified TSA certificate there is nothing to hash, so the check fails.
        if(m_certidx == null) {
            return false;
        }
        return check_ess(0);
    }

    
    /**
     * 時刻監査証明書とESS属性とがチェックして一致するかを返します。<BR>
     * 
     * @return 一致していたらtrue。
     */
    public boolean checkESStac() {
        // check TAC and ESS
        if(m_tacidx < 0) {
            // With no time audit certificate the result is false, never an exception.
            return false;
        }

        // ESS entry 1 is compared with the TAC bytes after their tag has been rewritten to
        // SEQUENCE.
        return check_ess(1);
    }

    /**
     * Tests whether the given DER certificate hashes to the first ESS entry, without needing it to
     * be attached to the token.
     */
    public boolean isSignerCertificate(byte[] encodedCert) {
        return check_ess(0, encodedCert);
    }

    /**
     * Tests the given encoding against the second ESS entry, the one used for the time audit
     * certificate.
     */
    public boolean isTimeAttributeCertificate(byte[] encodedCert) {
        return check_ess(1, encodedCert);
    }

    /**
     * Runs chain verification with no caller-supplied root certificate and no CRLs.
     */
    public X509Certificate[] verifyCert() throws TSException {
        return verifyCert(null, null);
    }

    
    /***
     * TSA証明書, CA証明書をルート証明書とcrlsに基づいてチェックします。
     * @param rootcert ルート証明書
     * @param crls CRLs
     */ 
    public X509Certificate[] verifyCert(X509Certificate rootcert,
					X509CRL[] crls) throws TSException {
        //////////////////////////////////////////
        //  verify TSA and CA certificates

        X509Certificate cert = getCertX509(0);
        // A token without an identified TSA certificate cannot be chain-checked, so this is
        // reported as an invalid argument.
        if(cert == null) {
            throw new TSException(TSException.INVALID_ARG,
                "TSA証明書は含まれていません。");
        }
        X509Certificate rootcert2 = rootcert;
        
        X509Certificate[] cacerts = null;
        
        // Safe to read here because a non-null certificate at index 0 means m_certidx was set.
        int certcnt = m_certidx.length;
        // The CA certificates are passed in slot order. The verifier is left to arrange them into
        // a chain.
        if(certcnt > 1) {
            cacerts = new X509Certificate[certcnt - 1];
            for(int i = 0; i < certcnt - 1; i++) {
        	cacerts[i] = getCertX509(i + 1);
            }
        }
        
        X509Certificate[] chain ;

        // Picks the verifier by a string comparison of java.version. "1.8" or "11" both compare at
        // or above "1.4", while "1.3.1" compares below it.
        if(System.getProperty("java.version", "").compareTo("1.4") >= 0)
	    chain = CertVerifier.verify(cert, rootcert2, cacerts, crls);
        else 
            chain = CertVerifier13.verify(cert, rootcert2, cacerts, crls);

	// Builds a message listing every chain subject by index, then throws it as VERIFY_ERROR
	// instead of returning the chain.
	if(rootcert == null && rootcert2 != null  &&
	    rootcert2.equals(chain[chain.length-1])) {
	    // ルート証明書が指定されていない場合は
	    // 自らを信頼してしまう可能性がある。
        	    StringBuffer errsb = new StringBuffer(
        		"検証対象チェーン\n");
        	    for(int i = 0; i < chain.length; i++) {
        		errsb.append("    [" + i + "] " +
        		    TSUtil.get_subject(chain[i]) + "\n");
        	    }
        	    errsb.append(
        		"ルート証明書[" + (chain.length-1) +
        		"] の信頼性が不明です。"
        	    );
	    throw new TSException(
		TSException.VERIFY_ERROR, errsb.toString());
	}
        // The returned chain starts from what CertVerifier produced; the error branch above treats
        // its last element as the root.
        return chain;
    }

    /**
     * TSA証明書チェーン全体のチェックを行います。<BR>
     * 
     *	TSTに含まれる証明書がルートCA証明書までの過程が正しく証明されるかをチェックします。
     *
     * @param retmsg 結果メッセージを格納する配列（nullの場合は格納しない）
     * @return チェーンの検証に成功した場合はtrue。
     */
    public boolean verifyCertToString(String[] retmsg) {
        // Reports success or failure and puts a message in retmsg[0]: either the chain subjects,
        // one per line, or the exception text.
        boolean bret;
        String msg;
        try {
            // Any TSException from chain building or verification is turned into a false result,
            // so this method never throws it.
            X509Certificate[] chain = verifyCert();
            StringBuffer sb =
                new StringBuffer("証明書チェーン");
            for(int i = 0; i < chain.length; i++) {
        	sb.append("\n[" + i + "] " + TSUtil.get_subject(chain[i]));
            }
            msg = sb.toString();
            bret = true;
        } catch (TSException e) {
            msg = e.getMessage();
            bret = false;
        }
        // Only the first element of retmsg is written, so a one-element array is enough.
        if(retmsg != null) retmsg[0] = msg;
        return bret;
    }
  
    /**
     * TimeStampTokenの内容を文字列に変換します。主に表示用です。
     * @return TimeStampTokenの内容を集約した文字列。
     */
    @Override
    public String toString() {
        // The format has no zone pattern, so times print in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        StringBuffer sb = new StringBuffer();
        sb.append("CMSバージョン = " + getCMSVersion() + "\n");
        String hashalgo = getCMSHashAlgo();
        sb.append("CMSハッシュアルゴリズム = " + 
            OIDdata.OIDtoString(hashalgo) + " (" + hashalgo + ")\n");
            
        // Relies on the constructor having set the TSTInfo; the result is not null-checked here.
        TSTInfo tstinfo = getTSTInfo();
            sb.append("タイムスタンプ本体（TSTInfo）\n");
            // Nested sections are indented four spaces to show the hierarchy.
            sb.append(TSUtil.indent(tstinfo.toString(),4)+"\n");

        // Certificates are printed in m_certidx order: index 0 is labeled as the TSA certificate
        // and later ones as numbered CA certificates.
        int certcnt = getCertCnt();
        for(int i = 0; i < certcnt; i++) {
            // getCert gives null for a certificate that fails to parse, and the toString call
            // below does not guard against that.
            Cert cert = getCert(i);
	    String certname = (i == 0) ? "TSA証明書" :
	              "CA証明書（" + i + "）";
            sb.append(certname + "\n");
            sb.append(TSUtil.indent(cert.toString(),4) + "\n");
        }
        // The time audit certificate section appears only when one is present and parses.
        TAC tac = getTAC();
        if(tac != null) {
            sb.append("時刻監査証明書\n");
            sb.append(TSUtil.indent(tac.toString(),4) + "\n");
        }
        sb.append("署名属性\n");
        OIDdata[] attrs = getSignedAttrs();
        // The signed attribute heading is printed even when there are no attributes.
        if(attrs != null) {
            for(int i = 0; i < attrs.length; i++) {
                sb.append(TSUtil.indent(attrs[i].toString(),4) + "\n");
            }
        }
        sb.append("署名 = " + getSignature().toString());
        return sb.toString();
    }

    /**
     * Decodes the contentType signed attribute as an OID and returns null on absence or decode
     * failure.
     */
    private ObjectIdentifier get_ctypeattr() {
        byte[] encdata = get_attr(OIDdata.ContentType);
        if(encdata == null) return null;
        try {
  	    ASNReader der = new Der2Decoder();
  	    ObjectIdentifier oid = new ObjectIdentifier();
  	    der.open(new ByteArrayInputStream(encdata));
  	    oid.decode(der);
  	    der.close();
	    return oid;
        } catch (Exception e) {
            m_cat.info(
                 "get_ctypeattr() " + e.toString());
	    return null;
        }
    }

    /**
     * Decodes the messageDigest signed attribute as an OCTET STRING and returns its bytes, or null
     * if it is absent or malformed.
     */
    private byte[] get_digestattr() {
        byte[] encdata = get_attr(OIDdata.MessageDigest);
        if(encdata == null) return null;
        try {
  	    ASNReader der = new Der2Decoder();
  	    OctetString ostr = new OctetString();
  	    der.open(new ByteArrayInputStream(encdata));
  	    ostr.decode(der);
  	    der.close();
	    return ostr.byteArrayValue();
        } catch (Exception e) {
            m_cat.info(
                 "get_digestattr() " + e.toString());
	    return null;
        }
    }
    
    /**
     * Entry 0 of the ESS certificate list is matched against the TSA certificate and entry 1
     * against the time audit certificate.
     */
    private boolean check_ess(int idx) {
        // check TSA cert./TAC and ESS
        
        byte[] certdata = 
            (idx == 0) ? getCertbytes() : getTACbytes();
	return check_ess(idx, certdata);
    }
    
    /**
     * Hashes certdata with the algorithm the ESS attribute names for entry idx and compares the
     * result with the stored hash. Any missing piece or failure gives false.
     */
    private boolean check_ess(int idx, byte[] certdata) {
        int ver = 0;
            
    /*
     *     id-aa-signingCertificate   OBJECT IDENTIFIER ::= {
     *         iso(1)member-body(2)us(840)rsadsi(113549)pkcs(1)
     *         pkcs9(9)smime(16)id-aa(2)12}
     * 
     *     id-aa-signingCertificateV2 OBJECT IDENTIFIER ::= {
     *         iso(1)member-body(2)us(840)rsadsi(113549)pkcs(1)
     *         pkcs-9(9)smime(16)id-aa(2) 47 }
     */
        byte[] encdata = get_attr(OIDdata.SigningCertificate);
        // SigningCertificate (version 1) is preferred; SigningCertificateV2 is used only when the
        // first one is absent.
        if(encdata != null) ver = 1;
        if(encdata == null) {
            encdata = get_attr(OIDdata.SigningCertificateV2);
            if(encdata != null) ver = 2;
            if(encdata == null) {
                return false;
	    }
        }
        try {
	    SigningCertificate sc =
		new SigningCertificate(encdata, ver);
	    String[] o_hashalgo = new String[1];
	    // gethash supplies the hash algorithm identifier through the one-element out array.
	    byte[] hashattr = sc.gethash(idx, o_hashalgo);
	    if(hashattr == null) {
		m_cat.info("check_ess(" + idx + ") no ESSHash");
		return false;
	    }
	    String algoname = TSUtil.get_algoname(o_hashalgo[0]);
	    MessageDigest md = MessageDigest.getInstance(algoname);
	    // A null certdata, for example a missing TSA certificate, throws here and is caught below
	    // as false.
	    md.update(certdata);
	    byte[] mddata = md.digest();
	    m_cat.info("check_ess(" + idx + 
		") attr\n" + TSUtil.gethex(hashattr));
	    m_cat.info("check_ess(" + idx + 
		") cert\n" + TSUtil.gethex(mddata));

	    // isEqual compares lengths and contents, so a hash of a different algorithm length also
	    // fails.
	    if(!MessageDigest.isEqual(hashattr, mddata)) {
		return false;
	    }
	} catch (Exception e) {
            m_cat.info(
                 "check_ess() " + e.toString());
	    return false;
	}
	return true;
    }
    
    /**
     * Looks up a signed attribute by OID string in the single SignerInfo; the bytes returned are
     * DER for decoding by the callers above.
     */
    private byte[] get_attr(String oid) {
        SignerInfo signer = 
                (SignerInfo)m_signed.getSignerInfos().iterator().next();
        return 
            TSUtil.get_attr(signer.getSignedAttrs(), oid);
    }

    private com.belnonex.pfu.tslib.asn1.TSTInfo get_local_tstinfo() throws TSException {
        // The eContentType is checked before anything is decoded, so content of another type is
        // rejected with its OID in the message.
        ObjectIdentifier ctype = m_signed.getEncapContentInfo().getEContentType();
        Module mod = Module.instance();
        if (!(mod.getOID("id-ct-TSTInfo").sameValue(ctype))) {
            throw new TSException(TSException.ASN1_ERROR,
        	"EContentがTSTINFOではありません。：" + ctype.stringValue());
        }
        try {
            ASNReader der = new Der2Decoder();
            OctetString cont = m_signed.getEncapContentInfo().getEContent();
            com.belnonex.pfu.tslib.asn1.TSTInfo tstinfo =
                new com.belnonex.pfu.tslib.asn1.TSTInfo();
            der.open(new ByteArrayInputStream(cont.byteArrayValue()));
            tstinfo.decode(der);
            der.close();
            // genTimeのフォーマットを確認
            check_gentime((byte[])tstinfo.getGenTime().value(), false);            
            return tstinfo;
        } catch (Exception e) {
	    // Every decode or format failure, including a TSException from check_gentime, is rewrapped
	    // as ASN1_ERROR, and the original is kept as its cause.
	    throw new TSException(TSException.ASN1_ERROR,
        	    "TSTINFO異常\n" + e.toString(), e);
        }
    }
    
    private void init_certidx() throws TSException {
        // CertificateSet中の証明書をTSA証明書、CA証明書、TACに分類する。
        
        if(m_signed.getCertificates() == null)
            return; // no cert.
            
        // Room for up to three CA certificates alongside the TSA certificate within the four slots
        // checked below.
        int[] cacert = new int[3];
        int tsacert = -1;
        int cacertcnt = 0;

        // SignerInfoの発行者とシリアル番号でTSA証明書を特定する
        SignerInfo signer = 
            (SignerInfo)m_signed.getSignerInfos().iterator().next();
        
        // The signer is identified by issuer and serial number. The SignerInfo's subject key
        // identifier is not used.
        IssuerAndSerialNumber ias = signer.getIssuerAndSerialNumber();
        Name       issuer1 = ias.getIssuer();
        ASNInteger serial1 = ias.getSerialNumber();
        BigInteger serial1bi = serial1.intValue();
        
        // The certificate set has exactly four fixed slots, read through get_rawcert(0..3).
        for(int i = 0; i < 4; i++) {
            byte[] b = get_rawcert(i);
            if((b == null) || (b.length == 0)) {
                continue;
            }
            try {
                // A leading SEQUENCE tag marks an ordinary X.509 certificate. The tags 0xA1 and
                // 0xA2 mark the attribute-certificate choices, which are treated as the time audit
                // certificate.
                if(b[0] == 0x30) {
                    // TSA cert. or CA cert.
                    X509Certificate x509 = get_jdkcert(b);
                    byte[] name2b =
                    	x509.getIssuerX500Principal().getEncoded();
                    // Issuers are compared as name strings and serials numerically. For example,
                    // serial 0x0A in the SignerInfo matches a certificate serial of 10.
                    String name1 = TSUtil.getNameLine(issuer1);
                    String name2 = TSUtil.bytesToName(name2b);
                    BigInteger serial2bi = x509.getSerialNumber();
                    // Only a certificate matching both issuer and serial becomes the TSA
                    // certificate. If several match, the last one wins, and all others count as CA
                    // certificates.
                    if(name1.equals(name2) && 
                    	serial1bi.compareTo(serial2bi) == 0 ) {
                	// TSA cert.
                	tsacert = i;
        	    } else {
                	// CA cert.
        		cacert[cacertcnt++] = i;
        	    }
        	} else if(b[0] == (byte)0xA1 || b[0] == (byte)0xA2) {
		    // TAC
        	    m_tacidx = i;
        	}
            } catch (Exception e) {
                // A slot that fails to parse is logged and skipped, so it is neither the TSA
                // certificate nor a CA certificate.
                m_cat.info(
                    "get_rawcert(" + i + ") " + e.toString());
                // no cert. continue;
                System.out.println(e.toString());
            }
        }

        // With no matching certificate, m_certidx stays null. CA certificates found are then
        // dropped, although a time audit certificate index may still be kept.
        if(tsacert < 0)
            // 証明書が発見できない。
            return;

        // The TSA slot goes first, then the CA slots in ascending slot order. For example, the TSA
        // certificate in slot 2 and CAs in slots 0 and 1 give {2, 0, 1}.
        m_certidx = new int[cacertcnt + 1];
        m_certidx[0] = tsacert;
        for(int i = 0; i < cacertcnt; i++) {
            m_certidx[i + 1] = cacert[i];
        }
    }

    /**
     * Compares the request with the issued token field by field and throws VERIFY_ERROR at the
     * first mismatch.
     */
    private void check_withtsq(TimeStampReq tsq, TSTInfo tstinfo)
    						    throws TSException {
        // tsq vs tstinfo

        // 1. check algorithm
        MessageImprint mimp1 = tsq.getMessageImprint(); 
        String oid1 =
            mimp1.getHashAlgorithm().getAlgorithm().stringValue();
        // The token's message imprint is compared by OID string, so the two sides must use the
        // same algorithm identifier.
        OIDdata mimp2 = tstinfo.getMessageImprint();
        String oid2 = mimp2.getOID();
        if(!oid1.equals(oid2)) {
            throw new TSException(TSException.VERIFY_ERROR, 
    	    "TSQとTSTのハッシュアルゴリズムが一致しません :" +
                    oid1 + " " + oid2);
        }

        // 2. check hash
        byte[] data1 = mimp1.getHashedMessage().byteArrayValue();
        // The hashed message in the token must equal the one sent byte for byte.
        if(!TSUtil.same_bytearray(data1, mimp2.getData())) {
            throw new TSException(TSException.VERIFY_ERROR, 
    	    "TSQとTSTのハッシュ値が一致しません");
        }

        // 3. check policy
        String pol1 =
            (tsq.getReqPolicy() == null) ? null : tsq.getReqPolicy().stringValue();
        // The policy is compared only if the request asked for one; otherwise any TSA policy is
        // accepted.
        if(pol1 != null) {
            String pol2 = tstinfo.getPolicy();
            if(!pol1.equals(pol2)) {
        	throw new TSException(TSException.VERIFY_ERROR, 
    		"TSQとTSTのTSAポリシーが一致しません :" + 
                    pol1 + " " + pol2);
            }
        }

        // 4. check nonce
        ASNInteger nonce1 = tsq.getNonce();
        // An absent request nonce is treated as null so it can be compared with the token's
        // optional nonce.
        BigInteger bi1 = (nonce1 == null) ? null :
            nonce1.intValue();
        BigInteger bi2 = tstinfo.getNonce();

        // The nonces must both be absent or both present and equal. For example, request 42 with
        // token 42 passes, while request absent with token 42 fails, and so does request 42 with
        // token absent.
        if((bi1 == null && bi2 != null) ||
            (bi1 != null &&
        	    (bi2 == null || bi1.compareTo(bi2) != 0))) {
            throw new TSException(TSException.VERIFY_ERROR, 
    	    "TSQとTSTの乱数が一致しません");
        }

        // 5. check cert.
        ASNBoolean certreq = tsq.getCertReq();
        // An absent certReq, or one without a value, counts as false.
        boolean bcert1 = (certreq == null) ? false :
            (certreq.booleanValue() == null) ? false :
                certreq.booleanValue().booleanValue();
        // A token counts as carrying certificates only when the TSA certificate was identified. If
        // certReq was true, the TSA certificate must be present; if false, none may be identified.
        boolean bcert2 = (m_certidx != null);
        if(bcert1 != bcert2) {
            throw new TSException(TSException.VERIFY_ERROR, 
    	    "TSQ証明書要求=" + bcert1 + "、TST証明書添付=" + bcert2);
        }
    }
    
    /**
     * Maps the slot index to the fixed certificate fields; any index outside 0..3 gives null.
     */
    private byte[] get_rawcert(int idx) {
        CertificateSet certset = m_signed.getCertificates();
        Any cert = null;

        if(idx == 0) {
            cert = certset.getCert1();
        } else if(idx == 1) {
            cert = certset.getCert2();
        } else if(idx == 2) {
            cert = certset.getCert3();
        } else if(idx == 3) {
            cert = certset.getCert4();
        }

        if(cert == null)
            return null; // no cert.

        // The encoded value is read as raw bytes, tag included, which is why callers can inspect
        // and rewrite b[0].
        byte[] b = (byte[])cert.value();
        if(b == null) return null;
        // A copy is returned so that callers changing it, as getTACbytes does, leave the decoded
        // structure unchanged.
        byte[] bret = new byte[b.length];
        System.arraycopy(b, 0, bret, 0, b.length);
        return bret;
    }

    /**
     * Parses DER bytes into a JDK X509Certificate. Null input gives null, and any parse error
     * becomes UNEXPECTED.
     */
    private X509Certificate get_jdkcert(byte[] certbytes)
	throws TSException {
        if(certbytes == null) return null;
        try {
            CertificateFactory cf = 
                CertificateFactory.getInstance("X.509");
            ByteArrayInputStream bais = 
                new ByteArrayInputStream(certbytes);
            Certificate cert = cf.generateCertificate(bais);
            bais.close();
            return (X509Certificate)cert;
        } catch (Exception e) {
            throw new TSException(TSException.UNEXPECTED, 
    		"X509Certificateに変換できません。\n" + e.toString(), e);
        }
    }

    /**
     * The TSA name in the TSTInfo must match the certificate subject or one of its subjectAltName
     * entries.
     */
    private boolean check_tsaname(TSTInfo tstinfo) {
        // TSTInfoに含まれているTSA名と証明書中のTSA名を比較する。
        
        // subjectName or subjectAltName
        Cert cert = getCert();
        // A missing certificate or a missing TSA name is treated as a match, because the TSA field
        // is optional.
        if(cert == null) return true;
        
        String name1 = tstinfo.getTsa();
        if(name1 == null) return true;      // => success
        
        String name2 = cert.getSubject();
        if(same_name(name1, name2))
            return true;

        // Certificate.altSubjName
        
        OIDdata sal = cert.getExtension(OIDdata.SubjectAltName);
        if(sal != null) {
            // Each alternative name is compared as a string through the same rules as the subject.
            String[] altnames = sal.dataToStringArray();
            int cnt = (altnames == null) ? 0 : altnames.length;
            for(int i = 0; i < cnt; i++) {
                if(same_name(name1, altnames[i]))
                    return true;
            }
        }
        return false;
    }

    /**
     * Names match if the strings are equal or, failing that, if both have the same CN value. Two
     * names with no CN only match as identical strings.
     */
    private boolean same_name(String name1, String name2) {
        if((name1 == null) || (name2 == null))
            return false;
        if(name1.equals(name2))
            return true; // 同一文字列
        // CNの比較
        String cn1 = TSUtil.get_keyname(name1, "CN");
        String cn2 = TSUtil.get_keyname(name2, "CN");
        if((cn1 == null) || (cn2 == null))
            return false;
        if(cn1.equals(cn2))
            return true;
        return false;
    }
    
    /**
     * Rejects a token whose TSTInfo carries any extension flagged critical (flag 1), since none is
     * understood here.
     */
    private void check_tstinfo_ext(TSTInfo tstinfo) throws TSException {

        OIDdata[] exts = tstinfo.getExtensions();
        int cnt = (exts == null) ? 0 : exts.length;
        for(int i = 0; i < cnt; i++) {
            if(exts[i].getFlag() == 1) {
                throw new TSException(TSException.VERIFY_ERROR, 
    			"TSTInfoにcritical拡張があります。");
            }
        }
    }
    
    /**
     * The input is the full DER GeneralizedTime, tag and length included. The first two bytes are
     * stripped, so a one-byte length is assumed.
     */
    private void check_gentime(byte[] gentime, boolean checkval)
                                                throws TSException {
        // decode_gtime runs first, so text it cannot parse fails before the format rules below.
        Date gendt = TSUtil.decode_gtime(gentime);
        int len = gentime.length - 2;
        byte[] gentimeval = new byte[len];
        // remove tag and length
        System.arraycopy(gentime, 2, gentimeval, 0, len);

        boolean berr = false;
        
        // At least fourteen digits plus a trailing Z are needed. For example, "YYYYMMDDHHMMSSZ"
        // has length 15 and passes.
        if(len < 15 || gentimeval[len-1] != (byte)'Z') {
            // (len < "YYYYMMDDHHMMSS".getBytes().length + 1)
            // "Z" not found.
            berr = true;
        } else if(len > 15) {
            // Longer values need a dot at position 14, at least one fraction digit and no trailing
            // zero. For example, "...SS.5Z" (17) passes, while "...SS.Z" (16) and "...SS.50Z"
            // fail.
            if(gentimeval[14] != '.' || 
                        len == 16 || gentimeval[len - 2] == '0') {
                // "." charactor not found.
                // no data.
                // 最後が０ - 不必要
                berr = true;
            }
        }
        if(berr) {
            String str = "";
            try {
        	// The raw text is added to the message to help diagnose the bad format.
        	str = new String(gentimeval);
            } catch (Exception e) { }
            throw new TSException(TSException.VERIFY_ERROR, 
    			"タイムスタンプ時刻フォーマットが異常です。" + str);
        }
        
        // When enabled, the time must lie within one hour (3,600,000 ms) either side of the local
        // clock.
        if(checkval) {
            long gent = gendt.getTime();
            long nowt = new Date().getTime();
            long chkdiff = 60 * 1000 * 60;
            if(gent < (nowt - chkdiff) ||
                		    gent > (nowt + chkdiff)) {
                throw new TSException(TSException.VERIFY_ERROR, 
    			"タイムスタンプ時刻とPC時刻の差が１時間以上あります。" +
                        gendt.toString());
            }
        }
    }
    
    /**
     * Checks the TSA certificate's key usage and extended key usage; a missing certificate skips
     * both checks.
     */
    private void check_cert_usage() throws TSException {
        // KeyUsageが存在する場合は、digitalSignatureまたは
        // nonRepudiationになっている必要がある。
        // ExtendedKeyUsageは必須で、タイムスタンプ
        // （1.3.6.1.5.5.7.3.8）のみかつcriticalになっている必要がある。
        Cert cert = getCert();
        if(cert == null) return;
        
        // KeyUsage
        OIDdata ku = cert.getExtension(OIDdata.KeyUsage);
        if(ku != null) {
            byte[] busage = ku.getData();
            // The check works on the integer value TSUtil.bitstr_to_int gives for the KeyUsage bit
            // string.
            int iusage = TSUtil.bitstr_to_int(busage);
            int KU_DIGITAL_SIGNATURE = 0x80,
                KU_NON_REPUDIATION = 0x40;
            // Any bit other than the two allowed fails. For example, 0xC0 (both bits) passes,
            // while 0xA0 (digitalSignature plus 0x20) throws.
            if(0 != (iusage & ~(KU_NON_REPUDIATION | KU_DIGITAL_SIGNATURE))) {
                throw new TSException(TSException.VERIFY_ERROR, 
 		    "TSA証明書キー使用法異常：" + TSUtil.gethex(busage));
            }
        }
        OIDdata eku = cert.getExtension(OIDdata.ExtKeyUsage);
        if(eku == null) {
            throw new TSException(TSException.VERIFY_ERROR, 
                    "TSA証明書拡張キー使用法がありません。");
        } else {
            String[] ekuoid = eku.dataToStringArray();
            // The list must hold exactly one OID, the time-stamping purpose. A second purpose,
            // even alongside it, is rejected.
            if((ekuoid.length != 1) ||
		!ekuoid[0].equals(OIDdata.ekuTimeStamping)) {
                throw new TSException(TSException.VERIFY_ERROR, 
                        "TSA証明書拡張キー使用法異常");
            }
            // Flag 1 marks the extension as critical.
            if(eku.getFlag() != 1) {
                throw new TSException(TSException.VERIFY_ERROR, 
                        "TSA証明書拡張キー使用法異常(not critical)");
            }
        }
    }
    
    /**
     * The certificate is valid only when the current time is between notBefore (dt[0]) and
     * notAfter (dt[1]), both inclusive. A missing certificate counts as not expired.
     */
    private boolean check_cert_expired() {
        Cert cert = getCert();
        if(cert == null) return true;
        Date[] dt = cert.getValidityDate();
        long nowt = new Date().getTime();
        if(nowt < dt[0].getTime() ||
           nowt > dt[1].getTime()) {
            return false;
        }
        return true;
    }
        
    /**
     * タイムスタンプトークンをファイルから取得し、データを表示する。
     * タイムスタンプトークンの妥当性をチェックします。
     * @param args 「タイムスタンプトークンファイル名」
     */
    public static final void main(String[] args) throws Exception {
        // Uses the first argument as the token file, or prompts for one; a null answer from the
        // prompt ends the program quietly.
        String fname = null;
        if(args != null && args.length > 0) {
            fname = args[0];
        } else {
            fname = TSUtil.input_filename(
                  "TSTファイル名 = ", "tst");
            if(fname == null)
                return;
        }
        // No request bytes are given, so the constructor runs only structural checks. The checks
        // below are then run and printed one by one.
        TimeStampToken tst = new TimeStampToken(fname);
        System.out.println(tst);
        System.out.println("");
        System.out.println("署名 検証結果 = " +
                    tst.verifySignature());
        System.out.println("TSA証明書 ESS検証結果 = " +
                    tst.checkESScert());
        // The time audit certificate ESS result is printed only when one is present, since
        // checkESStac would otherwise just print false.
        if(tst.existTAC())
            System.out.println("時刻監査証明書 ESS検証結果 = " +
        		    tst.checkESStac());
        // verifyCertToString fills msg[0] with either the chain listing or the failure text,
        // printed after the boolean result.
        String[] msg = new String[1];
        System.out.println("\nTSA証明書 チェーン検証結果 = " +
                    tst.verifyCertToString(msg));
        System.out.println(msg[0]);
    }
}
