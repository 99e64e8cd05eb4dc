package com.ti.education.utils.files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reusable class to manage config files.
 * The main objective of this class is to set default values when files are not found or values are not parseble
 *
 */
public class FileProperties {
	private static final Logger LOGGER = Logger.getLogger(FileProperties.class.getName());
	private static final String TRUE = "true";
	protected String filepath = null;
	protected Properties properties = null;
	
	/**
	 * Creates the object and read the properties from the file.
	 * If the properties coudn't be found ti will be the empoty
	 * @param directory directory where the file is located
	 * @param fileName name of the file with the content
	 */
	public FileProperties(File directory, String fileName) {
		if ((directory == null) || (!directory.isDirectory())) {
			throw new IllegalArgumentException("The file is null or is not a directory");
		}
		final File file = new File(directory, fileName);
		final String path = file.getAbsolutePath();
		LOGGER.log(Level.INFO, "Attempting to load config file from '" + path + "'");
		setProperties(loadProperties(path));
	}	

	/**
	 * Creates the object and using the provided properties
	 * @param props the properties
	 */
	protected FileProperties(Properties props) {
		if (props == null) {
			throw new IllegalArgumentException("The property is null");
		}
		setProperties(props);
	}
	
	/**
	 * get the boolean value
	 * 
	 * @param key key we want from Properties
	 * @param defaultValue value if we can't read
	 * @return value we find or defaultValue
	 */
	public final boolean getBoolean(String key, boolean defaultValue) {
		boolean value = defaultValue;
		try {
			final String valuestr = this.properties.getProperty(key).trim();
			if ((valuestr == null) || (valuestr.length() == 0)) {
				value = defaultValue;
			} else
			{
				if (valuestr.equalsIgnoreCase(TRUE)) {
					value = true;
				} else {
					value = false;
				}
			}
		}
		catch (Exception e) {
			LOGGER.info("Cannot read property ->Boolean: " + key);
		}
		
		return value;

	}

	/**
	 * get the int value
	 * 
	 * @param key key we want from Properties
	 * @param defaultValue value if we can't read
	 * @return value we find or defaultValue
	 */
	protected final int getInt(String key, int defaultValue) {
		int value = defaultValue;
		try {
			final String valuestr = this.properties.getProperty(key).trim();
			if ((valuestr != null) && (valuestr.length() > 0)) {
				try {
					value = Integer.parseInt(valuestr);
				} catch (NumberFormatException e) {
					LOGGER.info("Cannot read property: " + key);
				}
			}
		}
		catch (Exception e) {
			LOGGER.info("Cannot read property ->Int: " + key);
		}
		
		return value;

	}

	/**
	 * get the int from the file
	 * 
	 * @param key key we want from Properties
	 * @param defaultValue value if we can't read
	 * @param allowNegative false if we don't allow negative filue
	 * @return value we find or defaultValue
	 */
	public final int getInt(String key, int defaultValue, boolean allowNegative) {
		int value = getInt(key, defaultValue);
		
		if (value < 0 && !allowNegative) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * get the string from the properties
	 * 
	 * @param key key we want from Properties
	 * @param defaultValue value if we can't read
	 * @return value we find or defaultValue
	 */
	public final String getString(String key, String defaultValue) {
		String value = defaultValue;
		try {
			if (this.properties != null) {
				final String valuestr = this.properties.getProperty(key).trim();
				if ((valuestr != null) && (valuestr.length() > 0)) {
					value = valuestr;
				}
			}
		}
		catch (Exception e) {
			// exception, cannot read property, we revert to default value
			LOGGER.info("Cannot read property ->String: " + key);
		}
		
		return value;

	}

	/**
	 * Reads the properties from the disk. If failed, it will return a non valid instance
	 * 
	 * @param filepath The path where the file is
	 * @return the properties instance
	 */
	private Properties loadProperties(String filepath) {
		FileInputStream file = null;
		BufferedInputStream readbuffer = null;
		Properties props = new Properties();
		
		try {
			LOGGER.fine("Preferences file path: " + filepath);
			file = new FileInputStream(filepath);
			readbuffer = new BufferedInputStream(file);
			props.load(readbuffer);
		}
		catch (FileNotFoundException e) {
			// cannot find file
			LOGGER.info("Cannot find preference file: " + filepath);
		}
		catch (IOException e) {
			// cannot read
			LOGGER.info("Cannot read preference file: " + filepath);
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch(IOException e){
					LOGGER.warning(e.getMessage());
				}
				file = null;
			}
			
			if (readbuffer != null) {
				try {
					readbuffer.close();
				} catch (IOException e) {
					LOGGER.warning(e.getMessage());
				}
				readbuffer = null;
			}
		}
		return props;
	}

	/**
	 * Private setter.
	 * 
	 * @param p properties to set
	 */
	private void setProperties(Properties p) {
		this.properties = p;
	}
}
