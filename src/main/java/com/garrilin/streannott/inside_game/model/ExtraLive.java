/*
 * Carries the single count the server returns for the user's extra lives.
 */
package com.garrilin.streannott.inside_game.model;

/**
 * The user's extra lives after adding some.
 */
public class ExtraLive {
    private int insideGameExtraLives;

    public int getInsideGameExtraLives() {
        return insideGameExtraLives;
    }
}
