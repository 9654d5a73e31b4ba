/*
 * Checks that removing the app's task ends the stream at the server. A logged-in user opens a
 * radio item from the main screen, the player starts, and the detector service it started is built
 * and started by hand from its queued intent. The server's request log is counted for stream-end
 * posts: one once the player is up, and a second after onTaskRemoved. After that the app's shared
 * composite disposable must be disposed and the service must have stopped itself.
 */
package com.garrilin.streannott.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class KillingAppDetectorServiceTest {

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
    public void swipingTheAppAwayEndsTheStreamAtTheLoadBalancer() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        FeaturedContentDTO radio = new FeaturedContentDTO();
        radio.setId("rad-2");
        radio.setType("radio");
        // Only the id and type are set on the item; the remaining arguments are passed as the test
        // needs them to reach the player.
        main.onItemClick(radio, 0, null, null, "Radio", false, false, false);
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        // Services started before the player are cleared, so the scan below sees only those
        // started from here on.
        app().clearStartedServices();
        Robolectric.buildActivity(LivePlayerWithAdsActivity.class, app().getNextStartedActivity()).setup();
        Intent started = app().getNextStartedService();
        // The player may start several services; the queue is read until the detector's intent
        // turns up. An empty queue gives null, and the loop then fails with a null pointer.
        while (!KillingAppDetectorService.class.getName().equals(started.getComponent().getClassName())) {
            started = app().getNextStartedService();
        }
        // Robolectric does not run started services by itself, so the detector is created and
        // given a start command with the queued intent.
        ServiceController<KillingAppDetectorService> detector = Robolectric.buildService(KillingAppDetectorService.class, started).create().startCommand(0, 1);
        // The player ends what played before it asks for its own stream.
        AppHost.waitUntil(() -> streamEnds() == 1);

        // The task is removed by calling the service's callback directly with an intent for the
        // main screen.
        detector.get().onTaskRemoved(new Intent(RuntimeEnvironment.getApplication(), MainLayoutActivity.class));

        AppHost.waitUntil(() -> streamEnds() == 2);
        assertTrue(AppController.mCompositeDisposable.isDisposed());
        assertTrue(shadowOf(detector.get()).isStoppedBySelf());
    }

    private int streamEnds() {
        // Counts every logged request that starts with the stream-end post line, so repeated ends
        // each add one.
        return (int) server.requests().stream().filter(r -> r.startsWith("POST /loadbalancer/streams/end")).count();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
