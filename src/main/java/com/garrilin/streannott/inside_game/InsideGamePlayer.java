/*
 * The game screen's media area, with two stacked children: the background image and, on top of it,
 * a player view that is hidden until a video plays. One SimpleExoPlayer is created on first use by
 * prepare and then reused. preparedUrl records what is loaded, so play can skip preparing it
 * again. The muted flag is kept on the view, so a player created later starts at the right volume.
 * stop keeps the player for later use, while release frees it; after release, the next prepare
 * builds a new one.
 */
package com.garrilin.streannott.inside_game;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilin.streannott.inside_game.model.Event;
import com.squareup.picasso.Picasso;

/**
 * The media area of the game screen: the background image of the game or of the current event,
 * and a player for the events' video (mp4) and audio (mp3). GameService asks for an event's media
 * ahead of its start (prepare), then plays and stops it; the player is released with the screen.
 */
public class InsideGamePlayer extends FrameLayout {

    private final ImageView backgroundView;
    private final PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Null when nothing is loaded; stop and release both reset it.
     */
    private String preparedUrl;
    private boolean muted = false;

    public InsideGamePlayer(Context context) {
        this(context, null);
    }

    public InsideGamePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        // The player view starts hidden, so only the background shows until a video plays.
        playerView.setVisibility(INVISIBLE);
        addView(playerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty url clears the background.
     */
    public void setBackgroundImage(String url) {
        if (TextUtils.isEmpty(url)) {
            backgroundView.setImageDrawable(null);
        } else {
            Picasso.get().load(url).into(backgroundView);
        }
    }

    /**
     * Loads the event's media without starting it.
     */
    public void prepare(Event event) {
        if (event == null || TextUtils.isEmpty(event.getUrl())) {
            return;
        }
        // The player is created here on first use and takes the stored mute state.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVolume(muted ? 0f : 1f);
            playerView.setPlayer(player);
        }
        // Play-when-ready is turned off, so the new media waits for play. Setting a media item
        // replaces whatever the player held before.
        player.setPlayWhenReady(false);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(event.getUrl())));
        player.prepare();
        preparedUrl = event.getUrl();
    }

    /**
     * Plays the event's media; a video shows over the background, an audio plays behind it.
     */
    public void play(Event event, boolean isVideo) {
        if (event == null || TextUtils.isEmpty(event.getUrl())) {
            return;
        }
        // Prepares again when there is no player or a different url is loaded. For example,
        // prepare(A) followed by play(B) loads B here. After stop, preparedUrl is null, so even
        // the same url is prepared again.
        if (player == null || !event.getUrl().equals(preparedUrl)) {
            prepare(event);
        }
        // For audio the view stays hidden, so the background image keeps showing while the sound
        // plays.
        playerView.setVisibility(isVideo ? VISIBLE : INVISIBLE);
        player.setPlayWhenReady(true);
    }

    public void stop() {
        playerView.setVisibility(INVISIBLE);
        if (player != null) {
            // The player object is kept. Clearing preparedUrl makes the next play prepare its
            // media again.
            player.stop();
            preparedUrl = null;
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) {
            player.setVolume(muted ? 0f : 1f);
        }
    }

    /**
     * Detaching the view before releasing the player keeps it from holding the released player.
     * muted is kept for the next player.
     */
    public void release() {
        playerView.setPlayer(null);
        if (player != null) {
            player.release();
            player = null;
        }
        preparedUrl = null;
    }
}
