package com.garrilin.streannott.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BuyActivity;
import com.garrilin.streannott.activity.BuyRazorActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BuyVodDialogFragmentTest {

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
    public void buyingAMovieInThePlayStoreEndsUnpaidAndTheDialogSaysSo() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");
        BuyVodDialogFragment dialog = showDialog(main, "vod-1");

        // The reseller sells through the Play store, so there is no discount code field (that is Razorpay's).
        View content = dialog.getDialog().findViewById(R.id.parent_constraint_layout);
        // The discount code field stays gone in the default store path.
        assertEquals(View.GONE, content.findViewById(R.id.discount_code_wrapper).getVisibility());
        Button buy = content.findViewById(R.id.buyBtnVodDialog);
        // The button text ends with the price, here " €3.99", with a space before the currency
        // sign.
        assertTrue(buy.getText().toString(), buy.getText().toString().endsWith(" €3.99"));
        buy.performClick();

        // Read at once without waiting, because the click queues BuyActivity before it returns.
        Intent buyIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buyIntent.getComponent().getClassName());
        // The intent names the store product, not the server's VOD id.
        assertEquals("vod_the_long_road", buyIntent.getStringExtra("storeId"));

        // No store answers here: the buy screen ends without a purchase.
        BuyActivity store = Robolectric.buildActivity(BuyActivity.class, buyIntent).setup().get();
        // Two seconds of main-looper time pass with no store answer; by then BuyActivity has set a
        // cancelled result.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());

        // A built activity's result is not passed to its caller under Robolectric, so the
        // cancelled result is handed to the main activity here.
        shadowOf(main).receiveResult(buyIntent, Activity.RESULT_CANCELED, null);
        AppHost.waitUntil(() -> shownText(main.getWindow().getDecorView(), main.getString(R.string.payment_failed)));
        assertFalse(dialog.isAdded());
        // No purchase request reached the server, since no store token was ever obtained.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("in-app-purchase-vod-android")));
        // Nor does the server take a store token it can't verify.
        HttpException refused = assertThrows(HttpException.class, () -> AppController.getInstance().getApiInterface()
                .inAppPurchaseVod(SharedPreferencesHelper.getFullAccessToken(), "vod-1", "device-1", "android", "Android",
                        null, "UTC", main.getPackageName(), "vod_the_long_road", "store-token").blockingFirst());
        assertEquals(402, refused.code());
    }

    @Test
    public void buyingAMovieThroughRazorpayOpensItsCheckoutForTheServersOrderAndEndsUnpaid() {
        server.setResellerValue("purchaseTypeAndroid", "razor");
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");
        BuyVodDialogFragment dialog = showDialog(main, "vod-1");

        dialog.getDialog().findViewById(R.id.parent_constraint_layout).findViewById(R.id.buyBtnVodDialog).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent razorIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyRazorActivity.class.getName(), razorIntent.getComponent().getClassName());
        // The order id comes from the server and starts with "order_"; the VOD travels as dataId.
        assertTrue(razorIntent.getStringExtra("orderId").startsWith("order_"));
        assertEquals("vod-1", razorIntent.getStringExtra("dataId"));

        // The Razorpay checkout can't be had here: it answers at once that nothing was paid.
        BuyRazorActivity razor = Robolectric.buildActivity(BuyRazorActivity.class, razorIntent).setup().get();
        // BuyRazorActivity has set its result by the end of setup, and that code is passed on
        // unchanged to the main activity.
        shadowOf(main).receiveResult(razorIntent, shadowOf(razor).getResultCode(), null);
        AppHost.waitUntil(() -> shownText(main.getWindow().getDecorView(), main.getString(R.string.payment_failed)));
    }

    @Test
    public void buyingAMovieWithStripeOpensItsPaymentPageAndEndsUnpaid() {
        server.setResellerValue("purchaseTypeAndroid", "stripe");
        // startPastSplash is called before the login, as in the player tests' setup.
        AppHost.startPastSplash();
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");
        BuyVodDialogFragment dialog = showDialog(main, "vod-1");

        dialog.getDialog().findViewById(R.id.parent_constraint_layout).findViewById(R.id.buyBtnVodDialog).performClick();
        // Taken without waiting, because the click queues the web page intent before it returns.
        Intent webIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), webIntent.getComponent().getClassName());
        String page = webIntent.getStringExtra("intentWebURL");
        // The payment page URL carries the data type and the VOD id as query parameters.
        assertTrue(page, page.startsWith(server.baseUrl() + "web/buy?datatype=vod&dataId=vod-1"));
        // The page (fetched here, as Robolectric's web view doesn't) names the movie and its price, and takes no card.
        String html = AppHost.serverGet(server, page.substring(server.baseUrl().length()));
        assertTrue(html, html.contains("Buy The Long Road") && html.contains("Price: 3.99 EUR") && html.contains("nothing is charged"));

        // Leaving the page without paying is modelled as a cancelled result sent to the main
        // activity.
        shadowOf(main).receiveResult(webIntent, Activity.RESULT_CANCELED, null);
        AppHost.waitUntil(() -> shownText(main.getWindow().getDecorView(), main.getString(R.string.payment_failed)));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rentingASeriesBuysThePlanThatHasItInThePlayStore() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");
        // vod-4 is bought through a plan rather than on its own.
        BuyVodDialogFragment dialog = showDialog(main, "vod-4");

        // A series is only rented with the cheapest plan on sale that has it: the dialog closes and the store buys it.
        dialog.getDialog().findViewById(R.id.parent_constraint_layout).findViewById(R.id.buyBtnVodDialog).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent buyIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buyIntent.getComponent().getClassName());
        // The store product is the plan's, not the series'.
        assertEquals("plan_premium_monthly", buyIntent.getStringExtra("storeId"));
        // The plans come from the details-screen plans endpoint for vod-4.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /web/services/user/package-plans-in-details-screen-app/vod-4")));
        assertFalse(dialog.isAdded());
    }

    /** The buy dialog of the movie over the main screen, as the details screen opens it. */
    private static BuyVodDialogFragment showDialog(MainLayoutActivity main, String vodId) {
        // Shows the dialog on the support fragment manager, then idles the main looper so the show
        // transaction runs and getDialog() is set before the caller uses it.
        BuyVodDialogFragment dialog = BuyVodDialogFragment.newInstance(movie(vodId));
        dialog.show(main.getSupportFragmentManager(), BuyVodDialogFragment.class.getSimpleName());
        ShadowLooper.shadowMainLooper().idle();
        return dialog;
    }

    /** The movie as the details screen has it from the server. */
    private static VideoOnDemand movie(String id) {
        // The movie reaches the subscribe callback on the main thread, and the AtomicReference
        // carries it out of the lambda. Errors are only printed, so a failed request leaves the
        // reference null and the wait never sees it set.
        AtomicReference<VideoOnDemand> movie = new AtomicReference<>();
        AppController.getInstance().getApiInterface().getVodById(SharedPreferencesHelper.getFullAccessToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movie::set, Throwable::printStackTrace);
        AppHost.waitUntil(() -> movie.get() != null);
        return movie.get();
    }

    /**
     * Depth-first over the view tree: true when some shown TextView, counting hidden ancestors as
     * hiding it, has exactly this text.
     */
    private static boolean shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
