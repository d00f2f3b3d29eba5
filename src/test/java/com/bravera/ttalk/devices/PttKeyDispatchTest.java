package com.bravera.ttalk.devices;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PTT key as a key event while the app is in front (StartupActivity.dispatchKeyEvent): in a
 * call its release and press reach the page, whose answer releases and takes the floor.
 */
@RunWith(RobolectricTestRunner.class)
public class PttKeyDispatchTest {
	@Test
	public void keyEventsReleaseAndTakeTheFloor() {
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		host.page.clear();
		assertTrue(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 228)));
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":3,\"isPhoneScreenLocked\":false}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]"); // the page's answer
		host.await("CallStatusCB.updateFloorStatus(6,"); // idle
		// 220: another model's PTT key code
		assertTrue(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 220)));
		host.await("PlatformSpec.pttKeyPressed([{\"accessoryType\":3,\"isPhoneScreenLocked\":false}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,"); // granted
	}
}
