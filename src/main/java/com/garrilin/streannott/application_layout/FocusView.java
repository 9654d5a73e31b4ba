/*
 * Draws a rectangular outline over a content item while the item is focused, selected or pressed.
 * It copies the item's drawable state, redraws whenever that state changes, and in onDraw strokes
 * the outline only when the state holds one of those flags.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrilin.streannott.R;

/**
 * Frame drawn over a content item while the item has the D-pad focus (STB). It takes its state
 * from the item it sits in, so it needs no focus of its own.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context) {
        super(context);
        init(context);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The view copies its parent's drawable state, so hasItemFocus sees the item's state
        // rather than its own.
        setDuplicateParentStateEnabled(true);
        setFocusable(false);
        paint.setStyle(Paint.Style.STROKE);
        // The 4 is in dp and is turned into pixels here: at density 2 the stroke is 8 px wide.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.default_theme_selector_color));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // onDraw depends on the drawable state, so without this redraw the frame would not appear
        // or vanish when focus moves.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasItemFocus()) {
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // bounds: with an 8 px stroke the rectangle runs from 4 to width minus 4, and the ink
            // covers pixels 0 to 8 at each edge.
            float inset = paint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        }
    }

    /**
     * The drawable state is the item's, so it tells whether the item is focused, selected or pressed.
     */
    private boolean hasItemFocus() {
        for (int state : getDrawableState()) {
            if (state == android.R.attr.state_focused || state == android.R.attr.state_selected
                    || state == android.R.attr.state_pressed) {
                return true;
            }
        }
        return false;
    }
}
