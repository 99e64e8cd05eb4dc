/*
 * Checks that HtmlUtils writes a BufferedImage as a PNG into the Nspire temp folder and returns an
 * img element pointing at that file, and that a null image gives an empty string.
 */
package com.ti.education.utils.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.ti.education.utils.files.FileUtilsGen;

public class HtmlUtilsTest {

	@Test
	public void writesThePngAndNamesItInTheElement() throws IOException {
		final String html = HtmlUtils.getHtmlImage(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), 7, "border");
		// The alt text is the name with its first letter capitalised, so "border" becomes
		// "Border".
		assertTrue(html, html.startsWith("<img src=\"") && html.endsWith("\" alt=\"Border\" align=\"bottom\"/>"));
		// The file path is the text between the opening src quote and the alt attribute.
		final File png = new File(html.substring("<img src=\"".length(), html.indexOf("\" alt")));
		assertEquals(FileUtilsGen.getNspireTempFolder(), png.getParentFile());
		// The file name begins with the name followed by the index ("border7"), and may carry more
		// characters before ".png".
		assertTrue(png.getName().startsWith("border7") && png.getName().endsWith(".png"));
		// Reading the width back proves the pixels were written, not just the file named.
		assertEquals(4, ImageIO.read(png).getWidth());

		assertEquals("", HtmlUtils.getHtmlImage(null, 8, "border"));
	}
}
