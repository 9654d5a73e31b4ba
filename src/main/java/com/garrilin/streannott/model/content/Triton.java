/*
 * Read-only data for this station type: an id, a display name, a main image and an alternate
 * image, all plain strings.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A Triton radio station.
 */
public class Triton implements Serializable {
    private String id;
    private String name;
    private String image;
    private String alternateImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAlternateImage() {
        return alternateImage;
    }
}
