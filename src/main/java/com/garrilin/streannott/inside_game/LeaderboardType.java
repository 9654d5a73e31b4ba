/*
 * Each leaderboard period carries the lowercase string returned by getValue, which is different
 * from the constant's name().
 */
package com.garrilin.streannott.inside_game;

/**
 * The periods a leaderboard ranks the players' won prizes over; the value is the one the server
 * takes.
 */
public enum LeaderboardType {
    ALL_TIME("all_time"),
    THIS_WEEK("this_week");

    private final String value;

    LeaderboardType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
