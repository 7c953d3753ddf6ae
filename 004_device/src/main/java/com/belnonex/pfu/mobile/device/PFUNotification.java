package com.belnonex.pfu.mobile.device;

/**
 * Action and extra names for broadcasts sent through LocalBroadcastManager. Receivers must
 * register with these exact strings. PFULog sends ACTION_PFU_LOG_OUTPUT with the log text as a
 * String extra under EXTRA_DATA_PFU_LOG_OUTPUT. The device and connection actions announce list
 * and connection changes to the app.
 */
public interface PFUNotification {
    /**
     * The broadcast name for notification of device list is changed.
     */
	public static final String ACTION_PFU_LIST_OF_DEVICES_DID_CHANGE = "com.belnonex.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg";

    /**
     * The broadcast name for notification of device which is currently connected is changed.
     */
	public static final String ACTION_PFU_CONNECTED_DEVICE_DID_CHANGE = "com.belnonex.pfu.mobile.device.notify.PfuConnectedDeviceDidChange.msg";
	
    /**
     * The broadcast name for notification of device which has been connected.
     */
	public static final String ACTION_PFU_DEVICE_DID_CONNECT = "com.belnonex.pfu.mobile.device.notify.PfuDeviceDidConnect.msg";
	
	/**
	 * The broadcast name for notification of device connect failed.
	 */
	public static final String ACTION_PFU_DEVICE_FAIL_TO_CONNECT = "com.belnonex.pfu.mobile.device.notify.PfuDeviceFailToConnect.msg";
	
	/**
	 * The broadcast name for notification of device which has been disconnected.
	 */
	public static final String ACTION_PFU_DEVICE_DID_DISCONNECT = "com.belnonex.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg";
	
	/**
	 * The broadcast name for notification of log information to be printed.
	 */
	public static final String ACTION_PFU_LOG_OUTPUT = "com.belnonex.pfu.mobile.device.notify.PfuLogOutput.msg";

	//extra data
	/**
	 * The extra data name for notification of device connect failed.
	 */
	public static final String EXTRA_DATA_PFU_DEVICE_FAIL_TO_CONNECT = "com.belnonex.pfu.mobile.device.notify.PfuDeviceFailToConnect.data";
	
	/**
	 * The extra data name for notification of log information to be printed.
	 */
	public static final String EXTRA_DATA_PFU_LOG_OUTPUT = "com.belnonex.pfu.mobile.device.notify.PfuLogOutput.data";
}
