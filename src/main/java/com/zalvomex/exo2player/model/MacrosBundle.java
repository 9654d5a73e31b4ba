package com.zalvomex.exo2player.model;

/**
 * The values that fill a stream URL's macros; zero or empty leaves a macro as it is.
 */
public class MacrosBundle {
    private int playerWidth;
    private int playerHeight;
    private String gender;
    private int birthYear;

    public MacrosBundle(int playerWidth, int playerHeight, String gender, int birthYear) {
        this.playerWidth = playerWidth;
        this.playerHeight = playerHeight;
        this.gender = gender;
        this.birthYear = birthYear;
    }

    public int getPlayerWidth() {
        return playerWidth;
    }

    public int getPlayerHeight() {
        return playerHeight;
    }

    public String getGender() {
        return gender;
    }

    public int getBirthYear() {
        return birthYear;
    }
}
