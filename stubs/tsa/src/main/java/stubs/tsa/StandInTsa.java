/*
 * STAND-IN, not a real time-stamp authority: a small RFC 3161 time-stamp server with a plain
 * account login, so that 005_tslib (TSHttp, TestMain) can run here without the real service.
 * It serves on localhost only. At start it makes a root CA, a TSA certificate (extended key usage
 * timeStamping, critical) and a TLS certificate, all signed by BouncyCastle, and writes the root
 * as tsa-root.cer (and tsa-trust.p12, password "changeit", for javax.net.ssl.trustStore) into the
 * folder given. Keys live only while it runs.
 *
 *   java stubs.tsa.StandInTsa <http-port> <https-port> <cert-folder> [userid:password[:count]]...
 *
 * POST /tsa (or any path) with application/timestamp-query: a time-stamp response.
 * .../login (POST userid, password, format=1), .../logout, .../confirm, .../ts: the account paths;
 * a user with a count has a LIMITED license that each stamp through .../ts counts down.
 * GET .../root.crl: the root's (empty) CRL, named in the TSA certificate's CRL distribution point.
 */
package stubs.tsa;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.asn1.cmp.PKIFailureInfo;
import org.bouncycastle.asn1.cmp.PKIStatus;

public class StandInTsa
{
	/** The policy put in tokens when the request names none. */
	static final String DEFAULT_POLICY = "1.2.3.4.1";
	/** Policies a request may ask for; any other is rejected with unacceptedPolicy. */
	static final String[] POLICIES = { DEFAULT_POLICY, "1.2.3.4.2" };

	private static final Charset SJIS = Charset.forName("Shift_JIS");
	private static final String COOKIE = "TSASESSION";

	public int httpPort;
	public int httpsPort;

	private HttpServer m_http;
	private HttpsServer m_https;
	private TimeStampResponseGenerator m_respgen;
	private byte[] m_crl;
	private final AtomicLong m_serial = new AtomicLong(System.currentTimeMillis());
	private final SecureRandom m_rand = new SecureRandom();
	/** userid -> {password, license_num or null, remain_num, latest_login, latest_logout} */
	private final Map<String, String[]> m_users = new HashMap<>();
	/** session id -> userid */
	private final Map<String, String> m_sessions = new HashMap<>();

	public static void main(String[] args) throws Exception
	{
		if (args.length < 3) {
			System.err.println("usage: StandInTsa <http-port> <https-port> <cert-folder> [userid:password[:count]]...");
			System.exit(2);
		}
		StandInTsa tsa = start(args);
		System.out.println("stand-in TSA: http://localhost:" + tsa.httpPort + "/tsa  https://localhost:"
			+ tsa.httpsPort + "/tsa  root certificate: " + new File(args[2], "tsa-root.cer"));
	}

	/** Starts both servers; port 0 takes a free port (see httpPort, httpsPort). */
	public static StandInTsa start(String... args) throws Exception
	{
		StandInTsa tsa = new StandInTsa();
		for (int i = 3; i < args.length; i++) {
			String[] u = args[i].split(":", 3);
			String num = u.length > 2 ? u[2] : null;
			tsa.m_users.put(u[0], new String[] { u.length > 1 ? u[1] : "", num, num, "", "" });
		}
		tsa.m_http = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		tsa.m_https = HttpsServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[1])), 0);
		tsa.httpPort = tsa.m_http.getAddress().getPort();
		tsa.httpsPort = tsa.m_https.getAddress().getPort();
		tsa.make_keys(new File(args[2]));
		tsa.m_http.createContext("/", tsa::handle);
		tsa.m_https.createContext("/", tsa::handle);
		tsa.m_http.start();
		tsa.m_https.start();
		return tsa;
	}

	public void stop()
	{
		m_http.stop(0);
		m_https.stop(0);
	}

	private void make_keys(File dir) throws Exception
	{
		// New root, TSA and TLS keys are made on every start, and tsa-root.cer and tsa-trust.p12
		// are rewritten with the new root. A token stamped in an earlier run therefore no longer
		// chains to the root found in the folder, unlike a service whose certificates persist.
		KeyPair root = keypair(), tsa = keypair(), tls = keypair();
		X500Name rootName = new X500Name("CN=Stand-in TSA Root,O=Stand-in,C=JP");
		X509Certificate rootCert = cert(rootName, rootName, root.getPublic(), root.getPrivate(),
			Extension.basicConstraints, new BasicConstraints(true),
			Extension.keyUsage, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
		GeneralNames crldp = new GeneralNames(new GeneralName(GeneralName.uniformResourceIdentifier,
			"http://localhost:" + httpPort + "/tsa/root.crl"));
		X509Certificate tsaCert = cert(rootName, new X500Name("CN=Stand-in TSA,O=Stand-in,C=JP"),
			tsa.getPublic(), root.getPrivate(),
			Extension.keyUsage, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation),
			Extension.extendedKeyUsage, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping),
			Extension.cRLDistributionPoints, new CRLDistPoint(new DistributionPoint[] {
				new DistributionPoint(new DistributionPointName(crldp), null, null) }));
		X509Certificate tlsCert = cert(rootName, new X500Name("CN=localhost,O=Stand-in,C=JP"),
			tls.getPublic(), root.getPrivate(),
			Extension.subjectAlternativeName, new GeneralNames(new GeneralName(GeneralName.dNSName, "localhost")),
			Extension.extendedKeyUsage, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));

		Date now = new Date();
		X509v2CRLBuilder crl = new X509v2CRLBuilder(rootName, now);
		crl.setNextUpdate(new Date(now.getTime() + 7L * 86400000));
		// The CRL is built once, with no entries, and is never reissued. Its nextUpdate stays
		// seven days after start, whereas a real CA publishes fresh CRLs over time.
		m_crl = crl.build(signer(root.getPrivate())).getEncoded();

		TimeStampTokenGenerator tokgen = new TimeStampTokenGenerator(
			new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", tsa.getPrivate(), tsaCert),
			new JcaDigestCalculatorProviderBuilder().build().get(
				new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
			new ASN1ObjectIdentifier(DEFAULT_POLICY));
		tokgen.addCertificates(new JcaCertStore(List.of(tsaCert)));
		Set<ASN1ObjectIdentifier> policies = new HashSet<>();
		for (String p : POLICIES)
			policies.add(new ASN1ObjectIdentifier(p));
		// MD5 is not accepted: such a request gets a rejection with badAlg.
		m_respgen = new TimeStampResponseGenerator(tokgen, Set.of(TSPAlgorithms.SHA1, TSPAlgorithms.SHA256,
			TSPAlgorithms.SHA384, TSPAlgorithms.SHA512), policies);

		dir.mkdirs();
		try (OutputStream os = new FileOutputStream(new File(dir, "tsa-root.cer"))) {
			os.write(rootCert.getEncoded());
		}
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		trust.setCertificateEntry("stand-in-root", rootCert);
		try (OutputStream os = new FileOutputStream(new File(dir, "tsa-trust.p12"))) {
			trust.store(os, "changeit".toCharArray());
		}

		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("tls", tls.getPrivate(), new char[0], new X509Certificate[] { tlsCert, rootCert });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, new char[0]);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		m_https.setHttpsConfigurator(new HttpsConfigurator(ctx));
	}

	private KeyPair keypair() throws Exception
	{
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048, m_rand);
		return kpg.generateKeyPair();
	}

	private ContentSigner signer(PrivateKey key) throws Exception
	{
		return new JcaContentSignerBuilder("SHA256withRSA").build(key);
	}

	/** A certificate valid from a day ago for ten years; exts are pairs of OID and value, all critical
	 *  except the CRL distribution point and the subject alternative name. */
	private X509Certificate cert(X500Name issuer, X500Name subject, PublicKey pub, PrivateKey key,
		Object... exts) throws Exception
	{
		long now = System.currentTimeMillis();
		X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(issuer,
			BigInteger.valueOf(m_serial.incrementAndGet()), new Date(now - 86400000L),
			new Date(now + 3650L * 86400000), subject, pub);
		for (int i = 0; i < exts.length; i += 2) {
			ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier)exts[i];
			b.addExtension(oid, !oid.equals(Extension.cRLDistributionPoints)
				&& !oid.equals(Extension.subjectAlternativeName), (ASN1Encodable)exts[i + 1]);
		}
		return new JcaX509CertificateConverter().getCertificate(b.build(signer(key)));
	}

	private synchronized void handle(HttpExchange ex) throws IOException
	{
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			// TSHttp sends logout and confirm without data as GET.
			if (path.endsWith("/root.crl")) {
				reply(ex, 200, "application/pkix-crl", m_crl);
			} else if (path.endsWith("/login")) {
				login(ex, form(body));
			} else if (path.endsWith("/logout")) {
				String[] user = m_users.get(m_sessions.remove(session(ex)));
				if (user != null)
					user[4] = now();
				text(ex, 200, "OK");
			} else if (path.endsWith("/confirm")) {
				String[] user = m_users.get(m_sessions.get(session(ex)));
				if (user == null)
					text(ex, 200, "NG\nセッションがありません");
				else
					text(ex, 200, "OK" + (user[1] == null ? "" : "\nremain_num=" + user[2]));
			} else if (path.endsWith("/ts")) {
				String[] user = m_users.get(m_sessions.get(session(ex)));
				if (user == null)
					text(ex, 403, "NG\nログインしていません");
				else if (user[1] != null && Integer.parseInt(user[2]) <= 0)
					stamp_reply(ex, m_respgen.generateFailResponse(PKIStatus.REJECTION,
						PKIFailureInfo.systemFailure, "no license remains").getEncoded());
				else {
					org.bouncycastle.tsp.TimeStampResponse resp = stamp(body);
					if (user[1] != null && resp.getStatus() <= PKIStatus.GRANTED_WITH_MODS)
						user[2] = "" + (Integer.parseInt(user[2]) - 1);
					stamp_reply(ex, resp.getEncoded());
				}
			} else {
				stamp_reply(ex, stamp(body).getEncoded());
			}
		} catch (Exception e) {
			e.printStackTrace();
			text(ex, 500, "NG\n" + e);
		} finally {
			ex.close();
		}
	}

	private org.bouncycastle.tsp.TimeStampResponse stamp(byte[] body) throws Exception
	{
		TimeStampRequest req;
		try {
			req = new TimeStampRequest(body);
		} catch (Exception e) {
			return m_respgen.generateFailResponse(PKIStatus.REJECTION, PKIFailureInfo.badDataFormat,
				"bad request: " + e.getMessage());
		}
		return m_respgen.generate(req, BigInteger.valueOf(m_serial.incrementAndGet()), new Date());
	}

	private void login(HttpExchange ex, Map<String, String> form) throws IOException
	{
		String userid = form.get("userid");
		String[] user = userid == null ? null : m_users.get(userid);
		if (user == null || !user[0].equals(form.get("password"))) {
			text(ex, 200, "NG\nユーザIDまたはパスワードが違います。");
			return;
		}
		String sid = new BigInteger(64, m_rand).toString(16);
		m_sessions.put(sid, userid);
		StringBuilder sb = new StringBuilder("OK\n");
		sb.append("latest_login=").append(user[3]).append('\n');
		sb.append("latest_logout=").append(user[4]).append('\n');
		sb.append("company_name=スタンドイン株式会社\n");
		sb.append("division_kana=カイハツブ\n");
		sb.append("license_type=").append(user[1] == null ? "UNLIMITED" : "LIMITED").append('\n');
		if (user[1] != null) {
			sb.append("license_num=").append(user[1]).append('\n');
			sb.append("remain_num=").append(user[2]).append('\n');
		}
		user[3] = now();
		ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/");
		text(ex, 200, sb.toString());
	}

	private String session(HttpExchange ex)
	{
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie == null)
			return null;
		for (String c : cookie.split(";")) {
			String[] kv = c.trim().split("=", 2);
			if (kv.length == 2 && kv[0].equals(COOKIE))
				return kv[1];
		}
		return null;
	}

	private static Map<String, String> form(byte[] body)
	{
		Map<String, String> map = new HashMap<>();
		for (String kv : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
			int idx = kv.indexOf('=');
			if (idx > 0)
				map.put(URLDecoder.decode(kv.substring(0, idx), StandardCharsets.UTF_8),
					URLDecoder.decode(kv.substring(idx + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	private static String now()
	{
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	private static void stamp_reply(HttpExchange ex, byte[] data) throws IOException
	{
		reply(ex, 200, "application/timestamp-reply", data);
	}

	private static void text(HttpExchange ex, int code, String s) throws IOException
	{
		reply(ex, code, "text/plain; charset=Shift_JIS", s.getBytes(SJIS));
	}

	private static void reply(HttpExchange ex, int code, String ctype, byte[] data) throws IOException
	{
		ex.getResponseHeaders().set("Content-Type", ctype);
		ex.sendResponseHeaders(code, data.length);
		ex.getResponseBody().write(data);
	}
}
