/*
 * RetrofitManager builds this interface on a Retrofit of its own with the default 30-second
 * client, so these relative paths resolve against the load-balancer address and not the main API.
 * The stream and impression calls return Completable, so only success or failure is seen and any
 * answer body is dropped. The campaign call returns an Observable that RetrofitTasks subscribes to
 * on the io scheduler. Form calls send their fields url-encoded, and Retrofit leaves a null field
 * out of the body.
 */
package com.garrilin.streannott.background.retrofit;

import com.garrilin.streannott.campaign.model.Campaign;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls to the load balancer (UrlHandler.getLoadbalancerUrl), which keeps track of the streams a
 * user has open and serves the campaigns (inside ads and polls) with their impressions. Every call
 * carries the user's bearer token.
 */
public interface ApiInterfaceLoadbalancer {

    /**
     * The campaign for one placement ("splash", or a content's pre-roll). Gender and date of birth
     * are -1 when the user has none; the content fields are left out (null) for placements that
     * are not tied to a content.
     */
    @GET("campaigns/active")
    Observable<Campaign> getActiveCampaign(@Header("Authorization") String authToken
            , @Query("placement") String placement
            , @Query("userId") String userId
            , @Query("contentId") String contentId
            , @Query("contentType") String contentType
            , @Query("gender") int gender
            , @Query("dateOfBirth") long dateOfBirth
            , @Query("deviceType") String deviceType
            , @Query("accountProfileId") String accountProfileId);

    /**
     * RetrofitTasks.putInsideAdImpression sends this once per call. It takes the device id from
     * DeviceUtil and the stored account profile id, the same values the stream calls send.
     */
    @FormUrlEncoded
    @POST("inside-ads/impressions")
    Completable putInsideAdImpression(@Header("Authorization") String authToken
            , @Field("insideAdId") String insideAdId
            , @Field("deviceId") String deviceId
            , @Field("accountProfileId") String accountProfileId);

    /**
     * Ends the stream this device has open, so it no longer counts against the user's limit of
     * simultaneous streams. switchingStream is true when another stream starts right after.
     */
    @FormUrlEncoded
    @POST("streams/end")
    Completable sendStreamEnd(@Header("Authorization") String authToken
            , @Field("deviceId") String deviceId
            , @Field("sessionId") String sessionId
            , @Field("switchingStream") boolean switchingStream
            , @Field("accountProfileId") String accountProfileId);

    /**
     * Keeps the stream of one content alive and reports the playback position in seconds.
     */
    @FormUrlEncoded
    @POST("streams/heartbeat")
    Completable sendHeartbeat(@Header("Authorization") String authToken
            , @Field("contentId") String contentId
            , @Field("position") long positionSec
            , @Field("deviceId") String deviceId
            , @Field("sessionId") String sessionId
            , @Field("accountProfileId") String accountProfileId);
}
