/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (play-services-ads is not served here): the error the
 * stand-in ad views report when they serve no ad. The project only logs it.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The SDK's toString gives JSON, and this one gives plain text.
     */
    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
