/*
 * Holds one scheduled event of a game as plain data: a media clip uses url, mediaType and
 * duration, a question uses question and answers, and both carry start and end times. Only type,
 * url and mediaType have setters in this class; the other fields are only read.
 */
package com.garrilin.streannott.inside_game.model;

import java.util.List;

/**
 * An event of a game: a question or a media clip, with its times in epoch milliseconds.
 */
public class Event {
    private String id;
    private String type;
    private String url;
    private String mediaType;
    private String portraitBackgroundImage;
    private long duration;
    private long startDate;
    private long endDate;
    private String question;
    /**
     * May be null; the play screen's answer list then shows no rows instead of failing.
     */
    private List<Answer> answers;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPortraitBackgroundImage() {
        return portraitBackgroundImage;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * The text of a "question" event.
     */
    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
