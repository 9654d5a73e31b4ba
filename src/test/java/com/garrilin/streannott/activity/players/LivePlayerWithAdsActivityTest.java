package com.garrilin.streannott.activity.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.zalvomex.exo2player.ExoPlayerSingleton;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerWithAdsActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        app().clearNextStartedActivities();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aChannelTapWithAccessPlaysItsLoadbalancerStream() {
        openPlayerOfAlice("ch-2");

        MediaItem item = ExoPlayerSingleton.getInstance().getPlayer().getCurrentMediaItem();
        String expected = ConnectionHelper.getChannelURL("ch-2");
        String played = item.playbackProperties.uri.toString();
        assertEquals(expected.substring(0, expected.indexOf('?')), played.substring(0, played.indexOf('?')));
        assertTrue(played.startsWith(server.baseUrl() + "loadbalancer/channel/ch-2?"));
    }

    @Test
    public void backFromThePlayerHandsTheChannelToTheFloatingPlayer() {
        LivePlayerWithAdsActivity player = openPlayerOfAlice("ch-2");

        player.onBackPressed();

        Intent floating = app().getNextStartedService();
        assertEquals(FloatingPlayerService.class.getName(), floating.getComponent().getClassName());
        assertEquals(FloatingPlayerService.START, floating.getAction());
        assertEquals("fromChannels", floating.getStringExtra("type"));
        FloatingPlayerService service = Robolectric.buildService(FloatingPlayerService.class, floating).create().get();
        service.onStartCommand(floating, 0, 1);
        ShadowLooper.shadowMainLooper().idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Sports One", shadowOf(notification).getContentTitle().toString());
        assertEquals(Player.STATE_BUFFERING, ExoPlayerSingleton.getInstance().getPlayer().getPlaybackState());
    }

    @Test
    public void aChannelTapWithoutThePlanOffersTheSubscriptionAndPlaysNothing() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");

        main.onItemClick(channel("ch-2"), 0, null, null, "Sports", false, false, false);
        AppHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(SubscriptionDialog.TAG) != null);

        assertNull(app().getNextStartedActivity());
    }

    private LivePlayerWithAdsActivity openPlayerOfAlice(String channelId) {
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");

        main.onItemClick(channel(channelId), 0, null, null, "Sports", false, false, false);
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        Intent playerIntent = app().getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), playerIntent.getComponent().getClassName());

        LivePlayerWithAdsActivity player = Robolectric.buildActivity(LivePlayerWithAdsActivity.class, playerIntent).setup().get();
        AppHost.waitUntil(() -> ExoPlayerSingleton.getInstance().getPlayer().getCurrentMediaItem() != null);
        app().clearStartedServices();
        return player;
    }

    private static Channel channel(String id) {
        Channel channel = new Channel();
        channel.setId(id);
        return channel;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
