/*
 * Stand-in for the Kochava tracker's Engagement module (the Kochava SDK is not served here): registers no push
 * token and recognises no push message as Kochava's.
 */
package com.kochava.tracker.engagement;

import androidx.annotation.Nullable;

import java.util.Map;

public final class Engagement {

    private static final Engagement INSTANCE = new Engagement();

    private Engagement() {
    }

    public static Engagement getInstance() {
        return INSTANCE;
    }

    /**
     * Empty; the real call passes the token to Kochava.
     */
    public void registerPushToken(String token) {
    }

    /** The stand-in knows no Kochava push types: always null. */
    @Nullable
    public String getPushMessageType(Map<String, String> data) {
        return null;
    }
}
