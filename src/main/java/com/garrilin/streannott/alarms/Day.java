/*
 * Maps each weekday to its Calendar constant in both directions. The constructor keeps the
 * constant, mapToDay searches the values for it, and toString uses it as an index into
 * DateFormatSymbols' weekday names.
 */
package com.garrilin.streannott.alarms;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A repeat day of the alarm, tied to its Calendar.DAY_OF_WEEK value. toString gives the day's
 * full name in the current language ("Monday"), which the alarm screen cuts to two letters.
 */
public enum Day {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    private final int calendarDay;

    Day(int calendarDay) {
        this.calendarDay = calendarDay;
    }

    public static List<Day> getAll() {
        return Arrays.asList(values());
    }

    /**
     * A linear search over the seven values; anything outside 1 (SUNDAY) to 7 (SATURDAY) throws
     * IllegalArgumentException.
     */
    public static Day mapToDay(int calendarDay) {
        for (Day day : values()) {
            if (day.calendarDay == calendarDay) {
                return day;
            }
        }
        throw new IllegalArgumentException("Not a Calendar.DAY_OF_WEEK value: " + calendarDay);
    }

    @Override
    public String toString() {
        // getWeekdays is indexed by the Calendar constants, so its slot 0 is unused; the names
        // follow the default locale at call time.
        return DateFormatSymbols.getInstance().getWeekdays()[calendarDay];
    }
}
