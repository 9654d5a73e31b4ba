/*
 * A GridView that adds only the standard constructors, so it lays out exactly as a plain GridView.
 */
package com.garrilin.streannott.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the news, shows and YouTube screens.
 */
public class HeaderGridView extends GridView {

    public HeaderGridView(Context context) {
        super(context);
    }

    /**
     * Used by XML inflation; the others serve creation from code.
     */
    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
