package com.ti.education.utils.gui;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.net.URI;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Generic functions for UI layer to avoid code duplication
 *
 */
public class GenericUIUtils {

    /** Logger. */
    private static final Logger LOG = Logger.getLogger(GenericUIUtils.class.getName());
    /** The value required if no mnemonic is to be used. */
    public static final int NO_MNEMONIC_VALUE = 0;
    public static final String MNEMONIC_LOCALE = "en";

    /**
     * To launch a web browser pointing to the given file path.
     * @param filePath
     * @param isMac flag that indicates whether the OS is MAC
     * @return Process if a non Desktop command was run, null if java Desktop API was used
     */
    public static Process launchDefaultBrowser(String filePath, boolean isMac) {
    	// Stays null unless the Windows command runs; the Desktop API and the mac "open" command
    	// return no Process.
    	Process proc = null;
        if (filePath != null) { 
        	boolean success = false;
        	if (Desktop.isDesktopSupported()) {
        		try {
        			// First try the path as a URI as given; a path that is not a valid URI, or
        			// that browse rejects, falls through to convertFilePathToURI.
        			URI uri1 = new URI(filePath);
        			Desktop.getDesktop().browse(uri1);
        			success = true;
        		}
        		catch (Exception e) {
        			try {
	        			URI uri2 = convertFilePathToURI(filePath);
	        			Desktop.getDesktop().browse(uri2);
	        			success = true;
        			}
            		catch (Exception e2) {
            			LOG.log(Level.INFO, "Failed first attempt to launch");
            		}
        		}
        	}
        	if (success == false) {
	        	LOG.log(Level.FINEST, "Try to launch browser from command...");
				Runtime rt = Runtime.getRuntime();
				// Spaces are escaped because exec splits the command string on whitespace: "My
				// File.html" becomes "My%20File.html".
				String fileString = filePath.replace(" ", "%20");

				if (isMac)
				{
					try
					{
						rt.exec("open " + fileString);
					}
					catch (Exception execEx)
					{
				        LOG.log(Level.SEVERE, "Could not launch web browser " + filePath);
				        LOG.log(Level.SEVERE, execEx.getMessage(), execEx);
					}
				}
				else
				{	
					//Start a browser with the given URL.
					try {
						// Windows fallback; this is the only branch whose process is returned to
						// the caller.
						proc = rt.exec("rundll32 url.dll,FileProtocolHandler " + fileString);
					} catch (Exception ex) {
						LOG.log(Level.SEVERE, "Could not launch web browser " + filePath);
						LOG.log(Level.SEVERE, ex.getMessage(), ex);
					}
				}
        	}
        }
    	return proc;
    }

    /**
     * To convert a file path to a URI.
     * @param path string containing file path
     * @return equivalent URI
     */
    public static URI convertFilePathToURI(String path) {
    	URI ret = null;
		if (path.startsWith("www.")) {
			ret = URI.create("http://" + path);
    	} else if (path.startsWith("ftp://")){
    		ret = URI.create(path);
		} else if (path.startsWith("//") || path.startsWith("\\")) { //network
			ret = new File(path).getAbsoluteFile().toURI();
		} else if (path.startsWith(".")) {	//relative path
		  	File file = new File(path);
		   	ret = file.getAbsoluteFile().toURI();
		} else { //absolute path
			ret = new File(path).toURI();
		}
    	LOG.log(Level.FINE, "convertFilePathToURI " + ret);
        return ret;
    }

    /**
     * To check if the current locale language code is the same as for checked one.
     */
    public static boolean isMnemonicEnabledByLocale() {
        // Only the language is compared, so any country variant of English enables mnemonics.
        return (Locale.getDefault().getLanguage().equalsIgnoreCase(MNEMONIC_LOCALE));
    }

    /**
     * Use this API to position <code>dialog</code> relative to a <code>frame</code>.
     * @param dialog The dialog that will be repositioned.
     * @param frame The frame used for relative positioning.
     */
    public static final void adjustLocation(JDialog dialog, JFrame frame) {
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	// With no visible frame the dialog is centred on the screen: a 400x200 dialog on a
    	// 1920x1080 screen goes to (760, 440).
    	if(frame == null || !frame.isVisible()) {
    		int x = (screenSize.width - dialog.getWidth()) / 2;
    		int y = (screenSize.height - dialog.getHeight()) / 2;
    		dialog.setLocation(x, y);
    		return;
    	}
    	Point framLoc = frame.getLocation();
    	Dimension framSize = frame.getSize();
    	Dimension dlgSize = dialog.getSize();
    	int dlgX, dlgY;

    	// A frame that reaches past the screen edge and is not maximized: the dialog goes near the
    	// frame's top-left corner if it fits there, otherwise to the screen centre.
    	if( ((framLoc.x + framSize.width) > screenSize.width ||
    			(framLoc.y + framSize.height) > screenSize.height) && 
    			frame.getExtendedState() != Frame.MAXIMIZED_BOTH) {
    		if( ((framLoc.x + dlgSize.width) < screenSize.width) &&
    				((framLoc.y + dlgSize.height) < screenSize.height) ) {
    			dialog.setLocation(framLoc.x + dlgSize.width / 2, framLoc.y + dlgSize.height / 2);
    		}
    		else 
    			dialog.setLocation(screenSize.width / 2 - dlgSize.width / 2, screenSize.height / 2 - dlgSize.height / 2);
    	}
    	else {
    		dlgX = framLoc.x + ((framSize.width / 2) - (dlgSize.width / 2));
    		dlgY = framLoc.y + ((framSize.height / 2) - (dlgSize.height / 2));
    		// Only the top is clamped, so the dialog never starts above the screen; x may still be
    		// negative.
    		if(dlgY < 0) {
    			dlgY = 0;
    		}
    		dialog.setLocation(dlgX, dlgY);
    	}
    }
}
