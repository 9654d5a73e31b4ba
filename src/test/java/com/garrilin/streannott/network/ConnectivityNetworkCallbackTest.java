/*
 * Tests that the app's network callback pauses and resumes the floating radio. After logging in,
 * the test opens a radio item from the main screen, builds the player activity from the started
 * intent, waits until the shared ExoPlayer plays the stream, and presses back so the radio keeps
 * playing as the floating player. It then finds the registered ConnectivityNetworkCallback,
 * empties the network's capabilities and reports it lost, then restores them and reports it
 * available. Each time it checks the player's play-when-ready flag, the app's connection flag and
 * the last connectionChanged broadcast.
 */
package com.garrilin.streannott.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivityTest;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalvomex.exo2player.ExoPlayerSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityNetworkCallbackTest {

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
    public void aLostConnectionPausesTheFloatingRadioAndItsReturnResumesIt() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
        FeaturedContentDTO radio = new FeaturedContentDTO();
        radio.setId("rad-2");
        radio.setType("radio");
        main.onItemClick(radio, 0, null, null, "Radio", false, false, false);
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LivePlayerWithAdsActivity player = Robolectric.buildActivity(LivePlayerWithAdsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SimpleExoPlayer exo = ExoPlayerSingleton.getInstance().getPlayer();
        // The player's source is the radio file on this server, named after the item's id, rad-2.
        AppHost.waitUntil(() -> LivePlayerWithAdsActivityTest.plays(exo, server.baseUrl() + "media/radio-rad-2.mkv"));
        player.onBackPressed();
        // Back leaves the screen but keeps the radio playing as the floating player.
        assertTrue(AppController.isFloatingPlaying);

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // Saved so the connection can be given back after the loss.
        NetworkCapabilities wifi = connectivity.getNetworkCapabilities(network);
        // Picks the app's own callback among all those registered on the connectivity manager.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().stream()
                .filter(c -> c instanceof ConnectivityNetworkCallback).findFirst().get();

        // The capabilities are emptied before onLost, so anything that reads them sees no
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        callback.onLost(network);
        AppHost.waitUntil(() -> !exo.getPlayWhenReady());
        assertFalse(AppController.getInstance().hasConnection());
        // Default true, so a broadcast without the extra fails this assertion.
        assertFalse(lastConnectionChange().getBooleanExtra("hasConnection", true));

        shadowOf(connectivity).setNetworkCapabilities(network, wifi);
        callback.onAvailable(network);
        AppHost.waitUntil(exo::getPlayWhenReady);
        assertTrue(AppController.getInstance().hasConnection());
        // Default false, so a missing extra fails here too.
        assertTrue(lastConnectionChange().getBooleanExtra("hasConnection", false));
    }

    private static Intent lastConnectionChange() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Scans from the end to find the most recent connectionChanged broadcast.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("connectionChanged".equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no connectionChanged broadcast");
    }
}
