/*
 * Simulates a boot on an activated device with mobile data off. It checks that the boot broadcast
 * starts NetworkListenerService, that the listener waits while data is down, and that once mobile
 * data comes up it starts PTTApplicationService, stops itself and leaves no NetworkChangeReceiver
 * registered.
 */
package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.receivers.NetworkListenerService;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.fenmezo.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The phone boots with the app activated and autostart on: the network listener starts, and with data up the PTT service. */
@RunWith(RobolectricTestRunner.class)
public class BootAutostartTest {
	@Test
	public void bootStartsTheServiceOnceDataIsUp() {
		AppHost host = new AppHost();
		Application app = RuntimeEnvironment.getApplication();
		// left by the earlier session that activated the app on this SIM
		GlobalSettingsAgent.getSingletonObject().setAppContext(app);
		// Marking the client activated and storing an IMSI sets up the state the boot path reads
		// before it starts anything.
		GlobalSettingsAgent.getSingletonObject().setClientActivated(true);
		app.getSharedPreferences("imsi", Context.MODE_PRIVATE).edit().putString("imsi", "310150123456789").commit();
		// Data is down first, so the listener has to wait for the network rather than start the
		// PTT service at once.
		host.mobileData(false);

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		host.idle();
		Intent listener = shadowOf(app).getNextStartedService();
		assertEquals(NetworkListenerService.class.getName(), listener.getComponent().getClassName());
		// The listener is built from the intent the boot started and run through onCreate and
		// onStartCommand, as Android would do.
		ServiceController<NetworkListenerService> service = Robolectric.buildService(NetworkListenerService.class, listener).create().startCommand(0, 1);
		// Nothing else starts while data is down.
		assertEquals(null, shadowOf(app).getNextStartedService());

		// Mobile data and the mobile network both come up, which is what lets the listener go on
		// to the PTT service.
		host.mobileData(true);
		host.network(ConnectivityManager.TYPE_MOBILE, true);
		Intent ptt = shadowOf(app).getNextStartedService();
		assertEquals(PTTApplicationService.class.getName(), ptt.getComponent().getClassName());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		// Once the listener is done, no receiver of this class remains registered for connectivity
		// broadcasts.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).stream()
				.noneMatch(r -> r.getClass().getSimpleName().equals("NetworkChangeReceiver")));
	}
}
