/*
 * Tests Fiscn against a scanner whose feeder is the folder named by the FISCN_FEEDER environment
 * variable: feeder puts one file per page there, and a scan writes each page's bytes to a numbered
 * output file. One test runs the whole call order initialize, openScanner, feederLoaded, the file
 * options, startScan, closeScanner, unInitialize and checks the events and counters; the other
 * checks that failing calls throw with the driver's error code.
 */
package com.belnonex.pfu.fiscn.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* Runs against the stand-in library built from stubs/fiscn, with the feeder folder FISCN_FEEDER. */
public class FiscnTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Lets lambdas and method references that throw the checked FiscnException be passed to
	 * assertFails.
	 */
	interface Call {
		void run() throws FiscnException;
	}

	/**
	 * Creates the feeder folder when it is missing, empties it, then writes page0, page1 and so on
	 * with each string's bytes; with no arguments the feeder stays empty.
	 */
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
	 * Passes only when call throws FiscnException with exactly this code, and fails when it
	 * returns normally; any other exception propagates to the test.
	 */
	static void assertFails(String code, Call call) {
		try {
			call.run();
			fail("no FiscnException");
		} catch (FiscnException e) {
			assertEquals(code, e.getErrorCode());
		}
	}

	@Test
	public void scansTheFeederAndReportsEachPageToTheInitializedObject() throws Exception {
		feeder("first", "second");
		List<String> events = new ArrayList<>();
		// An anonymous subclass records each eventScanToFile as "count fileName"; passing it to
		// initialize makes it the object that receives those events.
		Fiscn fiscn = new Fiscn() {
			@Override
			public void eventScanToFile(long readCount, String fileName) {
				events.add(readCount + " " + fileName);
			}
		};
		fiscn.initialize(fiscn);
		fiscn.openScanner();
		fiscn.feederLoaded();
		// The ### is filled from the file counter in three digits: counter 7 gives scan-007.jpg
		// for the first page and scan-008.jpg for the second, with .jpg coming from FILETYPE_JPEG.
		String out = tmp.getRoot() + "/scan-###";
		fiscn.setFileName(out);
		fiscn.setFileCounter(7);
		fiscn.setFileType(FiscnConstant.FILETYPE_JPEG);
		assertEquals(0, fiscn.startScan());
		fiscn.closeScanner();
		fiscn.unInitialize();

		assertEquals(List.of("1 " + tmp.getRoot() + "/scan-007.jpg", "2 " + tmp.getRoot() + "/scan-008.jpg"), events);
		assertArrayEquals("second".getBytes(), Files.readAllBytes(Paths.get(tmp.getRoot() + "/scan-008.jpg")));
		assertEquals(2, fiscn.getPageCount());
		// The counter moves on once per page, 7 + 2 = 9, while getFileName still returns the
		// pattern rather than a produced name.
		assertEquals(9, fiscn.getFileCounter());
		assertEquals(out, fiscn.getFileName());
		// the digital endorser counter is its own value, not the endorser's
		fiscn.setEndorserCounter(3);
		fiscn.setDigitalEndorserCounter(5);
		assertEquals(5, fiscn.getDigitalEndorserCounter());
	}

	@Test
	public void failuresAreThrownWithTheDriversErrorCode() throws Exception {
		feeder();
		// A fresh object with no initialize or openScanner, and an empty feeder.
		Fiscn fiscn = new Fiscn();
		assertFails("0x00000010", fiscn::feederLoaded);
		assertFails("0x00000010", fiscn::startScan);
		// An index equal to the count is one past the last template.
		assertFails("0x00000012", () -> fiscn.getSIpcTemplateName(fiscn.getSIpcTemplateCount()));
		assertFails("0x00000012", () -> fiscn.selectSourceName("no such source"));
		assertFails("0x00000012", () -> fiscn.getCapability(-1, 0, 0));
		// a call that succeeds after a failure no longer sees its code
		fiscn.setShowSourceUI(false);
		assertEquals(false, fiscn.getShowSourceUI());
	}
}
