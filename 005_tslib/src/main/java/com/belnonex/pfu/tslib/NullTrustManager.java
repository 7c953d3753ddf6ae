package com.belnonex.pfu.tslib;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Category;

/**
 * Delegates client and server chain checks to the platform's default X509 trust manager.
 */
class NullTrustManager implements X509TrustManager {
  private Category m_cat = null;
  // platform trust manager that validates the peer chains
  private X509TrustManager m_default = null;

  public NullTrustManager() {
    m_cat = Category.getInstance(getClass());
    try {
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(
          TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform default trust store.
      tmf.init((KeyStore) null);
      TrustManager[] tms = tmf.getTrustManagers();
      for (int i = 0; i < tms.length; i++) {
        if (tms[i] instanceof X509TrustManager) {
          m_default = (X509TrustManager) tms[i];
          break;
        }
      }
    }
    catch (Exception e) {
      // Failure is only logged and m_default stays null. Every later check then throws
      // CertificateException, so peers are rejected, not accepted.
      m_cat.error(e.toString());
    }
  }

  private X509TrustManager getDefault() throws CertificateException {
    if (m_default == null)
      throw new CertificateException("no trust manager available");
    return m_default;
  }

  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    m_cat.debug("checkClientTrusted");
    getDefault().checkClientTrusted(chain, authType);
  }

  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    m_cat.debug("checkServerTrusted");
    getDefault().checkServerTrusted(chain, authType);
  }

  /**
   * Always empty, so no acceptable issuers are advertised to the peer.
   */
  public X509Certificate[] getAcceptedIssuers() {
    m_cat.debug("getAcceptedIssuers");
    X509Certificate[] certs = new X509Certificate[0];
    return certs;
  }

  static SSLSocketFactory getSocketFactory() {
    try {
      SSLContext ctx = SSLContext.getInstance("TLS");
      TrustManager[] tms = new TrustManager[] { new NullTrustManager() };
      ctx.init(null, tms, null);
      return ctx.getSocketFactory();
    }
    catch (Exception e) {
      String errmsg = e.toString();
      Category cat = Category.getInstance(NullTrustManager.class);
      cat.error(errmsg);
      return null;
    }
  }
}
