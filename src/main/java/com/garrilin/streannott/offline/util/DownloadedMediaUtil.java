/*
 * Reads and writes the JSON that each download stores in its ExoPlayer request data, and looks up
 * downloads by content id. createData builds that JSON when a download is requested, and
 * updateDownload re-sends an existing request with new data. The readers (getVod, getExpiresAt,
 * isExpired, getIsDownloadLinkedWithUser) all go through readData, which turns missing or
 * unreadable data into null, so those readers fall back to null, 0, false or "not linked".
 * Download lookups check the download manager's current downloads first and then the download
 * tracker.
 */
package com.garrilin.streannott.offline.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.gson.Gson;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.media.MediaDownloadService;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * What the app knows of its downloads. Each download carries, as its request data, the VOD it was
 * made of, the user and reseller it was made for, and the time it stops being playable (the
 * reseller's offline expiration days after it was requested or last updated).
 */
public class DownloadedMediaUtil {

    private static final String TAG = DownloadedMediaUtil.class.getSimpleName();
    /**
     * One shared instance; Gson keeps no per-call state, so this is fine from any thread.
     */
    private static final Gson gson = new Gson();

    /**
     * The field names are the JSON keys; renaming one makes downloads stored earlier lose that
     * value when they are read.
     */
    private static class DownloadData {
        VideoOnDemand vod;
        String userId;
        String resellerId;
        /**
         * Epoch milliseconds; 0 when the reseller sets no expiration.
         */
        long expiresAt;
    }

    /**
     * The request data for a download of vod made now by the logged-in user.
     */
    public static byte[] createData(VideoOnDemand vod) {
        // For example, with days "30" expiresAt is now plus 2,592,000,000 ms. With no reseller,
        // empty days or a value that is not a number, expiresAt stays 0, which means the download
        // never expires.
        DownloadData data = new DownloadData();
        data.vod = vod;
        data.userId = SharedPreferencesHelper.getUserId();
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        if (reseller != null) {
            data.resellerId = reseller.getId();
            String days = reseller.getOfflineContentExpirationDays();
            if (!TextUtils.isEmpty(days)) {
                try {
                    // trim lets " 30 " parse. A negative number such as "-1" gives a positive time
                    // in the past, so isExpired is true at once.
                    data.expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(Long.parseLong(days.trim()));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "offlineContentExpirationDays is not a number: " + days);
                }
            }
        }
        // Encoded in UTF-8 to match the decoding in readData.
        return gson.toJson(data).getBytes(StandardCharsets.UTF_8);
    }

    private static DownloadData readData(Download download) {
        // Downloads with no data, or with empty data, read as null instead of throwing.
        if (download == null || download.request.data == null || download.request.data.length == 0) {
            return null;
        }
        try {
            return gson.fromJson(new String(download.request.data, StandardCharsets.UTF_8), DownloadData.class);
        } catch (Exception e) {
            Log.w(TAG, "unreadable download data for " + download.request.id, e);
            return null;
        }
    }

    public static VideoOnDemand getVod(Download download) {
        DownloadData data = readData(download);
        return data != null ? data.vod : null;
    }

    /**
     * Epoch milliseconds after which the download may not be played; 0 means never.
     */
    public static long getExpiresAt(Download download) {
        DownloadData data = readData(download);
        return data != null ? data.expiresAt : 0;
    }

    public static boolean isExpired(Download download) {
        long expiresAt = getExpiresAt(download);
        // The > 0 test keeps the 0 "no expiration" value from ever counting as expired.
        return expiresAt > 0 && expiresAt < System.currentTimeMillis();
    }

    /**
     * The download of a content id with its current progress, or null.
     */
    public static Download getDownload(String id) {
        if (id == null) {
            return null;
        }
        // ExoPlayer's getCurrentDownloads holds only downloads that are not yet finished or
        // failed; those give live progress, and completed ones come from the tracker map.
        for (Download download : AppController.getInstance().getDownloadManager().getCurrentDownloads()) {
            if (id.equals(download.request.id)) {
                return download;
            }
        }
        return AppController.getInstance().getDownloadTracker().getDownloads().get(id);
    }

    /**
     * Whether the content has a download, finished or not.
     */
    public static boolean isDownloaded(String id) {
        return getDownload(id) != null;
    }

    /**
     * Whether any download is still unfinished.
     */
    public static boolean isDownloading() {
        // Any state other than completed counts, so a failed or stopped download also makes this
        // true.
        for (Download download : AppController.getInstance().getDownloadTracker().getDownloads().values()) {
            if (download.state != Download.STATE_COMPLETED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renews an existing download's record with the current VOD, user and expiration; the media
     * already downloaded is kept. onUpdated runs once the renewal is handed to the download service.
     */
    public static void updateDownload(VideoOnDemand vod, Runnable onUpdated) {
        // vod must not be null; its id is the download request id.
        Download download = getDownload(vod.getId());
        if (download != null) {
            // Keeps the existing id, uri, stream keys and key set, so sendAddDownload merges this
            // into the existing download and replaces only its data.
            DownloadRequest request = new DownloadRequest.Builder(download.request.id, download.request.uri)
                    .setMimeType(download.request.mimeType)
                    .setStreamKeys(download.request.streamKeys)
                    .setKeySetId(download.request.keySetId)
                    .setCustomCacheKey(download.request.customCacheKey)
                    .setData(createData(vod))
                    .build();
            DownloadService.sendAddDownload(AppController.getInstance(), MediaDownloadService.class, request, false);
        }
        // Runs right after the request is sent, and also when no download exists for the vod.
        onUpdated.run();
    }

    /**
     * Whether the download was made by this user for this reseller; another account's downloads
     * are treated as absent.
     */
    public static boolean getIsDownloadLinkedWithUser(Download download, UserDTO user, ResellerDTO reseller) {
        DownloadData data = readData(download);
        // Any null gives false; TextUtils.equals treats two null ids as equal.
        return data != null && user != null && reseller != null
                && TextUtils.equals(data.userId, user.getId())
                && TextUtils.equals(data.resellerId, reseller.getId());
    }
}
