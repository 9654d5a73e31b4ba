/*
 * Mirrors the ExoPlayer download manager in a map keyed by request id. The constructor registers a
 * manager listener, then fills the map from the download index. After that, every change or
 * removal updates the map and notifies the registered Listeners, which read the new state through
 * getDownloads.
 */
package com.garrilin.streannott.media;

import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.zalvomex.exo2player.ExoPlayerSingleton;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the app's downloads by content id (the VOD id each download was requested under) and tells
 * the screens when one is added, changes state or goes away. Created by AppController with the
 * download manager.
 */
public class DownloadTracker {

    private static final String TAG = DownloadTracker.class.getSimpleName();

    /**
     * Takes no arguments; listeners re-read getDownloads for the new state.
     */
    public interface Listener {
        void onDownloadsChanged();
    }

    /**
     * CopyOnWriteArraySet lets listeners be added or removed during notification and ignores
     * duplicates.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Keyed by request id, the id the download was requested under; each entry is replaced on
     * every state change.
     */
    private final HashMap<String, Download> downloads = new HashMap<>();

    public DownloadTracker(Context context) {
        DownloadManager downloadManager = ExoPlayerSingleton.getInstance().getEDM().getDownloadManager();
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                // put replaces the earlier state for the same id, so the map holds one entry per
                // download.
                downloads.put(download.request.id, download);
                notifyListeners();
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.id);
                notifyListeners();
            }
        });
        // Loads the downloads already known at start-up; try-with-resources closes the cursor.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.id, download);
            }
        } catch (IOException e) {
            // If the index cannot be read, the map starts empty and fills only from later change
            // events.
            Log.w(TAG, "Failed to load downloads", e);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The downloads by content id, as of their last state change (progress is not tracked here;
     * DownloadedMediaUtil.getDownload gives the live one).
     */
    public Map<String, Download> getDownloads() {
        // Returns the map itself, which the manager listener keeps updating.
        return downloads;
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onDownloadsChanged();
        }
    }
}
