package com.ti.education.utils.spacer;

/**
 * This class defines an object which will provide the means for determining
 * how long something takes (just how long depends on if the correct methods
 * are called at the correct times).
 * 
 */
public class TimingEvent {

    private final String name;
    private long         startTime;
    private long         endTime;

    public TimingEvent(final String name) {
        this.name = name;
    }

    /**
     * Sets the event start time in milliseconds.
     */
    public synchronized void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    /**
     * Gets the event start time in milliseconds.
     */
    public synchronized long getStartTime() {
        return this.startTime;
    }

    /**
     * Sets the event end time in milliseconds.
     */
    public synchronized void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    /**
     * Gets the event end time in milliseconds.
     */
    public synchronized long getEndTime() {
        return this.endTime;
    }

    /**
     * Set the start time for this event to the current time.
     */
    public synchronized void start() {
        setStartTime(System.currentTimeMillis());
    }

    /**
     * Set the end time for this event to the current time.
     */
    public synchronized void stop() {
        setEndTime(System.currentTimeMillis());
    }

    /**
     * Gets the length dimension of time for this event in milliseconds.
     */
    public synchronized long getEventLength() {
        return getEndTime() - getStartTime();
    }

    /**
     * Get the name of this event.
     */
    public String getEventName() {
        return this.name;
    }

    /**
     * Get the name and timing information for this event.
     * 
     * @return A string representation of this event.
     */
    public String getEventInfo() {
        return toString();
    }

    @Override
    public String toString() {
        return "'" + getEventName() + "'\tStart:" + getStartTime() + "\tStop:" + getEndTime() + "\tDuration:"
                + getEventLength();
    }

}
