/*
 * Connects the app's DownloadManager to the player library's download service, which shows a
 * foreground notification with download progress while downloads run. Each time the service asks
 * for the manager, the network requirement is read again from the stored Wi-Fi only preference.
 * The notification helper is made on the first progress update and reused after that.
 */
package com.garrilin.streannott.media;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.List;

/**
 * Runs the app's downloads in the foreground with a progress notification. Downloads wait for
 * Wi-Fi (an unmetered network) when the user chose downloads over Wi-Fi only.
 */
public class MediaDownloadService extends DownloadService {

    private static final int FOREGROUND_NOTIFICATION_ID = 3457;
    private static final String CHANNEL_ID = "YOUR_APP_ID" + "Downloads";

    private DownloadNotificationHelper notificationHelper;

    public MediaDownloadService() {
        // Notification id 3457 names the single foreground notification, and progress refreshes at
        // the library's default interval. The channel is created under CHANNEL_ID with the
        // downloads string as its name, and 0 leaves it without a description.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.downloads, 0);
    }

    /**
     * The network downloads may use, by the Wi-Fi only setting.
     */
    public static Requirements getRequirements() {
        return new Requirements(SharedPreferencesHelper.getDownloadOverWifiOnly() ? Requirements.NETWORK_UNMETERED : Requirements.NETWORK);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = AppController.getInstance().getDownloadManager();
        // Set on every fetch, so a change to the Wi-Fi only setting takes effect the next time the
        // service asks for the manager.
        downloadManager.setRequirements(getRequirements());
        return downloadManager;
    }

    /**
     * No scheduler: downloads go on while the app's process lives and resume on its next start.
     */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // Built lazily because it needs this service as its context, and kept for later updates.
        if (notificationHelper == null) {
            notificationHelper = new DownloadNotificationHelper(this, CHANNEL_ID);
        }
        // No content intent and no message are passed, so the notification holds only the icon and
        // the progress of the given downloads.
        return notificationHelper.buildProgressNotification(this, Helper.getNotificationIconId(this), null, null, downloads);
    }
}
