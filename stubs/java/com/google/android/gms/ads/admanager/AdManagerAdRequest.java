/*
 * Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest (play-services-ads is not served here): an empty
 * request, since the stand-in ad view serves no ad whatever is asked.
 */
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
