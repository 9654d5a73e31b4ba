package com.garrilin.streannott.inside_game.announcement;

/**
 * Must be implemented by the context that hosts InsideGameOverlayView.
 */
public interface InsideGameOverlayViewCallback {
    void onInsideGameOverlayClick();
    void onInsideGameOverlayClose();
}
