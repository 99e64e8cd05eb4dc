package com.ti.education.utils.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Waits, look-ups and event-thread calls shared by the tests.
 */
public final class GuiTestSupport {

	private GuiTestSupport() {
	}

	/** Waits until the condition holds, for at most the given time; returns whether it held. */
	public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		final long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
		return true;
	}

	/** The showing window of that name, or null. */
	public static Window showingWindow(String name) {
		// Window.getWindows also returns hidden and disposed windows, hence the isShowing filter.
		for (Window window : Window.getWindows()) {
			if (name.equals(window.getName()) && window.isShowing()) {
				return window;
			}
		}
		return null;
	}

	/** The first component under the container of that type that passes the test, or null. */
	public static <T> T find(Container container, Class<T> type, Predicate<T> test) {
		// Depth first: a child's own descendants are searched before its next sibling.
		for (Component child : container.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				return type.cast(child);
			}
			final T found = child instanceof Container ? find((Container) child, type, test) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The first button under the container with that text, or null. */
	public static AbstractButton findButton(Container container, String text) {
		return find(container, AbstractButton.class, button -> text.equals(button.getText()));
	}

	/** Runs the call on the event thread and returns its result. */
	public static <T> T onEdt(Callable<T> call) throws Exception {
		final FutureTask<T> task = new FutureTask<T>(call);
		// invokeAndWait cannot be called from the event thread itself. Exceptions from the call
		// come back from get wrapped in ExecutionException.
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** A frame named "owner", shown, for a dialog to belong to. */
	public static JFrame showingFrame() throws Exception {
		return onEdt(() -> {
			final JFrame frame = new JFrame("owner");
			frame.setVisible(true);
			return frame;
		});
	}

	/** Disposes every window the test left. */
	public static void disposeAll() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
	}
}
