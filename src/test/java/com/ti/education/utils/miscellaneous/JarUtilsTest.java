/*
 * Builds small jars in a temporary folder and checks how JarUtils maps a class path to
 * file-name/version pairs. A manifest version attribute wins over digits in the file name, and
 * those digits are used when no attribute exists. Plain files, folders, missing paths, an
 * unversioned jar and the jar holding a com/ti/ entry are all expected to be left out.
 * Single-attribute lookup and extension stripping are checked as well.
 */
package com.ti.education.utils.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarUtilsTest {

	/**
	 * The rule creates a fresh folder for each test and deletes it, with the jars, afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Makes a jar holding the entry (if any), with the manifest attribute (if any). */
	private File jar(String name, String attribute, String value, String entry) throws IOException {
		final Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		if (attribute != null) {
			manifest.getMainAttributes().putValue(attribute, value);
		}
		final File file = new File(folder.getRoot(), name);
		// Giving the manifest to the constructor makes JarOutputStream write it as the jar's first
		// entry.
		final JarOutputStream out = new JarOutputStream(new FileOutputStream(file), manifest);
		if (entry != null) {
			// The entry is empty. "com/ti/" ends in a slash, so it is a directory entry.
			out.putNextEntry(new JarEntry(entry));
			out.closeEntry();
		}
		out.close();
		return file;
	}

	@Test
	public void versionsComeFromTheManifestThenTheName() throws IOException {
		// The name carries 9.9, but the manifest's 1.2.3 is expected, so the attribute takes
		// priority.
		final File implementation = jar("first-9.9.jar", "Implementation-Version", "1.2.3", null);
		final File bundle = jar("second.jar", "Bundle-Version", "4.5", "x.txt");
		final File jide = jar("third.jar", "Jide-Version", "3.7.9", null);
		final File named = jar("commons-thing-2_7-1.jar", null, null, null);
		final File unnamed = jar("plain.jar", null, null, null);
		// It has an Implementation-Version, yet it is absent from the expected map. It is the only
		// jar holding a com/ti/ entry.
		final File fromTI = jar("ti-core-8.0.jar", "Implementation-Version", "8.0", "com/ti/");
		final File notAJar = folder.newFile("notes-1.0.txt");
		final String classPath = String.join(File.pathSeparator, implementation.getPath(), bundle.getPath(), jide.getPath(),
				named.getPath(), unnamed.getPath(), fromTI.getPath(), notAJar.getPath(), folder.getRoot().getPath(),
				new File(folder.getRoot(), "absent.jar").getPath());

		// Map equality compares contents, so the insertion order kept here does not matter to the
		// assertion.
		final Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("first-9.9.jar", "1.2.3");
		expected.put("second.jar", "4.5");
		expected.put("third.jar", "3.7.9");
		// With no attribute, the digits in the name are used, with underscores and dashes read as
		// dots: "2_7-1" becomes "2.7.1".
		expected.put("commons-thing-2_7-1.jar", "2.7.1");
		assertEquals(expected, JarUtils.getJarsVersion(classPath));

		assertEquals("1.2.3", JarUtils.findAttribute(implementation.getPath(), "Implementation-Version"));
		// The lookup returns null, not an exception, both for a jar lacking the attribute and for
		// a file that does not exist.
		assertNull(JarUtils.findAttribute(named.getPath(), "Implementation-Version"));
		assertNull(JarUtils.findAttribute(new File(folder.getRoot(), "absent.jar").getPath(), "Implementation-Version"));
		// Only the last extension is removed, and a name with no dot comes back unchanged.
		assertEquals("lib.v2", JarUtils.getFileWithoutExtension("lib.v2.jar"));
		assertEquals("README", JarUtils.getFileWithoutExtension("README"));
	}
}
