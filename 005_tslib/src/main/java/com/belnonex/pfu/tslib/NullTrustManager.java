/*
 * Supplies an SSL socket factory whose trust manager only logs each callback at debug level and
 * never throws, so every chain passes and no issuer is advertised. getSocketFactory builds a new
 * TLS context with null key managers and random source for each call.
 */
package com.belnonex.pfu.tslib;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Category;

/**
 * Accepts every client and server chain without a check (TSHttp.disableSSLcheck: self-signed
 * servers, encryption only).
 */
class NullTrustManager implements X509TrustManager {
  private Category m_cat = null;

  public NullTrustManager() {
    m_cat = Category.getInstance(getClass());
  }

  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    m_cat.debug("checkClientTrusted");
  }

  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    m_cat.debug("checkServerTrusted");
  }

  public X509Certificate[] getAcceptedIssuers() {
    m_cat.debug("getAcceptedIssuers");
    return new X509Certificate[0];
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
