package com.bravera.ttalk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.mail.Part;
import javax.mail.internet.MimeMessage;

/** The secret menu mails the logs: a zip of the app's files, sent over SMTP to the configured address. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)  // GreenMail's SSL server wants the JDK's provider
public class SendLogMailTest {
	@Test
	public void sendmailMailsAZipOfTheLogs() throws Exception {
		MailServer server = new MailServer("logs@ttalk.test", "s3cret");
		AppHost host = new AppHost().loggedIn();
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		Files.write(new File(files, "burst.wav").toPath(), new byte[] {1, 2, 3});  // a recording: not a log
		host.call("SecretOptionPlugin", "savemailconfig", "[[{\"emailId\":\"logs@ttalk.test\",\"psswrd\":\"s3cret\","
				+ "\"smtpHost\":\"127.0.0.1\",\"smtpPort\":\"" + server.port() + "\"}]]");

		host.call("SecretOptionPlugin", "sendmail", "[\"PTT key sticks\"]");
		assertEquals("manual_log_publish", host.runService(AutoLogPublisherIntentService.class).getAction());

		MimeMessage m = server.await(20);
		assertTrue(m.getSubject(), m.getSubject().startsWith("Manual Log Publish/MSIDN:+12125550100/IMEI:"));
		assertEquals("logs@ttalk.test", m.getFrom()[0].toString());
		assertEquals("logs@ttalk.test", m.getAllRecipients()[0].toString());
		assertEquals("PTT key sticks", MailServer.body(m));
		Part zip = MailServer.attachment(m);
		assertTrue(zip.getFileName(), zip.getFileName().matches("AL_\\+12125550100_\\d{8}_\\d{6}\\.zip"));
		Map<String, byte[]> entries = MailServer.unzip(zip.getInputStream());
		// every plain file at the top of the app's files, by its path, but tones, recordings and zips
		Set<String> expected = new TreeSet<>();
		for (File f : files.listFiles()) {
			if (f.isFile() && !f.getName().matches(".*\\.(amr|wav|zip).*")) {
				expected.add(f.getAbsolutePath());
			}
		}
		assertTrue(expected.contains(files.getAbsolutePath() + "/poc_plt_logs.txt"));
		assertEquals(expected, new TreeSet<>(entries.keySet()));
		// the log as it was then: what the file begins with now
		byte[] log = entries.get(files.getAbsolutePath() + "/poc_plt_logs.txt");
		byte[] now = Files.readAllBytes(new File(files, "poc_plt_logs.txt").toPath());
		assertTrue(log.length > 0);
		assertArrayEquals(log, Arrays.copyOf(now, log.length));
		// the zip is dropped once sent
		File sent = new File(files, "PTT_LOGS/" + zip.getFileName());
		for (int i = 0; i < 100 && sent.exists(); i++) {
			Thread.sleep(50);
		}
		assertFalse(sent.exists());
	}
}
