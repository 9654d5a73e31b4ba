/*
 * Stand-in for the Cast framework's RemoteMediaClient (play-services-cast-framework is not served here): the
 * receiver device is not rebuilt. It keeps the media loaded on it and plays it on the clock: the position moves on
 * while it plays, and pause, play, seek and stop change that state. No progress listener is called.
 */
package com.google.android.gms.cast.framework.media;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;

public class RemoteMediaClient {

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private MediaInfo mediaInfo;
    private boolean playing;
    private long positionMs;
    private long playingSince;

    public RemoteMediaClient() {
    }

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        this.mediaInfo = mediaInfo;
        positionMs = playPosition;
        playing = false;
        if (autoplay) {
            play();
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isPlaying() {
        return mediaInfo != null && playing;
    }

    public boolean isPaused() {
        return mediaInfo != null && !playing;
    }

    public long getApproximateStreamPosition() {
        // While playing, the position keeps growing past the duration, unlike a real receiver,
        // whose playback ends with the media.
        return playing ? positionMs + SystemClock.elapsedRealtime() - playingSince : positionMs;
    }

    public long getStreamDuration() {
        return mediaInfo != null ? mediaInfo.getStreamDuration() : 0L;
    }

    public void play() {
        if (mediaInfo != null && !playing) {
            playingSince = SystemClock.elapsedRealtime();
            playing = true;
        }
    }

    /**
     * The pause takes effect at once here, while the SDK waits for the receiver's status.
     */
    public void pause() {
        positionMs = getApproximateStreamPosition();
        playing = false;
    }

    public void stop() {
        pause();
        mediaInfo = null;
        positionMs = 0L;
    }

    public void seek(long position) {
        positionMs = Math.max(0L, position);
        if (playing) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    public void addProgressListener(ProgressListener listener, long periodMs) {
    }

    public void removeProgressListener(ProgressListener listener) {
    }
}
