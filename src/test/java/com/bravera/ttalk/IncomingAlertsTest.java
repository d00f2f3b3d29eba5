/*
 * Checks two alert sources on one logged-in host with alert repeat switched on: an instant
 * personal alert from Carol, and a call from Dave placed while self presence is changed. For each,
 * it checks the page's displayPocAlert callback, the PoCAlertQueue size, the title of notification
 * 35 and the played tones. For the first alert it also fires the reminder alarm and sees it set
 * once more. Two dismissals then drain the queue, and the last one clears the alarm and the
 * notification. Notifications and tones come from the app's own threads, so those checks poll
 * through until.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bravera.ttalk.receivers.AlertRepeateReceiver;
import com.bravera.ttalk.util.PoCAlertQueue;
import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * An alert from another subscriber, then a call missed while on do-not-disturb: each reaches the page, the alert
 * queue and the notification, with its tone and a reminder alarm that rings again, and is cancelled on dismiss.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingAlertsTest {
	@Test
	public void showsRemindsAndDismissesAnAlertAndAMissedCall() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Taken before login; it gains one asset path per tone played, so its size counts the
		// tones.
		List<String> tones = AppHost.tones();
		AppHost host = new AppHost().loggedIn();
		host.call("SettingsMgrPlugin", "setAlertRepeat", "[\"1\"]");

		assertTrue(CdeApiJNI.serverIpa("+12125550122", "Carol"));
		String shown = host.await("PocAlert.displayPocAlert");
		assertTrue(shown, shown.contains("\"teluri\":\"tel:+12125550122\",\"name\":\"Carol\",\"alertType\":2"));
		assertEquals(1, PoCAlertQueue.getSingletonObject().size());
		// The notification is posted asynchronously, so the test polls for it before reading its
		// title.
		until(() -> shadowOf(notes).getNotification(35) != null);
		assertEquals("Instant personal alert", shadowOf(notes).getNotification(35).extras.getString(Notification.EXTRA_TITLE));
		// The reminder is the next scheduled alarm, and its PendingIntent targets
		// AlertRepeateReceiver.
		ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
		assertEquals(AlertRepeateReceiver.class.getName(), shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
		until(() -> tones.size() == 1);
		// the reminder rings, plays the tone again and is set again
		alarms.fireAlarm(reminder);
		host.idle();
		until(() -> tones.size() == 2);
		assertEquals(Arrays.asList("alert_tones/Beep.wav", "alert_tones/Beep.wav"), tones);
		// There is still exactly one alarm: the reminder was set again rather than added beside
		// the old one.
		assertEquals(1, alarms.getScheduledAlarms().size());

		host.call("LifeCyclePlugin", "setSelfPresence", "[1]");
		host.await("CdeLifeCycleCB.selfPresenceChangeCB(2)");
		// An answered call returns a non-zero id. A zero here means no call was set up, and the
		// page gets an alert for Dave instead.
		assertEquals(0, CdeApiJNI.serverCall("+12125550133", "Dave", null));
		// The page was not cleared, so the prefix names Dave to skip Carol's displayPocAlert,
		// which is still recorded.
		shown = host.await("PocAlert.displayPocAlert({\"displayName\":\"Dave\"");
		assertTrue(shown, shown.contains("\"teluri\":\"tel:+12125550133\",\"name\":\"Dave\",\"alertType\":1"));
		assertEquals(2, PoCAlertQueue.getSingletonObject().size());
		until(() -> tones.size() == 3);
		// Notification 35 is reused, so the test waits for its title to change from Carol's alert
		// to "Missed alert".
		until(() -> shadowOf(notes).getNotification(35) != null
				&& "Missed alert".equals(shadowOf(notes).getNotification(35).extras.getString(Notification.EXTRA_TITLE)));

		host.call("PoCAlertPlugin", "alertDismissed", "[[{\"call\":\"false\"}]]");
		assertEquals(1, PoCAlertQueue.getSingletonObject().size());
		// One alert is still queued, so the reminder alarm stays.
		assertEquals(1, alarms.getScheduledAlarms().size());
		host.call("PoCAlertPlugin", "alertDismissed", "[[{\"call\":\"true\"}]]");
		assertEquals(0, PoCAlertQueue.getSingletonObject().size());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertNull(shadowOf(notes).getNotification(35));
	}

	/** Waits up to 10 s for what the app does on its own threads. */
	private static void until(BooleanSupplier done) {
		// 500 tries of 20 ms each give the 10 s limit.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A last check after the loop: a condition that became true during the final sleep passes,
		// and a timeout fails with this assertion.
		assertTrue(done.getAsBoolean());
	}
}
