/*
 * Holds only the checkout URL, which getUrl reads; nothing here sets it.
 */
package com.garrilin.streannott.model.reseller;

/**
 * The Stripe checkout page to open for a payment.
 */
public class StripePaymentDTO {
    private String url;

    public String getUrl() {
        return url;
    }
}
