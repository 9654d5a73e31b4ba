/*
 * Groups the three outcome constants in a nested enum; the outer class holds no state of its own.
 */
package com.garrilin.streannott.model.misc;

/**
 * Outcomes of restoring an in-app purchase.
 */
public class InAppPurchaseResponse {
    public enum STATE {
        SUCCESS, ERROR_GENERAL, ERROR_504
    }
}
