/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerAdView (play-services-ads is not served here): serves no ad.
 * It is an empty view; loadAd reports "no fill" through AdListener.onAdFailedToLoad, later on the main looper as the
 * real load would, so a listener set right after loadAd (as the project does) still hears it.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {

    /** The SDK's error code for a request that found no ad to serve. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private AdSize[] adSizes;
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    /**
     * The ad unit can be set again here, while the SDK throws IllegalStateException when it is set
     * a second time.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL,
                        "No fill: no ad is served here (ad unit " + adUnitId + ")"));
            }
        });
    }
}
