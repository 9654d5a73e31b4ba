package com.garrilin.streannott.model.user;

/**
 * A payout request of the user's selfie-ads earnings.
 */
public class CashoutRequest {
}
