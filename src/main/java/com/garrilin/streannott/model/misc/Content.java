/*
 * Carries only an id, with a getter and no setter, and is Serializable so it can travel in a
 * Bundle or Intent extra.
 */
package com.garrilin.streannott.model.misc;

import java.io.Serializable;

/**
 * The content an ad is shown with; its id fills the ad URL's content macro.
 */
public class Content implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
