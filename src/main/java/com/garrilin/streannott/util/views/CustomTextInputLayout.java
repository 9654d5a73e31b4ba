/*
 * A TextInputLayout that adds only the standard constructors, so it behaves exactly as its base.
 */
package com.garrilin.streannott.util.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password boxes of the registration form.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    /**
     * This is the form that layout inflation calls; the other two serve creation from code and
     * style-aware subclasses.
     */
    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
