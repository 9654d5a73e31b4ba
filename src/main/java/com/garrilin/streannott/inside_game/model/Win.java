/*
 * Adds a win's own id, game id, game name and creation time to the prize fields it inherits; the
 * play screen matches gameId against the game that just ended.
 */
package com.garrilin.streannott.inside_game.model;

/**
 * A prize the user has won: the win of a game (prize or website to claim it on) with the id of
 * the win, the game it was won in and when.
 */
public class Win extends Winner {
    private String id;
    private String gameId;
    private String gameName;
    private long createdDate;

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public long getCreatedDate() {
        return createdDate;
    }
}
