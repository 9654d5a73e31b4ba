/*
 * Stand-in for the Kochava tracker's Tracker (the Kochava SDK is not served here): records nothing and sends
 * nothing.
 */
package com.kochava.tracker;

import android.content.Context;

public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * Empty; the real call starts the SDK.
     */
    public void startWithAppGuid(Context context, String appGuid) {
    }

    public void registerIdentityLink(String name, String identifier) {
    }
}
