package com.garrilin.streannott.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GarrilinFirebaseMessagingServiceTest {

    private BackendServer server;
    private GarrilinFirebaseMessagingService service;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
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
        ShadowLooper.idleMainLooper();

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New episode", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Mountain Tales: The Storm is out.", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashscreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("g-1", tap.getStringExtra("normal_notification_group_id"));
    }

    @Test
    public void aLogOutPushLogsTheUserOutAndRestartsTheApp() {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.LOG_OUT)
                .build());

        assertFalse(AppController.isUserLoggedIn);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
