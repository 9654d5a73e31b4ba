/*
 * ViewPager whose touch handlers both return false, so it neither steals nor consumes touches and
 * a drag never changes the page.
 */
package com.garrilin.streannott.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the user cannot swipe: pages change only through setCurrentItem, i.e. through the
 * tabs, the drawer or the code.
 */
public class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(Context context) {
        super(context);
    }

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches go straight to the page, so horizontal lists inside it keep their scrolling.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the touch means ViewPager's own drag handling never runs, which is what
        // stops swiping.
        return false;
    }
}
