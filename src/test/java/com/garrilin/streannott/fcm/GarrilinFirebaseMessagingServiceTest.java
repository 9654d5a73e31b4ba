/*
 * Calls GarrilinFirebaseMessagingService.onMessageReceived directly with built RemoteMessages.
 * Their "code" data field picks what the service does. The tests then inspect what Robolectric's
 * shadows recorded: posted notifications and the intents behind them, started activities, app-wide
 * and local broadcasts, and the stored reseller, user and options. Each test starts a backend,
 * logs in a test account and creates a fresh service, and the backend is stopped afterwards. Where
 * a push's effect may be posted to the main looper, the looper is idled before anything is read.
 */
package com.garrilin.streannott.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.RokuLoginActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.inside_game.announcement.AnnouncementManager;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayBroadcastReceiver;
import com.garrilin.streannott.inside_game.view.InsideGameMainActivity;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserOptions;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GarrilinFirebaseMessagingServiceTest {

    private BackendServer server;
    /**
     * Created anew for each test, after login, so it sees the logged-in state.
     */
    private GarrilinFirebaseMessagingService service;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
        // create() runs the service's onCreate, as the system would before delivering any message.
        service = Robolectric.buildService(GarrilinFirebaseMessagingService.class).create().get();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aGeneralPushShowsItsNotification() {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.NOTIFICATION)
                .addData("title", "New episode")
                .addData("message", "Mountain Tales: The Storm is out.")
                .addData("groupId", "g-1")
                .build());
        // Runs anything the push posted to the main looper, so the notification exists before the
        // manager is queried.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Reads the notification posted with id 0 and no tag. A later notification under the same
        // id replaces it.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New episode", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Mountain Tales: The Storm is out.", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        // getSavedIntent gives the Intent wrapped in the PendingIntent, which is what a tap would
        // start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashscreenActivity.class.getName(), tap.getComponent().getClassName());
        // The group id from the push travels to the splash screen under its own extra key.
        assertEquals("g-1", tap.getStringExtra("normal_notification_group_id"));
    }

    @Test
    public void eachNotificationPushOpensItsScreenWhenTapped() {
        // Every url points at the test backend, so nothing leaves the machine.
        String page = server.baseUrl() + "web/pages/";
        // Each tapIntent call posts a new notification under the same id. The title check inside
        // it makes sure the intent read belongs to this push and not an earlier one.
        Intent deepLink = tapIntent(GCMCodes.DEEP_LINK, page + "deep?id=vod-1");
        assertEquals(SplashscreenActivity.class.getName(), deepLink.getComponent().getClassName());
        assertEquals(page + "deep?id=vod-1", deepLink.getDataString());
        // The -1 default makes a missing extra fail rather than pass.
        assertEquals(2, deepLink.getIntExtra("analytics", -1));

        // External urls still go through the splash screen; only a flag marks them.
        Intent external = tapIntent(GCMCodes.EXTERNAL_URL, page + "external");
        assertEquals(SplashscreenActivity.class.getName(), external.getComponent().getClassName());
        assertTrue(external.getBooleanExtra("openExternalUrl", false));

        // Internal and ad urls open directly in WebViewActivity with the url as the intent data,
        // skipping the splash screen.
        Intent internal = tapIntent(GCMCodes.INTERNAL_URL, page + "internal");
        assertEquals(WebViewActivity.class.getName(), internal.getComponent().getClassName());
        assertEquals(page + "internal", internal.getDataString());

        Intent ad = tapIntent(GCMCodes.AD, page + "ad");
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(page + "ad", ad.getDataString());

        // The inside game and Roku login codes are sent without a url.
        assertEquals(InsideGameMainActivity.class.getName(), tapIntent(GCMCodes.INSIDE_GAME, null).getComponent().getClassName());

        Intent roku = tapIntent(GCMCodes.ROKU_LOGIN, null);
        assertEquals(RokuLoginActivity.class.getName(), roku.getComponent().getClassName());
    }

    @Test
    public void refreshPushesReloadTheResellerTheUserAndTheServices() {
        // The option starts out true, so seeing it false after the refresh proves the options were
        // reloaded and not merely kept.
        assertTrue(SharedPreferencesHelper.getUserOptions().getDownloadOfflineOption());
        // The backend changes the reseller, the user and the services before the pushes, so each
        // refresh has something new to fetch.
        server.setResellerFlag("autoSignIn", true);
        server.updateUser("user-alice", "{\"firstname\": \"Alicia\"}");
        server.endServices("user-alice");

        // The three pushes are sent back to back, and their reloads can finish in any order, hence
        // the single combined wait below.
        service.onMessageReceived(push(GCMCodes.REFRESH_RESELLER));
        service.onMessageReceived(push(GCMCodes.REFRESH_USER));
        service.onMessageReceived(push(GCMCodes.REFRESH_USER_SERVICES));

        // the stored reseller, user and options are replaced, so for a moment there are none: each is read once
        AppHost.waitUntil(() -> {
            // Each value is read into a local once, so the null check and the field check look at
            // the same object.
            ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
            UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
            UserOptions options = SharedPreferencesHelper.getUserOptions();
            return reseller != null && reseller.isAutoSignIn() && user != null && "Alicia".equals(user.getFirstname())
                    && options != null && !options.getDownloadOfflineOption();
        });
    }

    @Test
    public void aKillPushLogsOutAndClosesTheApp() {
        // The kill push acts synchronously: no looper idle is needed before the checks.
        service.onMessageReceived(push(GCMCodes.CODE_KILL_APP));

        assertFalse(AppController.isUserLoggedIn);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
        // The exit extra tells the splash screen to close the app rather than start it again.
        assertTrue(next.getBooleanExtra("exit", false));
    }

    @Test
    public void broadcastPushesTellTheirReceivers() {
        List<Intent> local = new ArrayList<>();
        // The reset player push is sent through LocalBroadcastManager, which the application
        // shadow's broadcast list doesn't record, so a local receiver captures it.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent);
            }
        }, new IntentFilter("com.garrilin.reset_player"));

        // The badge count arrives as the string "4" and is expected back as the int extra 4.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.CODE_UPDATE_NOTIFICATION_BADGE).addData("unread_count", "4").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.CODE_PLAY_INSIDE_AD).addData("title", "ad-1").build());
        service.onMessageReceived(push(GCMCodes.CODE_STOP_PLAYER));
        // The reseller id is appended to the action name, so only receivers for that reseller
        // match.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.CODE_INSIDE_LIVE_UNFOLLOWER).addData("title", "Leo is live")
                .addData("url", server.baseUrl() + "web/inside-live?id=stream-1").addData("insideLiveUserId", "live-3")
                .addData("resellerId", "5ba022da2cdc001f5d0894a2").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.RESET_PLAYER).addData("externalId", "roku-7").build());
        // Idles the looper so that the local broadcast is delivered to the receiver above.
        ShadowLooper.idleMainLooper();

        // Holds the app-wide broadcasts in the order they were sent, so indexes 0 to 3 follow the
        // push order, with the local reset missing from the list.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(4, sent.get(0).getIntExtra("badge_count", -1));
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", sent.get(0).getAction());
        assertEquals("insideAdBroadcastReceiver", sent.get(1).getAction());
        assertEquals("ad-1", sent.get(1).getStringExtra("insideAdsId"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.stop_player_receiver), sent.get(2).getAction());
        assertEquals("insideLiveBroadcastReceiver5ba022da2cdc001f5d0894a2", sent.get(3).getAction());
        assertEquals("stream-1", sent.get(3).getStringExtra("insideLiveId"));
        // The user id from the push is added to the stream url as the insideLiveUserId query
        // parameter.
        assertEquals(server.baseUrl() + "web/inside-live?id=stream-1&insideLiveUserId=live-3", sent.get(3).getStringExtra("broadcastInsideLiveUrl"));
        // Exactly four: the reset player push added nothing to the app-wide list.
        assertEquals(4, sent.size());
        assertEquals("roku-7", local.get(0).getStringExtra("external_id"));
        // None of these pushes posts a notification.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void anInsideGamePushSchedulesTheOverlayAndAPastOneCancelsIt() {
        // One hour ahead: 3_600_000 ms.
        long start = System.currentTimeMillis() + 3_600_000;
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.INSIDE_GAME_OVERLAY).addData("startDate", String.valueOf(start)).build());
        // The announcement is stored synchronously during onMessageReceived, so no idle is needed.
        assertTrue(AnnouncementManager.shouldShowAnnouncement());
        Intent show = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(InsideGameOverlayBroadcastReceiver.ACTION_SHOW_INSIDE_GAME_OVERLAY, show.getAction());
        // The show broadcast carries the start time unchanged, as the long extra
        // insideGameStartTimeArg.
        assertEquals(start, show.getLongExtra("insideGameStartTimeArg", 0));

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.INSIDE_GAME_OVERLAY).addData("startDate", String.valueOf(start - 7_200_000)).build());
        assertNull(AnnouncementManager.getEvent());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(1).getBooleanExtra("insideGameCancel", false));
    }

    /**
     * A push that carries only a code, for the codes that need no other data.
     */
    private static RemoteMessage push(String code) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("code", code).build();
    }

    /**
     * The tap intent of the notification a push with this code and url shows.
     */
    private Intent tapIntent(String code, String url) {
        // The title and message embed the code, so each call's notification can be told apart from
        // the one it replaced.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", code).addData("title", "Title " + code).addData("message", "Message " + code);
        if (url != null) {
            message.addData("url", url);
        }
        service.onMessageReceived(message.build());
        ShadowLooper.idleMainLooper();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Id 0 again: each push here replaces the previous notification.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Title " + code, notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aLogOutPushLogsTheUserOutAndRestartsTheApp() {
        // The push carries only the code. As with the kill push, logging out and starting the
        // splash screen happen before the call returns.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.LOG_OUT)
                .build());

        assertFalse(AppController.isUserLoggedIn);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
