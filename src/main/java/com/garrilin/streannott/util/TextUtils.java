/*
 * Chooses black or white text for a background colour by that colour's luminance.
 */
package com.garrilin.streannott.util;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;

/**
 * Text helpers of the app. Not to be confused with android.text.TextUtils, which the other
 * classes of this package import by name.
 */
public class TextUtils {

    /**
     * Black or white, whichever reads better on the given background colour.
     */
    public static int getContrastColor(int backgroundColor) {
        // Luminance runs from 0 to 1 on linear light: yellow gives about 0.93 and so black, while
        // mid grey #808080 gives only about 0.22 and so white.
        return ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
