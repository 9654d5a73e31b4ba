/*
 * Runs as a scheduled job that decides whether unfinished downloads are stuck for lack of a usable
 * network, and shows or clears one notification accordingly. onStartJob reads the active network,
 * its metered state and the download tracker, then calls createNotification or removeNotification,
 * all synchronously. Both notification methods use the same fixed id, so posting replaces and
 * removing clears that single notification. The notification offers two actions: opening Wi-Fi
 * settings or sending a remove-all request to MediaDownloadService.
 */
package com.garrilin.streannott.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.media.MediaDownloadService;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * JobService class that checks the network connection for downloads.
 */
public class NetworkTypeService extends JobService {

    private static final String TAG = NetworkTypeService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "onStartJob: ");

        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which the check below treats as disconnected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isMetered = connectivityManager.isActiveNetworkMetered();

        boolean connected = false;
        if(activeNetwork != null && activeNetwork.isConnected()) {
            connected = true;
        }

        // Starts true, so an empty download list counts as finished and leads to the notification
        // being removed.
        boolean stop = true;
        // Iterates over a copy of the tracker's values rather than the live map view.
        List<Download> list = new ArrayList<>(AppController.getInstance().getDownloadTracker().getDownloads().values());
        for(Download download: list) {
            // Any state other than completed, such as queued, stopped or failed, counts as
            // unfinished.
            if(download.state !=Download.STATE_COMPLETED) {
                //there are downloads that are not finished
                stop = false;
                break;
            }
        }

        //if downloads have not finished and they have stalled due to network, then set a notification
        if(((isMetered && SharedPreferencesHelper.getDownloadOverWifiOnly()) || !connected) && !stop) {
            // Example: on a metered network with Wi-Fi-only downloads enabled and one queued
            // download, the notification is shown; on a connected unmetered network it is removed
            // even while downloads remain.
            createNotification(this);
        }
        else {
            removeNotification();
        }

        // false tells JobScheduler the work is already done, so jobFinished is not needed and
        // the job ends as soon as this method returns.
        return false;
    }

    /**
     * Only reached if the system stops the job while it is still running; the notification is
     * cleared in that case too.
     */
    @Override
    public boolean  onStopJob(JobParameters params) {
        Log.d(TAG, "onStopJob: ");
        removeNotification();
        //If false, the job is destroyed and it does not retry scheduled task again.
        return false;
    }

    private void removeNotification() {
        NotificationManager notificationManager = (NotificationManager) AppController.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Same id that createNotification posts; cancelling when nothing is shown has no effect.
        notificationManager.cancel(456456556);
    }

    /**
     * Static so other code can post the notification with any context, not just from this job.
     */
    public static void createNotification(Context context) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //Check if the notification was already created
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returning early keeps an already shown notification from being posted again with
            // sound and lights; below API 23 this check is skipped and notify simply replaces it.
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            for (StatusBarNotification statusBarNotification : notifications) {
                int notifId = statusBarNotification.getId();
                if (notifId == 456456556) {
                    return;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to the builder below, or the notification
            // will not be shown on API 26 and later.
            NotificationChannel mChannel = new NotificationChannel("YOUR_APP_ID" + "NetworkType", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription(context.getString(R.string.app_name));
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.YELLOW);
            mChannel.enableVibration(true);
            mChannel.setSound(soundUri, null);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        // Any exception while building or posting is swallowed, so a notification failure never
        // reaches the job.
        try {
            Intent downloadSettings = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            downloadSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent settingsIntent;
            // API 31 and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE is
            // set there.
            if (Build.VERSION.SDK_INT >= 31)
                settingsIntent = PendingIntent.getActivity(context, 0, downloadSettings, PendingIntent.FLAG_IMMUTABLE);
            else
                settingsIntent = PendingIntent.getActivity(context, 0, downloadSettings, 0);

            Intent deleteDownloads = new Intent(context, MediaDownloadService.class);
            // Tapping Cancel removes all downloads, not only the stalled ones.
            deleteDownloads.setAction(DownloadService.ACTION_REMOVE_ALL_DOWNLOADS);
            PendingIntent cancelIntent;
            if (Build.VERSION.SDK_INT >= 31)
                cancelIntent = PendingIntent.getService(context, 0, deleteDownloads, PendingIntent.FLAG_IMMUTABLE);
            else
                cancelIntent = PendingIntent.getService(context, 0, deleteDownloads, 0);

            int iconRedId = Helper.getNotificationIconId(context);
            // setDefaults(0) leaves sound and lights to the explicit calls; on API 26 and later
            // the channel's settings apply instead.
            Notification notification = new NotificationCompat.Builder(context, "YOUR_APP_ID" + "NetworkType")
                    .setSmallIcon(iconRedId)
                    .addAction(0, context.getString(R.string.wifi), settingsIntent)
                    .addAction(0, context.getString(R.string.cancel), cancelIntent)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.enable_wifi_continue_download))
                    .setSound(soundUri)
                    .setLights(Color.YELLOW, 1000, 1000)
                    .setDefaults(0)
                    .setWhen(0)
                    .build();

            notificationManager.notify(456456556, notification);

        }catch (Exception ex){
            //notification errors are ignored
        }
    }


}
