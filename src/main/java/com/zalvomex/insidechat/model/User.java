/*
 * A chat user built empty, from an ActiveUser, or from the sender of an SNSMessage. Identity rests
 * on id alone, so name, image or chat changes don't affect how users compare in sets and maps.
 */
package com.zalvomex.insidechat.model;

import java.util.Objects;

/**
 * A chat user; users are equal when their ids are.
 */
public class User {
    private String id;
    private String username;
    private String image;
    private String chatId;
    private boolean active;

    public User() {
    }

    public User(ActiveUser activeUser) {
        this.id = activeUser.getId();
        this.username = activeUser.getUsername();
        this.image = activeUser.getImage();
        // Only this constructor sets active, and there is no setter, so users built from messages
        // or empty stay inactive.
        this.active = true;
    }

    /**
     * The sender of the message.
     */
    public User(SNSMessage snsMessage) {
        this.id = snsMessage.getFromId();
        this.username = snsMessage.getFromName();
        this.image = snsMessage.getFromImage();
        // Takes the message's chatId, which the other constructors leave null.
        this.chatId = snsMessage.getChatId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        // Two users with null ids are equal, since Objects.equals treats two nulls as equal.
        return Objects.equals(id, ((User) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        return Objects.hashCode(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public boolean isActive() {
        return active;
    }
}
