/*
 * Assembles the Google Pay request as JSON in steps. createTransaction makes the price and
 * currency part, and createPaymentDataRequest wraps it into a request for card payments tokenized
 * by the gateway, parsed by PaymentDataRequest.fromJson. The request is meant for the client from
 * createPaymentsClient, and microsToString turns prices in micros into the decimal string the
 * transaction takes.
 */
package com.garrilin.streannott.util;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.garrilin.streannott.model.reseller.ResellerDTO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Builds the Google Pay requests for buying Inside Game lives. The gateway and merchant ids are
 * the app owner's and stay placeholders here.
 */
public class GooglePayUtils {

    private static final String GATEWAY = "YOUR_PAYMENT_GATEWAY";
    private static final String GATEWAY_MERCHANT_ID = "YOUR_GATEWAY_MERCHANT_ID";
    private static final String DEFAULT_CURRENCY = "USD";

    public static PaymentsClient createPaymentsClient(Activity activity) {
        // Uses the production environment of the Wallet API, not the test one.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * The transaction info for a final total price, in the reseller's currency.
     */
    public static JSONObject createTransaction(String price) {
        JSONObject transactionInfo = new JSONObject();
        try {
            // The price goes in as given, so it must already be a decimal string like the one
            // microsToString returns.
            transactionInfo.put("totalPrice", price);
            transactionInfo.put("totalPriceStatus", "FINAL");
            transactionInfo.put("currencyCode", getCurrencyCode());
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so callers have no checked exception to
            // handle.
            throw new IllegalStateException("cannot build the transaction info", e);
        }
        return transactionInfo;
    }

    /**
     * A Google Pay API 2.0 request for cards, paid through the gateway, for the given transaction.
     */
    public static PaymentDataRequest createPaymentDataRequest(JSONObject transactionInfo) {
        try {
            JSONObject tokenizationParameters = new JSONObject()
                    .put("gateway", GATEWAY)
                    .put("gatewayMerchantId", GATEWAY_MERCHANT_ID);

            JSONObject tokenizationSpecification = new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", tokenizationParameters);

            JSONObject cardParameters = new JSONObject()
                    .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                    .put("allowedCardNetworks", new JSONArray().put("AMEX").put("DISCOVER").put("MASTERCARD").put("VISA"));

            JSONObject cardPaymentMethod = new JSONObject()
                    .put("type", "CARD")
                    .put("parameters", cardParameters)
                    .put("tokenizationSpecification", tokenizationSpecification);

            JSONObject paymentDataRequest = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod))
                    .put("transactionInfo", transactionInfo);

            return PaymentDataRequest.fromJson(paymentDataRequest.toString());
        } catch (JSONException e) {
            throw new IllegalStateException("cannot build the payment data request", e);
        }
    }

    /**
     * Micros (a millionth of the currency unit) as a price with two decimals: 1990000 is "1.99".
     */
    public static String microsToString(long micros) {
        // Dividing by a million is exact for any long, so the division never throws. HALF_EVEN
        // rounds ties to the even digit: 1995000 gives "2.00", 1985000 gives "1.98", and 0 gives
        // "0.00".
        return new BigDecimal(micros).divide(new BigDecimal(1000000)).setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    private static String getCurrencyCode() {
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        if (reseller != null && !TextUtils.isEmpty(reseller.getCurrency())) {
            // Example: a reseller currency "eur" is sent as "EUR"; no reseller or no currency
            // gives USD.
            return reseller.getCurrency().toUpperCase();
        }
        return DEFAULT_CURRENCY;
    }
}
