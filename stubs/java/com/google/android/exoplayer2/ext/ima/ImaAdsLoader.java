/*
 * Stand-in for ExoPlayer's IMA extension ImaAdsLoader (extension-ima 2.14.x and the IMA SDK are not served here):
 * serves no ad. When the player's ads media source starts it, it answers later on the main looper, as the real
 * loader would after its ad request: an ad playback state without ad groups (so the content plays on), an ad load
 * error to the media source, and an AdErrorEvent "no fill" to the project's AdErrorListener. No AdEvent is raised.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    private static final String NO_FILL = "No fill: no ad is served here";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private final AdErrorEvent.AdErrorListener adErrorListener;
    @Nullable
    private Player player;
    @Nullable
    private Runnable pendingAnswer;

    private ImaAdsLoader(@Nullable AdErrorEvent.AdErrorListener adErrorListener) {
        this.adErrorListener = adErrorListener;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        cancelPendingAnswer();
        player = null;
    }

    /**
     * Ignored here; the real loader turns these content types into the ad media MIME types it asks
     * IMA for.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        cancelPendingAnswer();
        pendingAnswer = () -> {
            pendingAnswer = null;
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            eventListener.onAdLoadError(
                    AdsMediaSource.AdLoadException.createForAllAds(new IOException(NO_FILL)), adTagDataSpec);
            if (adErrorListener != null) {
                AdError error = new AdError(NO_FILL);
                adErrorListener.onAdError(() -> error);
            }
        };
        mainHandler.post(pendingAnswer);
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        cancelPendingAnswer();
    }

    /**
     * Empty here, since no ad media is ever prepared; the real loader passes these results on to
     * the IMA SDK.
     */
    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }

    private void cancelPendingAnswer() {
        if (pendingAnswer != null) {
            mainHandler.removeCallbacks(pendingAnswer);
            pendingAnswer = null;
        }
    }

    public static final class Builder {

        @Nullable
        private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
        }

        /**
         * Both timeouts are dropped; the real builder hands them to the IMA SDK as its media and
         * VAST load timeouts.
         */
        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) {
            return this;
        }

        public Builder setVastLoadTimeoutMs(int vastLoadTimeoutMs) {
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        /** Accepted for the project's sake; with no ad played there is no ad event to report. */
        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adErrorListener);
        }
    }
}
