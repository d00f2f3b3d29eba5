/*
 * Builds a zip twice under the same name in a JUnit temporary folder, the second time from two
 * files, then unzips it to check that only the second build's entries remain, in the given order,
 * each keyed by its full path and holding its exact bytes.
 */
package com.bravera.ttalk.util.logger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bravera.ttalk.MailServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** A zip holds each given file, under the path it was given by, and replaces a zip of the same name. */
public class CustomZipMakerTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void holdsEachFileUnderItsPath() throws Exception {
		File plt = dir.newFile("poc_plt_logs.txt"), ui = dir.newFile("poc_ui_logs.txt"), zip = new File(dir.getRoot(), "AL.zip");
		// Nine bytes times 3000, about 27 KB of text, beside a three-byte binary file.
		Files.write(plt.toPath(), "plt line\n".repeat(3000).getBytes());
		Files.write(ui.toPath(), new byte[] {0, 1, 2});
		new CustomZipMaker(new String[] {plt.getPath()}, zip.getPath());
		new CustomZipMaker(new String[] {plt.getPath(), ui.getPath()}, zip.getPath());

		Map<String, byte[]> entries = MailServer.unzip(new FileInputStream(zip));
		// Exactly the two paths of the second build, plt first, show the first zip was replaced
		// rather than added to.
		assertEquals(Arrays.asList(plt.getPath(), ui.getPath()), Arrays.asList(entries.keySet().toArray()));
		assertArrayEquals(Files.readAllBytes(plt.toPath()), entries.get(plt.getPath()));
		assertArrayEquals(new byte[] {0, 1, 2}, entries.get(ui.getPath()));
	}
}
