/*
 * Turns pages through one Runnable that posts itself again on the view's handler after each step.
 * startTimer and onAttachedToWindow remove it before posting, and onDetachedFromWindow removes it,
 * so only one chain runs.
 */
package com.zalvomex.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager for SimpleCarouselAdapter. Once startTimer is called it turns to the next page every
 * interval, back to the first after the last, for as long as it is attached to a window.
 */
public class HorizontalCarousel extends ViewPager {

    /**
     * Zero or less means stopped; pageStep is only ever posted while this is positive.
     */
    private int timerInterval;

    private final Runnable pageStep = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // With 3 pages and page 2 showing, next is (2 + 1) % 3 = 0.
                int next = (getCurrentItem() + 1) % getAdapter().getCount();
                // Jumping back to the first page is not animated across all pages.
                setCurrentItem(next, next != 0);
            }
            // Posts itself again even with one page or none, so pages added later start turning
            // without another startTimer call.
            postDelayed(this, timerInterval);
        }
    };

    public HorizontalCarousel(Context context) {
        super(context);
    }

    public HorizontalCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts turning the pages every intervalMillis milliseconds; a later call replaces the interval.
     */
    public void startTimer(int intervalMillis) {
        removeCallbacks(pageStep);
        timerInterval = intervalMillis;
        if (timerInterval > 0) {
            postDelayed(pageStep, timerInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerInterval > 0) {
            // Removing first keeps a step queued by an earlier startTimer from forming a second
            // chain.
            removeCallbacks(pageStep);
            postDelayed(pageStep, timerInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(pageStep);
        super.onDetachedFromWindow();
    }
}
