/*
 * Builds a certificate chain from a target up to a self-issued certificate, checks every link's
 * validity dates and CRL revocation, then requires the top certificate to equal one of the root
 * certificates. verify merges the roots, the other store, the caller's certificates and CRLs, and
 * the optional directory into one set, which get_issuer and verify1 search. Chain building calls
 * add_crl_fromdp and then get_issuer for each link, and the checks run afterwards from the top
 * down. Proxy and directory settings are static and shared, so setproxy and setcertdir must run
 * before verify to take effect. All failures go through throw_err.
 */
package com.belnonex.pfu.tslib;

import java.security.KeyStore;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class CertVerifier13 {
  /**
   * Keystore paths passed to TSUtil: the first supplies the roots when the caller gives none, the
   * second seeds the candidate set.
   */
  private final static String c_rootstore =
            "/com/belnonex/pfu/cert/RootCA.store";
  private final static String c_otherstore =
            "/com/belnonex/pfu/cert/OtherCA.store";
  /**
   * Stored by setproxy and forwarded to TSUtil.add_crl for every chain link; a null host and port
   * 0 are the unset values.
   */
  private static String m_proxyhost = null;
  private static int m_proxyport = 0;
  private static String m_proxy_userid = null;
  private static String m_proxy_passwd = null;
  /**
   * When non-null, verify adds this directory's certificates to the candidate set on every call.
   */
  private static String m_certdir = null;

  public static X509Certificate[] verify(X509Certificate target,
      X509Certificate rootcert, X509Certificate[] certs, X509CRL[] crls)
      throws TSException {
    X509Certificate[] rootcerts;
    // With no caller root the bundled root store is used; otherwise the given root is combined
    // with whatever load_keystore(null, true) yields.
    if (rootcert == null) {
      KeyStore rootks = TSUtil.load_keystore(c_rootstore, true);
      rootcerts = TSUtil.make_certarray(rootks, null);
    }
    else {
      KeyStore rootks = TSUtil.load_keystore(null, true);
      X509Certificate[] addcert = new X509Certificate[] { rootcert };
      rootcerts = TSUtil.make_certarray(rootks, addcert);
    }

    // The set mixes certificates and CRLs, so later searches filter by instanceof; roots are added
    // so the issuer search can reach the top.
    Set certset = TSUtil.make_certset(c_otherstore, certs, crls);
    if (rootcerts != null) {
      for (int i = 0; i < rootcerts.length; i++)
        certset.add(rootcerts[i]);
    }
    if (m_certdir != null)
      TSUtil.addcert_from_dir(m_certdir, certset, false);

    StringBuffer chainsb = new StringBuffer();
    int i = 0;
    X509Certificate cert = target;
    List chainlist = new ArrayList();
    // Ends only when get_issuer returns null for a self-issued certificate, or throws. For a
    // target signed by an intermediate that a self-signed root signed, this gives [0] target, [1]
    // intermediate, [2] root, cnt 3. CRLs are fetched during the walk so verify1 can find them
    // later.
    for(;;) {
      chainlist.add(cert);
      chainsb.append("[" + i + "] " + TSUtil.get_subject(cert) + "\n");
      add_crl_fromdp(cert, chainsb, certset);
      X509Certificate cert_i = get_issuer(cert, i, chainsb, certset);
      if (cert_i == null)
        break;
      cert = cert_i;
      i++;
    }

    int cnt = chainlist.size();
    X509Certificate[] chainarr = new X509Certificate[cnt];
    for (i = 0; i < cnt; i++)
      chainarr[i] = (X509Certificate) chainlist.get(i);
    String chainstr = chainsb.toString();
    // Runs from the top down: the top gets a null issuer and only a date check, and each lower
    // certificate gets chainarr[i + 1] for its CRL check.
    for (i = cnt - 1; i >= 0; i--) {
      X509Certificate cert_i = (i == cnt - 1) ? null : chainarr[i + 1];
      verify1(chainarr[i], cert_i, i, chainstr, certset);
    }

    // idx ends at rootcerts.length when no root equals the top certificate; that case and a null
    // root array both raise the error at index cnt - 1.
    int idx = -1;
    if (rootcerts != null) {
      cert = chainarr[cnt - 1];
      for (idx = 0; idx < rootcerts.length; idx++) {
        if (rootcerts[idx].equals(cert))
          break;
      }
    }
    if (rootcerts == null || idx == rootcerts.length) {
      String errstr = "ルート証明書の信頼性が不明です。";
      throw_err(cnt - 1, errstr, chainstr, null);
    }

    return chainarr;
  }

  private static void add_crl_fromdp(X509Certificate cert,
            StringBuffer chainsb, Set certset)
          throws TSException {
    // strarr is an out-parameter: a message TSUtil.add_crl puts in element 0 is appended under the
    // chain line. The port becomes a string, so an unset port gives "0".
    String[] strarr = new String[] { null };
    String proxyinfo[] = new String[] { m_proxyhost, "" + m_proxyport,
        m_proxy_userid, m_proxy_passwd };
    TSUtil.add_crl(certset, cert, proxyinfo, strarr);
    if (strarr[0] != null)
      chainsb.append(strarr[0] + "\n");
  }

  private static X509Certificate get_issuer(X509Certificate cert, int idx,
  		StringBuffer chainsb, Set certset)
          throws TSException {
    // Equal issuer and subject names mark the top of the chain; returning null stops the walk in
    // verify.
    Principal issuer = cert.getIssuerDN();
    Principal subject = cert.getSubjectDN();
    if (issuer.equals(subject))
      return null;

    X509Certificate cert_i = null;
    String cert_errstr = null;
    // A candidate needs a subject equal to the issuer name and a key that verifies cert's
    // signature; the first one wins. If none works, the error carries the last verification
    // failure.
    Iterator it = certset.iterator();
    while(it.hasNext()) {
      Object obj = it.next();
      if (!(obj instanceof X509Certificate))
        continue;
      X509Certificate cert2 = (X509Certificate) obj;
      if (!cert2.getSubjectDN().equals(issuer))
        continue;

      try {
        cert.verify(cert2.getPublicKey());
        cert_i = cert2;
        break;
      }
      catch (Exception e) { cert_errstr = e.toString(); }
    }
    if (cert_i == null) {
      String errstr = "発行者証明書が見つかりません。";
      if (cert_errstr != null)
        errstr += "\n" + cert_errstr;
      throw_err(idx, errstr, chainsb.toString(), null);
    }
    return cert_i;
  }

  /**
   * The dates are checked against the current time for every link; only links with a known issuer
   * also get the revocation check below.
   */
  private static void verify1(X509Certificate cert, X509Certificate cert_i,
      int idx, String chainstr, Set certset)
      throws TSException {
    try {
      cert.checkValidity();
    } catch (Exception e) {
      throw_err(idx, "有効期限チェック:" + e.toString(), chainstr, e);
    }

    if (cert_i == null)
      return;

    Principal issuer = cert.getIssuerDN();
    PublicKey pubkey = cert_i.getPublicKey();
    X509CRL crl = null;
    String crl_errstr = null;

    // Picks the first CRL with the same issuer name that verifies under the issuer's key and whose
    // nextUpdate is not past. The message shows the last stale-CRL note if any CRL was stale, else
    // the first signature error.
    Iterator it = certset.iterator();
    while(it.hasNext()) {
      Object obj = it.next();
      if (!(obj instanceof X509CRL))
        continue;
      X509CRL crl1 = (X509CRL) obj;
      if (!crl1.getIssuerDN().equals(issuer))
        continue;

      try { crl1.verify(pubkey); }
      catch (Exception e) {
        if (crl_errstr == null)
          crl_errstr = e.toString();
        continue;
      }

      if (!crl1.getNextUpdate().before(new Date())) {
        crl = crl1;
        break;
      }
      crl_errstr = "CRLが古すぎます。" + crl1.getNextUpdate();
    }

    if (crl == null) {
      String errstr = "失効状態が不明です。"
          + ((crl_errstr == null) ? "" : "\n" + crl_errstr);
      throw_err(idx, errstr, chainstr, null);
    }

    // A CRL entry for this serial number means revoked; the entry text is appended to the error.
    X509CRLEntry crlent = crl.getRevokedCertificate(cert.getSerialNumber());
    if (crlent != null) {
      String errstr = "失効しています。\n" + crlent;
      throw_err(idx, errstr, chainstr, null);
    }
  }


  /**
   * The message is a header, the chain listing indented by 4, an index line when idx >= 0, then
   * errstr; e becomes the cause, which only the date check supplies.
   */
  private static void throw_err(int idx, String errstr, String chainstr,
  		Exception e) throws TSException {
    StringBuffer errsb = new StringBuffer("検証対象チェーン\n");
    errsb.append(TSUtil.indent(chainstr, 4));
    if (idx >= 0)
      errsb.append("[" + idx + "] でエラーが発生しました。\n");
    errsb.append(errstr);
    throw new TSException(TSException.VERIFY_ERROR, errsb.toString(), e);
  }

  /**
   * Static, so it changes CRL fetching for every later verify call in the process.
   */
  static void setproxy(String host, int port, String userid, String password) {
    m_proxyhost = host;
    m_proxyport = port;
    m_proxy_userid = userid;
    m_proxy_passwd = password;
  }

  static void setcertdir(String dirname) {
    m_certdir = dirname;
  }
}
