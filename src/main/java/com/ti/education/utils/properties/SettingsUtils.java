package com.ti.education.utils.properties;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is intended to be used for utility methods commonly used for Settings.properties Files.
 *
 */
public final class SettingsUtils {
	
	/**
	 * Logger used to log to a device independent stream. This can be chained
	 * with a custom output stream (i.e. device dependent implementation).
	 */
	private static final Logger LOG = Logger.getLogger(SettingsUtils.class.getName());
	
	/**
	 * Constructor - private - this class has no instances
	 */
	private SettingsUtils(){
		//Nothing to do
	}
	
	/**
	 * Checks for valid values for Integer properties in Settings.properties.
	 * All properties must be based on int. No range check is done.
	 * In case there is no value or it's invalid, the defaultIntPropertyValue is returned.
	 * 
	 * @param property
	 * 		Value being checked.
	 * @param defaultIntPropertyValue
	 * 		Value to be returned in case of an invalid value.
	 * @return
	 * 		The valid property value.
	 */
	public static int validateIntPropery(String property, int defaultIntPropertyValue) {
		return validateIntPropery(property, defaultIntPropertyValue, 0, 0);
	}
	
	/**
	 * Checks for valid values for Integer properties in Settings.properties.
	 * All properties must be based on int.
	 * The valid range is checked as well, unless rangeLow equals rangeHigh.
	 * In case there is no value or it's invalid, the defaultIntPropertyValue is returned.
	 * 
	 * @param property
	 * 		Value being checked.
	 * @param defaultIntPropertyValue
	 * 		Value to be returned in case of an invalid value.
	 * @param rangeLow
	 * 		Limit value for the lower range.
	 * @param rangeHigh
	 * 		Limit value for the higher range.
	 * @return
	 * 		The valid property value.
	 */
	public static int validateIntPropery(String property, int defaultIntPropertyValue, int rangeLow, int rangeHigh){
		int value = defaultIntPropertyValue;
		try {
			if (property != null) {
				value = Integer.parseInt(property);
				if ((rangeLow != rangeHigh) && ((value < rangeLow) || (value > rangeHigh))) {
					throw new ClassCastException();
				}
			}

		} catch (Exception e) {
			LOG.log(Level.WARNING, "Unable to read or invalid property:" + property + "... setting the default value: " + defaultIntPropertyValue);
			value = defaultIntPropertyValue;
		}
		return value;
	}
    
    /**
     * Checks for valid values for boolean properties in Settings.properties.
     * In case there is no value or it's invalid, the defaultBooleanPropertyValue is returned.
     * @param property
	 * 		Value being checked.
     * @param defaultBooleanPropertyValue
	 * 		Value to be returned in case of an invalid value.
     * @return
     * 		The valid property value.
     */
    public static boolean validateBooleanProperty(String property, boolean defaultBooleanPropertyValue) {
		boolean value = defaultBooleanPropertyValue;
		try {
			if (property == null || property.isEmpty()) {
				throw new ClassCastException();
			}
			value = Boolean.parseBoolean(property);

		} catch (Exception e) {
			LOG.log(Level.WARNING, "Unable to read property:" + property + "... setting the default value: " + defaultBooleanPropertyValue);
            value = defaultBooleanPropertyValue;
		}
		return value;
    }
}
