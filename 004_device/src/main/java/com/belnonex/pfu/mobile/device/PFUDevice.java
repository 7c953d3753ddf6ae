package com.belnonex.pfu.mobile.device;

/**
 * Base for a device found by a manager. Subclasses supply identity and the asynchronous connect
 * and disconnect. The connection state is a package-private int, so code in this package can
 * update it directly.
 */
abstract public class PFUDevice
{
	int m_connectionStatus = PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED;
	
	/**
	 * Package-private, so only classes in this package can subclass PFUDevice.
	 */
	PFUDevice()
	{
		m_connectionStatus = PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED;
	}
	
	/**
	 * Return device type.
	 * @return if error, return PFUDEVICETYPE_UNKNOW. See also
	 * {@link PFUDeviceManager#getDeviceManagerWithType(Class, int, android.content.Context) getDeviceManagerWithType}.
	 */
	abstract public int getDeviceType();
	
	/**
	 * Return device name.
	 * @return if error, return null.
	 */
	abstract public String getDeviceName();
	
	/**
	 * Return  MAC address.
	 * @return  if error, return null.
	 */
	abstract public String getMacAddress();
	
	/**
	 * Return  device connection status.
	 * @return  if error, return DEVICE_STATUS_DISCONNECTED. See also 
	 * {@link PFUDeviceConnectStatus PFUDeviceConnectStatus}.
	 */
	public PFUDeviceConnectStatus getConnectionStatus() 
	{
		// A new status object is built on every call. A status the caller already holds does not
		// follow later changes to the device.
		return new PFUDeviceConnectStatus(m_connectionStatus);
	}
	
	/**
	 * Return  device product ID.
	 * @return  if error, return null.
	 */
	abstract public String getProductID();

    /**
     * Connect to device. This method is asynchronous, the connection status will be notified to the caller.
     * @return  	<I>PFUDEVICEERR_NOERR</I> : Request submitted, connection status will be notified to the caller.
     *                <br><I>PFUDEVICEERR_CONNECTION_ALREADY_EXIST</I> :  There is device has been connected
     */
    abstract public PFUDeviceError connect();

    /**
     * Disconnect current connected scanner. This method is asynchronous, the connection status will be notified to the caller.
     * @return  	<I>PFUDEVICEERR_NOERR</I> : Request submitted. Connection status will be notified to the caller. 
     *                <br><I>PFUDEVICEERR_CONNECTION_ALREADY_EXIST</I>:  There is device has been connected
     */
    abstract  public PFUDeviceError disconnect();
	
}
