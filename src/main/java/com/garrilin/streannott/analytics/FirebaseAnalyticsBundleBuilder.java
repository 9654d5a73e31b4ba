/*
 * Collects analytics attributes for one event into two parallel maps, an Android Bundle and a
 * Segment Properties object, and then ships them. Each append method writes a key into one or both
 * maps and returns the same builder so calls can chain. The Bundle is handed on only by
 * buildAndSend and buildAndSendFirebaseOnly; the send methods pass only the Properties to
 * Analytics.track and mirror them to SegmentDebugger.logSegmentEvent. A typical send method first
 * stamps shared context through appendAllRequiredParams, often adds user details through
 * appendAllUserParams, then adds event-specific fields and tracks under a fixed or caller-given
 * event name. Neither map is ever cleared, so values appended before a send call travel with that
 * event, and writing a key twice keeps the last value.
 */
package com.garrilin.streannott.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.model.analytic_events.RokuLoginEvent;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserSegmentParams;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Both maps are plain mutable fields with no locking and no reset, so a single instance
 * accumulates every key written to it; a fresh instance per event keeps one event's keys out of
 * the next.
 */
public class FirebaseAnalyticsBundleBuilder {

    /**
     * Filled only by the appenders that write the Bundle, which use CamelCase keys such as "VodId"
     * and "ContentType"; its only readers are buildAndSend and buildAndSendFirebaseOnly.
     */
    private Bundle bundle = new Bundle();
    /**
     * Sent with every track call in this class. Several appenders store the same value here under
     * a different key than in the Bundle, for example appendVodId writes "VodId" to the Bundle but
     * "vod_id" here, so the two destinations do not share key names.
     */
    private Properties properties = new Properties();

    /**
     * The Bundle always goes to AppController.sendFirebaseAnalyticsLog, then the Properties go to
     * Segment under the same logTag unless the tag is excluded below. Both carry whatever was
     * appended so far, so appenders must run before this call; logTag must be non-null because
     * equals is invoked on it.
     */
    public void buildAndSend(@NonNull String logTag) {
        AppController.sendFirebaseAnalyticsLog(logTag, bundle);

        // These events go to Firebase only
        if (!logTag.equals("OpenScreen") && !logTag.equals("PlayInsideAd")
                && !logTag.equals("PlayInsideAd") && !logTag.equals("StartInsideLiveEvent")) {
            // Reached for every tag except "OpenScreen", "PlayInsideAd" and
            // "StartInsideLiveEvent"; for those three only the Bundle is logged and the Properties
            // are dropped.
            Analytics.with(AppController.getInstance()).track(logTag, properties);
        }
    }

    /**
     * Same Bundle hand-off as buildAndSend but never tracks on Segment, whatever the tag, so
     * Properties-only appenders have no effect before this call.
     */
    public void buildAndSendFirebaseOnly(@NonNull String logTag) {
        AppController.sendFirebaseAnalyticsLog(logTag, bundle);
    }

    /**
     * Writes "Screen" to both maps; appendSegmentScreen writes lowercase "screen" to Properties
     * only, so the two can coexist as separate keys.
     */
    public FirebaseAnalyticsBundleBuilder appendScreen(@NonNull String screen) {
        properties.putValue("Screen", screen);
        bundle.putString("Screen", screen);
        return this;
    }

    /**
     * The caller picks the key and it is used unchanged in both maps, so choosing a key another
     * appender also writes overwrites that value in both places.
     */
    public FirebaseAnalyticsBundleBuilder appendScreen(@NonNull String key, @NonNull String screen) {
        properties.putValue(key, screen);
        bundle.putString(key, screen);
        return this;
    }

    /**
     * Category id and name use identical keys in both maps, unlike the vod and service appenders
     * below.
     */
    public FirebaseAnalyticsBundleBuilder appendCategoryId(@NonNull String categoryId) {
        bundle.putString("CategoryId", categoryId);
        properties.putValue("CategoryId", categoryId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendCategoryName(@NonNull String categoryName) {
        bundle.putString("CategoryName", categoryName);
        properties.putValue("CategoryName", categoryName);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendBannerId(@NonNull String bannerId) {
        bundle.putString("BannerId", bannerId);
        properties.putValue("BannerId", bannerId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendBannerName(@NonNull String bannerName) {
        bundle.putString("BannerName", bannerName);
        properties.putValue("BannerName", bannerName);
        return this;
    }

    /**
     * Bundle key "VodId" versus Properties key "vod_id"; the buy events rely on the snake-case
     * Properties key.
     */
    public FirebaseAnalyticsBundleBuilder appendVodId(@NonNull String vodId) {
        bundle.putString("VodId", vodId);
        properties.putValue("vod_id", vodId);
        return this;
    }

    /**
     * Unlike the id, the name keeps "VodName" in both maps.
     */
    public FirebaseAnalyticsBundleBuilder appendVodName(@NonNull String vodName) {
        bundle.putString("VodName", vodName);
        properties.putValue("VodName", vodName);
        return this;
    }

    /**
     * Bundle gets "ServiceId" while Properties get "service_id"; appendServiceName follows the
     * same split with "ServiceName" and "service_name".
     */
    public FirebaseAnalyticsBundleBuilder appendServiceId(@NonNull String serviceId) {
        bundle.putString("ServiceId", serviceId);
        properties.putValue("service_id", serviceId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendServiceName(@NonNull String serviceName) {
        bundle.putString("ServiceName", serviceName);
        properties.putValue("service_name", serviceName);
        return this;
    }

    /**
     * The Properties key is "type", the same key appendSegmentType writes, so whichever of the two
     * runs last wins; the Bundle uses "ContentType".
     */
    public FirebaseAnalyticsBundleBuilder appendContentType(@NonNull String contentType) {
        bundle.putString("ContentType", contentType);
        properties.putValue("type", contentType);
        return this;
    }

    /**
     * Writes "ContentID" in both maps; the content-playing events use appendContentAssetId
     * instead, which fills "content_asset_id".
     */
    public FirebaseAnalyticsBundleBuilder appendContentID(@NonNull String id) {
        bundle.putString("ContentID", id);
        properties.putValue("ContentID", id);
        return this;
    }

    /**
     * Capitalized "Id" here is distinct from the lowercase "id" written by appendNotificationId,
     * so both can be present on one event.
     */
    public FirebaseAnalyticsBundleBuilder appendId(@NonNull String id) {
        bundle.putString("Id", id);
        properties.putValue("Id", id);
        return this;
    }

    /**
     * Lowercase "id" in both maps; the notification-open event pairs it with the lowercase "url"
     * from appendNotificationUrl.
     */
    public FirebaseAnalyticsBundleBuilder appendNotificationId(@NonNull String id) {
        bundle.putString("id", id);
        properties.putValue("id", id);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendNotificationUrl(@NonNull String notificationUrl) {
        bundle.putString("url", notificationUrl);
        properties.putValue("url", notificationUrl);
        return this;
    }

    /**
     * The Bundle always receives "Type", even an empty string, while Properties receive it only
     * when non-empty, so an empty type shows up on the Bundle side alone.
     */
    public FirebaseAnalyticsBundleBuilder appendType(@NonNull String type) {
        bundle.putString("Type", type);
        if (!TextUtils.isEmpty(type)) {
            properties.putValue("Type", type);
        }
        return this;
    }

    /**
     * Also called by the ad events when a local ad has a click URL; those methods send only the
     * Properties, so the Bundle copy is not shipped there.
     */
    public FirebaseAnalyticsBundleBuilder appendClickActionURL(@NonNull String clickActionURL) {
        bundle.putString("ClickActionURL", clickActionURL);
        properties.putValue("ClickActionURL", clickActionURL);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendContentName(@NonNull String name) {
        bundle.putString("ContentName", name);
        properties.putValue("ContentName", name);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendNewsId(@NonNull String id) {
        bundle.putString("NewsId", id);
        properties.putValue("NewsId", id);
        return this;
    }

    /**
     * The value is stored under "NewsTitle" in both maps regardless of the parameter name.
     */
    public FirebaseAnalyticsBundleBuilder appendNewsTitle(@NonNull String id) {
        bundle.putString("NewsTitle", id);
        properties.putValue("NewsTitle", id);
        return this;
    }

    /**
     * Capitalized "Action"; appendAdAction writes lowercase "action", a separate key.
     */
    public FirebaseAnalyticsBundleBuilder appendAction(@NonNull String action) {
        bundle.putString("Action", action);
        properties.putValue("Action", action);
        return this;
    }

    /**
     * Login type is copied verbatim into both maps under "LoginType".
     */
    public FirebaseAnalyticsBundleBuilder appendLoginType(@NonNull String loginType) {
        bundle.putString("LoginType", loginType);
        properties.putValue("LoginType", loginType);
        return this;
    }

    /**
     * Song artist and title share the "ContentSong" prefix in both maps.
     */
    public FirebaseAnalyticsBundleBuilder appendSongArtist(@NonNull String songArtist) {
        bundle.putString("ContentSongArtist", songArtist);
        properties.putValue("ContentSongArtist", songArtist);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendSongTitle(@NonNull String songTitle) {
        bundle.putString("ContentSongTitle", songTitle);
        properties.putValue("ContentSongTitle", songTitle);
        return this;
    }

    /**
     * Stored as a boolean in both maps, not as a string.
     */
    public FirebaseAnalyticsBundleBuilder appendIsLiked(boolean isLiked) {
        bundle.putBoolean("ContentIsLiked", isLiked);
        properties.putValue("ContentIsLiked", isLiked);
        return this;
    }

    /**
     * Writes "userId" in both maps; appendAllRequiredParams calls this, and appendSegmentUserId
     * writes the same Properties key, so the later call decides the sent value.
     */
    public FirebaseAnalyticsBundleBuilder appendUserId(@NonNull String userId) {
        bundle.putString("userId", userId);
        properties.putValue("userId", userId);
        return this;
    }

    /**
     * The progress value is kept as the caller's string; no numeric parsing or range check happens
     * here.
     */
    public FirebaseAnalyticsBundleBuilder appendPlayProgress(@NonNull String playProgress) {
        bundle.putString("progress", playProgress);
        properties.putValue("progress", playProgress);
        return this;
    }

    /**
     * Stores a fixed literal under "resellerId"; the same literal is written directly by the
     * screen-visited event, as "ResellerID" by identify and group, and is the group id in
     * sendSegmentGroup.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentResellerId() {
        properties.putValue("resellerId", "RESELLER_ID_PLACEHOLDER");
        return this;
    }

    /**
     * Properties only, with no emptiness check, so a null or empty id overwrites a "userId"
     * already set by appendUserId.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentUserId(String segmentUserId) {
        properties.putValue("userId", segmentUserId);
        return this;
    }

    /**
     * Null or empty session ids are skipped, leaving no "session_id" key instead of an empty one.
     */
    public FirebaseAnalyticsBundleBuilder appendSessionId(String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            properties.putValue("session_id", sessionId);
        }
        return this;
    }

    /**
     * Always writes the generated session id from SharedPreferencesHelper with no emptiness check,
     * unlike the one-argument overload.
     */
    public FirebaseAnalyticsBundleBuilder appendSessionId() {
        properties.putValue("session_id", SharedPreferencesHelper.getGeneratedSessionId());
        return this;
    }

    /**
     * Writes the same "content_asset_id" key as appendContentAssetId, so the two are
     * interchangeable.
     */
    public FirebaseAnalyticsBundleBuilder appendAssetId(@NonNull String assetId) {
        properties.putValue("content_asset_id", assetId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendContentAssetId(@NonNull String assetId) {
        properties.putValue("content_asset_id", assetId);
        return this;
    }

    /**
     * Skipped when null or empty; many send methods pass a content name here, so "title" carries
     * that name.
     */
    public FirebaseAnalyticsBundleBuilder appendTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            properties.putValue("title", title);
        }
        return this;
    }

    /**
     * Written as given, null included, unlike the guarded appenders such as appendTitle.
     */
    public FirebaseAnalyticsBundleBuilder appendDescription(String description) {
        properties.putValue("description", description);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendSeason(String season) {
        if (!TextUtils.isEmpty(season)) {
            properties.putValue("season", season);
        }
        return this;
    }

    /**
     * Season id and episode are written unguarded, so a null value still creates the key.
     */
    public FirebaseAnalyticsBundleBuilder appendSeasonId(String seasonId) {
        properties.putValue("season_id", seasonId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendEpisode(String episode) {
        properties.putValue("episode", episode);
        return this;
    }

    /**
     * Position is stored as the caller's int; no unit conversion happens here.
     */
    public FirebaseAnalyticsBundleBuilder appendPosition(int position) {
        properties.putValue("position", position);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendSeekPosition(int seekPosition) {
        properties.putValue("seek_position", seekPosition);
        return this;
    }

    /**
     * Some send methods skip this for live streams, and the ad events put the ad's duration in
     * seconds here instead of a content length.
     */
    public FirebaseAnalyticsBundleBuilder appendTotalLength(int totalLength) {
        properties.putValue("total_length", totalLength);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendVideoPlayer(String videoPlayer) {
        properties.putValue("video_player", videoPlayer);
        return this;
    }

    /**
     * full_screen is a boolean, written every time it is called.
     */
    public FirebaseAnalyticsBundleBuilder appendFullScreen(boolean fullScreen) {
        properties.putValue("full_screen", fullScreen);
        return this;
    }

    /**
     * The layout, category, series and series id appenders all skip null or empty strings.
     */
    public FirebaseAnalyticsBundleBuilder appendLayout(String layout) {
        if (!TextUtils.isEmpty(layout)) {
            properties.putValue("layout", layout);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendCategory(String category) {
        if (!TextUtils.isEmpty(category)) {
            properties.putValue("category", category);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendSeries(String series) {
        if (!TextUtils.isEmpty(series)) {
            properties.putValue("series", series);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendSeriesId(String seriesId) {
        if (!TextUtils.isEmpty(seriesId)) {
            properties.putValue("series_id", seriesId);
        }
        return this;
    }

    /**
     * Properties-only writer of "type", the same key appendContentType fills, so the last of the
     * two calls wins.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentType(String type) {
        properties.putValue("type", type);
        return this;
    }

    /**
     * Both this and appendContentAddedToWishlist write the boolean under "status"; each event uses
     * only one of them, so the key's meaning depends on the event name.
     */
    public FirebaseAnalyticsBundleBuilder appendContentLiked(boolean liked) {
        properties.putValue("status", liked);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendContentAddedToWishlist(boolean added) {
        properties.putValue("status", added);
        return this;
    }

    /**
     * Stored as a float; the send methods pass the raw int divided by 1000, so 4500 arrives as
     * 4.5.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentBitrate(float bitrate) {
        properties.putValue("bitrate", bitrate);
        return this;
    }

    /**
     * Frame rate is kept as an int, with no scaling unlike the bitrate.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentFramerate(int framerate) {
        properties.putValue("framerate", framerate);
        return this;
    }

    /**
     * platform is always the literal "Android".
     */
    public FirebaseAnalyticsBundleBuilder appendPlatform() {
        properties.putValue("platform", "Android");
        return this;
    }

    /**
     * Only the value 1 maps to true; 0, 2 or -1 all become false. Example: isLiveStream 1 gives
     * livestream true, isLiveStream 2 gives false.
     */
    public FirebaseAnalyticsBundleBuilder appendLivestream(int livestream) {
        properties.putValue("livestream", livestream == 1);
        return this;
    }

    /**
     * Boolean overload; the in-player ad event calls this one because it already holds a boolean.
     */
    public FirebaseAnalyticsBundleBuilder appendLivestream(boolean livestream) {
        properties.putValue("livestream", livestream);
        return this;
    }

    /**
     * Whole seconds as given; the active-time event passes its argument straight through, while
     * the watched event converts from milliseconds first.
     */
    public FirebaseAnalyticsBundleBuilder appendSeconds(int seconds) {
        properties.putValue("seconds", seconds);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendCountry() {
        // Country is read from the reseller data source at call time; a null or empty result
        // leaves "country" absent.
        String country = AppDatabaseProvider.provideBasicResellerDataSource().getCountry();
        if (!TextUtils.isEmpty(country)) {
            properties.putValue("country", country);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendMethod(String method) {
        if (!TextUtils.isEmpty(method)) {
            properties.putValue("method", method);
        }
        return this;
    }

    /**
     * Email is written unguarded; appendAllUserParams checks it before calling.
     */
    public FirebaseAnalyticsBundleBuilder appendEmail(String email) {
        properties.putValue("email", email);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAppSessionId() {
        // put and putValue both store the entry in the Properties map; the app session id is not
        // checked for null or empty.
        properties.put("app_session_id", SharedPreferencesHelper.getAppSessionId());
        return this;
    }

    /**
     * The three ad appenders each skip null or empty values so missing ad fields produce no key.
     */
    public FirebaseAnalyticsBundleBuilder appendAdAssetId(String adAssetId) {
        if (!TextUtils.isEmpty(adAssetId)) {
            properties.put("ad_asset_id", adAssetId);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAdName(String adName) {
        if (!TextUtils.isEmpty(adName)) {
            properties.put("ad_name", adName);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAdType(String adType) {
        if (!TextUtils.isEmpty(adType)) {
            properties.put("ad_type", adType);
        }
        return this;
    }

    /**
     * Snake-case "banner_id" and "banner_name" are separate from the "BannerId" and "BannerName"
     * keys of the dual-write appenders.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentBannerId(String bannerId) {
        properties.put("banner_id", bannerId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendSegmentBannerName(String bannerName) {
        properties.put("banner_name", bannerName);
        return this;
    }

    /**
     * Writes lowercase "screen", separate from the "Screen" key of appendScreen.
     */
    public FirebaseAnalyticsBundleBuilder appendSegmentScreen(String bannerName) {
        properties.put("screen", bannerName);
        return this;
    }

    /**
     * Lowercase "action" in both maps, distinct from appendAction's "Action".
     */
    public FirebaseAnalyticsBundleBuilder appendAdAction(@NonNull String adAction) {
        bundle.putString("action", adAction);
        properties.putValue("action", adAction);
        return this;
    }

    /**
     * The personal-field appenders here are unguarded; appendAllUserParams filters empty values
     * before calling them.
     */
    public FirebaseAnalyticsBundleBuilder appendFirstName(String firstName) {
        properties.putValue("first_name", firstName);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendLastName(String lastName) {
        properties.putValue("last_name", lastName);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendUsername(String username) {
        properties.putValue("username", username);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendCity(String city) {
        properties.putValue("city", city);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendPhone(String phone) {
        properties.putValue("phone", phone);
        return this;
    }

    /**
     * The chat events fill channel_id from the content asset id and channel_name from the content
     * name.
     */
    public FirebaseAnalyticsBundleBuilder appendChannelId(String channelId) {
        properties.putValue("channel_id", channelId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendChannelName(String channelName) {
        properties.putValue("channel_name", channelName);
        return this;
    }

    /**
     * Null or empty messages are skipped.
     */
    public FirebaseAnalyticsBundleBuilder appendMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            properties.putValue("message", message);
        }
        return this;
    }

    /**
     * inside_live_id is written even when null; the user id and join method appenders below are
     * guarded.
     */
    public FirebaseAnalyticsBundleBuilder appendInsideLiveId(String insideLiveId) {
        properties.putValue("inside_live_id", insideLiveId);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendInsideLiveUserId(String insideLiveUserId) {
        if (!TextUtils.isEmpty(insideLiveUserId)) {
            properties.putValue("inside_live_user_id", insideLiveUserId);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendJoinMethod(String joinMethod) {
        if (!TextUtils.isEmpty(joinMethod)) {
            // The join method is stored under "user_joined_using".
            properties.putValue("user_joined_using", joinMethod);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAppVersion() {
        // app_version is a fixed literal; the screen-visited, identify and group events write the
        // same literal directly instead of calling this.
        properties.putValue("app_version", "3.8.71");
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAppName() {
        // Reads R.string.app_name through AppController.getInstance(), so it needs the application
        // instance to exist.
        properties.putValue("app_name", AppController.getInstance().getApplicationContext().getString(R.string.app_name));
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendIsPreroll(boolean isPreroll) {
        // is_preroll_ad is a boolean; sendSegmentAdEvent always passes false.
        properties.putValue("is_preroll_ad", isPreroll);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAdErrorMessage(String adErrorMessage) {
        // appendAdErrorMessage and appendServiceMessage both write "error_message", so on one
        // event the later call wins.
        if (!TextUtils.isEmpty(adErrorMessage)) {
            properties.putValue("error_message", adErrorMessage);
        }
        return this;
    }

    /**
     * Code, currency, price and product id are all skipped when null or empty.
     */
    public FirebaseAnalyticsBundleBuilder appendCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            properties.putValue("code", code);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendCurrency(String currency) {
        if (!TextUtils.isEmpty(currency)) {
            properties.putValue("currency", currency);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendServiceMessage(String serviceMessage) {
        if (!TextUtils.isEmpty(serviceMessage)) {
            properties.putValue("error_message", serviceMessage);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            // Price stays a string; no numeric parsing happens here.
            properties.putValue("price", price);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendProductId(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            // Stored under "product_identifier", not "product_id".
            properties.putValue("product_identifier", productId);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendRequestId(String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            // Request id, location and device name are skipped when null or empty.
            properties.putValue("request_id", requestId);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendLocation(String location) {
        if (!TextUtils.isEmpty(location)) {
            properties.putValue("location", location);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendDeviceName(String deviceName) {
        if (!TextUtils.isEmpty(deviceName)) {
            properties.putValue("device_name", deviceName);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendCreatedDate(long createdDate) {
        // Zero means absent; otherwise the long is epoch milliseconds wrapped in a Date, so 0 adds
        // nothing and 1000 gives one second after the epoch.
        if (createdDate != 0) {
            Date date = new Date(createdDate);
            properties.putValue("created_date", date);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendOpenedDate(long openedDate) {
        // Same rule as appendCreatedDate: 0 is skipped, any other value becomes a Date from epoch
        // milliseconds.
        if (openedDate != 0) {
            Date date = new Date(openedDate);
            properties.putValue("opened_date", date);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendReceivedDate(long receivedDate) {
        // Same zero-means-absent rule, written under "received_date".
        if (receivedDate != 0) {
            Date date = new Date(receivedDate);
            properties.putValue("received_date", date);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendWorkbookId(String workbookId) {
        // Workbook id and name are skipped when null or empty.
        if (!TextUtils.isEmpty(workbookId)) {
            properties.putValue("workbook_id", workbookId);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendWorkbookName(String workbookName) {
        if (!TextUtils.isEmpty(workbookName)) {
            properties.putValue("workbook_name", workbookName);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAccountProfileId() {
        // The profile is fetched twice; a null profile yields "" and a null or empty id is skipped
        // too, so accountProfileId appears only for a stored profile with a non-empty id.
        String accountProfileId = SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ? SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : "";
        if(!TextUtils.isEmpty(accountProfileId)) {
            properties.putValue("accountProfileId", accountProfileId);
        }
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendKeywords(List<String> keywords) {
        // A null or empty list leaves "keywords" out; otherwise the list itself is the value.
        if (keywords != null && keywords.size() != 0) {
            properties.putValue("keywords", keywords);
        }
        return this;
    }

    /**
     * Shared context that every track-based send method applies first; later appenders on the same
     * key overwrite these values.
     */
    public FirebaseAnalyticsBundleBuilder appendAllRequiredParams() {
        appendSegmentResellerId();
        appendAppName();
        appendAppSessionId();
        // The stored user id is read twice; a null or empty id leaves "userId" absent instead of
        // empty.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserId())) {
            appendUserId(SharedPreferencesHelper.getUserId());
        }
        appendCountry();
        appendPlatform();
        appendAppVersion();
        appendAccountProfileId();

        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAllUserParams() {
        // Loads the stored UserSegmentParams; a null result adds nothing, and each field below is
        // added only when non-empty.
        UserSegmentParams userSegmentParams = UserDatabaseProvider.provideUserDataSource().getUserSegmentParams();

        if (userSegmentParams != null) {
            if (!TextUtils.isEmpty(userSegmentParams.getFirstname())) {
                appendFirstName(userSegmentParams.getFirstname());
            }

            if (!TextUtils.isEmpty(userSegmentParams.getLastname())) {
                appendLastName(userSegmentParams.getLastname());
            }

            if (!TextUtils.isEmpty(userSegmentParams.getUsername())) {
                appendUsername(userSegmentParams.getUsername());
            }

            if (!TextUtils.isEmpty(userSegmentParams.getCity())) {
                appendCity(userSegmentParams.getCity());
            }

            // Only the first email is checked and used, so a list whose first entry is empty adds
            // no email even if later entries are filled.
            if(userSegmentParams.getEmails() != null && userSegmentParams.getEmails().size() != 0 && !TextUtils.isEmpty(userSegmentParams.getEmails().get(0))) {
                appendEmail(userSegmentParams.getEmails().get(0));
            }

            if (!TextUtils.isEmpty(userSegmentParams.getPhone())) {
                appendPhone(userSegmentParams.getPhone());
            }

            // The gender is checked for null and then unboxed into appendGender's int.
            if (userSegmentParams.getGender() != null) {
                appendGender(userSegmentParams.getGender());
            }
        }

        return this;
    }

    /**
     * 0 maps to "male", 1 to "female" and every other value, such as 2 or -1, to "other";
     * sendSegmentIdentify repeats the same mapping.
     */
    public FirebaseAnalyticsBundleBuilder appendGender(int genderIndex) {
        String gender;
        if (genderIndex == 0) {
            gender = "male";
        } else if (genderIndex == 1) {
            gender = "female";
        } else {
            gender = "other";
        }

        properties.putValue("gender", gender);

        return this;
    }

    /**
     * Composite playback event: shared context, then content fields, and the session id taken from
     * SharedPreferencesHelper's generated id.
     */
    public void sendSegmentContentPlayingEvent(String eventName, String sessionId, String contentId,
                                               String contentAssetId, String title,
                                               String description, String season, String seriesId, String series,
                                               int position, int totalLength, boolean isFullScreen,
                                               String videoPlayer, String layout, String category, int bitrate, int framerate,
                                               int isLiveStream, String type, List<String> keywords) {

        appendAllRequiredParams();
        appendSessionId(SharedPreferencesHelper.getGeneratedSessionId());
        appendAssetId(contentAssetId);
        appendTitle(title);
        appendSeason(season);
        appendPosition(position);

        // total_length is added only when isLiveStream is exactly 0, so 1 or any other value omits
        // it, while appendLivestream reports true only for 1.
        if (isLiveStream == 0) {
            appendTotalLength(totalLength);
        }

        appendSeriesId(seriesId);
        appendSeries(series);
        appendFullScreen(isFullScreen);
        appendVideoPlayer(videoPlayer);
        appendLayout(layout);
        appendCategory(category);
        // Casting to float before dividing avoids integer division: 2500 becomes 2.5 rather than
        // 2.
        appendSegmentBitrate((float) bitrate / 1000);
        appendSegmentFramerate(framerate);
        appendLivestream(isLiveStream);
        appendContentType(type);
        appendKeywords(keywords);

        // Tracks everything accumulated so far, including anything appended before this method was
        // called, then mirrors it to SegmentDebugger.
        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Like the content-playing event but the session id comes from the argument and is skipped
     * when empty; season, series and full_screen are not added.
     */
    public void sendSegmentPlaybackPlayingEvent(String eventName, String sessionId, String contentId,
                                                String contentAssetId,
                                                String title, int position, int totalLength, String videoPlayer,
                                                String layout, String category, int bitrate, int framerate,
                                                int isLivestream, String type, List<String> keywords) {

        appendAllRequiredParams();
        appendSessionId(sessionId);
        appendContentAssetId(contentAssetId);
        appendTitle(title);
        appendPosition(position);
        if (isLivestream == 0) {
            appendTotalLength(totalLength);
        }
        appendVideoPlayer(videoPlayer);
        appendSegmentBitrate((float) bitrate / 1000);
        appendSegmentFramerate(framerate);
        appendLayout(layout);
        appendCategory(category);
        appendLivestream(isLivestream);
        appendContentType(type);
        appendKeywords(keywords);


        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Error variant: the session id is the generated one, user fields are added, and the error
     * detail travels as "method" along with title and type.
     */
    public void sendSegmentPlaybackError(String eventName, String contentAssetId,
                                                int position, int totalLength, String videoPlayer,
                                                String layout, String category, int bitrate, int framerate,
                                                int isLivestream, String method, String title, String type, List<String> keywords) {

        appendAllRequiredParams();
        appendSessionId(SharedPreferencesHelper.getGeneratedSessionId());
        appendContentAssetId(contentAssetId);
        appendPosition(position);
        if (isLivestream == 0) {
            appendTotalLength(totalLength);
        }
        appendVideoPlayer(videoPlayer);
        appendSegmentBitrate((float) bitrate / 1000);
        appendSegmentFramerate(framerate);
        appendLayout(layout);
        appendCategory(category);
        appendLivestream(isLivestream);
        appendAllUserParams();
        appendMethod(method);
        appendTitle(title);
        appendContentType(type);
        appendKeywords(keywords);

        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Unlike the playing events, total_length is always written here, live or not.
     */
    public void sendSegmentVideoContentWatchedEvent(String eventName, String sessionId, String title, int position,
                                                    long seconds, int totalLength, int isLiveStream,
                                                    String type, String seriesName, String seriesId, String category,
                                                    String season, String contentAssetId, List<String> keywords) {

        appendAllRequiredParams();
        appendSessionId(sessionId);
        appendTitle(title);
        appendPosition(position);
        appendTotalLength(totalLength);
        appendSegmentResellerId();
        appendLivestream(isLiveStream);
        // The argument is milliseconds despite its name: 90500 converts to 90 seconds, with the
        // remainder truncated, then narrowed to int.
        appendSeconds((int)TimeUnit.MILLISECONDS.toSeconds(seconds));
        appendContentType(type);
        appendSeries(seriesName);
        appendSeriesId(seriesId);
        appendCategory(category);
        appendSeason(season);
        appendContentAssetId(contentAssetId);
        appendKeywords(keywords);

        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Chained build using the no-argument appendSessionId, so the generated session id is written
     * even when it is empty.
     */
    public void sendPlayProgressEvent(String contentAssetId, String title, String type, String seriesName,
                                      String seriesId, String season, String layout, String category,
                                      String videoPlayer, int position, int totalLength, String playProgress,
                                      int livestream, List<String> keywords) {

        this
                .appendAllRequiredParams()
                .appendAllUserParams()
                .appendSessionId()
                .appendContentAssetId(contentAssetId)
                .appendTitle(title)
                .appendContentType(type)
                .appendSeries(seriesName)
                .appendSeriesId(seriesId)
                .appendSeason(season)
                .appendLayout(layout)
                .appendCategory(category)
                .appendVideoPlayer(videoPlayer)
                .appendPosition(position)
                .appendTotalLength(totalLength)
                .appendPlayProgress(playProgress)
                .appendLivestream(livestream)
                .appendKeywords(keywords);

        // The event name is fixed rather than passed in.
        Analytics.with(AppController.getInstance()).track("Play Progress", properties);
        SegmentDebugger.logSegmentEvent("Play Progress", properties);
    }

    /**
     * Builds a local Properties that shadows the field, so nothing appended to this builder is
     * sent; it reports through screen rather than track.
     */
    public void sendSegmentScreenVisitedEvent(String screenName) {
        String country = AppDatabaseProvider.provideBasicResellerDataSource().getCountry();
        Properties properties;
        // The two branches differ only in whether "country" is included, so a null or empty
        // country leaves the key out.
        if (!TextUtils.isEmpty(country)) {
            properties = new Properties()
                    .putName(screenName)
                    .putValue("platform", "Android")
                    .putValue("resellerId", "RESELLER_ID_PLACEHOLDER")
                    .putValue("app_session_id", SharedPreferencesHelper.getAppSessionId())
                    .putValue("country", country)
                    .putValue("app_version", "3.8.71")
                    .putValue("app_name", AppController.getInstance().getString(R.string.app_name));
        } else {
            properties = new Properties()
                    .putName(screenName)
                    .putValue("platform", "Android")
                    .putValue("resellerId", "RESELLER_ID_PLACEHOLDER")
                    .putValue("app_session_id", SharedPreferencesHelper.getAppSessionId())
                    .putValue("app_version", "3.8.71")
                    .putValue("app_name", AppController.getInstance().getString(R.string.app_name));
        }

        // The screen name is both the screen call's name and the putName value inside the
        // properties.
        Analytics.with(AppController.getInstance()).screen(screenName, properties);
        SegmentDebugger.logSegmentEvent(screenName, properties);
    }

    /**
     * Content-viewed event: series and series id are added only when non-empty, and livestream
     * comes from the int overload, so only 1 counts as live.
     */
    public void sendSegmentContentViewed(String contentAssetId, String layout, String category, String series,
                                         String seriesId, String season, String description, String contentName,
                                         String contentType, int isLiveStream) {
        appendAllRequiredParams();
        appendContentAssetId(contentAssetId);
        appendLayout(layout);
        appendCategory(category);
        if(!TextUtils.isEmpty(series)) {
            appendSeries(series);
        }
        if (!TextUtils.isEmpty(seriesId)) {
            appendSeriesId(seriesId);
        }
        if(!TextUtils.isEmpty(series)) {
            appendSeason(season);
        }
        appendTitle(contentName);
        appendContentType(contentType);
        appendLivestream(isLiveStream);

        Analytics.with(AppController.getInstance()).track("Content Viewed", properties);
        SegmentDebugger.logSegmentEvent("Content Viewed", properties);
    }

    /**
     * Same content fields as content-viewed, with the liked flag stored under "status".
     */
    public void sendSegmentContentLiked(String contentAssetId, String layout, String category, String series,
                                        String seriesId, String season, String description, String contentName,
                                        String contentType, boolean isLiked) {
        appendAllRequiredParams();
        appendContentAssetId(contentAssetId);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendTitle(contentName);
        appendContentType(contentType);
        appendContentLiked(isLiked);

        Analytics.with(AppController.getInstance()).track("Content Liked", properties);
        SegmentDebugger.logSegmentEvent("Content Liked", properties);
    }

    /**
     * Same fields again, with the wishlist flag also stored under "status".
     */
    public void sendSegmentContentAddedToWishlist(String contentAssetId, String layout, String category, String series,
                                        String seriesId, String season, String description, String contentName,
                                        String contentType, boolean isAdded) {
        appendAllRequiredParams();
        appendContentAssetId(contentAssetId);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendTitle(contentName);
        appendContentType(contentType);
        appendContentAddedToWishlist(isAdded);

        Analytics.with(AppController.getInstance()).track("Content Added to Wishlist", properties);
        SegmentDebugger.logSegmentEvent("Content Added to Wishlist", properties);
    }

    /**
     * The download-started, download-completed and chat-opened events add identical fields and
     * differ only in their event name.
     */
    public void sendSegmentContentDownloadStarted(String contentAssetId, String layout, String category, String series,
                                        String seriesId, String season, String description, String contentName,
                                        String contentType) {
        appendAllRequiredParams();
        appendContentAssetId(contentAssetId);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendTitle(contentName);
        appendContentType(contentType);

        Analytics.with(AppController.getInstance()).track("Content Download Started", properties);
        SegmentDebugger.logSegmentEvent("Content Download Started", properties);
    }

    public void sendSegmentContentDownloadCompleted(String contentAssetId, String layout, String category, String series,
                                        String seriesId, String season, String description, String contentName,
                                        String contentType) {
        appendAllRequiredParams();
        appendContentAssetId(contentAssetId);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendTitle(contentName);
        appendContentType(contentType);

        Analytics.with(AppController.getInstance()).track("Content Download Completed", properties);
        SegmentDebugger.logSegmentEvent("Content Download Completed", properties);
    }

    public void sendSegmentInsideChatOpened(String contentAssetId, String layout, String category, String series,
                                                    String seriesId, String season, String description, String contentName,
                                                    String contentType) {
        appendAllRequiredParams();
        appendContentAssetId(contentAssetId);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendTitle(contentName);
        appendContentType(contentType);

        Analytics.with(AppController.getInstance()).track("Inside Chat Opened", properties);
        SegmentDebugger.logSegmentEvent("Inside Chat Opened", properties);
    }

    /**
     * Active-time event: shared context plus the seconds value, passed without conversion.
     */
    public void sendUserSpentTimeInApp(int seconds) {
        appendAllRequiredParams();

        appendSeconds(seconds);

        Analytics.with(AppController.getInstance()).track("Application Active Time", properties);
        SegmentDebugger.logSegmentEvent("Application Active Time", properties);
    }

    /**
     * In-player ad event; isPrerollAd is unboxed into appendIsPreroll's boolean, so it must be
     * non-null.
     */
    public void sendSegmentAdEventInPlayer(String sessionId, String contentAssetId,
                                           String title, String seriesId,
                                           String series, String season, int position,
                                           String layout, String category, boolean isLiveStream,
                                           InsideAd ad,
                                           Boolean isPrerollAd, String screenName, String eventName,
                                           String adErrorMessage, String type) {
        appendAllRequiredParams();
        appendAllUserParams();
        appendSessionId(sessionId);
        appendContentAssetId(contentAssetId);
        appendTitle(title);
        appendContentType(type);
        appendSeason(season);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendPosition(position);
        appendLivestream(isLiveStream);
        appendSegmentScreen(screenName);

        // With a null ad, the ad fields are omitted but is_preroll_ad and any error message are
        // still sent.
        if (ad != null) {
            appendAdAssetId(ad.getId());
            appendAdName(ad.getName());
            appendAdType(ad.getType());
            // Here total_length holds the ad's duration in seconds, not the content length.
            appendTotalLength(ad.getDurationInSeconds());
            // A click URL is attached only for "local_image" or "local_video" ads with a non-empty
            // URL; any other ad type never carries ClickActionURL.
            if (!TextUtils.isEmpty(ad.getType()) && (ad.getType().equals("local_image") || ad.getType().equals("local_video"))) {
                if (!TextUtils.isEmpty(ad.getClickActionURL())) {
                    appendClickActionURL(ad.getClickActionURL());
                }
            }
        }

        appendIsPreroll(isPrerollAd);
        appendAdErrorMessage(adErrorMessage);

        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Ad event outside the player: no content fields, and is_preroll_ad is always false.
     */
    public void sendSegmentAdEvent(InsideAd ad, String eventName, String adErrorMessage, String screen) {
        appendAllRequiredParams();
        appendAllUserParams();
        appendSegmentScreen(screen);

        if (ad != null) {
            appendAdAssetId(ad.getId());
            appendAdName(ad.getName());
            appendAdType(ad.getType());
            appendTotalLength(ad.getDurationInSeconds());
            if (!TextUtils.isEmpty(ad.getType()) && (ad.getType().equals("local_image") || ad.getType().equals("local_video"))) {
                if (!TextUtils.isEmpty(ad.getClickActionURL())) {
                    appendClickActionURL(ad.getClickActionURL());
                }
            }
        }

        appendIsPreroll(false);
        appendAdErrorMessage(adErrorMessage);

        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Banner event using the snake-case banner keys; neither value is checked for null.
     */
    public void sendSegmentBannerDisplayed(String bannerId, String bannerName) {
        appendAllRequiredParams();

        appendSegmentBannerId(bannerId);
        appendSegmentBannerName(bannerName);

        Analytics.with(AppController.getInstance()).track("Banner Displayed", properties);
        SegmentDebugger.logSegmentEvent("Banner Displayed", properties);
    }

    /**
     * Notification id and url are written unguarded, while title, message and code are skipped
     * when empty.
     */
    public void sendSegmentOpenNotification(String notificationId, String notificationUrl, String title,
                                            String message, String code) {
        appendAllRequiredParams();
        appendAllUserParams();

        appendNotificationId(notificationId);
        appendNotificationUrl(notificationUrl);
        appendTitle(title);
        appendMessage(message);
        appendCode(code);

        Analytics.with(AppController.getInstance()).track("Open Notification", properties);
        SegmentDebugger.logSegmentEvent("Open Notification", properties);
    }

    /**
     * Chat comment event; the asset id and content name fill both the content keys and channel_id
     * and channel_name, and the session id is the generated one.
     */
    public void sendSegmentCommentPostedChat(String contentAssetId, String contentType, String contentName,
                                             int isLiveStream, String layout,
                                             String category, String series, String seriesId,
                                             String season, String message) {
        appendAllRequiredParams();
        appendAllUserParams();
        appendSessionId();
        appendContentAssetId(contentAssetId);
        appendTitle(contentName);
        appendContentType(contentType);
        appendLivestream(isLiveStream);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendChannelId(contentAssetId);
        appendChannelName(contentName);
        appendMessage(message);

        Analytics.with(AppController.getInstance()).track("Inside Chat Comment Sent", properties);
        SegmentDebugger.logSegmentEvent("Inside Chat Comment Sent", properties);
    }

    /**
     * Adds exactly the same fields as sendSegmentCommentPostedChat and differs only in the event
     * name.
     */
    public void sendSegmentMessagePostedChat(String contentAssetId, String contentType, String contentName,
                                             int isLiveStream, String layout,
                                             String category, String series, String seriesId,
                                             String season, String message) {
        appendAllRequiredParams();
        appendAllUserParams();
        appendSessionId();
        appendContentAssetId(contentAssetId);
        appendTitle(contentName);
        appendContentType(contentType);
        appendLivestream(isLiveStream);
        appendLayout(layout);
        appendCategory(category);
        appendSeries(series);
        appendSeriesId(seriesId);
        appendSeason(season);
        appendChannelId(contentAssetId);
        appendChannelName(contentName);
        appendMessage(message);

        Analytics.with(AppController.getInstance()).track("Inside Chat Message Sent", properties);
        SegmentDebugger.logSegmentEvent("Inside Chat Message Sent", properties);
    }

    /**
     * Adds the shared context, the user fields and the live id, which is written even when null.
     */
    public void sendSegmentInsideLiveStarted(String insideLiveId) {
        appendAllRequiredParams();
        appendAllUserParams();
        appendInsideLiveId(insideLiveId);

        Analytics.with(AppController.getInstance()).track("Start Inside Live", properties);
        SegmentDebugger.logSegmentEvent("Start Inside Live", properties);
    }

    /**
     * The live user id and join method are dropped when empty, while the live id is always
     * written.
     */
    public void sendSegmentInsideLiveWatched(String insideLiveId, String userLiveId, String joinMethod) {
        appendAllRequiredParams();
        appendAllUserParams();
        appendInsideLiveId(insideLiveId);
        appendInsideLiveUserId(userLiveId);
        appendJoinMethod(joinMethod);

        Analytics.with(AppController.getInstance()).track("Watch Inside Live", properties);
        SegmentDebugger.logSegmentEvent("Watch Inside Live", properties);
    }

    public void sendSegmentBuyItemSuccess(String id, String type, String name, String price, String currency,
                                     String method, String productId) {
        appendAllRequiredParams();
        appendAllUserParams();

        // type must be non-null. "package_plan" and "package_plan_one_time" are reported as
        // services; everything else goes out as a VOD with its name as title.
        if (type.equals("package_plan") || type.equals("package_plan_one_time")) {
            appendServiceId(id);
            appendServiceName(name);
        } else {
            appendVodId(id);
            appendTitle(name);
        }

        // Price, currency, method and product id are each skipped when empty.
        appendPrice(price);
        appendCurrency(currency);
        appendMethod(method);
        appendProductId(productId);

        // Both the service and the vod branch report under the same event name; the keys set above
        // tell them apart.
        Analytics.with(AppController.getInstance()).track("Buy Service Success", properties);
        SegmentDebugger.logSegmentEvent("Buy Service Success", properties);
    }

    /**
     * Error counterpart of the success event: same branching, so type must be non-null, plus the
     * error text under "error_message".
     */
    public void sendSegmentBuyItemError(String id, String type, String name, String price, String currency,
                                          String method, String productId, String errorMessage) {
        appendAllRequiredParams();
        appendAllUserParams();

        // "package_plan" and "package_plan_one_time" fill service_id and service_name; any other
        // type fills vod_id and title.
        if (type.equals("package_plan") || type.equals("package_plan_one_time")) {
            appendServiceId(id);
            appendServiceName(name);
        } else {
            appendVodId(id);
            appendTitle(name);
        }

        appendPrice(price);
        appendCurrency(currency);
        appendMethod(method);
        appendServiceMessage(errorMessage);
        appendProductId(productId);

        Analytics.with(AppController.getInstance()).track("Buy Service Error", properties);
        SegmentDebugger.logSegmentEvent("Buy Service Error", properties);
    }

    /**
     * Login event; getLoginInitiator must return non-null because it is dereferenced for each
     * field, and zero timestamps are left out by the date appenders.
     */
    public void sendSegmentRokuLogin(RokuLoginEvent event) {
        appendAllRequiredParams();
        appendAllUserParams();

        appendRequestId(event.getLoginInitiator().getId());
        appendLocation(event.getLoginInitiator().getCountry());
        appendDeviceName(event.getLoginInitiator().getDeviceName());
        appendCreatedDate(event.getLoginInitiator().getCreatedDate());
        appendReceivedDate(event.getNotificationReceivedTime());
        appendOpenedDate(event.getNotificationOpenedTime());

        // The event's own name is the track name, routed through the private send helper.
        send(event.getName());
    }

    /**
     * Helper used only by sendSegmentRokuLogin: tracks the accumulated Properties and mirrors them
     * to SegmentDebugger.
     */
    private void send(String eventName) {
        Analytics.with(AppController.getInstance()).track(eventName, properties);
        SegmentDebugger.logSegmentEvent(eventName, properties);
    }

    /**
     * Identify call built from a UserDTO into fresh Traits; it neither reads nor changes the
     * builder's maps and uses the given context.
     */
    public void sendSegmentIdentify(Context context, UserDTO userDTO) {
        String gender;
        // Same gender mapping as appendGender: 0 male, 1 female, anything else other.
        if (userDTO.getGender() == 0) {
            gender = "male";
        } else if (userDTO.getGender() == 1) {
            gender = "female";
        } else {
            gender = "other";
        }

        // The country is read twice and replaced by "" when null.
        String country = AppDatabaseProvider.provideBasicResellerDataSource().getCountry() != null ? AppDatabaseProvider.provideBasicResellerDataSource().getCountry() : "";

        // getEmails must be non-null since isEmpty is called on it; an empty list falls back to
        // the username as email. Nullable text fields become "", the zip goes through toString,
        // and the birthday is treated as epoch milliseconds.
        Traits traits = new Traits()
                .putUsername(userDTO.getUsername())
                .putFirstName(userDTO.getFirstname())
                .putLastName(userDTO.getLastname())
                .putEmail(!userDTO.getEmails().isEmpty() ? userDTO.getEmails().get(0) : userDTO.getUsername())
                .putPhone(userDTO.getPhone() != null ? userDTO.getPhone() : "")
                .putBirthday(new Date(userDTO.getDateOfBirth()))
                .putGender(gender)
                .putAddress(new Traits.Address()
                        .putCity(userDTO.getCity() != null ? userDTO.getCity() : "")
                        .putStreet(userDTO.getAddress() != null ? userDTO.getAddress() : "")
                        .putCountry(userDTO.getCountry() != null ? userDTO.getCountry() : "")
                        .putState(userDTO.getState() != null ? userDTO.getState() : "")
                        .putPostalCode(userDTO.getZip() != null ? userDTO.getZip().toString() : ""))
                .putAvatar(userDTO.getImage() != null ? userDTO.getImage() : "")
                .putValue("userId", userDTO.getId())
                .putValue("platform", "Android")
                .putValue("ResellerID", "RESELLER_ID_PLACEHOLDER")
                .putValue("app_session_id", SharedPreferencesHelper.getAppSessionId())
                .putValue("country", country)
                .putValue("app_version", "3.8.71");

        // Sends the traits through identify and logs them to SegmentDebugger under "IDENTIFY".
        Analytics.with(context).identify(traits);
        SegmentDebugger.logSegmentEvent("IDENTIFY", traits);
    }

    /**
     * Group call with fresh Traits that leaves the builder's maps untouched; the group id is the
     * same fixed literal used as the reseller id.
     */
    public void sendSegmentGroup(Context context, UserDTO userDTO) {
        String country = AppDatabaseProvider.provideBasicResellerDataSource().getCountry() != null ? AppDatabaseProvider.provideBasicResellerDataSource().getCountry() : "";
        Traits traits = new Traits()
                .putValue("app_name", context.getResources().getString(R.string.app_name))
                .putValue("userId", userDTO.getId())
                .putValue("ResellerID", "RESELLER_ID_PLACEHOLDER")
                .putValue("app_session_id", SharedPreferencesHelper.getAppSessionId())
                .putValue("country", country)
                .putValue("platform", "Android")
                .putValue("app_version", "3.8.71");
        Analytics.with(context).group("RESELLER_ID_PLACEHOLDER", traits);
        SegmentDebugger.logSegmentEvent("GROUP", traits);
    }

    /**
     * Adds action, content type, ContentID and ContentName; these appenders also write the Bundle,
     * which this method does not send.
     */
    public void sendPlayTritonEvent(String action, String type, String id, String name) {
        appendAllRequiredParams();
        appendAllUserParams();

        appendAction(action);
        appendContentType(type);
        appendContentID(id);
        appendContentName(name);

        Analytics.with(AppController.getInstance()).track("PlayTriton", properties);
        SegmentDebugger.logSegmentEvent("PlayTriton", properties);
    }

    /**
     * Workbook event tracked under the caller's logTag; series id and name are skipped when empty.
     */
    public void sendWorkbookOpenedEvent(String logTag, String workbookId, String workbookName, String seriesId, String seriesName) {
       this
                .appendAllRequiredParams()
                .appendAllUserParams()
                .appendWorkbookId(workbookId)
                .appendWorkbookName(workbookName)
                .appendSeriesId(seriesId)
                .appendSeries(seriesName);
        Analytics.with(AppController.getInstance()).track(logTag, properties);
        SegmentDebugger.logSegmentEvent(logTag, properties);
    }
}
