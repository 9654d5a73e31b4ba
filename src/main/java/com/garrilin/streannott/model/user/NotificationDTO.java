/*
 * Read-only notification record with an id, code, title, message, link and send time, each read
 * through a getter.
 */
package com.garrilin.streannott.model.user;

/**
 * A notification of the user's inbox.
 */
public class NotificationDTO {
    private String id;
    private String code;
    private String title;
    private String message;
    private String url;
    /**
     * sentDate is a primitive long, so it reads 0 rather than null when never set.
     */
    private long sentDate;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public long getSentDate() {
        return sentDate;
    }
}
