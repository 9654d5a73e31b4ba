/*
 * Declares the callbacks a player reports through: preparation, start, play-state changes,
 * completion, idle, seek start and end with their time in milliseconds, playback errors, a restart
 * request, and ad events that each carry an AdInfo, with the ad error also carrying a message.
 */
package com.zalvomex.exo2player.interfaces;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.zalvomex.exo2player.model.AdInfo;

/**
 * Listener for Player with callbacks onPlayerPrepared(), onPlayerStarted(), onPlayerError()
 */

public interface PlayerListener {
    void onPlayerPrepared();

    void onPlayerStarted();

    void onPlayerError(ExoPlaybackException e);

    void onIsPlayingChanged(boolean isPlaying);

    void onPlayerComplete();

    void onPlayerIdle();

    void onSeekStarted(long timeMillis);

    void onSeekCompleted(long timeMillis);

    void restartPlayer();

    void onPlayerAdStarted(AdInfo adInfo);

    void onPlayerAdCompleted(AdInfo adInfo);

    void onPlayerAdSkipped(AdInfo adInfo);

    void onPlayerAdError(AdInfo adInfo, String errorMessage);

    void onPlayerAdRequested(AdInfo adInfo);

    void onPlayerAllAdsCompleted(AdInfo adInfo);
}
