package com.bravera.ttalk.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.util.POCMisc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A phone's hardware PTT key, as its system sends it (PttKeyIntentReceiver) while the app is in the
 * background: with no call it brings the app up; in a call its release and press reach the page,
 * whose answer releases and takes the floor in the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwarePttKeyTest {
	static Intent key(String action, int keyAction, int keyCode) {
		return new Intent(action).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(keyAction, keyCode));
	}

	@Test
	public void startsTheAppThenReleasesAndTakesTheFloor() {
		AppHost host = new AppHost().loggedIn();
		host.background();
		host.broadcast(key("com.fenmezo.intent.action.PTT_BUTTON", KeyEvent.ACTION_DOWN, 228));
		Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(POCMisc.getInstance().isPTTHardKeyPress());

		host.privateCall("+12125550111", "Bob");
		host.page.clear();
		host.broadcast(key("android.intent.action.PTT.up", KeyEvent.ACTION_UP, 228));
		host.await("PlatformSpec.pttKeyReleased([{\"isPhoneScreenLocked\":false,\"accessoryType\":3}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]"); // the page's answer
		host.await("CallStatusCB.updateFloorStatus(6,"); // idle
		// 181: an external PTT button
		host.broadcast(key("android.intent.action.PTT.down", KeyEvent.ACTION_DOWN, 181));
		host.await("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":3}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,"); // granted
	}
}
