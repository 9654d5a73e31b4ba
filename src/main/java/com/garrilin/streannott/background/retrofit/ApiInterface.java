/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface that Retrofit
 * implements at runtime. Each method maps its arguments onto path segments, query parameters, form
 * fields, headers, multipart parts or a converted request body. Nearly every method takes the
 * Authorization header value as its first argument, so each caller supplies the token per request
 * and the interface holds no shared state. Methods return either a one-shot Call that runs only
 * when executed or enqueued, or an RxJava 2 type that needs an RxJava2 call adapter registered on
 * the Retrofit builder. Several endpoints are declared twice, with different return types or field
 * sets, so callers can choose the style they need.
 */
package com.garrilin.streannott.background.retrofit;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.zalvomex.exo2player.model.TritonInfo;
import com.zalvomex.insidechat.model.AWSKey;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.model.AWSKeyRequest;
import com.garrilin.streannott.model.ServerUrl;
import com.garrilin.streannott.model.SleepTimerScreen;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.FollowUser;
import com.garrilin.streannott.model.content.InsideLiveEvent;
import com.garrilin.streannott.model.content.MovieTabLayoutContent;
import com.garrilin.streannott.model.content.SearchedItemDTO;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.TicketReservation;
import com.garrilin.streannott.model.content.TicketReservationWrapper;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.TvListChannel;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VodIndexDTO;
import com.garrilin.streannott.model.post.LoginInitiator;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.Brand;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.model.reseller.EventQRCode;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.reseller.StripePaymentDTO;
import com.garrilin.streannott.model.user.CashoutRequest;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.model.user.LoginCode;
import com.garrilin.streannott.model.user.NotificationDTO;
import com.garrilin.streannott.model.user.PayPalAccount;
import com.garrilin.streannott.model.user.PaymentAccount;
import com.garrilin.streannott.model.user.PaymentCard;
import com.garrilin.streannott.model.user.ReminderDTO;
import com.garrilin.streannott.model.user.SelfieAdDTO;
import com.garrilin.streannott.model.user.ServiceDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.model.user.UserVideoDTO;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    @GET
    Call<UserDTO> registerUserWitMiniOrange(@Url String url);

    /**
     * A Completable completes on a 2xx status and ignores the body; a non-2xx status reaches
     * onError as an HttpException. This overload sends five form fields, and the next one posts to
     * the same path with an extra code field.
     */
    @POST("services/user/smartTv-login-user")
    @FormUrlEncoded
    Completable loginDevice(@Header("Authorization") String authToken
            , @Field("deviceId") String deviceId
            , @Field("expiresIn") String expiresIn
            , @Field("refreshToken") String refreshToken
            , @Field("accessToken") String accessToken
            , @Field("accountProfileId") String accountProfileId);

    /**
     * Same endpoint as the overload above, plus the code field. Java chooses between the two by
     * argument count, so passing seven strings selects this one, and a null code drops that field
     * again.
     */
    @POST("services/user/smartTv-login-user")
    @FormUrlEncoded
    Completable loginDevice(@Header("Authorization") String authToken
            , @Field("deviceId") String deviceId
            , @Field("expiresIn") String expiresIn
            , @Field("refreshToken") String refreshToken
            , @Field("accessToken") String accessToken
            , @Field("accountProfileId") String accountProfileId
            , @Field("code") String code);

    /**
     * Shares GET services/user with getUser further down and adds deviceId to the query string.
     * The primitive boolean is always sent, as the text "true" or "false".
     */
    @GET("services/user")
    Observable<UserDTO> getNotificationSettingsForDevice(@Header("Authorization") String authToken
            , @Query("deviceId") String deviceId
            , @Query("excludePurchasedVods") boolean excludePurchasedVods);

    /**
     * Posts one audit entry as form fields; any of step, planId or log that is null is left out of
     * the body rather than sent empty.
     */
    @POST("services/user/android-transaction-audit")
    @FormUrlEncoded
    Completable logInApp(@Header("Authorization") String authToken
            , @Field("step") String step
            , @Field("planId") String planId
            , @Field("log") String log);

    /**
     * All ten form values are strings, so the caller formats versions and types itself. The
     * returned Call can be executed only once; a retry needs clone().
     */
    @POST("services/user/devices-full")
    @FormUrlEncoded
    Call<Device> sendDeviceFull(@Header("Authorization") String authToken
            , @Field("deviceId") String deviceId
            , @Field("regId") String regId
            , @Field("name") String name
            , @Field("type") String type
            , @Field("os") String os
            , @Field("osVersion") String osVersion
            , @Field("appVersion") String appVersion
            , @Field("appIdentifier") String appIdentifier
            , @Field("key") String key);

    /**
     * The id becomes a query parameter, e.g. id "x" gives services/configurations?id=x, and a null
     * id sends the bare path.
     */
    @GET("services/configurations")
    Call<ServerUrl> getServerUrl(@Header("Authorization") String authToken
    , @Query("id") String id);

    /**
     * country is appended as ?country=..., and a null value omits it.
     */
    @GET("services/user/app-layout")
    Call<ApplicationLayoutDTO> getApplicationLayout(@Header("Authorization") String authToken
    , @Query("country") String country);

    /**
     * viewAllPage is a boxed Boolean, so null omits it, while true or false is sent as text. The
     * key device-type keeps its hyphen in the query string.
     */
    @GET("services/user/vods/category/{categoryId}")
    Observable<List<FeaturedContentDTO>> getVodsInCategory(@Header("Authorization") String authToken
            , @Path("categoryId") String categoryId
            , @Query("viewAllPage") Boolean viewAllPage
            , @Query("device-type") String deviceType);

    @GET("services/user/featured-content/category/{categoryId}")
    Call<List<FeaturedContentDTO>> getContentByCategories(@Header("Authorization") String authToken
    , @Path("categoryId") String categoryId
    , @Query("accountProfileId") String accountProfileId);

    /**
     * accountProfileId narrows the history through the query string; if it is null the request
     * goes out without it.
     */
    @GET("services/user/watch-history")
    Call<List<FeaturedContentDTO>> getWatchHistory(@Header("Authorization") String authToken
    , @Query("accountProfileId") String accountProfileId);

    /**
     * The Observable emits one list and completes. A non-2xx status or a parse failure arrives as
     * an error instead of a list.
     */
    @GET("services/user/favorites")
    Observable<List<FeaturedContentDTO>> getFavorites(@Header("Authorization") String authToken);

    @GET("services/user/brands")
    Call<List<Brand>> getAllBrands(@Header("Authorization") String authToken);

    /**
     * Same endpoint as getAllEventsObservable; this variant returns a Call that the caller runs
     * with execute or enqueue.
     */
    @GET("services/user/events")
    Call<List<Event>> getAllEvents(@Header("Authorization") String authToken);

    @GET("services/user/events")
    Observable<List<Event>> getAllEventsObservable(@Header("Authorization") String authToken);

    /**
     * Query keys are abbreviated: r holds the reseller id and cc the country id, e.g.
     * services/v3/user/reseller?r=12&cc=US.
     */
    @GET("services/v3/user/reseller")
    Call<ResellerDTO> getResellerFull(@Header("Authorization") String authToken,
                                      @Query("r")String resellerId,
                                      @Query("cc") String countryId);

    @GET("services/user/bought-tickets")
    Call<List<TicketReservation>> getAllBoughtTickets(@Header("Authorization") String authToken);

    @GET("services/user/recorded-tvprograms")
    Call<List<TvListChannel>> getRecordedTVPrograms(@Header("Authorization") String authToken);

    /**
     * Deletes one recording by its path id; the reply is parsed as a list of UserVideoDTO.
     */
    @DELETE("services/user/user-videos/{id}")
    Call<List<UserVideoDTO>> deleteProgramFromRecordings(@Header("Authorization") String headerToken
    , @Path("id") String id);

    @GET("services/user/reminders")
    Call<List<ReminderDTO>> getReminders(@Header("Authorization") String apiToken);

    /**
     * Deletes one reminder; reminderId fills the id placeholder and must not be null.
     */
    @DELETE("services/user/reminders/{id}")
    Call<List<ReminderDTO>> deleteReminder(
            @Header("Authorization") String apiToken,
            @Path("id") String reminderId
    );

    @GET("services/user/events/{eventId}")
    Call<Event> getEventById(@Header("Authorization") String apiToken,
                             @Path("eventId") String eventId);

    /**
     * GET and POST share the sharing-info path for an event; this GET returns the EventQRCode.
     */
    @GET("services/user/events/{eventId}/sharing-info")
    Call<EventQRCode> getEventQRCode(@Header("Authorization") String apiToken,
                                     @Path("eventId") String eventId);

    /**
     * emails is a single form field, so several addresses have to be packed into that one string.
     * The reply is parsed into an untyped Object.
     */
    @POST("services/user/events/{eventId}/sharing-info")
    @FormUrlEncoded
    Call<Object> postShareEventToEmails(@Header("Authorization") String apiToken,
                                        @Path("eventId") String eventId,
                                        @Field("emails") String emails);

    /**
     * The ticketId argument fills the ticketTypeId placeholder, and both path values must be
     * non-null. quantity is a primitive int and is always sent, e.g. quantity=2.
     */
    @POST("services/user/events/{eventId}/ticket-types/{ticketTypeId}/reservations")
    @FormUrlEncoded
    Call<List<TicketReservation>> reserveTickets(@Header("Authorization") String apiToken,
                                                 @Path("eventId") String eventId,
                                                 @Path("ticketTypeId") String ticketId,
                                                 @Field("quantity") int quantity);

    /**
     * Mixes two path values with four form fields. A null referrer or token is dropped from the
     * body, while eventId and ticketId are mandatory.
     */
    @POST("services/user/events/{eventId}/ticket-types/{ticketTypeId}/buy")
    @FormUrlEncoded
    Call<Object> buyTickets(@Header("Authorization") String apiToken, @Path("eventId") String eventId,
                            @Path("ticketTypeId") String ticketId, @Field("quantity") int quantity,
                            @Field("referrer") String referrer, @Field("token") String token);

    /**
     * Shares its path with invalidateTicket below, and only the HTTP method tells them apart:
     * DELETE here, POST there.
     */
    @DELETE("services/warder/reservations/{reservationId}")
    Call<TicketReservationWrapper> revalidateTicket(@Header("Authorization") String authToken,
                                                    @Path("reservationId") String reservationId );

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("services/warder/reservations/{reservationId}")
    Call<TicketReservationWrapper> invalidateTicket(@Header("Authorization") String authToken,
                                                    @Path("reservationId") String reservationId);

    /**
     * The referrerId argument fills the placeholder named eventId, giving
     * services/user/events/referrer/<referrerId>.
     */
    @GET("services/user/events/referrer/{eventId}")
    Call<Event> getEventByReferrerId(@Header("Authorization") String apiToken,
                                     @Path("eventId") String referrerId);

    /**
     * like, dislike, unlike and undislike all post a single contentId form field and return an
     * untyped Object.
     */
    @POST("services/user/dislike")
    @FormUrlEncoded
    Call<Object> dislike(@Header("Authorization") String authToken, @Field("contentId") String contentId);

    /**
     * isAutoLoginUser is a boxed Boolean, so null omits the field. The reply is the updated
     * TritonInfo for the song.
     */
    @POST("services/user/triton-song/dislike")
    @FormUrlEncoded
    Observable<TritonInfo> dislikeTritonSong(@Header("Authorization") String authToken
            , @Field("id") String id
            , @Field("artist") String artist
            , @Field("song") String song
            , @Field("isAutoLoginUser") Boolean isAutoLoginUser);

    @POST("services/user/like")
    @FormUrlEncoded
    Call<Object> like(@Header("Authorization") String authToken, @Field("contentId") String contentId);

    /**
     * Mirrors dislikeTritonSong with the same four fields, on the like path.
     */
    @POST("services/user/triton-song/like")
    @FormUrlEncoded
    Observable<TritonInfo> likeTritonSong(@Header("Authorization") String authToken
            , @Field("id") String id
            , @Field("artist") String artist
            , @Field("song") String song
            , @Field("isAutoLoginUser") Boolean isAutoLoginUser);

    /**
     * resellerId is sent as a query parameter and is omitted when null.
     */
    @GET("services/user/login-code")
    Call<LoginCode> getLoginCode(@Header("Authorization") String authToken, @Query("resellerId") String resellerId);

    @GET("services/user/notifications/user")
    Call<List<NotificationDTO>> getUserNotifications(@Header("Authorization") String authToken);

    /**
     * checkWithUserServices is primitive and always sent; paymentType is dropped when null.
     */
    @GET("services/user/package-plans")
    Call<List<PackagePlan>> getPackagePlans(@Header("Authorization") String authToken
            , @Query("checkWithUserServices") boolean checkWithUserServices
            , @Query("paymentType") String paymentType);

    /**
     * A POST with no body parameter, so an empty body is sent and the reply is an untyped Object.
     */
    @POST("services/user/revert-user-info")
    Call<Object> revertUserInfo(@Header("Authorization") String authToken);

    /**
     * The annotation order does not matter to Retrofit; this is a form POST with a single planId
     * field.
     */
    @FormUrlEncoded
    @POST("services/user/buy-plan")
    Call<Object> buyFreePlan(@Header("Authorization") String authToken, @Field("planId") String planId);

    /**
     * Shares roku-login-confirm with getRokuLoginData. This variant sends the tokens and ignores
     * the reply body, while the other sends only id and reads a LoginInitiator.
     */
    @FormUrlEncoded
    @POST("services/user/roku-login-confirm")
    Completable confirmRokuLogin(@Header("Authorization") String authToken, @Field("accessToken") String accessToken,
                                         @Field("refreshToken") String refreshToken, @Field("id") String id);

    @FormUrlEncoded
    @POST("services/user/roku-login-confirm")
    Call<LoginInitiator> getRokuLoginData(@Header("Authorization") String authToken, @Field("id") String id);

    /**
     * The search text travels in the form body, while accountProfileId goes in the URL query.
     * search below hits the same endpoint through an Observable.
     */
    @FormUrlEncoded
    @POST("services/user/search/content")
    Call<List<FeaturedContentDTO>> searchContent(@Header("Authorization") String authToken, @Field("query") String query
    , @Query("accountProfileId") String accountProfileId);

    @FormUrlEncoded
    @POST("services/user/search/content")
    Observable<List<FeaturedContentDTO>> search(@Header("Authorization") String authToken, @Field("query") String query
    , @Query("accountProfileId") String accountProfileId);

    /**
     * The insideLiveId placeholder takes the id argument and must be non-null; device-id is a form
     * field with a hyphenated key.
     */
    @FormUrlEncoded
    @POST("services/user/send-inside-live-notifications/{insideLiveId}")
    Completable sendInsideLiveNotifications(@Header("Authorization") String authToken, @Path("insideLiveId") String id
    , @Field("device-id") String deviceId);

    /**
     * Starts a live event and emits the InsideLiveEvent the server returns; stoppedStreaming takes
     * an event id together with the same device-id field.
     */
    @FormUrlEncoded
    @POST("services/user/start-inside-live-event-without-notification")
    Observable<InsideLiveEvent> getStreamingId(@Header("Authorization") String authToken, @Field("device-id") String deviceId);

    @FormUrlEncoded
    @POST("services/user/stop-inside-live-event")
    Call<InsideLiveEvent> stoppedStreaming(@Header("Authorization") String authToken, @Field("id") String id
    , @Field("device-id") String deviceId);

    /**
     * The field names differ from the argument names: deviceIdentifier is sent as device and regId
     * as id.
     */
    @FormUrlEncoded
    @POST("services/user/read-notification-all")
    Call<List<NotificationDTO>> readNotificationAll(@Header("Authorization") String string
            , @Field("device") String deviceIdentifier, @Field("id") String regId);

    /**
     * Call<Void> discards the response body, so only the status tells success; removeNotifications
     * below clears all without a path id.
     */
    @DELETE("services/user/notifications/{notificationId}")
    Call<Void> removeNotification(@Header("Authorization") String string
            , @Path("notificationId") String notificationId);

    @DELETE("services/user/notifications")
    Call<Void> removeNotifications(@Header("Authorization") String string);

    @FormUrlEncoded
    @POST("services/user/unlike")
    Call<Object> unlike(@Header("Authorization") String authToken, @Field("contentId") String contentId);

    @FormUrlEncoded
    @POST("services/user/undislike")
    Call<Object> undislike(@Header("Authorization") String authToken, @Field("contentId") String contentId);

    /**
     * Emits the related VideoOnDemand list for the given id and completes.
     */
    @GET("services/user/related-content/vod/{id}")
    Observable<List<VideoOnDemand>> getRelatedContent(@Header("Authorization") String authToken, @Path("id") String id);

    /**
     * Deletes the account; the body is ignored, and completion means only that the status was 2xx.
     */
    @DELETE("services/user/remove-my-account")
    Completable removeMyAccount(@Header("Authorization") String authToken);

    /**
     * Both passwords travel as form fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("services/user/change-user-password")
    Call<Object> changeUserPassword(@Header("Authorization") String authToken
            , @Field("oldPassword") String oldPassword
            , @Field("newPassword") String newPassword);

    /**
     * Uses services/devices instead of services/user, with the device id in the path and the old
     * and new registration ids as form fields.
     */
    @FormUrlEncoded
    @POST("services/devices/{deviceId}")
    Call<Device> sendUpdateDeviceFCM(@Header("Authorization") String authToken
            , @Path("deviceId") String deviceId
            , @Field("oldRegId") String oldRegId
            , @Field("newRegId") String newRegId);

    /**
     * The RegisterUser object is serialized by whichever converter the Retrofit instance has, so
     * its shape depends on that converter's rules.
     */
    @POST("services/user/update")
    Call<UserDTO> updateUser(@Header("Authorization") String authToken, @Body RegisterUser user);

    /**
     * The reply stays a raw JsonObject, so the caller decides at runtime which kind of content it
     * received.
     */
    @GET("services/user/random-content")
    Observable<JsonObject> getRandomChannelOrRadio(@Header("Authorization") String authorization);

    /**
     * stopIndex is a long and is written as its decimal text. accountProfileId goes in the URL
     * while the other values go in the body. The raw ResponseBody must be closed by the caller to
     * release the connection.
     */
    @FormUrlEncoded
    @POST("services/user/stop-active-player")
    Call<okhttp3.ResponseBody> sendStopActivePlayer(@Header("Authorization") String authToken
            , @Field("deviceType") String deviceType
            , @Field("stop-index") long stopIndex
            , @Field("deviceId") String stopActivePlayerDeviceId
            , @Query("accountProfileId") String accountProfileId);

    /**
     * Same request as sendStopActivePlayer, but as a Completable that ignores the reply body.
     */
    @FormUrlEncoded
    @POST("services/user/stop-active-player")
    Completable sendStopActivePlayerCompletable(@Header("Authorization") String authToken
            , @Field("deviceType") String deviceType
            , @Field("stop-index") long stopIndex
            , @Field("deviceId") String stopActivePlayerDeviceId
            , @Query("accountProfileId") String accountProfileId);

    /**
     * The user name and location go as query parameters, which Retrofit percent-encodes, instead
     * of headers. OkHttp rejects header values containing characters outside printable ASCII.
     */
    @Multipart
    @POST("services/user/selfie-ads-upload")
    Completable uploadSelfieAdv2(@Header("Authorization") String authToken
            , @Header("selfie-ad-file-name") String selfieAdFileName
            , @Header("selfie-ad-brand") String selfieAdBrand
            , @Query(value = "selfie-ad-user-name" , encoded = false) String selfieAdUserName
            , @Query(value = "selfie-ad-user-location" , encoded = false) String selfieAdUserLocation
            , @Part MultipartBody.Part image);

    /**
     * Sends all metadata as headers, so the name and location values must stay within the
     * characters OkHttp accepts in header values. The file itself is the single multipart part.
     */
    @Multipart
    @POST("services/user/selfie-ads")
    Completable uploadSelfieAd(@Header("Authorization") String authToken
            , @Header("selfie-ad-file-name") String selfieAdFileName
            , @Header("selfie-ad-brand") String selfieAdBrand
            , @Header("selfie-ad-user-name") String selfieAdUserName
            , @Header("selfie-ad-user-location") String selfieAdUserLocation
            , @Part MultipartBody.Part image);

    /**
     * Deletes a selfie ad by path id; the reply is parsed as a list of SelfieAdDTO.
     */
    @DELETE("services/user/selfie-ads/{id}")
    Call<List<SelfieAdDTO>> removeSelfieAdVideo(@Header("Authorization") String authToken
            , @Path("id") String id);

    @GET("services/user/selfie-ads")
    Call<List<SelfieAdDTO>> getAllSelfieAds(@Header("Authorization") String authToken);

    /**
     * The body is declared as Object, so the converter serializes whatever runtime object the
     * caller passes.
     */
    @POST("services/user/selfie-ads/{id}/share")
    Call<Object> selfieShare(@Header("Authorization") String authToken
            , @Path("id") String id
            , @Body Object body);

    /**
     * A POST with an empty body that records acceptance; the reply is an untyped Object.
     */
    @POST("services/user/selfie-ads/terms-and-conditions/accept")
    Call<Object> selfieTermsAccept(@Header("Authorization") String authToken);

    /**
     * The CashoutRequest is sent as the converted request body; getCashoutRequests reads the same
     * type back as a list.
     */
    @POST("services/user/cashout-requests")
    Call<Object> postCreateCashoutRequest(@Header("Authorization") String authToken, @Body CashoutRequest cashoutRequest);

    @GET("services/user/cashout-requests")
    Call<List<CashoutRequest>> getCashoutRequests(@Header("Authorization") String authToken);

    @GET("services/user/payment-accounts")
    Call<List<PaymentAccount>> getAllPaymentAccounts(@Header("Authorization") String authToken);

    /**
     * Adding a card and choosing a default both answer with the full list of payment accounts.
     */
    @POST("services/user/payment-accounts")
    Call<List<PaymentAccount>> postSetPaymentCard(@Header("Authorization") String authToken, @Body PaymentCard paymentCard);

    /**
     * The PayPal account travels as the converted body, and only the status is checked.
     */
    @POST("services/user/payment-accounts/paypal")
    Completable postUpdatePaypal(@Header("Authorization") String authToken, @Body PayPalAccount payPalAccount);

    @POST("services/user/payment-accounts/{id}/default")
    Call<List<PaymentAccount>> postSetDefaultCard(@Header("Authorization") String authToken, @Path("id") String id);

    /**
     * insideAdId fills the path and must not be null.
     */
    @GET("services/user/inside-ad-by-id/{insideAdId}")
    Call<InsideAd> getInsideAdById(@Header("Authorization") String authToken
            , @Path("insideAdId") String insideAdId);

    @GET("services/user/poll-results/{pollId}")
    Observable<Poll> getInsidePollResults(@Header("Authorization") String authToken, @Path("pollId") String pollId);

    @GET("services/v3/user/poll-ssssresults/{pollId}/user/{userId}")
    Observable<Poll> getPollInfoForUser2(@Header("Authorization") String authToken, @Path("pollId") String pollId
    , @Path("userId") String userId
    , @Query("r") String resellerId);

    /**
     * Two path placeholders, pollId and userId, are both mandatory; resellerId goes in the r query
     * key.
     */
    @GET("services/v3/user/poll-results/{pollId}/user/{userId}")
    Observable<Poll> getPollInfoForUser(@Header("Authorization") String authToken, @Path("pollId") String pollId
            , @Path("userId") String userId
            , @Query("r") String resellerId);

    /**
     * Both ids travel in the query string, so this POST carries an empty body and emits the
     * resulting Poll.
     */
    @POST("services/user/vote")
    Observable<Poll> voteInsidePoll(@Header("Authorization") String authToken
            , @Query("pollAnswerId") String pollAnswerId, @Query("pollId") String pollId);

    /**
     * GET and POST share last-watched: this one reads the entry, and putLastWatched stores one.
     */
    @GET("services/user/last-watched")
    Call<FeaturedContentDTO> getLastWatched(@Header("Authorization") String authToken);

    @FormUrlEncoded
    @POST("services/v3/user/cw/{user}/tl")
    Observable<List<VodIndexDTO>> getLastWatchedIndexForVods(@Header("Authorization") String authToken
            , @Path("user") String userId
            , @Field("vodIds") List<String> vodIds);

    @FormUrlEncoded
    @POST("services/user/last-watched")
    Call<FeaturedContentDTO> putLastWatched(@Header("Authorization") String authToken
                                            , @Field("dataType") String dataType
                                            , @Field("dataId") String dataId);

    /**
     * Query keys are abbreviated: r is the reseller id and it carries the inactive TV channel
     * value as one string.
     */
    @GET("services/v3/user/cw/{user}/ct/{categoryId}")
    Observable<List<FeaturedContentDTO>> getContinueWatchingContent(@Header("Authorization") String authToken,
                                                                    @Path("user")String userId,
                                                                    @Path("categoryId") String categoryId,
                                                                    @Query("r") String resellerId,
                                                                    @Query("it") String inactiveTvChannels);

     /**
      * Wrapping the type in Response means a non-2xx status arrives as an item instead of an
      * error. Callers check isSuccessful, and body() can be null. The device id here travels as a
      * header.
      */
     @GET("services/user-v2/user-services")
     Observable<Response<UserServicesDTO>> getUserServices(@Header("Authorization") String authToken
             , @Header("device-id") String deviceId
             , @Query("includePurchasedVods") boolean shouldFetchVodAccess);

     /**
      * Channels, channel lineup, radios and series each emit one list of FeaturedContentDTO from
      * separate paths.
      */
     @GET("services/user/channels-v2")
     Observable<List<FeaturedContentDTO>> getChannels(@Header("Authorization") String authToken);

     @GET("services/user/channel-lineup")
     Observable<List<FeaturedContentDTO>> getChannelLineup(@Header("Authorization") String authToken);

     @GET("services/user/radios-v2")
     Observable<List<FeaturedContentDTO>> getRadios(@Header("Authorization") String authToken);

     @GET("services/user/reseller-series")
     Observable<List<FeaturedContentDTO>> getSeries(@Header("Authorization") String authToken);

     @GET("services/user/random-triton")
     Observable<Triton> getRandomTriton(@Header("Authorization") String authToken);

     /**
      * Field names differ from the arguments: stationId is sent as id, artistName as artist and
      * songName as song.
      */
     @FormUrlEncoded
     @POST("services/user/triton-song")
     Observable<TritonInfo> getTritonInfo(@Header("Authorization") String authToken
             , @Field("id") String stationId
             , @Field("artist") String artistName
             , @Field("song") String songName
             , @Field("isAutoLoginUser") Boolean isAutoLoginUser);

     /**
      * Shares razorpay-checkoutId with getOrderIdPlan. This variant sends a vod with currency and
      * coupon, and the other sends only a planId.
      */
     @FormUrlEncoded
     @POST("services/user/razorpay-checkoutId")
     Observable<JsonObject> getOrderId(@Header("Authorization") String authToken
     , @Field("vodId") String id, @Field("currencyId") String currencyId, @Field("coupon") String coupon);

     @FormUrlEncoded
     @POST("services/user/razorpay-checkoutId")
     Observable<JsonObject> getOrderIdPlan(@Header("Authorization") String authToken
     , @Field("planId") String planId);

     /**
      * All three identifiers go as form fields; the reply stays a raw JsonObject for the caller to
      * read.
      */
     @FormUrlEncoded
     @POST("services/user/razorpay-validate-signature")
     Observable<JsonObject> validateRazorSignature(@Header("Authorization") String authToken
     , @Field("orderId") String orderId, @Field("razorPaymentId") String razorPaymentId
     , @Field("signature") String signature);

     @FormUrlEncoded
     @POST("services/user/razorpay-subscriptionId")
     Observable<JsonObject> getSubscriptionId(@Header("Authorization") String authToken
     , @Field("planId") String planId);

     @GET("services/user/movies/{id}")
     Observable<VideoOnDemand> getVodById(@Header("Authorization") String authToken, @Path("id") String id);

     @GET("services/user/sleeptimer")
     Observable<SleepTimerScreen> getSleepTimerScreen(@Header("Authorization") String authToken);

     /**
      * callerId is sent under the r query key, the same key other methods use for the reseller id.
      */
     @GET("services/user/package-plans-in-details-screen-app/{vodId}")
     Observable<PackagePlan> getPlanInfo(@Header("Authorization") String authToken
             , @Path("vodId") String vodId, @Query("r") String callerId);

     /**
      * Same endpoint as hasActiveSubscription; this one returns an Observable and the other a
      * Single.
      */
     @GET("services/user/has-active-subscription")
     Observable<Boolean> getUserHasSubscription(@Header("Authorization") String authToken);

     /**
      * The two page URLs use encoded = true, so Retrofit inserts them as given, and the caller
      * must pass them already percent-encoded. idealPayment is primitive and always sent.
      */
     @GET("services/user/stripe-payment-url")
     Single<StripePaymentDTO> getStripePaymentUrl(@Header("Authorization") String authToken, @Query("r") String resellerId
             , @Query("planId") String planId, @Query(value = "welcomePageUrl" , encoded = true) String welcomePageUrl
             , @Query(value = "cancelPageUrl" , encoded = true) String cancelPageUrl
             , @Query(value = "idealPayment") boolean isIdealPayment);

     /**
      * Declared with the concrete ArrayList type, so the parsed result is handed back as an
      * ArrayList of Channel.
      */
     @GET("services/user/reseller/channels/epg")
     Observable<ArrayList<Channel>> getEpg(@Header("Authorization") String authToken);

     /**
      * Only checks a coupon and returns the matching PackagePlan; setCouponCode below applies one.
      */
     @FormUrlEncoded
     @POST("services/user/check-coupon-code")
     Observable<PackagePlan> checkCouponCode(@Header("Authorization") String authToken
     , @Field("code") String couponCode);

     /**
      * The code and plan go in the form body, while checkForCouponAvailability is always present
      * in the URL query as true or false.
      */
     @FormUrlEncoded
     @POST("services/user-v2/coupon-codes")
     Call<UserServicesDTO> setCouponCode(@Header("Authorization") String authToken
             , @Field("code") String couponCode
             , @Field("packagePlanId") String packagePlanId
             , @Query("checkForCouponAvailability") boolean checkForCouponAvailability);

     @GET("services/user/tritons")
     Observable<List<FeaturedContentDTO>> getTritons(@Header("Authorization") String authToken);

     /**
      * Same path as getNotificationSettingsForDevice but without deviceId.
      */
     @GET("services/user")
     Observable<UserDTO> getUser(@Header("Authorization") String authToken, @Query("excludePurchasedVods") boolean isExcludePurchasedVods);

     @GET("services/user/has-active-subscription")
     Single<Boolean> hasActiveSubscription(@Header("Authorization") String authToken);

     @GET("services/user/reseller-categories")
     Observable<List<Category>> getCategories(@Header("Authorization") String authToken);

     /**
      * userId fills the user segment, and r carries the reseller id.
      */
     @GET("services/v3/user/my-list/{user}/categories")
     Observable<List<Category>> getMyListCategories(@Header("Authorization") String authToken,
                                                    @Path("user") String userId,
                                                    @Query("r") String resellerId);

     @GET("services/v3/user/my-list/{user}")
     Observable<List<FeaturedContentDTO>> getWishList(@Header("Authorization") String authToken,
                                                      @Path("user") String userId,
                                                      @Query("r") String resellerId,
                                                      @Query("it") String inactiveTvChannels);

     @GET("services/v3/user/recommendation/{user}")
     Observable<List<FeaturedContentDTO>> getRecommended(@Header("Authorization") String authToken,
                                                         @Path("user") String userId,
                                                         @Query("r") String resellerId,
                                                         @Query("it") String inactiveTvChannels);

     /**
      * The profile travels as a raw JsonObject body, so the caller builds the JSON by hand.
      */
     @POST("services/user/account-profile")
     Completable createUpdateAccountProfile(@Header("Authorization") String authToken, @Body JsonObject profileJson);

     @DELETE("services/user/account-profile/{accountProfileId}")
     Completable deleteAccountProfile(@Header("Authorization") String authToken, @Path("accountProfileId") String profileId);

     @GET("services/user/forgot-pin")
     Observable<JsonObject> profileForgotPin (@Header("Authorization") String authToken, @Query("accountProfileId") String profileId);

     /**
      * Multipart upload with one caller-built part; the reply stays a raw JsonObject.
      */
     @Multipart
     @POST("services/user/upload-account-profile-image")
     Call<JsonObject> uploadAccountProfileImage(@Header("Authorization") String authToken
             , @Part MultipartBody.Part part);

     /**
      * Same multipart form as the profile image upload, but the reply is parsed into a UserDTO.
      */
     @Multipart
     @POST("services/user/upload-image")
     Call<UserDTO> uploadAvatar(@Header("Authorization") String authToken
             , @Part MultipartBody.Part part);

     /**
      * dataId and dataType go in the body, while accountProfileId and isFromTabLayout go in the
      * URL query. The boolean is always sent.
      */
     @FormUrlEncoded
     @POST("services/user-v2/check-access")
     Observable<JsonObject> checkAccess(@Header("Authorization") String authToken
             , @Field("dataId") String dataId
             , @Field("dataType") String dataType
             , @Query("accountProfileId") String accountProfileId
             , @Query("isFromTabLayout") boolean isFromTabLayout);

     /**
      * A Flowable over one HTTP call emits at most one list and then completes.
      */
     @POST("services/user/triton-song-history")
     Flowable<List<Bundle>> getTritonHistory(@Header("Authorization") String authToken
     , @Body List<Bundle> favoriteStationsList);

     /**
      * Nine form fields describe the purchase and device. Any that is null is left out of the
      * body, which the server sees as an absent field.
      */
     @FormUrlEncoded
     @POST("services/user-v2/in-app-purchase-vod-android")
     Observable<UserServicesDTO> inAppPurchaseVod(@Header("Authorization") String authToken
             , @Field("vodId") String vodId
             , @Field("deviceId") String deviceId
             , @Field("deviceType") String deviceType
             , @Field("deviceOs") String deviceOs
             , @Field("postalCode") String postalCode
             , @Field("timeZone") String timeZone
             , @Field("packageName") String packageName
             , @Field("productId") String productId
             , @Field("token") String token);

    /**
     * Same fields as inAppPurchaseVod but keyed by planId, plus a restore flag that is always sent
     * in the query string.
     */
    @FormUrlEncoded
    @POST("services/user-v2/in-app-purchase-plan-android")
    Observable<UserServicesDTO> inAppPurchasePlan(@Header("Authorization") String authToken
            , @Field("planId") String planId
            , @Field("deviceId") String deviceId
            , @Field("deviceType") String deviceType
            , @Field("deviceOs") String deviceOs
            , @Field("postalCode") String postalCode
            , @Field("timeZone") String timeZone
            , @Field("packageName") String packageName
            , @Field("productId") String productId
            , @Field("token") String token
            , @Query("restore") boolean restore);

     /**
      * Each add-to-favorites call puts the id in the body and the profile in the query. Each
      * remove call puts the id in the path, where a null id throws before sending.
      */
     @FormUrlEncoded
     @POST("services/user/favorite-channels")
     Call<List<String>> addChannelToFavorites(@Header("Authorization") String authToken
                                              , @Query("accountProfileId") String accountProfileId
                                              , @Field("id") String id);

     /**
      * Removal addresses the channel by path id and answers with a list of String ids, the same
      * shape addChannelToFavorites returns.
      */
     @DELETE("services/user/favorite-channels/{id}")
     Call<List<String>> removeChannelFromFavorites(@Header("Authorization") String authToken
                                              , @Path("id") String id
                                               , @Query("accountProfileId") String accountProfileId);

     @FormUrlEncoded
     @POST("services/user/favorite-radios")
     Call<List<String>> addRadioToFavorites(@Header("Authorization") String authToken
             , @Query("accountProfileId") String accountProfileId
             , @Field("id") String id);

     @DELETE("services/user/favorite-radios/{id}")
     Call<List<String>> removeRadioFromFavorites(@Header("Authorization") String authToken
             , @Path("id") String id
             , @Query("accountProfileId") String accountProfileId);

     @FormUrlEncoded
     @POST("services/user/favorite-vods")
     Call<List<String>> addVodToFavorites(@Header("Authorization") String authToken
             , @Query("accountProfileId") String accountProfileId
             , @Field("id") String id);

     @DELETE("services/user/favorite-vods/{id}")
     Call<List<String>> removeVodFromFavorites(@Header("Authorization") String authToken
             , @Path("id") String id
             , @Query("accountProfileId") String accountProfileId);

     @FormUrlEncoded
     @POST("services/user/favorite-triton-stations")
     Call<List<String>> addTritonStationIdToFavorites(@Header("Authorization") String authToken
             , @Query("accountProfileId") String accountProfileId
             , @Field("id") String id);

     @DELETE("services/user/favorite-triton-stations/{id}")
     Call<List<String>> removeTritonStationIdFromFavorites(@Header("Authorization") String authToken
             , @Path("id") String id
             , @Query("accountProfileId") String accountProfileId);

     /**
      * Adding to recordings and adding to reminders both post a single tvProgramId form field and
      * answer with the updated list type.
      */
     @POST("services/user/user-videos")
     @FormUrlEncoded
     Call<List<UserVideoDTO>> addProgramToRecordings(
             @Header("Authorization") String apiToken,
             @Field("tvProgramId") String programId
     );

     @POST("services/user/reminders")
     @FormUrlEncoded
     Call<List<ReminderDTO>> addProgramToReminder(
             @Header("Authorization") String apiToken,
             @Field("tvProgramId") String programId
     );

     /**
      * The wishlist entry is a caller-built JsonObject body, while removal uses the content id in
      * the path.
      */
     @POST("services/user/wishlists")
     Completable addToWishList(@Header("Authorization") String authToken
             , @Body JsonObject contentInWishlistRequest
             , @Query("accountProfileId") String accountProfileId);

     @DELETE("services/user/wishlists/{contentId}")
     Completable removeFromWishList(@Header("Authorization") String authToken
             , @Path("contentId") String programId
             , @Query("accountProfileId") String accountProfileId);

     /**
      * Follow status, follow and unfollow are all GETs keyed by the insideLiveUserId placeholder.
      */
     @GET("services/user/follow-status/{insideLiveUserId}")
     Call<JsonObject> followStatus(@Header("Authorization") String authToken, @Path("insideLiveUserId") String userId);

     @GET("services/user/inside-live-users/{insideLiveUserId}/follow")
     Call<FollowUser> followUser(@Header("Authorization") String authToken, @Path("insideLiveUserId") String userId);

     @GET("services/user/inside-live-users/{insideLiveUserId}/unfollow")
     Call<FollowUser> unfollowUser(@Header("Authorization") String authToken, @Path("insideLiveUserId") String userId);

     /**
      * Posts an AWSKeyRequest body and parses the reply into the chat module's AWSKey type.
      */
     @POST("services/user/sts-json")
     Call<AWSKey> getAWSKeyJson(@Header("Authorization") String authorization
             , @Body AWSKeyRequest awsKeyRequest);

     /**
      * userId and accountProfileId are both query parameters, and each is dropped when null.
      */
     @GET("services/user/search-history")
     Observable<List<SearchedItemDTO>> getSearchHistory(@Header("Authorization") String authToken
             , @Query("userId") String userId
             , @Query("accountProfileId") String accountProfileId);

     /**
      * deviceId is a form field; the reply stays a raw JsonObject.
      */
     @FormUrlEncoded
     @POST("services/user/toggle-allowed-notifications-for-device")
     Observable<JsonObject> toggleAllowedNotificationsForDevice(@Header("Authorization") String authToken
     , @Field("deviceId") String deviceId);

     /**
      * Cancels by serviceId and answers with a list of ServiceDTO, the same type
      * getUserSubscriptions returns.
      */
     @POST("services/user/subscription/cancel")
     @FormUrlEncoded
     Call<List<ServiceDTO>> cancelSubscription(@Header("Authorization") String authToken, @Field("serviceId") String serviceId);

     @GET("services/user/services-all")
     Call<List<ServiceDTO>> getUserSubscriptions(@Header("Authorization") String authToken);

     /**
      * Response wrapping hands non-2xx statuses to onNext, so callers test isSuccessful. The
      * primitive isExcludeWithouProductCode is always sent as the excludevod key.
      */
     @GET("services/user/vod-in-tab/vod/{id}")
     Observable<Response<MovieTabLayoutContent>> getMovieTabLayout(@Header("Authorization") String authToken
             , @Path("id") String id
             , @Query("device-type") String deviceType
             , @Query("device-id") String deviceId
             , @Query("accountProfileId") String accountProfileId
             , @Query("excludevod") boolean isExcludeWithouProductCode);

     /**
      * Keys are abbreviated: r reseller, cc country, dt device type, aId advertising id, ln
      * language, dm download-manager flag. The boxed dm is omitted when null.
      */
     @GET("services/v3/user/tab-layout")
     Observable<Response<TabLayoutContent>> getTabLayout(@Header("Authorization") String authToken
             , @Query("r") String resellerId
             , @Query("cc") String countryCode
             , @Query("dt") String deviceType
             , @Query("aId") String advertisingId
             , @Query("ln") String languageCode
             , @Query("dm") Boolean isDownloadManagerPresent);

     /**
      * Returns the raw ResponseBody, which the caller must close after reading or discarding it.
      */
     @FormUrlEncoded
     @POST("services/user/subscription/cancel-razorpay")
     Call<okhttp3.ResponseBody> cancelRazorSubscription(@Header("Authorization") String authToken, @Field("serviceId") String serviceId);
}
