/*
 * Builds a DER-encoded time-stamp request from a hash and its algorithm. Every constructor ends in
 * init, which copies the hash, turns the algorithm name into an OID (SHA1 when none is given),
 * draws a nonce, and makes certReq true and present. Hashing of files and streams goes through
 * TSUtil. The setters can then change the policy, nonce and certReq, and getBytes assembles a
 * fresh TimeStampReq from the current fields on each call, so it can be called again after further
 * changes.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.AlgorithmIdentifier;
import com.belnonex.pfu.tslib.asn1.MessageImprint;
import com.belnonex.pfu.tslib.asn1.TimeStampReq;

import cryptix.asn1.encoding.DerEncoder;
import cryptix.asn1.io.ASNWriter;
import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.OctetString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Random;

/** 
 * タイムスタンプリクエストの作成・管理を行う。
 */

public class TimeStampRequest {
	private ObjectIdentifier m_hashalgo;
	private ObjectIdentifier m_policy;
	private byte[] m_hash;
	private BigInteger m_nonce;
	/**
	 * m_certreq is the value that is sent, and m_certreq_exist decides whether the certReq field
	 * is written at all.
	 */
	private boolean m_certreq, m_certreq_exist;

	/**
	 * アルゴリズム名SHA1でタイムスタンプリクエストを作成する。
	 * @param filename タイムスタンプを受けたいファイル
	 */
	public TimeStampRequest(String filename) throws IOException {
		init(null, TSUtil.gethash(filename));
	}

	/**
	 * アルゴリズム名を指定してタイムスタンプリクエストを作成する。
	 * @param hashalgo アルゴリズム名
	 * @param filename タイムスタンプを受けたいファイル
	 */
	public TimeStampRequest(String hashalgo, String filename) throws IOException, NoSuchAlgorithmException {
		init(hashalgo, TSUtil.gethash(hashalgo, filename));
	}

	/**
	 * 作成済みのハッシュ値でタイムスタンプリクエストを作成する。
	 * @param hashalgo アルゴリズム名（SHA1を指定する場合はnullでもOK）
	 * @param hash アルゴリズムにより生成したデータのハッシュ値
	 */
	public TimeStampRequest(String hashalgo, byte[] hash) {
		init(hashalgo, hash);
	}

	/**
	 * ファイル以外のデータでタイムスタンプリクエストを作成する
	 * @param hashalgo アルゴリズム名
	 * @param in_stream タイムスタンプを受けたいデータのInputStream
	 */
	public TimeStampRequest(String hashalgo, InputStream in_stream) throws IOException, NoSuchAlgorithmException {
		init(hashalgo, TSUtil.gethash(hashalgo, in_stream));
	}

	private void init(String hashalgo, byte[] hash) {
		if(hashalgo == null) {hashalgo = OIDdata.SHA1;}
		String oidstr = TSUtil.hashname_to_oid(hashalgo);
		m_hashalgo = ObjectIdentifier.getInstance(oidstr);

		int hashlen = hash.length;
		m_hash = new byte[hashlen];
		// The copy keeps later changes to the caller's array out of the request.
		System.arraycopy(hash, 0, m_hash, 0, hashlen);

		// 乱数
		Random rand = new Random(new Date().getTime());
		m_nonce = BigInteger.valueOf(rand.nextLong());
		m_policy = null;
		m_certreq = true;
		m_certreq_exist = true;
	}

	/**
	 * タイムスタンプ発行ポリシーを指定する(1.2.3.4等で記すOID)
	 * @param policy 発行局で規定されているポリシー。nullにすると指定しない。
	 */
	public void setPolicy(String policy) {
		// A null policy leaves reqPolicy out of the request.
		m_policy = policy==null ? null : ObjectIdentifier.getInstance(policy);
	}

	/**
	 * リプレイ攻撃対策用乱数を設定する（通常は初期設定値そのままでよい）
	 */
	public void setNonce(BigInteger nonce) {
		// Null leaves the nonce out of the encoded request.
		m_nonce = nonce;
	}

	/** タイムスタンプトークンのp7mに証明書が含まれることを指定する(省略時true)
	 * @param certreq
	 */
	public void setCertReq(boolean certreq) {
		m_certreq = certreq;
	}
	
	/**
	 * certReqを含まないリクエストを作成する（リクエストそのものから省略）
	 *
	 */
	public void deleteCertReq() {
		// Once this is called, certReq is omitted whatever setCertReq was given, and no method
		// turns it back on.
		m_certreq_exist = false;
	}

	/**
	 * タイムスタンプリクエストをバイト列で取得する。
	 * @return タイムスタンプリクエスト（ASN.1 DER syntax)
	 * @throws TSException
	 */
	public byte[] getBytes() throws TSException {
		try {
			AlgorithmIdentifier algo = new AlgorithmIdentifier();
			algo.setAlgorithm(m_hashalgo);
			MessageImprint mimp = new MessageImprint();
			mimp.setHashAlgorithm(algo);
			mimp.setHashedMessage(OctetString.getInstance(m_hash));
			TimeStampReq tsq = new TimeStampReq();
			// The version is fixed at 1.
			tsq.setVersion(ASNInteger.getInstance(1L));
			tsq.setMessageImprint(mimp);
			// ほかにNONCEとPOLICY
			if(m_policy != null) {tsq.setReqPolicy(m_policy);}
			if(m_nonce != null) {tsq.setNonce(ASNInteger.getInstance(m_nonce));}
			if(m_certreq_exist) {
				tsq.setCertReq(ASNBoolean.getInstance(m_certreq));
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ASNWriter dos = new DerEncoder();
			dos.open(baos);
			tsq.encode(dos);
			dos.close();
			return baos.toByteArray();
		}
		catch(Exception e) {
			// Any failure while building or encoding is wrapped as TSException.ASN1_ERROR, with
			// the cause kept.
			throw new TSException(TSException.ASN1_ERROR, e.toString(), e);
		}
	}

}
