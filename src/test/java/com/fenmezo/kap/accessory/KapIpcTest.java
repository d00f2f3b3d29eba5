/*
 * Plays the part of a KAP accessory's app over broadcasts: each KAP string goes out as a
 * kod.accessory broadcast, the accessory services are run by hand, and a local receiver gathers
 * whatever comes back on kod.poc. Init must bring exactly one acknowledgement that repeats its
 * event number and its SI, VI and TI fields with SC=0. The key messages that follow must reach the
 * page as a press and a release and add no further acknowledgement on that channel.
 */
package com.fenmezo.kap.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A KAP accessory's app talks to this one through kod.accessory broadcasts: its Init is
 * acknowledged (on kod.poc), and its PTT key then takes and releases the floor of a call.
 */
@RunWith(RobolectricTestRunner.class)
public class KapIpcTest {
	@Test
	public void accessoryInitIsAcknowledgedAndItsKeyTakesTheFloor() {
		AppHost host = new AppHost().loggedIn();
		// A thread-safe list, because the polling loop below reads it while deliveries may add to
		// it.
		List<String> acks = new CopyOnWriteArrayList<>();
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				acks.add(intent.getStringExtra("kodevent"));
			}
		}, new IntentFilter("kod.poc"));
		host.privateCall("+12125550111", "Bob");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,");

		accessory("ET=100;AT=3;MN=RSM7;FC=1;FR=126;SI=5;VI=1;TI=1;");
		// The services are run here by the test itself, the intent service first and then the ack
		// service, before waiting for the reply.
		host.runService(AccessoryIntentService.class);
		host.runService(AccessoryAckService.class);
		// Idles the main looper for up to 10 seconds until an acknowledgement arrives, then
		// expects exactly one.
		for (long end = System.currentTimeMillis() + 10000; acks.isEmpty() && System.currentTimeMillis() < end; ) {
			host.idle();
		}
		assertEquals(1, acks.size());
		// CV may hold any value without a semicolon; the remaining fields must repeat the Init's
		// SI, VI and TI, followed by SC=0 and a carriage return.
		assertTrue(acks.get(0), acks.get(0).matches("EA=100;CV=[^;]+;SI=5;VI=1;TI=1;SC=0;\r"));

		host.page.clear();
		accessory("ET=102;SI=5;VI=1;TI=2;");
		host.runService(AccessoryIntentService.class);
		host.await("PlatformSpec.pttKeyPressed([{\"accessoryType\":2,\"isPhoneScreenLocked\":false}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,");

		host.page.clear();
		accessory("ET=103;SI=5;VI=1;TI=3;");
		host.runService(AccessoryIntentService.class);
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":2,\"isPhoneScreenLocked\":false}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,");
		// Still one: the press and the release brought no acknowledgement over kod.poc.
		assertEquals(1, acks.size());
	}

	/**
	 * Sends the KAP string as the kodevent extra of a global broadcast, whereas replies are caught
	 * through the local broadcast manager.
	 */
	private static void accessory(String kap) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("kod.accessory").putExtra("kodevent", kap));
	}
}
