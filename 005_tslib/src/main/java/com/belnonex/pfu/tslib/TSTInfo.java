/*
 * Wraps a parsed ASN.1 TSTInfo and exposes its fields as plain Java values: OID strings, int or
 * BigInteger numbers, a Date for the generation time and text for the TSA name. Each getter reads
 * straight from the wrapped object, except getTsa, which caches its text after the first call. An
 * absent accuracy, ordering or nonce gives null, false or null. toString combines the getters into
 * a multi-line summary.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.Accuracy;
import com.belnonex.pfu.tslib.asn1.AlgorithmIdentifier;
import com.belnonex.pfu.tslib.asn1.MessageImprint;

import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 発行済みタイムスタンプ情報を格納するオブジェクト
 */
 public class TSTInfo {
	private com.belnonex.pfu.tslib.asn1.TSTInfo m_tstinfo;
	private String m_tsa = null;

	/**
	 * 発行済みタイムスタンプ情報を格納するオブジェクトの作成
	 */
	protected TSTInfo(com.belnonex.pfu.tslib.asn1.TSTInfo tstinfo) {
		m_tstinfo = tstinfo;
	}

	/** バージョン番号を返す */
	public int getVersion() {
		return m_tstinfo.getVersion().intValue().intValue();
	}

	/** TSAポリシーをOID表記で返す */
	public String getPolicy() {
		return m_tstinfo.getPolicy().stringValue();
	}

	/** アルゴリズムOIDを返す*/
	public String getAlgorithm() {
		MessageImprint mimp = m_tstinfo.getMessageImprint();
		AlgorithmIdentifier algo = mimp.getHashAlgorithm();
		return algo.getAlgorithm().stringValue();
	}

	/** ハッシュ済みメッセージを返す */
	public byte[] getHashedMessage() {
		MessageImprint mimp = m_tstinfo.getMessageImprint();
		return mimp.getHashedMessage().byteArrayValue();
	}

	/** アルゴリズムとハッシュ済みデータを返す */
	public OIDdata getMessageImprint() {
		MessageImprint mimp = m_tstinfo.getMessageImprint();
		AlgorithmIdentifier algo = mimp.getHashAlgorithm();
		String oidstr = algo.getAlgorithm().stringValue();
		byte[] data = mimp.getHashedMessage().byteArrayValue();
		return new OIDdata(oidstr, data);
	}

	/** シリアル番号を返す */
	public BigInteger getSerialNumber() {
		return TSUtil.posi_int(m_tstinfo.getSerialNumber());
	}

	/** 発行時刻を返す */
	public Date getGenTime() {
		try {
			// A time that TSUtil.decode_gtime rejects yields null instead of an exception.
			return TSUtil.decode_gtime(getGenTimeRaw());
		}
		catch(TSException e) {return null;}
	}
	/**
	 * The undecoded time value from the ASN.1 object, for package callers that need it
	 * unconverted.
	 */
	byte[] getGenTimeRaw() {
		return (byte[]) m_tstinfo.getGenTime().value();
	}

	/** 時刻の精度を返す（秒、ミリ秒、マイクロ秒） */
	public int[] getAccuracy() {
		// Returns {seconds, millis, micros}; an absent part counts as 0, and an accuracy whose
		// three parts are all 0 is reported as null like a missing one.
		Accuracy accu = m_tstinfo.getAccuracy();
		if(accu == null) {return null;}
		int[] ret = new int[3];
		ASNInteger[] vals = new ASNInteger[] {accu.getSeconds(),accu.getMillis(),accu.getMicros()};
		BigInteger bi;
		for(int i=0;i<3;i++) {
			if(vals[i] == null) {ret[i] = 0;}
			else {bi = vals[i].intValue();ret[i] = bi == null ? 0 : bi.intValue();}
		}
		if(ret[0] == 0 && ret[1] == 0 && ret[2] == 0) {return null;}
		return ret;
	}

	/** 順序性を返す */
	public boolean getOrdering() {
		ASNBoolean ordering = m_tstinfo.getOrdering();
		// A missing ordering field, or one without a value, counts as false.
		if(ordering == null) {return false;}
		Boolean b = ordering.booleanValue();
		return b == null ? false : b.booleanValue();
	}

	/** 乱数を返す（申請元から送られてきた値）*/
	public BigInteger getNonce() {
		ASNInteger nonce = m_tstinfo.getNonce();
		if(nonce == null) {return null;}
		return nonce.intValue();
	}

	/** TSAの名称を返す */
	public String getTsa() {
		// The joined name text is computed on the first call and reused afterwards.
		if(m_tsa == null) {
			m_tsa = TSUtil.getGNameLine(m_tstinfo.getTsa());
		}
		return m_tsa;
	}
	/** TSAの名称を配列として返す。1番目の要素はキーワード、2番目は値（changeKeyがtrueの場合キーワードの変換を行う) */
	public String[][] getTsaArray(boolean changeKey) {
		return TSUtil.GNameToArray(m_tstinfo.getTsa(), changeKey);
	}

	/** 拡張情報を取得。タイムスタンプ情報に付属した各種情報を記述するためのもの。 */
	public OIDdata[] getExtensions() {
		return TSUtil.exts_to_oids(m_tstinfo.getExtensions());
	}
	
	/** 文字列表現を返す */
	public String toString() {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		StringBuffer sb = new StringBuffer();
		sb.append("TSTInfoバージョン = " + getVersion()+"\n");
		sb.append("TSAポリシー = " + getPolicy()+"\n");
		sb.append("対象文書ハッシュ = "+getMessageImprint().toString()+"\n");
		sb.append("シリアル番号 = "+getSerialNumber().toString()+"\n");
		sb.append("発行時刻 = "+df.format(getGenTime())+"（日本時間）"+"\n");
		int[] accu = getAccuracy();
		// Accuracy is printed in milliseconds as seconds×1000 plus millis, leaving out micros, so
		// {1, 500, 20} prints 1500 msec.
		sb.append("精度 = "+ (accu==null ? "(null)" : ""+(accu[0]*1000+accu[1])+" msec")+"\n");
		sb.append("順序性 = "+getOrdering()+"\n");
		BigInteger nonce = getNonce();
		sb.append("ノンス（乱数） = "+(nonce == null ? "(null)" : nonce.toString())+"\n");
		sb.append("TSA名 = "+getTsa());
		return sb.toString();
	}
}
