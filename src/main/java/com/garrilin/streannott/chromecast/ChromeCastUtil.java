/*
 * Builds Google Cast media descriptions from a stream URL, title, description and image URL.
 * createMediaQueueItem wraps a buffered, movie-type MediaInfo in a one-element queue array.
 * createMediaInfo returns a single MediaInfo whose metadata type, stream type and duration depend
 * on its flags, and it carries a license value in its custom data. Both methods pass the URL
 * through getMimeType, so that one method sets the content type of every item.
 */
package com.garrilin.streannott.chromecast;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.images.WebImage;
import com.garrilin.streannott.application.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class ChromeCastUtil {

    public static final String MIME_TYPE_ALL = "*/*";
    public static final String MIME_TYPE_VIDEO_HLS = "video/h264";
    public static final String MIME_TYPE_VIDEO_MP4 = "video/mp4";
    public static final String MIME_TYPE_VIDEO_UNKNOWN = "video/unknown";

    /**
     * Returns an array of exactly one item, so a caller that loads a queue can play a single
     * stream. The image string is parsed with Uri.parse to become the only cover image.
     */
    public static MediaQueueItem[] createMediaQueueItem(String url, String title, String description, String image) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, description);
        mediaMetadata.addImage(new WebImage(Uri.parse(image)));

        MediaInfo mediaInfo = new MediaInfo.Builder(
                url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(getMimeType(url))
                .setMetadata(mediaMetadata)
                .build();
        return new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).build()};
    }

    /**
     * isVod selects music-track metadata, and otherwise movie metadata. live selects
     * STREAM_TYPE_LIVE, and otherwise STREAM_TYPE_NONE.
     */
    public static MediaInfo createMediaInfo(String url, String title, String description, String image, long duration, boolean live, boolean isVod) {
        MediaMetadata mediaMetadata = isVod ? new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK) : new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, description);
        // The title is stored a second time as the artist value.
        mediaMetadata.putString(MediaMetadata.KEY_ARTIST, title);
        mediaMetadata.addImage(new WebImage(Uri.parse(image)));
        int streamType = live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_NONE;
        JSONObject extras = new JSONObject();
        // If the put fails, the error is logged and extras stays an empty JSONObject, so the
        // MediaInfo is still built with empty custom data.
        try {
            extras.put("licenseUrl", AppController.getLicense());
        } catch (JSONException e) {
            Log.e(null, "Failed to add description to the json object", e);
        }
        MediaInfo.Builder mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(streamType)
                .setContentType(getMimeType(url))
                .setCustomData(extras)
                .setMetadata(mediaMetadata);

        // Only non-live media get a duration. Live streams keep the builder's default.
        if (!live) {
            mediaInfo.setStreamDuration(duration);
        }

        return mediaInfo.build();
    }


    private static String getMimeType(String url) {
        return MIME_TYPE_ALL;
    }
}
