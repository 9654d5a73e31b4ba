/*
 * Carries an event's id, localised info, place, start time and image, with getters only, so it is
 * filled solely by whatever builds it from the response.
 */
package com.garrilin.streannott.model.reseller;

import com.garrilin.streannott.model.content.Info;

/**
 * An event the user can get tickets for and share.
 */
public class Event {
    private String id;
    private Info info;
    private String location;
    /**
     * A plain long, 0 when absent; its unit is not fixed here.
     */
    private long eventStart;
    private String image;

    public String getId() {
        return id;
    }

    public Info getInfo() {
        return info;
    }

    public String getLocation() {
        return location;
    }

    public long getEventStart() {
        return eventStart;
    }

    public String getImage() {
        return image;
    }
}
