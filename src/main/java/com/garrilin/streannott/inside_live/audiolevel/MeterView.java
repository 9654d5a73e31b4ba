/*
 * Draws a bar from the left edge whose length is the given fraction of the view's width. setLevel
 * clamps the value and asks for a redraw, and onDraw picks the bar's colour from two thresholds.
 */
package com.garrilin.streannott.inside_live.audiolevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The microphone level of an inside live: a bar filling the view's width as far as the level
 * goes (0 silent, 1 loudest), green, turning yellow and then red as it nears the top.
 */
public class MeterView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always between 0 and 1 once set. It starts at 0, so nothing is drawn until the first
     * setLevel.
     */
    private float level;

    public MeterView(Context context) {
        super(context);
    }

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(float level) {
        // A value of 1.4 becomes 1 and -0.2 becomes 0; invalidate then schedules onDraw.
        this.level = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At level 0 only the view's background shows.
        if (level <= 0f) {
            return;
        }
        // Below 0.6 the bar is green, from 0.6 up to 0.85 it is yellow, and from 0.85 it is red;
        // 0.7 gives yellow.
        paint.setColor(level < 0.6f ? Color.GREEN : level < 0.85f ? Color.YELLOW : Color.RED);
        // In a view 200 pixels wide, level 0.5 draws a full-height bar 100 pixels long.
        canvas.drawRect(0, 0, getWidth() * level, getHeight(), paint);
    }
}
