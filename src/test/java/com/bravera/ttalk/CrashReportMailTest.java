package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Part;
import javax.mail.internet.MimeMessage;

/** A thread of the app dies of an exception: ACRA writes the crash report and the app's sender mails it with the logs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)  // GreenMail's SSL server wants the JDK's provider
public class CrashReportMailTest {
	/** What reached Android's own handler of uncaught exceptions, which ACRA hands each crash on to. */
	static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void androidsHandler() {
		// Android sets its handler before the application starts
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
	}

	@Test
	public void aCrashReportIsWrittenAndMailed() throws Exception {
		MailServer server = new MailServer("logs@ttalk.test", "s3cret");
		AppHost host = new AppHost().loggedIn();
		host.call("SecretOptionPlugin", "savemailconfig", "[[{\"emailId\":\"logs@ttalk.test\",\"psswrd\":\"s3cret\","
				+ "\"smtpHost\":\"127.0.0.1\",\"smtpPort\":\"" + server.port() + "\"}]]");
		host.call("SecretOptionPlugin", "autopublish", "[\"1\"]");

		Thread worker = new Thread(() -> {
			throw new IllegalStateException("worker died");
		}, "worker");
		worker.start();

		MimeMessage m = server.await(30);
		assertTrue(m.getSubject(), m.getSubject().startsWith("Crash Logs/MSIDN:+12125550100/IMEI:"));
		String report = MailServer.body(m);
		assertTrue(report, report.contains("STACK_TRACE=java.lang.IllegalStateException: worker died"));
		assertTrue(report, report.contains("PHONE_MODEL=robolectric"));
		Part zip = MailServer.attachment(m);
		assertTrue(zip.getFileName(), zip.getFileName().matches("\\+12125550100CL\\d{14}\\.zip"));
		Map<String, byte[]> files = MailServer.unzip(zip.getInputStream());
		String dir = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
		assertTrue(files.keySet().toString(), files.containsKey(dir + "/adb.txt"));
		// the report ACRA wrote, pending until sent
		String written = files.keySet().stream().filter(f -> f.endsWith(".stacktrace")).findFirst().orElse(null);
		assertTrue(files.keySet().toString(), written != null && new String(files.get(written)).contains("worker died"));
		// then ACRA hands the crash on to Android
		for (int i = 0; i < 200 && crashes.isEmpty(); i++) {
			Thread.sleep(50);
		}
		assertEquals(1, crashes.size());
		assertEquals("worker died", crashes.get(0).getMessage());
	}
}
