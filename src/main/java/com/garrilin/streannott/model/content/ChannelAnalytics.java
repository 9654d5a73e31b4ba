/*
 * Carries a channel's title and content asset id for analytics; both setters return the same
 * object so calls can be chained, and Channel fills it from its name and id.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

public class ChannelAnalytics implements Serializable {

    String title;
    String contentAssetId;

    public String getContentAssetId() {
        return contentAssetId;
    }

    public ChannelAnalytics setContentAssetId( String contentAssetId ) {
        this.contentAssetId = contentAssetId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ChannelAnalytics setTitle( String mEventTitle ) {
        this.title = mEventTitle;
        return this;
    }
}
