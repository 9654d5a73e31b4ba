/*
 * Passes every touch to a GestureDetector whose onFling decides from the start and end points of
 * the gesture, not from its velocity. Subclasses override the two empty hooks.
 */
package com.zalvomex.insidechat.callback;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detects horizontal flings on the view it is set on: right calls onSwipeRight, left
 * onSwipeLeft. A fling counts when it travels a tenth of the view's width, and more horizontally
 * than vertically. Other touches are left to the view.
 */
public class OnLeftSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private final View view;

    public OnLeftSwipeTouchListener(Context context, View view) {
        this.view = view;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A missing start or end event cannot be measured, so the fling is ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // The width is read at fling time, so the threshold follows later size changes.
                // Example: a 400 px view needs 40 px of horizontal travel; dx 50 with dy 60 fails
                // as more vertical, and equal dx and dy also fail.
                if (Math.abs(diffX) <= Math.abs(diffY) || Math.abs(diffX) < OnLeftSwipeTouchListener.this.view.getWidth() / 10f) {
                    return false;
                }
                // Screen x grows to the right, so a positive difference is a rightward fling.
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                // true marks the fling as consumed only when a hook ran.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
