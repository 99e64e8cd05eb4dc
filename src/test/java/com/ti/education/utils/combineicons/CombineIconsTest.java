/*
 * Checks CombineIcons composing ImageIcons side by side, where widths add, and one on another,
 * where each icon is placed by an ImagePosition or centred when it has none. It also checks the
 * keyed cache. Each test passes its own key, because the shared instance would otherwise hand one
 * test's icon to another.
 */
package com.ti.education.utils.combineicons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.Test;

public class CombineIconsTest {

	/**
	 * Builds a solid, fully opaque icon backed by a BufferedImage, so its pixels can be read back
	 * exactly.
	 */
	private static ImageIcon icon(int width, int height, Color color) {
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		final Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return new ImageIcon(image);
	}

	/**
	 * The cast assumes the composed icon wraps a BufferedImage; a result of 0 is a fully
	 * transparent pixel that nothing was drawn on.
	 */
	private static int rgb(ImageIcon icon, int x, int y) {
		return ((BufferedImage) icon.getImage()).getRGB(x, y);
	}

	@Test
	public void sideBySideAddsWidthsAndPadsASingleIcon() {
		final ImageIcon red = icon(10, 10, Color.RED);
		final ImageIcon blue = icon(20, 5, Color.BLUE);
		final ImageIcon both = CombineIcons.getInstance().composeFromSources(Arrays.asList(red, blue), null, true, "side-two");
		assertEquals(30, both.getIconWidth());
		assertEquals(10, both.getIconHeight());
		assertEquals(Color.RED.getRGB(), rgb(both, 9, 9));
		// The 20x5 blue icon starts at x = 10, right after red, and sits at the top, so row 5
		// under it stays transparent.
		assertEquals(Color.BLUE.getRGB(), rgb(both, 10, 0));
		assertEquals(0, rgb(both, 10, 5));

		final ImageIcon single = CombineIcons.getInstance().composeFromSources(Arrays.asList(red), null, true, "side-one");
		// A lone 10-wide icon comes out 26 wide, so a single source is padded, not returned as it
		// is.
		assertEquals(26, single.getIconWidth());
	}

	@Test
	public void oneOnAnotherPlacesEachIconAndCentersMissingPositions() {
		// a fixed-size list, shorter than the icons: it is read, not filled in
		final List<ImagePosition> positions = Arrays.asList(ImagePosition.NORTH_WEST, ImagePosition.SOUTH_EAST);
		final ImageIcon composed = CombineIcons.getInstance().composeFromSources(
				Arrays.asList(icon(20, 20, Color.RED), icon(4, 4, Color.BLUE), icon(2, 2, Color.GREEN)), positions, false, "stacked");
		assertEquals(20, composed.getIconWidth());
		assertEquals(Color.RED.getRGB(), rgb(composed, 0, 0));
		// Blue, 4x4 at SOUTH_EAST of the 20x20 base, covers 16 to 19; 15,15 just outside it stays
		// red.
		assertEquals(Color.BLUE.getRGB(), rgb(composed, 16, 16));
		assertEquals(Color.RED.getRGB(), rgb(composed, 15, 15));
		// Green has no position and is centred: (20 - 2) / 2 = 9, so it covers 9 and 10, and 11 is
		// red again.
		assertEquals(Color.GREEN.getRGB(), rgb(composed, 9, 9));
		assertEquals(Color.GREEN.getRGB(), rgb(composed, 10, 10));
		assertEquals(Color.RED.getRGB(), rgb(composed, 11, 11));
		assertEquals(2, positions.size());
	}

	@Test
	public void sameKeyGivesTheCachedIcon() {
		final ImageIcon first = CombineIcons.getInstance().composeFromSources(Arrays.asList(icon(3, 3, Color.RED)), null, true, "cached");
		final ImageIcon second = CombineIcons.getInstance().composeFromSources(Arrays.asList(icon(8, 8, Color.BLUE)), null, true, "cached");
		// The second call's blue source is ignored, because the key alone selects the cached icon.
		assertSame(first, second);
	}
}
