/*
 * Checks the countdown overlay that an inside game push puts over the main screen. The overlay
 * sits hidden in MainLayoutActivity until a push with a start date arrives. It then shows the time
 * left, and a tap on it opens the game lobby. The backend is started and stopped around the test.
 */
package com.garrilin.streannott.inside_game.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.fcm.GCMCodes;
import com.garrilin.streannott.fcm.GarrilinFirebaseMessagingService;
import com.garrilin.streannott.inside_game.view.InsideGameMainActivity;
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
public class InsideGameOverlayServiceTest {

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
    public void theAnnouncingPushShowsTheCountdownOverTheMainScreenAndLeadsToTheLobby() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        // Lets the main screen finish its setup, so the overlay view exists and its initial hidden
        // state can be checked.
        ShadowLooper.idleMainLooper();
        // The overlay is the first child of its container.
        View overlay = ((ViewGroup) main.findViewById(R.id.inside_game_overlay_container)).getChildAt(0);
        assertEquals(View.GONE, overlay.getVisibility());

        // A service of its own receives the push, as the system would deliver it, while the main
        // screen is open.
        GarrilinFirebaseMessagingService fcm = Robolectric.buildService(GarrilinFirebaseMessagingService.class).create().get();
        // The start is five minutes and 500 ms ahead. By the time the timer is read it shows 05:00
        // or, a moment later, 04:xx, which is what the pattern below allows.
        fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.INSIDE_GAME_OVERLAY)
                .addData("title", "Inside Game")
                .addData("message", "The Evening Quiz starts soon")
                .addData("startDate", String.valueOf(System.currentTimeMillis() + 5 * 60_000 + 500))
                .build());
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, overlay.getVisibility());
        String timer = ((TextView) overlay.findViewById(R.id.ig_overlay_timer)).getText().toString();
        // The timer text is passed as the failure message, so an unexpected value is shown when
        // the test fails.
        assertTrue(timer, timer.matches("0[45]:\\d\\d"));

        overlay.findViewById(R.id.ig_overlay_container).performClick();
        // The lobby is started by the overlay tap itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsideGameMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
