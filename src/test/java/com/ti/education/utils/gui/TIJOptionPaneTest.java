/*
 * Drives the modal TIJOptionPane dialogs from the test thread. Each is opened on the event thread,
 * found by the name passed in, and answered by a click, a window close or dismissDialog. Its
 * return value is then checked. The tests cover an index or the chosen object, standard buttons,
 * -1 on dismissal, and a progress dialog that is built but not shown.
 */
package com.ti.education.utils.gui;

import static com.ti.education.utils.gui.GuiTestSupport.disposeAll;
import static com.ti.education.utils.gui.GuiTestSupport.findButton;
import static com.ti.education.utils.gui.GuiTestSupport.onEdt;
import static com.ti.education.utils.gui.GuiTestSupport.showingWindow;
import static com.ti.education.utils.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The dialogs are modal: each is opened from the event thread and driven from the test's thread.
 */
public class TIJOptionPaneTest {

	/**
	 * Marks a result not yet set; it differs from any value a dialog can return, null included.
	 */
	private static final Object PENDING = new Object();

	@After
	public void closeWindows() throws Exception {
		disposeAll();
	}

	/** Opens the dialog, waits for it by name, then runs the action on the event thread; returns what the dialog returned. */
	private static Object answer(Callable<Object> open, String name, Runnable action) throws Exception {
		final AtomicReference<Object> result = new AtomicReference<Object>(PENDING);
		// invokeLater, not invokeAndWait: the modal call blocks until answered, so waiting on it
		// would hang. An exception is stored as the result, so the test fails on the value instead
		// of losing it.
		SwingUtilities.invokeLater(() -> {
			try {
				result.set(open.call());
			} catch (Exception e) {
				result.set(e);
			}
		});
		assertTrue(name + " shown", waitFor(() -> showingWindow(name) != null, 10000));
		SwingUtilities.invokeLater(action);
		assertTrue(name + " answered", waitFor(() -> result.get() != PENDING, 10000));
		// Checked after the result has arrived, so the dialog must be hidden by the time the call
		// returns.
		assertFalse(name + " closed", showingWindow(name) != null);
		return result.get();
	}

	private static Runnable click(String dialogName, String text) {
		// Looks the dialog up again when clicked, since the Runnable runs later on the event
		// thread.
		return () -> findButton((Container) showingWindow(dialogName), text).doClick();
	}

	@Test
	public void buttonIndexOrButtonIsReturned() throws Exception {
		final JButton[] buttons = {new JButton("Keep"), new JButton("Discard")};
		// With the options given as buttons, clicking Discard returns its index, 1.
		assertEquals(1, answer(() -> TIJOptionPane.showOptionDialog(null, "Save?", "Save", "saveDialog", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, buttons, buttons[0]), "saveDialog", click("saveDialog", "Discard")));

		final JButton[] objects = {new JButton("Red"), new JButton("Blue")};
		// The Object variant returns the clicked option itself.
		assertSame(objects[0], answer(() -> TIJOptionPane.showOptionDialogObject(null, "Colour?", "Colour", "colourDialog",
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, objects, objects[1]), "colourDialog", click("colourDialog", "Red")));

		final String[] options = {"Left", "Right"};
		// The two showOptionDialog overloads take the name in different places: right after the
		// title, or last.
		assertEquals(1, answer(() -> TIJOptionPane.showOptionDialog(null, "Side?", "Side", "namedSideDialog", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, options, options[0]), "namedSideDialog", click("namedSideDialog", "Right")));
		assertEquals(1, answer(() -> TIJOptionPane.showOptionDialog(null, "Side?", "Side", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0], "sideDialog"), "sideDialog", click("sideDialog", "Right")));
		// With null options, YES_NO_OPTION supplies Yes and No buttons, and No returns NO_OPTION.
		assertEquals(JOptionPane.NO_OPTION, answer(() -> TIJOptionPane.showOptionDialog(null, "Sure?", "Sure", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, null, null, "sureDialog"), "sureDialog", click("sureDialog", "No")));
	}

	@Test
	public void dismissedDialogGivesMinusOne() throws Exception {
		final JButton[] buttons = {new JButton("Keep")};
		// Closing the window with no button clicked returns -1.
		assertEquals(-1, answer(() -> TIJOptionPane.showOptionDialog(null, "Save?", "Save", "closedDialog", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, buttons, buttons[0]), "closedDialog", () -> {
					final Window window = showingWindow("closedDialog");
					window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
				}));
		// dismissDialog closes the open dialog from outside: an option dialog then returns -1, and
		// a message dialog just returns.
		assertEquals(-1, answer(() -> TIJOptionPane.showOptionDialog(null, "Wait", "Wait", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null, new String[] {"OK"}, "OK", "waitDialog"), "waitDialog", TIJOptionPane::dismissDialog));
		assertEquals(null, answer(() -> {
			TIJOptionPane.showMessageDialog(null, "Done", "Done", JOptionPane.INFORMATION_MESSAGE, null, "doneDialog");
			return null;
		}, "doneDialog", TIJOptionPane::dismissDialog));
	}

	@Test
	public void progressDialogIsModalNamedAndHidden() throws Exception {
		// Built on the event thread and left hidden; the third argument becomes the title and the
		// fourth the name.
		final JDialog dialog = onEdt(() -> TIJOptionPane.createProgressDialog(new JFrame("owner"), "Loading", "Please wait", "progressDialog"));
		assertNotNull(dialog);
		assertTrue(dialog.isModal());
		assertEquals("progressDialog", dialog.getName());
		assertEquals("Please wait", dialog.getTitle());
		assertFalse(dialog.isVisible());
	}
}
