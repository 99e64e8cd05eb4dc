package com.ti.education.utils.gui;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Customized menu item containing works with mnemonic.
 *
 */
public class JTIMenuItem extends JMenuItem {
	/** The serial id. */
    private static final long serialVersionUID = 997461009864440713L;

    /**
     * Public constructor.
     *
     * @param text the text of the menu item.
     */
    public JTIMenuItem(String text) {
        super(text);
    }

    /** Public constructor.
     *
     * @param a the menu item action
     * @param name the menu item name
     */
    public JTIMenuItem(Action a, String name) {
        super(a);
        init();
        this.setName(name);
    }

    /** Initialize the menu item. */
    private void init() {
        this.setToolTipText(null);
    }

    /**
     * Set the mnemonic value.
     *
     * @param mnemonic the new value used as mnemonic
     * @param noMnemonic flag indicating if mnemonic should be set.
     */
    public void setMnemonic(int mnemonic, boolean noMnemonic) {
        int newMnemonic = mnemonic;
        if ((noMnemonic) || (!GenericUIUtils.isMnemonicEnabledByLocale())) {
            newMnemonic = GenericUIUtils.NO_MNEMONIC_VALUE;
        }
        super.setMnemonic(newMnemonic);
    }
}
