/*
 * Abstract holder of one integer error code, built only within this package; zero means no error
 * and 0xFFFF an unknown one.
 */
package com.belnonex.pfu.mobile.device;

abstract public class PFUDeviceError 
{
	private int m_errorCode = PFUDEVICEERR_NOERR;
	
	PFUDeviceError(int ErrorCode)
	{
		m_errorCode = ErrorCode;
	}
	
	public int getErrorCode() 
	{
		return m_errorCode;
	}
	
	public static final int PFUDEVICEERR_NOERR = 0;
	public static final int PFUDEVICEERR_UNKNOWERR = 0xFFFF;

}
