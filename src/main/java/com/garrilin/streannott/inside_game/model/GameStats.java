/*
 * Carries two player counts, which are fixed when it is constructed; the play screen shows only
 * inGameUsers, as the number of insiders.
 */
package com.garrilin.streannott.inside_game.model;

/**
 * How many players are in the game and online.
 */
public class GameStats {
    private int inGameUsers;
    private int onlineUsers;

    public GameStats(int inGameUsers, int onlineUsers) {
        this.inGameUsers = inGameUsers;
        this.onlineUsers = onlineUsers;
    }

    public int getInGameUsers() {
        return inGameUsers;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }
}
