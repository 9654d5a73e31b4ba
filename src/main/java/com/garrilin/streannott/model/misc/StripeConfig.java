/*
 * Holds two page addresses set once in the constructor, with no setters.
 */
package com.garrilin.streannott.model.misc;

/**
 * The Stripe welcome and cancel page addresses from the server configuration.
 */
public class StripeConfig {
    private String welcomeUrl;
    private String cancelUrl;

    public StripeConfig(String welcomeUrl, String cancelUrl) {
        this.welcomeUrl = welcomeUrl;
        this.cancelUrl = cancelUrl;
    }

    public String getWelcomeUrl() {
        return welcomeUrl;
    }
}
