/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served here): measures
 * nothing and returns the connection it is given, unchanged.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        // The real one returns an instrumented wrapper.
        return connection;
    }
}
