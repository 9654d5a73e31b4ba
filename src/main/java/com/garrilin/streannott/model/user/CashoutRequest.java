/*
 * Write-only payload built in one constructor call; it has no getters or setters, so nothing in
 * this class changes the amount or email afterwards.
 */
package com.garrilin.streannott.model.user;

/**
 * A payout request of the user's earnings: an amount in hundredths of the unit, paid to an email
 * (PayPal) address.
 */
public class CashoutRequest {
    private long amount;
    private String email;

    public CashoutRequest(long amount, String email) {
        this.amount = amount;
        this.email = email;
    }
}
