/*
 * Plain model of an inside poll, read through getters. It is Serializable, so a Campaign holding
 * it can be put whole into an Intent or Bundle; that works only because PollAnswer is Serializable
 * too.
 */
package com.garrilin.streannott.campaign.inside_poll.model;

import java.io.Serializable;
import java.util.List;

/**
 * An inside poll and the user's state of it. retrievedX is set by the app once the user's poll
 * results are loaded.
 */
public class Poll implements Serializable {
    private String id;
    private String question;
    private String image;
    /**
     * Stored as received. Nothing here sums the answers' votes into it, so it can differ from
     * their total.
     */
    private int totalVotes;
    private List<PollAnswer> answers;
    private boolean visible;
    private boolean userVoted;
    private boolean oneTimeVote;
    private boolean dismissAfterVote;
    private boolean retrievedX;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public List<PollAnswer> getAnswers() {
        return answers;
    }

    public boolean hasUserVoted() {
        return userVoted;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean isOneTimeVote() {
        return oneTimeVote;
    }

    public boolean isDismissAfterVote() {
        return dismissAfterVote;
    }

    public void setRetrievedX(boolean retrievedX) {
        this.retrievedX = retrievedX;
    }
}
