package com.bravera.ttalk.devices;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * A device PTT key that sends only its press (com.enqualcomm.s02.pttDown, to PTTKeyBCReceiver)
 * while the app is in the background: each press toggles the floor through StartupActivity's
 * PttDownKeyReceiver, the page and the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class PttDownKeyTest {
	@Test
	public void eachPressTakesOrReleasesTheFloor() {
		AppHost host = new AppHost().loggedIn();
		// on a phone call a press does not bring the app up
		host.background();
		ShadowApplication android = shadowOf(RuntimeEnvironment.getApplication());
		while (android.getNextStartedActivity() != null) {
			// the screens the start opened
		}
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		host.broadcast(new Intent("com.enqualcomm.s02.pttDown"));
		assertNull(android.getNextStartedActivity());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		host.idle();

		host.privateCall("+12125550111", "Bob");
		host.background();
		host.page.clear();
		host.broadcast(new Intent("com.enqualcomm.s02.pttDown"));
		host.await("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":3}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]"); // the page's answer
		host.await("CallStatusCB.updateFloorStatus(3,"); // granted
		host.broadcast(new Intent("com.enqualcomm.s02.pttDown"));
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":3}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,"); // idle
	}
}
