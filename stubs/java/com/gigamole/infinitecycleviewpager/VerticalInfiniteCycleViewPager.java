/*
 * Stand-in for gigamole's VerticalInfiniteCycleViewPager (InfiniteCycleViewPager is not served here): a ViewPager
 * that wraps around, scrolling up and down, with the scaling and auto-scroll members the project calls (see
 * CycleViewPager). The pages are drawn along the y axis and vertical drags are handed to the ViewPager as
 * horizontal ones.
 */
package com.gigamole.infinitecycleviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalInfiniteCycleViewPager extends CycleViewPager {

    public VerticalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    boolean isVertical() {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    /** Maps a drag along y to the same drag along x, in proportion to the view's sides. */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return event;
        }
        float x = (event.getY() / height) * width;
        float y = (event.getX() / width) * height;
        event.setLocation(x, y);
        return event;
    }
}
