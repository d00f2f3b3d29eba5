/*
 * Drives the app's call audio routing and speaker-setting logic directly, without a page or login,
 * against Robolectric's shadow audio and Bluetooth services. setUp hands the application to each
 * app singleton and puts a connected headset device behind an enabled adapter, so Bluetooth is
 * available whenever the flags allow it. route and speakerAfterHeadsetChange write the Bluetooth
 * setting, headset flags and speaker preference into the singletons, trigger the app's logic and
 * read back the outcome. The singletons keep their state between calls, so the order of the
 * assertions in the single test matters.
 */
package com.bravera.ttalk.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import com.bravera.ttalk.util.AppEngOptionMgr;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.SettingsMgr;
import com.fenmezo.audio.AudioChannelModeController;
import com.fenmezo.audio.PocCallAudioRoutingUtils;
import com.fenmezo.platform.DroidApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBuild;

/**
 * Where a call's audio goes: the speaker setting first, then a wired headset, then a Bluetooth
 * headset if Bluetooth is on in the settings, else the earpiece; and the speaker setting a headset
 * change leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRoutingRulesTest {
	Application app;
	AudioManager am;
	/**
	 * One shadow device serves as both the headset proxy's connected device and the argument to
	 * isAudioConnected, so the outcome is read against the same object the proxy holds.
	 */
	BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
	BluetoothHeadset headset;

	/**
	 * Has to run before route or speakerAfterHeadsetChange: the singletons need a context before
	 * their setters are used, and the shadow adapter must hold the headset proxy with its device.
	 */
	void setUp() {
		app = RuntimeEnvironment.getApplication();
		am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		DroidApiManager.getInstance().setApplicationContext(app);
		SettingsMgr.getSingletonObject().setApplicationContext(app);
		GlobalSettingsAgent.getSingletonObject().setAppContext(app);
		AppEngOptionMgr.getInstance().setApplicationContext(app);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		headset = Shadow.newInstanceOf(BluetoothHeadset.class);
		shadowOf(headset).addConnectedDevice(device);
		shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
	}

	/** A call starts with these settings and headsets; returns where its audio went. */
	String route(boolean speakerSetting, boolean wired, boolean bluetooth, boolean bluetoothSetting) {
		// startVoiceCallAudioRouting takes only a boolean, so the four inputs reach it through
		// these shared singletons and must be written before it is called.
		SettingsMgr.getSingletonObject().setBluetoothEnabled(bluetoothSetting);
		DroidApiManager.getInstance().setWiredHeadsetPluggedState(wired);
		DroidApiManager.getInstance().setBluetoothHeadsetState(bluetooth);
		AudioChannelModeController.getInstance().setSpeakerSettingPref(speakerSetting);
		PocCallAudioRoutingUtils routing = PocCallAudioRoutingUtils.getInstance(app);
		routing.startVoiceCallAudioRouting(false);
		// Speakerphone is checked first, so route(true, true, false, true) reads as speaker
		// without looking at the headset. Only with speakerphone off does an audio-connected
		// device count as bluetooth, and anything else, a wired-headset route included, reads as
		// earpiece.
		String to = am.isSpeakerphoneOn() ? "speaker" : headset.isAudioConnected(device) ? "bluetooth" : "earpiece";
		// Stopping routing and forcing speakerphone off resets the audio manager, so the next
		// route call does not inherit this call's speaker state.
		routing.stopVoiceCallAudioRouting();
		am.setSpeakerphoneOn(false);
		return to;
	}

	/** The app's singletons keep the first application they see: one test. */
	@Test
	public void callAudioRoutesAndSpeakerSetting() {
		setUp();
		assertEquals("speaker", route(true, true, false, true));
		assertEquals("earpiece", route(false, true, true, true)); // the wired headset
		assertEquals("bluetooth", route(false, false, true, true));
		assertEquals("earpiece", route(false, false, true, false));
		assertEquals("earpiece", route(false, false, false, true));

		// speakerAfterHeadsetChange always turns the speaker preference on first, so a false here
		// means the headset change turned the speaker off.
		assertEquals(false, speakerAfterHeadsetChange(true, false, true));
		assertEquals(false, speakerAfterHeadsetChange(false, true, true));
		assertEquals(true, speakerAfterHeadsetChange(false, true, false)); // the user's own choice
		// With the speaker setting now off, even the no-headset case leaves the speaker off, until
		// the model below changes the answer.
		AudioChannelModeController.getInstance().onSpeakerSettingChanged(false);
		assertEquals(false, speakerAfterHeadsetChange(false, false, true));
		ShadowBuild.setModel("SM-T217A"); // a tablet: no earpiece
		assertEquals(true, speakerAfterHeadsetChange(false, false, true));
	}

	/**
	 * The wired-headset change handler is fired for the Bluetooth cases as well, and its result
	 * depends on the Bluetooth flag and setting as well as the wired flag.
	 */
	boolean speakerAfterHeadsetChange(boolean wired, boolean bluetooth, boolean bluetoothSetting) {
		SettingsMgr.getSingletonObject().setBluetoothEnabled(bluetoothSetting);
		DroidApiManager.getInstance().setWiredHeadsetPluggedState(wired);
		DroidApiManager.getInstance().setBluetoothHeadsetState(bluetooth);
		AudioChannelModeController.getInstance().setSpeakerSettingPref(true);
		AudioChannelModeController.getInstance().onWiredHeadsetConnectivityChanged();
		return AudioChannelModeController.getInstance().getSpeakerState();
	}
}
