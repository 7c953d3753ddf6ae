package com.belnonex.pfu.mobile.device;

/**
 * Result of a PFUSSDevice or PFUSSDeviceManager call: 0 no error, 40962 bad parameter, 40963
 * device not connected, 40964 wrong sequence, 40965 scanning, 40966 bad save folder, 65535
 * unknown error, and the two manager results below.
 */
public class SSDeviceError extends PFUDeviceError
{
	/** searchForDevices / findDeviceUnicast: a search is still running. */
	public static final int PFUDEERR_BUSY = 0xA007;
	/** searchForDevices / findDeviceUnicast: a device is connected. */
	public static final int PFUDEERR_CONNECTION_ALREADY_EXIST = 0xA008;

	SSDeviceError(int errorCode)
	{
		super(errorCode);
	}
}
