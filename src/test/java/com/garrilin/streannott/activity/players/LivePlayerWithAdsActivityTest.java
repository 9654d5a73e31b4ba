package com.garrilin.streannott.activity.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import java.util.List;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application_layout.AppLayoutFragment;
import com.garrilin.streannott.chromecast.ExpandedControlsActivity;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.services.ChromecastService;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VodIndexDTO;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.google.gson.Gson;
import android.view.View;
import android.widget.TextView;
import com.zalvomex.exo2player.ExoPlayerSingleton;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerWithAdsActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        AppHost.startPastSplash();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aChannelTapWithAccessPlaysItsLoadbalancerStream() {
        openPlayerOfAlice("ch-2");

        MediaItem item = ExoPlayerSingleton.getInstance().getPlayer().getCurrentMediaItem();
        String asked = ConnectionHelper.getChannelURL("ch-2");
        // Turns the full channel URL into the logged request form. The base URL ends with a slash,
        // so with a base of n characters, substring(n - 1) starts at that slash and gives "GET
        // /…".
        assertTrue(server.requests().contains("GET " + asked.substring(server.baseUrl().length() - 1)));
        assertEquals(server.baseUrl() + "media/channel-ch-2.mkv", item.playbackProperties.uri.toString());
    }

    @Test
    public void backFromThePlayerHandsTheChannelToTheFloatingPlayer() {
        LivePlayerWithAdsActivity player = openPlayerOfAlice("ch-2");

        // openPlayerOfAlice cleared the started-services queue, so the next service intent is the
        // one this back press started.
        player.onBackPressed();

        Intent floating = app().getNextStartedService();
        assertEquals(FloatingPlayerService.class.getName(), floating.getComponent().getClassName());
        assertEquals(FloatingPlayerService.START, floating.getAction());
        assertEquals("fromChannels", floating.getStringExtra("type"));
        // The service is created with the intent, but onStartCommand is called by hand with flags
        // 0 and start id 1. Idling the main looper then runs anything posted to the main thread
        // before the foreground notification is read.
        FloatingPlayerService service = Robolectric.buildService(FloatingPlayerService.class, floating).create().get();
        service.onStartCommand(floating, 0, 1);
        ShadowLooper.shadowMainLooper().idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Sports One", shadowOf(notification).getContentTitle().toString());
        // The shared ExoPlayer ends up playing while the floating service holds the channel.
        AppHost.waitUntil(() -> ExoPlayerSingleton.getInstance().isPlaying());
    }

    @Test
    public void aChannelTapWithoutThePlanOffersTheSubscriptionAndPlaysNothing() {
        // Logs in a user whose plan lacks ch-2, so the tap has to stop at the subscription dialog.
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");

        main.onItemClick(channel("ch-2"), 0, null, null, "Sports", false, false, false);
        AppHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(SubscriptionDialog.TAG) != null);

        // No activity start was queued, so no player screen opened.
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void aRadioTapPlaysTheRadioStream() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");

        main.onItemClick(featured("rad-2", "radio"), 0, null, null, "Radio", false, false, false);
        // peek leaves the intent queued; the next line consumes it with getNextStartedActivity to
        // build the player.
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        LivePlayerWithAdsActivity player = Robolectric.buildActivity(LivePlayerWithAdsActivity.class, app().getNextStartedActivity()).setup().get();

        SimpleExoPlayer exo = ExoPlayerSingleton.getInstance().getPlayer();
        AppHost.waitUntil(() -> plays(exo, server.baseUrl() + "media/radio-rad-2.mkv"));
        assertTrue(exo.getPlayWhenReady());
        // The radio goes through its own load-balancer path, which carries a query string.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /loadbalancer/radio/rad-2?")));
        assertEquals("Jazz Lounge", ((TextView) player.findViewById(R.id.player_top_epg_channel_title)).getText().toString());
    }

    @Test
    public void thePlayButtonOfAVodPlaysItsStream() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        // A VOD carrying only its id, with Gson leaving every other field at its default. The
        // details screen then asks the server for the rest.
        VideoOnDemand vod = new Gson().fromJson("{\"id\": \"vod-3\"}", VideoOnDemand.class);

        AppHost.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppLayoutFragment && f.isAdded()));

        main.onItemClick(vod, 0, null, null, "Series", false, false, false);
        // The details show with the VOD's tab layout.
        AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /web/services/user/vod-in-tab/vod/vod-3?")));
        // The play button sits in the main activity's view tree once the details request has gone
        // out.
        main.findViewById(R.id.playButton).performClick();
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        // The controller is kept, not just the activity, so the test can later drive pause, stop
        // and destroy itself.
        ActivityController<LivePlayerWithAdsActivity> screen = Robolectric.buildActivity(LivePlayerWithAdsActivity.class, app().getNextStartedActivity()).setup();
        LivePlayerWithAdsActivity player = screen.get();
        // The reseller's preroll ad plays first; the user skips it.
        assertEquals(View.VISIBLE, player.findViewById(R.id.videoViewSkipBtn).getVisibility());
        player.findViewById(R.id.videoViewSkipBtn).performClick();

        SimpleExoPlayer exo = ExoPlayerSingleton.getInstance().getPlayer();
        AppHost.waitUntil(() -> plays(exo, server.baseUrl() + "media/vod-vod-3.mkv"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /loadbalancer/vod/vod-3?")));
        // The duration is in milliseconds: 20000 with a 100 ms tolerance is a 20-second stream.
        assertEquals(20000, exo.getDuration(), 100);
        assertEquals("Mountain Tales: The Climb", ((TextView) player.findViewById(R.id.player_top_epg_channel_title)).getText().toString());

        // Skipping 15 s ahead reports the new position to the load balancer, which keeps it for continue watching.
        player.findViewById(R.id.playbar_15_seconds_forward).performClick();
        // The position is read back from the server, not from the player. An empty list means
        // nothing is stored yet, so the test waits for the first entry.
        AppHost.waitUntil(() -> !lastWatched("vod-3").isEmpty());
        // The index counts seconds, so a 15 s skip from about 0 gives at least 15.
        assertTrue(lastWatched("vod-3").get(0).getIndex() >= 15);

        // Played to its end, the VOD closes and starts from the beginning next time.
        exo.seekTo(exo.getDuration() - 500);
        AppHost.waitUntil(player::isFinishing);
        // The lifecycle is run through to destroy before the stored last-played item is read; that
        // item then holds the VOD with index 0.
        screen.pause().stop().destroy();
        assertEquals(0, ((VideoOnDemand) SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType())).getLastWatchedIndex());
    }

    @Test
    public void aTritonStationPlaysOnTheTritonPlayer() {
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        // The station is the "content" JSON of the server's access answer for trit-1, turned into
        // a Triton by Gson.
        Triton triton = new Gson().fromJson(AppHost.accessAnswer("trit-1", "triton").get("content"), Triton.class);

        // Built straight from LivePlayerWithAdsActivity.getIntent instead of from a tap on the
        // main screen.
        ActivityController<LivePlayerWithAdsActivity> player = Robolectric.buildActivity(LivePlayerWithAdsActivity.class,
                LivePlayerWithAdsActivity.getIntent(RuntimeEnvironment.getApplication(), triton)).setup();

        AppHost.waitUntil(() -> TritonMediaPlayerSingleton.getInstance().getPlaybackState() == TritonMediaPlayerSingleton.STATE_PLAYING);
        assertTrue(TritonMediaPlayerSingleton.getInstance().isPlaying());
        assertEquals(Player.STATE_IDLE, ExoPlayerSingleton.getInstance().getPlayer().getPlaybackState());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /loadbalancer/triton/trit-1?")));
        assertTrue(server.requests().contains("GET /media/triton-trit-1.mkv"));

        // Closing the player stops the station.
        player.get().finish();
        // Under Robolectric, finish alone does not run the lifecycle, so the controller drives
        // pause, stop and destroy; after that the station is stopped.
        player.pause().stop().destroy();
        assertEquals(TritonMediaPlayerSingleton.STATE_STOPPED, TritonMediaPlayerSingleton.getInstance().getPlaybackState());
    }

    @Test
    public void aPickedCastReceiverTakesTheChannelOverWithItsNotificationAndHeartbeat() {
        LivePlayerWithAdsActivity player = openPlayerOfAlice("ch-2");

        // The user picks a receiver: the player asks the cast service whether to hand its stream over, and it is.
        CastContext.getSharedInstance(player).getSessionManager().startSession(new Intent());
        Intent check = nextStartedService("checkChromecastService");
        // One service controller serves every later intent of this test, with start ids 1 to 4 in
        // order. The same service instance therefore sees the check, the start, the pause and the
        // stop.
        ServiceController<ChromecastService> service = Robolectric.buildService(ChromecastService.class, check).create().startCommand(0, 1);
        ShadowLooper.shadowMainLooper().idle();
        // After the hand-over the local player no longer wants to play, while the receiver does.
        assertFalse(ExoPlayerSingleton.getInstance().getPlayer().getPlayWhenReady());
        RemoteMediaClient receiver = CastContext.getSharedInstance(player).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        assertTrue(receiver.isPlaying());
        assertEquals("Sports One", receiver.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));

        // The cast service shows what the receiver plays, and a minute on its position reaches the load balancer.
        Intent cast = nextStartedService("startChromecastService");
        // The start intent names the channel by its id.
        assertEquals("ch-2", cast.getStringExtra("id"));
        service.withIntent(cast).startCommand(0, 2);
        // (it came to the foreground with the app's name while it had no media; the same notification now names the channel)
        int shown = shadowOf(service.get()).getLastForegroundNotificationId();
        Notification notification = shadowOf(service.get().getSystemService(NotificationManager.class)).getNotification(shown);
        assertEquals("Sports One", shadowOf(notification).getContentTitle().toString());
        // Advances the main looper clock by one minute, so timed work posted there, such as the
        // position report, comes due.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMinutes(1));
        AppHost.waitUntil(() -> !lastWatched("ch-2").isEmpty());
        // A minute on the receiver gives an index of at least 60 seconds.
        assertTrue(lastWatched("ch-2").get(0).getIndex() >= 60);

        // The notification opens the cast controls, whose pause goes through the service to the receiver.
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals("Sports One", ((TextView) controls.findViewById(R.id.chromecast_notification_title)).getText().toString());
        controls.findViewById(R.id.chromecast_notification_pause).performClick();
        // The pause click starts the service with "pauseAction" rather than reaching the receiver
        // itself. That intent is fed to the same service instance here.
        service.withIntent(nextStartedService("pauseAction")).startCommand(0, 3);
        assertTrue(receiver.isPaused());

        // Stop on the cast service's notification stops the user's player on the cast device.
        service.withIntent(new Intent(RuntimeEnvironment.getApplication(), ChromecastService.class).setAction("stopAction")).startCommand(0, 4);
        // Stopping ends with a POST to the server's stop-active-player endpoint.
        AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /web/services/user/stop-active-player")));
    }

    /**
     * Takes started-service intents off the queue until one has the given action, dropping the
     * others. If the queue runs out first it fails with the action as the message, e.g. asking for
     * "pauseAction" before the pause click.
     */
    private static Intent nextStartedService(String action) {
        Intent intent = app().getNextStartedService();
        while (intent != null && !action.equals(intent.getAction())) {
            intent = app().getNextStartedService();
        }
        assertNotNull(action, intent);
        return intent;
    }

    /**
     * Shared setup: logs in the user with access, taps the channel, checks that the player screen
     * is what starts, then builds it through setup and waits until the shared ExoPlayer has a
     * media item. The started-services queue is cleared last, so a test sees only services started
     * after this point.
     */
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

    /** The positions the server keeps for the user's continue watching. */
    private static List<VodIndexDTO> lastWatched(String vodId) {
        // blockingFirst waits for the first emission of the server's answer. The access token and
        // profile id come from shared preferences filled by the login.
        return AppController.getInstance().getApiInterface().getLastWatchedIndexForVods(SharedPreferencesHelper.getFullAccessToken(),
                SharedPreferencesHelper.getUserProfileId(), List.of(vodId)).blockingFirst();
    }

    private static Channel channel(String id) {
        Channel channel = new Channel();
        channel.setId(id);
        return channel;
    }

    /**
     * Whether the player has the media at the address loaded and ready to play.
     */
    public static boolean plays(SimpleExoPlayer player, String address) {
        // Needs both the expected loaded media and the ready state, so a matching stream that is
        // still buffering does not count.
        return player.getCurrentMediaItem() != null && address.equals(player.getCurrentMediaItem().playbackProperties.uri.toString())
                && player.getPlaybackState() == Player.STATE_READY;
    }

    private static FeaturedContentDTO featured(String id, String type) {
        FeaturedContentDTO content = new FeaturedContentDTO();
        content.setId(id);
        content.setType(type);
        return content;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
