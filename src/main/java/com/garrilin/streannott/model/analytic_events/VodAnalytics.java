/*
 * Mutable holder for the ids and titles that an analytics event reports about one vod. It is
 * filled through setters, and because it is Serializable it can be written out along with a vod.
 */
package com.garrilin.streannott.model.analytic_events;

import java.io.Serializable;

/**
 * What the analytics events report about a vod: the content id, its title, and its series and season.
 */
public class VodAnalytics implements Serializable {
    private String contentAssetId;
    private String title;
    private String seriesId;
    private String seriesName;
    private String seasonId;
    private String seasonName;

    public String getContentAssetId() {
        return contentAssetId;
    }

    public void setContentAssetId(String contentAssetId) {
        this.contentAssetId = contentAssetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * The season fields have no setters, so an instance built only through setters leaves them
     * null.
     */
    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }
}
