/*
 * GridView that measures itself with an unbounded height, so its own height covers every row.
 */
package com.garrilin.streannott.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that takes the full height of its items, so it can sit inside a ScrollView (the main
 * menu) without scrolling on its own.
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so every row is measured and laid out.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // AT_MOST lets GridView size itself to the sum of its rows instead of filling the spec.
        // The shift is needed because the two top bits of a spec hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
