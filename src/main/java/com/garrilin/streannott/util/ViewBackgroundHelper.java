/*
 * Colours buttons from the reseller that SharedPreferencesHelper returns. The background takes the
 * reseller's button colour, or default_theme_color when that is missing or cannot be parsed. A
 * TextView's text takes the reseller's text colour, or else black or white contrasting with that
 * background. The setDefault methods apply both; the other two public methods only paint a colour
 * they are given.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.ResellerDTO;

/**
 * Paints buttons in the reseller's button colours, or the app's theme colour when the reseller
 * has none.
 */
public class ViewBackgroundHelper {

    private static final int CORNER_RADIUS_DP = 24;

    public static void setRoundedBackground(View view, int color, Context context) {
        // Replaces any existing background with a new rectangle with 24 dp corners, converted to
        // pixels through ResUtil for the context.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ResUtil.convertDpToPixels(context, CORNER_RADIUS_DP));
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * Tints the view's own background, keeping its shape.
     */
    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setDefaultRoundedButtonView(View button, Context context) {
        setRoundedBackground(button, getButtonColor(context), context);
        setButtonTextColor(button, context);
    }

    /**
     * setBackgroundColor swaps the background for a flat colour, so any shape or ripple the button
     * had is lost, unlike setBackgroundTint.
     */
    public static void setDefaultButtonView(View button, Context context) {
        button.setBackgroundColor(getButtonColor(context));
        setButtonTextColor(button, context);
    }

    private static int getButtonColor(Context context) {
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        if (reseller != null && !android.text.TextUtils.isEmpty(reseller.getAppButtonsColor())) {
            try {
                // parseColor accepts #RRGGBB, #AARRGGBB and a few colour names.
                return Color.parseColor(reseller.getAppButtonsColor());
            } catch (IllegalArgumentException ignored) {
                // A badly written colour falls back to the theme colour.
            }
        }
        return ContextCompat.getColor(context, R.color.default_theme_color);
    }

    private static void setButtonTextColor(View button, Context context) {
        // Views without text, such as an image button, only get the background.
        if (!(button instanceof TextView)) {
            return;
        }
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        // The contrast default follows the colour getButtonColor gives, so a reseller with a
        // button colour but no text colour still gets readable text.
        int textColor = TextUtils.getContrastColor(getButtonColor(context));
        if (reseller != null && !android.text.TextUtils.isEmpty(reseller.getAppButtonsTextColor())) {
            try {
                textColor = Color.parseColor(reseller.getAppButtonsTextColor());
            } catch (IllegalArgumentException ignored) {
                // Keeps the contrast colour.
            }
        }
        ((TextView) button).setTextColor(textColor);
    }
}
