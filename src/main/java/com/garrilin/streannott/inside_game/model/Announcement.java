/*
 * Data object for one scheduled event, stored as JSON by AnnouncementManager. It holds the event
 * start time, a reminder time, a dismissed flag and a receive state. isExpired compares the start
 * time with the clock. Outside code creates one through the Builder, since the constructor and
 * setters are private.
 */
package com.garrilin.streannott.inside_game.model;

import java.util.concurrent.TimeUnit;

public class Announcement {

    private long eventStartTime;
    private long reminderStartTime;
    private boolean hasBeenDismissed = false;
    private RECEIVE_STATE receivedState;

    private Announcement(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    @Override
    public String toString() {
        return "Announcement{" +
                "eventStartTime=" + eventStartTime +
                ", reminderStartTime=" + reminderStartTime +
                ", hasBeenDismissed=" + hasBeenDismissed +
                ", receivedState=" + receivedState +
                '}';
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public long getReminderStartTime() {
        return reminderStartTime;
    }

    public boolean isHasBeenDismissed() {
        return hasBeenDismissed;
    }

    public RECEIVE_STATE getReceivedState() {
        return receivedState;
    }

    private void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    private void setReminderStartTime(long reminderStartTime) {
        this.reminderStartTime = reminderStartTime;
    }

    private void setHasBeenDismissed(boolean hasBeenDismissed) {
        this.hasBeenDismissed = hasBeenDismissed;
    }

    /**
     * Sets the flag on this object only; the caller must save the object again for the change to
     * persist.
     */
    public void dismiss() {
        this.hasBeenDismissed = true;
    }

    private void setReceivedState(RECEIVE_STATE receivedState) {
        this.receivedState = receivedState;
    }

    /**
     * Expired only once the current time is strictly past eventStartTime, so an event starting
     * exactly now still counts as live.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > eventStartTime;
    }

    public static class Builder {
        private long eventStartTime;
        private long reminderStartTime;
        private boolean hasBeenDismissed;
        private RECEIVE_STATE receivedState;

        public Builder(long eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public Builder setReminderStartTime(long reminderStartTime) {
            this.reminderStartTime = reminderStartTime;
            return this;
        }

        public Builder setHasBeenDismissed(boolean hasBeenDismissed) {
            this.hasBeenDismissed = hasBeenDismissed;
            return this;
        }

        public Announcement build() {
            Announcement announcement = new Announcement(eventStartTime);
            announcement.setReceivedState(receivedState);
            announcement.setHasBeenDismissed(hasBeenDismissed);
            // The reminder time always comes from the start time: for an eventStartTime of 600000,
            // reminderStartTime becomes 540000.
            announcement.setReminderStartTime(eventStartTime - TimeUnit.MINUTES.toMillis(1)); //1 minute before the start of the event
            return announcement;
        }
    }

    public enum RECEIVE_STATE { FOREGROUND, BACKGROUND }
}
