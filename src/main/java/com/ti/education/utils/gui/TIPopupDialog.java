package com.ti.education.utils.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.LineBorder;

/**
 * TIPopupDialog is a lightweight popup used for showing display that lasts
 * for a while but then disappears. The popup will not be displayed if it is
 * currently being displayed, this avoids having multiple popups showing
 * and overlapping one another
 */
public class TIPopupDialog {
	private final static Logger LOGGER = Logger.getLogger(TIPopupDialog.class.getName());
	private final static int DEFAULT_POPUP_TIME = 5000;
	
	private int popupTime = DEFAULT_POPUP_TIME;
	private JWindow popup;
	private String popupText;
	private final ShowPopupRunner showPopupRunner = new ShowPopupRunner();
	private final HidePopupActionListener hidePopupActionListener = new HidePopupActionListener();
	private Timer hidePopupTimer = new Timer(popupTime, hidePopupActionListener);
	private JFrame frame = null;
	private String popupName;
	private boolean showCloseButton = false;

	private Icon closeIcon;
	private Icon leftIcon = null;

	
	public TIPopupDialog() {
	}

	
	/**
	 * TIPopup will display a dialog near the bottom right of the full screen
	 * @param frame
	 */
	public TIPopupDialog(JFrame frame){
		// The timer fires once per show; each firing hides the popup rather than repeating.
		hidePopupTimer.setRepeats(false);
		hidePopupTimer.stop();
		this.frame = frame;
		popup = new JWindow(frame);
	}

	
	/**
	 * TIPopup will display a dialog near the bottom right of the full screen
	 * @return the dialog for access
	 */
	public JWindow getPopupDialog() {
		return popup;
	}


	/**
	 * TIPopup will display a dialog near the bottom right of the full screen
	 * @param showCloseButton - true to show the close button
	 * @param closeIcon icon to use in button, if null then use default of "X"
	 */
	public void setShowCloseButton(boolean showCloseButton, Icon closeIcon) {
		this.showCloseButton = showCloseButton;
		this.closeIcon = closeIcon;
	}


	/**
	 * TIPopup will display a dialog near the bottom right of the full screen
	 * This will cause the default "X" button to be shown
	 * @param showCloseButton - true to show the close button
	 */
	public void setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}


	/**
	 * TIPopup will display a dialog near the bottom right of the full screen
	 * @param leftIcon - an icon to show on the left (warning or error icon for example)
	 */
	public void setLeftIcon(Icon leftIcon) {
		this.leftIcon = leftIcon;
	}
	
	/**
	 * utility method to exectue runnable in the event dispatch thread. 
	 * If already on the EDT the runnable is run directly.
	 * @param runnable
	 * @param wait true to wait for runnable to be executed by EDT
	 */
	public static void executeInEventDispatchThread(Runnable runnable, boolean wait){
		// Runs directly when already on the event dispatch thread, because invokeAndWait cannot be
		// called from that thread.
		if (SwingUtilities.isEventDispatchThread()){
			runnable.run();
		}else  if (wait){
			try {
				SwingUtilities.invokeAndWait(runnable);
			} catch (Exception e) {
				// Interruption or an exception thrown by the runnable is only logged, so the
				// caller carries on as if it had run.
				LOGGER.log(Level.WARNING, e.getMessage(), e);
			}
		}else {
			// Queue the runnable for the EDT
			SwingUtilities.invokeLater(runnable);
		}
	}

	/**
	 * Set the time the popup will be shown
	 * @param popupTime
	 */
	public void setPopupTime(int popupTime){
		// Zero or negative times fall back to the 5000 ms default.
		if (popupTime > 0){
			this.popupTime = popupTime;
		}else {
			this.popupTime = DEFAULT_POPUP_TIME;
		}
		// A new timer is built instead of changing the delay, and it must again be made
		// non-repeating.
		hidePopupTimer =  new Timer(this.popupTime, hidePopupActionListener);
		hidePopupTimer.setRepeats(false);
	}

	/**
	 * Show popup with text
	 * @param text - to display in the popup
	 * @param time - time to show dialog (milliseconds) 
	 */
	public void showPopup(String text, int time) {
		setPopupTime(time);
		showPopup(text);
	}

	/**
	 * Show popup with text
	 * @param text - to display in the popup
	 * @param name - name of popup, used to only display if not already displayed
	 * @param time - time to show dialog (milliseconds) 
	 */
	public void showPopup(String text, String name,  int time) {
		setPopupTime(time);
		showPopup(text, name);
	}
	
	/**
	 * Show popup with text
	 * @param popupText - to display in the popup
	 */
	public void showPopup(String popupText){
		// A non-null popupText marks a popup as pending or showing; any further text is dropped
		// until the hide listener clears it.
		if (this.popupText == null && popupText != null){
			this.popupText = popupText;
			TIPopupDialog.executeInEventDispatchThread(showPopupRunner, false);
		}
	}
	
	/**
	 * Show popup with text
	 * @param text - to display in the popup
	 * @param name - name of popup, used to only display if not already displayed
	 */
	public synchronized void showPopup(String text, String name){
		if (name == null || text == null){
			return;
		}
		// Named popups are skipped while a visible window of the same name exists, even if
		// popupText has been cleared.
		if (isPopupShowing(name)){
			LOGGER.log(Level.INFO, "Not showing additional popup with same name ---" + name);
		}else {
			this.popupName = name;
			showPopup(text);
		}
	}
	/**
	 * Return true when a popup of the specified name is showing
	 * @param name - name of popup
	 * @return true when showing
	 */
	private boolean isPopupShowing(String name){
		// without a frame the popups belong to no frame of ours: look at all windows
		Window[] windows = (frame == null) ? Window.getWindows() : frame.getOwnedWindows();
		boolean found = false;
		for (int i = 0; i < windows.length; ++i) {
		    // Only JWindows that are both visible and on screen count as showing.
		    if ( windows[i] != null && windows[i] instanceof JWindow && windows[i].isVisible() && windows[i].isShowing()) { 
		    	if (name.equals(windows[i].getName())) {
		    		found = true;
		    	}
		    }	
		}

		return found;
	}
	/**
	 * private Runnable to show the dialog
	 */
	private class ShowPopupRunner implements Runnable{
		
		public void run() {
			if (popup == null){
				popup = new JWindow(frame);
			}			
			// The name is what isPopupShowing matches against, so it must be set before the window
			// is shown.
			popup.setName(popupName);
			JLabel textLabel = null; 
			JPanel panel = new JPanel();
			JPanel textPanel = new JPanel();
			JPanel buttonPanel = new JPanel();
			JPanel leftIconPanel = new JPanel();
			GridBagConstraints gridBagConstraints = new GridBagConstraints();


			if (leftIcon != null){
				JLabel leftIconLabel = new JLabel(leftIcon); 
				leftIconLabel.setSize(leftIcon.getIconWidth() + 2, leftIcon.getIconHeight() + 2);
				leftIconPanel.add(leftIconLabel);
			}

			panel.setBorder(new LineBorder(Color.black));

			// The text is placed inside HTML, so any markup in it is rendered rather than shown
			// literally.
			textLabel = new JLabel("<html><h4>" + popupText + "</h4></html>");

			if (showCloseButton){
				JButton closeButton = null;
				if (closeIcon == null){
					closeButton = new JButton("X");
				}else {
					closeButton = new JButton(closeIcon);
				}
				closeButton.setBorderPainted(false);
				closeButton.addActionListener(hidePopupActionListener);
				buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
				buttonPanel.add(Box.createHorizontalGlue());
				buttonPanel.add(closeButton);
			}

			textPanel.setLayout(new BorderLayout());
			textPanel.add(textLabel, BorderLayout.CENTER);
			panel.setLayout(new GridBagLayout());
			gridBagConstraints.gridy = 0;
			// The button sits in column 2, top right; the text below spans columns 1 and 2 and two
			// rows so it runs under the button.
			gridBagConstraints.gridx = 2;
			gridBagConstraints.weighty = 0.1;
			gridBagConstraints.insets = new Insets(5, 0, 0, 0);
			gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_END;
			panel.add(buttonPanel, gridBagConstraints);
			
			GridBagConstraints iconGridBagConstraints = new GridBagConstraints();
			iconGridBagConstraints.gridy = 0;
			iconGridBagConstraints.gridx = 0;
			iconGridBagConstraints.gridheight = 2;
			iconGridBagConstraints.weightx = 0.1;
			
			panel.add(leftIconPanel, iconGridBagConstraints);

			iconGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			iconGridBagConstraints.gridx = 1;
			iconGridBagConstraints.weightx = 1;
			iconGridBagConstraints.gridheight = 2;
			iconGridBagConstraints.gridwidth = 2;
			panel.add(textPanel, iconGridBagConstraints);


			popup.getContentPane().add(panel, BorderLayout.CENTER);
			// Size comes from the label's preferred size plus padding; a 200x40 label gives a
			// 225x75 popup.
			int popupWidth = textLabel.getPreferredSize().width + 25; 
			int popupHeight = textLabel.getPreferredSize().height + 35;
			popup.setSize(popupWidth, popupHeight);
			
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			int x = screenSize.width - popupWidth;
			// On a 1920x1080 screen a 225x75 popup goes to (1695, 930), leaving one popup height
			// clear above the bottom edge.
			int y = screenSize.height - popupHeight * 2;
			popup.setLocation(x, y);
			popup.setAlwaysOnTop(true);
			popup.toFront();
			popup.setVisible(true);
			
			// Restart begins a full countdown from this show.
			hidePopupTimer.restart();
		}
	}

	/**
	 * Private ActionListener class to hide the dialog
	 */
	private class HidePopupActionListener implements ActionListener{
		public void actionPerformed(ActionEvent e) {

			if (popup != null){
				// Dropping the window makes the next show build a fresh one, and clearing the text
				// allows the next showPopup through.
				popup.dispose();
				popup = null;
				popupText = null;
			}
		}
	}
}
