/*
 * Holds one leaderboard row as read-only data, with no setters; prize is a double even though it
 * counts hundredths of the unit.
 */
package com.garrilin.streannott.inside_game.model;

/**
 * A player's row of a leaderboard: who, and the prizes won in the period, in hundredths of the
 * unit.
 */
public class UserScore {
    private String userId;
    private String username;
    private String image;
    private double prize;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public double getPrize() {
        return prize;
    }
}
