package com.ti.education.utils.gui;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;

/** This class extends JDialog by adding an ESC key listener to close itself
 *  and allows to easily implement Cancel action listeners (ex: when ESC is pressed).
 */
public class EscapeDialog extends JDialog {

    private static final long serialVersionUID = 5217953688420306983L;
    private boolean isQuestionPickerDialog = false;
	private boolean actionCanceled;

    /**
     * The dialog is centered on its owner when shown.
     * @param owner the owner window
     */
    public EscapeDialog(final Window owner)
    {
        super(owner);
        this.addEscapelistener();
    }
    
    public EscapeDialog(final Window owner, boolean modal)
    {
        this(owner);
        setModal(modal);
    }
 
    public EscapeDialog(final Window owner, boolean modal, boolean isQuestionPickerDialog)
    {
        this(owner, modal);
        this.isQuestionPickerDialog = isQuestionPickerDialog;
    }
 
    /**
     * Add an ESC key listener to close itself.
     */
    protected void addEscapelistener() 
    {
        //Declare a keyedStroke for the ESCAPE key
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        //Declare a Cancel Action when the ESCAPE key occurs
        Action escapeAction = new AbstractAction() {
			private static final long serialVersionUID = 2655437119768086127L;

            public void actionPerformed(ActionEvent e) 
            {
                EscapeDialog.this.setVisible(false);
                EscapeDialog.this.dispose();
            }
        };
        JLayeredPane pane = getLayeredPane();
        pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "close-it");
        pane.getActionMap().put("close-it", escapeAction);
    }
    
    @Override
    public void setVisible(boolean visible) 
    {
    	if (visible)
    	{
    		if (getOwner() instanceof JFrame && !isQuestionPickerDialog)
    		{
    			GenericUIUtils.adjustLocation(this, (JFrame) getOwner());
    		}
    		else
    			GenericUIUtils.adjustLocation(this, null);
    	}
    	super.setVisible(visible);
    }
    
    /**
     * If an interface class for this class is declared, this accessor would be better in the interface.
     * @param action
     */
    public void setCancelAction(boolean action)
	{
		this.actionCanceled = action;
	}

	/**
     * If an interface class for this class is declared, this accessor would be better in the interface.
	 * @return true if cancel action is performed
	 */
	public boolean isActionCanceled()
	{
		return actionCanceled;
	}
  }// end EscapeDialog
