/*
 * Runs a single Google Play purchase for the one store product named in the launch intent. It
 * connects a BillingClient, looks up that product's SkuDetails and opens the purchase sheet. A
 * purchase that Play returns is reported to the backend, then consumed or acknowledged with Play
 * before the activity finishes. The caller gets RESULT_FIRST_USER after a completed consume or
 * acknowledge and RESULT_CANCELED on cancel or error paths. purchaseData and purchaseSignature are
 * filled in during the flow and read by the analytics senders, so those senders depend on the
 * earlier steps having run.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.inapp.InAppHistory;
import com.garrilin.streannott.inapp.InAppManager;
import com.garrilin.streannott.inapp.InAppTransaction;
import com.garrilin.streannott.inapp.InAppUtil;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The activity is the PurchasesUpdatedListener given to the BillingClient builder, so Play
 * delivers every purchase result back through onPurchasesUpdated.
 */
public class BuyActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Set to true when the billing flow is launched and set back to false by the cancel, error,
     * consume and acknowledge outcomes; while it is true, onBackPressed ignores the back key.
     */
    private boolean mProcessing = false;
    /**
     * Copied from the intent in onCreate; several methods re-read the same intent extras directly
     * instead of using these fields.
     */
    private String type, itemId, name, googleProductId, amount, paymentType;
    /**
     * SkuDetails of the product being bought, stored by startBillingFlow; the Segment and Kochava
     * senders read its price, currency, sku, JSON and trial period from it.
     */
    private SkuDetails purchaseData;
    /**
     * Holds the backend purchase calls made by handleItemPurchase and handlePackagePurchase.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BillingClient mBillingClient;

    /**
     * Assigned only in handlePackagePurchase, so on the item path the Kochava events receive
     * whatever value it holds at that point.
     */
    private String purchaseSignature;

    /**
     * Stores each argument under the extra key that this class reads back; "storeId" is the Play
     * product id, and a paymentType of "subscription" makes getBuyType pick SUBS. The token and
     * currency extras are written here but not read in this class.
     */
    public static Intent createIntent(Context context, String dataType, String dataId, String name, String amount, String token, String currency, String storeId, String paymentType) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("datatype", dataType);
        intent.putExtra("dataId", dataId);
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        intent.putExtra("token", token);
        intent.putExtra("currency", currency);
        intent.putExtra("storeId", storeId);
        intent.putExtra("paymentType", paymentType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        Intent intent = getIntent();

        if (intent != null) {
            itemId = intent.getStringExtra("dataId");
            type = intent.getStringExtra("datatype");
            name = intent.getStringExtra("name");
            paymentType = intent.getStringExtra("paymentType");
            amount = intent.getStringExtra("amount");
            googleProductId = intent.getStringExtra("storeId");
        }

        // Play Billing requires enablePendingPurchases before build; setListener(this) routes
        // purchase results to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this)
                .build();
        // Once setup succeeds, the SKU lookup and the purchase sheet follow automatically with no
        // further user action.
        createBillingClientConnection();

        initActionBar();
    }

    private void createBillingClientConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // If setup does not return OK, nothing else happens: no message appears and the
                // activity stays open.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects immediately with a fresh listener each time the service drops, with
                // no delay and no retry limit.
                createBillingClientConnection();
            }
        });
    }

    /**
     * Queries SkuDetails for the single "storeId" product rather than owned purchases, then
     * launches the flow for the entry whose sku matches.
     */
    private void queryPurchases() {
        List<String> skuList = new ArrayList<>();
        skuList.add(getIntent().getStringExtra("storeId"));
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(getBuyType());
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // An OK result whose non-empty list has no matching sku falls out of the loop
                    // and does nothing; a non-OK result, a null list or an empty list shows the
                    // 301 server-error message instead.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
                        final String skuId = getIntent().getStringExtra("storeId");
                        for (SkuDetails skuDetails : skuDetailsList) {
                            final String sku = skuDetails.getSku();
                            if (sku.equals(skuId)) {
                                startBillingFlow(skuDetails);
                                return;
                            }
                        }

                    } else {
                        // RESULT_CANCELED is set before the snackbar, so the caller sees a cancel
                        // when the user taps OK and finish runs.
                        setResult(RESULT_CANCELED);
                        showSnackbarMessageWithAction("301 - " + getString(R.string.server_error), getString(R.string.ok), view -> finish());
                    }
                });
    }

    private String getBuyType() {
        // For example, "subscription" maps to SkuType.SUBS, while "onetime" or a missing extra
        // maps to SkuType.INAPP.
        return "subscription".equals(getIntent().getStringExtra("paymentType")) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }

    private void startBillingFlow(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // Stored before the sheet opens so that the later success and error analytics can read the
        // price and currency.
        purchaseData = skuDetails;
        // start the billing flow
        mBillingClient.launchBillingFlow(BuyActivity.this, flowParams);

        // Set after launchBillingFlow returns, whatever the launch result, so back presses are
        // ignored from this point on.
        mProcessing = true;

        String logMessage = "User " + SharedPreferencesHelper.getUserId() + " launched billing flow for " + itemId;
        InAppManager.logInAppEvent("LaunchedBillingFlow", itemId, logMessage);
        // Only subscriptions get a local history record; its id is the current uptime in
        // milliseconds as a string, and its trial flag is true when Play reports a non-empty
        // free-trial period.
        if ("subscription".equals(paymentType)) {
            InAppTransaction tx = new InAppTransaction.Builder(itemId, googleProductId)
                    .appendDate(System.currentTimeMillis())
                    .appendId(String.valueOf(SystemClock.uptimeMillis()))
                    .appendPaymentType("subscription")
                    .appendName(name)
                    .appendStoreCurrency(skuDetails.getPriceCurrencyCode())
                    .appendStorePrice(skuDetails.getPrice())
                    .appendStoreJson(skuDetails.getOriginalJson())
                    .appendHasTrial(!TextUtils.isEmpty(skuDetails.getFreeTrialPeriod()))
                    .build();
            InAppHistory.saveAsync(tx);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        String userId = SharedPreferencesHelper.getUserId();
        String logMessage = "";
        // Combines the numeric response code, InAppUtil's name for that code and Play's debug
        // message into one string for the logs below.
        String errorMessage = billingResult.getResponseCode() + " " + InAppUtil.getBillingStateAsString(billingResult.getResponseCode()) + " " + billingResult.getDebugMessage();
        // Logs one event per returned purchase so that each purchase token is recorded, or a
        // single event when Play returns no purchases.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                logMessage = "User " + userId + " item/plan " + itemId + " billing status - " + errorMessage + " - purchase token: " + purchase.getPurchaseToken();
                InAppManager.logInAppEvent("BillingFlowUpdate", itemId, logMessage);
            }
        } else {
            logMessage = "User " + userId + " item/plan " + itemId + " billing status - " + errorMessage ;
            InAppManager.logInAppEvent("BillingFlowUpdate", itemId, logMessage);
        }

        // Both OK and ITEM_ALREADY_OWNED with a purchase list go through handlePurchase, so a
        // product the user already owns is sent to the backend again and then consumed or
        // acknowledged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);

            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            mProcessing = false;
            setResult(RESULT_CANCELED);

            showSnackbarMessageWithAction(R.string.refund_is_in_process, R.string.ok, view -> finish());
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            mProcessing = false;
            setResult(RESULT_CANCELED);
            finish();
        } else {
            mProcessing = false;
            sendSegmentBuyItemInAppError(billingResult.getDebugMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void handlePurchase(Purchase purchase) {
        // The "package_plan" datatype goes to the plan endpoint; every other datatype goes to the
        // item endpoint.
        if (getIntent().getStringExtra("datatype").equals("package_plan")) {
            handlePackagePurchase(purchase);
        } else {
            handleItemPurchase(purchase);
        }
    }

    /**
     * Sends the purchase token and device details to the backend on the io scheduler and handles
     * the reply on the main thread. On success it stores the returned services, refreshes the
     * profile and then consumes the purchase. Play is told to consume only after the backend has
     * accepted, so a backend failure leaves the purchase unconsumed.
     */
    private void handleItemPurchase(final Purchase purchase) {
        Device device = SharedPreferencesHelper.getDevice();
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();

        compositeDisposable.add(AppController.getInstance().getApiInterface()
                .inAppPurchaseVod(SharedPreferencesHelper.getFullAccessToken(),
                        getIntent().getStringExtra("dataId"), device.getId(), device.getKind(),
                        device.getOsVersion(), String.valueOf(user.getZip()),
                        TimeZone.getDefault().toString(), purchase.getPackageName(),
                        getIntent().getStringExtra("storeId"), purchase.getPurchaseToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dto -> {

                    String responseLogMessage = "User " + SharedPreferencesHelper.getUserId() + " purchased item " + itemId + " - purchase token: " + purchase.getPurchaseToken();
                    InAppManager.logInAppEvent("InAppPurchaseItemAndroid Success", itemId, responseLogMessage);

                    SharedPreferencesHelper.putUserServices(dto);
                    SharedPreferencesHelper.refreshLoggedAccountProfile();

                    consume(purchase);

                }, throwable -> {
                    String userId = SharedPreferencesHelper.getUserId();
                    // This null check protects only the log text; the Segment call below reads
                    // throwable.getMessage() directly.
                    String error = throwable != null ? throwable.getMessage() : "";
                    String errorLogMessage = "Error - user " + userId + "could not purchase " + itemId + " because of error (" + error + ") - purchase token: " + purchase.getPurchaseToken();
                    InAppManager.logInAppEvent("InAppPurchaseItemAndroid Error", itemId, errorLogMessage);

                    sendSegmentBuyItemInAppError(throwable.getMessage());
                    setResult(RESULT_CANCELED);
                    showSnackbarMessageWithAction(R.string.something_went_wrong_refund, R.string.ok, view -> {
                        finish();
                    });
                }));
    }

    /**
     * Same backend step as handleItemPurchase, using the plan endpoint with a trailing false
     * argument; it also keeps the purchase signature for the Kochava events.
     */
    private void handlePackagePurchase(final Purchase purchase) {
        Device device = SharedPreferencesHelper.getDevice();
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
        purchaseSignature = purchase.getSignature();

        compositeDisposable.add(AppController.getInstance().getApiInterface()
                .inAppPurchasePlan(SharedPreferencesHelper.getFullAccessToken(),
                        getIntent().getStringExtra("dataId"), device.getId(), device.getKind(),
                        device.getOsVersion(), String.valueOf(user.getZip()),
                        TimeZone.getDefault().toString(), purchase.getPackageName(),
                        getIntent().getStringExtra("storeId"), purchase.getPurchaseToken(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dto -> {

                    // The returned value is discarded, so this call has no effect on the flow.
                    dto.getId();

                    String responseLogMessage = "User " + SharedPreferencesHelper.getUserId() + " purchase plan " + itemId + " - purchase token: " + purchase.getPurchaseToken();
                    InAppManager.logInAppEvent("InAppPurchasePlanAndroid Success", itemId, responseLogMessage);

                    SharedPreferencesHelper.putUserServices(dto);
                    SharedPreferencesHelper.refreshLoggedAccountProfile();

                    // A "subscription" paymentType is acknowledged and a "onetime" paymentType is
                    // consumed; any other value takes neither branch.
                    if (paymentType.equals("subscription")) {
                        // An empty errorMessage is passed, so an acknowledge failure sends an
                        // empty error text to Segment.
                        acknowledgePurchase(purchase, "");
                    } else if (paymentType.equals("onetime")) {
                        consume(purchase);
                    }

                }, throwable -> {

                    String userId = SharedPreferencesHelper.getUserId();
                    String error = throwable.getMessage();
                    String errorLogMessage = "Error user " + userId + " could not purchase plan " + itemId + " because of error (" + error + ") - purchase token: " + purchase.getPurchaseToken();
                    InAppManager.logInAppEvent("InAppPurchasePlanAndroid Error", itemId, errorLogMessage);

                    sendSegmentBuyItemInAppError(throwable.getMessage());
                    setResult(RESULT_CANCELED);
                    showSnackbarMessageWithAction(R.string.something_went_wrong_refund, R.string.ok, view -> finish());
                }));
    }

    /**
     * Acknowledges the purchase asynchronously if Play has not done so yet; both the
     * acknowledge-success path and the already-acknowledged path send the success events and
     * finish with RESULT_FIRST_USER.
     */
    private void acknowledgePurchase(Purchase purchase, String errorMessage) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    String userId = SharedPreferencesHelper.getUserId();
                    String billingError = InAppUtil.getBillingError(billingResult);
                    String logMessage = "Error InAppBilling could not acknowledge purchase by user " + userId + " of plan " + itemId + " because of error (" + billingError + ") - purchase token: " + purchase.getPurchaseToken();

                    InAppManager.logInAppEvent("AcknowledgePurchase Error", itemId, logMessage);

                    sendSegmentBuyItemInAppError(errorMessage);
                    // Play has refused the acknowledge after the backend already accepted the
                    // purchase, so the user sees the refund message.
                    showErrorWithRefund();
                } else {
                    String logMessage = "InAppBilling acknowledges purchase by user " + SharedPreferencesHelper.getUserId() + " of plan " + itemId + " - purchase token: " + purchase.getPurchaseToken();

                    InAppManager.logInAppEvent("AcknowledgePurchase Success", itemId, logMessage);

                    // The only caller in this class invokes this method just for the
                    // "subscription" paymentType, so from that caller this test always selects the
                    // subscription events.
                    if (paymentType.equals("subscription")) {
                        sendKochavaSubscriptionEvent();
                        sendFacebookSubscriptionEventSuccess();
                    } else {
                        sendKochavaPurchaseEvent();
                        sendFacebookPurchaseEventSuccess();
                    }

                    sendSegmentBuyItemInAppSuccess();

                    // RESULT_FIRST_USER is the success code the caller receives.
                    setResult(RESULT_FIRST_USER);
                    mProcessing = false;
                    finish();
                }
            });
        }else{
            if (paymentType.equals("subscription")) {
                sendKochavaSubscriptionEvent();
                sendFacebookSubscriptionEventSuccess();
            } else {
                sendKochavaPurchaseEvent();
                sendFacebookPurchaseEventSuccess();
            }

            sendSegmentBuyItemInAppSuccess();
            mProcessing = false;
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    /**
     * Consuming lets a one-time product be bought again; on success only the purchase events are
     * sent, never the subscription events.
     */
    private void consume(final Purchase purchase) {
        // Consume the purchase async
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        // The second callback argument is the consumed purchase token, which this code does not
        // use.
        mBillingClient.consumeAsync(consumeParams, (billingResult, s) -> {

            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                final String userId = SharedPreferencesHelper.getUserId();
                final String error = billingResult.getResponseCode() + " " + billingResult.getDebugMessage();
                final String logMessage = "Error InAppBilling could not consume purchase by user " + userId + " of item " + itemId + " because of error (" + error + ") - purchase token: " + purchase.getPurchaseToken();

                mProcessing = false;
                InAppManager.logInAppEvent("ConsumePurchase ERROR", itemId, logMessage);

                sendSegmentBuyItemInAppError(billingResult.getDebugMessage());

                // Play has refused the consume after the backend already accepted the purchase, so
                // the user is shown the refund message.
                showErrorWithRefund();
            } else {

                final String logMessage = "InAppBilling consumed purchase by user " + SharedPreferencesHelper.getUserId() + " of item " + itemId + "- purchase token: " + purchase.getPurchaseToken();

                InAppManager.logInAppEvent("ConsumePurchase Success", itemId, logMessage);

                sendKochavaPurchaseEvent();
                sendFacebookPurchaseEventSuccess();
                sendSegmentBuyItemInAppSuccess();

                mProcessing = false;
                setResult(RESULT_FIRST_USER);
                finish();
            }
        });
    }


    /**
     * Shared ending for a failed consume or acknowledge: sets RESULT_CANCELED and waits for the
     * user to tap OK before finishing.
     */
    private void showErrorWithRefund() {
        setResult(RESULT_CANCELED);
        showSnackbarMessageWithAction(R.string.something_went_wrong_refund, R.string.ok, view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Play Billing service connection when the activity goes away.
        mBillingClient.endConnection();
    }

    @Override
    public void onBackPressed() {
        // While a purchase is in progress the back key does nothing, so the activity cannot close
        // before the backend and Play steps report.
        if (!mProcessing) {
            super.onBackPressed();
        }
    }

    @Override
    public void screenEvent() {
        new FirebaseAnalyticsBundleBuilder()
                .appendUserId(SharedPreferencesHelper.getUserId())
                .appendScreen("Buy")
                .buildAndSend("OpenScreen");
    }

    private void sendFacebookPurchaseEventSuccess() {
        try {
            // The amount extra must be an integer string; a value such as "4.99" makes parseInt
            // throw, the catch logs it, and no Facebook event is sent.
            FacebookAnalytics.logPurchaseEvent(getIntent().getStringExtra("datatype"),
                    getIntent().getStringExtra("dataId"), Integer.parseInt(getIntent().getStringExtra("amount")));
        } catch (Exception e) {
            Log.e("FacebookAnalytics", "logPurchaseEvent: ", e);
        }
    }

    private void sendFacebookSubscriptionEventSuccess() {
        try {
            FacebookAnalytics.logSubscribeEvent();
        } catch (Exception e) {
            Log.e("FacebookAnalytics", "logSubscribeEvent: ", e);
        }
    }

    /**
     * Sends "inapp" as the purchase kind even for subscriptions; the price and currency come from
     * purchaseData.
     */
    private void sendSegmentBuyItemInAppSuccess(){
        new FirebaseAnalyticsBundleBuilder()
                .sendSegmentBuyItemSuccess(itemId, type, name,
                        purchaseData.getPrice(), purchaseData.getPriceCurrencyCode(),
                        "inapp", purchaseData.getSku());
    }

    private void sendSegmentBuyItemInAppError(String error){
        new FirebaseAnalyticsBundleBuilder()
                .sendSegmentBuyItemError(itemId, type, name,
                        purchaseData.getPrice(), purchaseData.getPriceCurrencyCode(),
                        "inapp", purchaseData.getSku(), error);
    }

    /**
     * Sends the amount string from the intent rather than the store price, and sets the trial flag
     * when Play reports a non-empty free-trial period.
     */
    private void sendKochavaSubscriptionEvent(){
        KochavaAnalytics.sendSubscriptionsEvent(getApplicationContext(),
                amount,
                purchaseData.getPriceCurrencyCode(),
                name,
                SharedPreferencesHelper.getUserId(),
                purchaseData.getOriginalJson(),
                purchaseSignature,
                !TextUtils.isEmpty(purchaseData.getFreeTrialPeriod()));
    }

    private void sendKochavaPurchaseEvent(){
        KochavaAnalytics.sendPurchaseEvent(itemId,
                amount,
                purchaseData.getPriceCurrencyCode(),
                name,
                purchaseData.getOriginalJson(),
                purchaseSignature);
    }

    /**
     * Any exception thrown while styling the action bar is caught and ignored, which leaves the
     * bar as it was.
     */
    private void initActionBar() {
        if (getSupportActionBar() != null) {
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                getSupportActionBar().setCustomView(Helper.createActionBarCustomView(this, true, true));
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.dark_accent_color)));
            } catch (Exception e) {
            }
        }
    }
}
