/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics is not served here): records nothing and
 * sends nothing; logEvent only writes the event name to the debug log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // The params are dropped; the real call uploads the event with them.
        Log.d(TAG, "not sent (no analytics here): " + name);
    }
}
