/*
 * Declares a shared tag and static logging methods for messages, tags and exceptions; every method
 * body is empty, so calls produce no output.
 */
package com.garrilin.streannott.util;

public class Logger {
    public static final String TAG = "VideoOTT";

    public static void logError(String message, Exception e) {
    }

    public static void logError(String message, Throwable e) {
    }

    public static void log(String tag, String message) {
    }

    public static void log(String message) {
    }
}
