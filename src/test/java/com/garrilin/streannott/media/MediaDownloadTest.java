/*
 * Tests handing a video download to the media download service, against a local backend. Setup
 * runs the splash screen until it starts the next activity, then logs in and opens the main
 * screen, so each test starts from a logged-in app. The first test checks the intent built for a
 * download and the lookup of its address. The second cuts the network, runs the download service,
 * and runs the network check job by hand to see its notification appear and then go away.
 */
package com.garrilin.streannott.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.network.NetworkTypeService;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MediaDownloadTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // The splash screen must have moved on before logging in.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aVodDownloadIsHandedToTheDownloadService() {
        // handOverDownload returns the intent it sent, so the test can read its target, action and
        // request.
        Intent sent = AppHost.handOverDownload("vod-3");
        assertEquals(MediaDownloadService.class.getName(), sent.getComponent().getClassName());
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, sent.getAction());
        DownloadRequest request = sent.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST);
        assertEquals("vod-3", request.id);
        // The address is looked up through the load balancer for vod-3 before the request is
        // built.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /loadbalancer/vod/vod-3?")));
        // The download's uri is the media file on this server, named after the video's id.
        assertEquals(server.baseUrl() + "media/vod-vod-3.mkv", request.uri.toString());
    }

    @Test
    public void aDownloadHeldUpWithoutNetworkIsNotifiedByTheNetworkCheckUntilTheNetworkIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored later.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        // Wifi now reads as disconnected, so the download is held up.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // Start flags 0 and start id 1.
        Robolectric.buildService(MediaDownloadService.class, AppHost.handOverDownload("vod-3")).create().startCommand(0, 1);
        // The download tracker records vod-3 once the service has taken it in.
        AppHost.waitUntil(() -> AppController.getInstance().getDownloadTracker().getDownloads().containsKey("vod-3"));

        // The download scheduled the network check, which tells the user that it waits for a network.
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> NetworkTypeService.class.getName().equals(job.getService().getClassName())));
        NetworkTypeService check = Robolectric.buildService(NetworkTypeService.class).create().get();
        // The job runs directly with null parameters, not through the job scheduler.
        check.onStartJob(null);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Exactly one notification with this text, so the check does not post it twice.
        assertEquals(1, shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> app.getString(R.string.enable_wifi_continue_download).equals(shadowOf(n).getContentText().toString())).count());

        // With the network back, the next check takes it away.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // The same check instance runs again, now with wifi restored.
        check.onStartJob(null);
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .noneMatch(n -> app.getString(R.string.enable_wifi_continue_download).equals(shadowOf(n).getContentText().toString())));
    }
}
