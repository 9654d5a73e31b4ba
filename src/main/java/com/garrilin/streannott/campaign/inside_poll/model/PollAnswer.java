/*
 * Model of one answer of an inside poll; it is Serializable because Poll keeps a list of these and
 * is serialized whole.
 */
package com.garrilin.streannott.campaign.inside_poll.model;

import java.io.Serializable;

/**
 * An answer of a poll with the votes it has received so far.
 */
public class PollAnswer implements Serializable {
    private String id;
    private String answer;
    private int votes;

    public String getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public int getVotes() {
        return votes;
    }
}
