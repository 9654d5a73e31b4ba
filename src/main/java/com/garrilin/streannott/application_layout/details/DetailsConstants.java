/*
 * Default colours for the details screen, each kept both as a hex string and as a ColorVal that
 * pairs that string with its parsed int.
 */
package com.garrilin.streannott.application_layout.details;

import android.graphics.Color;

import com.garrilin.streannott.model.misc.ColorVal;

public class DetailsConstants {
    /**
     * These strings are not final, but each ColorVal below is built once when the class
     * initializes, so changing a string afterwards does not change its ColorVal. Every value must
     * be in a form Color.parseColor accepts, or class initialization fails.
     */
    public static String TITLE_COLOR_HEX = "#FFFFFF";
    /**
     * Colour of the expand label, paired below as EXPAND_COLOR.
     */
    public static String EXPAND_COLOR_COLOR_HEX = "#eda128";
    public static String DESCRIPTION_COLOR_HEX = "#FFFFFF";
    public static String METADATA_COLOR_HEX = "#a8a8a8";
    public static String ICONS_ACTIVE_COLOR_HEX = "#FFFFFF";
    public static String ICONS_INACTIVE_COLOR_HEX = "#808080";
    public static String LOCK_COLOR_HEX = "#FFFFFF";
    public static String BACKGROUND_COLOR_HEX = "#000000";
    public static String MENU_COLOR_HEX = "#FFFFFF";


    // Menu color
    public static final ColorVal MENU_COLOR = new ColorVal(MENU_COLOR_HEX, Color.parseColor(MENU_COLOR_HEX));
    // Title color
    public static final ColorVal TITLE_COLOR = new ColorVal(TITLE_COLOR_HEX, Color.parseColor(TITLE_COLOR_HEX));
    // Description color
    public static final ColorVal DESCRIPTION_COLOR = new ColorVal(DESCRIPTION_COLOR_HEX, Color.parseColor(DESCRIPTION_COLOR_HEX));
    // Expand label color
    public static final ColorVal EXPAND_COLOR = new ColorVal(EXPAND_COLOR_COLOR_HEX, Color.parseColor(EXPAND_COLOR_COLOR_HEX));
    // Metadata color
    public static final ColorVal METADATA_COLOR = new ColorVal(METADATA_COLOR_HEX, Color.parseColor(METADATA_COLOR_HEX));
    // Active icons color
    public static final ColorVal ICONS_ACTIVE_COLOR = new ColorVal(ICONS_ACTIVE_COLOR_HEX, Color.parseColor(ICONS_ACTIVE_COLOR_HEX));
    // Inactive icons color
    public static final ColorVal ICONS_INACTIVE_COLOR = new ColorVal(ICONS_INACTIVE_COLOR_HEX, Color.parseColor(ICONS_INACTIVE_COLOR_HEX));
    // Lock icon color
    public static final ColorVal LOCK_COLOR = new ColorVal(LOCK_COLOR_HEX, Color.parseColor(LOCK_COLOR_HEX));
    // Background color
    public static final ColorVal BACKGROUND_COLOR = new ColorVal(BACKGROUND_COLOR_HEX, Color.parseColor(BACKGROUND_COLOR_HEX));

}
