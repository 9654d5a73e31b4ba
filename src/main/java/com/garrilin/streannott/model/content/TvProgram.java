/*
 * Read-only guide programme: id, title, description, the channel logo for light backgrounds, and
 * start and end times as longs. Because it is Serializable, an instance can be written to a Java
 * object stream together with these string and long fields.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A programme of the guide.
 */
public class TvProgram implements Serializable {
    private String id;
    private String title;
    private String description;
    private String channelLogoLightBg;
    private long startDateTime;
    private long endDateTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannelLogoLightBg() {
        return channelLogoLightBg;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }
}
