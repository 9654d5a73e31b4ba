/*
 * A guide entry with a title and start and end times stored as longs. Nothing here checks that the
 * end comes after the start.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A programme of a channel's guide, as the channel carries it.
 */
public class ProgramDTO implements Serializable {
    private String title;
    private long startDateTime;
    private long endDateTime;

    public String getTitle() {
        return title;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }
}
