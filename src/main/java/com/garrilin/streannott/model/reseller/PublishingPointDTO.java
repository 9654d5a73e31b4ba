/*
 * Holds a publishing type and a DVR duration, read-only, filled from outside.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * Where and how a channel is published.
 */
public class PublishingPointDTO implements Serializable {
    private String type;
    /**
     * A plain int, 0 when absent; its unit is not fixed here.
     */
    private int dvrDuration;

    public String getType() {
        return type;
    }

    public int getDvrDuration() {
        return dvrDuration;
    }
}
