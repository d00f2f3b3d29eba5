package com.bravera.ttalk.devices;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.HeadsetControlEventReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wired headset's key in a call: with the app in front a press toggles the floor; in the
 * background, with the lock screen action on, Android's media button broadcasts reach the page
 * through the app's local headset broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetKeyTest {
	static KeyEvent hook(int action) {
		return new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK);
	}

	static Intent mediaButton(int action) {
		return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, hook(action)).setComponent(
				new ComponentName(RuntimeEnvironment.getApplication(), HeadsetControlEventReceiver.class));
	}

	@Test
	public void headsetKeyTakesAndReleasesTheFloor() {
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		host.page.clear();
		host.activity.dispatchKeyEvent(hook(KeyEvent.ACTION_DOWN));
		host.activity.dispatchKeyEvent(hook(KeyEvent.ACTION_UP));
		host.await("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":1}])");
		host.call("CallHandlerPlugin", "acquireFloor", "[]"); // the page's answer
		host.await("CallStatusCB.updateFloorStatus(3,"); // granted

		host.call("SettingsMgrPlugin", "setLockScreenAction", "[true]");
		host.background();
		host.page.clear();
		host.broadcast(mediaButton(KeyEvent.ACTION_UP));
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":1}])");
		host.call("CallHandlerPlugin", "releaseFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(6,"); // idle
		host.broadcast(mediaButton(KeyEvent.ACTION_DOWN));
		host.await("PlatformSpec.pttKeyPressed([{\"isPhoneScreenLocked\":false,\"accessoryType\":1}])");
	}
}
