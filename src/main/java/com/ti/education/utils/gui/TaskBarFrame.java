/*
 * Borderless Swing window that is disposed on close rather than ending the program.
 */
package com.ti.education.utils.gui;

import javax.swing.JFrame;

public class TaskBarFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public TaskBarFrame() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setUndecorated(true);
		// Passing null centers the frame on the screen.
		setLocationRelativeTo(null);
	}

}
