/*
 * Checks that WideComboBox widens itself to fit its longest item, and that its action and item
 * listeners can be detached and reattached.
 */
package com.ti.education.utils.gui;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class WideComboBoxTest {

	@Test
	public void widthGrowsToTheWidestItem() {
		final String longest = "a much, much longer item than the others";
		final WideComboBox<String> combo = new WideComboBox<String>(new String[] {"a", longest, "bb"});
		combo.setSize(20, 20);
		// The 20 px request is overridden. The expected width is the longest string's pixel width
		// plus 5, so the box is not allowed to shrink below its widest item.
		final int widest = combo.getFontMetrics(combo.getFont()).stringWidth(longest) + 5;
		assertEquals(widest, combo.getWidestItemWidth());
		assertEquals(widest, combo.getSize().width);
		// A request wider than the widest item is kept unchanged.
		combo.setSize(widest + 50, 20);
		assertEquals(widest + 50, combo.getSize().width);
	}

	@Test
	public void removedListenersAreNotCalledAndRestoredOnesAre() {
		final WideComboBox<String> combo = new WideComboBox<String>(new String[] {"a", "b"});
		final AtomicInteger actions = new AtomicInteger();
		final AtomicInteger items = new AtomicInteger();
		combo.addActionListener(e -> actions.incrementAndGet());
		combo.addItemListener(e -> items.incrementAndGet());

		combo.removeActionListener();
		combo.removeItemListener();
		// Both listener kinds are removed, so this selection change must reach neither counter.
		combo.setSelectedIndex(1);
		assertEquals(0, actions.get());
		assertEquals(0, items.get());

		combo.restoreActionListener();
		combo.restoreItemListener();
		combo.setSelectedIndex(0);
		assertEquals(1, actions.get());
		// Item listeners count 2 because a Swing selection change fires one event for deselecting
		// the old item and one for selecting the new one. Action listeners fire once.
		assertEquals(2, items.get());
	}
}
