/*
 * Checks an X.509 certificate against trust anchors in two passes using the Java PKIX services.
 * verify first builds a path from the target to an anchor with revocation checks off. The anchor
 * comes from the bundled root keystore or a single supplied root, and intermediates come from a
 * bundled store, the caller's certificates and CRLs, and an optional directory. It then fetches
 * CRLs for each certificate on that path, adds them to the same builder parameters and validates
 * the path with revocation on. Proxy settings and the certificate directory are static fields
 * shared by all calls, so setproxy and setcertdir must run before verify to take effect.
 */
package com.belnonex.pfu.tslib;

import java.security.KeyStore;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.X509CRL;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 検証用の static class です
public class CertVerifier{
  /**
   * Class-path resources passed to TSUtil: the keystore of trusted roots and the store of
   * intermediate certificates.
   */
  private static final String c_rootstore="/com/belnonex/pfu/cert/RootCA.store";
  private static final String c_otherstore="/com/belnonex/pfu/cert/OtherCA.store";

  /**
   * Read on each verify call; the port is handed to add_crl as a string, so the default 0 becomes
   * "0".
   */
  private static String m_proxyhost=null;
  private static int m_proxyport=0;
  private static String m_proxy_userid=null;
  private static String m_proxy_passwd=null;
  private static String m_certdir=null;

  /**
   * Returns the built path with the target first and the trust anchor appended last, so the array
   * has one more entry than the path. A non-null rootcert replaces the bundled roots as the only
   * anchor.
   */
  public static X509Certificate[] verify(X509Certificate target,
                                         X509Certificate rootcert,
                                         X509Certificate[] certs,
                                         X509CRL[] crls)
                                         throws TSException{
    CertPath cp;
    X509Certificate anchor;
    PKIXBuilderParameters bparams;

    try{
      // anchorとなる rootcert set の作成
      KeyStore rootstore;
      if (rootcert==null){
        rootstore=TSUtil.load_keystore(CertVerifier.c_rootstore,true);
      }else{
        rootstore=TSUtil.load_keystore(null,true);
        rootstore.setCertificateEntry("rootcert",rootcert);
      }
      // anchor以外の中間 cert set の作成
      CertStore otherstore=load_certstore(CertVerifier.c_otherstore,
                                          certs,
                                          crls);
      //----------------------------------------------------------------
      // 検証対象証明書の選択条件
      //----------------------------------------------------------------
      X509CertSelector certsel=new X509CertSelector();
      // Pins the exact target certificate and also its subject, issuer and serial number, so a
      // built path must start at that certificate.
      certsel.setCertificate(target);
      certsel.setSubject(target.getSubjectX500Principal().getEncoded());
      certsel.setIssuer(target.getIssuerX500Principal().getEncoded());
      certsel.setSerialNumber(target.getSerialNumber());

      bparams=new PKIXBuilderParameters(rootstore,certsel);
      if (otherstore!=null) bparams.addCertStore(otherstore);
      bparams.setRevocationEnabled(false); // パス構築時は失効チェックを行わない

      CertPathBuilder cpb=CertPathBuilder.getInstance("PKIX");
      PKIXCertPathBuilderResult cpbResult=
                         (PKIXCertPathBuilderResult)cpb.build(bparams);
      cp=cpbResult.getCertPath();

      anchor=cpbResult.getTrustAnchor().getTrustedCert();
    }catch (Exception e){
      if (e instanceof TSException) throw (TSException)e;
      // Builder failures such as finding no path become VERIFY_ERROR, anything else becomes
      // UNEXPECTED, and a TSException from the TSUtil helpers passes through unchanged.
      int code=(e instanceof CertPathBuilderException)
                            ? TSException.VERIFY_ERROR : TSException.UNEXPECTED;
      throw new TSException(code,e.toString(),e);
    }

    try{
      //====================================================================
      // 失効リストの取得
      //====================================================================
      List certlist=cp.getCertificates();
      int certcnt=certlist.size();

      // CRLs for all path certificates go into one HashSet, so a CRL added twice is kept once.
      HashSet crlset=new HashSet();
      StringBuffer chainsb=new StringBuffer();
      for (int i=0;i<certcnt;i++){
        X509Certificate x509cert=(X509Certificate)certlist.get(i);

        // Lists the path as "[i] subject" lines for error messages, with the anchor last at index
        // certcnt, matching the indexes given to throw_err.
        chainsb.append("["+i+"] "+TSUtil.get_subject(x509cert)+"\n" );

        // CRL取得
        String[] proxyinfo={m_proxyhost,
                            ""+m_proxyport,
                            m_proxy_userid,
                            m_proxy_passwd};
        // add_crl may put a message into strarr[0], which is shown under that certificate's line.
        String[] strarr={null};

        TSUtil.add_crl(crlset,x509cert,proxyinfo,strarr);
        if (strarr[0]!=null) chainsb.append(strarr[0]+"\n");
      }
      chainsb.append("["+certcnt+"] "+TSUtil.get_subject(anchor)+"\n" );

      if (crlset.size()>0){
        CertStoreParameters csp=new CollectionCertStoreParameters(crlset);
        // Added to the same parameters that still hold the root and intermediate stores from the
        // build pass.
        bparams.addCertStore(CertStore.getInstance("Collection",csp));
      }
      // Revocation is turned on only for this validation pass, after the CRLs are in place.
      bparams.setRevocationEnabled(true);

      CertPathValidator cpv=CertPathValidator.getInstance("PKIX");
      PKIXCertPathValidatorResult cpvResult=null;
        try{
          cpvResult=(PKIXCertPathValidatorResult)cpv.validate(cp,bparams);
        }catch (CertPathValidatorException e){
          // getIndex gives the failing certificate's position in the path, or a negative value
          // when none applies, and then throw_err leaves out the index line. throw_err always
          // throws, so cpvResult is set whenever the next line runs.
          throw_err(e.getIndex(),e.toString(),chainsb.toString(),e);
        }

      anchor=cpvResult.getTrustAnchor().getTrustedCert();
      try{
        // The anchor is not part of cp, so its validity period is checked here and reported at
        // index certcnt, its place in the chain listing.
        anchor.checkValidity();
      }catch (Exception e){
        throw_err(certcnt
                 ,"有効期限チェック:"+e.toString()
                 ,chainsb.toString()
                 ,e );
      }

      X509Certificate[] ret=new X509Certificate[certcnt+1];
      for (int i=0;i<certcnt;i++){
        ret[i]=(X509Certificate)certlist.get(i);
      }
      ret[certcnt]=anchor;
      return ret;

    }catch (Exception e){
      // Errors from throw_err keep their VERIFY_ERROR code; any other exception in this pass
      // becomes UNEXPECTED.
      if (e instanceof TSException) throw (TSException)e;
      throw new TSException(TSException.UNEXPECTED,e.toString(),e);
    }
  }
  //end of verify()

  static void setproxy(String host,int port,String userid,String password){
    // Kept in static fields and used by every later verify call until changed.
    m_proxyhost=host;
    m_proxyport=port;
    m_proxy_userid=userid;
    m_proxy_passwd=password;
  }
  //end of setproxy()

  static void setcertdir(String dirname){
    m_certdir=dirname;
  }
  //end of setcertdir()

  private static void throw_err(int idx
                               ,String errstr
                               ,String chainstr
                               ,Exception e) throws TSException{
    // The message holds a heading, the chain indented by four spaces, the failing index when
    // known, and then the error text; the code is always VERIFY_ERROR.
    StringBuffer errsb=new StringBuffer("検証対象チェーン\n");
    errsb.append(TSUtil.indent(chainstr,4));
    if (idx>=0 ) errsb.append("["+idx+"] でエラーが発生しました。\n");
    errsb.append(errstr);

    throw new TSException(TSException.VERIFY_ERROR,errsb.toString(),e);
  }
  //end of throw_err

  private static CertStore load_certstore(String resname
                                         ,X509Certificate[] addcerts
                                         ,X509CRL[] crls)
                                          throws TSException{
    // まずは用意
    Set certset=TSUtil.make_certset(resname,addcerts,crls);
    // A null set means no intermediate store, and verify then adds none; the directory is read
    // only when the set exists.
    if (certset==null) return null;

    // m_certdir 指定時はディレクトリからも証明書を追加
    if (m_certdir!=null) TSUtil.addcert_from_dir(m_certdir,certset,false);

    // できたなら certstore にして
     try{
      CertStoreParameters csp=new CollectionCertStoreParameters(certset);
      return CertStore.getInstance("Collection",csp);
    }catch (Exception e){
      throw new TSException(TSException.UNEXPECTED,e.toString(),e);
    }
  }
  //end of load_certstore()
}
//end of class CertVerifier
