package com.garrilin.streannott.background.retrofit;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for the YouTube data requests (YouTube Data API v3, at UrlHandler.getYoutubeApiUrl()).
 */
public interface ApiInterfaceYoutube {

    /**
     * The videos of a playlist; key is the app's Google Cloud developer key.
     */
    @GET("youtube/v3/playlistItems?part=snippet&maxResults=50")
    Observable<JsonObject> getPlaylistItems(@Query("playlistId") String playlistId, @Query("key") String key);
}
