/*
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics is not served here): reports
 * nothing; recordException only writes the exception to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Real Crashlytics keeps it as a non-fatal report for upload.
        Log.w(TAG, "not reported (no crash reporting here)", throwable);
    }
}
