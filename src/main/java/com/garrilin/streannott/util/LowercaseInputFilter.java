/*
 * An Android InputFilter that lower-cases each piece of text as it is inserted into the field.
 */
package com.garrilin.streannott.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

/**
 * Turns typed text into lower case, as in the email field that is also the username.
 */
public class LowercaseInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range start..end is checked. For typed "Ab", returning "ab" replaces
        // that range and leaves dest untouched.
        String typed = source.subSequence(start, end).toString();
        String lower = typed.toLowerCase(Locale.ROOT);
        // Null keeps the input as typed, which also keeps its spans.
        return typed.equals(lower) ? null : lower;
    }
}
