/*
 * Drives the shop screen through each way of getting or leaving a plan. It lists a purchased plan,
 * applies coupon codes, and tries store, razor and stripe purchases that must stay unpaid. It also
 * takes the free trial, cancels a razor subscription, restores purchases and follows the terms
 * link. The purchase type is set per test with setResellerValue before the shop opens. Outcomes
 * are checked both in the texts shown on screen, gathered by walking the view tree, and in the
 * server's own subscription answer.
 */
package com.garrilin.streannott.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BuyActivity;
import com.garrilin.streannott.activity.BuyRazorActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aliceSeesHerPurchasedPlan() {
        AppHost.logIn("alice@example.com", "Alice123!");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();

        // The purchased list fills after the shop opens, so the wait needs both the list view and
        // at least one entry.
        AppHost.waitUntil(() -> shop.findViewById(R.id.plans_purchased_listview) != null
                && ((ListView) shop.findViewById(R.id.plans_purchased_listview)).getCount() > 0);

        ListView purchased = shop.findViewById(R.id.plans_purchased_listview);
        assertEquals(1, purchased.getCount());
        assertTrue(texts(shop).contains("Premium"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.plans_purchased_wrapper).getVisibility());
        // A user who already holds a plan sees the purchased section and not the plans on offer.
        assertEquals(View.GONE, shop.findViewById(R.id.plans_viable_wrapper).getVisibility());
    }

    @Test
    public void couponWelcome30GivesBobPremiumAndAnExpiredCodeIsRefused() {
        AppHost.logIn("bob@example.com", "Bob12345");
        ShopActivity shop = openShopWithPlans();

        // The expired code typed in the code row of the list.
        EditText code = shop.findViewById(R.id.shop_code_edit_text);
        code.setText("OLDCODE");
        // The keyboard's send action submits the code as the send key would; no button is pressed.
        code.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil(() -> texts(shop).contains(shop.getString(R.string.wrong_access_code)));
        // The refusal shows on screen while the server still reports no active subscription.
        assertFalse(serverSaysSubscribed());

        // The Premium row opens the code dialog; WELCOME30 is for that plan.
        planRow(shop, 0).findViewById(R.id.item_shop).performClick();
        // The row click opens a dialog, which is taken as the latest one Robolectric recorded.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_shop_code)).setText("WELCOME30");
        dialog.findViewById(R.id.dialog_shop_enter).performClick();

        AppHost.waitUntil(() -> texts(shop).contains(shop.getString(R.string.plan_purchased)));
        // Success now shows both on screen and in the server's answer.
        assertTrue(serverSaysSubscribed());
    }

    @Test
    public void playPurchaseOfPremiumStaysUnpaid() {
        AppHost.logIn("bob@example.com", "Bob12345");
        ShopActivity shop = openShopWithPlans();

        // Continue on the first row, Premium, starts the purchase; with no purchase type set this
        // leads to the buy screen.
        planRow(shop, 0).findViewById(R.id.plans_viable_continue).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent buyIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buyIntent.getComponent().getClassName());
        // The store product id travels as the storeId extra.
        assertEquals("plan_premium_monthly", buyIntent.getStringExtra("storeId"));

        // No store answers here: the buy screen waits with no purchase and no success result.
        ActivityController<BuyActivity> buy = Robolectric.buildActivity(BuyActivity.class, buyIntent).setup();
        // Two seconds of main-looper time let any delayed work in the buy screen run; its result
        // still stays cancelled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(buy.get()).getResultCode());
        assertFalse(serverSaysSubscribed());

        // Robolectric does not hand results back itself, so the buy screen's result code goes to
        // the shop by hand with the intent that started it.
        shadowOf(shop).receiveResult(buyIntent, shadowOf(buy.get()).getResultCode(), null);
        AppHost.waitUntil(() -> texts(shop).contains(shop.getString(R.string.payment_failed)));
        // Nor does the server take a store token it can't verify.
        HttpException refused = assertThrows(HttpException.class, () -> AppController.getInstance().getApiInterface()
                .inAppPurchasePlan(SharedPreferencesHelper.getFullAccessToken(), "plan-premium", "device-1", "android", "Android",
                        null, "UTC", RuntimeEnvironment.getApplication().getPackageName(), "plan_premium_monthly", "store-token", false)
                .blockingFirst());
        // Calling the purchase endpoint directly with a token the server cannot verify fails with
        // HTTP 402, and the subscription stays off.
        assertEquals(402, refused.code());
        assertFalse(serverSaysSubscribed());
    }

    @Test
    public void razorpayPurchaseOfPremiumOpensTheCheckoutAndStaysUnpaid() {
        // Setting the reseller value before the shop opens makes the shop take the razor route.
        server.setResellerValue("purchaseTypeAndroid", "razor");
        AppHost.logIn("bob@example.com", "Bob12345");
        ShopActivity shop = openShopWithPlans();

        planRow(shop, 0).findViewById(R.id.plans_viable_continue).performClick();
        Intent razorIntent = nextStartedActivity();
        assertEquals(BuyRazorActivity.class.getName(), razorIntent.getComponent().getClassName());
        // The server hands out an order id with a sub_ prefix, and the plan id is passed as
        // dataId.
        assertTrue(razorIntent.getStringExtra("orderId").startsWith("sub_"));
        assertEquals("plan-premium", razorIntent.getStringExtra("dataId"));

        // The Razorpay checkout can't be had here: it answers at once that nothing was paid.
        BuyRazorActivity razor = Robolectric.buildActivity(BuyRazorActivity.class, razorIntent).setup().get();
        // The checkout screen finishes at once with a cancelled result.
        assertTrue(razor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(razor).getResultCode());

        shadowOf(shop).receiveResult(razorIntent, shadowOf(razor).getResultCode(), null);
        AppHost.waitUntil(() -> texts(shop).contains(shop.getString(R.string.payment_failed)));
        assertFalse(serverSaysSubscribed());
    }

    @Test
    public void stripePurchaseOfSportsOpensThePaymentPageAndStaysUnpaid() {
        server.setResellerValue("purchaseTypeAndroid", "stripe");
        AppHost.logIn("bob@example.com", "Bob12345");
        ShopActivity shop = openShopWithPlans();

        // Sports is found by its title rather than by position.
        rowTitled(shop, "Sports").findViewById(R.id.plans_viable_continue).performClick();
        Intent webIntent = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), webIntent.getComponent().getClassName());

        // The payment page says card payments can't be taken here; the user goes back from it.
        // The shop started the page for its result.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, webIntent);
        // The caller is set before setup, while the page screen exists only as a built activity,
        // so it already has a caller when created.
        shadowOf(web.get()).setCallingActivity(shop.getComponentName());
        web.setup();
        WebView view = web.get().findViewById(R.id.webview);
        // The shadow web view records URLs instead of loading them; the wait is for the first URL
        // to be recorded.
        AppHost.waitUntil(() -> shadowOf(view).getLastLoadedUrl() != null);
        String page = shadowOf(view).getLastLoadedUrl();
        // The URL is also the failure message, so a wrong page shows in the test output.
        assertTrue(page, page.startsWith(server.baseUrl() + "web/buy?planId=plan-sports"));
        // The page (fetched here, as Robolectric's web view doesn't) takes no card; its Back link leads to the cancel
        // page named in the server's configuration.
        String html = AppHost.serverGet(server, page.substring(server.baseUrl().length()));
        // The fetch path is the loaded URL with the base cut off, e.g. base +
        // "web/buy?planId=plan-sports..." becomes "web/buy?planId=plan-sports...".
        assertTrue(html, html.contains("nothing is charged"));
        assertTrue(html, html.contains("<a id=\"cancel\" href=\"" + server.baseUrl() + "web/buy/cancel\">"));
        assertTrue(AppHost.serverGet(server, "web/buy/cancel").contains("Nothing was charged."));
        // Going back finishes the page with a cancelled result, which is then handed to the shop
        // the same way as the other purchase types.
        web.get().onBackPressed();
        assertTrue(web.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web.get()).getResultCode());

        shadowOf(shop).receiveResult(webIntent, shadowOf(web.get()).getResultCode(), null);
        AppHost.waitUntil(() -> texts(shop).contains(shop.getString(R.string.payment_failed)));
        assertFalse(serverSaysSubscribed());
    }

    @Test
    public void theFreeTrialPlanIsTakenWithATap() {
        // In-app resellers offer only plans with a store product; the free plan has none.
        server.setResellerValue("purchaseTypeAndroid", "razor");
        AppHost.logIn("bob@example.com", "Bob12345");
        ShopActivity shop = openShopWithPlans();

        // The trial is taken by clicking the row itself, not a continue button.
        rowTitled(shop, "Trial").findViewById(R.id.item_shop).performClick();

        // Waits until the latest recorded dialog is showing and has the standard message view, so
        // the text can be read.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(shop.getString(R.string.plan_purchased),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The server's list of all the user's services now includes the trial plan.
        assertTrue(AppHost.serverGet(server, "web/services/user/services-all").contains("\"id\":\"plan-trial\""));
    }

    @Test
    public void aliceCancelsHerRazorpaySubscription() {
        server.setResellerValue("purchaseTypeAndroid", "razor");
        AppHost.logIn("alice@example.com", "Alice123!");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        AppHost.waitUntil(() -> shop.findViewById(R.id.plans_purchased_listview) != null
                && ((ListView) shop.findViewById(R.id.plans_purchased_listview)).getChildCount() > 0);
        // Before the click no service in the list is marked cancelled.
        assertFalse(AppHost.serverGet(server, "web/services/user/services-all").contains("\"cancelled\":true"));

        View row = ((ListView) shop.findViewById(R.id.plans_purchased_listview)).getChildAt(0);
        // Under the razor setting the purchased row shows its cancel control.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_purchased_cancel_wrapper).getVisibility());
        row.findViewById(R.id.item_purchased_cancel_btn).performClick();

        AppHost.waitUntil(() -> texts(shop).contains(shop.getString(R.string.unsubscribe_sucess)));
        assertTrue(AppHost.serverGet(server, "web/services/user/services-all").contains("\"cancelled\":true"));
    }

    @Test
    public void restoringPurchasesWithNoStoreRestoresNothing() {
        AppHost.logIn("alice@example.com", "Alice123!");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        AppHost.waitUntil(() -> shop.findViewById(R.id.plans_purchased_restore) != null
                && shop.findViewById(R.id.plans_purchased_restore).isShown());

        View restore = shop.findViewById(R.id.plans_purchased_restore);
        restore.performClick();
        // Two seconds of main-looper time give a store reply time to arrive; none does.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        // No Play store answers here: nothing is sent to the server to restore, and the button stays off.
        assertFalse(restore.isEnabled());
        // The request log shows no call to the in-app purchase endpoint, and the purchased list
        // still holds its one plan.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("in-app-purchase-plan-android")));
        assertEquals(1, ((ListView) shop.findViewById(R.id.plans_purchased_listview)).getCount());
    }

    @Test
    public void theTermsLinkUnderThePlansOpensTheTermsPage() {
        AppHost.logIn("bob@example.com", "Bob12345");
        ShopActivity shop = openShopWithPlans();
        ListView plans = shop.findViewById(R.id.plan_listview);
        // Selecting the last position scrolls the list to its end; the disclaimer is waited for
        // because it may not be in the view tree before the scroll.
        plans.setSelection(plans.getCount() - 1);
        AppHost.waitUntil(() -> shop.findViewById(R.id.plans_disclaimer) != null);

        TextView disclaimer = shop.findViewById(R.id.plans_disclaimer);
        String terms = server.baseUrl() + "web/pages/terms";
        Spanned text = (Spanned) disclaimer.getText();
        // The terms URL is located in the disclaimer text, and the first clickable span over it is
        // fired as a tap on the link would. An absent URL gives -1, no span is found and the [0]
        // access fails the test.
        int at = text.toString().indexOf(terms);
        text.getSpans(at, at + terms.length(), ClickableSpan.class)[0].onClick(disclaimer);

        Intent webIntent = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), webIntent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, webIntent).setup().get();
        WebView page = web.findViewById(R.id.webview);
        AppHost.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page screen loads exactly the terms URL, with nothing added.
        assertEquals(terms, shadowOf(page).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /**
     * Waits for rendered plan rows and checks that Premium is first, as the tests that pick row 0
     * rely on.
     */
    private ShopActivity openShopWithPlans() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        AppHost.waitUntil(() -> ((ListView) shop.findViewById(R.id.plan_listview)).getChildCount() > 0);
        assertEquals("Premium", ((TextView) planRow(shop, 0).findViewById(R.id.item_shop_title)).getText().toString());
        return shop;
    }

    /**
     * The position counts rendered children, not adapter positions, so only rows on screen can be
     * reached.
     */
    private static View planRow(ShopActivity shop, int position) {
        return ((ListView) shop.findViewById(R.id.plan_listview)).getChildAt(position);
    }

    /**
     * Scans only rendered rows, skips rows without a title view, and fails the test if no title
     * matches exactly.
     */
    private static View rowTitled(ShopActivity shop, String title) {
        ListView list = shop.findViewById(R.id.plan_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(R.id.item_shop_title);
            if (rowTitle != null && title.equals(rowTitle.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no plan row " + title);
    }

    /**
     * Waits for the next started activity and removes it from the queue, so each call returns a
     * new intent.
     */
    private static Intent nextStartedActivity() {
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The server's own answer for the logged-in user. */
    private boolean serverSaysSubscribed() {
        // Boolean.parseBoolean treats only a trimmed "true", in any case, as true; any other body
        // counts as not subscribed.
        return Boolean.parseBoolean(AppHost.serverGet(server, "web/services/user/has-active-subscription").trim());
    }

    /**
     * Collects the text of every shown TextView in the activity's window, depth first from the
     * decor view. Dialogs have windows of their own, so their texts are not included.
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown requires the view and all its ancestors to be visible, so hidden sections are
        // left out; EditText is a TextView, so typed input counts too.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are searched in order, so texts appear in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
