package com.garrilin.streannott.model.user;

/**
 * One of the user's payout cards.
 */
public class PaymentCard {
}
