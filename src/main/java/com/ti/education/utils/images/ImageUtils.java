package com.ti.education.utils.images;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;

/**
 * Generic class for image utilities.
 */
public final class ImageUtils {
	
	/**
	 * Constructor - private since this is an Utility class.
	 */
	private ImageUtils() {
		// Nothing to do
	}

	/**
	 * Enhanced version of Image.getGraphics() because it resets the clip
	 * of the returned graphics object.
	 * 
	 * @param img
	 *          Image that we want to get the graphics from.
	 * @return Graphics The graphics object for this image.
	 */
	public static Graphics createGraphics(Image img){
		Graphics g = null;
		if (img instanceof BufferedImage) {
			g = ((BufferedImage) img).createGraphics();
		} else if (img instanceof VolatileImage) {
			g = ((VolatileImage) img).createGraphics();
		} else {
			g = img.getGraphics();
		}
		g.setClip(g.getClip());
		return g;
	}
}
