/*
 * Runs SpacerBackgroundTask twice. The first run uses a logger whose records are captured, and
 * expects the job to run and exactly two records to follow: an INFO line naming the job, then a
 * SPACER timing line. The second run passes a null logger and expects the job to run all the same.
 */
package com.ti.education.utils.spacer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import com.ti.education.utils.log.NspireLogLevel;
import com.ti.education.utils.log.RecordingHandler;

public class SpacerBackgroundTaskTest {

	@Test
	public void taskRunsAndItsTimingIsLogged() {
		final RecordingHandler handler = new RecordingHandler();
		final Logger logger = Logger.getLogger("spacer.test");
		// Without parent handlers, root handlers do not see these records, so the count holds only
		// what this task logs.
		logger.setUseParentHandlers(false);
		logger.addHandler(handler);
		final List<LogRecord> records = handler.records;
		final AtomicBoolean ran = new AtomicBoolean();
		final SpacerBackgroundTask task = new SpacerBackgroundTask(() -> ran.set(true), "copy job", logger);
		task.start();
		// The assertions below depend on wait4it returning only after the job and its logging have
		// finished on the background thread.
		task.wait4it();

		assertTrue(ran.get());
		assertEquals(2, records.size());
		assertEquals(Level.INFO, records.get(0).getLevel());
		assertTrue(records.get(0).getMessage().contains("'copy job'"));
		assertEquals(NspireLogLevel.SPACER, records.get(1).getLevel());
		// The timing line starts with the quoted job name, a tab, then "Start:".
		assertTrue(records.get(1).getMessage().startsWith("'copy job'\tStart:"));
		// The length may be 0 for a job this short, so only a negative value fails.
		assertTrue(task.getSpacerEvent().getEventLength() >= 0);

		final AtomicBoolean quietRan = new AtomicBoolean();
		// A null logger must not stop the job from running.
		final SpacerBackgroundTask quiet = new SpacerBackgroundTask(() -> quietRan.set(true), "quiet", null);
		quiet.start();
		quiet.wait4it();
		assertTrue(quietRan.get());
	}
}
