/*
 * Mutable holder for one event. It is filled by EventsUtil.convertFromDTOToEvent, given month
 * headers by EventsUtil.transform, bound by ScheduledEventsAdapter and passed inside
 * EventDetailsViewBundle as Serializable arguments.
 */
package com.garrilin.streannott.events.model;

import java.io.Serializable;

/**
 * An event as the schedule screens list it. monthHeader is set only on the first event of each
 * month (see EventsUtil.transform), so the list shows the month above it.
 */
public class ScheduledEvent implements Serializable {
    private String id;
    private String title;
    private String description;
    private String location;
    private String image;
    /**
     * Milliseconds since the epoch, since transform wraps it in a Date; it stays 0 when it is
     * never set.
     */
    private long startTime;
    /**
     * ScheduledEventsAdapter hides the header view whenever this is null or empty.
     */
    private String monthHeader;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getMonthHeader() {
        return monthHeader;
    }

    public void setMonthHeader(String monthHeader) {
        this.monthHeader = monthHeader;
    }
}
