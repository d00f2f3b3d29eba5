/*
 * Runs a whole logged-in call through AppHost, sends Bluetooth profile connection broadcasts to
 * it, and checks the speakerphone and headset audio state the app leaves after each one. The
 * headset proxy and its connected device are placed on the enabled adapter before the host starts,
 * and the call begins on speakerphone. Each headset broadcast is followed by an await on the page
 * callback that reports the speaker setting, because routing happens only after a delay. The A2DP
 * broadcasts are checked through DroidApiManager's flag straight after they are sent.
 */
package com.bravera.ttalk.devices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.bravera.ttalk.AppHost;
import com.fenmezo.platform.DroidApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * A Bluetooth headset connecting in a call takes the call's audio off the speaker to the headset
 * (voice recognition audio on it); disconnecting puts it back on the speaker. An A2DP device's
 * connection is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothHeadsetTest {
	/**
	 * Builds a profile connection-state broadcast the way Android sends one, with the new state
	 * and the device as extras; the same helper serves both the headset and the A2DP actions.
	 */
	static Intent state(String action, int state, BluetoothDevice device) {
		return new Intent(action).putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
	}

	@Test
	public void headsetConnectionMovesCallAudio() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
		shadowOf(headset).addConnectedDevice(device);
		shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
		AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		AppHost host = new AppHost().loggedIn();
		host.privateCall("+12125550111", "Bob");
		assertTrue(am.isSpeakerphoneOn());

		// Clearing the page log first means the await can match only a callback produced by this
		// broadcast, not one left over from setting up the call.
		host.page.clear();
		host.broadcast(state(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_CONNECTED, device));
		host.await("AppSettingsCB.onSuccessIsSpeakerEnabled(false)"); // routed, after the app's 1 s wait
		assertFalse(am.isSpeakerphoneOn());
		assertTrue(headset.isAudioConnected(device));

		host.page.clear();
		host.broadcast(state(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_DISCONNECTED, device));
		host.await("AppSettingsCB.onSuccessIsSpeakerEnabled(true)");
		assertTrue(am.isSpeakerphoneOn());
		assertFalse(headset.isAudioConnected(device));

		host.broadcast(state(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_CONNECTED, device));
		assertTrue(DroidApiManager.getInstance().isBluetoothA2DpConnected());
		host.broadcast(state(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_DISCONNECTED, device));
		assertFalse(DroidApiManager.getInstance().isBluetoothA2DpConnected());
	}
}
