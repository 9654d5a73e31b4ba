/*
 * Plain holder of the alarm's hour, minute, days and station, with a getter and setter for each.
 * days starts as an empty set rather than null. getDaysAsNames turns the set into enum names that
 * Day.valueOf can read back.
 */
package com.garrilin.streannott.alarms;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The wake-up alarm as stored in preferences: the time, the days it rings on and the station it
 * plays.
 */
public class AlarmDTO {
    private int hour;
    private int minute;
    /**
     * A set, so each day can be chosen at most once; HashSet keeps no week order.
     */
    private Set<Day> days = new HashSet<>();
    private FeaturedContentDTO station;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public Set<Day> getDays() {
        return days;
    }

    public void setDays(Set<Day> days) {
        this.days = days;
    }

    /**
     * The enum names of the chosen days, e.g. "MONDAY".
     */
    public List<String> getDaysAsNames() {
        // The names come in the set's iteration order, not the week's order; an empty set gives an
        // empty list.
        List<String> names = new ArrayList<>();
        for (Day day : days) {
            names.add(day.name());
        }
        return names;
    }

    public FeaturedContentDTO getStation() {
        return station;
    }

    public void setStation(FeaturedContentDTO station) {
        this.station = station;
    }
}
