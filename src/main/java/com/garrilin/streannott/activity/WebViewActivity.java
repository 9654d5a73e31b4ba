/*
 * Builds intents whose URL extra is loaded into a WebViewRedirectResolver, with optional flags for
 * back behaviour and for checkout. Checkout intents append their values as query parameters and
 * set the purchase flag, which also enables the reseller logo header. After every progress change,
 * the current URL is compared with the welcome URL from AppController.getStripeUrls; the first
 * match sets the purchased result and finishes. Back first walks the page history, then either
 * closes the screen or leaves it to BaseActivity.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.misc.StripeConfig;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.views.WebViewRedirectResolver;

/**
 * Shows a web page inside the app: reseller pages (terms, privacy...), links from notifications
 * and ads, and the web checkout. A checkout page hands its purchase values over as query
 * parameters; reaching the payment provider's welcome page is the successful purchase, reported
 * to the caller as result 1. Leaving the page earlier reports RESULT_CANCELED.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "intentWebURL";
    private static final String EXTRA_FINISH_ON_BACK = "intentFinishOnBack";
    private static final String EXTRA_PURCHASE = "intentPurchase";

    /**
     * RESULT_FIRST_USER is 1, the value callers check for a completed purchase.
     */
    private static final int RESULT_PURCHASED = RESULT_FIRST_USER;

    private WebViewRedirectResolver webView;
    /**
     * Progress fires many times per page, so this flag keeps the result from being set and finish
     * from being called more than once.
     */
    private boolean purchaseReported;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * @param finishOnBack back closes the page, for pages opened before login (register, shop
     *                     terms) where there is no main screen to go back to.
     */
    public static Intent createIntent(Context context, String url, boolean finishOnBack) {
        // Delegates to the one-URL overload so every intent carries its URL under the same key.
        Intent intent = createIntent(context, url);
        intent.putExtra(EXTRA_FINISH_ON_BACK, finishOnBack);
        return intent;
    }

    /**
     * The web checkout of one item (a VOD), e.g. with Stripe.
     */
    public static Intent createIntent(Context context, String url, String dataType, String dataId, String name,
                                      String paymentType, String amount, String token, String currency,
                                      String language, String paymentMethod) {
        // appendQueryParameter percent-encodes each value and adds it after any query the URL
        // already has.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("datatype", dataType)
                .appendQueryParameter("dataId", dataId)
                .appendQueryParameter("name", name)
                .appendQueryParameter("paymentType", paymentType)
                .appendQueryParameter("amount", amount)
                .appendQueryParameter("token", token)
                .appendQueryParameter("currency", currency)
                .appendQueryParameter("lang", language)
                .appendQueryParameter("paymentMethod", paymentMethod)
                .build();
        return createPurchaseIntent(context, uri);
    }

    /**
     * The web checkout of the plans, where the user picks one on the page, e.g. with HyperPay.
     */
    public static Intent createIntent(Context context, String url, String dataType, String token, String currency,
                                      String language, String paymentMethod) {
        // The same as the single-item checkout, but without item, name, payment type or amount,
        // because the plan is chosen on the page.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("datatype", dataType)
                .appendQueryParameter("token", token)
                .appendQueryParameter("currency", currency)
                .appendQueryParameter("lang", language)
                .appendQueryParameter("paymentMethod", paymentMethod)
                .build();
        return createPurchaseIntent(context, uri);
    }

    private static Intent createPurchaseIntent(Context context, Uri uri) {
        // The finished URI goes through the plain overload, so EXTRA_URL holds it with all its
        // parameters.
        Intent intent = createIntent(context, uri.toString());
        intent.putExtra(EXTRA_PURCHASE, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webview);
        setupShopHeader();

        // The redirect resolver keeps its own page client; its progress callback is where the
        // current page is checked for the end of a purchase.
        webView.setProgressCallback(progress -> checkPurchaseFinished(webView.getUrl()));

        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL there is nothing to show, so the screen closes before loading.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The page is loaded only after the progress callback is set, so progress on the first
        // page is already checked.
        webView.loadUrl(url);
    }

    /**
     * Checkout pages carry the reseller's logo above the page; other pages have no header.
     */
    private void setupShopHeader() {
        ImageView shopImage = findViewById(R.id.shop_image);
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        // The header appears only for checkout intents that also have a reseller logo. Otherwise
        // the image and its wrapper are both hidden, so the page gets the full height.
        if (getIntent().getBooleanExtra(EXTRA_PURCHASE, false) && reseller != null && !TextUtils.isEmpty(reseller.getLogo())) {
            Picasso.get().load(reseller.getLogo()).into(shopImage);
        } else {
            shopImage.setVisibility(View.GONE);
            findViewById(R.id.webview_title_wrapper).setVisibility(View.GONE);
        }
    }

    private void checkPurchaseFinished(String currentUrl) {
        StripeConfig stripeConfig = AppController.getStripeUrls();
        // There is nothing to compare without a welcome URL, and getUrl can be null before the
        // first page has started.
        if (purchaseReported || currentUrl == null || stripeConfig == null || TextUtils.isEmpty(stripeConfig.getWelcomeUrl())) {
            return;
        }

        // This is a prefix match, so the welcome page counts whatever path or query follows it.
        if (currentUrl.startsWith(stripeConfig.getWelcomeUrl())) {
            purchaseReported = true;
            setResult(RESULT_PURCHASED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getIntent().getBooleanExtra(EXTRA_FINISH_ON_BACK, false) || getCallingActivity() != null) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
