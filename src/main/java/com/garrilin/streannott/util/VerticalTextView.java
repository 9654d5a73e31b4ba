/*
 * Draws a TextView's text a quarter turn round. onMeasure swaps width and height, and onDraw
 * rotates the canvas before the text layout draws itself. The direction is fixed once, in the
 * constructor, from the gravity the layout gives.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text runs from bottom to top, or top to bottom with gravity bottom, as the
 * "schedule" label beside the player's EPG.
 */
public class VerticalTextView extends AppCompatTextView {

    private final boolean topDown;

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // Bottom gravity selects the -90° turn, with text reading bottom to top. It is then
        // swapped for TOP, keeping the horizontal part: BOTTOM|CENTER_HORIZONTAL becomes
        // TOP|CENTER_HORIZONTAL. Any other gravity gives the 90° turn.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the sides swapped, then reported turned.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // A text measured 120 px wide and 20 px tall is reported as 20 px wide and 120 px tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the paint's colour and drawable state are set here
        // before the layout draws.
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        if (topDown) {
            // A layout point (x, y) lands at (width − y, x), so the text runs down the view and
            // the layout's top edge sits at the right side.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            // A layout point (x, y) lands at (y, height − x), so the text runs up from the bottom
            // edge and the layout's top edge sits at the left side.
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }
        // The padding offsets are applied in the turned frame.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        if (getLayout() != null) {
            getLayout().draw(canvas);
        }
        canvas.restore();
    }
}
