/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads is not served here): there is no ad service
 * to start, so initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
