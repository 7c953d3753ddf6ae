package com.belnonex.pfu.fiscn.sdk;

/**
*	エラーコード.  <br>
*	FISCNが出力するエラーコードの正式な定義については
*	FISCN利用者プログラミングガイドを参照してください。
*/
final class FiscnErrorCode {

	/** 正常終了 */
	static final long RC_SUCCESS 				   	    = 0x0000000L;

	/** FiscnStartCapturingでユーザによりキャンセルされた  */
	static final long RC_CANCEL 				   	    = 0x0000001L;

    /** エラーコード(FISCN.dllが存在しない) */
    static final String  ERROR_FISCNDLL_NOTFOUND			   = "0x02000007";

    /** エラーコード(内部エラー) */
    static final String  ERROR_INTERNAL                   = "0x00000063";

}
