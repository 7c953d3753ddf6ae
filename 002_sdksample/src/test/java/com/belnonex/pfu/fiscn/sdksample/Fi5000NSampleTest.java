/*
 * Runs Fi5000NSample.main with command-line arguments and checks what it prints and the files it
 * writes, with the feeder folder named by FISCN_FEEDER filled or emptied first. run captures
 * standard output into a string so that whole messages can be compared.
 */
package com.belnonex.pfu.fiscn.sdksample;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* Runs the sample against the FiScn.dll stand-in, whose feeder is the folder FISCN_FEEDER. */
public class Fi5000NSampleTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void feeder(String... pages) throws Exception {
		File dir = new File(System.getenv("FISCN_FEEDER"));
		dir.mkdirs();
		for (File old : dir.listFiles()) {
			old.delete();
		}
		for (int i = 0; i < pages.length; i++) {
			Files.write(dir.toPath().resolve("page" + i), pages[i].getBytes());
		}
	}

	/**
	 * Swaps System.out for an auto-flushing buffer and restores it in finally, so output after a
	 * throwing main still goes to the console.
	 */
	static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Fi5000NSample.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void scansEveryPageIntoTheDirFolder() throws Exception {
		feeder("first", "second", "third");
		File dir = tmp.newFolder("scans");
		assertEquals("Scanning was completed.\nStoring place : " + dir + "\n", run("/DIR:" + dir));
		String[] files = dir.list();
		Arrays.sort(files);
		assertEquals(3, files.length);
		for (int i = 0; i < 3; i++) {
			// Each name is a date and time in six underscore-joined groups, then a five-digit page
			// number: the third page ends in -00003.tif.
			assertTrue(files[i], files[i].matches("\\d{4}(_\\d\\d){5}-0000" + (i + 1) + "\\.tif"));
		}
		// The first 19 characters, yyyy_MM_dd_HH_mm_ss, of the first and the third file match, so
		// the pages share one timestamp.
		assertTrue(files[0].startsWith(files[2].substring(0, 19)));
		assertArrayEquals("third".getBytes(), Files.readAllBytes(new File(dir, files[2]).toPath()));
	}

	@Test
	public void reportsAMissingDirAndAnEmptyFeeder() throws Exception {
		// The option is matched with case: /dir: does not count as /DIR:.
		assertEquals("The indispensable parameter \"/DIR:\" is not specified.\n", run("/dir:x"));
		feeder();
		assertEquals("The scanning error occurred.\nerror code : 0x00000010\n", run("/DIR:" + tmp.getRoot()));
	}
}
