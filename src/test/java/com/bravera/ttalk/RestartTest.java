/*
 * Sends appStop with shutdown 7 from a logged-in page. Through Robolectric's shadows it checks
 * that PTTApplicationService was stopped and that the next scheduled alarm is an elapsed-realtime
 * wakeup 3 to 4 s after the call, aimed at AppRestartAlarmReceivcer with the restart action. It
 * then sends the alarm's PendingIntent itself and looks through the started activities for
 * StartupActivity.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bravera.ttalk.receivers.AppRestartAlarmReceivcer;
import com.fenmezo.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Restart (appStop 7): the app stops its service and arms an alarm that brings it back 3 s later. */
@RunWith(RobolectricTestRunner.class)
public class RestartTest {
	@Test
	public void restartArmsTheAlarmThatStartsTheAppAgain() throws Exception {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();
		// Taken before the call so the trigger time can be checked as an offset: a trigger at now
		// + 3000 passes and one at now + 4000 fails.
		long now = SystemClock.elapsedRealtime();
		host.call("LifeCyclePlugin", "appStop", "[[{\"shutdown\":7}]]");
		assertEquals(PTTApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() - now >= 3000 && alarm.getTriggerAtMs() - now < 4000);
		Intent restart = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AppRestartAlarmReceivcer.class.getName(), restart.getComponent().getClassName());
		assertEquals("com.bravera.ttalk.action.restart_app", restart.getAction());
		// no result: the page is gone by then
		assertTrue(host.page.stream().noneMatch(s -> AppHost.result(s, "LifeCyclePlugin4") != null));

		// the alarm goes off: the app's launcher activity starts again
		alarm.operation.send();
		host.idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		// Other activities may start along the way, so the queue is read until StartupActivity
		// appears. If it never does, started ends as null and the next line throws.
		while (started != null && !StartupActivity.class.getName().equals(started.getComponent().getClassName())) {
			started = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_MAIN, started.getAction());
	}
}
