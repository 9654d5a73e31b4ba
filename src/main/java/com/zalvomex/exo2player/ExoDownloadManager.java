/*
 * Builds, from one database provider, a SimpleCache in downloadDirectory/downloadContentDirectory
 * and a DownloadManager that writes downloads into it through an HTTP source. It hands out all
 * three.
 */
package com.zalvomex.exo2player;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The offline part of the wrapper (ExoPlayerSingleton.getEDM()): the download cache and the
 * DownloadManager that fills it. Downloaded media is never evicted; it stays until its download
 * is removed. The player reads this cache, so a downloaded stream plays without a network.
 */
public class ExoDownloadManager {

    private static final int DOWNLOAD_THREADS = 4;

    private final Cache cache;
    private final DataSource.Factory httpDataSourceFactory;
    private final DownloadManager downloadManager;

    /**
     * Package-private, so only code in this package, such as
     * ExoPlayerSingleton.instantiateDownloadManager, can create one. A SimpleCache locks its
     * folder, so two instances over the same folder would fail.
     */
    ExoDownloadManager(Context context, File downloadDirectory, String downloadContentDirectory) {
        // The application context keeps these long-lived objects from holding an activity.
        Context appContext = context.getApplicationContext();
        // One provider serves both the cache index and the download index.
        ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(appContext);
        cache = new SimpleCache(new File(downloadDirectory, downloadContentDirectory), new NoOpCacheEvictor(), databaseProvider);
        // Cross-protocol redirects let an http address redirect to https and back, which the
        // default source refuses.
        httpDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        downloadManager = new DownloadManager(appContext, databaseProvider, cache, httpDataSourceFactory,
                Executors.newFixedThreadPool(DOWNLOAD_THREADS));
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public Cache getCache() {
        return cache;
    }

    /**
     * The network source downloads are read from (manifests while a download is prepared).
     */
    public DataSource.Factory getDataSourceFactory() {
        return httpDataSourceFactory;
    }
}
