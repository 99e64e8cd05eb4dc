/*
 * Checks that JTIMenu and JTIMenuItem set mnemonics under an English default locale but not a
 * French one, and not when the boolean passed with the key is true. It also checks that a disabled
 * menu ignores selection.
 */
package com.ti.education.utils.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class JTIMenuTest {

	/**
	 * The default locale is JVM-wide, so it is read here and put back after each test; JUnit makes
	 * a new instance for each test.
	 */
	private final Locale saved = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	public void mnemonicsAreSetForEnglish() {
		Locale.setDefault(Locale.ENGLISH);
		assertTrue(GenericUIUtils.isMnemonicEnabledByLocale());
		assertEquals(KeyEvent.VK_F, new JTIMenu(false, "File", "fileMenu", KeyEvent.VK_F, null).getMnemonic());
		assertEquals(KeyEvent.VK_E, new JTIMenu(false, "Edit", 'E').getMnemonic());
		// True as the first constructor argument leaves the mnemonic at 0 despite the key.
		assertEquals(0, new JTIMenu(true, "File", "fileMenu", KeyEvent.VK_F, null).getMnemonic());
		assertEquals(0, new JTIMenu(true, "Edit", 'E').getMnemonic());

		final JTIMenu menu = new JTIMenu("View");
		menu.setMnemonic(KeyEvent.VK_V, false);
		assertEquals(KeyEvent.VK_V, menu.getMnemonic());
		// Calling setMnemonic with true clears a mnemonic set before.
		menu.setMnemonic(KeyEvent.VK_V, true);
		assertEquals(0, menu.getMnemonic());

		final JTIMenuItem item = new JTIMenuItem("Open");
		item.setMnemonic(KeyEvent.VK_O, false);
		assertEquals(KeyEvent.VK_O, item.getMnemonic());
		item.setMnemonic(KeyEvent.VK_O, true);
		assertEquals(0, item.getMnemonic());
	}

	@Test
	public void noMnemonicsForAnotherLanguage() {
		Locale.setDefault(Locale.FRENCH);
		assertFalse(GenericUIUtils.isMnemonicEnabledByLocale());
		// Under French, constructors and setters alike leave it at 0.
		assertEquals(0, new JTIMenu(false, "Fichier", "fileMenu", KeyEvent.VK_F, null).getMnemonic());
		assertEquals(0, new JTIMenu(false, "Edition", 'E').getMnemonic());
		final JTIMenu menu = new JTIMenu("Affichage");
		menu.setMnemonic(KeyEvent.VK_A, false);
		assertEquals(0, menu.getMnemonic());
		final JTIMenuItem item = new JTIMenuItem("Ouvrir");
		item.setMnemonic(KeyEvent.VK_O, false);
		assertEquals(0, item.getMnemonic());
	}

	@Test
	public void selectedOnlyWhenEnabled() {
		final JTIMenu menu = new JTIMenu("Tools");
		menu.setEnabled(false);
		menu.setSelected(true);
		// setSelected(true) has no effect while the menu is disabled.
		assertFalse(menu.isSelected());
		menu.setEnabled(true);
		menu.setSelected(true);
		assertTrue(menu.isSelected());
	}
}
