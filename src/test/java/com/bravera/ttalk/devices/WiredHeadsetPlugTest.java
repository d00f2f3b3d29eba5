package com.bravera.ttalk.devices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plugging a wired headset in a call takes the call off the speaker and offers its key as a PTT
 * key; pulling it out puts the call back on the speaker and releases a floor held.
 */
@RunWith(RobolectricTestRunner.class)
public class WiredHeadsetPlugTest {
	static Intent plug(int state) {
		return new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state).putExtra("name", "h2w").putExtra("microphone", 1);
	}

	@Test
	public void plugMovesTheCallOffTheSpeakerAndUnplugBack() {
		Context app = RuntimeEnvironment.getApplication();
		AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		assertTrue(am.isSpeakerphoneOn());

		host.page.clear();
		host.broadcast(plug(1));
		assertFalse(am.isSpeakerphoneOn());
		assertFalse(prefs.getBoolean("speakerstate", true));
		host.await("CallStatusCB.onSuccessToggleSpeakerCB(false)");
		host.await(s -> s.endsWith("PlatformSpec.pttKeySupportType(3)")); // the wired headset's key

		host.call("CallHandlerPlugin", "acquireFloor", "[]");
		host.await("CallStatusCB.updateFloorStatus(3,"); // granted
		host.page.clear();
		host.broadcast(plug(0));
		assertTrue(am.isSpeakerphoneOn());
		assertTrue(prefs.getBoolean("speakerstate", false));
		host.await("CallStatusCB.onSuccessToggleSpeakerCB(true)");
		host.await(s -> s.endsWith("PlatformSpec.pttKeySupportType(0)"));
		host.await("PlatformSpec.pttKeyReleased([{\"accessoryType\":1}])");
	}
}
