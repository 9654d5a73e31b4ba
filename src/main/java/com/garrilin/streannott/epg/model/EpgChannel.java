/*
 * Mutable model of a guide channel with its id and logo image; EpgCustomView reads only the image,
 * to load the logo.
 */
package com.garrilin.streannott.epg.model;

/**
 * A channel row of the programme guide.
 */
public class EpgChannel {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
