package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * One scanner as DeviceFinder.parseSearchResponse reads it from a search response. The MAC
 * address is the scanner's identity: the host registry is keyed on it.
 */
class HostInfo implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private int keyCode;
	private int ifVersion;
	private int hostType;
	private boolean needPassword;
	private String ipAddress = "";
	private int port1;
	private String macAddress;
	private byte actionMode;
	private String hostName = "";
	private String productName;

	void setKeyCode(int keyCode) { this.keyCode = keyCode; }
	int getKeyCode() { return keyCode; }
	void setIFVersion(int ifVersion) { this.ifVersion = ifVersion; }
	int getIFVersion() { return ifVersion; }
	void setHostType(int hostType) { this.hostType = hostType; }
	int getHostType() { return hostType; }
	void setNeedPassword(boolean needPassword) { this.needPassword = needPassword; }
	boolean isNeedPassword() { return needPassword; }
	void setIPAddress(String ipAddress) { this.ipAddress = ipAddress; }
	String getIPAddress() { return ipAddress; }
	/** The TCP port of the scanner's session. */
	void setPort1(int port1) { this.port1 = port1; }
	int getPort1() { return port1; }
	void setMacAddress(String macAddress) { this.macAddress = macAddress; }
	String getMacAddress() { return macAddress; }
	void setActionMode(byte actionMode) { this.actionMode = actionMode; }
	byte getActionMode() { return actionMode; }
	void setHostName(String hostName) { this.hostName = hostName; }
	String getHostName() { return hostName; }
	void setProductName(String productName) { this.productName = productName; }
	String getProductName() { return productName; }

	/** Values of the search response that nothing reads: taken and dropped. */
	void setNotifyCode(int notifyCode) { }
	void setPort2(int port2) { }
	void setStatus(int status) { }
	void setScannerStatus(byte scannerStatus) { }
	void setOccupiedStatus(short occupiedStatus) { }

	/** The interface version the scanner answered with, in hex. */
	String getRevision() { return Integer.toHexString(ifVersion); }

	/** Same scanner: same MAC address. False for null. */
	boolean isScanSnapSame(HostInfo other) {
		return other != null && macAddress != null && macAddress.equals(other.macAddress);
	}

	HostInfo getCopy() {
		try {
			return (HostInfo) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
