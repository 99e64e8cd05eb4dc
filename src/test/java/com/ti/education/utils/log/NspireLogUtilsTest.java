/*
 * Covers NspireLogUtils helpers: stripping directories from a path, turning a stack trace into
 * text with an optional depth, parsing a log level from an index or a name, and attaching a
 * handler to the root logger. Null or out-of-range arguments are expected to raise
 * IllegalArgumentException.
 */
package com.ti.education.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;

public class NspireLogUtilsTest {

	/**
	 * Passes only when the call throws IllegalArgumentException. The AssertionError from fail() is
	 * not caught, so a call that returns normally fails the test.
	 */
	private static void assertRejected(Runnable call) {
		try {
			call.run();
			fail("IllegalArgumentException expected");
		} catch (IllegalArgumentException expected) {
			// the error path
		}
	}

	@Test
	public void removesPathInformation() {
		assertEquals("abc.txt", NspireLogUtils.removePathInformation(".." + File.separator + "dir" + File.separator + "abc.txt"));
		assertEquals("abc.txt", NspireLogUtils.removePathInformation("abc.txt"));
		assertNull(NspireLogUtils.removePathInformation(null));
	}

	@Test
	public void stackTraceIsCutAtTheGivenDepth() {
		final Throwable throwable = new Throwable();
		final StackTraceElement[] elements = throwable.getStackTrace();
		// Depth 2 keeps the first two frames, each followed by a newline. With no depth, every
		// frame appears.
		assertEquals(elements[0] + "\n" + elements[1] + "\n", NspireLogUtils.stackTrace2String(throwable, 2));
		assertEquals(elements.length, NspireLogUtils.stackTrace2String(throwable).split("\n").length);
		assertRejected(() -> NspireLogUtils.stackTrace2String(null));
		assertRejected(() -> NspireLogUtils.stackTrace2String(null, 1));
		assertRejected(() -> NspireLogUtils.stackTrace2String(throwable, -1));
	}

	@Test
	public void parsesLevelByIndexOrName() {
		// A numeric string is read as an index. A name is matched regardless of case, since
		// "warning" gives WARNING.
		assertEquals(Level.INFO, NspireLogUtils.parseLogLevel("3"));
		assertEquals(Level.WARNING, NspireLogUtils.parseLogLevel("warning"));
		assertRejected(() -> NspireLogUtils.parseLogLevel("LOUD"));
		assertRejected(() -> NspireLogUtils.parseLogLevel(null));
	}

	@Test
	public void handlerIsAddedToTheTopLevelLogger() {
		final RecordingHandler handler = new RecordingHandler();
		NspireLogUtils.addHandlerToAllTopLevelLog(handler);
		// A null handler must be ignored rather than throwing.
		NspireLogUtils.addHandlerToAllTopLevelLog(null);
		try {
			// This logger has no handler of its own, so the record can reach the handler only
			// through its parent chain up to the root logger "".
			Logger.getLogger("some.app.Part").log(NspireLogLevel.SPACER, "spaced");
			assertEquals(1, handler.records.size());
			assertEquals("Spacer", handler.records.get(0).getLevel().getName());
		} finally {
			// The handler is detached from the root logger in finally, so it stops collecting
			// records from later tests even if an assertion fails.
			Logger.getLogger("").removeHandler(handler);
		}
	}
}
