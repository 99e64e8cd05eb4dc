package com.ti.education.utils.log;

/**
 * Defines the spacer log level which represents blank lines that should be added to the log
 */
public class SpacerLogLevel extends NspireLogLevel {
    /**
     * Version
     */
    private static final long serialVersionUID = -266556723889680256L;

    /**
     * Constructor
     */
    protected SpacerLogLevel() {
        super("Spacer", 810);
    }
}
