/*
 * A LinearLayout that adds only the standard constructors, so it arranges its children exactly as
 * its base.
 */
package com.garrilin.streannott.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of selfie-ad buttons (part_selfie_ads_buttons).
 */
public class SelfieAdsWithoutCashLayout extends LinearLayout {

    public SelfieAdsWithoutCashLayout(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML; the other two serve creation from code and styles.
     */
    public SelfieAdsWithoutCashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieAdsWithoutCashLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
