/*
 * Packs an order into intent extras for the Razorpay checkout screen. Once started, that screen
 * logs the order and returns RESULT_CANCELED without showing anything.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pays an order (a VOD or a package plan) with the Razorpay checkout. The checkout SDK is an
 * outside service that this build does not include, so this stand-in completes no payment: it
 * answers the caller's request at once with RESULT_CANCELED, which the callers show as a failed
 * payment. Nothing is bought.
 */
public class BuyRazorActivity extends AppCompatActivity {
    private static final String TAG = BuyRazorActivity.class.getSimpleName();

    /**
     * The price and every other value travel as strings under fixed keys, the price under
     * "amount"; none is checked here, and a null simply becomes a null extra.
     */
    public static Intent createIntent(Context context, String dataType, String orderId, String name, String price,
                                      String currency, String dataId) {
        Intent intent = new Intent(context, BuyRazorActivity.class);
        intent.putExtra("datatype", dataType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("name", name);
        intent.putExtra("amount", price);
        intent.putExtra("currency", currency);
        intent.putExtra("dataId", dataId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Razorpay checkout is not available; order " + getIntent().getStringExtra("orderId") + " stays unpaid");
        // The result is set before finish, so the caller's result callback receives
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }
}
