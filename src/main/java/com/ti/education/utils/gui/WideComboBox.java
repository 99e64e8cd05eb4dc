package com.ti.education.utils.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * WideComboBox is a JComboBox that grows the width to fit its items. This
 * is useful as JComboBox truncates the size.
 */
public class WideComboBox<E> extends JComboBox<E> {
	private static final long serialVersionUID = 1L;
	private boolean layingOut = false; 
	// listener that is added to combo box.
	private ItemListener itemListnr = null;
	private ActionListener actionListnr = null;

	public WideComboBox() {
	}
	
	public WideComboBox( final E[] items ) {
		super (items);
	}
	
	public WideComboBox(Vector<E> items) {
		super(items);
	}

	public WideComboBox(ComboBoxModel<E> aModel) {
		super(aModel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComboBox#doLayout()
	 */
	@Override
	public void doLayout() {
		try {
			layingOut = true;
			super.doLayout();
		} finally {
			layingOut = false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComboBox#getSize()
	 */
	@Override
	public Dimension getSize() {
		Dimension dim = super.getSize();
		if (!layingOut)
			dim.width = Math.max(getWidestItemWidth(), dim.width);
		return dim;
	}

	/**
	 * Get widest item/string of all items for use to determine max needed width
	 */
	public int getWidestItemWidth() {
		int numOfItems = this.getItemCount();
		FontMetrics fnt = this.getFontMetrics(this.getFont());
		int widestWidth = 0;

		for (int i = 0; i < numOfItems; i++) {
			widestWidth = Math.max(widestWidth,
					fnt.stringWidth(this.getItemAt(i).toString()));
		}
		return widestWidth + 5; // add a little extra
	}

	@Override
	public void addItemListener(ItemListener aListener) {
		super.addItemListener(aListener);
		this.itemListnr = aListener;
	}
	/**
	 *  Remove ItemListener for this combo box. If none exists do nothing. 
	 */
	public void removeItemListener(){
		super.removeItemListener(itemListnr);
	}
	/**
	 *  Restore the ItemListener to this combo box 
	 */
	public void restoreItemListener(){
		super.addItemListener(itemListnr);
	}	

	@Override
	public void addActionListener(ActionListener aListener) {
		super.addActionListener(aListener);
		this.actionListnr = aListener;
	}
	/**
	 *  Remove ActionListener for this combo box. If none exists do nothing. 
	 */
	public void removeActionListener(){
		super.removeActionListener(actionListnr);
	}
	/**
	 *  Restore the ActionListener to this combo box 
	 */
	public void restoreActionListener(){
		super.addActionListener(actionListnr);
	}	

}
