/*
 * Holds one game's data: its id and name, its start and end in epoch milliseconds, the prize and
 * how its message is shown, the background image and audio, and the events. The play screen reads
 * the id when it sends answers and when it looks up wins. It shows the prize as hundredths of the
 * unit and offers the mute button only when backgroundAudio is non-empty. endDate and events have
 * getters but no setters.
 */
package com.garrilin.streannott.inside_game.model;

import java.util.List;

/**
 * A game with its events, times in epoch milliseconds and prize.
 */
public class Game {
    private String id;
    private String name;
    private long startDate;
    private long endDate;
    private String winnerPrizeType;
    private String prizeMessage;
    private String prizeMessageFontColor;
    /**
     * Kept in hundredths of the unit, as a double: 1250 is shown as 12.50 by the play screen's
     * gamePrize.
     */
    private double prize;
    /**
     * When non-empty, the play screen passes it to the player view as the background once the
     * service is bound.
     */
    private String portraitBackgroundImage;
    private String backgroundAudio;
    private int extraLives;
    /**
     * getEvents returns this same list, so changes made through it change this game.
     */
    private List<Event> events;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getWinnerPrizeType() {
        return winnerPrizeType;
    }

    public void setWinnerPrizeType(String winnerPrizeType) {
        this.winnerPrizeType = winnerPrizeType;
    }

    public String getPrizeMessage() {
        return prizeMessage;
    }

    public void setPrizeMessage(String prizeMessage) {
        this.prizeMessage = prizeMessage;
    }

    public String getPrizeMessageFontColor() {
        return prizeMessageFontColor;
    }

    public void setPrizeMessageFontColor(String prizeMessageFontColor) {
        this.prizeMessageFontColor = prizeMessageFontColor;
    }

    public double getPrize() {
        return prize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public String getPortraitBackgroundImage() {
        return portraitBackgroundImage;
    }

    public void setPortraitBackgroundImage(String portraitBackgroundImage) {
        this.portraitBackgroundImage = portraitBackgroundImage;
    }

    public String getBackgroundAudio() {
        return backgroundAudio;
    }

    public void setBackgroundAudio(String backgroundAudio) {
        this.backgroundAudio = backgroundAudio;
    }

    public int getExtraLives() {
        return extraLives;
    }

    public void setExtraLives(int extraLives) {
        this.extraLives = extraLives;
    }

    public List<Event> getEvents() {
        return events;
    }
}
