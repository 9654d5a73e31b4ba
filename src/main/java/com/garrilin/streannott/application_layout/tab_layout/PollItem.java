/*
 * Pairs a poll id and two positions, all fixed at construction, with a Poll that
 * TabLayoutRepository.checkPolls attaches later through setPoll once that poll has been fetched.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import com.garrilin.streannott.campaign.inside_poll.model.Poll;

public class PollItem {

    private String pollId;
    private int layoutPosition;
    private int itemPosition;

    /**
     * Null until setPoll is called.
     */
    private Poll poll;

    public PollItem(String pollId, int layoutPosition, int itemPosition) {
        this.pollId = pollId;
        this.layoutPosition = layoutPosition;
        this.itemPosition = itemPosition;
    }

    public String getPollId() {
        return pollId;
    }

    public int getLayoutPosition() {
        return layoutPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }
}
