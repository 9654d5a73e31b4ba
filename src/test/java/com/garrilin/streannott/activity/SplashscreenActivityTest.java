/*
 * Tests what the splash screen does on start: a first start stores the reseller data and opens the
 * login choice, and reseller auto sign-in logs in a guest and opens home. With advertising on, it
 * requests a campaign from the load balancer and goes on when none is served; a newer server app
 * version sends the user to the store page even when a link opened the app. Reseller flags and
 * values are set on the backend before the splash is built, because the splash reads them during
 * start-up.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.UrlHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {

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
    public void firstStartStoresTheResellerAndOpensTheLoginChoice() {
        Robolectric.buildActivity(SplashscreenActivity.class).setup();

        // nextScreen waits, because the splash decides where to go only after its backend calls
        // return.
        Intent next = nextScreen();
        assertEquals(LoginConnectActivity.class.getName(), next.getComponent().getClassName());
        // The stored reseller id is checked against the expected text as a literal.
        assertEquals("YOUR_RESELLER_ID", AppDatabaseProvider.provideBasicResellerDataSource().getResellerId());
        // The load balancer address is stored as the backend base address with the loadbalancer
        // path added, ending in a slash.
        assertEquals(server.baseUrl() + "loadbalancer/", UrlHandler.getLoadbalancerUrl());
    }

    @Test
    public void resellerAutoSignInLogsInAndOpensTheHome() {
        // Must be set before the splash starts, because the flag is read from the reseller data
        // the splash loads.
        server.setResellerFlag("autoSignIn", true);

        Robolectric.buildActivity(SplashscreenActivity.class).setup();

        Intent next = nextScreen();
        assertEquals(MainLayoutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppController.isUserLoggedIn);
        // The home screen opens only after a login as the guest account; the stored user and the
        // full reseller data are both checked.
        assertEquals("guest@example.com", UserDatabaseProvider.provideUserDataSource().getUser().getUsername());
        assertNotNull(SharedPreferencesHelper.getFullReseller());
    }

    @Test
    public void withAdvertisingTheSplashAsksForACampaignAndGoesOnWhenNoneIsServed() {
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // The first start stores a reseller with advertising. Its started screen is taken from the
        // queue so it does not satisfy the next nextScreen call, and five seconds are idled so
        // delayed work finishes first.
        nextScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The next start: the stored reseller has advertising, so the splash asks the load balancer for a campaign.
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();

        // No one is logged in yet, so the load balancer serves no campaign; the splash goes on without one.
        Intent next = nextScreen();
        // With no campaign served, the campaign view stays hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.campaignView).getVisibility());
        // startsWith allows more query parameters after the splash placement.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /loadbalancer/campaigns/active?placement=splash")));
        assertEquals(LoginConnectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOpensTheStorePageAlsoWhenALinkOpenedTheApp() {
        // Sets an app version on the server that the test treats as newer than the installed
        // build.
        server.setResellerValue("ottAppVersion", "999");
        // A view intent for a vod link on the backend, as if a link had opened the app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "web/vod/vod-1"));
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class, link).setup().get();

        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Dismissing the update dialog is what starts the store page, so the check below comes
        // after it.
        ShadowDialog.getLatestDialog().dismiss();
        // The store intent's data is a market details link for this app's own package name.
        assertEquals("market://details?id=" + splash.getPackageName(), nextScreen().getDataString());
    }

    /**
     * Waits with peek, which leaves the queue unchanged, then removes the intent with get. It
     * reads the application's queue, so screens started from any activity are counted.
     */
    private static Intent nextScreen() {
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
