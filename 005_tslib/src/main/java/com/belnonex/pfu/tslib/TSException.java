/*
 * Exception type of the timestamp library, carrying one of the numeric codes below and optionally
 * the exception that caused it.
 */
package com.belnonex.pfu.tslib;

// タイムスタンプライブラリ用 例外クラス
public class TSException extends Exception
{
    // 例外コード
    public static final int INVALID_ARG		= 1;	// 引数異常
    public static final int ASN1_ERROR		= 2;	// ASN.1処理エラー
    public static final int VERIFY_ERROR	= 3;	// 検証エラー
    public static final int NOT_SUPPORTED	= 4;	// 未対応
    public static final int UNEXPECTED		= 5;	// 予期しないエラー

    private int			m_code;
    private Exception	m_exception = null;
    
    /**
     * Constructors are protected, so only the package and subclasses create these exceptions.
     */
    protected TSException(int code, String msg)
    {
	this(code, msg, null);
    }

    protected TSException(int code, String msg, Exception e)
    {
	// When msg is null and a cause is given, the cause's toString becomes the message.
	super(((msg == null) && (e != null)) ? e.toString() : msg);
	m_code = code;
	m_exception = e;
    }

    public int getCode()
    {
	return m_code;
    }
    
    public Exception getBaseException()
    {
	return m_exception;
    }
}
