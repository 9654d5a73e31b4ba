/*
 * Stand-in for Google Pay's PaymentDataRequest (play-services-wallet is not served here): holds the request's JSON;
 * the stand-in PaymentsClient answers every request unpaid. fromJson is the way the project's (missing)
 * GooglePayUtils.createPaymentDataRequest can make one.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
