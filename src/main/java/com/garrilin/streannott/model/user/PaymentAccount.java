/*
 * Read-only account entry: an id, a display name, expiration text and a default flag, each read
 * through a getter.
 */
package com.garrilin.streannott.model.user;

/**
 * One of the user's payout accounts.
 */
public class PaymentAccount {

    private String id;
    private String name;
    /**
     * The expiration is kept as plain text; this class never parses or checks its format.
     */
    private String expiration;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExpiration() {
        return expiration;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
