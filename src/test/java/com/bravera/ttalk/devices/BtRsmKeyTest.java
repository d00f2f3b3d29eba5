/*
 * Sends vendor-specific headset event broadcasts carrying the TALK argument to a logged-in AppHost
 * and checks where each one lands. In a call, each broadcast is followed by an await on the page's
 * PTT callback and then by the page's own floor request through CallHandlerPlugin, whose floor
 * status reply confirms the engine acted. Once the app is backgrounded, the same broadcast is
 * checked by the activity it starts.
 */
package com.bravera.ttalk.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothHeadset;
import android.content.Intent;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * A Bluetooth remote speaker microphone's TALK key, as Android broadcasts the headset's
 * AT+XEVENT=TALK,n: in a call it reaches the page; in the background it brings the app up.
 */
@RunWith(RobolectricTestRunner.class)
public class BtRsmKeyTest {
	/**
	 * Value 0 is the key's release and 1 its press, as the page callbacks awaited after each one
	 * show. The TALK name and value travel together in an Object array as the event's argument
	 * extra.
	 */
	static Intent talk(int value) {
		return new Intent(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT)
				.addCategory(BluetoothHeadset.VENDOR_SPECIFIC_HEADSET_EVENT_COMPANY_ID_CATEGORY + ".85")
				.putExtra(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_CMD, "+XEVENT")
				.putExtra(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_CMD_TYPE, BluetoothHeadset.AT_CMD_TYPE_SET)
				.putExtra(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS, new Object[] {"TALK", value})
				.putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"));
	}

	@Test
	public void talkKeyReachesThePage() {
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		// Clearing the page log keeps the await from matching callbacks sent while the call was
		// being set up.
		host.page.clear();
		host.broadcast(talk(0));
		host.await("PlatformSpec.pttKeyReleased([{\"isPhoneScreenLocked\":false,\"accessoryType\":3}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]"); // the page's answer
		host.await("CallStatusCB.updateFloorStatus(6,"); // idle
		host.broadcast(talk(1));
		host.await("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":3}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,"); // granted

		host.background();
		host.broadcast(talk(1));
		Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
	}
}
