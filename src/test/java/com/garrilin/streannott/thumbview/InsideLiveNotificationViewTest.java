/*
 * Each test starts the backend server, logs in as alice, builds the Firebase messaging service and
 * an open SettingsActivity, then feeds pushes straight into onMessageReceived the way Firebase
 * would. The banner views live on that activity. The push handling and the follow requests finish
 * asynchronously, so every check on the views waits through AppHost.waitUntil, and the server's
 * record of follows is checked only afterwards. The backend is stopped after each test, so each
 * test runs against its own server.
 */
package com.garrilin.streannott.thumbview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.InstalledAppController;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.SettingsActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.fcm.GCMCodes;
import com.garrilin.streannott.fcm.GarrilinFirebaseMessagingService;
import com.garrilin.streannott.services.InsideLiveService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.BackendServer;

/**
 * The "went live" banner that a push about a live of someone the user may follow puts on the open screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InsideLiveNotificationViewTest {

    private BackendServer server;
    private GarrilinFirebaseMessagingService messaging;
    private SettingsActivity screen;

    @Before
    public void logIn() {
        // The backend must be running before logIn, which signs in against it.
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
        // create() runs only onCreate; the tests then call onMessageReceived on this instance
        // directly.
        messaging = Robolectric.buildService(GarrilinFirebaseMessagingService.class).create().get();
        // setup() takes the activity through create, start and resume, so it is the visible screen
        // the banner is placed on.
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aLiveOfAFollowedHostShowsTheBannerUntilItStops() {
        wentLive("live-7", "Ana is live: Morning show");

        Button follow = screen.findViewById(R.id.notification_follow_button);
        // The banner shows up only after the push is handled, hence the wait before its text is
        // read.
        AppHost.waitUntil(follow::isShown);
        assertEquals("Ana is live: Morning show", ((TextView) screen.findViewById(R.id.notification_text_view)).getText().toString());
        // The button reading "unfollow" means the host already counts as followed for alice.
        AppHost.waitUntil(() -> screen.getString(R.string.inside_live_unfollow).contentEquals(follow.getText()));
        // the push also leaves a system notification that opens the live through the start screen
        Notification notification = shadowOf(screen.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Ana is live: Morning show", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals(server.baseUrl() + "web/inside-live?id=stream-1&insideLiveUserId=live-7",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        // unfollowing the host from the banner; the service then asks the server again and shows its answer
        InsideLiveService lives = (InsideLiveService) ((InstalledAppController) RuntimeEnvironment.getApplication())
                .boundService(InsideLiveService.class);
        // Written by the callback and polled by waitUntil below.
        AtomicBoolean shownUnfollowed = new AtomicBoolean();
        lives.addCallback(new InsideLiveService.InsideLiveServiceCallback() {
            @Override
            public void showNotificationView(String title, String contentId, String url, boolean isFollowed) {
                // Becomes true only when the service reports the host as no longer followed.
                shownUnfollowed.set(!isFollowed);
            }

            @Override
            public void hideView() {
            }
        });
        // The click sends the unfollow; the button text and the server's record are checked only
        // after the callback has seen the new state.
        follow.performClick();
        AppHost.waitUntil(shownUnfollowed::get);
        assertEquals(screen.getString(R.string.inside_live_follow), follow.getText().toString());
        assertFalse(server.follows("user-alice", "live-7"));

        // The push that ends the live for live-7; the banner hides in answer to it.
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.CODE_INSIDE_LIVE_REMOVE_NOTIFICATION)
                .addData("insideLiveUserId", "live-7")
                .build());
        AppHost.waitUntil(() -> !follow.isShown());
    }

    @Test
    public void followingTheHostFromTheBannerOpensTheLive() {
        wentLive("live-3", "Leo is live: Late quiz");
        Button follow = screen.findViewById(R.id.notification_follow_button);
        // Here the host starts out unfollowed, so the button must first read "follow".
        AppHost.waitUntil(() -> follow.isShown() && screen.getString(R.string.inside_live_follow).contentEquals(follow.getText()));

        follow.performClick();

        AppHost.waitUntil(() -> screen.getString(R.string.inside_live_unfollow).contentEquals(follow.getText()));
        assertTrue(server.follows("user-alice", "live-3"));
        // Following from the banner also starts the live player, with the stream id from the push
        // url and the host id as extras.
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("stream-1", live.getStringExtra("intentStreamingID"));
        assertEquals("live-3", live.getStringExtra("intentStreqamerID"));
    }

    /**
     * The platform's push that a host went live, as Firebase hands it to the app's messaging service.
     */
    private void wentLive(String host, String title) {
        // stream-1 in this url is the stream id the tests later expect in the player's extras and
        // in the notification link.
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.CODE_INSIDE_LIVE_FOLLOWER)
                .addData("title", title)
                .addData("message", "Tap to watch")
                .addData("url", server.baseUrl() + "web/inside-live?id=stream-1")
                .addData("insideLiveUserId", host)
                .addData("resellerId", "5ba022da2cdc001f5d0894a2")
                .build());
    }
}
