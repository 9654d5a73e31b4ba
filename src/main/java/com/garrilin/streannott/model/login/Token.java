/*
 * Room entity and Gson model in one: the token endpoint's JSON fills it, and Room stores it keyed
 * by the access token itself.
 */
package com.garrilin.streannott.model.login;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token as the token endpoint sends it, plus expires_at, the absolute expiry in epoch
 * milliseconds that the login sets from expires_in. Stored as the single row of the token table.
 */
@Entity(tableName = "token")
public class Token {
    /**
     * Gson renames only access_token; expires_in and expires_at must appear in the JSON under
     * exactly those field names. Room needs the key to be non-null.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("access_token")
    private String accessToken = "";
    /**
     * The relative lifetime as received. Its setter, like the one for expires_at, lets the login
     * write values back before the row is stored.
     */
    private long expires_in;
    private long expires_at;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public long getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(long expires_at) {
        this.expires_at = expires_at;
    }
}
