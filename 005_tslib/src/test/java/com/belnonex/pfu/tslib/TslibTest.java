/*
 * Builds one self-signed RSA time-stamp certificate, its key pair and a SHA-256 document hash
 * before any test runs, and every test reads that shared static state. Request bytes come from
 * tslib's request() and go to BouncyCastle, whose generators turn them into tokens and responses
 * for tslib to parse, verify and print. Each value read is compared with BouncyCastle's or the
 * JDK's reading of the same bytes. Truncated or mismatched inputs go through code(), which turns
 * the thrown TSException into its error code for the assertions.
 */
package com.belnonex.pfu.tslib;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.cmp.PKIFailureInfo;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.ReasonFlags;
import org.bouncycastle.cert.AttributeCertificateHolder;
import org.bouncycastle.cert.AttributeCertificateIssuer;
import org.bouncycastle.cert.X509AttributeCertificateHolder;
import org.bouncycastle.cert.X509v2AttributeCertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.CollectionStore;
import org.junit.BeforeClass;
import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.encoding.DerEncoder;
import org.junit.Test;

/** Certificates, requests and tokens are made here with BouncyCastle and read back by tslib. */
public class TslibTest {
	/**
	 * Issuer and subject of the self-signed certificate and the TSA name in each token; tslib
	 * prints it as "C=JP;O=Test;CN=Test TSA", in encoding order with semicolons.
	 */
	static final X500Name TSA = new X500Name("C=JP,O=Test,CN=Test TSA");
	/**
	 * Set once by make_cert and shared by all tests: cert is signed with keys' private key, and
	 * hash is the message imprint that every request() carries.
	 */
	static X509Certificate cert;
	static KeyPair keys;
	static byte[] hash;

	@BeforeClass
	public static void make_cert() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		keys = kpg.generateKeyPair();
		long now = System.currentTimeMillis();
		// Serial 1234567890123 is too large for an int, so the serial read back needs more than
		// four bytes; validity starts one minute before now and ends 365 days (86400000 ms each)
		// later.
		JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(TSA, new BigInteger("1234567890123"),
				new Date(now - 60000), new Date(now + 86400000L * 365), TSA, keys.getPublic());
		// Critical extended key usage of time stamping only, as RFC 3161 asks of a TSA
		// certificate; its OID 1.3.6.1.5.5.7.3.8 is also looked for in Cert.toString.
		b.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature));
		// The one non-critical extension, so the JDK's non-critical set is not empty and the split
		// by OIDdata.critical is really tested; its DNS name must show in toString.
		b.addExtension(Extension.subjectAlternativeName, false,
				new org.bouncycastle.asn1.x509.GeneralNames(new GeneralName(GeneralName.dNSName, "tsa.example")));
		cert = new JcaX509CertificateConverter().getCertificate(
				b.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
		hash = MessageDigest.getInstance("SHA-256").digest("document".getBytes());
	}

	/** A token for the request, as a time-stamp authority would send it. */
	static byte[] stamp(byte[] req, BigInteger serial) throws Exception {
		// Wrapping tslib's request bytes in BouncyCastle's request lets the token echo their
		// imprint, policy and nonce; the generation time is the current time.
		return generator().generate(new org.bouncycastle.tsp.TimeStampRequest(req), serial, new Date()).getEncoded();
	}

	static TimeStampTokenGenerator generator() throws Exception {
		return generator(new JcaSimpleSignerInfoGeneratorBuilder());
	}

	/**
	 * The signer builder is a parameter so a test can add its own signed attributes. Policy
	 * 1.2.3.4.1 matches the one request() asks for, the certificate goes into the token so
	 * getCertX509 finds it, and the one-second accuracy and TSA name come back through TSTInfo.
	 */
	static TimeStampTokenGenerator generator(JcaSimpleSignerInfoGeneratorBuilder signer) throws Exception {
		TimeStampTokenGenerator gen = new TimeStampTokenGenerator(
				signer.build("SHA256withRSA", keys.getPrivate(), cert),
				new JcaDigestCalculatorProviderBuilder().build()
						.get(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
				new ASN1ObjectIdentifier("1.2.3.4.1"));
		gen.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
		gen.setAccuracySeconds(1);
		gen.setTSA(new GeneralName(TSA));
		return gen;
	}

	/**
	 * The round-trip check compares a second call's bytes with BouncyCastle's re-encoding of the
	 * first, so request() must give the same bytes each time. The nonce 98765432109876543210 needs
	 * more than 64 bits. No cert request is set here, so the certReq BouncyCastle sees as true is
	 * tslib's default.
	 */
	static byte[] request() throws TSException {
		TimeStampRequest req = new TimeStampRequest("SHA-256", hash);
		req.setPolicy("1.2.3.4.1");
		req.setNonce(new BigInteger("98765432109876543210"));
		return req.getBytes();
	}

	@Test
	public void cert_shows_what_the_jdk_reads() throws Exception {
		// Cert is read here through its file-path constructor, so the DER certificate is first
		// written to a temporary file removed when the JVM exits.
		File f = File.createTempFile("tsa", ".cer");
		f.deleteOnExit();
		Files.write(f.toPath(), cert.getEncoded());
		Cert c = new Cert(f.getPath());

		assertEquals(3, c.getVersion());
		assertEquals(cert.getSerialNumber(), c.getSerialNumber());
		// tslib's arrays hold RDNs in encoding order (C, O, CN) while RFC 2253 lists them
		// reversed, so rfc2253 reverses them before the comparison.
		assertEquals(cert.getIssuerX500Principal().getName(X500Principal.RFC2253), rfc2253(c.getIssuerArray(true)));
		assertEquals(cert.getSubjectX500Principal().getName(X500Principal.RFC2253), rfc2253(c.getSubjectArray(true)));
		assertEquals(cert.getNotBefore(), c.getValidityDate()[0]);
		assertEquals(cert.getNotAfter(), c.getValidityDate()[1]);
		Set<String> crit = new HashSet<String>();
		Set<String> all = new HashSet<String>();
		// Each extension goes into all, and into crit too when flagged critical; removing crit
		// from all afterwards leaves the non-critical ones to compare with the JDK's set.
		for (OIDdata ext : c.getExtensions()) {
			all.add(ext.getOID());
			if (ext.getFlag() == OIDdata.critical)
				crit.add(ext.getOID());
		}
		assertEquals(cert.getCriticalExtensionOIDs(), crit);
		all.removeAll(crit);
		assertEquals(cert.getNonCriticalExtensionOIDs(), all);
		assertArrayEquals(cert.getExtensionValue("2.5.29.17"),
				new org.bouncycastle.asn1.DEROctetString(c.getExtension("2.5.29.17").getData()).getEncoded());
		String text = c.toString();
		// The text form uses semicolons in C, O, CN order, unlike RFC 2253; passing text as the
		// message shows all of it on failure.
		assertTrue(text, text.contains("C=JP;O=Test;CN=Test TSA") && text.contains("tsa.example")
				&& text.contains("1.3.6.1.5.5.7.3.8"));
	}

	/**
	 * Prepends each type=value pair, so the order flips: [[C,JP],[O,Test],[CN,Test TSA]] gives
	 * "CN=Test TSA,O=Test,C=JP".
	 */
	static String rfc2253(String[][] rdns) {
		List<String> parts = new ArrayList<String>();
		for (String[] rdn : rdns)
			parts.add(0, rdn[0] + "=" + rdn[1]);
		return String.join(",", parts);
	}

	@Test
	public void distribution_point_with_reasons_and_crl_issuer() throws Exception {
		// All three optional fields are set (a URI full name, reason flags and a CRL issuer), so
		// decoding has to handle each context tag.
		byte[] der = new org.bouncycastle.asn1.x509.DistributionPoint(
				new org.bouncycastle.asn1.x509.DistributionPointName(new org.bouncycastle.asn1.x509.GeneralNames(
						new GeneralName(GeneralName.uniformResourceIdentifier, "http://crl.example/ca.crl"))),
				new ReasonFlags(ReasonFlags.keyCompromise | ReasonFlags.cACompromise),
				new org.bouncycastle.asn1.x509.GeneralNames(new GeneralName(TSA))).getEncoded();
		com.belnonex.pfu.tslib.asn1.DistributionPoint dp = new com.belnonex.pfu.tslib.asn1.DistributionPoint();
		Der2Decoder in = new Der2Decoder();
		in.open(new ByteArrayInputStream(der));
		dp.decode(in);
		assertEquals("http://crl.example/ca.crl", TSUtil.getGNameLine(dp.getDistributionPoint().getFullName()));
		// keyCompromise is 0x40 and cACompromise 0x20 in BouncyCastle's ReasonFlags, so the one
		// flag octet is 0x60; byteArrayValue gives it without the unused-bits count.
		assertArrayEquals(new byte[] {0x60}, dp.getReasons().byteArrayValue());
		assertEquals("C=JP;O=Test;CN=Test TSA", TSUtil.getGNameLine(dp.getCRLIssuer().getName1()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DerEncoder enc = new DerEncoder();
		enc.open(out);
		dp.encode(enc);
		// Re-encoding must reproduce BouncyCastle's exact bytes, so the tags, field order and
		// length forms tslib writes have to be DER.
		assertArrayEquals(der, out.toByteArray());
	}

	@Test
	public void request_is_der_that_bouncycastle_reads() throws Exception {
		org.bouncycastle.tsp.TimeStampRequest bc = new org.bouncycastle.tsp.TimeStampRequest(request());
		assertArrayEquals(hash, bc.getMessageImprintDigest());
		assertEquals(NISTObjectIdentifiers.id_sha256, bc.getMessageImprintAlgOID());
		assertEquals("1.2.3.4.1", bc.getReqPolicy().getId());
		assertEquals(new BigInteger("98765432109876543210"), bc.getNonce());
		assertTrue(bc.getCertReq());
		// BouncyCastle re-encodes what it parsed; equal bytes mean tslib wrote canonical DER.
		assertArrayEquals(request(), bc.getEncoded());

		// With no policy, a null nonce and the cert request deleted, each optional field must be
		// absent from the encoding.
		TimeStampRequest plain = new TimeStampRequest("SHA-256", hash);
		plain.setNonce(null);
		plain.deleteCertReq();
		bc = new org.bouncycastle.tsp.TimeStampRequest(plain.getBytes());
		assertNull(bc.getReqPolicy());
		assertNull(bc.getNonce());
		assertFalse(bc.getCertReq());
	}

	@Test
	public void token_parses_and_verifies() throws Exception {
		byte[] req = request();
		byte[] tst = stamp(req, BigInteger.valueOf(77));
		TimeStampToken token = new TimeStampToken(tst, req); // checks the token against the request
		TSTInfo info = token.getTSTInfo();
		// BouncyCastle parses the same bytes as the reference for the generation time, which stamp
		// took from the clock.
		org.bouncycastle.tsp.TimeStampToken bc = new org.bouncycastle.tsp.TimeStampToken(
				new org.bouncycastle.cms.CMSSignedData(tst));
		assertEquals(1, info.getVersion());
		assertEquals("1.2.3.4.1", info.getPolicy());
		assertEquals("2.16.840.1.101.3.4.2.1", info.getAlgorithm());
		assertArrayEquals(hash, info.getHashedMessage());
		assertEquals(BigInteger.valueOf(77), info.getSerialNumber());
		assertEquals(new BigInteger("98765432109876543210"), info.getNonce());
		assertEquals(bc.getTimeStampInfo().getGenTime(), info.getGenTime());
		assertEquals("C=JP;O=Test;CN=Test TSA", info.getTsa());
		// One second of accuracy combines as 1 * 1000 + 0 = 1000 when seconds and milliseconds are
		// summed.
		assertEquals(1000, info.getAccuracy()[0] * 1000 + info.getAccuracy()[1]);
		// X509Certificate equality compares encoded forms, so the certificate must come back byte
		// for byte.
		assertEquals(cert, token.getCertX509());
		assertTrue(token.verifySignature());
		assertTrue(token.checkESScert());
		assertTrue(token.toString().contains("Test TSA"));

		// a changed byte of the signed attributes (the signing time's last digit) breaks the signature
		byte[] bad = tst.clone();
		int t = indexOf(bad, new byte[] {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 1, 9, 5});
		int z = t + 9 + 2 + 2 + 12; // OID, SET header, UTCTime header, 12 digits: the byte before 'Z'
		assertEquals('Z', bad[z]);
		// '0' becomes '1' and any other digit becomes '0', so the byte always changes while
		// staying a digit.
		bad[z - 1] = (byte) (bad[z - 1] == '0' ? '1' : '0');
		// Without a request to check against, the token still builds, and the damage only shows in
		// verifySignature.
		assertFalse(new TimeStampToken(bad).verifySignature());
		// a changed byte of the stamped content no longer matches the message digest
		bad = tst.clone();
		bad[indexOf(bad, hash)] ^= 1;
		assertFalse(new TimeStampToken(bad).verifySignature());
	}

	/**
	 * Scans for the first offset where part matches: data {1,2,3} and part {2,3} give 1. A missing
	 * part fails the test with an AssertionError instead of returning -1.
	 */
	static int indexOf(byte[] data, byte[] part) {
		for (int i = 0; i + part.length <= data.length; i++)
			if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part))
				return i;
		throw new AssertionError("not found");
	}

	/**
	 * Three INTEGERs for the time audit attributes; going by the TAC assertions they read as
	 * seconds, millionths of a second and a sign, so (0, 250000, -1) is -0.25.
	 */
	static DERSequence tacint(long i1, long i2, long i3) {
		return new DERSequence(new ASN1Encodable[] {new ASN1Integer(i1), new ASN1Integer(i2), new ASN1Integer(i3)});
	}

	/** A time audit certificate in the token's certificates, listed second in its signing-certificate attribute. */
	@Test
	public void token_carries_time_audit_certificate() throws Exception {
		KeyPair aakeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		X500Name aa = new X500Name("C=JP,O=Test,CN=Test Auditor");
		// Rounded down to whole seconds because the TAC holds whole NTP seconds: 12345 ms becomes
		// 12000, so getNtptime can equal new Date(now) exactly.
		long now = System.currentTimeMillis() / 1000 * 1000;
		X509Certificate aacert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(aa,
				BigInteger.TWO, new Date(now - 60000), new Date(now + 86400000L), aa, aakeys.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(aakeys.getPrivate())));
		X509v2AttributeCertificateBuilder ab = new X509v2AttributeCertificateBuilder(new AttributeCertificateHolder(TSA),
				new AttributeCertificateIssuer(aa), BigInteger.valueOf(5), new Date(now - 60000), new Date(now + 86400000L));
		// 2208988800 s is the offset between the NTP and Unix epochs.
		long ntp = now / 1000 + 2208988800L; // seconds since 1900
		// Going by the assertions below: time ntp, clock offset -0.25 s, delay 0.003 s, expiry
		// 3600 s later, and a set with one leap entry 60 s later with action -1.
		ab.addAttribute(new ASN1ObjectIdentifier("1.3.6.1.4.1.601.10.4.1"), new DERSequence(new ASN1Encodable[] {
				tacint(ntp, 0, 1), tacint(0, 250000, -1), tacint(0, 3000, 1), tacint(ntp + 3600, 0, 1),
				new DERSet(new DERSequence(new ASN1Encodable[] {tacint(ntp + 60, 0, 1), new ASN1Integer(-1)}))}));
		// Timing policy 1.2.3.4.9, then maximum offset [0] of 1 s and maximum delay [1] of 0.5 s.
		ab.addAttribute(new ASN1ObjectIdentifier("1.3.6.1.4.1.601.10.4.2"), new DERSequence(new ASN1Encodable[] {
				new DERSequence(new ASN1ObjectIdentifier("1.2.3.4.9")), new DERTaggedObject(true, 0, tacint(1, 0, 1)),
				new DERTaggedObject(true, 1, tacint(0, 500000, 1))}));
		// Signed with the auditor's key, so the TAC's signature checks with aacert and fails with
		// cert.
		byte[] tac = ab.build(new JcaContentSignerBuilder("SHA256withRSA").build(aakeys.getPrivate())).getEncoded();
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		// ESSCertIDv2 defaults to SHA-256, so the two ids hash the whole DER of the TSA
		// certificate and of the TAC.
		ESSCertIDv2 tsaid = new ESSCertIDv2(sha.digest(cert.getEncoded())), tacid = new ESSCertIDv2(sha.digest(tac));
		byte[] req = request();
		byte[][] tst = new byte[2][];
		for (int i = 0; i < 2; i++) { // the second token's signing-certificate attribute does not list the TAC
			ESSCertIDv2[] ids = i == 0 ? new ESSCertIDv2[] {tsaid, tacid} : new ESSCertIDv2[] {tsaid};
			TimeStampTokenGenerator gen = generator(new JcaSimpleSignerInfoGeneratorBuilder().setSignedAttributeGenerator(
					new DefaultSignedAttributeTableGenerator(new AttributeTable(new org.bouncycastle.asn1.cms.Attribute(
							PKCSObjectIdentifiers.id_aa_signingCertificateV2, new DERSet(new SigningCertificateV2(ids)))))));
			// The TAC goes into the token as an attribute certificate, where existTAC and
			// getTACbytes find it.
			gen.addAttributeCertificates(new CollectionStore<>(List.of(new X509AttributeCertificateHolder(tac))));
			tst[i] = gen.generate(new org.bouncycastle.tsp.TimeStampRequest(req), BigInteger.ONE, new Date()).getEncoded();
		}
		TimeStampToken token = new TimeStampToken(tst[0], req); // checks the TAC against the ESS attribute
		assertTrue(token.existTAC());
		assertEquals(cert, token.getCertX509());
		assertArrayEquals(tac, token.getTACbytes());
		assertTrue(token.checkESScert());
		assertTrue(token.checkESStac());
		TAC t = token.getTAC();
		assertEquals(2, t.getVersion());
		assertEquals("C=JP;O=Test;CN=Test TSA", t.getHolder());
		assertEquals("C=JP;O=Test;CN=Test Auditor", t.getIssuer());
		assertEquals(new Date(now), t.getNtptime());
		assertEquals(new Date(now + 3600000), t.getExpiration());
		assertEquals(-0.25f, t.getClockOffset(), 1e-6f);
		assertEquals(0.003f, t.getDelay(), 1e-6f);
		assertEquals(new Date(now + 60000), t.getLeapTime());
		assertEquals(-1, t.getLeapAction());
		assertEquals("1.2.3.4.9", t.getTimingPolicy());
		assertEquals(1f, t.getMaxOffset(), 1e-6f);
		assertEquals(0.5f, t.getMaxDelay(), 1e-6f);
		assertTrue(t.verifySignature(aacert));
		assertFalse(t.verifySignature(cert));
		assertTrue(token.toString(), token.toString().contains("1.2.3.4.9"));
		// Without a request the second token still parses, and checkESStac reports the unlisted
		// TAC as false.
		assertFalse(new TimeStampToken(tst[1]).checkESStac());
		// With a request the constructor runs its checks, and the unlisted TAC makes it throw
		// VERIFY_ERROR.
		assertEquals(TSException.VERIFY_ERROR, code(() -> new TimeStampToken(tst[1], req)));
	}

	@Test
	public void response_gives_token_or_failure() throws Exception {
		byte[] req = request();
		// TSPAlgorithms.ALLOWED admits the SHA-256 imprint of request(), so the response is
		// granted.
		TimeStampResponseGenerator rg = new TimeStampResponseGenerator(generator(), TSPAlgorithms.ALLOWED);
		org.bouncycastle.tsp.TimeStampResponse ok = rg.generate(new org.bouncycastle.tsp.TimeStampRequest(req),
				BigInteger.TEN, new Date());
		TimeStampResponse resp = new TimeStampResponse(ok.getEncoded());
		assertEquals(PKIStatusInfo.granted, resp.getStatus().getStatus());
		assertArrayEquals(ok.getTimeStampToken().getEncoded(), resp.getTSTbytes());

		// A failure response carries a status, failure bits and free text but no token; each part
		// is read back separately.
		byte[] fail = rg.generateFailResponse(PKIStatus.REJECTION, PKIFailureInfo.unacceptedPolicy, "bad policy")
				.getEncoded();
		PKIStatusInfo status = new TimeStampResponse(fail).getStatus();
		assertEquals(PKIStatusInfo.rejection, status.getStatus());
		assertEquals(PKIStatusInfo.unacceptedPolicy, status.getFailInfo());
		assertEquals("bad policy", status.getStatusString());
	}

	@Test
	public void broken_input_gives_its_code() throws Exception {
		byte[] req = request();
		byte[] tst = stamp(req, BigInteger.ONE);
		// Cutting ten bytes off the end leaves lengths that point beyond the data.
		assertEquals(TSException.ASN1_ERROR, code(() -> new TimeStampToken(Arrays.copyOf(tst, tst.length - 10))));
		assertEquals(TSException.ASN1_ERROR, code(() -> new Cert(Arrays.copyOf(cert.getEncoded(), 100))));
		// A null response gives INVALID_ARG rather than an ASN.1 error.
		assertEquals(TSException.INVALID_ARG, code(() -> new TimeStampResponse(null)));
		// the token answers another request: the nonce differs
		byte[] other = new TimeStampRequest("SHA-256", hash).getBytes();
		assertEquals(TSException.VERIFY_ERROR, code(() -> new TimeStampToken(tst, other)));
	}

	/**
	 * Unlike Runnable, run may throw checked exceptions, so lambdas that call throwing
	 * constructors fit.
	 */
	interface Call {
		void run() throws Exception;
	}

	/**
	 * Returns the code of a TSException; any other exception passes through and fails the test,
	 * and a normal return fails with an AssertionError.
	 */
	static int code(Call c) throws Exception {
		try {
			c.run();
		} catch (TSException e) {
			return e.getCode();
		}
		throw new AssertionError("no TSException");
	}
}
