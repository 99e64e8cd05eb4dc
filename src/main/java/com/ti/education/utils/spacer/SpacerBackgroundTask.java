package com.ti.education.utils.spacer;

import com.ti.education.utils.log.NspireLogLevel;

import java.util.logging.Logger;

/**
 * This class is used to augment a thread, so that it can be used to
 * log the time it takes to perform some task(s).
 * It will do that by using the SpacerEvent class.
 * 
 */
public class SpacerBackgroundTask extends Thread {

    /**
     * Handle on the class's log facility...
     */
    private static final Logger LOG = Logger.getLogger(SpacerBackgroundTask.class.getName());

    private final SpacerEvent   spacerEvent;

    public SpacerBackgroundTask(final Runnable target, final String name, final Logger logger) {
        super(target);
        setName(name + "-thread");
        this.spacerEvent = new SpacerEvent(name, logger);
    }

    public SpacerEvent getSpacerEvent() {
        return this.spacerEvent;
    }

    @Override
    public void run() {
        this.spacerEvent.start();

        super.run();

        this.spacerEvent.stop();
    }

    /**
     * Suspend the thread until the task this object refers to has completed.
     */
    public void wait4it() {
        try {

            join();

        } catch (InterruptedException e) {
            LOG.log(NspireLogLevel.WARNING, "InterruptedException when waiting on '"
                    + this.spacerEvent.getEventName() + "' to complete", e);
        }

    }
}
