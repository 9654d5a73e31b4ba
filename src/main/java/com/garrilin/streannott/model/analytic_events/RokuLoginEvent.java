/*
 * Immutable record of a login request for analytics: its name, what started the login, and two
 * notification timestamps. All four are set once in the constructor and only read after that.
 */
package com.garrilin.streannott.model.analytic_events;

import com.garrilin.streannott.model.post.LoginInitiator;

/**
 * A Roku login request as the analytics event reports it.
 */
public class RokuLoginEvent {
    private String name;
    private LoginInitiator loginInitiator;
    /**
     * Both timestamps are stored as the caller gives them, with no check that the opened time
     * follows the received time.
     */
    private long notificationReceivedTime;
    private long notificationOpenedTime;

    public RokuLoginEvent(String name, LoginInitiator loginInitiator, long notificationReceivedTime, long notificationOpenedTime) {
        this.name = name;
        this.loginInitiator = loginInitiator;
        this.notificationReceivedTime = notificationReceivedTime;
        this.notificationOpenedTime = notificationOpenedTime;
    }

    public String getName() {
        return name;
    }

    public LoginInitiator getLoginInitiator() {
        return loginInitiator;
    }

    public long getNotificationReceivedTime() {
        return notificationReceivedTime;
    }

    public long getNotificationOpenedTime() {
        return notificationOpenedTime;
    }
}
