/*
 * Launches the host without logging in and checks the log files in the app's files directory. The
 * platform log must hold its creation banner and plugin lines. The page log must receive webUILogs
 * lines stamped and tagged HTML5LOG. Six 1 MiB lines then show the page log rolling into
 * poc_ui_logs_old.txt.
 */
package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmezo.platform.DroidApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The app's and the page's log lines land in their files under the app's storage path, which roll over at 5 MiB. */
@RunWith(RobolectricTestRunner.class)
public class LogFilesTest {
	@Test
	public void logLinesLandInTheirFilesAndRollOver() throws Exception {
		AppHost host = new AppHost().launch();
		host.start();
		host.await("CdeLifeCycleCB.activationPromptCB");  // the engine is up: its version is in the logs' banners
		String dir = DroidApiManager.getInstance().getStoragePath();
		assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/", dir);
		assertTrue(read(dir + "poc_plt_logs.txt").contains("PLT Log file created..."));
		assertTrue(read(dir + "poc_plt_logs.txt").contains("LifeCyclePlugin"));

		host.call("GenericPlugin", "webUILogs", "[[{\"logStr\":\"page shown\"}]]");
		// (?s) lets .* cross line breaks; the stamp is [dd/dd hh:mm:ss:mmm].
		assertTrue(read(dir + "poc_ui_logs.txt").matches("(?s).*\\[\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{3}\\] \\[HTML5LOG\\] page shown\n.*"));

		// 1 << 20 = 1,048,576 ASCII characters, one MiB per line.
		String mib = "m".repeat(1 << 20);
		for (int i = 0; i < 5; i++) {
			host.call("GenericPlugin", "webUILogs", "[[{\"logStr\":\"" + i + mib + "\"}]]");
		}
		assertFalse(new File(dir + "poc_ui_logs_old.txt").exists());
		host.call("GenericPlugin", "webUILogs", "[[{\"logStr\":\"5" + mib + "\"}]]");
		String old = read(dir + "poc_ui_logs_old.txt"), now = read(dir + "poc_ui_logs.txt");
		assertTrue(old.contains("page shown") && old.contains("] [HTML5LOG] 4" + mib) && !old.contains("[HTML5LOG] 5"));
		// The fresh file starts with a banner within its first 200 characters.
		assertTrue(now, now.substring(0, 200).contains("/*****") && now.contains("PLT Tag: ") && now.endsWith("] [HTML5LOG] 5" + mib + "\n"));
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}
}
