/*
 * A ClickableSpan that draws its range in the given hex colour, with or without underline; its own
 * onClick does nothing, so callers subclass it with the click behaviour, as ResizableUtil does.
 */
package com.garrilin.streannott.application_layout.details;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CustomizableSpan extends ClickableSpan {

    private boolean isUnderline = true;
    private String color;

    public CustomizableSpan(boolean isUnderline, String color) {
        this.isUnderline = isUnderline;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline);

        ds.setColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View view) {

    }
}
