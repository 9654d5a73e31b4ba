/*
 * Starts, removes and resumes offline VOD downloads through ExoPlayer's DownloadService. download
 * resolves the load-balancer address first, then prepares a DownloadHelper with track limits from
 * the saved quality. It sends the request under the VOD's id and schedules a periodic network
 * check. The remove and resume methods send commands for those ids to MediaDownloadService.
 * deleteItem instead calls the download manager directly.
 */
package com.garrilin.streannott.media;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.zalvomex.exo2player.UrlParser;
import com.zalvomex.exo2player.interfaces.UrlResponseResolverCallback;
import com.zalvomex.exo2player.model.LoadbalancerResponse;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.network.NetworkTypeService;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Starting, removing and resuming the offline downloads of VODs. A download is kept under the
 * VOD's id and made by MediaDownloadService.
 */
public class MediaDownload {

    /**
     * Download quality (SharedPreferencesKeys.DOWNLOAD_SIZE), chosen in DownloadOptionsActivity.
     */
    public static final int QUALITY_STANDARD = 0;
    public static final int QUALITY_MEDIUM = 1;
    public static final int QUALITY_HIGH = 2;

    /**
     * Lets scheduleNetworkCheck tell whether its job is already pending.
     */
    private static final int NETWORK_CHECK_JOB_ID = 456456;

    /**
     * Tells the caller whether the download was handed to the service or failed.
     */
    public interface DownloadListener {
        void downloadStarted();

        void downloadError(String error);
    }

    /**
     * The load-balancer address of a VOD's stream in one language (none: the default stream).
     */
    public static String getStreamUri(String vodId, String languageCode) {
        String url = ConnectionHelper.getVodURL(vodId);
        if (!TextUtils.isEmpty(languageCode)) {
            // With language code "en", "&lang=en" is appended to the VOD's URL.
            url += "&lang=" + languageCode;
        }
        return url;
    }

    /**
     * Resolves the stream, picks its tracks by the chosen quality and hands the download to the
     * download service. The listener hears on the main thread whether it started.
     */
    public static void download(Context context, VideoOnDemand vod, String streamUrl, DownloadListener listener) {
        // Uses the application context, because the callbacks below run later and must not hold on
        // to an activity.
        Context appContext = context.getApplicationContext();
        // The load balancer answers with the real stream URL, which is read from
        // response.getUrl().
        UrlParser.resolveUrlToResponseAsync(streamUrl, null, new UrlResponseResolverCallback() {
            @Override
            public void onUrlResolved(LoadbalancerResponse response) {
                // Makes sure the download manager exists before its data source is used.
                AppController.getInstance().getDownloadManager();
                DownloadHelper helper = DownloadHelper.forMediaItem(MediaItem.fromUri(response.getUrl()),
                        getTrackSelectorParameters(appContext), new DefaultRenderersFactory(appContext),
                        ExoPlayerSingleton.getInstance().getEDM().getDataSourceFactory());
                helper.prepare(new DownloadHelper.Callback() {
                    @Override
                    public void onPrepared(DownloadHelper helper) {
                        // The request id is the VOD id, which is how DownloadTracker and the
                        // remove methods find it. The VOD's data is stored with the request.
                        DownloadRequest request = helper.getDownloadRequest(vod.getId(), DownloadedMediaUtil.createData(vod));
                        // The helper is released once the request is built, since it is no longer
                        // needed.
                        helper.release();
                        DownloadService.sendAddDownload(appContext, MediaDownloadService.class, request, false);
                        // The network check is scheduled only after the download is sent, and only
                        // while none is pending.
                        scheduleNetworkCheck(appContext);
                        listener.downloadStarted();
                    }

                    @Override
                    public void onPrepareError(DownloadHelper helper, IOException e) {
                        helper.release();
                        // Both failure paths report the same generic message.
                        listener.downloadError(appContext.getString(R.string.something_went_wrong));
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                listener.downloadError(appContext.getString(R.string.something_went_wrong));
            }
        });
    }

    private static DefaultTrackSelector.Parameters getTrackSelectorParameters(Context context) {
        // Falls back to standard when nothing is saved. Any value other than the two named ones
        // also takes the standard branch.
        int quality = AppController.getInstance().getContentSharedPreferences().getInt(SharedPreferencesKeys.DOWNLOAD_SIZE, QUALITY_STANDARD);
        DefaultTrackSelector.ParametersBuilder builder = DownloadHelper.getDefaultTrackSelectorParameters(context).buildUpon();
        switch (quality) {
            case QUALITY_HIGH:
                // High quality forces the highest supported bitrate.
                builder.setForceHighestSupportedBitrate(true);
                break;
            case QUALITY_MEDIUM:
                // Medium caps the video at 1280x720.
                builder.setMaxVideoSize(1280, 720);
                break;
            default:
                // Standard caps the video at SD size.
                builder.setMaxVideoSizeSd();
                break;
        }
        return builder.build();
    }

    /**
     * Checks every 15 minutes, while downloads exist, whether they are held up by the network
     * (NetworkTypeService).
     */
    private static void scheduleNetworkCheck(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling happens only when no job with this id is pending, so repeated downloads do
        // not restart the period.
        if (jobScheduler != null && jobScheduler.getPendingJob(NETWORK_CHECK_JOB_ID) == null) {
            jobScheduler.schedule(new JobInfo.Builder(NETWORK_CHECK_JOB_ID, new ComponentName(context, NetworkTypeService.class))
                    .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                    .build());
        }
    }

    /**
     * Cancels a download, finished or not, and deletes what it downloaded.
     */
    public static void removeDownload(String id) {
        // Goes through the service, which removes the download and its data.
        DownloadService.sendRemoveDownload(AppController.getInstance(), MediaDownloadService.class, id, false);
    }

    /**
     * Drops a stopped or failed download's record and files without going through the service.
     */
    public static void deleteItem(String id) {
        // Calls the download manager directly, without sending a command to the service.
        AppController.getInstance().getDownloadManager().removeDownload(id);
    }

    public static void removeAllDownloads() {
        DownloadService.sendRemoveAllDownloads(AppController.getInstance(), MediaDownloadService.class, false);
    }

    /**
     * Lets unfinished downloads go on, e.g. when the network is back; the service is not started
     * when there are none. May be called from any thread: the download manager lives on the main
     * one.
     */
    public static void resumeAllDownloads(Context context) {
        // Posts to the main looper, so both the isDownloading check and the service command run on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // When nothing is left unfinished, the service is not started.
            if (DownloadedMediaUtil.isDownloading()) {
                DownloadService.sendResumeDownloads(context, MediaDownloadService.class, false);
            }
        });
    }
}
