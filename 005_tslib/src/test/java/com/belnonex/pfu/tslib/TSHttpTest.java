/*
 * Class setup starts one local TSA with its certificates written to a temporary folder, loads its
 * root certificate, points the JVM-wide trust store at the TSA's trust file and forms the plain
 * http URL. Every test shares that server, which is stopped after the class. Each test builds a
 * TimeStampRequest, sends its bytes with TSHttp and checks the parsed TimeStampResponse or
 * TimeStampToken, with assert_granted as the common round trip. The chunked test runs its own
 * socket server, and the proxy test launches tinyproxy.
 */
package com.belnonex.pfu.tslib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.tsa.StandInTsa;

/**
 * Time stamps through TSHttp against the stand-in TSA (stubs/tsa) on localhost: request, response,
 * token checks, account login, https and a proxy (Debian's tinyproxy).
 */
public class TSHttpTest
{
	@ClassRule
	public static TemporaryFolder m_tmp = new TemporaryFolder();

	private static StandInTsa m_tsa;
	private static X509Certificate m_root;
	private static String m_url;

	@BeforeClass
	public static void start_tsa() throws Exception
	{
		File certdir = m_tmp.newFolder("certs");
		// The last argument holds the user and password that loginStampConfirmLogout logs in with.
		m_tsa = StandInTsa.start("0", "0", certdir.getPath(), "taro:taro-pw:2");
		try (FileInputStream is = new FileInputStream(new File(certdir, "tsa-root.cer"))) {
			// The root is kept for the chain check in stampVerifyAndVerifyDoc.
			m_root = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(is);
		}
		// The stand-in's https certificate is trusted through its root (read once, by the first TSHttp).
		System.setProperty("javax.net.ssl.trustStore", new File(certdir, "tsa-trust.p12").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
		m_url = "http://localhost:" + m_tsa.httpPort + "/tsa";
	}

	@AfterClass
	public static void stop_tsa()
	{
		m_tsa.stop();
	}

	@Test
	public void stampVerifyAndVerifyDoc() throws Exception
	{
		File doc = write_doc("stamp.txt", "タイムスタンプ対象文書");
		TimeStampRequest tsq = new TimeStampRequest("SHA-512", doc.getPath());
		tsq.setPolicy("1.2.3.4.2");
		byte[] tsqbytes = tsq.getBytes();
		TimeStampResponse tsr = new TimeStampResponse(new TSHttp(m_url).ts_request(tsqbytes));
		assertEquals(PKIStatusInfo.granted, tsr.getStatus().getStatus());

		// The constructor with the request checks hash, policy, nonce, certReq, signature and ESS.
		TimeStampToken tst = new TimeStampToken(tsr.getTSTbytes(), tsqbytes);
		assertEquals("1.2.3.4.2", tst.getTSTInfo().getPolicy());
		// The token's hashed message must equal the SHA-512 digest recomputed from the file.
		assertArrayEquals(TSUtil.gethash("SHA-512", doc.getPath()), tst.getTSTInfo().getHashedMessage());
		assertTrue(tst.verifySignature());
		assertTrue(tst.checkESScert());
		// The chain check fetches the root's CRL from the TSA certificate's distribution point.
		X509Certificate[] chain = tst.verifyCert(m_root, null);
		// Two entries, the last being the given root.
		assertEquals(2, chain.length);
		assertEquals(m_root, chain[1]);

		File tstfile = new File(doc.getPath() + ".tst");
		Files.write(tstfile.toPath(), tsr.getTSTbytes());
		assertTrue(TSUtil.verifyDoc(doc.getPath(), tstfile.getPath()));
		Files.write(doc.toPath(), "変更後の文書".getBytes(StandardCharsets.UTF_8));
		// After the document changes, its digest no longer matches the stored token, so verifyDoc
		// returns false.
		assertFalse(TSUtil.verifyDoc(doc.getPath(), tstfile.getPath()));
	}

	@Test
	public void rejectionStatus() throws Exception
	{
		// The stand-in accepts no MD5 request.
		TimeStampRequest tsq = new TimeStampRequest("MD5", write_doc("md5.txt", "x").getPath());
		TimeStampResponse tsr = new TimeStampResponse(new TSHttp(m_url).ts_request(tsq.getBytes()));
		PKIStatusInfo sts = tsr.getStatus();
		assertEquals(PKIStatusInfo.rejection, sts.getStatus());
		// A rejection carries badAlg as failInfo, a statusString naming the algorithm and no token
		// bytes.
		assertEquals(PKIStatusInfo.badAlg, sts.getFailInfo());
		assertTrue(sts.getStatusString(), sts.getStatusString().contains("algorithm"));
		assertEquals(null, tsr.getTSTbytes());
	}

	@Test
	public void loginStampConfirmLogout() throws Exception
	{
		TSHttp http = new TSHttp(m_url);
		// A wrong password makes login return false and leaves a message for login_errmsg.
		assertFalse(http.login("taro", "wrong"));
		assertEquals("ユーザIDまたはパスワードが違います。", http.login_errmsg());

		Map info = new HashMap();
		// The three-argument login fills the map with the account's company, division and license
		// fields.
		assertTrue(http.login("taro", "taro-pw", info));
		assertEquals("スタンドイン株式会社", info.get("company_name"));
		assertEquals("カイハツブ", info.get("division_name"));
		assertEquals("LIMITED", info.get("license_type"));
		assertEquals("2", info.get("license_num"));
		assertEquals("2", info.get("remain_num"));
		// The session cookie is saved where only its user can read it.
		assertEquals(PosixFilePermissions.fromString("rw-------"), Files.getPosixFilePermissions(
			new File(System.getProperty("java.io.tmpdir"), "cookie.taro.tmp").toPath()));

		// Logged in, the request goes to .../ts, which counts the license down.
		assert_granted(http);
		// confirm writes the remaining count into remain[0]: one granted stamp takes it from 2 to
		// 1, and after logout it reads -1.
		int[] remain = new int[1];
		http.confirm(remain);
		assertEquals(1, remain[0]);

		http.logout();
		http.confirm(remain);
		assertEquals(-1, remain[0]);
	}

	@Test
	public void urlWithPortAndNoPath() throws Exception
	{
		assert_granted(new TSHttp("http://127.0.0.1:" + m_tsa.httpPort));
	}

	@Test
	public void chunkedAnswer() throws Exception
	{
		// An HTTP/1.1 server that sends its answer in chunks and keeps the connection unless asked to close it.
		try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The server reads header lines up to the blank line, noting a Connection: close. It
			// then sends two chunks, "OK\n" (3 bytes) and "rest" (4 bytes), and the closing zero
			// chunk. Unless asked to close, it keeps the connection open until the client closes
			// it, so the test passes only if TSHttp ends the body at the zero chunk instead of
			// waiting for end of stream.
			Thread server = new Thread(() -> {
				try (Socket s = ss.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
					boolean close = false;
					for (String line; !(line = in.readLine()).isEmpty(); )
						close |= line.equalsIgnoreCase("Connection: close");
					s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nTransfer-Encoding: chunked\r\n\r\n"
						+ "3\r\nOK\n\r\n4\r\nrest\r\n0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
					while (!close && in.read() >= 0)
						;
				} catch (IOException e) {
				}
			});
			server.start();
			// The expected text is the two chunk payloads joined, with the chunk sizes and CRLFs
			// removed.
			assertEquals("OK\nrest", new TSHttp("http://127.0.0.1:" + ss.getLocalPort() + "/text").post_text("q=1"));
			// Joining makes sure the server thread has ended before the socket is closed.
			server.join();
		}
	}

	@Test
	public void httpsWithAndWithoutCertificateCheck() throws Exception
	{
		// The main TSA's https certificate is accepted through the trust store set in start_tsa.
		assert_granted(new TSHttp("https://localhost:" + m_tsa.httpsPort + "/tsa"));

		// A second stand-in whose root nobody trusts.
		StandInTsa other = StandInTsa.start("0", "0", m_tmp.newFolder("other").getPath());
		try {
			String url = "https://localhost:" + other.httpsPort + "/tsa";
			try {
				// Without a trusted root, the request must fail with an SSLException.
				new TSHttp(url).ts_request(new TimeStampRequest("SHA-256", new byte[32]).getBytes());
				fail("untrusted server accepted");
			} catch (IOException e) {
				assertTrue(e.toString(), e instanceof javax.net.ssl.SSLException);
			}
			TSHttp nocheck = new TSHttp(url);
			// Turning the check off lets the same URL succeed.
			nocheck.disableSSLcheck();
			assert_granted(nocheck);
		} finally {
			other.stop();
		}
	}

	@Test
	public void httpAndHttpsThroughProxy() throws Exception
	{
		int port;
		// A free port is found by binding port 0 and closing the socket, then handed to tinyproxy.
		try (ServerSocket ss = new ServerSocket(0)) {
			port = ss.getLocalPort();
		}
		File log = new File(m_tmp.getRoot(), "tinyproxy.log");
		File conf = m_tmp.newFile("tinyproxy.conf");
		// tinyproxy listens on and allows only loopback, and logs at Info level to a file that the
		// asserts below read.
		Files.write(conf.toPath(), ("Port " + port + "\nListen 127.0.0.1\nTimeout 30\nAllow 127.0.0.1\n"
			+ "LogLevel Info\nLogFile \"" + log + "\"\n").getBytes(StandardCharsets.US_ASCII));
		// -d keeps tinyproxy in the foreground, so this Process is the proxy itself and destroy
		// stops it.
		Process proxy = new ProcessBuilder("tinyproxy", "-d", "-c", conf.getPath())
			.redirectErrorStream(true).redirectOutput(new File(m_tmp.getRoot(), "tinyproxy.out")).start();
		try {
			wait_port(port);
			TSHttp http = new TSHttp(m_url);
			http.setproxy("127.0.0.1", port);
			assert_granted(http);
			TSHttp https = new TSHttp("https://localhost:" + m_tsa.httpsPort + "/tsa");
			https.setproxy("127.0.0.1", port);
			assert_granted(https);

			String logtext = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
			// The log must show the http request as a POST to the absolute URL and the https one
			// as a CONNECT, proving both went through the proxy.
			assertTrue(logtext, logtext.contains("POST " + m_url + " "));
			assertTrue(logtext, logtext.contains("CONNECT localhost:" + m_tsa.httpsPort + " "));
		} finally {
			proxy.destroy();
			// Waiting for the process lets it exit before the temporary folder is deleted.
			proxy.waitFor();
		}
	}

	private static void assert_granted(TSHttp http) throws Exception
	{
		// Sends a fresh SHA-256 request and requires a granted status and a token whose signature
		// verifies.
		byte[] tsqbytes = new TimeStampRequest("SHA-256", new byte[32]).getBytes();
		TimeStampResponse tsr = new TimeStampResponse(http.ts_request(tsqbytes));
		assertEquals(PKIStatusInfo.granted, tsr.getStatus().getStatus());
		assertTrue(new TimeStampToken(tsr.getTSTbytes(), tsqbytes).verifySignature());
	}

	private static File write_doc(String name, String text) throws IOException
	{
		File f = new File(m_tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static void wait_port(int port) throws Exception
	{
		// Up to 100 attempts 100 ms apart, about 10 s, before failing; a successful connect
		// returns at once.
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		fail("tinyproxy did not start on port " + port);
	}
}
