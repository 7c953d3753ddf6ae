/*
 * Parses a DER-encoded RFC 3161 time-stamp response into the TimeStampResp held in m_resp.
 * getTSTbytes returns the raw token, and getStatus flattens the nested status, texts and failure
 * bits into a PKIStatusInfo. The constructor must finish before either accessor is used, since
 * both read m_resp. The constructor itself calls them to reject a success status that carries no
 * token, and every failure surfaces as a TSException.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.PKIFailureInfo;
import com.belnonex.pfu.tslib.asn1.PKIFreeText;
import com.belnonex.pfu.tslib.asn1.PKIStatus;
import com.belnonex.pfu.tslib.asn1.TimeStampResp;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.io.ASNReader;
import cryptix.asn1.lang.Any;
import cryptix.asn1.lang.UniversalString;

import java.io.ByteArrayInputStream;
import java.util.ListIterator;

/**
 * RFC3161のAPIで返されるTSR(TimeStampResp)を扱う為のクラス
 */
public class TimeStampResponse {
  private TimeStampResp m_resp; //TSR

  /**
   * コンストラクタ
   *
   * @param tsrbytes レスポンスデータ
   */
  public TimeStampResponse(byte[] tsrbytes) throws TSException {
    // A null array is rejected up front with INVALID_ARG rather than failing inside the decoder as
    // ASN1_ERROR.
    if (tsrbytes == null)
      throw new TSException(TSException.INVALID_ARG, "データがありません。");
    try {
      ASNReader der = new Der2Decoder(); //DERデコードを行う
      der.open(new ByteArrayInputStream(tsrbytes));
      m_resp = new TimeStampResp();
      m_resp.decode(der);
      der.close();
      PKIStatusInfo status = getStatus();
      // Statuses at or below grantedWithMods count as success and must carry a token; other
      // statuses may lack one.
      if (status.getStatus() <= PKIStatusInfo.grantedWithMods) { //正常時
        if (getTSTbytes() == null)
          throw new TSException(TSException.INVALID_ARG, "正常応答でTSTなし");
      }
    } catch (Exception e) {
      // TSExceptions raised inside the try, such as the missing-token one, keep their own code;
      // anything else is wrapped as ASN1_ERROR.
      if (e instanceof TSException) //既定例外だった、そのまま投げます
        throw  (TSException)e;
      //既定外だった(ハードな例外)
      throw new TSException(TSException.ASN1_ERROR, e.toString(), e);
    }
  }

  /**
   * TSTの単独のバイト列を取得する
   *
   * @return TSTバイト列
   */
  public byte[] getTSTbytes() {
    Any tst = m_resp.getTimeStampToken();
    if (tst == null)
      return null;
    return (byte[])tst.value();
  }

  /**
   * PKIStatusInfo情報を取得する
   *
   * @return ステータス情報
   */
  public PKIStatusInfo getStatus() throws TSException {
    try {
      //PKIStatusInfo情報の取得
      com.belnonex.pfu.tslib.asn1.PKIStatusInfo sts = m_resp.getStatus();
      PKIStatus status = sts.getStatus();
      PKIFreeText stsstr = sts.getStatusString();
      PKIFailureInfo failinfo = sts.getFailInfo();
      //データ解析
      int sts_i = status.intValue().intValue();
      String sts_s = null;
      if (stsstr != null) {
        for (ListIterator it = stsstr.iterator(); it.hasNext();) {
          Object wk = it.next();
          if (wk == null)
            continue;
          String text = ((UniversalString)wk).stringValue();
          //念のため、非表示文字が使われていたら、その文字以降はカットする
          for (int i = 0, len = text.length(); i < len; i++) {
            // Any character below 0x20 ends the text at that point, so "ab\tcd" keeps "ab"; the
            // kept texts are then joined with newlines.
            if (text.charAt(i) < 0x20) {
              text = text.substring(0, i);
              break;
            }
          }
          //入れる
          if (sts_s == null)
            sts_s = text;
          else
            sts_s += "\n" + text;
        } //end_for:it
      } //end_if:status存在
      int fail_i = (-1);
      if (failinfo != null) {
        byte[] failBits = failinfo.byteArrayValue();
        int len = (failBits == null ? 0 : failBits.length);
        int bitNo = (-1);
        for (int i = 0; i < len; i++) {
          for (int k = 0; k < 8; k++) {
            // Bits are scanned most significant first within each byte, so {0x00, 0x20} gives
            // 1*8+2 = 10. Only the first set bit is reported, and -1 means no bit is set or there
            // is no failInfo.
            if ((failBits[i] & (0x80 >> k)) != 0) {
              bitNo = i * 8 + k;
              break;
            } //end_if: あり
          } //end_for:k-ビット
          if (bitNo >= 0)
            break; //最初に出た箇所を対象とする
        } //end_if:i-文字単位のバッファ
        fail_i = bitNo;
      } //end_if:failinfoあり
      //結果格納
      return new PKIStatusInfo(sts_i, sts_s, fail_i);
    } catch (Exception e) {
      throw new TSException(TSException.ASN1_ERROR, e.toString(), e);
    }
  }
}
