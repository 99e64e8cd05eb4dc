/*
 * Checks where EscapeDialog places itself, centred on a showing owner or else on the screen, and
 * that Escape hides it, using a Robot for real input.
 */
package com.ti.education.utils.gui;

import static com.ti.education.utils.gui.GuiTestSupport.disposeAll;
import static com.ti.education.utils.gui.GuiTestSupport.onEdt;
import static com.ti.education.utils.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class EscapeDialogTest {

	@After
	public void closeWindows() throws Exception {
		disposeAll();
	}

	@Test
	public void centredOnItsOwnerAndClosedByEscape() throws Exception {
		final EscapeDialog dialog = onEdt(() -> {
			final JFrame owner = new JFrame("owner");
			owner.setBounds(100, 100, 400, 300);
			owner.setVisible(true);
			final EscapeDialog d = new EscapeDialog(owner);
			d.setSize(100, 50);
			d.setVisible(true);
			return d;
		});
		// Owner at 100,100, 400x300, and dialog 100x50: x = 100 + (400 - 100) / 2 = 250, y = 100 +
		// (300 - 50) / 2 = 225.
		assertEquals(new Point(250, 225), onEdt(() -> dialog.getLocation()));

		// with no window manager, X sends keys to the window under the pointer: click into the dialog first
		final Robot robot = new Robot();
		// 300,250 lies inside the dialog's bounds, 250 to 350 across and 225 to 275 down.
		robot.mouseMove(300, 250);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Up to ten tries, each waiting up to a second, in case a key arrives before the dialog
		// has focus.
		for (int tries = 0; tries < 10 && dialog.isVisible(); tries++) {
			robot.waitForIdle();
			robot.keyPress(KeyEvent.VK_ESCAPE);
			robot.keyRelease(KeyEvent.VK_ESCAPE);
			waitFor(() -> !dialog.isVisible(), 1000);
		}
		assertFalse("ESC hides it", dialog.isVisible());
	}

	@Test
	public void withoutAShowingOwnerItIsCentredOnTheScreen() throws Exception {
		final EscapeDialog dialog = onEdt(() -> {
			// The owner is never made visible, so the screen is used instead.
			final EscapeDialog d = new EscapeDialog(new JFrame("hidden owner"));
			d.setSize(100, 50);
			d.setVisible(true);
			return d;
		});
		final int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		final int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Integer halves of the spare width and height: on a 1920x1080 screen this is 910,515.
		assertEquals(new Point((screenWidth - 100) / 2, (screenHeight - 50) / 2), onEdt(() -> dialog.getLocation()));
	}
}
