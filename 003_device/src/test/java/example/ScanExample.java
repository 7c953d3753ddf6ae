/*
 * Runs a whole scan through the device library inside Robolectric. It sets up emulated Wi-Fi and
 * storage, creates a device manager and registers a local receiver that prints status and device
 * broadcasts. It then searches, picks one scanner by name, connects, scans, ends the session,
 * disconnects and prints the saved file names. The steps must run in this order. Each wait between
 * them goes through waitFor, which idles the main looper so that queued broadcasts reach the
 * receiver.
 */
package example;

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

import com.belnonex.pfu.mobile.device.PFUDevice;
import com.belnonex.pfu.mobile.device.PFUDeviceManager;
import com.belnonex.pfu.mobile.device.PFUNotification;
import com.belnonex.pfu.mobile.device.PFUSSDevice;
import com.belnonex.pfu.mobile.device.PFUSSDeviceManager;
import com.belnonex.pfu.mobile.device.SSDeviceScanSettings;
import com.belnonex.pfu.mobile.device.SSDeviceScanStatus;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The README's example: an app's use of the library under Robolectric, against the scanner
 * stand-in started as the README says. Scans with the scanner named by -Dexample.scanner (default
 * Alpha, password -Dexample.password) into the folder given by -Dexample.folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanExample {
	/**
	 * Action of the scan status broadcast; its SSDeviceScanStatus travels in the extra named by
	 * STATUS_DATA, which the receiver reads.
	 */
	static final String STATUS = "com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.msg";
	static final String STATUS_DATA = "com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.data";

	@Test
	public void scan() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// the phone's Wi-Fi address is this machine's loopback, where the stand-in answers
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
		// Installs the loopback WifiInfo as the connection info of this application's shadowed
		// Wi-Fi service.
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		PFUDeviceManager manager = PFUDeviceManager.getDeviceManagerWithType(PFUSSDeviceManager.class, PFUDeviceManager.PFUSCANSNAP_ALL, context);
		IntentFilter filter = new IntentFilter(STATUS);
		filter.addAction(PFUNotification.ACTION_PFU_LIST_OF_DEVICES_DID_CHANGE);
		filter.addAction(PFUNotification.ACTION_PFU_DEVICE_DID_CONNECT);
		filter.addAction(PFUNotification.ACTION_PFU_DEVICE_DID_DISCONNECT);
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				SSDeviceScanStatus status = (SSDeviceScanStatus) intent.getSerializableExtra(STATUS_DATA);
				// The greedy pattern strips everything up to the last "notify." from the action,
				// so STATUS prints as SSDeviceScanStatusDidChange.msg; an intent without the
				// STATUS_DATA extra gives a null status and prints the action alone.
				System.out.println("broadcast " + intent.getAction().replaceAll(".*notify\\.", "") + (status == null ? "" : " status " + status.getStatus()));
			}
		}, filter);

		manager.searchForDevices(3000);
		// The condition is never true, so this always idles the looper for the full 2000 ms,
		// giving the search time to fill the device list.
		waitFor(() -> false, 2000);
		for (PFUDevice d : manager.getDeviceList())
			System.out.println("found " + d.getDeviceName() + " " + d.getMacAddress() + " " + ((PFUSSDevice) d).getIPAddress() + " [" + d.getProductID() + "]");

		PFUSSDevice scanner = null;
		// Keeps the last device whose name matches; if none does, scanner stays null and the
		// setPassword call below fails.
		for (PFUDevice d : manager.getDeviceList())
			if (d.getDeviceName().equals(System.getProperty("example.scanner", "Alpha")))
				scanner = (PFUSSDevice) d;
		// A final copy is needed because the lambdas below cannot capture scanner, which the loop
		// reassigns.
		final PFUSSDevice device = scanner;
		device.setPassword(System.getProperty("example.password"));
		device.connect();
		waitFor(() -> device.getScanStatus().getStatus() == 4099, 5000);
		device.beginScanSession();
		SSDeviceScanSettings settings = new SSDeviceScanSettings();
		settings.setFileFormat(0); // JPEG
		settings.setSaveFolderPath(System.getProperty("example.folder"));
		System.out.println("scanDocuments: " + device.scanDocuments(settings).getErrorCode());
		// Ends on either status or after 60 s; waitFor returns the same way on timeout, so the
		// next line runs in both cases.
		waitFor(() -> device.getScanStatus().getStatus() == 40963 || device.getScanStatus().getStatus() == 40964, 60000);
		System.out.println("endScanSession: " + device.endScanSession().getErrorCode());
		device.disconnect();
		waitFor(() -> device.getScanStatus().getStatus() == 4097, 5000);
		// Sorted because File.list gives names in no set order; list returns null when the folder
		// does not exist.
		String[] files = new File(settings.getSaveFolderPath()).list();
		Arrays.sort(files);
		System.out.println("saved " + Arrays.toString(files));
	}

	/** Lets the main looper deliver the broadcasts while waiting. */
	static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		// Each round checks the condition first, then the deadline, then idles the looper and
		// sleeps 20 ms; with 5000 ms that is at most about 250 rounds, and a timeout returns just
		// like success.
		for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();
		// One more idle delivers broadcasts posted by the step that met the condition, including
		// when it already held on entry.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
