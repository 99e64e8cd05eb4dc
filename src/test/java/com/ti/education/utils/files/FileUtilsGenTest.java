/*
 * Tests FileUtilsGen's static helpers against a small tree that is rebuilt before each test. They
 * cover recursive copy with progress, size and file counts, recursive delete, name and extension
 * checks, folder resolution and the dated screen-capture name.
 */
package com.ti.education.utils.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsGenTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File tree;

	/**
	 * Creates any missing parent folders first, so a nested path can be written in one call.
	 */
	private static void write(File file, String content) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes("UTF-8"));
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Before
	public void makeTree() throws IOException {
		tree = new File(folder.getRoot(), "tree");
		write(new File(tree, "a.txt"), "alpha");
		write(new File(tree, "sub/b.txt"), "bee");
		write(new File(tree, "sub/deeper/c.txt"), "charlie");
	}

	@Test
	public void copiesATreeWithProgress() throws IOException {
		final File dest = new File(folder.getRoot(), "copy");
		final CopyProgress progress = new CopyProgress();
		FileUtilsGen.copyFiles(tree, dest, progress);
		assertEquals("alpha", read(new File(dest, "a.txt")));
		assertEquals("charlie", read(new File(dest, "sub/deeper/c.txt")));
		assertEquals(100, progress.getProgress());

		final File single = new File(folder.getRoot(), "single.txt");
		// A single file can be copied onto a file path, and the progress object may be null.
		FileUtilsGen.copyFiles(new File(tree, "sub/b.txt"), single, null);
		assertEquals("bee", read(single));
	}

	@Test(expected = IOException.class)
	public void copyOfMissingSourceThrows() throws IOException {
		FileUtilsGen.copyFiles(new File(folder.getRoot(), "missing"), new File(folder.getRoot(), "copy"), new CopyProgress());
	}

	@Test
	public void measuresANestedFolder() {
		assertEquals(15L, FileUtilsGen.getfolderSize(tree));
		// Only files are counted, not the sub and deeper folders.
		assertEquals(3, FileUtilsGen.getTotalFilesNumber(tree));
	}

	@Test
	public void deletesATree() {
		assertTrue(FileUtilsGen.deleteFile(tree.getPath()));
		assertFalse(tree.exists());
		// Deleting a path that no longer exists still reports true.
		assertTrue(FileUtilsGen.deleteFile(tree.getPath()));
	}

	@Test
	public void checksNamesAndExtensions() {
		// The extension is what follows the last dot; with no dot it is empty.
		assertEquals("tns", FileUtilsGen.getExtension("my.doc.tns"));
		assertEquals("", FileUtilsGen.getExtension("noext"));

		assertTrue(FileUtilsGen.isValidFileName(new File("report-1.tns")));
		assertFalse(FileUtilsGen.isValidFileName(new File("re:port.tns")));
		// A second dot in the name, or an empty name, makes it invalid.
		assertFalse(FileUtilsGen.isValidFileName(new File("my.doc.tns")));
		assertFalse(FileUtilsGen.isValidFileName(new File("")));
		assertTrue(FileUtilsGen.isValidFileName("report"));
		assertFalse(FileUtilsGen.isValidFileName("rep*rt"));

		// The match trims the candidate and ignores case; a null list matches nothing.
		assertTrue(FileUtilsGen.hasSameNameDifCase(Arrays.asList("a.tns", "Doc.tns"), " doc.TNS "));
		assertFalse(FileUtilsGen.hasSameNameDifCase(Arrays.asList("a.tns"), "b.tns"));
		assertFalse(FileUtilsGen.hasSameNameDifCase(null, "b.tns"));

		// The expected extension may be given with or without its dot, and case is ignored.
		assertTrue(FileUtilsGen.isValidFromExtension("a.TNS", ".tns"));
		assertTrue(FileUtilsGen.isValidFromExtension("a", "tns"));
		assertFalse(FileUtilsGen.isValidFromExtension("a.txt", "tns"));
		assertTrue(FileUtilsGen.isValidFromExtension("a.tns", ".tns", true));
		// A name with no extension passes unless the third argument is true; the two-argument form
		// acts like false.
		assertFalse(FileUtilsGen.isValidFromExtension("a", "tns", true));
		assertTrue(FileUtilsGen.isValidFromExtension("a", "tns", false));
	}

	@Test
	public void checksFilesAndFolders() {
		final File fresh = new File(folder.getRoot(), "fresh.txt");
		// A file counts as valid when its folder exists; the check does not create it, and it
		// fails when the parent is missing.
		assertTrue(FileUtilsGen.isValidFile(fresh));
		assertFalse(fresh.exists());
		assertTrue(FileUtilsGen.isValidFile(new File(tree, "a.txt")));
		assertFalse(FileUtilsGen.isValidFile(new File(folder.getRoot(), "no/such/dir.txt")));

		assertTrue(FileUtilsGen.isReadableAndWritable(tree.toPath()));
		assertFalse(FileUtilsGen.isReadableAndWritable(new File(folder.getRoot(), "missing").toPath()));

		final File nested = new File(folder.getRoot(), "x/y/z.txt");
		// Creates the file's missing parent folders; null, or a file with no parent, is accepted
		// without an exception.
		FileUtilsGen.directoryExists(nested);
		assertTrue(nested.getParentFile().isDirectory());
		FileUtilsGen.directoryExists(null);
		FileUtilsGen.directoryExists(new File("plain.txt"));
	}

	@Test
	public void resolvesAStoredFolderAgainstTheOsFolder() {
		// An empty stored folder gives the OS folder, and a relative one is joined to it with no
		// doubled separator when the OS folder is the root. An absolute one is kept whatever the
		// flag.
		assertEquals("/home/u", FileUtilsGen.fixFolderName("", "/home/u", true));
		assertEquals("/home/u/docs/tns", FileUtilsGen.fixFolderName("docs/tns", "/home/u", false));
		assertEquals("/docs", FileUtilsGen.fixFolderName("docs", "/", false));
		assertEquals("/opt/docs", FileUtilsGen.fixFolderName("/opt/docs", "/home/u", true));
		assertEquals("/opt/docs", FileUtilsGen.fixFolderName("/opt/docs", "/home/u", false));
		// backslashes become the OS separator, also once joined to the OS folder
		assertEquals("/home/u/a/b", FileUtilsGen.fixFolderName("a\\b", "/home/u", true));
	}

	@Test
	public void screenCaptureNameFollowsTheLocale() {
		assertEquals("MM-dd-yyyy", ((SimpleDateFormat) FileUtilsGen.getDateFormat("en")).toPattern());
		// Underscores, hyphens and case in the locale code are all accepted, while en_GB switches
		// to day-first.
		assertEquals("MM-dd-yyyy", ((SimpleDateFormat) FileUtilsGen.getDateFormat("EN_US")).toPattern());
		assertEquals("MM-dd-yyyy", ((SimpleDateFormat) FileUtilsGen.getDateFormat("en-us")).toPattern());
		assertEquals("dd-MM-yyyy", ((SimpleDateFormat) FileUtilsGen.getDateFormat("en_GB")).toPattern());

		final String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// For fr the date is day-first, then a space, the prefix and the number padded to three
		// digits: 7 gives 007.
		assertEquals(today + " Capture 007", FileUtilsGen.getScreenCaptureDefaultName("Capture ", "fr", 7));
	}
}
