package com.ti.education.utils.log;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Keeps every record it is given, for the tests to look at.
 */
public class RecordingHandler extends Handler {

	public final List<LogRecord> records = new ArrayList<LogRecord>();

	/**
	 * This adds under the handler's lock because records may arrive from more than one thread.
	 * Readers of the list take no lock.
	 */
	@Override
	public synchronized void publish(LogRecord record) {
		records.add(record);
	}

	/**
	 * Records are kept in memory only, so flush and close have nothing to do.
	 */
	@Override
	public void flush() {
	}

	@Override
	public void close() {
	}
}
