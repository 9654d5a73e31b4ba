/*
 * Holds one ad's settings, which can only be read through getters because the class has no
 * setters. CampaignAnalytics reads only the id, name and type.
 */
package com.garrilin.streannott.campaign.inside_ad.model;

import java.io.Serializable;

/**
 * An ad of a campaign or a preroll: a VAST, local or Amazon ad, by type.
 */
public class InsideAd implements Serializable {
    private String id;
    private String name;
    private String type;
    private String url;
    private String clientIp;
    private String description_url;
    private String clickActionURL;
    /**
     * Both timings are whole seconds, and each reads as 0 when the data does not set it.
     */
    private int durationInSeconds;
    private int startAfterSeconds;
    /**
     * Both booleans default to false, so these options are off unless the data turns them on.
     */
    private boolean showInsideAdsInFullScreen;
    private boolean muteInsideAd;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getDescription_url() {
        return description_url;
    }

    public String getClickActionURL() {
        return clickActionURL;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    public int getStartAfterSeconds() {
        return startAfterSeconds;
    }

    public boolean getShowInsideAdsInFullScreen() {
        return showInsideAdsInFullScreen;
    }

    public boolean isMuteInsideAd() {
        return muteInsideAd;
    }
}
