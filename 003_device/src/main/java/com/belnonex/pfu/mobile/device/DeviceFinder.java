/*
 * Discovers scanners on the local Wi‑Fi network over UDP and keeps a chosen one alive.
 * startDeviceFinding runs a thread that probes for a free local port, starts the receive thread,
 * waits for its socket, then sends up to three rounds of search requests to the subnet broadcast,
 * the direct broadcast and an optional unicast address. The receive thread owns the single
 * DatagramSocket that all requests also go out through. It parses each reply, filters search
 * replies by searchType, records new hosts by MAC address and announces list changes with a local
 * broadcast. Keep-alive is a handshake: the keep-alive thread clears a shared flag and sends a
 * burst of requests, the receive thread sets the flag again on each valid reply, and a burst that
 * ends with the flag still clear ends the connected device's session.
 */
package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each instance keeps one receive socket and one reference each to its receive, finding and
 * keep-alive threads in its fields, while the static pendingKeepAlive flag is shared by all
 * instances.
 */
class DeviceFinder {

	private static PFULog logger = PFULog.getInstance();

	/**
	 * Chooses the key codes sendSearchRequests uses: 4150 and 4192 select special codes, and any
	 * other value uses the plain KEY_CODE.
	 */
	private int deviceType = 0;
	/**
	 * Filter for search replies in receiveLoop: 512, 4096 and PFUSCANSNAP_ALL are matched as exact
	 * values, and any other value is read as a bit mask over product names.
	 */
	private int searchType = 0;

	private HostRegistry hostRegistry = new HostRegistry();
	/**
	 * Local port that replies arrive on. findAvailablePort may move it upward when it is busy, and
	 * its value is written into each request packet.
	 */
	private int receivePort = 55274;

	/**
	 * These five values are the only first words any parser here accepts; a packet whose first
	 * four bytes hold any other value is rejected.
	 */
	public static final int KEY_CODE_WIFI_SCANNERSS = 1397642062;
	public static final int KEY_CODE_WIFI_SCANNERSE = 1396790834;
	public static final int KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600 = 1936936530;
	public static final int KEY_CODE_WIFI_SCANNER = 1447382611;
	public static final int KEY_CODE = 1397966158;

	/**
	 * Remote port that search requests go to; findAvailablePort refuses a receive port equal to
	 * it.
	 */
	private int serverPort = 52217;
	/**
	 * Opened and closed only by receiveLoop, but sendPacket and bindSocketToWifiNetwork use it
	 * from other threads; volatile makes those threads see the current instance. It is null or
	 * closed while no receive thread runs.
	 */
	private volatile DatagramSocket socket = null;

	private Thread receiveThread = null;
	private Thread findingThread = null;

	/**
	 * True from startReceiving until receiveLoop's finally block. startReceiving uses it to avoid
	 * a second receive thread, and findAvailablePort does no probing while it is set.
	 */
	private volatile boolean receiving;
	private Thread keepAliveThread = null;
	/**
	 * Run flag for the keep-alive thread; clearing it breaks sendKeepAlive's waits within one
	 * sleep slice of at most 200 ms.
	 */
	private volatile boolean keepAlive;

	/**
	 * Handshake flag: keepAliveLoop clears it before each send burst and receiveLoop sets it on a
	 * valid keep-alive reply, so a burst that ends with it still clear counts as a lost device.
	 */
	private static boolean pendingKeepAlive = true;
	private static String logTag = "";


	/**
	 * Method : Keep alive processer at a specified time interval

	 * @param info : recv data form keep alive;
	 */
	private void keepAliveLoop(HostInfo info) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		// Set first so that the first pass always sends rather than treating the device as lost.
		pendingKeepAlive = true;
		while (keepAlive) {
			if (pendingKeepAlive == true) {
				pendingKeepAlive = false;
				sendKeepAlive(info);
			} else {
				// No valid reply arrived during the whole previous burst (26 s for host type 0x30
				// when keepAlive stays set), so the scan session is flagged as lost and the
				// connected device's session is ended; the loop then exits and does not restart
				// itself.
				logger.addLog(logTag, "Keep Alive Device Deaded", PFULog.LOG_LEVEL_ERROR);
				ScanSession.keepAliveLost = true;
				PFUSSDevice device = (PFUSSDevice) PFUSSDeviceManager
						.getInstance().getConnectedDevice();
				if (device != null && device.session != null) {
					device.session.endSession();

				}
				pendingKeepAlive = false;
				break;
			}
		}
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
	}

	/**
	 * Method : send keep alive packet 3 times at 0.5 second intervals, then
	 * wait for 5 seconds; repeated 4 times
	 * 
	 * @param info: recv data form keep alive;
	 */
	private void sendKeepAlive(HostInfo info) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		if (info != null) {
			String hostname = info.getIPAddress();
			if ((hostname.compareTo(""))!= 0) {
				// Only host type 0x30 gets keep-alive packets. For any other type the call returns
				// at once, so keepAliveLoop's next pass decides only on replies that have already
				// arrived.
				if (info.getHostType() == 0x00000030) {
					for (int j = 0; j < 4; j++) {
						for (int i = 0; i < 3; i++) {
							// Goes to the fixed port 52217 rather than serverPort, through the
							// shared receive socket, so the reply is read by receiveLoop.
							sendPacket(hostname, 52217,
								receivePort, info.getKeyCode(), true);
							// The 0.5 s pause is five 100 ms sleeps and the 5 s pause is
							// twenty-five 200 ms sleeps, so clearing keepAlive ends the waiting
							// within one slice. A full call takes 4 × (3 × 0.5 s + 5 s) = 26 s,
							// and interrupts during a sleep are swallowed.
							for (int count = 0; count < 5; count++) {
								if (keepAlive) {								
								// wait for 0.5 seconds
									try {
										Thread.sleep(100);
									} catch (Exception e) {
									}
								} else
									break;
							}
						}
						// wait for 5 second
						for (int count = 0; count < 25; count++) {
							if (keepAlive) 
							// wait for 0.2 seconds
								try {
									Thread.sleep(200);
								} catch (Exception e) {
								}
					
							else
								break;
						}
					}
				}
			}
		}
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
	}

	/**
	 * Reads only the 4-byte key code and the 2-byte notify code, big-endian. It returns 0 for an
	 * unknown key code or any other notify code, which receiveLoop logs as a type error.
	 */
	private static synchronized int getPacketType(byte[] buffer) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		int ret = 0;
		ByteBuffer byteBuf = ByteBuffer.wrap(buffer);
		byteBuf.order(ByteOrder.BIG_ENDIAN);
		int keyCode = byteBuf.getInt();
		if (KEY_CODE_WIFI_SCANNER != keyCode
				&& KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600 != keyCode
				&& KEY_CODE != keyCode
				&& KEY_CODE_WIFI_SCANNERSS != keyCode
				&& KEY_CODE_WIFI_SCANNERSE != keyCode) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return ret;
		}

		// getShort sign-extends, so the notify value 0x8001 arrives here as -32767.
		int notifyCode = byteBuf.getShort();
		if (notifyCode == 0 || notifyCode == 1) {
			// search response
			ret = 1;
		} else if (notifyCode == -32767) {
			// keep alive response
			ret = 2;
		}
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		return ret;
	}

	/**
	 * Decodes a search reply into a HostInfo. It returns null when the key code is unknown, the
	 * result word is non-zero or the four address bytes cannot become an InetAddress. Byte
	 * offsets: key 0, notify 4, result 6, interface version 8, host type 10, state 12, IPv4
	 * address 16, ports 20 and 24, MAC 28, status or flags 36, host name 40, product name 104,
	 * ending at 120. receiveLoop passes only 124-byte buffers.
	 */
	private static synchronized HostInfo parseSearchResponse(byte[] buffer) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		HostInfo hostInfo1 = new HostInfo();
		ByteBuffer byteBuf = ByteBuffer.wrap(buffer);
		byteBuf.order(ByteOrder.BIG_ENDIAN);
		int keyCode = byteBuf.getInt();
		hostInfo1.setKeyCode(keyCode);
		if (KEY_CODE_WIFI_SCANNER != keyCode
				&& KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600 != keyCode
				&& KEY_CODE != keyCode
				&& KEY_CODE_WIFI_SCANNERSS != keyCode
				&& KEY_CODE_WIFI_SCANNERSE != keyCode) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return null;
		}
		hostInfo1.setNotifyCode(byteBuf.getShort());
		int ret = byteBuf.getShort();
		if (ret != 0) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return null;
		}
		hostInfo1.setIFVersion(byteBuf.getShort());
		hostInfo1.setHostType(byteBuf.getShort());
		// Any non-zero state word marks the host as needing a password.
		int extendedState = byteBuf.getInt();
		if (extendedState == 0) {
			hostInfo1.setNeedPassword(false);
		} else {
			hostInfo1.setNeedPassword(true);
		}

		byte[] addr = new byte[4];
		byteBuf.get(addr);
		try {
			InetAddress inetAddress = InetAddress.getByAddress(addr);
			hostInfo1.setIPAddress(inetAddress.getHostAddress());
		} catch (UnknownHostException e) {
			logger.addLog(logTag, "Parse RecvSearch Data : UnknownHostException", PFULog.LOG_LEVEL_INFO);
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return null;
		}
		hostInfo1.setPort1(byteBuf.getInt());
		hostInfo1.setPort2(byteBuf.getInt());
		// All eight bytes are consumed to keep the later offsets right, but only the first six are
		// formatted, as in 0A:1B:2C:3D:4E:5F.
		byte[] macBuffer = new byte[8];
		byteBuf.get(macBuffer);

		String macAddr = new String();
		for (int i = 0; i < 5; i++)
			macAddr += String.format("%02X", macBuffer[i]) + ":";
		macAddr += String.format("%02X", macBuffer[5]);
		hostInfo1.setMacAddress(macAddr);

		// Interface versions below 6 hold a 4-byte status word here. Later versions hold an
		// action-mode byte, a scanner-status byte and a 2-byte occupied status in the same four
		// bytes, so the host name starts at offset 40 in both cases.
		if (hostInfo1.getIFVersion() < 6) {
			extendedState = byteBuf.getInt();
			hostInfo1.setStatus(extendedState);
		} else {
			byte[] allInFlags = new byte[2];
			byteBuf.get(allInFlags);
			// Set values
			hostInfo1.setActionMode(allInFlags[0]);
			hostInfo1.setScannerStatus(allInFlags[1]);
			hostInfo1.setOccupiedStatus(byteBuf.getShort());
		}

		byte[] host_name = new byte[0x40];
		byteBuf.get(host_name);
		
		// Decoded with the platform default charset; trim also strips trailing NUL padding,
		// because every character at or below U+0020 is removed from the ends.
		String hostName = new String(host_name).trim();
		if (hostName != null && !hostName.equals("")) {
			logger.addLog(logTag, "ParseRecvData-> setHostName:"+hostName, PFULog.LOG_LEVEL_DEBUG);			
			hostInfo1.setHostName(hostName);
		} else {
			logger.addLog(logTag, "ParseRecvData--> setHostName: empty!" + hostName, PFULog.LOG_LEVEL_DEBUG);
			hostInfo1.setHostName("");
		}

		// Only host type 0x30 carries a product name. It is lowercased but not trimmed, so it
		// keeps the trailing-space padding that receiveLoop's 16-character name comparisons
		// include. Every other host type gets the product name PC.
		if (hostInfo1.getHostType() == 0x00000030) {
			byte[] prod_name = new byte[0x10];
			byteBuf.get(prod_name);
			hostInfo1.setProductName(new String(prod_name).toLowerCase());
		} else {
			hostInfo1.setProductName("PC");
		}
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		return hostInfo1;
	}

	/**
	 * Accepts a reply only when the key code is known, the notify code is 0x8001 and the result
	 * word is zero. For interface versions 0x100 to 0x1ff, it also rejects the reply when bit 0x40
	 * or bit 0x20 of the flags byte is set, which leaves pendingKeepAlive clear.
	 */
	private static synchronized boolean isKeepAliveResponse(byte[] buffer) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		ByteBuffer byteBuf = ByteBuffer.wrap(buffer);
		byteBuf.order(ByteOrder.BIG_ENDIAN);
		int keyCode = byteBuf.getInt();

		if (KEY_CODE_WIFI_SCANNER != keyCode
				&& KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600 != keyCode
				&& KEY_CODE != keyCode
				&& KEY_CODE_WIFI_SCANNERSS != keyCode
				&& KEY_CODE_WIFI_SCANNERSE != keyCode) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}
		// notifyCode
		int nCode = byteBuf.getShort();
		if (nCode != -32767) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}
		int ret = byteBuf.getShort();
		if (ret != 0) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}
		// interfaceVersion
		int version = byteBuf.getShort();

		if (version >= 0x100 && version <= 0x1ff) {
			// skip the header fields up to the flags byte
			byteBuf.getShort();
			byteBuf.getInt();
			byteBuf.getInt();
			byteBuf.getInt();
			byteBuf.getInt();

			// The position is now 10 + 2 + 16 = 28; eight more bytes bring it to 36, where search
			// replies keep the action-mode byte.
			byte[] buff = new byte[8];
			byteBuf.get(buff);
			buff = new byte[1]; // allInFlags
			byteBuf.get(buff);
			if (((buff[0]) & 0x40) > 0) {
				return false;
			}
			if (((buff[0]) & 0x20) > 0) {
				return false;
			}
		}
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		return true;
	}

	/**
	 * Body of the receive thread: it opens the shared socket on receivePort, then reads replies
	 * while receiving stays set, sending search replies to the host registry and keep-alive
	 * replies to the pendingKeepAlive flag. The 500 ms timeout makes the loop check receiving at
	 * least twice a second.
	 */
	private void receiveLoop(int receivePort) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		byte[] buffer = new byte[124]; // 0x7c bytes
		DatagramPacket packet;

		try {
			try {
				// sendPacket sends through this same socket, so requests must go out only after
				// the socket exists (startDeviceFinding waits for it). That way replies arrive on
				// receivePort.
				socket = new DatagramSocket(receivePort);
			} catch (SocketException e) {
				logger.addLog(logTag, "Device Finding(Receiving) Socket Creation Failed!", PFULog.LOG_LEVEL_INFO);
				logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
				logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
				throw e;
			}

			try {
				socket.setReuseAddress(true);
				socket.setSoTimeout(500);
			} catch (SocketException e) {
				logger.addLog(logTag, "Device Finding(Receiving) DatagramSocket Option Setting Failed!", PFULog.LOG_LEVEL_INFO);
				logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
				logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
				throw e;
			}

			while (receiving) {
				// The buffer is reused and the parsers read fixed offsets, so it is zeroed on each
				// pass to keep a shorter reply from picking up bytes of the previous one.
				for (int temp = 0; temp < 124; temp++) {
					buffer[temp] = 0;
				}
				packet = new DatagramPacket(buffer, buffer.length);

				try {
					socket.receive(packet);
				} catch (SocketTimeoutException ste) {
					continue;
				} catch (IOException e) {
					logger.addLog(logTag, "Device Finder Socket receive data fail", PFULog.LOG_LEVEL_INFO);
					logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
					e.printStackTrace();
					continue;
				}

				int size = packet.getLength();

				// Fewer than eight bytes cannot hold the key, notify and result words that the
				// parsers read first.
				if (size < 8) {
					logger.addLog(logTag, "Pasrse receive response UDP packet Length Error.", PFULog.LOG_LEVEL_DEBUG);
					continue;
				}

				int packetType = getPacketType(buffer);

				switch (packetType) {
				case 1:
					// Search replies must be exactly 124 bytes; any other length is dumped to the
					// log as hex and dropped.
					if (size != 124) {
						logger.addLog(logTag, "Lost Datagrams which size is not correct,error packet size=" + size, PFULog.LOG_LEVEL_DEBUG);
						String desc1 = "";
						 // to hex
						for (int i = 0; i < 124; i++) 
							desc1 += String.format("0x%02X ", buffer[i]);
						try 
						{
							logger.addLog(logTag, "error UDP packet:" + desc1, PFULog.LOG_LEVEL_DEBUG);
						} 
						catch (Exception e) 
						{
						}
						continue;
					}
					logger.addLog(logTag, "Pasrse receive response search UDP packet after broadcast : Begin", PFULog.LOG_LEVEL_DEBUG);
					HostInfo hostInfo = parseSearchResponse(buffer);
					if (hostInfo == null) {
						logger.addLog(logTag," Incrrect device finding UDP packet received!",	PFULog.LOG_LEVEL_DEBUG);
						logger.addLog(logTag, "Pasrse receive response search UDP packet after broadcast : Over", PFULog.LOG_LEVEL_DEBUG);
						continue;
					}
					if (hostInfo.getProductName() == null) {
						continue;
					}

					// 4096 and PFUSCANSNAP_ALL accept the six listed 16-character product names,
					// and PFUSCANSNAP_ALL also drops replies carrying KEY_CODE_WIFI_SCANNERSE. 512
					// accepts only the first name, and any other value is treated as a bit mask.
					if (searchType == 4096) {
						if ((hostInfo.getProductName().compareToIgnoreCase(
								"ScanSnap iX500  ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnap iX100  ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnapiX500EE ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1300 ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1500 ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1600 ") != 0))
							continue;
					} else if (searchType == 512) {
						if (hostInfo.getProductName().compareToIgnoreCase(
								"ScanSnap iX500  ") != 0)
							continue;
					} else if (searchType == PFUDeviceManager.PFUSCANSNAP_ALL) {
						if (hostInfo.getKeyCode() == KEY_CODE_WIFI_SCANNERSE)
							continue;
						if ((hostInfo
								.getProductName()
								.compareToIgnoreCase(
										"ScanSnap iX500  ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnap iX100  ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnapiX500EE ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1300 ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1500 ") != 0)
								&& (hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1600 ") != 0))
							continue;
					} else {
						if (hostInfo.getKeyCode() == KEY_CODE_WIFI_SCANNERSE)
							continue;
						// Each clause is false only when the name matches and its bit is set, so a
						// reply is kept when at least one such pair holds. Bits 0x40 and 0x100000
						// both select the first name. Example: searchType 0x48 keeps replies
						// naming the first or second listed product and skips all others.
						if (((hostInfo
								.getProductName()
								.compareToIgnoreCase(
										"ScanSnap iX500  ") != 0) || ((searchType & 0x40) == 0))
								&& ((hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnap iX100  ") != 0) || ((searchType & 0x8) == 0))
								&& ((hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnapiX500EE ") != 0) || ((searchType & 0x10000) == 0))
								&& ((hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"ScanSnap iX500  ") != 0) || ((searchType & 0x100000) == 0))
								&& ((hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1500 ") != 0) || ((searchType & 0x100) == 0))
								&& ((hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1600 ") != 0) || ((searchType & 0x400) == 0))
								&& ((hostInfo
										.getProductName()
										.compareToIgnoreCase(
												"scansnap ix1300 ") != 0) || ((searchType & 0x400000) == 0)))
							continue;
					}

					// A host that isScanSnapSame matches in the registry is skipped before the
					// list-change broadcast, so repeated replies across the three search rounds do
					// not announce it again.
					boolean unmatched = true;
					Iterator<Map.Entry<String, HostInfo>> itHost = hostRegistry.hosts
							.entrySet().iterator();
					while (itHost.hasNext()) {
						if (hostInfo.isScanSnapSame(itHost.next().getValue())) {
							unmatched = false;
							break;
						}
					}

					if (unmatched == false)
						continue;
					else {
						String desc = "";
						for (int i = 0; i < 124; i++) {							 // to hex String
							desc += String.format("0x%02X ", buffer[i]);
						}
						try {
							logger.addLog(logTag, "Broadcast-Response UDP search packet:" + desc, PFULog.LOG_LEVEL_DEBUG);
						} catch (Exception e) {
						}
						// A host with interface version 0x100 to 0x1ff and action-mode bit 0x20
						// set is logged but not registered; the list-change broadcast below is
						// still sent for it.
						if (hostInfo.getIFVersion() >= 0x100
								&& hostInfo.getIFVersion() <= 0x1ff
								&& (hostInfo.getActionMode() & 0x20) > 0) {
							// updating
						} else
							hostRegistry.addHost(hostInfo);
					}
					Intent intent = new Intent(
							PFUNotification.ACTION_PFU_LIST_OF_DEVICES_DID_CHANGE);
					LocalBroadcastManager.getInstance(m_appContext)
							.sendBroadcast(intent);
					logger.addLog(logTag, "Pasrse receive response search UDP packet after broadcast : Over", PFULog.LOG_LEVEL_DEBUG);
					break;
				case 2:
					logger.addLog(logTag, "Pasrse receive response keep alive UDP packet after broadcast : Begin", PFULog.LOG_LEVEL_DEBUG);

					// Only a valid keep-alive reply re-arms the flag; the hex dump below is logged
					// either way.
					if (isKeepAliveResponse(buffer)) {
						pendingKeepAlive = true;
					}
					String desc = "";
					for (int i = 0; i < 124; i++) {
						// to hex String
						desc += String.format("0x%02X ", buffer[i]);
					}
					try 
					{
						logger.addLog(logTag, "Broadcast-Response keep alive UDP packet:" + desc, PFULog.LOG_LEVEL_DEBUG);
					} 
					catch (Exception e) 
					{
					}
					logger.addLog(
									logTag,	"Pasrse receive response keep alive UDP packet after broadcast : Over",
								PFULog.LOG_LEVEL_DEBUG);
					break;
				default:
					logger.addLog(logTag, "Pasrse receive response UDP packet type Error.", PFULog.LOG_LEVEL_DEBUG);
					break;
				}
			}
		} catch (SocketException e) {
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "error occured while ReceiveDataUDP ", PFULog.LOG_LEVEL_INFO);
			e.printStackTrace();
		} finally {
			// Clearing receiving here, also when the socket could not be created, lets
			// startReceiving start a fresh thread later.
			if (socket != null) {
				socket.close();
			}
			receiving = false;
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		}
	}

	/**
	 * Sends one 32-byte request through the shared receive socket, so its source port is the port
	 * receiveLoop bound. localPort only goes into the payload, and the keepAlive parameter, not
	 * the field of the same name, picks the request type. It returns false when Wi‑Fi information
	 * is unavailable; every failure after that check, including name resolution and send errors,
	 * ends in the Throwable catch and also returns false.
	 */
	private boolean sendPacket(String address, int remotePort, int localPort,
			int keyCode, boolean keepAlive) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		DatagramPacket packet;

		WifiNetwork wifiNetwork = WifiNetwork.get(m_appContext);

		if (wifiNetwork == null) {
			logger.addLog(logTag, "No Local Host Info to send!", PFULog.LOG_LEVEL_INFO);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}
		int myHostAddr = wifiNetwork.getIp();
		byte[] macAddr = wifiNetwork.getMac();

		try {
			byte[] bytesToSend = buildSearchPacket(keyCode, myHostAddr, macAddr,
					localPort, keepAlive);
			InetAddress inetAddress = null;
			try {
				inetAddress = InetAddress.getByName(address);
			} catch (UnknownHostException e) {
				logger.addLog(logTag, " Device Finding Target Host Unknown!", PFULog.LOG_LEVEL_INFO);
				logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
				logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
				throw e;
			}
			packet = new DatagramPacket(bytesToSend, bytesToSend.length, inetAddress, remotePort);
			// the socket is not bound to the WiFi network on Xiaomi devices
			if(!((Build.BRAND.equalsIgnoreCase("xiaomi"))))
			{
				bindSocketToWifiNetwork(false);
			}

			try {
				socket.send(packet);
			} catch (IOException e) {
				logger.addLog(logTag, " Device Finding Packet Sending Failed!", PFULog.LOG_LEVEL_INFO);
				logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
				logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
				throw e;
			}
		} catch (Throwable e) 
		{
			e.printStackTrace();
			logger.addLog(logTag, "SocketException occured", PFULog.LOG_LEVEL_INFO);
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}

		return true;
	}

	/**
	 * Lays out the request big-endian: key code at 0, request type at 4, local IPv4 at 8, MAC at
	 * 12, flags byte at 18, action-mode byte at 19, reply port at 20, version word at 24, zero
	 * fill from 26 to 31. The sizes add up to 26 plus the MAC length, so getMac must give six
	 * bytes: more overflow the buffer, which makes sendPacket return false, and fewer shift the
	 * later fields.
	 */
	private byte[] buildSearchPacket(int keyCode, int myHostAddr,
			byte[] macAddr, int localPort, boolean keepAlive) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		ByteBuffer byteBuf = ByteBuffer.allocate(0x20);
		byteBuf.order(ByteOrder.BIG_ENDIAN);

		byteBuf.putInt(keyCode);

		if (keepAlive) {
			// Keep Alive Request
			byteBuf.putInt(1);
		} else {
			// Discover Request
			byteBuf.putInt(0);
		}
		byteBuf.putInt(myHostAddr);
		byteBuf.put(macAddr);
		byte allInFlags = 0;
		byteBuf.put(allInFlags);
		byte actionMode = 0;
		byteBuf.put(actionMode);
		byteBuf.putInt(localPort);
		if (keyCode == KEY_CODE_WIFI_SCANNER)
			byteBuf.putShort((short) 0x010);
		else
			byteBuf.putShort((short) 0x100);
		byteBuf.putShort((short) 0);
		byteBuf.putInt(0);
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		return byteBuf.array();
	}

	/**
	 * Probes for a free UDP port from receivePort on by binding and at once closing a socket,
	 * stores the first free port in the field and returns true. It returns false without probing
	 * when the start port equals serverPort or 52217. Past 65535 the search wraps to 49152, and it
	 * gives up after 16384 failed binds. Example: 55274 busy and 55275 free gives receivePort
	 * 55275. While receiving is set, the given port is stored unprobed.
	 */
	private boolean findAvailablePort(int receivePort, int serverPort) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);

		if ((receivePort == serverPort) || (receivePort == 52217)) {
			logger.addLog(logTag, "Method End (m_nReceivePort == m_nServerPort) || (m_nServerPort == 52217)", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}

		int count = 0;

		while (!receiving) {
			DatagramSocket socket = null;
			try {
				socket = new DatagramSocket(receivePort);
				break;
			} catch (SocketException e) {
				++count;

				// wrap around into the dynamic port range
				if (++receivePort > 0xFFFF) {
					receivePort = 0xC000;
				}
				if (count > 0x3FFF) {
					e.printStackTrace();
					logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
					logger.addLog(logTag, "Method End (DatagramSocket SocketException)", PFULog.LOG_LEVEL_DEBUG);
					return false;
				}
			}
			finally
			{
				if (null != socket) {
					try {
						socket.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		this.receivePort = receivePort;
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		return true;
	}

	public synchronized void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public synchronized void setSearchForType(int type) {
		searchType = type;
	}

	public synchronized void clearHostList() {
		hostRegistry.clear();
	}

	/**
	 * While receiving, returns the port in use. Otherwise it first re-probes from the current
	 * value, which can move it, and a failed probe leaves the value unchanged.
	 */
	public int getReceivePort() {
		if (!receiving) {
			findAvailablePort(receivePort, serverPort);
		}
		return receivePort;
	}

	void setReceivePort(int receivePort) {
		this.receivePort = receivePort;
	}

	/**
	 * Stops and joins any earlier keep-alive thread, then starts a new one for info. It returns
	 * false only when the thread cannot be created or started, and in that case it clears
	 * keepAlive.
	 */
	protected boolean startKeepAlive(final HostInfo info) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		stopKeepAlive();
		keepAlive = true;

		pendingKeepAlive = true;

		try {
			ThreadGroup group = null;
			keepAliveThread = new Thread(group, new Runnable() {
				@Override
				public void run() {
					keepAliveLoop(info);
				}
			}, "doKeepAliveProcess");

			keepAliveThread.start();
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return true;
		} catch (Throwable e) {
			keepAlive = false;
			e.printStackTrace();
			logger.addLog(logTag, "Check Keep Alive Throwable.e", PFULog.LOG_LEVEL_INFO);
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return false;
		}
	}

	/**
	 * Clears the run flag and joins the thread. Because sendKeepAlive sleeps in slices of at most
	 * 200 ms, the join does not wait out the full 26 s burst. The thread reference is dropped even
	 * when the join is interrupted.
	 */
	protected void stopKeepAlive() {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		keepAlive = false;
		if (null == keepAliveThread) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return;
		}
		try {
			keepAliveThread.join();
			keepAliveThread = null;
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);

		} catch (InterruptedException e) {

			Log.e(logTag, " Device Finder (ReceivingUDP) Faile to join the thread!", e);
			e.printStackTrace();
			logger.addLog(logTag, "Stop Server Receiving UDP Throwable.e", PFULog.LOG_LEVEL_INFO);
			keepAliveThread = null;
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return;
		}
	}
	/**
	 * Acts only on API 23 or later, when called with false and the shared socket exists but
	 * reports itself unbound. It uses reflection to look through all networks, logs each network's
	 * NetworkInfo and binds the socket to the first one of type TYPE_WIFI. If no Wi‑Fi network is
	 * found the socket stays as it is, and reflection or binding errors are logged and ignored.
	 */
	protected synchronized void bindSocketToWifiNetwork(boolean bBindSocket) { 
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!bBindSocket) && (null != socket) && (!socket.isBound())) { 
			ConnectivityManager connectivityManager = (ConnectivityManager) m_appContext.getSystemService(Context.CONNECTIVITY_SERVICE); 
			if (null == connectivityManager) {
				return;
			} 
			 
			try { 
				 Class netClass =
				 Class.forName("android.net.Network");
				 Method getAllNetworksMethod = ConnectivityManager.class.getDeclaredMethod("getAllNetworks");
				 Method getNetworkInfoMethod = ConnectivityManager.class.getDeclaredMethod("getNetworkInfo", netClass);
				 Method bindSocketMethod = netClass.getDeclaredMethod("bindSocket", DatagramSocket.class);
				 Object[] allNetworks = (Object[]) getAllNetworksMethod.invoke(connectivityManager);
				logger.addLog(logTag, "AllNetworks count:"+allNetworks.length, PFULog.LOG_LEVEL_INFO); 
				
				 for (int i = 0; i < allNetworks.length; i++) { 
					 logger.addLog(logTag, "Network toString:"+(allNetworks[i].toString()), PFULog.LOG_LEVEL_INFO);
					 NetworkInfo networkInfo = (NetworkInfo) getNetworkInfoMethod.invoke(connectivityManager, allNetworks[i]); 
					 String networkinfomsg = "networkInfo info: getDetailedState():"+networkInfo.getDetailedState()+
							 				"|| getExtraInfo():"+networkInfo.getExtraInfo()+
							 				"|| getReason():"+networkInfo.getReason()+
							 				"|| getState():"+networkInfo.getState()+
							 				"|| getSubtype():"+networkInfo.getSubtype()+
							 				"|| getSubtypeName():"+networkInfo.getSubtypeName()+
							 				"|| getType():"+networkInfo.getType()+
							 				"|| getTypeName():"+networkInfo.getTypeName()+
							 				"|| isAvailable():"+networkInfo.isAvailable()+
							 				"|| isConnected(():"+networkInfo.isConnected()+
							 				"|| isConnectedOrConnecting():"+networkInfo.isConnectedOrConnecting()+
							 				"|| isFailover():"+networkInfo.isFailover()+
							 				"|| isRoaming():"+networkInfo.isRoaming()+
							 				"|| toString():"+networkInfo.toString();
					 logger.addLog(logTag, networkinfomsg, PFULog.LOG_LEVEL_INFO);
					 
					 if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) { 
						bindSocketMethod.invoke(allNetworks[i], socket);
						logger.addLog(logTag, "bindSocket:"+socket, PFULog.LOG_LEVEL_INFO);
						return;
					 } 				
				 } 			

			} catch (Exception e) { 
				e.printStackTrace(); 
				logger.addLog(logTag, "Device SendData DatagramSocket is bind to network Failed!", PFULog.LOG_LEVEL_INFO);
				logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);			 
			} 
		}
	}
	
	/**
	 * Sets receiving before starting the thread, under the instance lock, so a call made while a
	 * receive thread runs returns true without starting another. receiveLoop clears the flag when
	 * it ends, and this method clears it if the thread cannot start; errors thrown by receiveLoop
	 * are logged on the thread.
	 */
	protected synchronized boolean startReceiving(final int port) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);
		if (receiving) {
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return true;
		}
		receiving = true;
		try {
			ThreadGroup group = null;
			receiveThread = new Thread(group, new Runnable() {
				@Override
				public void run() {
					try {
						receiveLoop(port);
					} catch (Throwable t) {
						logger.addLog(logTag,
								"Unknown error in the server receiving UDP thread.",
								PFULog.LOG_LEVEL_INFO);
						logger.printExceptionLog(t, PFULog.LOG_LEVEL_DEBUG);
						t.printStackTrace();
					}
				}
			}, "ReceiveDataUDP");

			receiveThread.start();
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);

			return true;
		} catch (Throwable e)
		{
			logger.addLog(logTag, "Failed to start server receiving UDP thread.", PFULog.LOG_LEVEL_INFO);
			e.printStackTrace();
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			receiving = false;
			return false;
		}
	}

	/**
	 * Sends one round of search requests. A failure sets the result to false but later sends are
	 * still tried, except that a failed keyCode send skips the KEY_CODE_WIFI_SCANNERSE send paired
	 * with it. Example: deviceType 4150, searchType 512, broadcast true and no address gives six
	 * packets, two each with KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600, KEY_CODE_WIFI_SCANNER and
	 * KEY_CODE_WIFI_SCANNERSE, split between the subnet and direct broadcast addresses.
	 */
	protected boolean sendSearchRequests(int remotePort, int localPort,
			boolean broadcast, String address) {

		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);

		boolean retVal = true;

		if (broadcast) {
			// send to broadcast address
			int keyCode = KEY_CODE;
			//use local android device boradcast address first
			if (deviceType == 4150) {
				retVal = sendPacket(getBroadcastAddress(), remotePort, localPort,
						KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600,
						false);

				//use broadcast address to search
				if(!sendPacket(getDirectBroadcastAddress(), remotePort, localPort, KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600, false))
				{
					retVal = false;
				}
				keyCode = KEY_CODE_WIFI_SCANNER;

			} else if (deviceType == 4192) {
				keyCode = KEY_CODE_WIFI_SCANNERSS;
			}

			if (sendPacket(getBroadcastAddress(), remotePort, localPort, keyCode,
					false)) {

				if (deviceType == 4150
						&& (searchType == 512 || searchType == 4096)) {
					if (!sendPacket(getBroadcastAddress(), remotePort,
							localPort, KEY_CODE_WIFI_SCANNERSE, false)) {
						retVal = false;
					}
				}
			} else {
				retVal = false;
			}

			//send to direct broadcast address
			if (!sendPacket(getDirectBroadcastAddress(), remotePort, localPort, keyCode,
					false)
					|| (deviceType == 4150
							&& (searchType == 512 || searchType == 4096)
							&& !sendPacket(getDirectBroadcastAddress(), remotePort, localPort,
									KEY_CODE_WIFI_SCANNERSE,
									false))) {
				retVal = false;
			}
		}
		// send to address
		if (address != null && address.compareTo("") != 0) {
			int keyCode = KEY_CODE;
			if (deviceType == 4150) {
				if (!sendPacket(address, remotePort, localPort,
						KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600,
						false)) {
					retVal = false;
				}

				keyCode = KEY_CODE_WIFI_SCANNER;
			} else if (deviceType == 4192) {
				keyCode = KEY_CODE_WIFI_SCANNERSS;
			}

			if (!sendPacket(address, remotePort, localPort, keyCode, false)
					|| (deviceType == 4150
							&& (searchType == 512 || searchType == 4096) && !sendPacket(
								address, remotePort, localPort,
								KEY_CODE_WIFI_SCANNERSE, false))) {
				retVal = false;
			}
		}
		logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
		return retVal;
	}

	/**
	 * Returns once the finding thread has started; the work happens on that thread, and finding
	 * stays true until it ends.
	 */
	public boolean startDeviceFinding(final boolean broadcast,
			final String address) {
		logger.addLog(logTag, "Method : Begin", PFULog.LOG_LEVEL_DEBUG);

		finding = true;
		try {
			ThreadGroup group = null;
			findingThread = new Thread(group, new Runnable() {
				@Override
				public void run() {
					logger.addLog(logTag, "Thread Start", PFULog.LOG_LEVEL_DEBUG);
					int remotePort;
					// Hosts from earlier searches are forgotten, so the list holds only hosts that
					// answer this search.
					clearHostList();
					WifiNetwork wifiNetwork = WifiNetwork.get(m_appContext);
					if (wifiNetwork == null) {
						logger.addLog(logTag, "Thread End (WIFI shutdown during startDeviceFinding call.)", PFULog.LOG_LEVEL_DEBUG);
						finding = false;
						return;
					}
					// When a receive thread already runs, findAvailablePort keeps the current port
					// and startReceiving returns at once, so the existing socket is reused.
					if (findAvailablePort(receivePort, serverPort)) {
						if (!startReceiving(receivePort)) {
							logger.addLog(logTag, "Thread End (Start Server Receiving UDP Fail)", PFULog.LOG_LEVEL_DEBUG);
						}
					}
					// wait (up to 1 s) for receiveLoop to open the socket the requests go through
					for (int i = 0; i < 100 && receiving && (socket == null || socket.isClosed()); i++) {
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
					// Up to three rounds are sent, 500 ms apart; the first round in which any send
					// fails stops further rounds.
					remotePort = serverPort;
					for (int i = 0; i < 3; i++) {
						if (!sendSearchRequests(remotePort, receivePort,
								broadcast, address)) {
							logger.addLog(logTag, "Thread End (find device fail)", PFULog.LOG_LEVEL_DEBUG);
							break;
						}
						try {
							Thread.sleep(500);
						} catch (Exception e) {
						}
					}
					finding = false;
				}
			}, "DeviceFinding");

			findingThread.start();

			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			return true;
		} catch (Throwable e)
		{
			logger.addLog(logTag, "Failed to start server receiving UDP thread.", PFULog.LOG_LEVEL_INFO);
			e.printStackTrace();
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_DEBUG);
			logger.addLog(logTag, "Method : End", PFULog.LOG_LEVEL_DEBUG);
			finding = false;
			return false;
		}
	}

	/**
	 * Returns null rather than an empty list when no host is registered.
	 */
	public List<PFUDevice> getSSDeviceList() {
		return hostRegistry.getDeviceList();
	}

	/**
	 * The direct broadcast address the search also goes to: 255.255.255.255 unless the system
	 * property com.belnonex.pfu.mobile.device.broadcast names another (tests name 127.0.0.1).
	 */
	static String getDirectBroadcastAddress() {
		return System.getProperty("com.belnonex.pfu.mobile.device.broadcast", "255.255.255.255");
	}

	/**
	 * Builds a /24 broadcast address from the top three bytes of the IPv4 value, most significant
	 * first, followed by 255. Example: 0xC0A8010A gives 192.168.1.255. It returns an empty string
	 * when Wi‑Fi information is unavailable.
	 */
	public String getBroadcastAddress() {
		WifiNetwork wifiNetwork = WifiNetwork.get(m_appContext);
		if (wifiNetwork == null) {
			return "";
		}
		int myHostAddr = wifiNetwork.getIp();
		String brodcastAddress = String.format("%d.%d.%d.%d", (myHostAddr >> 24) & 0xff,
				(myHostAddr >> 16) & 0xff, (myHostAddr >> 8) & 0xff, 0xff);

		logger.addLog(logTag, "Broad cast address IP ： "+brodcastAddress, PFULog.LOG_LEVEL_DEBUG);
		return brodcastAddress;
	}

	/**
	 * Map of discovered hosts keyed by the formatted MAC string. The receive thread writes it and
	 * getSSDeviceList reads it, and a later HostInfo with the same MAC replaces the earlier one.
	 */
	private class HostRegistry {

		private ConcurrentHashMap<String, HostInfo> hosts = new ConcurrentHashMap<String, HostInfo>();

		protected HostRegistry() {
		}

		protected synchronized void addHost(HostInfo hostInfo) {

			hosts.put(hostInfo.getMacAddress(), hostInfo);

		}

		protected synchronized void clear() {
			hosts.clear();
		}

		/**
		 * Builds a new list on each call. A host that matches the connected device's HostInfo is
		 * returned as that same connected device object, other hosts of type 0x30 as a new
		 * PFUSSDevice wrapping a copy, and hosts of any other type are left out.
		 */
		protected synchronized List<PFUDevice> getDeviceList() {
			if (hosts.isEmpty()) {
				return null;
			}
			List<PFUDevice> devices = new ArrayList<PFUDevice>();

			HostInfo hostInfo;
			HostInfo connectedHostInfo = null;

			PFUDevice connectedDevice = PFUSSDeviceManager
					.getInstance().getConnectedDevice();
			if (connectedDevice != null) {
				connectedHostInfo = ((PFUSSDevice) connectedDevice)
						.getHostInfo();
			}

			Iterator<Map.Entry<String, HostInfo>> itHost = hosts.entrySet()
					.iterator();
			while (itHost.hasNext()) {
				Map.Entry<String, HostInfo> itemHost = itHost.next();
				hostInfo = itemHost.getValue();

				if (hostInfo != null && hostInfo.isScanSnapSame(connectedHostInfo)) {
					devices.add(connectedDevice);
				} else if (hostInfo != null
						&& hostInfo.getHostType() == 0x00000030) {
					devices.add(new PFUSSDevice(hostInfo.getCopy()));
				}
			}
			return devices;
		}
	}

	/**
	 * Used for Wi‑Fi lookups, network binding and the list-change broadcast, so it needs to be
	 * assigned before any search or keep-alive starts.
	 */
	public Context m_appContext = null;
	/**
	 * Set true by startDeviceFinding and false when its thread finishes, stops because Wi‑Fi
	 * information is missing, or cannot be started.
	 */
	boolean finding = false;

}
