package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * This device's Wi-Fi address, as DeviceFinder puts it into its requests.
 */
class WifiNetwork {
	private final int ip;
	private final byte[] mac;

	private WifiNetwork(int ip, byte[] mac) {
		this.ip = ip;
		this.mac = mac;
	}

	/** Null when there is no context, no Wi-Fi or no Wi-Fi address. */
	static WifiNetwork get(Context context) {
		if (context == null)
			return null;
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
		if (info == null || info.getIpAddress() == 0)
			return null;
		byte[] mac = new byte[6];
		String macAddress = info.getMacAddress();
		String[] parts = macAddress == null ? new String[0] : macAddress.split(":");
		for (int i = 0; i < 6 && parts.length == 6; i++)
			mac[i] = (byte) Integer.parseInt(parts[i], 16);
		// WifiInfo gives the address with its first octet lowest
		return new WifiNetwork(Integer.reverseBytes(info.getIpAddress()), mac);
	}

	/** The address, first octet highest. */
	int getIp() {
		return ip;
	}

	/** The six bytes of the MAC address (zeros when the platform hides it). */
	byte[] getMac() {
		return mac;
	}
}
