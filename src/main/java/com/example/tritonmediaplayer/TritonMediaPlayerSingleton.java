/*
 * Plays one radio stream at a time on a single, lazily created instance that owns its own
 * ExoPlayer. Player callbacks become the six state codes, and ICY metadata becomes cue-point
 * bundles for the registered listeners. play(context, url) always releases the earlier player
 * before it builds and wires a new one, and release() unwires the player and clears every
 * per-station field. All state changes go through setState, which notifies only on a real change.
 * After a stream error the listeners are asked in turn for a context; the first one given
 * reconnects the same URL once, and the restarted flag blocks a second attempt until the stream is
 * ready again.
 */
package com.example.tritonmediaplayer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The radio player of the Triton module: plays one Triton station stream (Shoutcast/Icecast with
 * ICY metadata) on its own ExoPlayer, apart from the app's video player. The stream's metadata
 * becomes cue points: a song ("Artist - Title") or an ad break (no title). States use the Triton
 * player's numbers.
 */
public class TritonMediaPlayerSingleton {

    private static final String TAG = "TritonMediaPlayer";

    /**
     * These codes are what onStateChanged receives and getPlaybackState returns; ExoPlayer's own
     * Player.STATE_* values never reach listeners, since eventListener maps them onto these.
     */
    public static final int STATE_CONNECTING = 201;
    public static final int STATE_ERROR = 202;
    public static final int STATE_PLAYING = 203;
    public static final int STATE_STOPPED = 204;
    public static final int STATE_PAUSED = 205;
    public static final int STATE_COMPLETED = 206;

    /**
     * Cue point keys: "cue_type" is "track" or "ad"; a track also has its artist and title.
     */
    public static final String CUE_TYPE = "cue_type";
    public static final String CUE_TYPE_TRACK = "track";
    public static final String CUE_TYPE_AD = "ad";
    public static final String TRACK_ARTIST_NAME = "track_artist_name";
    public static final String CUE_TITLE = "cue_title";

    /**
     * Every registered listener gets every callback, in registration order; for needRestartStation
     * the loop stops at the first listener that returns a context, so later ones are not asked.
     */
    public interface Listener {
        void onCuePointReceived(Bundle cuePoint);

        void onStateChanged(int playbackState);

        /**
         * The station's own description (its ICY headers) when the stream opens.
         */
        void onInfoReceived(Object info);

        /**
         * Asked after a stream error; a non-null context lets the player reconnect the station.
         */
        Context needRestartStation();
    }

    private static TritonMediaPlayerSingleton instance;

    /**
     * A copy-on-write list lets a listener add or remove listeners from inside a callback without
     * disturbing the loop that is calling it.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private SimpleExoPlayer player;
    private String streamUrl;
    private int playbackState = STATE_STOPPED;
    /**
     * Set by the host for the current song; cleared when a new song's cue point arrives and on
     * release, but kept through an ad break.
     */
    private String coverUrl;
    private String formatedText = "";
    private String description;
    /**
     * One reconnect per failure: cleared once the stream plays again.
     */
    private boolean restarted;

    private TritonMediaPlayerSingleton() {
    }

    public static synchronized TritonMediaPlayerSingleton getInstance() {
        if (instance == null) {
            instance = new TritonMediaPlayerSingleton();
        }
        return instance;
    }

    /**
     * Tunes in to a station, replacing the one playing.
     */
    public void play(Context context, String stationStreamUrl) {
        // Releasing first frees the old player, clears the old station's song, cover and restarted
        // flag, and reports STATE_STOPPED if a station was on, so listeners see STOPPED and then
        // CONNECTING.
        release();
        streamUrl = stationStreamUrl;
        // The application context keeps the player from holding on to an activity; the true
        // argument has ExoPlayer manage audio focus, and noisy handling pauses playback when
        // headphones are unplugged.
        player = new SimpleExoPlayer.Builder(context.getApplicationContext())
                .setAudioAttributes(AudioAttributes.DEFAULT, true)
                .setHandleAudioBecomingNoisy(true)
                .build();
        player.addListener(eventListener);
        player.addMetadataOutput(metadataOutput);
        player.setMediaItem(MediaItem.fromUri(stationStreamUrl));
        player.prepare();
        player.setPlayWhenReady(true);
        setState(STATE_CONNECTING);
    }

    /**
     * Resumes the station; a live stream is rejoined at its live edge. Does nothing when no
     * station is tuned in.
     */
    public void play() {
        if (player == null || streamUrl == null) {
            return;
        }
        // An idle player (after an error) or an ended one does not start again from
        // setPlayWhenReady alone, so its item is set and prepared again first.
        if (player.getPlaybackState() == Player.STATE_IDLE || player.getPlaybackState() == Player.STATE_ENDED) {
            player.setMediaItem(MediaItem.fromUri(streamUrl));
            player.prepare();
            setState(STATE_CONNECTING);
        }
        // For a paused but ready player only this line runs, and onPlayWhenReadyChanged then
        // reports STATE_PLAYING.
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            setState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Stops the station and forgets it, with its song and cover.
     */
    public void release() {
        if (player != null) {
            player.removeListener(eventListener);
            player.removeMetadataOutput(metadataOutput);
            player.release();
            player = null;
        }
        streamUrl = null;
        coverUrl = null;
        formatedText = "";
        description = null;
        restarted = false;
        setState(STATE_STOPPED);
    }

    public void setListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * "ad" during an ad break, "Artist - Title" during a song, "" before the first cue point.
     */
    public String getFormatedText() {
        return formatedText;
    }

    /**
     * The song now playing as "Artist - Title", or null when none is known.
     */
    public String getDescription() {
        return description;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    private void setState(int state) {
        // Repeats are dropped: pause() setting PAUSED, followed by onPlayWhenReadyChanged(false),
        // notifies listeners only once.
        if (playbackState != state) {
            playbackState = state;
            for (Listener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    private final Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING) {
                setState(STATE_CONNECTING);
            } else if (state == Player.STATE_READY) {
                // A stream that is ready again re-arms the single reconnect for its next failure.
                restarted = false;
                setState(player != null && player.getPlayWhenReady() ? STATE_PLAYING : STATE_PAUSED);
            } else if (state == Player.STATE_ENDED) {
                setState(STATE_COMPLETED);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // Ignored while the player is not ready, so a play request during buffering leaves the
            // state at CONNECTING until the ready callback.
            if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                setState(playWhenReady ? STATE_PLAYING : STATE_PAUSED);
            }
        }

        @Override
        public void onStaticMetadataChanged(List<Metadata> metadataList) {
            for (Metadata metadata : metadataList) {
                for (int i = 0; i < metadata.length(); i++) {
                    if (metadata.get(i) instanceof IcyHeaders) {
                        for (Listener listener : listeners) {
                            listener.onInfoReceived(metadata.get(i));
                        }
                    }
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.e(TAG, "station stream failed", error);
            // ERROR is reported before any reconnect, so when one happens listeners see ERROR,
            // STOPPED and CONNECTING in turn.
            setState(STATE_ERROR);
            // Already reconnected once without reaching ready, or the station was released: the
            // state stays ERROR.
            if (restarted || streamUrl == null) {
                return;
            }
            for (Listener listener : listeners) {
                Context context = listener.needRestartStation();
                if (context != null) {
                    String url = streamUrl;
                    play(context, url);
                    // Set after play() because its release() clears the flag; set before the call,
                    // it would be lost.
                    restarted = true;
                    return;
                }
            }
        }
    };

    private final MetadataOutput metadataOutput = metadata -> {
        for (int i = 0; i < metadata.length(); i++) {
            if (metadata.get(i) instanceof IcyInfo) {
                onCuePoint((IcyInfo) metadata.get(i));
            }
        }
    };

    private void onCuePoint(IcyInfo icyInfo) {
        Bundle cuePoint = new Bundle();
        // A null or empty title means an ad break: formatedText becomes "ad" and description null,
        // while coverUrl is left as it was.
        if (TextUtils.isEmpty(icyInfo.title)) {
            cuePoint.putString(CUE_TYPE, CUE_TYPE_AD);
            formatedText = CUE_TYPE_AD;
            description = null;
        } else {
            String title = icyInfo.title.trim();
            String artist = "";
            // Only the first " - " splits: "  A - B - C " trims to "A - B - C", the separator is
            // at 1, artist becomes "A" and title "B - C"; skipping 3 characters drops the
            // separator itself.
            int separator = title.indexOf(" - ");
            if (separator >= 0) {
                artist = title.substring(0, separator).trim();
                title = title.substring(separator + 3).trim();
            }
            cuePoint.putString(CUE_TYPE, CUE_TYPE_TRACK);
            cuePoint.putString(TRACK_ARTIST_NAME, artist);
            cuePoint.putString(CUE_TITLE, title);
            // With no separator the artist is "", so a title "News" gives the description "News"
            // rather than " - News".
            description = artist.isEmpty() ? title : artist + " - " + title;
            formatedText = description;
            // A new song has a cover of its own, fetched by the host.
            coverUrl = null;
        }
        // Sent after the fields are updated, so a listener that reads getFormatedText or
        // getDescription in the callback gets the new values.
        for (Listener listener : listeners) {
            listener.onCuePointReceived(cuePoint);
        }
    }
}
