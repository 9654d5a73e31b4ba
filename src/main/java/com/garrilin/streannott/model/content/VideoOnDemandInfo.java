/*
 * One language's title and description for a vod. getAnalyticsX takes its title from the single
 * info, or else from the first info in the list.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A vod's title and description in one language.
 */
public class VideoOnDemandInfo implements Serializable {
    private String languageCode;
    private String title;
    private String description;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
