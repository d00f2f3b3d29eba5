/*
 * Presses the volume keys through the activity's dispatchKeyEvent, before and during a call, and
 * compares the voice call stream volume against a starting value of 4.
 */
package com.bravera.ttalk.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.bravera.ttalk.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The volume keys set the call's volume during a call, and are left to Android outside one. */
@RunWith(RobolectricTestRunner.class)
public class VolumeKeyTest {
	@Test
	public void volumeKeysSetTheCallVolumeDuringACall() {
		AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 4, 0);
		AppHost host = new AppHost().loggedIn();
		// Outside a call, dispatch returns false and the volume stays at 4, so the key is not
		// consumed.
		assertFalse(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(4, am.getStreamVolume(AudioManager.STREAM_VOICE_CALL));

		host.privateCall("+12125550111", "Bob");
		assertTrue(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// The key-up is consumed too but does not move the volume: one press and release takes 4
		// to 5, and one volume-down press brings it back to 4.
		assertTrue(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(5, am.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
		assertTrue(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(4, am.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}
}
