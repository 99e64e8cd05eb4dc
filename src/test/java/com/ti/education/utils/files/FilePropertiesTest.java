/*
 * Checks FileProperties reading a properties file from a folder: values are trimmed, and empty or
 * malformed ones fall back to the default given with each lookup. A missing file yields defaults,
 * and a plain file in place of the folder is refused.
 */
package com.ti.education.utils.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilePropertiesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTrimmedValuesAndFallsBackToDefaults() throws IOException {
		final FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "config.properties"));
		// Each key covers one case: padded text, a padded number, a negative, a non-number, a
		// padded upper-case TRUE, a non-boolean word and an empty value.
		out.write("name =  Bob  \ncount = 42 \nnegative = -3\nbad = x12\nflag = TRUE \noff = no\nempty =\n".getBytes("ISO-8859-1"));
		out.close();
		final FileProperties props = new FileProperties(folder.getRoot(), "config.properties");

		assertEquals("Bob", props.getString("name", "def"));
		assertEquals("def", props.getString("missing", "def"));
		assertEquals("def", props.getString("empty", "def"));

		assertEquals(42, props.getInt("count", 1, false));
		assertEquals(1, props.getInt("bad", 1, true));
		assertEquals(1, props.getInt("missing", 1, true));
		// With the last argument false, -3 is refused and the default 1 is returned; with true it
		// is kept.
		assertEquals(1, props.getInt("negative", 1, false));
		assertEquals(-3, props.getInt("negative", 1, true));

		assertTrue(props.getBoolean("flag", false));
		// "no" reads as false, not as the default.
		assertFalse(props.getBoolean("off", true));
		assertTrue(props.getBoolean("missing", true));
		assertTrue(props.getBoolean("empty", true));
	}

	@Test
	public void missingFileGivesDefaults() {
		// An absent file does not throw; every lookup just gives its default.
		final FileProperties props = new FileProperties(folder.getRoot(), "absent.properties");
		assertEquals("def", props.getString("name", "def"));
		assertEquals(7, props.getInt("count", 7, false));
	}

	@Test(expected = IllegalArgumentException.class)
	public void nonDirectoryIsRejected() throws IOException {
		new FileProperties(folder.newFile("plain.txt"), "config.properties");
	}
}
