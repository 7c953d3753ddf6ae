package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * A device status as PFUSSDevice reports it, also in the status-change broadcast: 4097
 * disconnected, 4098 disconnecting, 4099 connected, 4100 attempting connection, 40961 scanning,
 * 40962 stopped on a multifeed, 40963 scan finished, 40964 waiting to continue.
 */
public class SSDeviceScanStatus implements Serializable
{
	private static final long serialVersionUID = 1L;
	private int m_status;

	SSDeviceScanStatus(int status)
	{
		m_status = status;
	}

	public int getStatus()
	{
		return m_status;
	}
}
