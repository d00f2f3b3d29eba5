package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.WindowManager;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.StartupActivity;
import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ringer mode, the lock screen, the screen going off and doze, as Android reports them to the logged-in app. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateTest {
	@Test
	public void theAppFollowsThePhoneState() {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();

		// silent ringer: PoC calls go to the earpiece (privacy mode); back to normal, the speaker returns
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_SILENT));
		host.await("CallStatusCB.onSuccessToggleSpeakerCB(false)");
		int seen = host.page.size();
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL));
		host.awaitAfter(seen, "CallStatusCB.onSuccessToggleSpeakerCB(true)");

		// the phone is locked; the app comes up over the lock screen, and when the screen goes off it lets go
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(keyguard).setinRestrictedInputMode(true);
		host.newIntent(new Intent(app, StartupActivity.class).putExtra("flag_activity", 0));
		int overLock = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		assertEquals(overLock, host.activity.getWindow().getAttributes().flags & overLock);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		host.idle();
		assertEquals(0, host.activity.getWindow().getAttributes().flags & overLock);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		host.idle();
		// an alert that comes while locked tells the page so
		CdeApiJNI.serverIpa("+12125550111", "Dispatch");
		assertTrue(host.await("PocAlert.displayPocAlert").contains("\"deviceLockStatus\":\"true\""));

		// doze without the battery exemption: the page is asked to log out
		PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
		shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);
		shadowOf(power).setIsDeviceIdleMode(true);
		app.sendBroadcast(new Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
		host.await("CdeLifeCycleCB.forceLogoutReqCB()");
	}
}
