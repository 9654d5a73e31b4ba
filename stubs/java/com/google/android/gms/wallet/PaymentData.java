/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet is not served here): the stand-in PaymentsClient
 * answers unpaid and never produces payment data, so no result intent carries any and getFromIntent returns null.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class PaymentData {

    private final String googleTransactionId;

    private PaymentData(String googleTransactionId) {
        this.googleTransactionId = googleTransactionId;
    }

    @Nullable
    public static PaymentData getFromIntent(Intent data) {
        // Always null here; real Google Pay reads the PaymentData from the intent.
        return null;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }
}
