/*
 * Robolectric tests of behaviour shared by the app's activities, run against a local backend that
 * is started before each test and stopped after it. They cover the banner slot, which is hidden
 * when no ad is served, and links under web/app, which the app routes to a player, a web view or a
 * video list. Each test logs a user in through AppHost first. It then checks the Intent the link
 * produces or the views of an activity it builds. AppHost.waitUntil holds the test until a
 * condition that depends on background work becomes true.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.model.content.Triton;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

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
    public void aBannerUnitWithNoAdServedLeavesTheBannerSlotHidden() {
        // The banner unit id is put on the server's reseller before the login, which stores the
        // reseller, so the settings screen built afterwards places an ad view in its slot.
        server.setResellerValue("bannerUnitId", "/YOUR_NETWORK_CODE/banner");
        AppHost.logIn("bob@example.com", "Bob12345");

        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup slot = screen.findViewById(R.id.banner_ad_wrapper);
        // The slot's first child must be the ad view itself. Only then does the hidden slot show
        // that the ad was tried and dropped, rather than never added.
        assertEquals(AdManagerAdView.class, slot.getChildAt(0).getClass());

        // Ad Manager serves no ad here: the slot is taken away.
        AppHost.waitUntil(() -> slot.getVisibility() == View.GONE);
    }

    @Test
    public void aLinkAskingForTheFirstTritonStationOpensThePlayerOnAStationOfTheServer() {
        AppHost.logIn("alice@example.com", "Alice123!");

        // The query flag alone chooses the station. The expected id "trit-1" is the station the
        // server holds, and the intent carries it as a serializable extra.
        Intent player = AppHost.followLink(server.baseUrl() + "web/app?showFirstTriton=true");
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("fromTriton", player.getStringExtra("from"));
        assertEquals("trit-1", ((Triton) player.getSerializableExtra("intentTriton")).getId());
    }

    @Test
    public void aLinkToContentThatNoAppScreenShowsOpensInTheWebView() {
        AppHost.logIn("bob@example.com", "Bob12345");

        // The link must reach the web view's URL extra unchanged, as the same string.
        String link = server.baseUrl() + "web/app?id=news-1";
        Intent web = AppHost.followLink(link);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("intentWebURL"));
    }

    @Test
    public void aLinkToAYoutubePlaylistListsItsVideosAndOneOpensOnTheYoutubeSite() {
        AppHost.logIn("bob@example.com", "Bob12345");

        Intent playlist = AppHost.followLink(server.baseUrl() + "web/app?id=yt-list-1");
        assertEquals(YoutubeActivity.class.getName(), playlist.getComponent().getClassName());

        // The screen is built with the intent the link produced, so it gets the playlist from it.
        // The count of 2 is the number of videos the server lists for that playlist.
        YoutubeActivity screen = Robolectric.buildActivity(YoutubeActivity.class, playlist).setup().get();
        GridView grid = screen.findViewById(R.id.fragment_youtube_grid_gridview);
        AppHost.waitUntil(() -> grid.getAdapter().getCount() == 2);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Bread in an hour", ((TextView) first.findViewById(R.id.item_youtube_text)).getText().toString());

        // The YouTube app is missing here: the video opens on the YouTube site in the app's web view.
        grid.performItemClick(first, 0, 0);
        // getNextStartedActivity takes the intent the click started from the application's queue.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=ytv-bread", web.getStringExtra("intentWebURL"));
    }
}
