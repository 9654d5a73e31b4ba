/*
 * Model of a campaign whose ads are consumed from the head of the list. getPrimaryAd reads the
 * first ad and shiftPriorityAd removes it, so calling them in turn walks the ads in order until
 * hasInsideAds turns false.
 */
package com.garrilin.streannott.campaign.model;

import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;

import java.io.Serializable;
import java.util.List;

/**
 * An ad campaign: its inside ads, in the order they play, an optional poll, and whether the ads or
 * the poll come first.
 */
public class Campaign implements Serializable {
    private List<InsideAd> insideAds;
    private Poll insidePoll;
    private Priority priority;

    public enum Priority {
        AD, POLL
    }

    /**
     * False for a null list as well as an empty one, so callers need no null check before
     * getPrimaryAd or shiftPriorityAd.
     */
    public boolean hasInsideAds() {
        return insideAds != null && !insideAds.isEmpty();
    }

    /**
     * The ad to play now, or null when none is left.
     */
    public InsideAd getPrimaryAd() {
        return hasInsideAds() ? insideAds.get(0) : null;
    }

    /**
     * Drops the ad that has played, so the next one becomes the primary ad.
     */
    public void shiftPriorityAd() {
        // Removes from the very list getInsideAds returns, so anyone holding that list sees it
        // shrink. On a null or empty list nothing happens.
        if (hasInsideAds()) {
            insideAds.remove(0);
        }
    }

    /**
     * With no priority set, both isAdPrioritized and isPollPrioritized return false.
     */
    public boolean isAdPrioritized() {
        return priority == Priority.AD;
    }

    public boolean isPollPrioritized() {
        return priority == Priority.POLL;
    }

    public List<InsideAd> getInsideAds() {
        return insideAds;
    }

    public Poll getInsidePoll() {
        return insidePoll;
    }

    public Priority getPriority() {
        return priority;
    }
}
