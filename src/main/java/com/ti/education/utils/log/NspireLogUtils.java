package com.ti.education.utils.log;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides utility methods for dealing with logging and logs within Nspire. This class
 * is not intended to be used as an instance. 
 */
public final class NspireLogUtils {
	
	public static final String ANALYTICS_EXPORT_EXCEPTION_STACK_TRACE = "exportStackTrace";
	
	/**
	 * HashMap of log levels used for parsing strings into a Level.
	 */
	private static LinkedHashMap<String, Level> logLevels = null;
	
	private NspireLogUtils(){
		
	}
	
	/** 
	 * A utility function to remove path information from a String.
	 * WARNING - This is primarily used to clean filename information and
	 * WILL have issues with stack traces. It removes ALL path information
	 * including parent directory information (i.e. ../).
	 * @param toClean String which has path information that should be removed. The
	 * path information will be the beginning of the String.
	 * @return String The string after cleaning.
	 */
	public static String removePathInformation(String toClean){
		String cleanString = null;
		if(toClean != null){
			int indexOfSlash = toClean.lastIndexOf(File.separatorChar);
			if(indexOfSlash == -1){
				// There was not a slash so this is just abc.txt
				cleanString = toClean;
			} else {
				// There was a slash so now we have abc/abc.txt or abc/abc/abc.txt
				cleanString = toClean.substring(indexOfSlash + 1);
			}
		}
		return cleanString;
	}
	
	/**
	 * Convert a stack trace in the form of a Throwable to a string.
	 * 
	 * @param throwable
	 *            The Throwable which holds the stack trace.
	 * @param lastStack
	 *            The stop point in the stacktrace how much to use.
	 * @return String which represents all of the stack elements.
	 */
	public static String stackTrace2String(final Throwable throwable, final int lastStack){
		if (null == throwable){ // can't be null
			throw new IllegalArgumentException("throwable cannot be null");
		}
		if (lastStack < 0){ // can't be a negative number
			throw new IllegalArgumentException("lastStack out of range"); 	
		}
		StringBuilder sb = new StringBuilder();
		StackTraceElement[] fullElements = throwable.getStackTrace();
		int count = 0;
		for(StackTraceElement nextEl : fullElements){
			if(count >= lastStack){
				break;
			}
			sb.append(nextEl.toString()).append('\n');
			count++;
		}
		return sb.toString();
	}
	
	/**
	 * Convert a stack trace in the form of a Throwable to a string.
	 * 
	 * @param throwable
	 *            The Throwable which holds the stack trace.
	 * @return String which represents all of the stack elements.
	 */
	public static String stackTrace2String(final Throwable throwable) {
		if (null == throwable){ // can't be null
			throw new IllegalArgumentException("throwable cannot be null");
		}
		return stackTrace2String(throwable, throwable.getStackTrace().length);
	}
	
	/**
	 * Return the log level based on the index or the name of the entry.
	 * @param value Index or name of the log level.
	 * @return Level, the Level that this value represents.
	 * @throws IllegalArgumentException - When the value does not represent a log level.
	 */
    public static Level parseLogLevel(String value) throws IllegalArgumentException {
        Level level = Level.FINEST;
		LinkedHashMap<String, Level> levelHashMap = getLevelHashMap();
        if (value != null) {
            try {
                int index = Integer.parseInt(value);
                level = levelHashMap.get(levelHashMap.keySet().toArray()[index]);
            } catch (NumberFormatException e) {
                level = levelHashMap.get(value.toUpperCase());
                if(null == level){
                    throw (IllegalArgumentException) new IllegalArgumentException("Invalid LogLevel: " + value).initCause(e);
                }
            }
        } else {
            throw new IllegalArgumentException("null LogLevel: ");
        }
        return level;
    }
    
	/**
	 * This will return the static HashMap of log levels, creating it on
	 * first use.
	 * 
	 * @return The HashMap of Levels that are used in the app.
	 */ 
	private static LinkedHashMap<String, Level> getLevelHashMap() {
		synchronized(NspireLogUtils.class) {
			if (null == logLevels) {
				logLevels = new LinkedHashMap<String, Level>();
				logLevels.put(Level.FINEST.getName(), Level.FINEST);
				logLevels.put(Level.FINER.getName(), Level.FINER);
				logLevels.put(Level.FINE.getName(), Level.FINE);
				logLevels.put(Level.INFO.getName(), Level.INFO);
				logLevels.put(Level.WARNING.getName(), Level.WARNING);
				logLevels.put(Level.SEVERE.getName(), Level.SEVERE);
			}
		}
		return logLevels;
	}

	/**
	 * This method will add the handler to the top level logger, so that it is
	 * used by the loggers below it.
	 * 
	 * @param handler The handler to set
	 */
	public static void addHandlerToAllTopLevelLog(final Handler handler) {
		if (null != handler) {
			Logger logger = Logger.getGlobal();
			logger = getTopLevelLogger(logger);
			if (null != logger) {
				logger.addHandler(handler);
			}
		}
	}
	
	/**
	 * This will attempt to give a top level Logger without going through LogManager.
	 * 
	 * @param logger Logger to check
	 * @return The parent of the given Logger
	 */
	private static Logger getTopLevelLogger(Logger logger) {
		if (logger.getParent() == null) {
			getTopLevelLogger(logger);
		} else {
			logger = logger.getParent();
		}
		return logger;
	}
}
