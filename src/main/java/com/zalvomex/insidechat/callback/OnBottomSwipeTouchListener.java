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
 * Detects vertical flings on the view it is set on: up calls onSwipeTop, down onSwipeBottom.
 * A fling counts when it travels a tenth of the view's height, and more vertically than
 * horizontally. Other touches are left to the view.
 */
public class OnBottomSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private final View view;

    public OnBottomSwipeTouchListener(Context context, View view) {
        this.view = view;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A missing start or end event cannot be measured, so the fling is ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The height is read at fling time, so the threshold follows later size changes.
                // Example: a 600 px view needs 60 px of vertical travel; dy 80 with dx 90 fails as
                // more horizontal, and equal dx and dy also fail.
                if (Math.abs(diffY) <= Math.abs(diffX) || Math.abs(diffY) < OnBottomSwipeTouchListener.this.view.getHeight() / 10f) {
                    return false;
                }
                // Screen y grows downward, so a negative difference is an upward fling.
                if (diffY < 0) {
                    onSwipeTop();
                } else {
                    onSwipeBottom();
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

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
