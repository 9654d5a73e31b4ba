/*
 * Stand-in for the IMA SDK's AdErrorEvent (the IMA SDK is not served here): what the stand-in ImaAdsLoader reports
 * when it has no ad to play.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    /**
     * IMA's AdErrorEvent also gives getUserRequestContext; only getError is kept here.
     */
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
