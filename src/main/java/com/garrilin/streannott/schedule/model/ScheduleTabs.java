/*
 * Holds one schedule tab's title, page key and background colour, all fixed at construction.
 */
package com.garrilin.streannott.schedule.model;

/**
 * A tab of the schedule screen: its title, the key of the page it shows and its background colour.
 */
public class ScheduleTabs {
    private String title;
    /**
     * Compared with ScheduleViewPagerAdapter.KEY_EPG; any other value shows the events page.
     */
    private String key;
    /**
     * Passed on unparsed to the page's fragment.
     */
    private String backgroundColor;

    public ScheduleTabs(String title, String key, String backgroundColor) {
        this.title = title;
        this.key = key;
        this.backgroundColor = backgroundColor;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
