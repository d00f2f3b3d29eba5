/*
 * Runs the mail task for a log zip against a local mail server, with the two tests differing only
 * in the stored mail address and password. Setup points the SMTP settings at the server's port on
 * the loopback address, writes a one-byte zip under PTT_LOGS in the files folder, and builds the
 * task around a created publisher service with only the zip's file name. Each test then runs the
 * task and checks how many messages arrived and whether the zip is still there.
 */
package com.bravera.ttalk.util.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bravera.ttalk.MailServer;
import com.bravera.ttalk.util.AppEngOptionMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.nio.file.Files;

import unnamed.MailLogTask;

/** A log mail without an address is not tried and its zip kept; a refused login sends nothing and drops the zip. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)  // GreenMail's SSL server wants the JDK's provider
public class MailFailureTest {
	MailServer server;
	File zip;
	MailLogTask task;

	@Before
	public void zipAndServer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		server = new MailServer("logs@ttalk.test", "s3cret");
		AppEngOptionMgr.getInstance().setApplicationContext(app);
		AppEngOptionMgr.getInstance().setSMTP_SERVER("127.0.0.1", server.port());
		zip = new File(app.getFilesDir(), "PTT_LOGS/AL_1_20240101_000000.zip");
		zip.getParentFile().mkdirs();
		Files.write(zip.toPath(), new byte[] {1});
		task = new MailLogTask(Robolectric.buildService(AutoLogPublisherIntentService.class).create().get(), "s", "b", zip.getName());
	}

	@Test
	public void noAddressNoMail() {
		AppEngOptionMgr.getInstance().saveMailConfig("", "s3cret");
		// run() is called directly on this thread, so the attempt is over before the assertions
		// read the server and the file.
		task.run();
		assertEquals(0, server.mail.getReceivedMessages().length);
		assertTrue(zip.exists());
	}

	@Test
	public void refusedLoginNoMail() {
		AppEngOptionMgr.getInstance().saveMailConfig("logs@ttalk.test", "wrong");
		task.run();
		assertEquals(0, server.mail.getReceivedMessages().length);
		assertFalse(zip.exists());
	}

	@After
	public void stop() {
		// Stops the mail server that setup started, once after each test.
		server.mail.stop();
	}
}
