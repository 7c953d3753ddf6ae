/*
 * Wraps one integer connection state so PFUDevice.getConnectionStatus can return a fresh snapshot;
 * callers compare getStatus against the DEVICE_STATUS constants.
 */
package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

public class PFUDeviceConnectStatus implements Serializable {
	private static final long serialVersionUID = 8348532494960332271L;
	private int m_statusCode=DEVICE_STATUS_DISCONNECTED;
    public static final int DEVICE_STATUS_DISCONNECTED = 0x1001;
    public static final int DEVICE_STATUS_DISCONNECTING = 0x1002;
    public static final int DEVICE_STATUS_CONNECTED = 0x1003;
    public static final int DEVICE_STATUS_ATTEMPTING_CONNECTION = 0x1004;
	/**
	 * Package-private, so statuses are created only within this package; the code is stored
	 * unchecked.
	 */
	PFUDeviceConnectStatus(int status)
	{
		m_statusCode = status;
	}	    
	public int getStatus()
	{
		return m_statusCode;
	}
}
