/*
 * Filled from ActiveUserTask's reply; User(ActiveUser) copies all three fields and marks that user
 * active.
 */
package com.zalvomex.insidechat.model;

/**
 * A user currently active on a chat topic.
 */
public class ActiveUser {
    private String id;
    private String username;
    private String image;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }
}
