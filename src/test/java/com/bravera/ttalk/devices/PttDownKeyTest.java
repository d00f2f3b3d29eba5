package com.bravera.ttalk.devices;

import android.content.Intent;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
