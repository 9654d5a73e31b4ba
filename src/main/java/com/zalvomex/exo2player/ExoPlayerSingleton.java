/*
 * Lazily builds one SimpleExoPlayer with a DefaultTrackSelector and hands it to the views. A
 * stream is played by resolving its address through UrlParser, then building a MediaItem, with
 * Widevine DRM when a licence is set. The item is prepared through a data source that reads the
 * download cache first, once instantiateDownloadManager has run. The licence, player, selector and
 * download manager live on the single instance; the user-pause flag is static.
 */
package com.zalvomex.exo2player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.zalvomex.exo2player.interfaces.UrlResponseResolverCallback;
import com.zalvomex.exo2player.model.LoadbalancerResponse;

import java.io.File;

/**
 * The app-wide ExoPlayer. One player serves the full-screen player, the floating player and the
 * mini controller, so playback goes on while the user moves between screens. It also owns the
 * offline download manager (getEDM), whose cache the player reads before the network.
 */
public class ExoPlayerSingleton {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ExoPlayerSingleton instance;

    /**
     * Set when the user paused playback, so nothing resumes it on its own (coming back to a
     * screen, the network coming back).
     */
    private static boolean isPausedByUser;

    /**
     * Null until instantiatePlayer, or a first preparePlayer(Context, MediaItem), builds it.
     */
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * The Widevine licence server address; empty means the streams are played without DRM.
     */
    private static final String TAG = ExoPlayerSingleton.class.getSimpleName();

    private String license;
    private ExoDownloadManager edm;

    private ExoPlayerSingleton() {
    }

    /**
     * Synchronized, so two threads asking at the same time still share one instance.
     */
    public static synchronized ExoPlayerSingleton getInstance() {
        if (instance == null) {
            instance = new ExoPlayerSingleton();
        }
        return instance;
    }

    /**
     * Within this class, only preparePlayer(Context, MediaItem) clears the flag; every other
     * change is left to callers.
     */
    public static void setIsPausedByUser(boolean pausedByUser) {
        isPausedByUser = pausedByUser;
    }

    public static boolean isPausedByUser() {
        return isPausedByUser;
    }

    /**
     * Builds the player once, on the calling (main) thread, with the DRM licence address the
     * streams use. Later calls only replace the licence.
     */
    public void instantiatePlayer(Context context, String license) {
        // The licence is stored even on later calls, so the next prepareStream uses the new one;
        // an item already playing keeps its DRM settings.
        this.license = license;
        if (player == null) {
            // The application context lets the player outlive the screen that first asked for it.
            trackSelector = new DefaultTrackSelector(context.getApplicationContext());
            // With audio focus handling on, the player pauses or ducks when another app takes
            // focus; the noisy handling pauses it when headphones are unplugged.
            player = new SimpleExoPlayer.Builder(context.getApplicationContext())
                    .setTrackSelector(trackSelector)
                    .setAudioAttributes(AudioAttributes.DEFAULT, true)
                    .setHandleAudioBecomingNoisy(true)
                    .build();
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Plays a stream address as the app names it, e.g. a radio's load-balancer address: it is
     * resolved first (UrlParser follows its redirects and reads the stream address the load
     * balancer hands out), then played as prepareStream does.
     */
    public void preparePlayer(Context context, String url) {
        // Returns before the address is resolved. Playback starts from the callback, and a failure
        // is only logged.
        UrlParser.resolveUrlToResponseAsync(url, null, new UrlResponseResolverCallback() {
            @Override
            public void onUrlResolved(LoadbalancerResponse response) {
                prepareStream(context, response.getUrl());
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "preparePlayer: cannot resolve " + url, throwable);
            }
        });
    }

    /**
     * Replaces whatever the player played with the stream at streamUrl, already resolved, and
     * starts it.
     */
    public void prepareStream(Context context, String streamUrl) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(streamUrl);
        // A null or empty licence builds a plain item without DRM.
        if (!TextUtils.isEmpty(license)) {
            builder.setDrmUuid(C.WIDEVINE_UUID).setDrmLicenseUri(license);
        }
        preparePlayer(context, builder.build());
    }

    /**
     * Plays a prepared media item, e.g. a finished download's request (DownloadRequest.toMediaItem),
     * which restricts playback to the downloaded tracks.
     */
    public void preparePlayer(Context context, MediaItem mediaItem) {
        if (player == null) {
            // Builds the player on demand with the licence last stored, which may be null.
            instantiatePlayer(context, license);
        }
        // A new item is an explicit request to play, so an earlier user pause no longer holds.
        isPausedByUser = false;
        // setMediaSource drops the previous item and its position. The factory is rebuilt on every
        // call, so a download manager created after an earlier prepare is used from this call on.
        player.setMediaSource(new DefaultMediaSourceFactory(buildDataSourceFactory(context)).createMediaSource(mediaItem));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Network (and local file) reads, served from the download cache first once downloads exist.
     * Playback never writes to that cache.
     */
    private DataSource.Factory buildDataSourceFactory(Context context) {
        DataSource.Factory upstream = new DefaultDataSourceFactory(context.getApplicationContext(),
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true));
        // Without a download manager, reads go straight to the network or to files.
        if (edm == null) {
            return upstream;
        }
        // FLAG_IGNORE_CACHE_ON_ERROR makes a read that hits a cache error carry on from upstream
        // instead of failing.
        return new CacheDataSource.Factory()
                .setCache(edm.getCache())
                .setUpstreamDataSourceFactory(upstream)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /**
     * Creates the download manager once; downloads are kept under
     * downloadDirectory/downloadContentDirectory.
     */
    public synchronized void instantiateDownloadManager(Context context, File downloadDirectory, String downloadContentDirectory) {
        // A later call with other directories is ignored; the first directories stay in use.
        if (edm == null) {
            edm = new ExoDownloadManager(context, downloadDirectory, downloadContentDirectory);
        }
    }

    public ExoDownloadManager getEDM() {
        return edm;
    }
}
