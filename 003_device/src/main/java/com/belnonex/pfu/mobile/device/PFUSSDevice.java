/*
 * Wraps one network scanner found by discovery and drives it through a shared scan session,
 * checking the device status and a session flag before each call. The expected order is connect,
 * beginScanSession, one or more scanDocuments calls, then endScanSession, then disconnect.
 * cancelScan and removeMultifeedDetectedPage act only in particular scan statuses. Scan options go
 * into the process-wide ScanSnapSettings singleton: beginScanSession resets it to per-product
 * defaults, and scanDocuments overlays the caller's values and validates them before handing them
 * to the session. Status changes are published as local broadcasts, so setContext must run before
 * the first status change.
 */
package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.Serializable;

/**
 * Most public methods are synchronized on this instance, so status checks and session calls cannot
 * interleave with each other; status updates from the session go through the equally synchronized
 * updateScanStatus.
 */
public class PFUSSDevice extends PFUDevice implements Serializable {
	
	/**
	 * Transient fields are not serialized, so a deserialized copy gets null here and the int
	 * default for status rather than these initializers; only hostInfo and password survive.
	 */
	transient PFULog log = PFULog.getInstance();
	HostInfo hostInfo = null;
	/**
	 * Holds the shared session once connect has run, and is dropped again by clearStaleSession
	 * when that session is bound to a different host.
	 */
	transient ScanSession session = null;
	String password = null;
	transient int status = PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED;
	
	/**
	 * Set when the first scanDocuments call of a session starts a scan; later calls then continue
	 * that scan instead of starting a new one.
	 */
	private transient boolean scanInProgress = false;
	/**
	 * True between a successful beginScanSession and endScanSession; several methods refuse to run
	 * while it has the wrong value.
	 */
	private transient boolean sessionBegun = false;
	
	/**
	 * Static, so every device broadcasts through the one Context that the manager set last.
	 */
	private static Context sharedContext;
	
	PFUSSDevice(HostInfo host){
		hostInfo = host;
	}
	
	static void setContext(Context context){
		sharedContext = context;
	}
	
	private synchronized void setStatus(int status){
		this.status = status;
	}
	
	private synchronized void setConnectionStatus(int status){
		m_connectionStatus = status;
	}
	
	/**
	 * The session is shared by all devices, so if it now serves another host this device must not
	 * drive it; nulling the reference makes later calls take their no-session path.
	 */
	private void clearStaleSession(){
		if(session  == null)
			return;
		if(!session.getConnectedScanner().isScanSnapSame(hostInfo))
			session = null;
	}
	
	/**
	 * Returns 0 when the settings can be scanned with, otherwise the first error found: 40966 for
	 * a missing or unusable save folder, and 40962 for a forbidden combination of options.
	 */
	private int checkSettings(ScanSnapSettings settings){
		String scanDir = null;
		scanDir = settings.getFileSavePath();
		
		if (scanDir == null)
		{
		    return 40966;
		}

		// After applyDefaultSettings the path is "", which isSaveFolderValid rejects, so a scan
		// whose settings never supplied a folder stops here with 40966.
		if(!isSaveFolderValid(scanDir))
			return 40966;

		// File type 0 cannot be combined with color mode 3.
		if ((settings.getScanFileType() == 0)
		    && (settings.getColorMode() == 3))
		{
		    return 40962;
		}

		// With eDoc mode on, quality 1, color modes 2 and 3, compressions 4 and 5, and
		// bleed-through reduction are each rejected.
		if ( settings.isEDocMode())
		{
		    if (settings.getQuality() == 1 ||
		        settings.getColorMode() == 2 ||
		        settings.getColorMode() == 3 || 
	 			settings.getFileCompression() == 4 ||
				settings.getFileCompression() == 5 ||
		        settings.isBleedThroughReduction())
		    	{
		    	return 40962;
		    	}
		}
		return 0;
	}
	
	HostInfo getHostInfo(){
		return hostInfo;
	}
	
	/**
	 * Maps the discovery key code to a device type number: the three key codes in the first group
	 * share 4150, and any unrecognized code or a missing hostInfo gives PFUDEVICETYPE_UNKNOW.
	 */
	public int getDeviceType(){
		if(hostInfo == null)
			return PFUDeviceManager.PFUDEVICETYPE_UNKNOW;
		switch(hostInfo.getKeyCode()){
		case DeviceFinder.KEY_CODE_WIFI_SCANNERSE:
		case DeviceFinder.KEY_CODE_WIFI_SCANNER:
		case DeviceFinder.KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600:
			return 4150;
		case DeviceFinder.KEY_CODE_WIFI_SCANNERSS:
			return 4192;
		case DeviceFinder.KEY_CODE:
			return 4167;
		default:
			return PFUDeviceManager.PFUDEVICETYPE_UNKNOW;
		}
		
	}
	
	public String getDeviceName(){
		if(hostInfo == null)
			return null;
		return hostInfo.getHostName();
	}
	
	public String getMacAddress(){
		if(hostInfo == null)
			return null;
		return hostInfo.getMacAddress();
	}
	
	/**
	 * Only asks the session for scanner information; the answer comes from the session, not from
	 * the return value, which merely reports whether the request could be sent.
	 */
	public synchronized SSDeviceError getScannerInfo() {
		clearStaleSession();
		if(getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_ATTEMPTING_CONNECTION){
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			return new SSDeviceError(40963);
		}
		if(sessionBegun){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			return new SSDeviceError(40964);
		}
		if(session != null){
			session.requestScannerInfo();
			return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
		}
		else {
			log.addLog("", "err : SSDEVICEERR_UNKNOWERR", PFULog.LOG_LEVEL_ERROR);
			return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_UNKNOWERR);
		}
	}

	public String getIPAddress(){
		if(hostInfo == null)
			return null;
		return hostInfo.getIPAddress();
	}

	/**
	 * Returns a fresh wrapper around the current status, so callers get a snapshot that later
	 * updates do not change.
	 */
	public synchronized SSDeviceScanStatus getScanStatus(){
		return new SSDeviceScanStatus(status);
	}
	
	/**
	 * Called with new statuses as the scan progresses; it records the status, mirrors
	 * connection-related values into the base class, and announces real changes.
	 */
	synchronized void updateScanStatus(int _status){
		// Read before setStatus so it can be compared afterwards; with the order reversed the two
		// values would always be equal and nothing would be broadcast.
		SSDeviceScanStatus currStatus = getScanStatus();
		log.addLog("", "Update Current Status : " + _status, PFULog.LOG_LEVEL_INFO);
		setStatus(_status);
		// Only the four connection states are copied into m_connectionStatus; scan-progress
		// statuses change status alone.
		if(_status == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED
				|| _status == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING
				|| _status == PFUDeviceConnectStatus.DEVICE_STATUS_CONNECTED
				|| _status == PFUDeviceConnectStatus.DEVICE_STATUS_ATTEMPTING_CONNECTION){
			setConnectionStatus(_status);
		}

		// Repeating the current status sends nothing: for example, CONNECTED followed by CONNECTED
		// broadcasts once, not twice.
		if(currStatus.getStatus() != _status){
			SSDeviceScanStatus status = new SSDeviceScanStatus(_status);
			
			// Needs sharedContext to have been set through setContext before the first change is
			// reported.
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(sharedContext);
				  
			android.content.Intent intent = new android.content
					.Intent("com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.msg");
			
			intent.putExtra("com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.data" , status);
			broadcastManager.sendBroadcast(intent);
		}
	}
	
	String getRevision(){
		if(hostInfo == null)
			return null;
		return hostInfo.getRevision();
	}

	public String getPassword() {
		return password;
	}

	public String getProductID(){
		if(hostInfo == null)
			return null;
		return hostInfo.getProductName();
	}
	public synchronized void setPassword(String pwd) {
		password = pwd;
	}


	/**
	 * Uses the manager's single shared session, binds it to this device and asks it to connect; a
	 * false result from the session becomes PFUDEVICEERR_UNKNOWERR.
	 */
	public synchronized PFUDeviceError connect() {
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		// Runs before the reassignment, so a session bound to another host is dropped before the
		// shared one is taken over.
		clearStaleSession();
		session =  PFUSSDeviceManager.sharedSession;
		session.setDevice(this);
		if(!session.connect()){
			log.addLog("", "err : SSDEVICEERR_UNKNOWERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_UNKNOWERR);
		}
		else
		{
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
		}
	}

	@Override
	public synchronized SSDeviceError disconnect() {
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		clearStaleSession();
		
		if(getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING){
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40963);
		}
		
		if(getScanStatus().getStatus() == 40961){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		if(sessionBegun){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		
		if(session != null){
			session.disconnect();
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
		}
		
			// With no usable session there is nothing to close, so the status is forced to
			// disconnected (broadcasting if it changed) and the call still reports not connected.
			updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED);
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40963);
	}

	/**
	 * Opens a scan session only from the connected state, and only once until endScanSession
	 * clears the flag.
	 */
	public synchronized SSDeviceError beginScanSession() {
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		if(getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_ATTEMPTING_CONNECTION ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING){
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40963);
		}
		// Any status other than connected after the checks above, such as a scan-progress value,
		// counts as a sequence error rather than as being disconnected.
		if(getScanStatus().getStatus() != PFUDeviceConnectStatus.DEVICE_STATUS_CONNECTED) {
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		
		if(sessionBegun){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		sessionBegun = true;
		// Clearing this makes the next scanDocuments call start a new scan rather than continue
		// one.
		scanInProgress = false;
		// Resets the shared settings, so options from an earlier session do not carry over into
		// this one.
		applyDefaultSettings();
		log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
		return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
	}

	/**
	 * Closes the scan session: it is refused while the status is 40961, stops a scan that is still
	 * running, and ends the session on the scanner.
	 */
	public synchronized SSDeviceError endScanSession() {
		int errorCode = PFUDeviceError.PFUDEVICEERR_NOERR;
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		if(!sessionBegun){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		if(getScanStatus().getStatus() == 40961){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40965);
		}
		clearStaleSession();
		
		if(session != null){
			// Stops any running scan first, so endSession is not called while a scan is still
			// running.
			if(session.isScanRunning())
				session.stopScan(true);
			errorCode = session.endSession();
		}
		
		// After ending, statuses 40963 and 40962, and 40964 for the listed product IDs, are turned
		// back into connected so that a new session can begin.
		if((getScanStatus().getStatus() == 40963)
				|| (getScanStatus().getStatus() == 40962) 
				|| ((getScanStatus().getStatus() == 40964) 
						&& getProductID() != null && (getProductID().contains("ix1500") || getProductID().contains("ix1600") || getProductID().contains("ix1300")) ) )
			updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_CONNECTED);
		
		// Both flags are cleared even when no session was held, leaving the device ready for
		// beginScanSession again.
		sessionBegun = false;
		scanInProgress = false;
		log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
		return new SSDeviceError(errorCode);
	}

	/**
	 * The first call in a session validates the full settings and starts a scan; later calls apply
	 * only the update-only subset and continue the same scan.
	 */
	public synchronized SSDeviceError scanDocuments(SSDeviceScanSettings pSettings) 
	{
		ScanSnapSettings currentSettings = null;
		String savePath = null;
		int errCheck = 0;
		
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		clearStaleSession();
		if(getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_ATTEMPTING_CONNECTION ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING){
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40963);
		}
		if(getScanStatus().getStatus() == 40961){
			log.addLog("", "err : SSDEVICEERR_SCANNING_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40965);
		}
		if(!sessionBegun){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		
		
		// Scanning can go on from connected, from 40962, and from 40964 when the product ID
		// contains one of the listed substrings; any other status returns 40964.
		if(session != null 
				&& (getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_CONNECTED
		|| 	getScanStatus().getStatus() == 40962
		|| 	(getScanStatus().getStatus() == 40964 && getProductID() != null
		&&  (getProductID().contains("ix1500") || getProductID().contains("ix1600") || getProductID().contains("ix1300")))
		)
		   ){
			// A scan is already running in this session, so this is a follow-up call.
			if(scanInProgress){
				if (getProductID() != null && (getProductID().contains("ix1500") || getProductID().contains("ix1600") || getProductID().contains("ix1300"))) {
					// For the listed product IDs the session is marked as resumed before it
					// prepares the next scan.
					if (session.resumed == false) {
						session.setResume(true);			
					}
				}
				session.prepareNextScan();
				// Here a null pSettings keeps the current settings; on the first call, null makes
				// applySettings return 40962.
				if (pSettings != null) {
					// Passing true skips file type, eDoc mode and save path, so those stay as they
					// were set on the first call.
					if ((errCheck = applySettings(pSettings, true)) != 0 ) {
						log.addLog("", "setScanSnapSettings Error : " + errCheck, PFULog.LOG_LEVEL_ERROR);
						log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
						return  new SSDeviceError(errCheck);
					}
				}
				currentSettings = ScanSnapSettings.getInstance();
				if( (errCheck = checkSettings(currentSettings)) != 0) {
					log.addLog("", "checkScanSetting Error : " + errCheck, PFULog.LOG_LEVEL_ERROR);
					log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
					return  new SSDeviceError(errCheck);
				}
				
				// Copies the path out of the shared settings before handing it to the session.
				savePath = new String(currentSettings.getFileSavePath());
				if(session.continueScan(currentSettings, savePath)){
						log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
						return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
				}
				else
				{
						log.addLog("", "err : SSDEVICEERR_UNKNOWERR", PFULog.LOG_LEVEL_ERROR);
						log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
						return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_UNKNOWERR);
				}
			}
			else{	//First call of this function during a scan session 
				// Full update: file type, eDoc mode and save folder are taken from pSettings as
				// well.
				if ((errCheck = applySettings(pSettings, false)) != 0 ) {
					log.addLog("", "setScanSnapSettings Error : " + errCheck, PFULog.LOG_LEVEL_ERROR);
					log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
					return  new SSDeviceError(errCheck);
				}
				currentSettings = ScanSnapSettings.getInstance();
				if( (errCheck = checkSettings(currentSettings)) != 0) {
					log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
					return  new SSDeviceError(errCheck);
				}
	
				savePath = new String(currentSettings.getFileSavePath());
				if(session.startScan(currentSettings, savePath)){
					// Set only after the session accepts the start, so a failed start leaves the
					// next call on this first-call path.
					scanInProgress = true;
					log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
					return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
				}
				else{
					log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
					return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_UNKNOWERR);
				}
			}
		}
		else{
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
	}

	/**
	 * Allowed only while the status is 40962; the result is the error code the session returns, or
	 * no error if there is no session to ask.
	 */
	public synchronized SSDeviceError removeMultifeedDetectedPage() {
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		if(getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_ATTEMPTING_CONNECTION ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING){
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40963);
		}
		if(getScanStatus().getStatus() != 40962){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		clearStaleSession();
		if(session != null){
			int err = session.removeMultifeedPage();
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(err);
		}
		log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
		return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
	}

	/**
	 * Allowed only while the status is 40961, and refused while the session reports a running scan
	 * that is not cancelable.
	 */
	public synchronized SSDeviceError cancelScan() {
		log.addLog("", "Method : Begin", PFULog.LOG_LEVEL_INFO);
		clearStaleSession();
		if(getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED ||
				getScanStatus().getStatus() == PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING){
			log.addLog("", "err : SSDEVICEERR_DEVICE_NOT_CONNECTED", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40963);
		}
		if(getScanStatus().getStatus() != 40961){
			log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
			log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
			return new SSDeviceError(40964);
		}
		if(session != null){
			if(session.isScanRunning() && !session.cancelable){
				log.addLog("", "err : SSDEVICEERR_SEQUENCE_ERR", PFULog.LOG_LEVEL_ERROR);
				log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
				return new SSDeviceError(40964);
			}
			session.cancel(true);
		}
		log.addLog("", "Method : End", PFULog.LOG_LEVEL_INFO);
		return new SSDeviceError(PFUDeviceError.PFUDEVICEERR_NOERR);
	}

	/**
	 * Accepts a path only when external storage is mounted and the path is non-empty and names an
	 * existing directory; existence is checked first, so a missing path is rejected before isFile
	 * is asked.
	 */
	boolean isSaveFolderValid(String scanDir){
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return false;
		}
		File save_folder = null;

		if (scanDir == null || scanDir.equals(""))
			return false;

		save_folder = new File(scanDir);
		if (!save_folder.exists())
			return false;

		if (save_folder.isFile())
			return false;

		return true;
	}
	/**
	 * Resets the shared settings to fixed values, then adds feed, side and multifeed values that
	 * depend on the product ID; without a product ID the settings are left untouched.
	 */
	void applyDefaultSettings(){
		ScanSnapSettings currentSettings = ScanSnapSettings.getInstance();
		if(currentSettings == null || getProductID() == null)
			return;
		currentSettings.setFileNameType(0);
		currentSettings.setFileNameMain("");
		currentSettings.setQuality(0);
		currentSettings.setColorMode(0);
		currentSettings.setBinaryDensity(6);
		currentSettings.setDelWhitePage(true);
		currentSettings.setBleedThroughReduction(false);
		currentSettings.setEDocMode(false);
		currentSettings.setPaperSize(0);
		currentSettings.setFileCompression(3);
		currentSettings.setScanFileType(2);
		// An empty save path means the caller's settings must supply a folder before checkSettings
		// will pass.
		currentSettings.setFileSavePath("");
		currentSettings.setAutoStartMode(false);
		currentSettings.setExternalControl(true);
		
		//hardware Dependencies
		if(getProductID().contains("ix100")){
			currentSettings.setFeedMode(1);
			currentSettings.setFaceToRead(1);
			currentSettings.setMultiFeed(false);
		}
		else if(getProductID().contains("ix500")){
			currentSettings.setFeedMode(0);
			currentSettings.setFaceToRead(3);
			currentSettings.setMultiFeed(true);
		}
		else if(getProductID().contains("ix1500") || getProductID().contains("ix1600")){
			currentSettings.setFeedMode(0);
			currentSettings.setFaceToRead(3);
			currentSettings.setMultiFeed(true);
		}
		else if(getProductID().contains("ix1300")){
			currentSettings.setFeedMode(0);
			currentSettings.setReTrunFeedSetting(1);
			currentSettings.setPaperProtection(true);
			currentSettings.setFaceToRead(3);
		}
	}
	
	// A value of -9999 keeps the current setting.
	int applySettings(SSDeviceScanSettings pSettings, boolean bParamUpdateOnly )
	{
		int papersize = -9999;
		int filetype = -9999;
		int colormode =-9999;
		int binarydensity = -9999;
		int quality = -9999;
		int filecompression = -9999; 

		int value = -9999;
		int retrunFeedSetting = -9999;
		ScanSnapSettings currentSettings = ScanSnapSettings.getInstance();
		// Checked before any option is read, so a null pSettings writes nothing and returns 40962.
		if (pSettings == null) 
			return 40962;
		
		//Paper size
		switch(pSettings.getPaperSize()) {
		case 0:
			papersize = 0;
			break;
		case 1:
			papersize = 3;
			break;
		case 2:
			papersize = 4;
			break;
		case 3:
			papersize = 164;
			break;
		case 4:
			papersize = 165;
			break;
		case 5:
			papersize = 166;
			break;
		case 6:
			papersize = 181;
			break;
		case 7:
			papersize = 182;
			break;
		case 8:
			papersize = 1;
			break;
		case 9:
			papersize = 2;
			break;
		case -9999:
			papersize = -9999;
			break;
		default:
			return 40962;
		}
		if(papersize != -9999)
			currentSettings.setPaperSize(papersize);

		// In update-only mode the file format is not read at all, so even a value that has no
		// mapping is ignored there.
		if(!bParamUpdateOnly){
		//Scan file type
		switch(pSettings.getFileFormat()){
		case 1:
			filetype = 2;
			break;
		case 0:
			filetype = 0;
			break;
		case -9999:
			filetype = -9999;
			break;
		default:
			return 40962;
		}
		
			if (filetype != -9999) {
				currentSettings.setScanFileType(filetype);
			}
		}

		switch(pSettings.getColorMode()){
		case 0:
			colormode = 0;
			break;
		case 1:
			colormode = 1;
			break;
		case 2:
			colormode = 2;
			break;
		case 3:
			colormode = 3;
			break;
		case -9999:
			colormode = -9999;
			break;
		default:
			return 40962;
		}
			
		if (colormode != -9999) {
			currentSettings.setColorMode(colormode);
		}

		//Threshold
		switch(pSettings.getBrightness()){
		case -5:
			binarydensity = 1;
			break;
		case -4:
			binarydensity = 2;
			break;
		case -3:
			binarydensity = 3;
			break;
		case -2:
			binarydensity = 4;
			break;
		case -1:
			binarydensity = 5;
			break;
		case 0:
			binarydensity = 6;
			break;
		case 1:
			binarydensity = 7;
			break;
		case 2:
			binarydensity = 8;
			break;
		case 3:
			binarydensity = 9;
			break;
		case 4:
			binarydensity = 10;
			break;
		case 5:
			binarydensity = 11;
			break;
		case -9999:
			binarydensity = -9999;
			break;
		default:
			return 40962;
		}
			
		if (binarydensity != -9999) {
			currentSettings.setBinaryDensity(binarydensity);
		}

		//Quality
		switch(pSettings.getImageQuality()){
		case 0:
			quality = 0;
			break;
		case 1:
			quality = 1;
			break;
		case 2:
			quality = 2;
			break;
		case 3:
			quality = 3;
			break;
		case -9999:
			quality = -9999;
			break;
		default:
			return 40962;
		}
			
		if (quality != -9999) {
			currentSettings.setQuality(quality);
		}

		//Compression
		switch(pSettings.getCompression()){
		case 1:
			filecompression = 1;
			break;
		case 2:
			filecompression = 2;
			break;
		case 3:
			filecompression = 3;
			break;
		case 4:
			filecompression = 4;
			break;
		case 5:
			filecompression = 5;
			break;			
		case -9999:
			filecompression = -9999;
			break;
		default:
			return 40962;
		}
		
		if (filecompression != -9999) {
		currentSettings.setFileCompression(filecompression);
		}

		//Scanning side
		switch(pSettings.getScanningSide()){
		case 0:
			value = 1;
			break;
		case 1:
			value = 3;
			break;
		case -9999:
			value = -9999;
			break;
		default:
			return 40962;
		}
			
		if (value != -9999) {
			if (getProductID() != null && !getProductID().contains("ix100"))
				currentSettings.setFaceToRead(value);
		}
		
		
		//Blank Remove
		switch(pSettings.getBlankRemove()){
		case 0:
			currentSettings.setDelWhitePage(false);
			break;
		case 1:
			currentSettings.setDelWhitePage(true);
			break;
		case -9999:
 			break;
		default:
			return 40962;
		}	
		
		//Bleed Through
		switch(pSettings.getBleedThrough()){
		case 0:
			currentSettings.setBleedThroughReduction(false);
			break;
		case 1:
			currentSettings.setBleedThroughReduction(true);
			break;
		case -9999:
			break;
		default:
			return 40962;
		}
		
		//EDocMode
		if(!bParamUpdateOnly){
			switch(pSettings.getEDocMode()){
			case 0:
				currentSettings.setEDocMode(false);
				break;
			case 1:
				currentSettings.setEDocMode(true);
				break;
			case -9999:
				break;
			default:
				return 40962;
			}
		}
		//MultiFeed
		switch(pSettings.getMultiFeed()){
		case 0:
			currentSettings.setMultiFeed(false);
			break;
		case 1:
			// Multifeed detection can be switched on only for products whose ID does not contain
			// "ix100", but it can be switched off for any product.
			if (getProductID() != null && !getProductID().contains("ix100"))
				currentSettings.setMultiFeed(true);			
			break;
		case -9999:
			break;
		default:
			return 40962;
		}
		
		if (!bParamUpdateOnly) {
			if (pSettings.getSaveFolderPath() != null)
				currentSettings.setFileSavePath(new String(pSettings.getSaveFolderPath()));
		}

		// eDoc mode is not used with color mode 0
		if(currentSettings.getColorMode() == 0 && currentSettings.isEDocMode())
			currentSettings.setColorMode(1);
		
		// Unlike the other options, feed mode has no keep-current value: any unrecognized value,
		// -9999 included, resets it to 0. Mode 2 is kept only for the listed product IDs and
		// otherwise also becomes 0.
		switch (pSettings.getFeedMode()) {
		case 0:
			currentSettings.setFeedMode(0);
			break;
		case 1:
			currentSettings.setFeedMode(1);
			break;
		case 2:
			if( getProductID() != null
					&& (getProductID().contains("ix1500") || getProductID().contains("ix1600"))) {
				currentSettings.setFeedMode(2);
			} else {
				currentSettings.setFeedMode(0);
			}
			break;
		default:
			currentSettings.setFeedMode(0);
			break;
		}
		
		// Return path and paper protection are applied only when the product ID contains "ix1300";
		// here an unrecognized return-path value is skipped instead of being rejected.
		if(getProductID() != null && getProductID().contains("ix1300"))
		{
			switch (pSettings.getFeedModeReturnPath()) {
			case 0:
				retrunFeedSetting = 0;
				break;
			case 1:
				retrunFeedSetting = 1;
				break;
			case -9999:
				retrunFeedSetting = -9999;
				break;
			default:
				break;
			}
			
			if(retrunFeedSetting != -9999)
				currentSettings.setReTrunFeedSetting(retrunFeedSetting);
			
			// Paper protection is written on every call for these products: it is true only when
			// the caller passes 1, so -9999 turns it off rather than keeping it.
			currentSettings.setPaperProtection(pSettings.getPaperProtection() == 1 ? true : false );
		}

		return 0;
	}
	
	public boolean isBeginScanSession() {
		return sessionBegun;
	}
}
