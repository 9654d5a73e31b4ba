/*
 * Serializable arguments for EventsDetailsFragment. The builder's constructor requires the event,
 * and the background colour is optional and stays null when it is not set. Both fields are written
 * only by the private constructor and there are no setters, so a built bundle does not change. The
 * bundle goes into a Bundle through putSerializable, so the ScheduledEvent it holds must stay
 * Serializable too.
 */
package com.garrilin.streannott.events.model;

import java.io.Serializable;

/**
 * What the event details screen is opened with: the event and the background colour.
 */
public class EventDetailsViewBundle implements Serializable {
    private ScheduledEvent scheduledEvent;
    private String backgroundColor;

    private EventDetailsViewBundle(Builder builder) {
        this.scheduledEvent = builder.scheduledEvent;
        this.backgroundColor = builder.backgroundColor;
    }

    public static class Builder {
        private final ScheduledEvent scheduledEvent;
        private String backgroundColor;

        public Builder(ScheduledEvent scheduledEvent) {
            this.scheduledEvent = scheduledEvent;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public EventDetailsViewBundle build() {
            return new EventDetailsViewBundle(this);
        }
    }

    public ScheduledEvent getScheduledEvent() {
        return scheduledEvent;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
