/*
 * Holds the fields read from one scanner's search answer behind package-private accessors that
 * store values as given, with no checks. Two entries are compared by MAC address, and getCopy
 * gives a snapshot that later changes to either side do not affect.
 */
package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * One scanner as DeviceFinder.parseSearchResponse reads it from a search response. The MAC
 * address is the scanner's identity: the host registry is keyed on it.
 */
class HostInfo implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private int keyCode;
	private int notifyCode;
	private int ifVersion;
	private int hostType;
	private boolean needPassword;
	/**
	 * The IP address and host name start as empty strings, while macAddress and productName stay
	 * null until set.
	 */
	private String ipAddress = "";
	private int port1;
	private int port2;
	private String macAddress;
	private int status;
	private byte actionMode;
	private byte scannerStatus;
	private short occupiedStatus;
	private String hostName = "";
	private String productName;

	void setKeyCode(int keyCode) { this.keyCode = keyCode; }
	int getKeyCode() { return keyCode; }
	void setNotifyCode(int notifyCode) { this.notifyCode = notifyCode; }
	void setIFVersion(int ifVersion) { this.ifVersion = ifVersion; }
	int getIFVersion() { return ifVersion; }
	void setHostType(int hostType) { this.hostType = hostType; }
	int getHostType() { return hostType; }
	void setNeedPassword(boolean needPassword) { this.needPassword = needPassword; }
	/**
	 * When true, ScanSession sends PASS with the device password first, an empty string for null,
	 * and drops the connection unless the answer is OK.
	 */
	boolean isNeedPassword() { return needPassword; }
	void setIPAddress(String ipAddress) { this.ipAddress = ipAddress; }
	String getIPAddress() { return ipAddress; }
	/** The TCP port of the scanner's session. */
	void setPort1(int port1) { this.port1 = port1; }
	/**
	 * ScanSession connects to this port at getIPAddress with a 5-second timeout.
	 */
	int getPort1() { return port1; }
	void setPort2(int port2) { this.port2 = port2; }
	void setMacAddress(String macAddress) { this.macAddress = macAddress; }
	String getMacAddress() { return macAddress; }
	void setStatus(int status) { this.status = status; }
	void setActionMode(byte actionMode) { this.actionMode = actionMode; }
	byte getActionMode() { return actionMode; }
	void setScannerStatus(byte scannerStatus) { this.scannerStatus = scannerStatus; }
	void setOccupiedStatus(short occupiedStatus) { this.occupiedStatus = occupiedStatus; }
	void setHostName(String hostName) { this.hostName = hostName; }
	String getHostName() { return hostName; }
	void setProductName(String productName) { this.productName = productName; }
	String getProductName() { return productName; }

	/** The interface version the scanner answered with, in hex. */
	String getRevision() { return Integer.toHexString(ifVersion); }

	/** Same scanner: same MAC address. False for null. */
	boolean isScanSnapSame(HostInfo other) {
		// Both entries must carry a MAC address: two entries with null addresses are not the same
		// scanner. The comparison is case-sensitive, so "0a" and "0A" differ.
		return other != null && macAddress != null && macAddress.equals(other.macAddress);
	}

	/**
	 * clone copies field by field; every field is a primitive or an immutable String, so setting a
	 * value on the copy never changes the original. The class is Cloneable, so the catch cannot
	 * run, and it turns that case into an AssertionError.
	 */
	HostInfo getCopy() {
		try {
			return (HostInfo) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
