/*
 * Checks CouldTakeAwhile: started on the event thread it shows a ProgressBarDialog until its task
 * ends, and started elsewhere it runs the task at once on the caller's thread. It also checks that
 * ProgressBarDialog.updateText, called from the test's thread, shows the dialog with that text.
 */
package com.ti.education.utils.gui;

import static com.ti.education.utils.gui.GuiTestSupport.disposeAll;
import static com.ti.education.utils.gui.GuiTestSupport.onEdt;
import static com.ti.education.utils.gui.GuiTestSupport.showingFrame;
import static com.ti.education.utils.gui.GuiTestSupport.showingWindow;
import static com.ti.education.utils.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class CouldTakeAwhileTest {

	@After
	public void closeWindows() throws Exception {
		disposeAll();
	}

	private static String progressText(Window dialog) {
		// Assumes the progress bar is the content pane's first component and carries the text as
		// its string.
		return ((JProgressBar) ((ProgressBarDialog) dialog).getContentPane().getComponent(0)).getString();
	}

	@Test
	public void progressDialogShowsWhileTheTaskRuns() throws Exception {
		final JFrame frame = showingFrame();
		final CountDownLatch release = new CountDownLatch(1);
		final AtomicBoolean ran = new AtomicBoolean();
		// Started from the event thread through invokeLater, so this thread stays free to watch
		// the dialog; the latch keeps the task running until the test releases it.
		SwingUtilities.invokeLater(() -> new CouldTakeAwhile(frame, "Working...", () -> {
			try {
				release.await();
				ran.set(true);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}).start());

		assertTrue("dialog shown", waitFor(() -> showingWindow("ProgressBarDialog") != null, 10000));
		assertEquals("Working...", progressText(showingWindow("ProgressBarDialog")));
		// The dialog is up while the task is still waiting.
		assertFalse(ran.get());
		release.countDown();
		assertTrue("dialog gone", waitFor(() -> showingWindow("ProgressBarDialog") == null, 10000));
		assertTrue(ran.get());
	}

	@Test
	public void offTheEventThreadTheTaskRunsDirectly() {
		final AtomicReference<Thread> runner = new AtomicReference<Thread>();
		// A null owner is accepted here, and since the task runs before start returns, runner is
		// already set on the next line.
		new CouldTakeAwhile(null, () -> runner.set(Thread.currentThread())).start();
		assertSame(Thread.currentThread(), runner.get());
	}

	/** From a task's thread, as a progress report: the dialog is shown and the task goes on. */
	@Test(timeout = 10000)
	public void updateTextShowsTheDialog() throws Exception {
		// Built on the event thread; updateText is then called from the test thread.
		final ProgressBarDialog dialog = onEdt(() -> new ProgressBarDialog(new JFrame("owner")));
		dialog.updateText("Step 2");
		assertTrue(waitFor(() -> dialog.isShowing(), 5000));
		assertEquals("Step 2", progressText(dialog));
		onEdt(() -> {
			dialog.setVisible(false);
			return null;
		});
	}
}
