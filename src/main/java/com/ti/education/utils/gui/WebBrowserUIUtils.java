package com.ti.education.utils.gui;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a few utility methods that can be used to access the local web browser.
 */
public class WebBrowserUIUtils {
	private static final Logger LOG = Logger.getLogger(WebBrowserUIUtils.class.getName());
	
	/**
	 * This method will try and launch the default web browser with the specified url.
	 * If the desktop cannot open it, this method will try and launch the web browser
	 * using the java runtime.
	 * @param browserUrl - the url or file path to open
	 * @param isMac - true to use the "open" command for the fail over launch
	 * @return the Process if the url is launched from the command on a non-Mac system.
	 * This could be used to wait for the Process returned,
	 * for example use: process.waitFor(); or process.destroy().
	 * The return will be null if the desktop opened the url
	 */
	public static Process launchDefaultBrowser(String browserUrl, boolean isMac){
		Process process = null;
		if (browserUrl != null){
			boolean browserOpened = false;

			if (Desktop.isDesktopSupported()){
				try {
					// A malformed string or a failed browse falls through to a second try that
					// treats the string as a file path.
					URI uri = new URI(browserUrl);
					Desktop.getDesktop().browse(uri);
					browserOpened = true;
				} catch (Exception ex) {
					try {			
						URI uri = WebBrowserUIUtils.convertFilePathToURI(browserUrl);
						Desktop.getDesktop().browse(uri);
						browserOpened = true;
					}catch (Exception ex2) {
						LOG.log(Level.INFO, "Failed first attempt to launch");
						browserOpened = false;
					}
				}
			}
			if (!browserOpened){
				// Second attempt to open web browser
				LOG.log(Level.FINEST, "Try to launch browser from command...");
				Runtime runtime = Runtime.getRuntime();
				// exec splits the command on whitespace, so an unescaped space would break the url
				// into separate arguments.
				String escapedUrl = browserUrl.replace(" ", "%20"); // allow urls with spaces to work
				if (isMac){
					try{
						// The Mac process is not kept, so null is returned on this path.
						runtime.exec("open " + escapedUrl);
					}catch (Exception e){
						LOG.log(Level.SEVERE, "Could not launch web browser " + browserUrl);
						LOG.log(Level.SEVERE, e.getMessage(), e);
					}
				}else {
					try {
						process = runtime.exec("rundll32 url.dll,FileProtocolHandler " + escapedUrl);
					}catch(Exception e){
						LOG.log(Level.SEVERE, "Could not launch web browser " + browserUrl);
						LOG.log(Level.SEVERE, e.getMessage(), e);
					}
				}
			}

		}
		return process;
	}
	
	/**
	 * This method converts the specified path to a URI that can be used to launch the web browser.
	 * @param filePath to convert. this can be a "www." or "ftp://" reference, a full java path
	 * or a partial java path beginning with "." or "//" or "\".
	 * @return the URI reference to the file.
	 */
	public static URI convertFilePathToURI(String filePath) {
		// A null path throws at startsWith; launchDefaultBrowser only calls this with a non-null
		// string.
		URI uri = null;

		if (filePath.startsWith("www.")) {
			// add http
			uri = URI.create("http://" + filePath);
		} else if (filePath.startsWith("ftp://")){
			uri = URI.create(filePath);
		} else if ((filePath.startsWith("//")
				|| filePath.startsWith("\\"))) {
			// absolute
			File file = new File(filePath);
			uri = file.getAbsoluteFile().toURI();

		} else if (filePath.startsWith(".")) {
			File file = new File(filePath);
			uri = file.getAbsoluteFile().toURI();
		}else{
			// Any other string, including relative names and plain urls, is treated as a file
			// path; File.toURI resolves it against the working directory.
			File file = new File(filePath);
			uri = file.toURI();
		}
		LOG.log(Level.FINE, "convertFilePathToURI " + uri);
		return uri;
	}

}
