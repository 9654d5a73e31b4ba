/*
 * Events the overlay service sends: show, cancel, and each countdown tick's text.
 */
package com.garrilin.streannott.inside_game.announcement;

public interface InsideGameOverlayServiceCallback {
    void showOverlay();
    void onGameCanceled();
    void onTimerTick(String timeLeft);
}
