/*
 * Wraps a single tab layout, read through getVodInTabLayout, which is null when absent.
 */
package com.garrilin.streannott.model.content;

/**
 * The tab layout shown under a vod's details.
 */
public class MovieTabLayoutContent {
    private TabLayoutContent vodInTabLayout;

    public TabLayoutContent getVodInTabLayout() {
        return vodInTabLayout;
    }
}
