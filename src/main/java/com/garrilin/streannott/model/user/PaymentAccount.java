package com.garrilin.streannott.model.user;

/**
 * One of the user's payout accounts.
 */
public class PaymentAccount {
}
