package com.ti.education.utils.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;

/**
 * Customized message dialog. This class is required to accommodate the JDK's JOptionPane behavior. The JOptionPane recreates and disposes the JDialog whenever the showXxxDialog() method is
 * invoked. When the overhead application hides the dialog upon keyboard activity the first invocation always causes the dialog to display.
 * 
 */
public final class TIJOptionPane extends javax.swing.JOptionPane {	
        private static final long serialVersionUID = 1L;
        /**
         * The dialog last opened by the second showOptionDialog, kept so dismissDialog can close
         * it from elsewhere; being static, only one dialog is tracked at a time.
         */
        private static JDialog currentDialog = null;

        /**
         * Private constructor.
         */
        private TIJOptionPane() {
                super();
        }

        /**
         * displays a dialog with the given parameters (is not powered by the JDK ModalityType).
         * 
         * @param parentComponent
         * @param message
         * @param title
         * @param name name to be assigned to the dialog underlying component
         * @param optionType
         * @param messageType
         * @param options
         * @param initialValue
         * @return the selected option
         * @throws HeadlessException
         */
        public static int showOptionDialog(Component parentComponent, Object message, String title, String name, int optionType, int messageType, Object[] options, Object initialValue)
                        throws HeadlessException {
                
                // Listeners for buttons must be added here because JOptionPane methods do
                // not return the selected button index
                if (options instanceof JButton[]) {
                        // Listeners are added on every call, so buttons passed again gain another
                        // listener; each one sets the same index.
                        addListeners((JButton[]) options);
                }
                
                // Returns only after the dialog closes, because createJOptionPane shows it
                // modally.
                final JOptionPane optionPane = createJOptionPane(parentComponent, message, title, name, optionType, messageType, options, initialValue);
                // the buttons' listeners set their index; any other answer, or none when closed, is looked up in the options
                return (options instanceof JButton[] && optionPane.getValue() instanceof Integer) ? (Integer) optionPane.getValue() : getSelectedValue(optionPane);
        }

        /**
         * displays a dialog with the given parameters (is not powered by the JDK ModalityType.
         * 
         * @param parentComponent
         * @param message
         * @param title
         * @param name name to be assigned to the dialog underlying component
         * @param optionType
         * @param messageType
         * @param options
         * @param initialValue
         * @return the selected object
         * @throws HeadlessException
         */
        public static Object showOptionDialogObject(Component parentComponent, Object message, String title, String name, int optionType, int messageType, Object[] options,
                        Object initialValue) throws HeadlessException {
            
                // Listeners for buttons must be added here because JOptionPane methods do
                // not return the selected button index
                if (options instanceof JButton[]) {
                        addListenersObject((JButton[]) options);
                }

                // Once the dialog closes this is the clicked JButton when the options are
                // JButtons, otherwise whatever value the pane holds.
                return createJOptionPane(parentComponent, message, title, name, optionType, messageType, options, initialValue).getValue();
        }

        /**
         * Creates the JOptionPane.
         * 
         * @param parentComponent
         * @param message
         * @param title
         * @param name
         * @param optionType
         * @param messageType
         * @param options
         * @param initialValue
         * @return the requested JOptionPane
         */
        private static JOptionPane createJOptionPane(final Component parentComponent, final Object message, final String title, final String name, final int optionType,
                        final int messageType, final Object[] options, final Object initialValue) {
                final JOptionPane optionPane = new JOptionPane(message, messageType, optionType, null, options, initialValue);
                optionPane.setMessageType(messageType);

                JDialog dialog = optionPane.createDialog(title);
                
                // Takes the parent's first icon image; null when the parent is not a Window or has
                // no images.
                dialog.setIconImage(extractIcon(parentComponent));
                dialog.setName(name);
                // createDialog returns a modal dialog, so this blocks until the user answers or
                // closes it; the returned pane then holds the answer.
                dialog.setVisible(true);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);   
                
                return optionPane;
        }

        /**
         * extract images/icons from the the root component.
         * 
         * @param rootComponent
         * @return an Image
         */
        private static Image extractIcon(Component rootComponent) {
                // determine the root componentRootPane image icon.
                Image icon = null;
                if (rootComponent instanceof Window) {
                        final Window w = (Window) rootComponent;
                        if (w.getIconImages() != null && !w.getIconImages().isEmpty()) {
                                icon = w.getIconImages().get(0);
                        }
                }
                return icon;
        }

        /**
         * Add listeners for the buttons so that JOptionPane.getValue will return the index of selected button.
         * 
         * @param buttons
         */
        private static void addListeners(final JButton[] buttons) {
            
                for (int i = 0; i < buttons.length; i++) {
                        final JButton btn = buttons[i];
                        // A per-iteration final copy, so each listener keeps its own index rather
                        // than the loop's last value.
                        final int index = i;

                        btn.addActionListener(new ActionListener() {
                                
                                public void actionPerformed(final ActionEvent e) {
                                        // The button's grandparent is expected to be the
                                        // JOptionPane; if it is anything else, no value is set.
                                        final Container parentContainer = btn.getParent().getParent();
                                        // Setting the value also hides a dialog built by
                                        // createDialog, which listens for value changes.
                                        if (parentContainer instanceof JOptionPane) {
                                                ((JOptionPane) parentContainer).setValue(index);
                                        }
                                }
                        });
                }
        }

        /**
         * Add listeners for the buttons so that JOptionPane.getValue will return the selected object itself.
         * 
         * @param buttons
         */
        private static void addListenersObject(final JButton[] buttons) {
                for (JButton btn : buttons) {

                        btn.addActionListener(new ActionListener() {
                                public void actionPerformed(final ActionEvent e) {
                                        final Container parentContainer = btn.getParent().getParent();
                                        if (parentContainer instanceof JOptionPane) {
                                                ((JOptionPane) parentContainer).setValue(btn);
                                        }
                                }
                        });
                }
        }

        /**
         * creates a modal progress dialog . This is not intended to be visible at the time of creation. Rather, it is recommended that this is made visible by the application
         * whenever/wherever needed.
         * 
         * @param parent parent component
         * @param message the text
         * @param title the title. N
         * @param name the name to assign to the underlying component. A null can be passed.
         * @return a JDialog
         */
        public static JDialog createProgressDialog(final Component parent, String message, final String title, final String name) {

                JPanel panel;
                JLabel msgTextField;
                JProgressBar progressBar;
                Box box;
                // 15 px padding at top and bottom, 10 px at the sides.
                Border emptyBorder = javax.swing.BorderFactory.createEmptyBorder(15, 10, 15, 10);

                // The parent must be a JFrame or null; any other component makes this cast throw
                // ClassCastException.
                JDialog dialog = new JDialog((JFrame) parent, title, true /* Modal */);

                panel = new JPanel();
                msgTextField = new JLabel(message);
                progressBar = new JProgressBar();
                progressBar.setName("prgProcessingRequest");
                progressBar.setIndeterminate(true);

                box = Box.createVerticalBox();
                box.add(Box.createVerticalStrut(5));
                box.add(msgTextField);
                box.add(progressBar);
                box.add(Box.createVerticalStrut(10));

                panel.setBorder(emptyBorder);
                panel.add(box);
                dialog.getContentPane().add(panel, BorderLayout.CENTER);
                dialog.setAlwaysOnTop(true);
                dialog.setName(name);
                dialog.setIconImage(extractIcon(parent));
                // The user cannot close it from the window frame; the application must hide it.
                dialog.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
                dialog.setResizable(false);
                dialog.setLocationRelativeTo(parent);
                dialog.pack();
                // Starts hidden; since it is modal, whoever calls setVisible(true) is blocked
                // until it is hidden again.
                dialog.setVisible(false);
                
                return dialog;
        }

        /**
         * shows the message dialog.
         * 
         * @param parentComponent
         * @param message
         * @param title
         * @param messageType
         * @param icon
         * @param name name to be assigned to the dialog
         * @throws HeadlessException
         */
        public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, String name) throws HeadlessException {
                // Passes no options, so the pane shows its default button and the chosen index is
                // discarded.
                showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType, icon, null, null, name);
        }


        /**
         * @param parentComponent
         * @param message
         * @param title
         * @param optionType
         * @param messageType
         * @param icon
         * @param options
         * @param initialValue
         * @param name name to be assigned to the dialog
         * @return the index of the selected option, or -1
         * @throws HeadlessException
         */
        public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue,
                        String name) throws HeadlessException {

                // Remains -1 when the dialog is closed without a choice.
                int result = -1;

                final JOptionPane optionPane = new JOptionPane(message, messageType, optionType, icon, options, initialValue);

                // selectInitialValue asks the pane's UI to focus the initial option.
                optionPane.setInitialValue(initialValue);
                optionPane.selectInitialValue();

                JDialog dialog = optionPane.createDialog(parentComponent, title);
                // Stored before setVisible, which blocks, so that dismissDialog can close this
                // dialog while it is showing.
                currentDialog = dialog;
                dialog.setName(name);
                // Application modal: every other window of the application is blocked until it
                // closes.
                dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);                
                dialog.setVisible(true);

                result = getSelectedValue(optionPane);
                dialog.dispose();
                // Only the local is cleared; currentDialog still refers to the disposed dialog
                // until dismissDialog runs.
                dialog = null;
                return result;
        }

        /**
         * Dismisses the dialog -in the event that it is currently being displayed.
         */
        public static void dismissDialog() {
                
                if (currentDialog != null) {
                        // Hiding ends the blocking setVisible in showOptionDialog; WINDOW_CLOSING
                        // then lets the dialog's close handling and dispose-on-close run.
                        currentDialog.setVisible(false);
                        currentDialog.dispatchEvent(new WindowEvent(currentDialog, WindowEvent.WINDOW_CLOSING));
                        currentDialog = null;
                }
        }

        /**
         * Get the value of the button that is selected.
         * @param optionPane the {@link JOptionPane}
         * @return current value of selected button
         */
        private static int getSelectedValue(JOptionPane optionPane) {
            
                // A null value maps to -1; with no options an Integer value is used as is, since
                // the standard buttons store e.g. YES_OPTION; otherwise the value maps to its
                // index in options.
                final Object selected = optionPane.getValue();
                final Object[] options = optionPane.getOptions();
                int result = -1;

                if (selected == null) {
                        result = -1;
                
                } else if (options == null) {
                        if (!(selected instanceof Integer)) {
                                result = -1;
                        } else {
                                result = (Integer) selected;
                        }

                } else {
                        // No match leaves -1; the loop does not stop early, so among equal options
                        // the last index wins.
                        for (int counter = 0; counter < options.length; counter++) {
                                if (options[counter].equals(selected)) {
                                        result = counter;
                                }
                        }
                }
                return result;
        }
}
