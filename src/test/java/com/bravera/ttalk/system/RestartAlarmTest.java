/*
 * Has the page stop a logged-in app with a shutdown request, then checks that the app's service
 * stops, that a restart alarm is set about three seconds ahead, and that firing the alarm starts
 * the startup activity as a new task's main entry and leaves no alarm set.
 */
package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.bravera.ttalk.AppHost;
import com.bravera.ttalk.StartupActivity;
import com.bravera.ttalk.receivers.AppRestartAlarmReceivcer;
import com.fenmezo.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page restarts the app: it stops its service and sets the restart alarm, whose firing brings the app back. */
@RunWith(RobolectricTestRunner.class)
public class RestartAlarmTest {
	@Test
	public void theRestartAlarmBringsTheAppBack() {
		AppHost host = new AppHost().loggedIn();
		Application app = RuntimeEnvironment.getApplication();
		host.call("LifeCyclePlugin", "appStop", "[[{\"shutdown\":7}]]");
		// The trigger time must be within 1000 ms of elapsed realtime plus 3000, so any trigger
		// set from 2 to 4 seconds ahead passes.
		assertEquals(SystemClock.elapsedRealtime() + 3000, host.alarm(AppRestartAlarmReceivcer.class).triggerAtTime, 1000);
		assertEquals(PTTApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// Empties the queue of activities started during login, so the next one read after the
		// alarm fires can only come from the alarm.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		host.fireAlarm(AppRestartAlarmReceivcer.class);
		Intent back = shadowOf(app).getNextStartedActivity();
		assertEquals(StartupActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, back.getAction());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertNull(host.alarm(AppRestartAlarmReceivcer.class));
	}
}
