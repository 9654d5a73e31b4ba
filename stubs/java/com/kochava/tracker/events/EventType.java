/*
 * Stand-in for the Kochava tracker's EventType (the Kochava SDK is not served here): the standard event types the
 * project builds events from.
 */
package com.kochava.tracker.events;

public enum EventType {
    REGISTRATION_COMPLETE,
    PURCHASE,
    START_TRIAL,
    SUBSCRIBE
}
