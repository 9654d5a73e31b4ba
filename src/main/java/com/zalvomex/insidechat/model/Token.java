/*
 * Through @SerializedName, Gson maps the JSON names access_token and refresh_token onto the two
 * fields; lastUpdatedX has no annotation and keeps its own name.
 */
package com.zalvomex.insidechat.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Inside Game OAuth token. lastUpdatedX is the uptime at which the app got it.
 */
public class Token {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    private long lastUpdatedX;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getLastUpdatedX() {
        return lastUpdatedX;
    }

    /**
     * The tokens have no setters; only this value is set from code.
     */
    public void setLastUpdatedX(long lastUpdatedX) {
        this.lastUpdatedX = lastUpdatedX;
    }
}
