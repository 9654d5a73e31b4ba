package com.garrilin.streannott.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MediaDownloadTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aVodDownloadIsHandedToTheDownloadService() {
        VideoOnDemand vod = AppHost.accessCheckedVod("vod-3");
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        AtomicBoolean started = new AtomicBoolean();
        MediaDownload.download(RuntimeEnvironment.getApplication(), vod, MediaDownload.getStreamUri(vod.getId(), vod.getLangCodeX()),
                new MediaDownload.DownloadListener() {
                    @Override
                    public void downloadStarted() {
                        started.set(true);
                    }

                    @Override
                    public void downloadError(String error) {
                        throw new AssertionError(error);
                    }
                });
        AppHost.waitUntil(started::get);

        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaDownloadService.class.getName(), sent.getComponent().getClassName());
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, sent.getAction());
        DownloadRequest request = sent.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST);
        assertEquals("vod-3", request.id);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /loadbalancer/vod/vod-3?")));
        assertEquals(server.baseUrl() + "media/vod-vod-3.mkv", request.uri.toString());
    }
}
