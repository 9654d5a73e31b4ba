/*
 * Restores subscription purchases that the store still holds unacknowledged, using the transaction
 * history kept by InAppHistory. checkPurchases connects the billing client if needed and queries
 * subscriptions, and the results are matched by product id against the cached transactions. The
 * history is then overwritten with only the matches, and each match is sent to the server. A
 * successful server call stores the returned user services and logs analytics, and only then
 * acknowledges the purchase with the store; each outcome is also reported to the server through
 * logInAppEvent.
 */
package com.garrilin.streannott.inapp;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.XMSUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class InAppManager {

    private BillingClient billingClient;

    /**
     * Shared instance created lazily by getInstance; the package-private constructor also accepts
     * a billing client directly.
     */
    private static InAppManager inAppManager;

    InAppManager(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    public static InAppManager getInstance() {

        if (inAppManager == null) {

            // Pending purchases are enabled and the update listener ignores every update, so
            // purchases reach this class only through the query in getPurchases.
            BillingClient billingClient = BillingClient
                    .newBuilder(AppController.getInstance().getApplicationContext())
                    .enablePendingPurchases()
                    .setListener((billingResult, purchases) -> {})
                    .build();

            inAppManager = new InAppManager(billingClient);
        }

        return inAppManager;
    }

    public static boolean isInAppSupported() {

        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();

        // Support needs XMSUtil.isGMSAvailable() to be true, a stored full reseller and a purchase
        // type of exactly "inapp"; in any other case the method logs and returns false.
        if (XMSUtil.isGMSAvailable() &&
                fullReseller != null &&
                !TextUtils.isEmpty(fullReseller.getPurchaseTypeAndroid()) &&
                "inapp".equals(fullReseller.getPurchaseTypeAndroid())) {
            return true;
        }

        Logger.log("Inapp is not supported by this reseller");

        return false;
    }

    public void checkPurchases() {

        // A connected client queries right away; otherwise the query runs only after a setup that
        // ends with OK, and a failed setup or a disconnect does nothing.
        if (billingClient.isReady()) {
            getPurchases();
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        getPurchases();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    //do nothing
                }
            });
        }
    }

    private void getPurchases() {

        // The billing result is not inspected; the purchases list is used as returned.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {

            List<InAppTransaction> inAppTransactions = InAppHistory.getCache();

            // With no cached transactions there is nothing to match, so nothing is restored or
            // acknowledged and the history stays as it is.
            if ((inAppTransactions == null || inAppTransactions.size() == 0)) {
                return;
            }

            validateCachedPurchases(purchases, inAppTransactions);
        });
    }

    private void validateCachedPurchases(List<Purchase> purchases, List<InAppTransaction> inAppTransactions) {

        List<InAppTransaction> purchasesToSend = new ArrayList<>();

        // A cached transaction is added once for each unacknowledged purchase whose SKUs contain
        // its product id, so it can appear more than once.
        for (InAppTransaction renew : inAppTransactions) {

            for (Purchase purchase : purchases) {

                if (!purchase.isAcknowledged() && purchase.getSkus().contains(renew.getGoogleProductId())) {

                    purchasesToSend.add(renew);
                }
            }
        }

        // Overwrites the history with the matches alone. For example, cache [A for product X, B
        // for product Y] with P1 unacknowledged for SKU X and P2 acknowledged for SKU Y gives [A],
        // so the history becomes [A] and only P1 is restored.
        InAppHistory.saveAsync(purchasesToSend);

        for (Purchase purchase : purchases) {

            // Acknowledged purchases are skipped, so a purchase whose restore or acknowledgment
            // failed is tried again on the next check, as long as its transaction stays in the
            // history.
            if (!purchase.isAcknowledged()) {

                //get Store purchase data
                InAppTransaction inAppTransaction = findPurchaseByStoreId(purchasesToSend, purchase.getSkus());
                //process payment
                if (inAppTransaction != null) {
                    restorePurchase(inAppTransaction, purchase);
                }
            }
        }
    }

    /**
     * Returns the first transaction whose product id is among the SKUs, or null when none matches.
     */
    private InAppTransaction findPurchaseByStoreId(List<InAppTransaction> purchases, List<String> skus) {

        for (InAppTransaction transaction : purchases) {

            if (skus.contains(transaction.getGoogleProductId())) {

                return transaction;
            }
        }

        return null;
    }

    private void restorePurchase(InAppTransaction purchase, Purchase gStorePurchase) {

        Device device = SharedPreferencesHelper.getDevice();

        UserDTO userDTO = UserDatabaseProvider.provideUserDataSource().getUser();

        // The last argument is always true from here, and the time zone goes as TimeZone's
        // toString form.
        AppController.getInstance().getApiInterface()
                .inAppPurchasePlan(SharedPreferencesHelper.getFullAccessToken(),
                        purchase.getItemId(),
                        device.getId(),
                        device.getKind(),
                        device.getOsVersion(),
                        String.valueOf(userDTO.getZip()),
                        TimeZone.getDefault().toString(),
                        gStorePurchase.getPackageName(),
                        purchase.getGoogleProductId(),
                        gStorePurchase.getPurchaseToken(),
                        true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dto -> restorePurchaseSuccess(dto, purchase, gStorePurchase)
                        , throwable -> restorePurchaseError(throwable, purchase, gStorePurchase));
    }

    private void restorePurchaseSuccess(UserServicesDTO userServicesDTO, InAppTransaction purchase, Purchase gStorePurchase) {

        String userId = SharedPreferencesHelper.getUserId();
        String silentPurchaseData = "User " + userId + " restored purchased item " + purchase.getItemId() + " - purchase token: " + gStorePurchase.getPurchaseToken();

        logInAppEvent("InAppPurchasePlanAndroid Restore(Auto) Success", purchase.getItemId(), silentPurchaseData);

        logSegmentSuccess(purchase);
        logKochavaSubscription(purchase, gStorePurchase.getSignature());
        logFbSubscription(purchase);

        SharedPreferencesHelper.putUserServices(userServicesDTO);

        // Acknowledgment follows only a successful server restore; restorePurchaseError never
        // acknowledges, so the purchase is matched again later.
        acknowledgePurchase(gStorePurchase, purchase.getItemId());
    }

    private void restorePurchaseError(Throwable throwable, InAppTransaction purchase, Purchase gStorePurchase) {

        String userId = SharedPreferencesHelper.getUserId();

        String errorMessage = throwable.getMessage();
        String silentRestoreErrorData = "Error User " + userId + " could not restore purchase of item " + purchase.getItemId() + " because of error (" + errorMessage + ") - purchase token: " + gStorePurchase.getPurchaseToken();

        logInAppEvent("InAppPurchasePlanAndroid Restore(Auto) Error", purchase.getItemId(), silentRestoreErrorData);

        logSegmentError(purchase, throwable.getMessage());
    }

    private void acknowledgePurchase(Purchase purchase, String itemId) {

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        // An OK response logs success; any other code logs the error text from InAppUtil.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                acknowledgePurchaseSuccess(purchase, itemId);
            } else {
                acknowledgePurchaseError(billingResult, purchase, itemId);
            }
        });
    }

    private void acknowledgePurchaseSuccess(Purchase purchase, String itemId) {

        String userId = SharedPreferencesHelper.getUserId();
        String acknowledgePurchaseData = "InAppBilling acknowledges purchase by user " + userId + " of plan " + itemId + " - purchase token: " + purchase.getPurchaseToken();

        logInAppEvent("AcknowledgePurchase Success", itemId, acknowledgePurchaseData);
    }

    private void acknowledgePurchaseError(BillingResult billingResult, Purchase purchase, String itemId) {

        String userId = SharedPreferencesHelper.getUserId();
        String errorMessage = InAppUtil.getBillingError(billingResult);
        String acknowledgeErrorData = "Error InAppBilling could not acknowledge purchase by user " + userId + " of plan " + itemId + " because of error (" + errorMessage + ") - purchase token: " + purchase.getPurchaseToken();

        logInAppEvent("AcknowledgePurchase Error", itemId, acknowledgeErrorData);
    }

    private static void logFbSubscription(InAppTransaction item) {
        // Any exception from the analytics call is swallowed so the restore flow goes on.
        try {
            FacebookAnalytics.logSubscribeEvent();
        } catch (Exception e) {
        }
    }

    public static void logKochavaSubscription(InAppTransaction item, String signature) {
        // Price, currency, name and store JSON come from the cached transaction, while the
        // signature comes from the store purchase.
        KochavaAnalytics.sendSubscriptionsEvent(AppController.getInstance().getApplicationContext()
                , item.getStorePrice()
                , item.getStoreCurrency()
                , item.getName()
                , SharedPreferencesHelper.getUserId()
                , item.getStoreJson()
                , signature
                , item.isHasFreeTrial());
    }

    public static void logSegmentSuccess(InAppTransaction purchase) {

        FirebaseAnalyticsBundleBuilder bundleBuilder = new FirebaseAnalyticsBundleBuilder();
        // "inapp" is passed as the purchase channel label in both the success event and the error
        // event.
        bundleBuilder.sendSegmentBuyItemSuccess(purchase.getItemId()
                , purchase.getPaymentType()
                , purchase.getName()
                , purchase.getStorePrice()
                , purchase.getStoreCurrency()
                , "inapp"
                , purchase.getGoogleProductId());
    }

    private void logSegmentError(InAppTransaction purchase, String errorMessage) {

        FirebaseAnalyticsBundleBuilder bundleBuilder = new FirebaseAnalyticsBundleBuilder();
        bundleBuilder.sendSegmentBuyItemError(purchase.getItemId()
                , purchase.getPaymentType()
                , purchase.getName()
                , purchase.getStorePrice()
                , purchase.getStoreCurrency()
                , "inapp"
                , purchase.getGoogleProductId()
                , errorMessage);
    }

    public static void logInAppEvent(String eventAction, String itemId, String additionalInfo) {

        Logger.log("logInAppEvent \n " + eventAction + "\n" + itemId + "\n" + additionalInfo);

        String userToken = SharedPreferencesHelper.getFullAccessToken();

        // The result is discarded: completion and errors are ignored, so a failed log call is not
        // retried.
        AppController.getInstance().getApiInterface().
                logInApp(userToken, eventAction, itemId, additionalInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
