/*
 * Runs the scanner device library under Robolectric against a ScannerStandIn that serves two
 * scanners on loopback, Alpha (ScanSnap iX500, connected without a password) and Beta (ScanSnap
 * iX1500, which needs one), with a temporary feeder folder whose files are the pages. setUp fakes
 * a Wi-Fi address, mounts external storage, takes the singleton manager and records every local
 * broadcast in received. The tests then search, connect, scan and poll with waitFor, which also
 * runs the main looper so that those broadcasts arrive. tearDown ends any session, disconnects and
 * waits for the finder, so the shared manager starts the next test idle.
 */
package com.belnonex.pfu.mobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.scanner.ScannerStandIn;

/** The library under Robolectric against the scanner stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	/**
	 * Action and extra of the status-change broadcast; the extra is an SSDeviceScanStatus, which
	 * statuses() reads.
	 */
	static final String STATUS = "com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.msg";
	static final String STATUS_DATA = "com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.data";

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Context context;
	PFUSSDeviceManager manager;
	ScannerStandIn standIn;
	File feeder, folder;
	/**
	 * Every broadcast in order of arrival; find clears it so that got() sees only what followed
	 * the latest search.
	 */
	final List<Intent> received = new CopyOnWriteArrayList<>();

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		// WifiNetwork.get returns null for a zero IP, so a real address and a six-part MAC are set
		// for the finder's requests.
		shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(wifi).setMacAddress("02:00:00:00:00:01");
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// Mounted storage is one condition for a usable save folder; errorCodes unmounts it to get
		// 40966.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		feeder = tmp.newFolder("feeder");
		folder = tmp.newFolder("scans");
		// The manager is a process-wide singleton, so a test that changes its type must restore
		// it.
		manager = (PFUSSDeviceManager) PFUDeviceManager.getDeviceManagerWithType(PFUSSDeviceManager.class, PFUDeviceManager.PFUSCANSNAP_ALL, context);
		manager.setLogLevel(PFUDeviceManager.LOG_LEVEL_ERROR);
		IntentFilter filter = new IntentFilter(STATUS);
		for (String action : new String[] {PFUNotification.ACTION_PFU_LIST_OF_DEVICES_DID_CHANGE, PFUNotification.ACTION_PFU_CONNECTED_DEVICE_DID_CHANGE,
				PFUNotification.ACTION_PFU_DEVICE_DID_CONNECT, PFUNotification.ACTION_PFU_DEVICE_FAIL_TO_CONNECT,
				PFUNotification.ACTION_PFU_DEVICE_DID_DISCONNECT, PFUNotification.ACTION_PFU_LOG_OUTPUT})
			filter.addAction(action);
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				received.add(intent);
			}
		}, filter);
		// Each description is comma-separated and begins with name, product and MAC. The product
		// decides whether a model waits for paper: Beta's iX1500 matches
		// ScanSession.waitsForPaper.
		standIn = ScannerStandIn.start(feeder.getPath(), "Alpha,ScanSnap iX500,00:80:17:0A:0B:01,-,0",
				"Beta,ScanSnap iX1500,00:80:17:0A:0B:02,secret,0");
	}

	@After
	public void tearDown() {
		// endScanSession comes first because disconnect inside a session returns 40964; the
		// finally closes the scanner even when a wait times out.
		try {
			PFUSSDevice device = (PFUSSDevice) manager.getConnectedDevice();
			if (device != null) {
				if (device.isBeginScanSession())
					device.endScanSession();
				device.disconnect();
				waitFor(() -> manager.getConnectedDevice() == null, 5000);
			}
			waitFor(() -> !manager.m_finder.finding, 5000);
		} finally {
			standIn.close();
		}
	}

	/**
	 * Polls condition every 20 ms and idles the main looper before each check, so queued local
	 * broadcasts are delivered first; fails once millis have passed. With millis 0 and a true
	 * condition it is a single looper idle.
	 */
	static void waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	boolean got(String action) {
		return received.stream().anyMatch(i -> action.equals(i.getAction()));
	}

	/**
	 * Idles the looper first so that pending status broadcasts are counted, then lists their codes
	 * in order of arrival.
	 */
	List<Integer> statuses() {
		shadowOf(Looper.getMainLooper()).idle();
		List<Integer> list = new ArrayList<>();
		for (Intent i : received)
			if (STATUS.equals(i.getAction()))
				list.add(((SSDeviceScanStatus) i.getSerializableExtra(STATUS_DATA)).getStatus());
		return list;
	}

	PFUSSDevice find(String name) {
		received.clear();
		// The manager ignores the timeout argument; the finder's own rounds decide how long the
		// search runs.
		assertEquals(0, manager.searchForDevices(3000).getErrorCode());
		// Needs all three: the finder done, the list-change broadcast seen and the named scanner
		// present.
		waitFor(() -> !manager.m_finder.finding && got(PFUNotification.ACTION_PFU_LIST_OF_DEVICES_DID_CHANGE) && device(name) != null, 5000);
		return device(name);
	}

	PFUSSDevice device(String name) {
		List<PFUDevice> list = manager.getDeviceList();
		// A null list is treated as empty.
		for (PFUDevice d : list == null ? new ArrayList<PFUDevice>() : list)
			if (name.equals(d.getDeviceName()))
				return (PFUSSDevice) d;
		return null;
	}

	/**
	 * connect returns 0 as soon as the session thread starts; 4099 comes only after the TCP
	 * connect and any password check succeed.
	 */
	PFUSSDevice connect(String name, String password) {
		PFUSSDevice device = find(name);
		device.setPassword(password);
		assertEquals(0, device.connect().getErrorCode());
		waitFor(() -> device.getScanStatus().getStatus() == 4099, 5000);
		return device;
	}

	/**
	 * Each page file is named after its content, so saved() can compare pages by content.
	 */
	void feed(String... pages) throws Exception {
		for (String page : pages)
			Files.write(new File(feeder, page).toPath(), page.getBytes());
	}

	/**
	 * Only fileFormat 0 and the folder are set; the pages are then expected as .jpg files, and
	 * every other option stays at -9999, keeping the current setting.
	 */
	SSDeviceScanSettings settings(String path) {
		SSDeviceScanSettings settings = new SSDeviceScanSettings();
		settings.setFileFormat(0);
		settings.setSaveFolderPath(path);
		return settings;
	}

	/**
	 * Sorting by name puts pages in the order of ScanSession's _NNN counter, for example
	 * base_001.jpg before base_002.jpg, as long as all pages share one base name.
	 */
	List<String> saved() throws Exception {
		List<String> pages = new ArrayList<>();
		File[] files = folder.listFiles();
		java.util.Arrays.sort(files);
		for (File f : files) {
			assertTrue(f.getName().endsWith(".jpg"));
			pages.add(new String(Files.readAllBytes(f.toPath())));
		}
		return pages;
	}

	void waitStatus(PFUSSDevice device, int status) {
		waitFor(() -> device.getScanStatus().getStatus() == status, 10000);
	}

	@Test
	public void searchFindsBothScannersWithTheirDetails() {
		assertEquals(0, manager.searchForDevices(3000).getErrorCode());
		// A second search while the first is still running is refused with PFUDEERR_BUSY.
		assertEquals(SSDeviceError.PFUDEERR_BUSY, manager.searchForDevices(3000).getErrorCode());
		waitFor(() -> got(PFUNotification.ACTION_PFU_LIST_OF_DEVICES_DID_CHANGE) && manager.getDeviceList().size() == 2, 5000);
		PFUSSDevice alpha = device("Alpha"), beta = device("Beta");
		assertEquals("00:80:17:0A:0B:01", alpha.getMacAddress());
		assertEquals("00:80:17:0A:0B:02", beta.getMacAddress());
		assertEquals("127.0.0.1", alpha.getIPAddress());
		// Product IDs come in lowercase and padded to 16 characters: "scansnap ix500" plus two
		// spaces.
		assertEquals("scansnap ix500  ", alpha.getProductID());
		assertEquals("scansnap ix1500 ", beta.getProductID());
		assertEquals(4167, alpha.getDeviceType());
		// 4097, disconnected, is the status of a device that was never connected.
		assertEquals(4097, alpha.getConnectionStatus().getStatus());
	}

	@Test
	public void unicastFindWithATypeThatFiltersAProductOut() {
		// Type 512 is the iX500 alone, so Beta, an iX1500, is filtered out; the finally restores
		// PFUSCANSNAP_ALL because the singleton keeps its type for later tests.
		manager = (PFUSSDeviceManager) PFUDeviceManager.getDeviceManagerWithType(PFUSSDeviceManager.class, 512, context);
		try {
			assertEquals(0, manager.findDeviceUnicast("127.0.0.1").getErrorCode());
			waitFor(() -> !manager.m_finder.finding, 5000);
			assertEquals(1, manager.getDeviceList().size());
			assertEquals("Alpha", manager.getDeviceList().get(0).getDeviceName());
		} finally {
			PFUDeviceManager.getDeviceManagerWithType(PFUSSDeviceManager.class, PFUDeviceManager.PFUSCANSNAP_ALL, context);
		}
	}

	@Test
	public void receiverWhosePortIsTakenCanBeStartedAgain() throws Exception {
		DeviceFinder finder = new DeviceFinder();
		finder.m_appContext = context;
		// A socket already holds the port; startReceiving still returns true, and the finder moves
		// to another port, which waitFor detects.
		try (DatagramSocket taken = new DatagramSocket()) {
			finder.setReceivePort(taken.getLocalPort());
			assertTrue(finder.startReceiving(taken.getLocalPort()));
			waitFor(() -> finder.getReceivePort() != taken.getLocalPort(), 5000);
		}
	}

	@Test
	public void connectInfoAndDisconnect() {
		PFUSSDevice device = connect("Alpha", null);
		waitFor(() -> got(PFUNotification.ACTION_PFU_DEVICE_DID_CONNECT) && got(PFUNotification.ACTION_PFU_CONNECTED_DEVICE_DID_CHANGE), 5000);
		assertSame(device, manager.getConnectedDevice());
		assertEquals(4099, device.getConnectionStatus().getStatus());
		// While a device is connected a search is refused, and a second connect gets 65535 because
		// ScanSession.connect returns false while a connection is open.
		assertEquals(SSDeviceError.PFUDEERR_CONNECTION_ALREADY_EXIST, manager.searchForDevices(3000).getErrorCode());
		assertEquals(65535, device.connect().getErrorCode());

		// Scanner info arrives only as a log line at LOG_LEVEL_INFO, so the level is raised before
		// asking for it.
		manager.setLogLevel(PFUDeviceManager.LOG_LEVEL_INFO);
		assertEquals(0, device.getScannerInfo().getErrorCode());
		waitFor(() -> received.stream().anyMatch(i -> String.valueOf(i.getStringExtra(PFUNotification.EXTRA_DATA_PFU_LOG_OUTPUT)).contains("name=Alpha")), 5000);

		assertEquals(0, device.disconnect().getErrorCode());
		waitFor(() -> got(PFUNotification.ACTION_PFU_DEVICE_DID_DISCONNECT), 5000);
		assertNull(manager.getConnectedDevice());
		waitStatus(device, 4097);
		// 4100 attempting, 4099 connected, 4098 disconnecting, 4097 disconnected; after that, a
		// second disconnect reports 40963, not connected.
		assertEquals(java.util.Arrays.asList(4100, 4099, 4098, 4097), statuses());
		assertEquals(40963, device.disconnect().getErrorCode());
	}

	@Test
	public void wrongPasswordRefused() {
		PFUSSDevice device = find("Beta");
		device.setPassword("wrong");
		// connect returns 0 because the password is checked later on the session thread; the
		// refusal comes as the fail-to-connect broadcast, which carries this same device.
		assertEquals(0, device.connect().getErrorCode());
		waitFor(() -> got(PFUNotification.ACTION_PFU_DEVICE_FAIL_TO_CONNECT), 5000);
		Intent failed = received.stream().filter(i -> PFUNotification.ACTION_PFU_DEVICE_FAIL_TO_CONNECT.equals(i.getAction())).findFirst().get();
		assertSame(device, failed.getSerializableExtra(PFUNotification.EXTRA_DATA_PFU_DEVICE_FAIL_TO_CONNECT));
		waitStatus(device, 4097);
		assertNull(manager.getConnectedDevice());
		// Connecting again with the right password works, so a refused attempt leaves the session
		// free for a new one.
		connect("Beta", "secret");
	}

	@Test
	public void sessionScansTheFeederIntoTheFolder() throws Exception {
		feed("p1", "p2", "p3");
		PFUSSDevice device = connect("Alpha", null);
		assertEquals(0, device.beginScanSession().getErrorCode());
		assertEquals(0, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		waitStatus(device, 40963);
		assertEquals(java.util.Arrays.asList("p1", "p2", "p3"), saved());
		// A second scanDocuments after the finished scan returns 40964, wrong sequence.
		assertEquals(40964, device.scanDocuments(settings(null)).getErrorCode());
		assertEquals(0, device.endScanSession().getErrorCode());
		assertEquals(4099, device.getScanStatus().getStatus());
		// Scanning 40961 and finished 40963 fall between the connect statuses, and endScanSession
		// brings the status back to 4099 connected.
		assertEquals(java.util.Arrays.asList(4100, 4099, 40961, 40963, 4099), statuses());
	}

	@Test
	public void secondScanDocumentsContinuesOnAModelThatWaitsForPaper() throws Exception {
		feed("p1", "p2");
		PFUSSDevice device = connect("Beta", "secret");
		assertEquals(0, device.beginScanSession().getErrorCode());
		assertEquals(0, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		waitStatus(device, 40964);
		feed("p3");
		// Beta reported 40964 on the empty feeder instead of finishing; a settings object with
		// nothing set continues the same scan, keeps the folder and is marked as resumed.
		assertEquals(0, device.scanDocuments(new SSDeviceScanSettings()).getErrorCode());
		assertTrue(device.session.resumed);
		waitFor(() -> folder.list().length == 3, 5000);
		// After p3 the empty feeder leaves Beta waiting again rather than finished.
		waitStatus(device, 40964);
		assertEquals(java.util.Arrays.asList("p1", "p2", "p3"), saved());
		assertEquals(0, device.endScanSession().getErrorCode());
		assertEquals(4099, device.getScanStatus().getStatus());
	}

	@Test
	public void cancelWhileScanning() throws Exception {
		// Ten pages keep the scan running long enough to cancel it after the first page is saved.
		for (int i = 0; i < 10; i++)
			feed("p" + i);
		PFUSSDevice device = connect("Alpha", null);
		device.beginScanSession();
		assertEquals(0, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		waitFor(() -> folder.list().length > 0, 5000);
		// endScanSession during a scan is refused with 40965, scanning.
		assertEquals(40965, device.endScanSession().getErrorCode());
		assertEquals(0, device.cancelScan().getErrorCode());
		// A second cancel gets 40964 because the first one cleared cancelable; so does a cancel
		// after the scan has finished.
		assertEquals(40964, device.cancelScan().getErrorCode());
		waitStatus(device, 40963);
		assertTrue(folder.list().length < 10);
		assertEquals(40964, device.cancelScan().getErrorCode());
		assertEquals(0, device.endScanSession().getErrorCode());
	}

	@Test
	public void multifeedStopRemovePageAndContinue() throws Exception {
		feed("p1", "p2-multifeed", "p3");
		PFUSSDevice device = connect("Alpha", null);
		// With no page saved yet there is nothing to remove, so the call gets 40964.
		assertEquals(40964, device.removeMultifeedDetectedPage().getErrorCode());
		device.beginScanSession();
		assertEquals(0, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		// The scanner stops after saving p2-multifeed and reports 40962.
		waitStatus(device, 40962);
		assertEquals(java.util.Arrays.asList("p1", "p2-multifeed"), saved());
		assertEquals(0, device.removeMultifeedDetectedPage().getErrorCode());
		assertEquals(java.util.Arrays.asList("p1"), saved());
		// Null settings are accepted to continue a stopped scan, unlike the 40962 they get when
		// starting one in errorCodes. The counter carries on, so p3 is saved after p1 in name
		// order.
		assertEquals(0, device.scanDocuments(null).getErrorCode());
		waitStatus(device, 40963);
		assertEquals(java.util.Arrays.asList("p1", "p3"), saved());
		assertEquals(0, device.endScanSession().getErrorCode());
	}

	@Test
	public void errorCodes() throws Exception {
		PFUSSDevice device = find("Alpha");
		// Before connect, every call gets 40963, not connected.
		assertEquals(40963, device.beginScanSession().getErrorCode());
		assertEquals(40963, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		assertEquals(40963, device.getScannerInfo().getErrorCode());
		assertEquals(40963, device.disconnect().getErrorCode());
		device = connect("Alpha", null);
		// Connected but without a session, scanDocuments and endScanSession get 40964; inside a
		// session, a second begin, getScannerInfo and disconnect get 40964 too.
		assertEquals(40964, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		assertEquals(40964, device.endScanSession().getErrorCode());
		assertEquals(0, device.beginScanSession().getErrorCode());
		assertEquals(40964, device.beginScanSession().getErrorCode());
		assertEquals(40964, device.getScannerInfo().getErrorCode());
		assertEquals(40964, device.disconnect().getErrorCode());
		// Bad parameters give 40962: null settings when starting a scan, colorMode 7 and colorMode
		// 3.
		assertEquals(40962, device.scanDocuments(null).getErrorCode());
		SSDeviceScanSettings bad = settings(folder.getPath());
		bad.setColorMode(7);
		assertEquals(40962, device.scanDocuments(bad).getErrorCode());
		bad.setColorMode(3);
		assertEquals(40962, device.scanDocuments(bad).getErrorCode());
		// The save folder must exist, be a directory and lie on mounted storage; each of these
		// failures gives 40966.
		assertEquals(40966, device.scanDocuments(settings(new File(folder, "missing").getPath())).getErrorCode());
		assertEquals(40966, device.scanDocuments(settings(tmp.newFile("plain").getPath())).getErrorCode());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(40966, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		assertEquals(0, device.endScanSession().getErrorCode());
	}

	@Test
	public void keepAliveLossEndsTheSession() {
		PFUSSDevice device = connect("Alpha", null);
		device.beginScanSession();
		// The scanner stops answering keep-alive, and the library then drops the connection, which
		// the test allows up to 70 seconds for.
		standIn.setKeepAlive(false);
		waitFor(() -> got(PFUNotification.ACTION_PFU_DEVICE_DID_DISCONNECT), 70000);
		assertEquals(4097, device.getScanStatus().getStatus());
		assertNull(manager.getConnectedDevice());
		// After the loss, scanDocuments reports 40963, yet endScanSession still returns 0.
		assertEquals(40963, device.scanDocuments(settings(folder.getPath())).getErrorCode());
		assertEquals(0, device.endScanSession().getErrorCode());
	}

	@Test
	public void logLevelRulesAndLogBroadcast() {
		// An out-of-range level leaves LOG_LEVEL_ERROR in place.
		manager.setLogLevel(9);
		assertEquals(PFUDeviceManager.LOG_LEVEL_ERROR, manager.getLogLevel());
		PFUSSDevice device = find("Alpha");
		manager.setLogLevel(PFUDeviceManager.LOG_LEVEL_NOLOG);
		// beginScanSession fails on a device that is not connected; at NOLOG that failure sends no
		// log broadcast, which is checked after one looper idle.
		device.beginScanSession();
		waitFor(() -> true, 0);
		assertTrue(!got(PFUNotification.ACTION_PFU_LOG_OUTPUT));
		manager.setLogLevel(PFUDeviceManager.LOG_LEVEL_ERROR);
		device.beginScanSession();
		waitFor(() -> got(PFUNotification.ACTION_PFU_LOG_OUTPUT), 5000);
		List<String> lines = new ArrayList<>();
		for (Intent i : received)
			if (PFUNotification.ACTION_PFU_LOG_OUTPUT.equals(i.getAction()))
				lines.add(i.getStringExtra(PFUNotification.EXTRA_DATA_PFU_LOG_OUTPUT));
		// At ERROR the same failure gives exactly one log line, naming the method and the error
		// constant.
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).contains("PFUSSDevice.beginScanSession") && lines.get(0).contains("SSDEVICEERR_DEVICE_NOT_CONNECTED"));
	}
}
