/*
 * Runs the splash screen against a local backend server, with one named campaign started per test.
 * The tests check what CampaignView shows and what reaches the server: a poll vote, a web ad's
 * impression and click, and a VAST ad that is never served. Each test logs in before it runs and
 * stops the server after. Helpers find the ad player among the campaign's children, search the
 * view tree for shown text, take the next started activity, and wait while the main looper's clock
 * is held. Most waits go through AppHost.waitUntil, but the poll test uses waitWithTheClockStill.
 */
package com.garrilin.streannott.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.AccountProfileChooserActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.campaign.inside_ad.AdPlayerView;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The splash campaign of a logged-in user, as the load balancer serves it.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignViewTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aPollIsShownAndAliceVotes() throws InterruptedException {
        server.startCampaign("camp-splash-poll");
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        CampaignView campaign = splash.findViewById(R.id.campaignView);

        waitWithTheClockStill(() -> findText(campaign, "Which series should we add next?") != null);
        View comedy = findText(campaign, "A comedy");
        // findText returns the TextView itself, so the loop climbs its parents until it reaches
        // the one with id answer_wrapper, the row that takes the click. It relies on such an
        // ancestor existing above the text.
        while (comedy.getId() != R.id.answer_wrapper) {
            comedy = (View) comedy.getParent();
        }
        comedy.performClick();

        // The vote counts on the server, and the poll then shows the shares of the answers.
        String results = "web/services/v3/user/poll-results/poll-1/user/" + SharedPreferencesHelper.getUserId();
        // The poll results for this user are read from the server as JSON text. userVoted turning
        // true shows the vote has arrived.
        AppHost.waitUntil(() -> AppHost.serverGet(server, results).contains("\"userVoted\":true"));
        assertTrue(AppHost.serverGet(server, results)
                .contains("\"id\":\"ans-2\",\"answer\":\"A comedy\",\"votes\":7"));
        // The expected label is built from the same string resource with integer arithmetic: 7 *
        // 100 / 11 is 700 / 11, which truncates to 63, so the share shown is 63 and not 63.6.
        String share = splash.getString(R.string.poll_answer_share, "A comedy", 7 * 100 / 11);
        AppHost.waitUntil(() -> findText(campaign, share) != null);
    }

    @Test
    public void aWebAdIsShownCountedAndItsClickOpensThePage() {
        server.startCampaign("camp-splash-web");
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        CampaignView campaign = splash.findViewById(R.id.campaignView);

        // The ad player may not have been added yet, so both an AdPlayerView child and a loaded
        // URL must be present before the ad is read.
        AppHost.waitUntil(() -> adPlayer(campaign) != null && shadowOf(adPlayer(campaign)).getLastLoadedUrl() != null);
        WebView ad = adPlayer(campaign);
        // Only the start of the address is checked: the server base, the ad page path, id ad-web
        // and type local_image. Anything after that may vary.
        assertTrue(shadowOf(ad).getLastLoadedUrl().startsWith(server.baseUrl() + "inside-ad-ima?id=ad-web&type=local_image"));

        // The ad page (fetched here, as Robolectric's web view doesn't) tells the app through its "Android" interface
        // that it plays, and later that it was clicked.
        String html = AppHost.serverGet(server, shadowOf(ad).getLastLoadedUrl().substring(server.baseUrl().length()));
        String clickUrl = server.baseUrl() + "web/pages/premium";
        assertTrue(html, html.contains("onload=\"Android.onLocalAdStart()\""));
        assertTrue(html, html.contains("onclick=\"Android.onLocalAdClickLearnMore(&quot;" + clickUrl + "&quot;)\""));
        // The object the page calls as Android is taken from the web view, and its methods are
        // called directly in place of the page's onload and onclick handlers.
        WebViewAdInterface adPage = (WebViewAdInterface) shadowOf(ad).getJavascriptInterface("Android");
        adPage.onLocalAdStart();
        // After onLocalAdStart the app reports an impression, and the server's count for ad-web
        // reaching 1 shows it was sent. The ad view is still visible afterwards.
        AppHost.waitUntil(() -> server.impressions("ad-web") == 1);
        assertEquals(View.VISIBLE, ad.getVisibility());

        // The same address the page's onclick passes makes the app start WebViewActivity. That
        // activity is then built from the captured intent to check the page it loads.
        adPage.onLocalAdClickLearnMore(clickUrl);
        Intent next = nextScreen();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView page = web.findViewById(R.id.webview);
        AppHost.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(clickUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aVastAdThatIsNotServedLetsTheSplashGoOn() {
        server.startCampaign("camp-splash-vast");
        // The activity is built but not yet set up, so the lifecycle callbacks below are
        // registered before any fragment exists. Calling setup first could miss the IMA fragment's
        // creation.
        ActivityController<SplashscreenActivity> controller = Robolectric.buildActivity(SplashscreenActivity.class);
        SplashscreenActivity splash = controller.get();
        AtomicBoolean adPlayerShown = new AtomicBoolean();
        AtomicBoolean adPlayerGone = new AtomicBoolean();
        // The false flag limits the callbacks to this FragmentManager's own fragments, not
        // fragments nested inside them.
        splash.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Each callback overwrites its flag with whether the current fragment is a
                // GoogleImaFragment, so each flag reflects the last fragment seen by that
                // callback.
                adPlayerShown.set(f instanceof GoogleImaFragment);
            }

            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                adPlayerGone.set(f instanceof GoogleImaFragment);
            }
        }, false);
        controller.setup();

        // The IMA player asks for the ad; the stand-in serves none, so the ad player is taken down uncounted.
        AppHost.waitUntil(adPlayerGone::get);
        assertTrue(adPlayerShown.get());
        assertEquals(0, server.impressions("ad-vast"));

        // The splash goes on with its skip button.
        View skip = splash.findViewById(R.id.login_enter_btn);
        assertTrue(skip.isShown() && skip.isEnabled());
        skip.performClick();
        Intent next = nextScreen();
        assertEquals(AccountProfileChooserActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns the first direct child of the campaign view that is an AdPlayerView, cast to
     * WebView, or null while none has been added. Nested views are not searched.
     */
    private static WebView adPlayer(ViewGroup campaign) {
        for (int i = 0; i < campaign.getChildCount(); i++) {
            if (campaign.getChildAt(i) instanceof AdPlayerView) {
                return (WebView) campaign.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given string exactly; the
     * first match in child order wins. Views that are not shown are skipped, so text that is laid
     * out but hidden doesn't count yet.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for an activity start, then takes it off the application's queue, so each call returns
     * the next start rather than one already checked.
     */
    private static Intent nextScreen() {
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The splash moves on by itself a second after the reseller's answer, and only a poll that has come by then is
     * shown: the main looper runs with its clock standing still until the poll is there, however long the server takes
     * to answer.
     */
    private static void waitWithTheClockStill(BooleanSupplier condition) throws InterruptedException {
        // The 60-second limit is measured on the wall clock, because the looper's clock does not
        // move here.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            // The sleep gives the network answer time to arrive. idle() then runs only tasks
            // already due without advancing the paused clock, so the splash's timed move-on stays
            // pending.
            Thread.sleep(20);
            ShadowLooper.shadowMainLooper().idle();
        }
    }
}
