/*
 * Builds an undecorated modal dialog that holds only an indeterminate progress bar, whose string
 * shows a caller-supplied message. setText only changes that string, while updateText also queues
 * the dialog to be shown and repaints the bar at once.
 */
package com.ti.education.utils.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Dialog that hosts progress bar
 */
public class ProgressBarDialog extends JDialog {
    
	private static final long serialVersionUID = 1L;
	private final Frame frame;
    private JProgressBar progressBar = null;
     
    public ProgressBarDialog(final Frame parentFrame)
    {
        super(parentFrame);
        this.frame = parentFrame;
        // Must run after frame is assigned, because init positions the dialog relative to it.
        init();
        setName("ProgressBarDialog"); // NOI18N
        setModal(true);
        setUndecorated(true);
    }

    private void init() {
        setLocationByPlatform(true);
        setLocationRelativeTo(frame);
        progressBar = new JProgressBar();
        progressBar.setName("progressBar");
        progressBar.setBorderPainted(true);
        progressBar.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        progressBar.setIndeterminate(true);
        progressBar.setStringPainted(true);
        progressBar.setValue(0);
        progressBar.setMinimumSize(new Dimension(400, 35));
        this.getContentPane().add(progressBar);
        // The dialog and the bar's minimum size share the same 400 by 35 size, so the bar fills
        // the dialog.
        this.setSize(400, 35);
    }

    public void setText(String text) {
    	progressBar.setString(text);
    }

    public void updateText(String text) {
    	progressBar.setString(text);
        if (!isVisible()) // shown later on the event thread: the modal dialog would block the caller until hidden
            SwingUtilities.invokeLater(() -> setVisible(true));
        // Repaints synchronously instead of queuing a repaint, so the new text appears without
        // waiting for the event queue.
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }
}
