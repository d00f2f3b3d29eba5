package com.bravera.ttalk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A log rolls over at the first entry written once it is past 5 MiB, and keeps one old generation. */
@RunWith(RobolectricTestRunner.class)
public class LoggerRollOverTest {
	static final int MAX = 5 * 1024 * 1024;
	/** "[MM/dd HH:mm:ss:SSS] T " and the line's end. */
	static final int FRAME = 21 + 2 + 1;

	@Test
	public void rollsOverOnlyPastTheSize() throws Exception {
		AppEngOptionMgr.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
		String dir = RuntimeEnvironment.getApplication().getFilesDir() + "/logs/";
		File log = new File(dir + "poc_ui_logs.txt"), old = new File(dir + "poc_ui_logs_old.txt");
		Logger.init(dir, RuntimeEnvironment.getApplication());
		Logger.printUILog("T", "f".repeat((int) (MAX - log.length() - FRAME)));
		assertEquals(MAX, log.length());

		Logger.printUILog("T", "at the size");  // not past it: no roll-over
		assertFalse(old.exists());
		assertEquals(MAX + FRAME + 11, log.length());

		Logger.printUILog("T", "past the size");
		assertEquals(MAX + FRAME + 11, old.length());
		assertTrue(read(old).endsWith(" T at the size\n"));
		String fresh = read(log);
		assertTrue(fresh, fresh.startsWith("[") && fresh.contains("PLT Tag: ") && fresh.endsWith(" T past the size\n"));

		// one old generation: the next roll-over replaces it
		Logger.printUILog("T", "g".repeat(MAX));
		Logger.printUILog("T", "third");
		assertTrue(read(old).contains(" T past the size\n") && !read(old).contains("at the size"));
		assertTrue(read(log).endsWith(" T third\n"));
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}
}
