/*
 * Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil (the API is not served here): the YouTube app
 * that serves the API is not installed here, so the service is always missing and the project falls back to its web
 * view.
 */
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {

    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        // Fixed here; the real one checks the YouTube app.
        return YouTubeInitializationResult.SERVICE_MISSING;
    }
}
