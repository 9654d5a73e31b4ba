/*
 * Stand-in for the Cast framework's RemoteMediaClient (play-services-cast-framework is not served here): no Cast
 * device is found here, so no client is ever made; the members the project calls answer as a receiver with no
 * media loaded.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

public class RemoteMediaClient {

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private RemoteMediaClient() {
    }

    public MediaInfo getMediaInfo() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public long getApproximateStreamPosition() {
        return 0L;
    }

    public long getStreamDuration() {
        return 0L;
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void seek(long position) {
    }

    public void addProgressListener(ProgressListener listener, long periodMs) {
    }

    public void removeProgressListener(ProgressListener listener) {
    }
}
