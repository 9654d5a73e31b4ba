/*
 * A plain mutable bean with no logic; both fields stay null until set, and the image is kept as a
 * plain string.
 */
package com.zalvomex.insidechat.model;

/**
 * The account profile the user chats as: its name and image.
 */
public class AccountProfile {
    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
