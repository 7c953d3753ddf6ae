package com.belnonex.pfu.mobile.device;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Client side of a scanner's session, over TCP to the port of the scanner's search response.
 * Every message is a string as DataOutputStream.writeUTF writes it, some followed by one more.
 * To the scanner: "PASS" password (first, when the scanner needs one), "INFO", "SCAN" settings,
 * "CONTINUE" settings, "CANCEL", "STOP", "BYE". From the scanner: "OK" or "NG" to PASS, "INFO"
 * text, "PAGE" then an int length and the page's bytes, "MULTIFEED" (stopped on a multifeed),
 * "END" (feeder empty), "CANCELED". One thread per connection reads the scanner, so a scan runs
 * off the caller's thread; it takes no lock of the device's callers while it waits.
 */
class ScanSession {
	private static PFULog logger = PFULog.getInstance();

	/** Set by DeviceFinder when the scanner stops answering keep-alive. */
	static volatile boolean keepAliveLost = false;

	/** The scan goes on after the feeder ran empty (models that wait for more paper). */
	volatile boolean resumed = false;
	/** A running scan can be canceled; false once a cancel was sent. */
	volatile boolean cancelable = false;

	private volatile PFUSSDevice device = null;
	private volatile boolean open = false;
	private volatile boolean scanRunning = false;
	private Socket socket = null;
	private DataOutputStream out = null;
	private final Object writeLock = new Object();

	private volatile String savePath = null;
	private volatile String baseName = "";
	private volatile String extension = ".pdf";
	private volatile int pageCount = 0;
	private volatile File lastPage = null;

	void setDevice(PFUSSDevice device) {
		this.device = device;
	}

	HostInfo getConnectedScanner() {
		return device == null ? null : device.getHostInfo();
	}

	/** Starts connecting; false while a connection is open or being opened. */
	synchronized boolean connect() {
		if (open || device == null)
			return false;
		open = true;
		keepAliveLost = false;
		final PFUSSDevice dev = device;
		dev.updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_ATTEMPTING_CONNECTION);
		new Thread(new Runnable() {
			@Override
			public void run() {
				runConnection(dev);
			}
		}, "ScanSession").start();
		return true;
	}

	private void runConnection(PFUSSDevice dev) {
		HostInfo host = dev.getHostInfo();
		DataInputStream in;
		try {
			Socket s = new Socket();
			synchronized (writeLock) {
				socket = s;
			}
			s.connect(new InetSocketAddress(host.getIPAddress(), host.getPort1()), 5000);
			in = new DataInputStream(s.getInputStream());
			synchronized (writeLock) {
				out = new DataOutputStream(s.getOutputStream());
			}
			if (host.isNeedPassword()) {
				send("PASS", dev.getPassword() == null ? "" : dev.getPassword());
				if (!"OK".equals(in.readUTF()))
					throw new IOException("password refused");
			}
		} catch (IOException e) {
			logger.addLog("", "Connect failed : " + e.getMessage(), PFULog.LOG_LEVEL_ERROR);
			closeSocket();
			open = false;
			dev.updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED);
			Intent intent = new Intent(PFUNotification.ACTION_PFU_DEVICE_FAIL_TO_CONNECT);
			intent.putExtra(PFUNotification.EXTRA_DATA_PFU_DEVICE_FAIL_TO_CONNECT, dev);
			broadcast(intent);
			return;
		}
		PFUSSDeviceManager manager = PFUSSDeviceManager.getInstance();
		manager.m_connectedDevice = dev;
		dev.updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_CONNECTED);
		broadcast(new Intent(PFUNotification.ACTION_PFU_DEVICE_DID_CONNECT));
		broadcast(new Intent(PFUNotification.ACTION_PFU_CONNECTED_DEVICE_DID_CHANGE));
		manager.m_finder.startKeepAlive(host);
		try {
			while (true) {
				String message = in.readUTF();
				if ("PAGE".equals(message)) {
					byte[] page = new byte[in.readInt()];
					in.readFully(page);
					savePage(page);
				} else if ("MULTIFEED".equals(message)) {
					dev.updateScanStatus(40962);
				} else if ("END".equals(message)) {
					if (waitsForPaper(dev)) {
						dev.updateScanStatus(40964);
					} else {
						scanFinished(dev);
					}
				} else if ("CANCELED".equals(message)) {
					scanFinished(dev);
				} else if ("INFO".equals(message)) {
					logger.addLog("", "Scanner info : " + in.readUTF(), PFULog.LOG_LEVEL_INFO);
				}
			}
		} catch (IOException e) {
			// the scanner closed the session, or disconnect / endSession closed the socket
		}
		closeSocket();
		manager.m_finder.stopKeepAlive();
		scanRunning = false;
		cancelable = false;
		if (manager.m_connectedDevice == dev)
			manager.m_connectedDevice = null;
		open = false;
		dev.updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTED);
		broadcast(new Intent(PFUNotification.ACTION_PFU_DEVICE_DID_DISCONNECT));
		broadcast(new Intent(PFUNotification.ACTION_PFU_CONNECTED_DEVICE_DID_CHANGE));
	}

	/** Under the device's lock, so that cancelScan sees either the running scan or the finished one. */
	private void scanFinished(PFUSSDevice dev) {
		synchronized (dev) {
			scanRunning = false;
			cancelable = false;
			dev.updateScanStatus(40963);
		}
	}

	/** The models that wait for more paper when the feeder runs empty, and resume the same scan. */
	private static boolean waitsForPaper(PFUSSDevice dev) {
		String id = dev.getProductID();
		return id != null && (id.contains("ix1500") || id.contains("ix1600") || id.contains("ix1300"));
	}

	private void savePage(byte[] page) {
		File file;
		do {
			pageCount++;
			file = new File(savePath, String.format(Locale.US, "%s_%03d%s", baseName, pageCount, extension));
		} while (file.exists());
		try (FileOutputStream stream = new FileOutputStream(file)) {
			stream.write(page);
			lastPage = file;
		} catch (IOException e) {
			logger.addLog("", "Page not saved : " + file, PFULog.LOG_LEVEL_ERROR);
			logger.printExceptionLog(e, PFULog.LOG_LEVEL_ERROR);
		}
	}

	private boolean send(String... messages) {
		synchronized (writeLock) {
			if (out == null)
				return false;
			try {
				for (String message : messages)
					out.writeUTF(message);
				out.flush();
				return true;
			} catch (IOException e) {
				logger.addLog("", "Send failed : " + e.getMessage(), PFULog.LOG_LEVEL_ERROR);
				return false;
			}
		}
	}

	private void closeSocket() {
		synchronized (writeLock) {
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
			}
			socket = null;
			out = null;
		}
	}

	private void broadcast(Intent intent) {
		LocalBroadcastManager.getInstance(PFUSSDeviceManager.getInstance().m_finder.m_appContext).sendBroadcast(intent);
	}

	/** Ends the connection; the reading thread then reports the device disconnected. */
	void disconnect() {
		if (!open)
			return;
		device.updateScanStatus(PFUDeviceConnectStatus.DEVICE_STATUS_DISCONNECTING);
		send("BYE");
		closeSocket();
	}

	/** The answer arrives as a log line at LOG_LEVEL_INFO. */
	void requestScannerInfo() {
		send("INFO");
	}

	boolean isScanRunning() {
		return scanRunning;
	}

	void setResume(boolean resume) {
		resumed = resume;
	}

	/** Further pages start a new batch: the last page can no longer be removed as a multifeed. */
	void prepareNextScan() {
		lastPage = null;
	}

	/**
	 * Sends the settings and saves the pages into savePath, named from the settings' file-name
	 * type (0: the scan's date and time, else the main name) and a counter, with the extension of
	 * the scan file type (0: .jpg, else .pdf).
	 */
	boolean startScan(ScanSnapSettings settings, String savePath) {
		if (!open)
			return false;
		this.savePath = savePath;
		baseName = settings.getFileNameType() == 0
				? new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
				: settings.getFileNameMain();
		extension = settings.getScanFileType() == 0 ? ".jpg" : ".pdf";
		pageCount = 0;
		lastPage = null;
		resumed = false;
		scanRunning = true;
		cancelable = true;
		device.updateScanStatus(40961);
		return send("SCAN", settings.toString());
	}

	/** Goes on with the scan stopped on a multifeed, or waiting for paper. */
	boolean continueScan(ScanSnapSettings settings, String savePath) {
		if (!open || !scanRunning)
			return false;
		this.savePath = savePath;
		cancelable = true;
		logger.addLog("", resumed ? "Resume scan" : "Continue scan", PFULog.LOG_LEVEL_INFO);
		device.updateScanStatus(40961);
		return send("CONTINUE", settings.toString());
	}

	/** Deletes the last saved page, the one the scanner stopped on. */
	int removeMultifeedPage() {
		File page = lastPage;
		if (page == null || !page.delete())
			return PFUDeviceError.PFUDEVICEERR_UNKNOWERR;
		lastPage = null;
		return PFUDeviceError.PFUDEVICEERR_NOERR;
	}

	/** The scanner answers CANCELED, and the status then turns to scan finished. */
	void cancel(boolean sendToScanner) {
		cancelable = false;
		if (sendToScanner)
			send("CANCEL");
	}

	void stopScan(boolean sendToScanner) {
		scanRunning = false;
		cancelable = false;
		if (sendToScanner)
			send("STOP");
	}

	/** Ends the scan session; after a keep-alive loss also the connection. */
	int endSession() {
		lastPage = null;
		resumed = false;
		if (keepAliveLost) {
			logger.addLog("", "Keep alive lost : session ended", PFULog.LOG_LEVEL_ERROR);
			closeSocket();
		}
		return PFUDeviceError.PFUDEVICEERR_NOERR;
	}
}
