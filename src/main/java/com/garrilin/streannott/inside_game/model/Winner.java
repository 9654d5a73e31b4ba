/*
 * Holds the prize part of a win as read-only data. Being Serializable also makes Win, which
 * extends it, serializable.
 */
package com.garrilin.streannott.inside_game.model;

import java.io.Serializable;

/**
 * The user's win of a game: a prize in hundredths of the unit, or a website to claim it on.
 */
public class Winner implements Serializable {
    private String winnerPrizeType;
    private double prize;
    private String prizeUrl;
    private String prizeEventBackgroundUrl;

    /**
     * The winnerPrizeType value for a prize claimed on a website rather than paid as an amount.
     */
    public static final String TYPE_WEBSITE = "website";

    public String getWinnerPrizeType() {
        return winnerPrizeType;
    }

    public double getPrize() {
        return prize;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public String getPrizeEventBackgroundUrl() {
        return prizeEventBackgroundUrl;
    }
}
