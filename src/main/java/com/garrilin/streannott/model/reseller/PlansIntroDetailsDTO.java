/*
 * Holds one image reference for the plans introduction, read-only.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * What the plans introduction screen shows.
 */
public class PlansIntroDetailsDTO implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
