/*
 * Stand-in for the Cast SDK's MediaQueueItem (play-services-cast is not served here): wraps one MediaInfo; nothing
 * is queued anywhere, since no Cast device is found here.
 */
package com.google.android.gms.cast;

public class MediaQueueItem {

    private final MediaInfo media;

    private MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public static class Builder {

        private final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
