package com.garrilin.streannott.model.user;

/**
 * The user's PayPal payout account.
 */
public class PayPalAccount {
}
