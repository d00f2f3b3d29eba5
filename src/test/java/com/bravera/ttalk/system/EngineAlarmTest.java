package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.receivers.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The engine's timers run on Android's alarms: the app hands them over at start on devices below
 * Android 6 (API 23), so the device reports API 22 while the app starts the engine. The engine's
 * network-down timer then fires through AlarmReceiver and reaches the engine by its sequence number.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineAlarmTest {
	@Test
	public void theNetworkDownTimerFiresAsAnAlarm() {
		AppHost host = new AppHost().launch();
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
		host.start();
		host.await("CdeLifeCycleCB.activationPromptCB");
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		host.call("LifeCyclePlugin", "activateService", "[]");
		host.await("CdeLifeCycleCB.callToDefaultScreen");

		int seen = host.page.size();
		host.mobileData(false);
		host.network(ConnectivityManager.TYPE_MOBILE_HIPRI, false);
		host.network(ConnectivityManager.TYPE_MOBILE, false);
		host.awaitAfter(seen, "PocAlertCB.networkDownDialogCB");
		host.await(s -> host.alarm(AlarmReceiver.class) != null);
		ShadowAlarmManager.ScheduledAlarm timer = host.alarm(AlarmReceiver.class);
		// the engine waits a minute for a bearer before it gives the session up
		assertEquals(SystemClock.elapsedRealtime() + 60000, timer.triggerAtTime, 1000);
		seen = host.page.size();
		host.fireAlarm(AlarmReceiver.class);
		host.awaitAfter(seen, "PocAlertCB.networkDownDialogCB");
		// the session is over: with data back, the engine signs in anew
		seen = host.page.size();
		host.mobileData(true);
		host.network(ConnectivityManager.TYPE_MOBILE, true);
		host.awaitAfter(seen, "CdeLifeCycleCB.callToDefaultScreen({\"isFirstTimeActivation\":false})");
	}
}
