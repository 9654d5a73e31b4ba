/*
 * Turns a millisecond instant into text through one helper that builds a fresh SimpleDateFormat
 * for each call.
 */
package com.garrilin.streannott.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds for display, in the default locale (the language the user picked, as
 * Helper.changeLocale sets it) and the device's time zone. Each method is named after its pattern.
 */
public class DateTimeParser {

    private static String format(long timeMs, String pattern) {
        // SimpleDateFormat is not thread-safe, so a new instance per call lets these methods run
        // on any thread. The default locale is read each time, so a language change applies from
        // the next call on.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }

    public static String parseStartTimeEEEEMMMMdd(long timeMs) {
        // Weekday and month are spelled out in full, in the default locale.
        return format(timeMs, "EEEE, MMMM dd");
    }

    public static String parseStartTimeHHmm(long timeMs) {
        // 24-hour clock: an instant at 2:05 in the afternoon gives "14:05".
        return format(timeMs, "HH:mm");
    }

    public static String parseStartTimeHHmmAMPM(long timeMs) {
        // 12-hour clock with the locale's marker: the same instant gives "02:05 PM" in English.
        return format(timeMs, "hh:mm a");
    }

    public static String parseStartTimeMMMMdyyyy(long timeMs) {
        return format(timeMs, "MMMM d, yyyy");
    }

    public static String parseStartTimeMMMd(long timeMs) {
        return format(timeMs, "MMM d");
    }

    public static String parseStartTimeMMMdyyyy(long timeMs) {
        return format(timeMs, "MMM d, yyyy");
    }

    public static String parseStartTimeddMMyyyy(long timeMs) {
        // Day first, with dashes between the parts.
        return format(timeMs, "dd-MM-yyyy");
    }

    public static String parseStartTimemd(long timeMs) {
        return format(timeMs, "M/d");
    }

    public static String parseStartTimeyyyy(long timeMs) {
        return format(timeMs, "yyyy");
    }

    public static String parseStartTimeyyyyMMdd(long timeMs) {
        return format(timeMs, "yyyy-MM-dd");
    }

    public static String parseStartTimeyyyyMMddHHmm(long timeMs) {
        return format(timeMs, "yyyy-MM-dd HH:mm");
    }

    public static String parseStartTimeyyyyMMddHHmmAMPM(long timeMs) {
        return format(timeMs, "yyyy-MM-dd hh:mm a");
    }
}
