/*
 * Checks the auto-publish setting from two sides: logs pushed past their size start the log
 * publisher service only while the state is "2", and with state "0" the crash-report sender
 * creates neither the log folder nor adb.txt. The helper polls Robolectric's started-service
 * queue, so each check sees service starts in the order they were made.
 */
package com.bravera.ttalk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;
import com.bravera.ttalk.util.logger.CustomEmailIntentSender;

import org.acra.collector.CrashReportData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The auto-publish setting: "2" publishes rolled-over logs, "1" and "0" do not; "0" also keeps crash
 * reports from being zipped and mailed.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPublishSwitchTest {
	/**
	 * Five mebibytes of text, so this entry alone takes a log past its roll-over size and the
	 * entry after it rolls the log over.
	 */
	static final String MIB5 = "r".repeat(5 * 1024 * 1024);

	@Test
	public void onlyTwoPublishesRollOvers() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppEngOptionMgr.getInstance().setApplicationContext(app);
		Logger.init(app.getFilesDir() + "/", app);
		// Each state gets an oversized entry and then the entry that rolls the log over; only the
		// pass with "2" may start a service, so exactly one ui_log_rollover start is expected from
		// the three passes.
		for (String state : new String[] {"0", "1", "2"}) {
			AppEngOptionMgr.getInstance().setAutoLogPublisherState(state);
			Logger.printUILog("T", MIB5);
			Logger.printUILog("T", "rolled with " + state);
		}
		assertEquals("ui_log_rollover", started().getAction());
		Logger.d("T", MIB5);
		Logger.d("T", "rolled");
		assertEquals("plt_log_rollover", started().getAction());
		// Leaves time for any late start from the earlier roll-overs to show up before checking
		// that no more services were queued.
		Thread.sleep(300);
		assertNull(shadowOf(app).getNextStartedService());

		AppEngOptionMgr.getInstance().setAutoLogPublisherState("0");
		new CustomEmailIntentSender(app).send(app, new CrashReportData());
		assertFalse(new File(app.getFilesDir(), "PTT_LOGS").exists());
		assertFalse(new File(app.getFilesDir(), "adb.txt").exists());
	}

	/** The next service started (within 5 s), which must be the log publisher. */
	static Intent started() throws InterruptedException {
		// Polls 100 times at 50 ms, about 5 seconds in all, so a start that comes after the
		// logging call returns is still caught.
		for (int i = 0; i < 100; i++) {
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (started != null) {
				assertEquals(AutoLogPublisherIntentService.class.getName(), started.getComponent().getClassName());
				return started;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no service started");
	}
}
