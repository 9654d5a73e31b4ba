/*
 * Read-only record with no setters. SNSMessage(Message) turns it into the chat's working message
 * type by copying all six fields and leaves id, channel, topics, recipients and the delivery flag
 * at their defaults.
 */
package com.zalvomex.insidechat.model;

/**
 * A stored message of a private chat, as the chat history sends it.
 */
public class Message {
    private String message;
    private String fromId;
    private String fromImage;
    private String fromName;
    private String chatId;
    private long date;

    public String getMessage() {
        return message;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromImage() {
        return fromImage;
    }

    public String getFromName() {
        return fromName;
    }

    public String getChatId() {
        return chatId;
    }

    public long getDate() {
        return date;
    }
}
