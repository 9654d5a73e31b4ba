/*
 * Holds the text labels and helpers used to report Google Play Billing outcomes in readable form.
 * The constants are paired Success/Error labels for plan purchase, item purchase, purchase
 * acknowledgement, and manual and automatic restore, plus labels for launching the billing flow
 * and for its updates. The two static methods turn a billing response into text: one gives a fixed
 * label for a response code, the other joins the raw code with the library's debug message.
 */
package com.garrilin.streannott.inapp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public class InAppUtil {

    /**
     * Label for the moment the billing flow is launched, kept apart from BILLING_FLOW_UPDATE,
     * which labels the later updates.
     */
    public static final String LAUNCHED_BILLING = "LaunchedBillingFlow";
    public static final String BILLING_FLOW_UPDATE = "BillingFlowUpdate";
    public static final String INAPP_PURCHASE_PLAN_SUCCESS = "InAppPurchasePlanAndroid Success";
    public static final String INAPP_PURCHASE_PLAN_ERROR = "InAppPurchasePlanAndroid Error";
    public static final String INAPP_PURCHASE_ITEM_SUCCESS = "InAppPurchaseItemAndroid Success";
    public static final String INAPP_PURCHASE_ITEM_ERROR = "InAppPurchaseItemAndroid Error";
    public static final String ACKNOWLEDGE_PURCHASE_SUCCESS = "AcknowledgePurchase Success";
    public static final String ACKNOWLEDGE_PURCHASE_ERROR = "AcknowledgePurchase Error";
    public static final String RESTORE_SUCCESS = "InAppPurchasePlanAndroid Restore Success";
    public static final String RESTORE_ERROR = "InAppPurchasePlanAndroid Restore Error";
    /**
     * The "(Auto)" pair separates automatic restores from the manual restore labels above, so the
     * two paths can be told apart in the text.
     */
    public static final String RESTORE_AUTO_SUCCESS = "InAppPurchasePlanAndroid Restore(Auto) Success";
    public static final String RESTORE_AUTO_ERROR = "InAppPurchasePlanAndroid Restore(Auto) Error";

    /**
     * Maps a response code to a fixed label. OK reads as "Success", and any value not named in the
     * cases falls through to "Unknown State" instead of failing.
     */
    public static String getBillingStateAsString(int billingResponseCode) {
        switch (billingResponseCode) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "Billing Unavailable";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "Developer error";
            case BillingClient.BillingResponseCode.ERROR:
                return "Error";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "Feature Not Supported";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "Item Already Owned";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "Item Not Owned";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "Item Unavailable";
            case BillingClient.BillingResponseCode.OK:
                return "Success";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "Service Disconnected";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "Service Unavailable";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "User Cancelled";
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return "Timeout";
            default:
                return "Unknown State";
        }
    }

    /**
     * Joins the numeric code, not the label from getBillingStateAsString, with the debug message;
     * for example, code 6 with message "timeout" gives "6 timeout". A null result throws
     * NullPointerException.
     */
    public static String getBillingError(BillingResult billingResult) {
        return billingResult.getResponseCode() + " "  + billingResult.getDebugMessage();
    }
}
