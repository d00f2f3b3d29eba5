/*
 * Feeds Android broadcasts straight into the platform agent's receivers and checks which numbered
 * events the agent reports to its listener. The Wi-Fi and mobile tests set the connectivity state
 * the receiver will read, then run MobileNetworkStateReceiver and collect only the events that one
 * broadcast raises. System broadcasts go through SystemEventReceiver. A Wi-Fi RSSI change is
 * checked in the string NetworkInfoHolder builds.
 */
package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.SettingsMgr;
import com.fenmezo.platform.APIAgent;
import com.fenmezo.platform.NetworkInfoHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MobileNetworkStateReceiver;
import unnamed.SystemEventReceiver;
import unnamed.WifiRssiReceiver;

/** Which platform event each Android broadcast becomes, as the agent reports it to its listener. */
@RunWith(RobolectricTestRunner.class)
public class NetworkEventMappingTest {
	/**
	 * Every event the agent reports, in order; change clears it before each broadcast.
	 */
	private final List<Integer> events = new ArrayList<>();
	private Application app;

	@Before
	public void agent() {
		app = RuntimeEnvironment.getApplication();
		GlobalSettingsAgent.getSingletonObject().setAppContext(app);
		SettingsMgr.getSingletonObject().setApplicationContext(app);
		APIAgent.getInstance().setContext(app);
		// The listener keeps only the event number and drops the second argument.
		APIAgent.getInstance().setEventListener((event, fd) -> events.add(event));
	}

	/**
	 * Returns the events that one connectivity broadcast for this network type raises, after
	 * setting that type's state to connected or disconnected.
	 */
	private List<Integer> change(int type, boolean up) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The same up flag drives both the detailed state and the coarse state, so the receiver
		// never sees them disagree.
		shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		events.clear();
		new MobileNetworkStateReceiver(APIAgent.getInstance()).onReceive(app,
				new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, type));
		// A copy is returned because the next call clears the shared list.
		return new ArrayList<>(events);
	}

	@Test
	public void wifiCountsOnlyWithUseWifiOn() {
		// Without the usewifikey preference, Wi-Fi coming up raises no event.
		assertEquals(List.of(), change(ConnectivityManager.TYPE_WIFI, true));
		// The preference is written directly to the default shared preferences, where the receiver
		// is expected to read it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("usewifikey", true).commit();
		assertEquals(List.of(34), change(ConnectivityManager.TYPE_WIFI, true));
		assertEquals(List.of(35), change(ConnectivityManager.TYPE_WIFI, false));
	}

	@Test
	public void theHighPriorityMobileRouteIsTheDataBearer() {
		// Mobile is brought up first only to set the state; the events this raises are not
		// checked.
		change(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(List.of(6), change(ConnectivityManager.TYPE_MOBILE_HIPRI, true));
		// the route alone dropping is no loss while mobile data is up
		assertEquals(List.of(), change(ConnectivityManager.TYPE_MOBILE_HIPRI, false));
		// Once mobile data itself is down, losing the high-priority route does raise event 7.
		change(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals(List.of(7), change(ConnectivityManager.TYPE_MOBILE_HIPRI, false));
		// mobile data coming up counts only with its route up
		assertEquals(List.of(), change(ConnectivityManager.TYPE_MOBILE, true));
	}

	@Test
	public void systemBroadcasts() {
		// One receiver gets all six broadcasts, and the events are checked together at the end.
		SystemEventReceiver receiver = new SystemEventReceiver(APIAgent.getInstance());
		airplaneMode(1);
		receiver.onReceive(app, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
		airplaneMode(0);
		receiver.onReceive(app, new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
		receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_LOW));
		receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_OKAY));
		receiver.onReceive(app, new Intent(Intent.ACTION_CAMERA_BUTTON));
		receiver.onReceive(app, new Intent("android.intent.action.QUICKBOOT_POWEROFF"));
		// Six broadcasts were sent, and the six events are expected in exactly the order they were
		// sent.
		assertEquals(List.of(5, 4, 15, 19, 16, 2), events);
	}

	@Test
	public void theWifiSignalGoesIntoTheEnginesWifiInfo() throws Exception {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi is enabled and given a connection so the receiver has an RSSI and a link speed to
		// read.
		wifi.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID("00:11:22:33:44:55");
		shadowOf(info).setRssi(-65);
		shadowOf(info).setLinkSpeed(54);
		shadowOf(wifi).setConnectionInfo(info);
		new WifiRssiReceiver(APIAgent.getInstance()).onReceive(app, new Intent(WifiManager.RSSI_CHANGED_ACTION));
		// The receiver hands its work to another thread, so the test polls every 10 ms for up to 5
		// s for the finished string.
		long end = System.currentTimeMillis() + 5000;
		// the worker thread sets the strength first and the link speed after it
		while (!NetworkInfoHolder.getInstance().getWifiNetworkInfo().endsWith(";54;24") && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		// RSSI -65 dBm is ASU (-65 + 113) / 2
		assertTrue(NetworkInfoHolder.getInstance().getWifiNetworkInfo(), NetworkInfoHolder.getInstance().getWifiNetworkInfo().endsWith(";54;24"));
	}

	/** Android keeps the setting in Global and answers reads of it through System too; Robolectric keeps the two apart. */
	private void airplaneMode(int on) {
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
		// The Global key name is used in the System table too, so a read through either table sees
		// the same value.
		Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
	}
}
