/*
 * Stand-in for gigamole's HorizontalInfiniteCycleViewPager (InfiniteCycleViewPager is not served here): a ViewPager
 * that wraps around, scrolling sideways, with the scaling and auto-scroll members the project calls (see
 * CycleViewPager).
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalInfiniteCycleViewPager extends CycleViewPager {

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean isVertical() {
        return false;
    }
}
