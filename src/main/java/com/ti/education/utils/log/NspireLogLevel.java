package com.ti.education.utils.log;

import java.util.logging.Level;

 /**
  * Base level class for non-standard levels used by Nspire
  *
  */
public class NspireLogLevel extends Level{
    
    /**
     * Serial Version
     */
    private static final long serialVersionUID = -5181369528291304812L;
    
    /**
     * A constant for the Spacer log level
     */
    public static final Level SPACER = new SpacerLogLevel();
    
    /**
     * Create a new NspireLogLevel based on the supplied parameters.
     * @param name The name of the log level.
     * @param level The int value of the log level.
     */
    public NspireLogLevel(String name, int level){
        super(name, level, Level.ALL.getResourceBundleName());
    }
}
