/*
 * Immutable card payload: all five fields are final and set once in the constructor, and there are
 * no getters, so the object is only built and handed on.
 */
package com.garrilin.streannott.model.user;

/**
 * One of the user's payout cards, as sent to the server.
 */
public class PaymentCard {

    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;
    private final boolean isDefault;

    public PaymentCard(String number, int expMonth, int expYear, String cvc, boolean isDefault) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.isDefault = isDefault;
    }
}
