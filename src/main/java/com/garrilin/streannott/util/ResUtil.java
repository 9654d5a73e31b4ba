/*
 * Looks up color and drawable resources by name at runtime in the app's own package, converts
 * between dp and pixels, and reports whether named resources exist. getIdentifier returns 0 for a
 * missing name, which the check methods use as their answer.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.garrilin.streannott.application.AppController;

public class ResUtil {

    public static String COLOR = "color";
    public static String DRAWABLE = "drawable";

    /**
     * ContextCompat.getColor throws Resources.NotFoundException for id 0, so
     * checkIfEnterBtnTextColorExists should be consulted first when the resource may be absent;
     * getEnterBtnColor has the same rule with checkIfEnterBtnColorExists.
     */
    public static int getEnterTxtColor() {
        Context context = AppController.getInstance().getApplicationContext();
        int colorId = context.getResources().getIdentifier("enter_btn_text_color", COLOR, context.getPackageName());
        return ContextCompat.getColor(context, colorId);
    }

    public static int getEnterBtnColor() {
        Context context = AppController.getInstance().getApplicationContext();
        int colorId = context.getResources().getIdentifier("enter_btn_bg_color", COLOR, context.getPackageName());
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Returns 0 when no player_loading_img drawable exists, and callers have to handle that id.
     */
    public static int getPlayerLoadingIconId(Context context) {
        return context.getResources().getIdentifier("player_loading_img", ResUtil.DRAWABLE, context.getPackageName());
    }

    public static boolean checkIfEnterBtnColorExists() {
        return checkIfColorResourceExists("enter_btn_bg_color");
    }

    public static boolean checkIfEnterBtnTextColorExists() {
        return checkIfColorResourceExists("enter_btn_text_color");
    }

    public static boolean checkIfColorResourceExists(String resName) {
        Context context = AppController.getInstance().getApplicationContext();
        int colorId = context.getResources().getIdentifier(resName, COLOR, context.getPackageName());
        return colorId != 0;
    }

    public static boolean checkIfDrawableExists(String resName) {
        Context context = AppController.getInstance().getApplicationContext();
        return context.getResources().getIdentifier(resName, DRAWABLE, context.getPackageName()) != 0;
    }

    /**
     * applyDimension multiplies by the display density; e.g. 10 dp at density 3.0 gives 30.0 px.
     */
    public static float convertDpToPixels(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi divided by 160 gives the density scale; e.g. 90 px at 480 dpi is 90 / 3.0 =
        // 30 dp.
        return px / (metrics.densityDpi / 160f);
    }

}
