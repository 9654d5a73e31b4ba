/*
 * Holds a fixed purchase label and turns it into a string resource id. The id is found by name at
 * run time, so the app doesn't have to define that string.
 */
package com.garrilin.streannott.util;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;

/**
 * Whether this app rents or sells single VODs, and the label it shows for that.
 */
public class PurchaseVodConfigProvider {

    /**
     * "rentVodPurchase": VODs are rented for a limited time; "buyVodPurchase" sells them.
     */
    private static final String LABEL = "rentVodPurchase";

    public static String getLabel() {
        return LABEL;
    }

    /**
     * The string resource named like the label; the generic "watch" text when the app has none.
     */
    public static int getLabelResId() {
        AppController context = AppController.getInstance();
        // getIdentifier answers 0 when no string has this name. A match gives that resource, for
        // example R.string.rentVodPurchase when it exists.
        int labelId = context.getResources().getIdentifier(LABEL, "string", context.getPackageName());
        return labelId != 0 ? labelId : R.string.watch;
    }
}
