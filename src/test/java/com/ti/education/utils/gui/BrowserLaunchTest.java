/*
 * Runs both browser helpers through the same checks. With the flag false, a launch returns the
 * started process, whose output and exit code are read; with true it returns null and the stub
 * logs the URL. A null URL returns null. Both helpers must also turn the same path strings into
 * the same URIs.
 */
package com.ti.education.utils.gui;

import static com.ti.education.utils.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Files;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.Test;

/**
 * The desktop cannot browse here, so both launchers fall back to the OS's command,
 * which the tests' PATH points at stubs/open and stubs/rundll32 (see the pom).
 */
public class BrowserLaunchTest {

	/**
	 * A log that cannot be read yet counts as not found, so waitFor keeps polling.
	 */
	private static boolean logHas(String line) {
		try {
			return Files.readAllLines(new File(System.getenv("BROWSER_STUB_LOG")).toPath()).contains(line);
		} catch (IOException e) {
			return false;
		}
	}

	private static void assertLaunches(BiFunction<String, Boolean, Process> launcher) throws Exception {
		final Process windows = launcher.apply("www.example.com/my page.html", false);
		// The URL comes after the handler argument, with its space sent as %20.
		assertEquals("url.dll,FileProtocolHandler www.example.com/my%20page.html",
				new BufferedReader(new InputStreamReader(windows.getInputStream(), "UTF-8")).readLine());
		assertEquals(0, windows.waitFor());

		// the log outlives the run: look for this call's own URL
		final String unique = "www.example.com/page " + System.nanoTime();
		assertNull(launcher.apply(unique, true));
		assertTrue("open received the URL", waitFor(() -> logHas(unique.replace(" ", "%20")), 10000));

		assertNull(launcher.apply(null, false));
	}

	private static void assertConverts(Function<String, URI> converter) {
		assertEquals(URI.create("http://www.example.com/a"), converter.apply("www.example.com/a"));
		assertEquals(URI.create("ftp://host/file.txt"), converter.apply("ftp://host/file.txt"));
		assertEquals(new File("/server/share/doc.html").toURI(), converter.apply("//server/share/doc.html"));
		assertEquals(new File("./my doc.html").getAbsoluteFile().toURI(), converter.apply("./my doc.html"));
		assertEquals("file:/tmp/my%20doc.html", converter.apply("/tmp/my doc.html").toString());
	}

	@Test
	public void genericUIUtilsLaunchesThroughTheOsCommand() throws Exception {
		assertLaunches(GenericUIUtils::launchDefaultBrowser);
		assertConverts(GenericUIUtils::convertFilePathToURI);
	}

	@Test
	public void webBrowserUIUtilsLaunchesThroughTheOsCommand() throws Exception {
		assertLaunches(WebBrowserUIUtils::launchDefaultBrowser);
		assertConverts(WebBrowserUIUtils::convertFilePathToURI);
	}
}
