/*
 * Stand-in for the IMA SDK's AdError (the IMA SDK is not served here): the error carried by an AdErrorEvent; the
 * project reads its message.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {

    /**
     * Carries only a message; IMA's AdError also has an error type and an error code.
     */
    public AdError(String message) {
        super(message);
    }
}
