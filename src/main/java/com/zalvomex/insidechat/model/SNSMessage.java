/*
 * A mutable bean that AWSManager serializes whole with Gson as the SNS publish body, so every
 * field, waitingDelivery included, goes out with each message. It is either built empty and filled
 * through setters, or built from a stored Message. id has no setter and neither constructor sets
 * it, so it stays null on messages built here.
 */
package com.zalvomex.insidechat.model;

import java.util.List;

/**
 * A chat message as it travels over SNS and push: its id (given by the chat server), text, sender, chat, channel,
 * topics and delivery state.
 */
public class SNSMessage {
    private String id;
    private String message;
    private String fromId;
    private String fromImage;
    private String fromName;
    private String chatId;
    private String channelId;
    /**
     * The lists are stored as given and not copied, so changing the caller's list also changes
     * this message.
     */
    private List<String> otherTopics;
    private List<String> to;
    private String resellerTopicArn;
    private boolean waitingDelivery;
    private long date;

    /**
     * Used to build an outgoing message through the setters.
     */
    public SNSMessage() {
    }

    /**
     * Copies text, sender, chat and date; channelId, otherTopics, to and resellerTopicArn stay
     * null and waitingDelivery stays false.
     */
    public SNSMessage(Message message) {
        this.message = message.getMessage();
        this.fromId = message.getFromId();
        this.fromImage = message.getFromImage();
        this.fromName = message.getFromName();
        this.chatId = message.getChatId();
        this.date = message.getDate();
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromImage() {
        return fromImage;
    }

    public void setFromImage(String fromImage) {
        this.fromImage = fromImage;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<String> getOtherTopics() {
        return otherTopics;
    }

    public void setOtherTopics(List<String> otherTopics) {
        this.otherTopics = otherTopics;
    }

    public List<String> getTo() {
        return to;
    }

    public void setTo(List<String> to) {
        this.to = to;
    }

    public String getResellerTopicArn() {
        return resellerTopicArn;
    }

    public void setResellerTopicArn(String resellerTopicArn) {
        this.resellerTopicArn = resellerTopicArn;
    }

    public boolean isWaitingDelivery() {
        return waitingDelivery;
    }

    public void setWaitingDelivery(boolean waitingDelivery) {
        this.waitingDelivery = waitingDelivery;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
