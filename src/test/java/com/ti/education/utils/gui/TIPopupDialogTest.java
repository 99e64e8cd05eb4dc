/*
 * Checks TIPopupDialog: a popup hides itself after its duration, and a later one keeps its own
 * duration. Asking for the same popup again while it is up opens no second window. A popup can be
 * made without a frame, and its close button hides it and clears getPopupDialog.
 */
package com.ti.education.utils.gui;

import static com.ti.education.utils.gui.GuiTestSupport.disposeAll;
import static com.ti.education.utils.gui.GuiTestSupport.find;
import static com.ti.education.utils.gui.GuiTestSupport.findButton;
import static com.ti.education.utils.gui.GuiTestSupport.onEdt;
import static com.ti.education.utils.gui.GuiTestSupport.showingFrame;
import static com.ti.education.utils.gui.GuiTestSupport.showingWindow;
import static com.ti.education.utils.gui.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class TIPopupDialogTest {

	@After
	public void closeWindows() throws Exception {
		disposeAll();
	}

	/**
	 * Counts every showing window with the name, so a duplicate popup is caught where
	 * showingWindow would find just one.
	 */
	private static int showingNamed(String name) {
		int count = 0;
		for (Window window : Window.getWindows()) {
			count += name.equals(window.getName()) && window.isShowing() ? 1 : 0;
		}
		return count;
	}

	@Test
	public void popupHidesAfterItsTimeAndALaterOneKeepsItsOwnTime() throws Exception {
		final TIPopupDialog popup = new TIPopupDialog(showingFrame());
		final long start = System.currentTimeMillis();
		// Called from the test thread, with 500 ms as the display time.
		popup.showPopup("first", "one", 500);
		assertTrue("first shown", waitFor(() -> showingWindow("one") != null, 5000));
		assertTrue("first hidden", waitFor(() -> showingWindow("one") == null, 10000));
		// 450 rather than 500 leaves room for timer and clock granularity.
		assertTrue(System.currentTimeMillis() - start >= 450);

		// from the event thread, as a Swing caller does: queued behind the first one's hide
		onEdt(() -> {
			popup.showPopup("second", "two", 4000);
			return null;
		});
		assertTrue("second shown", waitFor(() -> showingWindow("two") != null, 5000));
		onEdt(() -> {
			popup.showPopup("second again", "two", 4000);
			return null;
		});
		// Two seconds in, well short of 4000 ms, the popup must still be up, and just once.
		Thread.sleep(2000);
		assertEquals("second still shown, once", 1, showingNamed("two"));
		assertTrue("second hidden", waitFor(() -> showingWindow("two") == null, 10000));
	}

	@Test
	public void popupWithoutAFrameIsShownByName() throws Exception {
		// A long duration keeps it up through the wait; disposeAll removes it afterwards.
		new TIPopupDialog().showPopup("frameless", "frameless", 60000);
		assertTrue(waitFor(() -> showingWindow("frameless") != null, 5000));
	}

	@Test
	public void closeButtonHidesItAndTheLeftIconIsShown() throws Exception {
		final TIPopupDialog popup = new TIPopupDialog(showingFrame());
		final ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB));
		popup.setShowCloseButton(true);
		popup.setLeftIcon(icon);
		popup.showPopup("closable", "closable", 60000);
		assertTrue(waitFor(() -> showingWindow("closable") != null, 5000));
		final Container window = (Container) showingWindow("closable");
		// Takes the first label that has an icon, which the test expects to be the left icon.
		assertEquals(icon, onEdt(() -> find(window, JLabel.class, label -> label.getIcon() != null)).getIcon());
		onEdt(() -> {
			findButton(window, "X").doClick();
			return null;
		});
		assertTrue(waitFor(() -> showingWindow("closable") == null, 5000));
		// Once hidden, the popup no longer holds its dialog.
		assertNull(popup.getPopupDialog());
	}
}
