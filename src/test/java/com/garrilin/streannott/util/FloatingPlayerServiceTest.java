/*
 * Drives FloatingPlayerService the way the app reaches it: after a login a player screen is opened
 * and left with back, which starts the service with the START intent. Robolectric then builds the
 * service from that intent, and the test calls onStartCommand itself. Later commands are sent the
 * same way with increasing start ids. Effects are read from the shared ExoPlayer and Triton
 * singletons, from Robolectric's record of started activities and services, and from the requests
 * the backend logged. Android Auto is reached through onGetRoot and through the media session's
 * callback, which is pulled out by reflection.
 */
package com.garrilin.streannott.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.media.session.MediaSession;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivityTest;
import com.garrilin.streannott.auto.AndroidAuto;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.zalvomex.exo2player.ExoPlayerSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FloatingPlayerServiceTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        // Each test begins with the app already past its splash screen against this backend.
        AppHost.startPastSplash();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theNotificationPausesPlaysAndClosesTheFloatingRadioWhichTheHomeThenOffersAgain() {
        FloatingPlayerService service = floatRadioOfAlice();
        // The same player singleton the floating service drives, so pause and play show up on it.
        SimpleExoPlayer exo = ExoPlayerSingleton.getInstance().getPlayer();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Jazz Lounge", shadowOf(notification).getContentTitle().toString());

        // Each notification action is passed straight to onStartCommand; the start ids simply
        // follow the 1 used when the service was started.
        service.onStartCommand(action(FloatingPlayerService.PAUSE_ACTION), 0, 2);
        assertFalse(exo.getPlayWhenReady());
        service.onStartCommand(action(FloatingPlayerService.PLAY_ACTION), 0, 3);
        assertTrue(exo.getPlayWhenReady());

        // STOP leaves the foreground, returns the player to idle, clears the stored floating
        // content type to an empty string and tells the server the stream ended.
        service.onStartCommand(action(FloatingPlayerService.STOP), 0, 4);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
        assertEquals("", SharedPreferencesHelper.getFloatingPlayerContentType());
        // The end request goes out asynchronously, so the test waits until the server has logged
        // it.
        AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /loadbalancer/streams/end")));

        // The home's first row offers the closed radio to go on with.
        MainLayoutActivity home = Robolectric.buildActivity(MainLayoutActivity.class).setup().get();
        // The home's list and its adapter appear only after loading, so both are awaited before
        // scrolling.
        AppHost.waitUntil(() -> home.findViewById(R.id.app_layout_wrapper_rv) != null
                && ((RecyclerView) home.findViewById(R.id.app_layout_wrapper_rv)).getAdapter() != null);
        RecyclerView rows = home.findViewById(R.id.app_layout_wrapper_rv);
        // Scrolling to the first row makes the list bind it, so its continue-watching title can be
        // found.
        rows.scrollToPosition(0);
        AppHost.waitUntil(() -> rows.findViewById(R.id.continue_watching_title_tv) != null);
        TextView title = rows.findViewById(R.id.continue_watching_title_tv);
        assertEquals("Jazz Lounge", title.getText().toString());
        ((View) title.getParent()).performClick();
        Intent player = app().getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the radio as a serializable Radio extra.
        assertEquals("rad-2", ((Radio) player.getSerializableExtra("intentRadio")).getId());
    }

    @Test
    public void aTapOnTheNotificationReopensTheFullPlayer() {
        FloatingPlayerService service = floatRadioOfAlice();

        // MAIN_ACTION is the tap on the notification itself; it brings back the full player
        // flagged as coming from the floating one.
        service.onStartCommand(action(FloatingPlayerService.MAIN_ACTION), 0, 2);

        Intent reopened = app().getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("fromFloating", false));
        assertEquals("rad-2", ((Radio) reopened.getSerializableExtra("intentRadio")).getId());
    }

    @Test
    public void theFloatingTritonStationShowsTheNextSongWithItsCover() {
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        // accessAnswer gives the backend's access answer for trit-1; its content object is parsed
        // with Gson into the Triton the player screen is opened with.
        Triton triton = new Gson().fromJson(AppHost.accessAnswer("trit-1", "triton").get("content"), Triton.class);
        LivePlayerWithAdsActivity player = Robolectric.buildActivity(LivePlayerWithAdsActivity.class,
                LivePlayerWithAdsActivity.getIntent(RuntimeEnvironment.getApplication(), triton)).setup().get();
        AppHost.waitUntil(() -> TritonMediaPlayerSingleton.getInstance().isPlaying());
        // Cleared so that the next started service is the one started by leaving the player.
        app().clearStartedServices();
        player.onBackPressed();
        Intent floating = app().getNextStartedService();
        // Built from the intent the player started, then given start id 1 by hand, since create()
        // runs only onCreate.
        FloatingPlayerService service = Robolectric.buildService(FloatingPlayerService.class, floating).create().get();
        service.onStartCommand(floating, 0, 1);

        // The station's stream names each song as it starts; the floating player asks the server for its cover.
        AppHost.waitUntil(() -> "Harbor Lights - Evening Tide".equals(TritonMediaPlayerSingleton.getInstance().getDescription()));
        AppHost.waitUntil(() -> (server.baseUrl() + "web/images/song-evening-tide.png").equals(TritonMediaPlayerSingleton.getInstance().getCoverUrl()));
        assertTrue(server.requests().contains("POST /web/services/user/triton-song"));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification shows the station as its title and the current song as its text.
        assertEquals("Coast Classics", shadowOf(notification).getContentTitle().toString());
        assertEquals("Harbor Lights - Evening Tide", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void androidAutoPlaysTheRadioPickedFromItsList() {
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        app().clearStartedServices();
        // Built without an intent and never started; Auto reaches it only through the media
        // browser calls below.
        FloatingPlayerService service = Robolectric.buildService(FloatingPlayerService.class).create().get();
        // The Auto package name is accepted and answered with AndroidAuto.ROOT_ID.
        assertEquals(AndroidAuto.ROOT_ID, service.onGetRoot("com.google.android.projection.gearhead", 0, null).getRootId());

        // The first listing fetches the user's radios and asks Auto to reload its root, which then lists them.
        assertTrue(AndroidAuto.getMediaItemsPlaylist().isEmpty());
        AppHost.waitUntil(() -> app().peekNextStartedService() != null);
        assertEquals(FloatingPlayerService.RELOAD_ROOT, app().getNextStartedService().getAction());
        // rad-2 must be in the fetched list; if it is not, orElseThrow raises an AssertionError
        // and the test fails.
        MediaBrowserCompat.MediaItem jazz = AndroidAuto.getMediaItemsPlaylist().stream()
                .filter(item -> "rad-2".equals(item.getMediaId())).findFirst().orElseThrow(AssertionError::new);

        // Auto's controller asks the session to play it, with the item's extras.
        sessionCallback(service).onPlayFromMediaId(jazz.getMediaId(), jazz.getDescription().getExtras());
        AppHost.waitUntil(() -> LivePlayerWithAdsActivityTest.plays(ExoPlayerSingleton.getInstance().getPlayer(),
                server.baseUrl() + "media/radio-rad-2.mkv"));
        // Playing from Auto goes through the same access check on the server as the app's own
        // player.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /web/services/user-v2/check-access")));
    }

    /**
     * The session's framework callback, through which Android hands a controller's commands to the session;
     * Robolectric's sessions get no commands from controllers.
     */
    private static MediaSession.Callback sessionCallback(FloatingPlayerService service) {
        // Walks three private fields: the service's mediaSession, then the framework
        // MediaSession's mCallback, which holds a handler object whose own mCallback is the
        // Callback registered on the session. If any of these fields is renamed in the service or
        // the platform, this throws IllegalStateException.
        try {
            Field compat = FloatingPlayerService.class.getDeclaredField("mediaSession");
            compat.setAccessible(true);
            MediaSession session = (MediaSession) ((MediaSessionCompat) compat.get(service)).getMediaSession();
            Field handler = MediaSession.class.getDeclaredField("mCallback");
            handler.setAccessible(true);
            Object callbackHandler = handler.get(session);
            Field callback = callbackHandler.getClass().getDeclaredField("mCallback");
            callback.setAccessible(true);
            return (MediaSession.Callback) callback.get(callbackHandler);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Alice opens the Jazz Lounge radio and leaves the player, which hands it to the floating player.
     */
    private FloatingPlayerService floatRadioOfAlice() {
        // Logs in and opens the main screen, which onItemClick needs in order to route the radio.
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        FeaturedContentDTO radio = new FeaturedContentDTO();
        radio.setId("rad-2");
        radio.setType("radio");
        // The same call the home list makes when an item is tapped, here with a minimal radio that
        // has only an id and a type.
        main.onItemClick(radio, 0, null, null, "Radio", false, false, false);
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        // The started intent is consumed here to build the player, so it is not left over for
        // later checks.
        LivePlayerWithAdsActivity player = Robolectric.buildActivity(LivePlayerWithAdsActivity.class, app().getNextStartedActivity()).setup().get();
        AppHost.waitUntil(() -> LivePlayerWithAdsActivityTest.plays(ExoPlayerSingleton.getInstance().getPlayer(), server.baseUrl() + "media/radio-rad-2.mkv"));
        // Cleared so that the START intent from onBackPressed is the next started service.
        app().clearStartedServices();

        player.onBackPressed();

        Intent floating = app().getNextStartedService();
        assertEquals(FloatingPlayerService.START, floating.getAction());
        FloatingPlayerService service = Robolectric.buildService(FloatingPlayerService.class, floating).create().get();
        // Start id 1; the tests send their later commands with 2 and up.
        service.onStartCommand(floating, 0, 1);
        // The foreground notification is set asynchronously, so it is awaited before the service
        // is handed back.
        AppHost.waitUntil(() -> shadowOf(service).getLastForegroundNotification() != null);
        return service;
    }

    /**
     * An explicit intent for the service that carries only an action.
     */
    private static Intent action(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), FloatingPlayerService.class).setAction(action);
    }

    /**
     * Robolectric's shadow of the application, which records the activities and services started.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
