/*
 * Checks that SettingsUtils turns setting text into int and boolean values, falling back to the
 * given default when the text is null, unparsable or out of range.
 */
package com.ti.education.utils.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsUtilsTest {

	@Test
	public void intPropertyIsParsedAndRangeChecked() {
		assertEquals(-12, SettingsUtils.validateIntPropery("-12", 5));
		assertEquals(5, SettingsUtils.validateIntPropery("twelve", 5));
		assertEquals(5, SettingsUtils.validateIntPropery(null, 5));
		// The bounds are inclusive. 10 passes with a maximum of 10, while 11 and 0 fall outside
		// 1..10 and give the default 5.
		assertEquals(3, SettingsUtils.validateIntPropery("3", 5, 1, 10));
		assertEquals(10, SettingsUtils.validateIntPropery("10", 5, 1, 10));
		assertEquals(5, SettingsUtils.validateIntPropery("11", 5, 1, 10));
		assertEquals(5, SettingsUtils.validateIntPropery("0", 5, 1, 10));
	}

	@Test
	public void booleanPropertyFallsBackWhenEmpty() {
		// "TRUE" is read regardless of case. Non-empty text such as "no" gives false even when the
		// default is true. Only empty or null text falls back to the default.
		assertTrue(SettingsUtils.validateBooleanProperty("TRUE", false));
		assertFalse(SettingsUtils.validateBooleanProperty("no", true));
		assertTrue(SettingsUtils.validateBooleanProperty("", true));
		assertTrue(SettingsUtils.validateBooleanProperty(null, true));
	}
}
