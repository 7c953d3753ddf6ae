package com.belnonex.pfu.mobile.device;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Base for device managers. Callers obtain a concrete manager by reflection through
 * getDeviceManagerWithType.
 */
abstract public class PFUDeviceManager 
{
	PFUDevice m_connectedDevice = null;
	/**
	 * PFUDEVICETYPE_UNKNOW and PFUSCANSNAP_ALL are both 0, so the stored value alone cannot tell
	 * the two apart.
	 */
	int m_nDeviceType = PFUDEVICETYPE_UNKNOW;
	abstract void setAppContext(Context context);
    
    /**
    * Device type : unknown type
    * @see 	PFUDevice#getDeviceType()
    */
	public static final int PFUDEVICETYPE_UNKNOW = 0;
    
    /**
    * Device type :  normal type
    * @see 	PFUDevice#getDeviceType()
    */
	public static final int PFUSCANSNAP_ALL = 0;
	
	/**
	 * This method is used to retrieve the specified scanner manager.
	 * @param cls_DeviceManager - specify the device type.
	 *             <br> - For FUJITSU  device, use  {@link PFUFCD850Manager PFUFCD850Manager.class}  
	 * @param deviceType - if the device don't have various type，use <i>PFUSCANSNAP_ALL</i> .
	 * @param context - using Android context.
	 * @return  - DeviceManager instance.
	 */
	public static PFUDeviceManager getDeviceManagerWithType(Class<? extends PFUDeviceManager> cls_DeviceManager, int deviceType, Context context)
	{
		// The class passed in must declare a public static getDeviceManager(int, Context).
		// getMethod finds only public methods, and invoke with a null receiver works only on a
		// static method.
		PFUDeviceManager shared_DeviceManager= null;
		try {
		   Method method = cls_DeviceManager.getMethod("getDeviceManager", new Class[]{int.class, Context.class});
		   shared_DeviceManager = (PFUDeviceManager)method.invoke(null, new Object[]{deviceType, context});
		} catch (Exception e) {
			System.err.println(e);
		}
		return shared_DeviceManager;
	}
	

    /**
     * Start searching  device.
     * @see PFUDeviceSearchManager See also {@link PFUDeviceSearchManager PFUDeviceSearchManager}
  	 * @param nTimeOutInMilliSec - timeout period in milliseconds.
  	 * @return  <I>PFUDEERR_BUSY</I> - other application is using this function.
     * 				  <br> <I>PFUDEERR_CONNECTION_ALREADY_EXIST</I> - connection has been established.
     * 				  <br> <I>PFUDEERR_NOERR</I> -  If connection has been established, get previous connection. <br>
     * 							Else start device search prosess. DEVICE_EVENT_SEARCHFINISHED event will occur when search finished.
     * @throws NullPointerException - if no network device, will throw NullPointerException exception.
     * @see  PFUSearchDeviceOperationCallbacks See also {@link PFUSearchDeviceOperationCallbacks PFUSearchDeviceOperationCallbacks}
     */
    abstract public PFUDeviceError searchForDevices(int nTimeOutInMilliSec); 
	
    /**
     * Find device using unicast. This method is asynchronous,  search result will be notified to the caller.
     * @param ipaddr  - ip addresss
     * @return  <I>PFUDEERR_BUSY</I> - other application is using this function. <br>
     * 				  <I>PFUDEERR_CONNECTION_ALREADY_EXIST</I> -  connection has been established. <br>
     *                  <I>PFUDEERR_NOERR</I> -  If connection has been established, get currently-connected device list. <br> 
     *    						                            Else submit search request to device,  DEVICE_EVENT_SEARCHFINISHED event will occur when device responses. <br>     
     */
    abstract public PFUDeviceError findDeviceUnicast(String ipaddr);

    /**
     * Return the list of FujitsuDevice which has been found by search method.
     * @return  Returns list of scanner objects. If error then NULL would be returned. you can call
     * {@link #searchForDevices(int) searchForDevices}
     * and get scanner objects from the corresponding callback.
     */
    abstract public List<PFUDevice> getDeviceList();    
    
    /**
     * Return the device which has been connected. 
     * @return  Returns device object, if no device , will return NULL.
     */
    public PFUDevice getConnectedDevice()
    { 
    	// Null until a subclass stores a connected device.
    	return m_connectedDevice;
    }
    
    /**
     * Get device manager log level
     * @return  Returns device manager log level. Default is LOG_LEVEL_ERROR.<br>
     * See also {@link #setLogLevel(int) setLogLevel}
     */
    public int getLogLevel()
    {
    	// The level belongs to the process-wide PFULog singleton, so every manager shares one
    	// level.
    	return PFULog.getInstance().getLogLevel();
    }
    
    /**
     * Set device manager log level.
     * @param  logLevel - log level. LOG_LEVEL_NOLOG will not print out any log. <br>
     * See also {@link #getLogLevel() getLogLevel}
     */
    public void setLogLevel(int logLevel)
    { 
    	// A value outside 0..3 is ignored, and the previous level stays.
    	PFULog.getInstance().setLogLevel(logLevel);
    }
    
	/**Disable print any log level*/
    public static final int LOG_LEVEL_NOLOG = 0;
    
   	/**Print Error log level only*/
    public static final int LOG_LEVEL_ERROR = 1;

   	/**Print Info & Error log level*/
    public static final int LOG_LEVEL_INFO = 2;
    
   	/**Print all log level*/
    public static final int LOG_LEVEL_DEBUG = 3;
    
}
