/*
 * Read-only station data: an id, and three images for lists, dark backgrounds and the player. It
 * also holds the external stream type as plain text and the nested name and info message.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A radio station.
 */
public class Radio implements Serializable {
    private String id;
    private String image;
    private String imageDarkBg;
    private String imagePlayer;
    private String externalStreamType;
    private RadioInfo radioInfo;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageDarkBg() {
        return imageDarkBg;
    }

    public String getImagePlayer() {
        return imagePlayer;
    }

    public String getExternalStreamType() {
        return externalStreamType;
    }

    public RadioInfo getRadioInfo() {
        return radioInfo;
    }
}
