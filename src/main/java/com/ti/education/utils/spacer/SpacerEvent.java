package com.ti.education.utils.spacer;

import com.ti.education.utils.log.NspireLogLevel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class defines an object which will provide the means for determining
 * how long something takes (just how long depends on if the correct methods
 * are called at the correct times).
 * 
 */
public class SpacerEvent extends TimingEvent {

    private final Logger logger;

    public SpacerEvent(String name, Logger logger) {
        super(name);
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    private void log(Level level, String msg) {
        if (null != getLogger()) {
            getLogger().log(level, msg);
        }
    }

    /**
     * Set the start time for this event to the current time.
     */
    @Override
    public synchronized void start() {
        super.start();
        log(NspireLogLevel.INFO, "Starting time recording for '" + getEventName() + "'");
    }

    /**
     * Set the end time for this event to the current time.
     */
    @Override
    public synchronized void stop() {
        super.stop();
        log(NspireLogLevel.SPACER, getEventInfo());
    }
}
