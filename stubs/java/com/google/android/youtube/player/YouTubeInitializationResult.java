/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the API is not served here): SUCCESS,
 * which the project tests for, and SERVICE_MISSING, which the stand-in always answers.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
