package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.bravera.ttalk.receivers.TimerExpiryReceiver;
import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;
import com.kn.jni.CdeApiJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The server asks for the client's logs for a minute: when the minute is up the app zips its logs and
 * the engine uploads the zip; each completed upload deletes its zip and takes the next one waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class OnDemandLogUploadTest {
	@Test
	public void theEngineTakesTheLogsItAskedFor() throws Exception {
		AppHost host = new AppHost().loggedIn();
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PTT_LOGS");
		// an archive an earlier request left behind, its upload never completed
		File left = new File(folder, "APP_+12125550100_20240101_000000.zip");
		folder.mkdirs();
		Files.write(left.toPath(), "an earlier archive".getBytes());

		assertTrue(CdeApiJNI.serverLogRequest(60));
		ShadowAlarmManager.ScheduledAlarm timer = host.awaitAlarm(TimerExpiryReceiver.class);
		long wait = timer.triggerAtTime - SystemClock.elapsedRealtime();
		assertTrue("the timer runs the minute asked for: " + wait, wait > 59000 && wait <= 60000);
		assertTrue(CdeApiJNI.serverUploads().isEmpty());

		host.fireAlarm(TimerExpiryReceiver.class);
		assertEquals("OD", host.runService(AutoLogPublisherIntentService.class).getAction());

		Map<String, byte[]> taken = CdeApiJNI.serverUploads();
		for (int i = 0; i < 200 && (taken.size() < 2 || folder.list().length > 0); i++) {
			Thread.sleep(50);
			taken = CdeApiJNI.serverUploads();
		}
		assertEquals(taken.keySet().toString(), 2, taken.size());
		String fresh = taken.keySet().iterator().next();
		assertTrue(fresh, fresh.matches("APP_\\+12125550100_\\d{8}_\\d{6}\\.zip"));
		Map<String, byte[]> logs = MailServer.unzip(new ByteArrayInputStream(taken.get(fresh)));
		String plt = new String(logs.get(RuntimeEnvironment.getApplication().getFilesDir() + "/poc_plt_logs.txt"));
		assertTrue(plt.contains("KN_OnEnableLoggingCB() >> Duration = 60"));
		assertEquals("an earlier archive", new String(taken.get(left.getName())));
		// both uploads completed: their zips are gone
		assertEquals(0, folder.list().length);
		assertFalse(left.exists());
	}
}
