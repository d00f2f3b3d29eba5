/*
 * Points the log mail at a local MailServer, turns auto-publish on with "2", writes six 1 MiB UI
 * log lines and runs AutoLogPublisherIntentService so the rolled-over log goes out by SMTP. It
 * then opens the mailed zip, checks the subject and file name, and checks where the rollover split
 * the lines.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravera.ttalk.util.logger.AutoLogPublisherIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.Map;

import javax.mail.Part;
import javax.mail.internet.MimeMessage;

/** With auto-publish on, the UI log rolls over past its size and the rolled log is mailed in a zip. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)  // GreenMail's SSL server wants the JDK's provider
public class RolloverLogMailTest {
	@Test
	public void aRolledOverLogIsMailed() throws Exception {
		MailServer server = new MailServer("logs@ttalk.test", "s3cret");
		AppHost host = new AppHost().loggedIn();
		host.call("SecretOptionPlugin", "savemailconfig", "[[{\"emailId\":\"logs@ttalk.test\",\"psswrd\":\"s3cret\","
				+ "\"smtpHost\":\"127.0.0.1\",\"smtpPort\":\"" + server.port() + "\"}]]");
		host.call("SecretOptionPlugin", "autopublish", "[\"2\"]");

		// the page logs 6 MiB, a MiB at a time
		String mib = "m".repeat(1 << 20);
		for (int i = 0; i < 6; i++) {
			host.call("GenericPlugin", "webUILogs", "[[{\"logStr\":\"" + i + mib + "\"}]]");
		}
		// The action of the intent runService hands back shows that the rollover started this
		// send, not a manual publish.
		assertEquals("ui_log_rollover", host.runService(AutoLogPublisherIntentService.class).getAction());

		MimeMessage m = server.await(20);
		assertTrue(m.getSubject(), m.getSubject().startsWith("UILogRollover/MSIDN:+12125550100/IMEI:"));
		assertEquals("No Message Body", MailServer.body(m));
		Part zip = MailServer.attachment(m);
		assertTrue(zip.getFileName(), zip.getFileName().matches("AL_\\+12125550100_\\d{8}_\\d{6}\\.zip"));
		Map<String, byte[]> logs = MailServer.unzip(zip.getInputStream());
		String files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
		String old = new String(logs.get(files + "/poc_ui_logs_old.txt"));
		assertTrue(old.contains("[HTML5LOG] 4" + mib) && !old.contains("[HTML5LOG] 5"));
		assertTrue(new String(logs.get(files + "/poc_ui_logs.txt")).contains("[HTML5LOG] 5" + mib));
	}
}
