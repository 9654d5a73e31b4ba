/*
 * Connects a PlayerView to the shared player. attach adds this view's event listener to the player
 * and shows it, the play methods attach and then prepare a stream through ExoPlayerSingleton, and
 * release detaches listener and view while playback goes on. Player events and seeks from the
 * controller are turned into PlayerListener calls. A request counter drops addresses that resolve
 * after a newer play or a release.
 */
package com.zalvomex.exo2player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zalvomex.exo2player.interfaces.PlayerListener;
import com.zalvomex.exo2player.interfaces.SubtitleChangeCallback;
import com.zalvomex.exo2player.interfaces.UrlResponseResolverCallback;
import com.zalvomex.exo2player.model.LoadbalancerResponse;
import com.zalvomex.exo2player.model.MacrosBundle;

import java.io.IOException;

/**
 * The player view the screens lay out. It shows the app-wide player of ExoPlayerSingleton (so the
 * same playback continues in the floating player), resolves load-balancer addresses before
 * playing, and reports the player's life cycle to a PlayerListener. The controller layout is the
 * PlayerView's, set with app:controller_layout_id in the screen's layout.
 */
public class Player extends PlayerView {

    private static final String TAG = "exo2player.Player";

    /**
     * May be null; every call to it is guarded.
     */
    private PlayerListener playerListener;
    /**
     * Built on the first dialog and reused afterwards.
     */
    private TrackSelectionHelper trackSelectionHelper;
    /**
     * Set when a stream is prepared and cleared when it first becomes ready, so onPlayerStarted is
     * reported once per stream.
     */
    private boolean waitingForStart;
    /**
     * Counts play requests; release() moves it on so an address resolved afterwards is dropped.
     */
    private int playRequest;

    /**
     * Registered on the shared player only between attach and release, so events reach the
     * listener only while this view shows that player.
     */
    private final com.google.android.exoplayer2.Player.EventListener eventListener = new com.google.android.exoplayer2.Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (playerListener == null) {
                return;
            }
            switch (state) {
                case com.google.android.exoplayer2.Player.STATE_READY:
                    // Buffering and then becoming ready again within the same stream does not
                    // report a second start.
                    if (waitingForStart) {
                        waitingForStart = false;
                        playerListener.onPlayerStarted();
                    }
                    break;
                // ENDED and IDLE are reported every time the state is entered; for IDLE that
                // includes after each stop or error.
                case com.google.android.exoplayer2.Player.STATE_ENDED:
                    playerListener.onPlayerComplete();
                    break;
                case com.google.android.exoplayer2.Player.STATE_IDLE:
                    playerListener.onPlayerIdle();
                    break;
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (playerListener != null) {
                playerListener.onIsPlayingChanged(isPlaying);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (playerListener == null) {
                return;
            }
            // A live stream that fell behind its window is restarted at the live edge by the
            // screen; every other error is the screen's to show.
            if (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof BehindLiveWindowException) {
                playerListener.restartPlayer();
            } else {
                playerListener.onPlayerError(error);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only seeks count here. Together with onSeekStarted from the control dispatcher, this
            // brackets each seek from the controller and reports the position reached.
            if (playerListener != null && reason == com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_SEEK && getPlayer() != null) {
                playerListener.onSeekCompleted(getPlayer().getCurrentPosition());
            }
        }
    };

    public Player(Context context) {
        this(context, null);
    }

    public Player(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors lead here, so views built from XML and from code get the same setup.
     */
    public Player(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the last frame on screen when the player is swapped or reset, instead of clearing
        // the view.
        setKeepContentOnPlayerReset(true);
        // Seeks from the controller's time bar and buttons are reported before they happen.
        setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSeekTo(com.google.android.exoplayer2.Player player, int windowIndex, long positionMs) {
                if (playerListener != null) {
                    playerListener.onSeekStarted(positionMs);
                }
                // Returning super's result leaves the seek itself unchanged.
                return super.dispatchSeekTo(player, windowIndex, positionMs);
            }
        });
    }

    /**
     * May be set or replaced at any time; events go to whichever listener is current, and to none
     * while it is null.
     */
    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Shows the app-wide player in this view without touching what it plays, e.g. when the screen
     * takes a stream back from the floating player.
     */
    public void attach() {
        SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
        // Nothing is done when no shared player has been built yet, or when this view already
        // shows it.
        if (player != null && getPlayer() != player) {
            player.addListener(eventListener);
            setPlayer(player);
        }
    }

    /**
     * Resolves the load-balancer address (following its redirects and filling the ad macros) and
     * plays the stream it hands out.
     */
    public void play(String streamUrl, MacrosBundle macrosBundle) {
        // For example, play(A) takes request 1 and play(B) takes request 2; if A resolves
        // afterwards, 1 != 2 and A is dropped.
        final int request = ++playRequest;
        UrlParser.resolveUrlToResponseAsync(streamUrl, macrosBundle, new UrlResponseResolverCallback() {
            @Override
            public void onUrlResolved(LoadbalancerResponse response) {
                if (request != playRequest) {
                    return;
                }
                // Attaching and setting waitingForStart before prepareStream makes sure the new
                // stream's first READY is caught as its start.
                attach();
                waitingForStart = true;
                ExoPlayerSingleton.getInstance().prepareStream(getContext(), response.getUrl());
                if (playerListener != null) {
                    playerListener.onPlayerPrepared();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "play: cannot resolve " + streamUrl, throwable);
                if (playerListener != null) {
                    // A failure to resolve reaches the screen as a source error wrapping the
                    // cause, the same way a playback failure does.
                    playerListener.onPlayerError(ExoPlaybackException.createForSource(new IOException(throwable)));
                }
            }
        });
    }

    /**
     * Plays a media item as it is, e.g. a finished download.
     */
    public void play(MediaItem mediaItem) {
        // Starts at once, since there is no address to resolve.
        attach();
        waitingForStart = true;
        ExoPlayerSingleton.getInstance().preparePlayer(getContext(), mediaItem);
        if (playerListener != null) {
            playerListener.onPlayerPrepared();
        }
    }

    /**
     * The track selection dialog for the first renderer of trackType (C.TRACK_TYPE_AUDIO,
     * C.TRACK_TYPE_TEXT, C.TRACK_TYPE_VIDEO) that has tracks. Returns false when there is none.
     */
    public boolean showTrackSelectionDialog(Activity activity, CharSequence title, int trackType, SubtitleChangeCallback callback) {
        // The selector belongs to the shared player, so choices made here carry over wherever that
        // player is shown.
        DefaultTrackSelector trackSelector = ExoPlayerSingleton.getInstance().getTrackSelector();
        // No mapped info exists until the player has selected tracks for a prepared stream.
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if (trackInfo == null) {
            return false;
        }
        for (int renderer = 0; renderer < trackInfo.getRendererCount(); renderer++) {
            // Renderers with no track group are passed over, for example a text renderer when the
            // stream has no subtitles.
            if (trackInfo.getRendererType(renderer) == trackType && trackInfo.getTrackGroups(renderer).length > 0) {
                if (trackSelectionHelper == null) {
                    trackSelectionHelper = new TrackSelectionHelper(trackSelector, new AdaptiveTrackSelection.Factory());
                }
                trackSelectionHelper.showSelectionDialog(activity, title, trackInfo, renderer, false, callback);
                return true;
            }
        }
        return false;
    }

    /**
     * Lets go of the app-wide player; what it plays goes on (e.g. in the floating player).
     */
    public void release() {
        // Moving the counter on makes any address still being resolved find a newer number and be
        // dropped.
        playRequest++;
        if (trackSelectionHelper != null) {
            trackSelectionHelper.hideSelectionDialog();
        }
        if (getPlayer() != null) {
            getPlayer().removeListener(eventListener);
        }
        setPlayer(null);
    }
}
