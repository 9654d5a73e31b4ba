/*
 * Carries four values with getters only and no constructor or setters, so they can only be filled
 * by whatever builds the object from the response; createdDate is 0 when absent.
 */
package com.garrilin.streannott.model.post;

/**
 * The device that asked for a Roku login, as the Roku login data endpoint sends it.
 */
public class LoginInitiator {
    private String id;
    private String country;
    private String deviceName;
    private long createdDate;

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getCreatedDate() {
        return createdDate;
    }
}
