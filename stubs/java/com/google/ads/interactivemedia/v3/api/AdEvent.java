/*
 * Stand-in for the IMA SDK's AdEvent (the IMA SDK is not served here): the event types the project switches on. The
 * stand-in ImaAdsLoader plays no ad, so it raises none of them.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    AdEventType getType();

    /**
     * IMA's AdEventType has many more values, such as LOADED, PAUSED and ALL_ADS_COMPLETED; only
     * the ones the project switches on are kept.
     */
    enum AdEventType {
        STARTED,
        COMPLETED,
        SKIPPED,
        CLICKED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
