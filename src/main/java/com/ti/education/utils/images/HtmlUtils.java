package com.ti.education.utils.images;

import com.ti.education.utils.files.FileUtilsGen;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Generic utilities for HTML based operations such as copy and paste.
 */
 public final class HtmlUtils {

	/**
	 * Logger used to log to a device independent stream. This can be chained
	 * with a custom output stream (i.e. device dependent implementation).
	 */
	 private static final Logger LOG = Logger.getLogger(HtmlUtils.class.getName());

	 /**
	  * Constructor - private since its a Utility class.
	  */
	 private HtmlUtils() {
		// Nothing to do
	 }

	 /**
	  * Generate an HTML image element (raw) using the passed Image, prefix and index. It will generate a temp file
	  * in the system's temp directory.
	  * 
	  * 
	  * @param image
	  *          Image to write out
	  * @param index
	  *          through a series of images this is the unique number for this image in the sequence of the produced
	  *          images
	  * @param prefix
	  *          prefix on the final image name
	  * @return the htm element for the image to use. Must be enclosed in the proper {@code <html> </html>} tags.
	  */
	 public static String getHtmlImage(Image image, int index, final String prefix) {
		 StringBuffer html = new StringBuffer(256);

		 BufferedImage buff = null;

		 if (image != null) {
			 buff = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_3BYTE_BGR);
			 Graphics g = buff.getGraphics();
			 g.drawImage(image, 0, 0, null);
			 g.dispose();
		 }

		 File newFile = null;
		 StringBuffer fileNameBuffer = new StringBuffer();
		 fileNameBuffer.append(prefix);
		 fileNameBuffer.append(index);
		 newFile = FileUtilsGen.createTmpFile(fileNameBuffer.toString(), ".png");
		 if (null == newFile) { // safety check for null value
			 LOG.log(Level.WARNING, "newFile variable is null");
		 } else {
			 String fullFileName = newFile.getAbsolutePath();
			 try {
				 if (buff != null) {
					 ImageIO.write(buff, "png", newFile);

					 html.append("<img src=\"");
					 if (isMac()) {
						 html.append("file://localhost");
					 }
					 html.append(fullFileName);
					 html.append("\" alt=\"Border\" align=\"bottom\"/>");
				 }
			 } catch (IOException e) {
				 LOG.log(Level.WARNING, "exception thrown during copy", e);
			 }
		 }
		 return (html.toString());
	 }

	 /**
	  * Check whether the system is a MAC.
	  *
	  * @return True if Mac
	  */
	 private static boolean isMac() {
		 boolean isMac = false;
		 String os = null;
		 try {
			 os = System.getProperty("os.name");
			 if (os.startsWith("Mac OS")) {
				 isMac = true;
			 }
		 } catch (Exception ex) {
			 LOG.log(Level.WARNING, ex.getMessage());
		 }
		 return isMac;
	 }
 }
