/*
 * Checks that a VOD downloaded to the device appears in the downloads list and that its play
 * button plays the local copy. Before each test the backend starts, the splash screen runs until
 * it has started its next screen, and Alice logs in with the main screen opened. downloadVod
 * drives MediaDownloadService directly with the intent that AppHost.handOverDownload builds, then
 * waits for the download to complete. The player is read from ExoPlayerSingleton, the one instance
 * the app plays through.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.media.MediaDownloadService;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.zalvomex.exo2player.ExoPlayerSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // peek leaves the started intent in the queue; this wait only checks that the splash
        // screen has moved on.
        AppHost.waitUntil(() -> app().peekNextStartedActivity() != null);
        AppHost.logInAndOpenMain("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aFinishedDownloadIsListedAndPlaysFromTheDevice() {
        downloadVod("vod-3");

        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.vodsRv);
        // RecyclerView creates row views only when it is laid out. Measuring it at exactly
        // 1080x1920 and laying it out gives it room, so getChildAt(0) returns the row instead of
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only vod-3 was downloaded, so the list holds exactly one item.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Mountain Tales: The Climb", ((TextView) row.findViewById(R.id.downloadTitleTv)).getText().toString());
        // The play button is shown because the download has finished.
        assertEquals(View.VISIBLE, row.findViewById(R.id.downloadPlay).getVisibility());

        row.findViewById(R.id.downloadPlay).performClick();
        Intent playerIntent = app().getNextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), playerIntent.getComponent().getClassName());
        // Building the player activity is what starts playback on the singleton player read next.
        Robolectric.buildActivity(LivePlayerWithAdsActivity.class, playerIntent).setup();
        SimpleExoPlayer exo = ExoPlayerSingleton.getInstance().getPlayer();
        // A download's media item carries its id; the network stream's has none.
        AppHost.waitUntil(() -> exo.getCurrentMediaItem() != null && "vod-3".equals(exo.getCurrentMediaItem().mediaId)
                && exo.getPlaybackState() == Player.STATE_READY);
    }

    /**
     * Alice's download of the VOD, as the details screen starts it, run by the download service to its end.
     */
    private void downloadVod(String vodId) {
        Intent add = AppHost.handOverDownload(vodId);
        // startCommand(0, 1) delivers the add intent with no flags and start id 1.
        Robolectric.buildService(MediaDownloadService.class, add).create().startCommand(0, 1);
        AppHost.waitUntil(() -> {
            // getDownload returns null until the service has recorded the download, so a null
            // result keeps the wait going instead of failing it.
            Download download = DownloadedMediaUtil.getDownload(vodId);
            return download != null && download.state == Download.STATE_COMPLETED;
        });
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
