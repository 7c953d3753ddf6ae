package com.belnonex.pfu.mobile.device;

import android.content.Context;

import java.util.List;

/**
 * The manager of network scanners, got through
 * {@link PFUDeviceManager#getDeviceManagerWithType(Class, int, Context) getDeviceManagerWithType}.
 * Its type is the search type of DeviceFinder: PFUSCANSNAP_ALL (0) for every model, 512 for the
 * iX500 alone, 4096 for every model on every key, or a mask of model bits.
 */
public class PFUSSDeviceManager extends PFUDeviceManager
{
	private static PFUSSDeviceManager m_instance = null;
	/** The one session every device connects through. */
	static ScanSession sharedSession = new ScanSession();
	DeviceFinder m_finder = new DeviceFinder();

	private PFUSSDeviceManager()
	{
	}

	/**
	 * Called by getDeviceManagerWithType. The manager is created once; each call sets its type
	 * and context.
	 */
	public static synchronized PFUDeviceManager getDeviceManager(int deviceType, Context context)
	{
		if (m_instance == null)
			m_instance = new PFUSSDeviceManager();
		m_instance.m_nDeviceType = deviceType;
		m_instance.setAppContext(context);
		return m_instance;
	}

	static PFUSSDeviceManager getInstance()
	{
		return m_instance;
	}

	@Override
	void setAppContext(Context context)
	{
		PFULog.setContext(context);
		PFUSSDevice.setContext(context);
		m_finder.m_appContext = context;
	}

	/**
	 * Searches by broadcast. DeviceFinder sends its three rounds in about 1.5 seconds and keeps
	 * taking answers after that, so the timeout is not used.
	 */
	@Override
	public PFUDeviceError searchForDevices(int nTimeOutInMilliSec)
	{
		return find(true, null);
	}

	@Override
	public PFUDeviceError findDeviceUnicast(String ipaddr)
	{
		return find(false, ipaddr);
	}

	private synchronized PFUDeviceError find(boolean broadcast, String address)
	{
		if (m_finder.finding)
			return new SSDeviceError(SSDeviceError.PFUDEERR_BUSY);
		if (getConnectedDevice() != null)
			return new SSDeviceError(SSDeviceError.PFUDEERR_CONNECTION_ALREADY_EXIST);
		m_finder.setDeviceType(m_nDeviceType);
		m_finder.setSearchForType(m_nDeviceType);
		if (!m_finder.startDeviceFinding(broadcast, address))
			return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_UNKNOWERR);
		return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
	}

	@Override
	public List<PFUDevice> getDeviceList()
	{
		return m_finder.getSSDeviceList();
	}
}
