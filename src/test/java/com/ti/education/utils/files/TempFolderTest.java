/*
 * Checks the per-run temp folder: it sits in the system temp folder under its prefix, and repeated
 * calls return the same one. Temp files and folders go into it, and clearing removes another run's
 * folder but not this run's.
 */
package com.ti.education.utils.files;

import static com.ti.education.utils.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

/**
 * The temp folder is one per run: this class runs in a JVM of its own (see the pom).
 */
public class TempFolderTest {

	@Test
	public void tempFolderIsNamedPlacedAndClearedOfOtherRuns() throws IOException, InterruptedException {
		// Made absolute so it compares equal to the run folder's parent.
		final File systemTemp = new File(System.getProperty("java.io.tmpdir")).getAbsoluteFile();
		// Given the run-folder prefix and content at two levels, so clearing must remove a
		// non-empty tree.
		final File olderRun = new File(systemTemp, "TI-Nspire-CE-CAS_older");
		assertTrue(new File(olderRun, "inner").mkdirs());
		new File(olderRun, "left.txt").createNewFile();

		FileUtilsGen.setTempFolderConfiguration(true, true);
		// before the temp folder was ever asked for
		FileUtilsGen.clearTempFolder();
		// Removal may still be running when clearTempFolder returns, hence the wait.
		assertTrue("older run's folder removed", waitFor(() -> !olderRun.exists(), 10000));
		final File current = FileUtilsGen.getNspireTempFolder();
		assertTrue(current.getName().startsWith("TI-Nspire-CE-CAS_"));
		assertEquals(systemTemp, current.getParentFile().getAbsoluteFile());
		assertTrue(current.isDirectory());
		assertEquals(current, FileUtilsGen.getNspireTempFolder());

		final File tmpFile = FileUtilsGen.createTmpFile("shot", ".png");
		assertEquals(current, tmpFile.getParentFile());
		assertTrue(tmpFile.getName().startsWith("shot") && tmpFile.getName().endsWith(".png"));

		final File sub = FileUtilsGen.createTmpFolder("sub");
		assertTrue(sub.isDirectory());
		assertEquals(current, sub.getParentFile());
		// A parent inside the run folder is used as given; one outside it, or one that does not
		// exist, is replaced by the run folder.
		assertEquals(sub, FileUtilsGen.createTmpFolder("inner", sub.getAbsolutePath()).getParentFile());
		assertEquals(current, FileUtilsGen.createTmpFolder("outer", systemTemp.getAbsolutePath()).getParentFile());
		assertEquals(current, FileUtilsGen.createTmpFolder("gone", new File(current, "missing").getAbsolutePath()).getParentFile());

		assertTrue(olderRun.mkdir());
		FileUtilsGen.clearTempFolder();
		assertTrue("older run's folder removed", waitFor(() -> !olderRun.exists(), 10000));
		// A second clear still removes the other run's folder but leaves this run's folder and
		// what was made in it.
		assertTrue(current.isDirectory());
		assertTrue(sub.isDirectory());
	}
}
