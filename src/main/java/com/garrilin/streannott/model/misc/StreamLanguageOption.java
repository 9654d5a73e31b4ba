/*
 * Pairs a Stream with a display name for one picker row; both are set after construction through
 * setters, so either stays null until it is set.
 */
package com.garrilin.streannott.model.misc;

import com.garrilin.streannott.model.content.Stream;

/**
 * A language choice of the vod language picker: the stream and its display name.
 */
public class StreamLanguageOption {
    private Stream stream;
    private String name;

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
