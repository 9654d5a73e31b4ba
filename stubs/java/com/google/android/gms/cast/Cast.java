/*
 * Stand-in for the Cast SDK's Cast (play-services-cast is not served here): only the Listener the project extends.
 * The stand-in receiver reports no application status, so nothing calls it.
 */
package com.google.android.gms.cast;

public final class Cast {

    private Cast() {
    }

    public static class Listener {

        public void onApplicationStatusChanged() {
        }

        public void onApplicationDisconnected(int statusCode) {
        }
    }
}
