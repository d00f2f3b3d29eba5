package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Vibrator;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.receivers.AlertRepeateReceiver;
import com.bravera.ttalk.receivers.ForceDataAlarmReceiver;
import com.bravera.ttalk.receivers.LocationUpdateAlarmReceiver;
import com.bravera.ttalk.receivers.TimerExpiryReceiver;
import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;
import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's own timers fire as alarms into their receivers: force data, location updates, alert repeat, on-demand logs. */
@RunWith(RobolectricTestRunner.class)
public class AppTimersTest {
	@Test
	public void eachAlarmDoesItsWork() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ShadowMediaPlayer.setMediaInfoProvider(tone -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AppHost host = new AppHost().loggedIn();

		// force data: the alarm keeps the mobile route up, and each firing arms the next one 50 s on
		app.sendBroadcast(new Intent("com.bravera.ttalk.action.network_update_alarm_receive").setClass(app, ForceDataAlarmReceiver.class));
		ShadowAlarmManager.ScheduledAlarm forceData = host.awaitAlarm(ForceDataAlarmReceiver.class);
		assertEquals(SystemClock.elapsedRealtime() + 50000, forceData.triggerAtTime, 1000);
		host.fireAlarm(ForceDataAlarmReceiver.class);
		assertNotNull(host.awaitAlarm(ForceDataAlarmReceiver.class));

		// location: the server's publish interval arms the update alarm; its firing starts listening, and the
		// threshold alarm three minutes on stops it
		CdeApiJNI.serverLocationTimer(300);
		ShadowAlarmManager.ScheduledAlarm update = host.awaitAlarm(LocationUpdateAlarmReceiver.class);
		assertEquals(SystemClock.elapsedRealtime() + 180000, update.triggerAtTime, 1000);
		host.fireAlarm(LocationUpdateAlarmReceiver.class, "location.update.alarm.receive");
		host.await(s -> host.alarm(LocationUpdateAlarmReceiver.class, "location.update.alarm.threshold") != null);
		assertEquals(SystemClock.elapsedRealtime() + 300000,
				host.alarm(LocationUpdateAlarmReceiver.class, "location.update.alarm.receive").triggerAtTime, 1000);
		assertTrue(shadowOf(lm).getLocationUpdateListeners().size() > 0);
		// with a fix, the engine publishes the location each time the server's interval runs out
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(40.71);
		fix.setLongitude(-74.0);
		shadowOf(lm).simulateLocation(fix);
		CdeApiJNI.serverLocationTimer(1);
		host.awaitThat(() -> CdeApiJNI.serverLocation("+12125550100") != null, "the location published");
		assertTrue(CdeApiJNI.serverLocation("+12125550100"), CdeApiJNI.serverLocation("+12125550100").contains(";40:42:36N;74:00:0W;"));
		host.fireAlarm(LocationUpdateAlarmReceiver.class, "location.update.alarm.threshold");
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());

		// alert repeat: an alert plays its tone, and every 20 s the alarm plays it again
		host.call("SettingsMgrPlugin", "setAlertRepeat", "[\"2\"]");
		CdeApiJNI.serverIpa("+12125550111", "Dispatch");
		host.await("PocAlert.displayPocAlert");
		host.awaitAlarm(AlertRepeateReceiver.class);
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.cancel();
		host.fireAlarm(AlertRepeateReceiver.class);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(SystemClock.elapsedRealtime() + 20000, host.awaitAlarm(AlertRepeateReceiver.class).triggerAtTime, 1000);

		// on-demand logs: the server asks for a minute of logs; when the timer runs out the logs are gathered
		assertTrue(CdeApiJNI.serverLogRequest(60));
		ShadowAlarmManager.ScheduledAlarm logs = host.awaitAlarm(TimerExpiryReceiver.class);
		assertEquals(SystemClock.elapsedRealtime() + 60000, logs.triggerAtTime, 1000);
		while (shadowOf(app).getNextStartedService() != null) {
		}
		host.fireAlarm(TimerExpiryReceiver.class);
		Intent publish = shadowOf(app).getNextStartedService();
		assertEquals(AutoLogPublisherIntentService.class.getName(), publish.getComponent().getClassName());
		assertEquals("OD", publish.getAction());
		assertNull(host.alarm(TimerExpiryReceiver.class));
	}
}
