/*
 * Stand-in for the Facebook SDK's FacebookSdk (the Facebook SDK is not served here): sends nothing. The real SDK
 * takes the application context when the process starts; this one looks up the running process's Application on
 * first use, so getApplicationContext gives the app's context as the project expects.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

public final class FacebookSdk {

    private static final String TAG = "FacebookSdk";
    private static Context applicationContext;

    private FacebookSdk() {
    }

    /**
     * The setting is dropped here; the real SDK keeps it and uses it to decide whether app events
     * are logged automatically.
     */
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    @Nullable
    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application instanceof Context) {
                    applicationContext = (Context) application;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.w(TAG, "no application context", e);
            }
        }
        return applicationContext;
    }
}
