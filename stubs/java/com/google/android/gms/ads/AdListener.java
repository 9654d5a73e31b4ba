/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (play-services-ads is not served here). The project's ad views
 * report through it; the stand-in views serve no ad, so only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
