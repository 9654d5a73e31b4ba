/*
 * A serializable value object with four string fields, filled by Gson from the nested
 * workbookAnalytics member of a parsed JSON object through the static factory below.
 */
package com.garrilin.streannott.model.analytic_events;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Read from the "workbookAnalytics" object of a JSON response, e.g.
 * "workbookAnalytics":
 * {
 *      "seriesName":"...",
 *       "contentAssetId":"...",
 *       "title":"...",
 *       "seriesId":"..."
 * }
 */
public class WorkbookAnalytics implements Serializable {
    /**
     * Gson sets these package-private fields by reflection, matching each JSON key to the field of
     * the same name; keys missing from the JSON leave their fields null.
     */
    String seriesName;
    String contentAssetId;
    String title;
    String seriesId;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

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

    /**
     * Returns null when the argument is null or has no workbookAnalytics member, so callers must
     * null-check the result; a new Gson instance is built on every call.
     */
    public static WorkbookAnalytics createWorkbookAnalyticsFromJson(JsonObject jsonObject) {
        if (jsonObject!=null && jsonObject.has("workbookAnalytics")){
            return new Gson().fromJson(jsonObject.get("workbookAnalytics"), WorkbookAnalytics.class);
        }
        return null;
    }

    @Override
    public String toString() {
        return "WorkbookAnalytics{" +
                "seriesName='" + seriesName + '\'' +
                ", contentAssetId='" + contentAssetId + '\'' +
                ", title='" + title + '\'' +
                ", seriesId='" + seriesId + '\'' +
                '}';
    }
}
