package com.ti.education.utils.gui;

import java.awt.Insets;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JMenu;

/**
 * Customized menu containing locale dependant settings.
 *
 */
public class JTIMenu extends JMenu {
    /** The serial ID. */
    private static final long serialVersionUID = 1L;
    /** The value required if no mnemonic is to be used. */
    public static final int NO_MNEMONIC_VALUE = 0;
    /** The locale dependant resource bundle keys. */
    public static final String RESOURCE_KEY_NAME_SUFFIX = ".name"; //NOI18N
    public static final String RESOURCE_KEY_MNEMONIC_SUFFIX = ".mnemonic"; //NOI18N
    public static final String RESOURCE_KEY_SMALL_ICON_SUFFIX = ".smallIcon"; //NOI18N
    /** The key sroke preffix for ALT key. */
    public static final String ALT_KEYSTROKE_PREFFIX = "alt "; //NOI18N

    /**
     * Public constructor.
     *
     * @param noMnemonic specifies if the mnemonic is going to be used
     * @param text the menu name (locale dependent).
     * @param name
     * @param mnemonic
     * @param smallIcon
     */
    public JTIMenu(boolean noMnemonic, String text, String name, int mnemonic, ImageIcon smallIcon) {
        super(text);
        this.setName(name);

        if (noMnemonic || (!GenericUIUtils.isMnemonicEnabledByLocale())) {
            setMnemonic(GenericUIUtils.NO_MNEMONIC_VALUE);
        } else {
            setMnemonic(mnemonic);
        }

        setIcon(smallIcon);
        this.setMinimumSize(this.getPreferredSize());
    }

    /**
     * Public constructor.
     *
     * @param noMnemonic specifies if the mnemonic is going to be used
     * @param name menu name
     * @param mnemonic the mnemonic
     */
    public JTIMenu(boolean noMnemonic, String name, char mnemonic) {
        super(name);
        setName(name);
        if (!noMnemonic) {
            if (GenericUIUtils.isMnemonicEnabledByLocale()) {
                setMargin(new Insets(0, 6, 0, 3));
                setMnemonic(mnemonic);
            }
        }
    }

    /**
     * Public constructor for a menu with no mnemonic defined.
     *
     * @param text the menu name.
     */
    public JTIMenu(String text) {
        super(text);
    }

    /**
     * Public constructor.
     *
     * @param action the action
     */
    public JTIMenu(AbstractAction action) {
        super(action);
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

    /**
     * To select this menu.
     *
     * @param state
     */
    @Override
    public void setSelected(boolean state) {
        if (isEnabled()) {
            super.setSelected(state);
        }
    }


}
