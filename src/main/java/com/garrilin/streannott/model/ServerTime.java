/*
 * Carries one server clock reading, which stays 0 when nothing fills it.
 */
package com.garrilin.streannott.model;

/**
 * The server's clock, in epoch milliseconds.
 */
public class ServerTime {
    private long serverTime;

    public long getServerTime() {
        return serverTime;
    }
}
