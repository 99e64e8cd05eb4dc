/*
 * Checks that ImageUtils.createGraphics returns a Graphics that paints straight into the given
 * image.
 */
package com.ti.education.utils.images;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageUtilsTest {

	@Test
	public void graphicsDrawIntoABufferedImage() {
		final BufferedImage image = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
		final Graphics g = ImageUtils.createGraphics(image);
		g.setColor(Color.RED);
		g.fillRect(1, 1, 2, 2);
		g.dispose();
		// fillRect(1, 1, 2, 2) covers pixels 1 and 2 on each axis. So (2,2) is red and (3,3) keeps
		// the black a new TYPE_INT_RGB image starts with.
		assertEquals(Color.RED.getRGB(), image.getRGB(2, 2));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(3, 3));
	}
}
