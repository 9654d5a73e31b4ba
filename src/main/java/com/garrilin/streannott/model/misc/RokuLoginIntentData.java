/*
 * Carries three values fixed in the constructor, with getters only, and is Serializable so it can
 * be passed as an Intent extra to the screen that handles the login.
 */
package com.garrilin.streannott.model.misc;

import java.io.Serializable;

/**
 * What a Roku login push opens the Roku login screen with.
 */
public class RokuLoginIntentData implements Serializable {
    private String rokuDeviceId;
    private String title;
    /**
     * A plain long taken as passed in; nothing here checks its unit or range.
     */
    private long notificationReceivedTime;

    public RokuLoginIntentData(String rokuDeviceId, String title, long notificationReceivedTime) {
        this.rokuDeviceId = rokuDeviceId;
        this.title = title;
        this.notificationReceivedTime = notificationReceivedTime;
    }

    public String getRokuDeviceId() {
        return rokuDeviceId;
    }

    public String getTitle() {
        return title;
    }

    public long getNotificationReceivedTime() {
        return notificationReceivedTime;
    }
}
