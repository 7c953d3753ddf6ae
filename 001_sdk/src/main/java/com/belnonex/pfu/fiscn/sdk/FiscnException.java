package com.belnonex.pfu.fiscn.sdk;

/**
*   FISCN SDKで発生する例外(checked exception).
*/
public class FiscnException extends Exception {

	/** シリアルバージョンUID  **/
	private static final long serialVersionUID = 1L;

	/** エラーコード  **/
	private String errCode = null;

	/**
	*	コンストラクタ
	*	@param    errCode エラーコード
	*/
	FiscnException(String errCode) {
		// Code is kept as a hex string such as FiscnErrorCode's "0x00000063", not a number.
		this.errCode = errCode;
	}

	/**
	*	エラーコード取得
	*	@return  String  エラーコード
	*/
	public String getErrorCode() {
		return errCode;
	}

}
