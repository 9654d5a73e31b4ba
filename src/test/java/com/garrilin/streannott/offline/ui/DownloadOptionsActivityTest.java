/*
 * Checks that the download options screen keeps what the user picks. Setup starts the backend,
 * runs the splash screen, waits for it to queue its next activity, and logs a user into the main
 * screen. The test then flips the wifi-only switch and picks the high-quality button. It expects
 * two results: the download service's requirements gain or lose the unmetered-network flag, and a
 * freshly built options screen shows the same choices. The server started before each test is
 * stopped after it.
 */
package com.garrilin.streannott.offline.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.media.MediaDownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadOptionsActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // Peeking leaves the intent in Robolectric's queue; the wait only makes sure the splash
        // screen has handed off before the login runs.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theChosenWifiOnlyAndQualityAreKeptForTheNextDownloads() {
        DownloadOptionsActivity options = Robolectric.buildActivity(DownloadOptionsActivity.class).setup().get();
        // The starting state is read instead of assumed, so the test holds for either default: one
        // click inverts it.
        boolean wifiOnly = ((CompoundButton) options.findViewById(R.id.download_over_wifi_only_switch)).isChecked();

        options.findViewById(R.id.download_over_wifi_only_switch).performClick();
        options.findViewById(R.id.radio_high).performClick();

        // The unmetered-network bit in the requirement flags is the wifi-only choice. Starting
        // unchecked, the click checks the switch, so the bit must now be set (true == true).
        assertEquals(!wifiOnly, (MediaDownloadService.getRequirements().getRequirements() & Requirements.NETWORK_UNMETERED) != 0);
        DownloadOptionsActivity reopened = Robolectric.buildActivity(DownloadOptionsActivity.class).setup().get();
        assertEquals(!wifiOnly, ((CompoundButton) reopened.findViewById(R.id.download_over_wifi_only_switch)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.radio_high)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.radio_standard)).isChecked());
    }
}
