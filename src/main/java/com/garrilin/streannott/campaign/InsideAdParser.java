/*
 * Turns an inside ad's VAST tag template into a request URL by replacing bracketed macros with
 * device, app, reseller, location and content values. The values are gathered first: reseller
 * links come from the app database, screen size from the activity window, identifiers from device
 * helpers and shared preferences, and most of them are URL-encoded with UTF-8. Then a long series
 * of contains/replace steps fills each supported macro; several different spellings share one
 * value. Some macros are filled only when their value is non-empty and otherwise stay in the URL
 * unchanged. Any exception ends the substitution early, and the URL is returned as far as it was
 * filled.
 */
package com.garrilin.streannott.campaign;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.model.misc.Content;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.RandomUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.net.URLEncoder;
import java.util.UUID;

public class InsideAdParser {

    /**
     * Static and stateless; each call reads fresh values and builds a new cache buster, so two
     * calls for the same ad give different URLs.
     */
    public static String populateVASTURL(InsideAd ad, Content content, Context ctx) {

        String url = ad.getUrl();
        String clientIp = ad.getClientIp();
        String description_url = ad.getDescription_url();
        String domain = "";
        String storeurl = "";
        String appName;
        String bundle;
        String userAgent = "";
        // These stay 0 unless the context is an Activity, so [HEIGHT] and [WIDTH] become 0 for
        // other contexts.
        int height = 0;
        int width = 0;
        // The volume macro is always filled with "0", whatever the player's volume is.
        String volume = "0";
        String doNotTrack;
        String contentId = "";

        //get public domain url for resseler
        BasicResellerDTO basicResellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        // The single catch covers the encoding and every helper call; on failure the remaining
        // macros are left unreplaced.
        try {

            // A web URL that is blank or only whitespace leaves domain empty; otherwise the whole
            // URL is encoded, so ":" and "/" become percent escapes.
            if (basicResellerDTO != null && basicResellerDTO.getWebURL() != null && !basicResellerDTO.getWebURL().trim().equals("")) {
                domain = URLEncoder.encode(basicResellerDTO.getWebURL(), "UTF-8");
            }

            // The store link is encoded only when present; otherwise every store URL macro is
            // filled with an empty string.
            if (basicResellerDTO != null && !TextUtils.isEmpty(basicResellerDTO.getPlayStoreLink())) {
                storeurl = basicResellerDTO.getPlayStoreLink();
            }
            if (!TextUtils.isEmpty(storeurl)) {
                storeurl = URLEncoder.encode(storeurl, "UTF-8");
            }

            // Pixel size of the whole display, not of the player view.
            if (ctx instanceof Activity) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                height = metrics.heightPixels;
                width = metrics.widthPixels;
            }

            // With no content, contentId stays empty, and [Stream/ContentID] and [Content ID] are
            // then left in the URL.
            if (content != null) {
                contentId = content.getId();
            }

            // The VM's http.agent property is read and encoded; it is empty when the property is
            // missing.
            if (!TextUtils.isEmpty(System.getProperty("http.agent"))) {
                userAgent = String.valueOf(System.getProperty("http.agent"));
                userAgent = URLEncoder.encode(userAgent, "UTF-8");
            }

            //env values
            appName = URLEncoder.encode(ctx.getString(R.string.app_name), "UTF-8");
            bundle = URLEncoder.encode(ctx.getPackageName(), "UTF-8");
            // Despite its name, manufacturer holds the device model and oem holds the maker; the
            // model macros use manufacturer and the make macros use oem.
            String manufacturer = URLEncoder.encode(Build.MODEL, "UTF-8");
            String deviceId = DeviceUtil.getDeviceId();
            // The stored limit-tracking value is used as it is, as text, for every do-not-track
            // macro.
            doNotTrack = String.valueOf(SharedPreferencesHelper.getAdLimitTracking());
            String latitude = String.valueOf(SharedPreferencesHelper.getLastKnownLatitude());
            String longitude = String.valueOf(SharedPreferencesHelper.getLastKnownLongitude());
            String oem = URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
            // One UUID per call, shared by [GARRILIN-CACHEBUSTER], {random} and [CACHEBUSTER], so
            // they all carry the same value in one URL.
            String cacheBuster = UUID.randomUUID().toString();
            String randomNumber = String.valueOf(RandomUtil.generateRandomNumber());
            String adId = SharedPreferencesHelper.getAdId();
            String adIdMd5 = "";
            // The hash is made only when an ad ID is stored; otherwise the MD5 macros become empty
            // strings.
            if (!TextUtils.isEmpty(adId)) {
                adIdMd5 = Helper.md5(SharedPreferencesHelper.getAdId());
            }

            String os_version = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
            String ver = URLEncoder.encode(Helper.getApplicationVersion(AppController.getInstance().getApplicationContext()), "UTF-8");

            // Empty or null values become "" so the replacements below never receive null; for
            // example a carrier name "My Carrier" is encoded as "My+Carrier".
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = URLEncoder.encode(deviceId, "UTF-8");
            } else {
                deviceId = "";
            }
            String deviceKind = Helper.getDeviceKind(ctx);
            if (!TextUtils.isEmpty(deviceKind)) {
                deviceKind = URLEncoder.encode(deviceKind, "UTF-8");
            } else {
                deviceKind = "";
            }

            String operatingSystem = "Android";

            String carrierName = DeviceUtil.getCarrierName(ctx);
            if (!TextUtils.isEmpty(carrierName)) {
                carrierName = URLEncoder.encode(carrierName, "UTF-8");
            } else {
                carrierName = "";
            }

            // The client IP comes from the ad itself, not the device, and is encoded the same way
            // as the other values.
            if (!TextUtils.isEmpty(clientIp)) {
                clientIp = URLEncoder.encode(clientIp, "UTF-8");
            } else {
                clientIp = "";
            }

            //check if contains vars in the string
            if (url.contains("[App Name]")) {

                url = url.replace("[App Name]", appName);
            }

            if (url.contains("[APP_NAME]")) {
                url = url.replace("[APP_NAME]", appName);

            }
            if (url.contains("[UA]")) {
                url = url.replace("[UA]", userAgent);
            }
            if (url.contains("[Bundle/APP ID]")) {

                url = url.replace("[Bundle/APP ID]", bundle);
            }
            if (url.contains("[Bundle/APPID]")) {

                url = url.replace("[Bundle/APPID]", bundle);
            }
            if (url.contains("[App Store URL]")) {
                url = url.replace("[App Store URL]", storeurl);
            }
            // Unlike [GARRILIN-APP_DOMAIN], this token is left in place when there is no reseller
            // domain.
            if (url.contains("[APP_DOMAIN]")) {

                if (!TextUtils.isEmpty(domain)) {
                    url = url.replace("[APP_DOMAIN]", domain);
                }

            }
            if (url.contains("[Stream/ContentID]")) {
                if (!TextUtils.isEmpty(contentId)) {
                    url = url.replace("[Stream/ContentID]", contentId);
                }
            }
            if (url.contains("[Content ID]")) {
                if (!TextUtils.isEmpty(contentId)) {
                    url = url.replace("[Content ID]", contentId);
                }
            }
            // Both device ID spellings stay in the URL when no ID is available, while [DEVICE_ID]
            // further down is always replaced, with "" if need be.
            if (url.contains("[Device Id]")) {
                if (!TextUtils.isEmpty(deviceId)) {
                    url = url.replace("[Device Id]", deviceId);
                }
            }

            if (url.contains("[DeviceID]")) {

                if (!TextUtils.isEmpty(deviceId)) {
                    url = url.replace("[DeviceID]", deviceId);
                }

            }
            if (url.contains("[Device model]")) {
                url = url.replace("[Device model]", manufacturer);
            }
            // For example a 1080×2340 portrait screen gives HEIGHT=2340 and WIDTH=1080.
            if (url.contains("[HEIGHT]")) {
                url = url.replace("[HEIGHT]", String.valueOf(height));
            }
            if (url.contains("[WIDTH]")) {
                url = url.replace("[WIDTH]", String.valueOf(width));
            }
            if (url.contains("[IP address of the device]")) {
                url = url.replace("[IP address of the device]", clientIp);
            }


            if (url.contains("[Random Number Generator]")) {
                url = url.replace("[Random Number Generator]", randomNumber);
            }
            if (url.contains("[LIMIT AD TRACKING]")) {
                url = url.replace("[LIMIT AD TRACKING]", doNotTrack);
            }
            if (url.contains("[PublisherProvidedID]")) {
                // not implemented
            }
            if (url.contains("[GARRILIN-CACHEBUSTER]")) {
                url = url.replace("[GARRILIN-CACHEBUSTER]", cacheBuster);
            }
            if (url.contains("{random}")) {
                url = url.replace("{random}", cacheBuster);
            }

            if (url.contains("[GARRILIN-SITE_URL]")) {
                url = url.replace("[GARRILIN-SITE_URL]", storeurl);
            }
            if (url.contains("[GARRILIN-APP_DOMAIN]")) {
                url = url.replace("[GARRILIN-APP_DOMAIN]", domain);
            }
            if (url.contains("[GARRILIN-APP_NAME]")) {
                url = url.replace("[GARRILIN-APP_NAME]", appName);
            }
            if (url.contains("[GARRILIN-DO_NOT_TRACK]")) {
                url = url.replace("[GARRILIN-DO_NOT_TRACK]", doNotTrack);
            }
            if (url.contains("[GARRILIN-APP_VERSION]")) {
                url = url.replace("[GARRILIN-APP_VERSION]", ver);
            }
            if (url.contains("[GARRILIN-APP_BUNDLE_ID]")) {
                url = url.replace("[GARRILIN-APP_BUNDLE_ID]", bundle);
            }
            if (url.contains("[GARRILIN-APP_STORE_URL]")) {
                url = url.replace("[GARRILIN-APP_STORE_URL]", storeurl);
            }
            if (url.contains("[GARRILIN-LOCATION_LAT]")) {
                url = url.replace("[GARRILIN-LOCATION_LAT]", latitude);
            }
            if (url.contains("[GARRILIN-LOCATION_LONG]")) {
                url = url.replace("[GARRILIN-LOCATION_LONG]", longitude);
            }
            // The location flag is always "1", even when the latitude and longitude are just
            // stored defaults.
            if (url.contains("[GARRILIN-LOCATION]")) {
                url = url.replace("[GARRILIN-LOCATION]", "1");
            }
            // The connection type from the helper goes in without URL-encoding.
            if (url.contains("[GARRILIN-NETWORK]")) {
                url = url.replace("[GARRILIN-NETWORK]", Helper.getConnectionType(ctx));
            }
            if (url.contains("[GARRILIN-CARRIER]")) {
                url = url.replace("[GARRILIN-CARRIER]", carrierName);
            }
            if (url.contains("[GARRILIN-IP]")) {
                url = url.replace("[GARRILIN-IP]", clientIp);
            }
            if (url.contains("[GARRILIN-MAKE]")) {
                url = url.replace("[GARRILIN-MAKE]", oem);
            }
            if (url.contains("[GARRILIN-MODEL]")) {
                url = url.replace("[GARRILIN-MODEL]", manufacturer);
            }
            if (url.contains("[GARRILIN-OS]")) {
                url = url.replace("[GARRILIN-OS]", operatingSystem);
            }
            if (url.contains("[GARRILIN-OS-VERSION]")) {
                url = url.replace("[GARRILIN-OS-VERSION]", os_version);
            }
            if (url.contains("[GARRILIN-TYPE]")) {
                url = url.replace("[GARRILIN-TYPE]", deviceKind);
            }
            if (url.contains("[GARRILIN-UA]")) {
                url = url.replace("[GARRILIN-UA]", userAgent);
            }
            // Player size macros get the fixed values 320 and 180, not the size of the real view.
            if (url.contains("[GARRILIN-PLAYER-WIDTH]")) {
                url = url.replace("[GARRILIN-PLAYER-WIDTH]", "320");
            }
            if (url.contains("[GARRILIN-PLAYER-HEIGHT]")) {
                url = url.replace("[GARRILIN-PLAYER-HEIGHT]", "180");
            }
            if (url.contains("[GARRILIN-VOLUME]")) {
                url = url.replace("[GARRILIN-VOLUME]", volume);
            }
            // The raw ad ID goes in without URL-encoding, and the IDFA macros reuse the same
            // Android ad ID.
            if (url.contains("[GARRILIN-ADVERTISING_ID]")) {
                url = url.replace("[GARRILIN-ADVERTISING_ID]", adId);
            }
            if (url.contains("[GARRILIN-ADVERTISING_ID_MD5]")) {
                url = url.replace("[GARRILIN-ADVERTISING_ID_MD5]", adIdMd5);
            }
            if (url.contains("[GARRILIN-IDFA]")) {
                url = url.replace("[GARRILIN-IDFA]", adId);
            }
            if (url.contains("[GARRILIN-IDFA_MD5]")) {
                url = url.replace("[GARRILIN-IDFA_MD5]", adIdMd5);
            }
            // The GARRILIN content macros are always blanked, even when content is present, unlike
            // [Content ID].
            if (url.contains("[GARRILIN-CONTENT_ID]")) {
                url = url.replace("[GARRILIN-CONTENT_ID]", "");
            }
            if (url.contains("[GARRILIN-CONTENT_TITLE]")) {
                url = url.replace("[GARRILIN-CONTENT_TITLE]", "");
            }
            if (url.contains("[GARRILIN-CONTENT_LENGTH]")) {
                url = url.replace("[GARRILIN-CONTENT_LENGTH]", "");
            }
            if (url.contains("[GARRILIN-CONTENT_URL]")) {
                url = url.replace("[GARRILIN-CONTENT_URL]", "");
            }
            // The first [WIDTH], [HEIGHT] and [APP_NAME] steps have already replaced every
            // occurrence, so these later checks match only when a value filled in since then
            // itself contains the token.
            if (url.contains("[WIDTH]")) {
                url = url.replace("[WIDTH]", String.valueOf(width));
            }
            if (url.contains("[HEIGHT]")) {
                url = url.replace("[HEIGHT]", String.valueOf(height));
            }
            if (url.contains("[CACHEBUSTER]")) {
                url = url.replace("[CACHEBUSTER]", cacheBuster);
            }
            if (url.contains("[USER_AGENT]")) {
                url = url.replace("[USER_AGENT]", userAgent);
            }
            if (url.contains("[APP_NAME]")) {
                url = url.replace("[APP_NAME]", appName);
            }
            if (url.contains("[APP_BUNDLE]")) {
                url = url.replace("[APP_BUNDLE]", bundle);
            }
            if (url.contains("[APP_STORE_URL]")) {
                url = url.replace("[APP_STORE_URL]", storeurl);
            }
            if (url.contains("[LATITUDE]")) {
                url = url.replace("[LATITUDE]", latitude);
            }
            if (url.contains("[LONGITUDE]")) {
                url = url.replace("[LONGITUDE]", longitude);
            }
            if (url.contains("[DO_NOT_TRACK]")) {
                url = url.replace("[DO_NOT_TRACK]", doNotTrack);
            }
            if (url.contains("[DEVICE_MAKE]")) {
                url = url.replace("[DEVICE_MAKE]", oem);
            }
            if (url.contains("[DEVICE_MODEL]")) {
                url = url.replace("[DEVICE_MODEL]", manufacturer);
            }
            // [DEVICE_ID] and [IP] are always replaced, with "" when the value is missing.
            if (url.contains("[DEVICE_ID]")) {
                url = url.replace("[DEVICE_ID]", deviceId);
            }
            if (url.contains("[IP]")) {
                url = url.replace("[IP]", clientIp);
            }
            // [SIZE] and [SCHAIN] are always removed and left empty.
            if (url.contains("[SIZE]")) {
                url = url.replace("[SIZE]", "");
            }
            if (url.contains("[LAT]")) {
                url = url.replace("[LAT]", latitude);
            }
            if (url.contains("[LON]")) {
                url = url.replace("[LON]", longitude);
            }
            if (url.contains("[DNT]")) {
                url = url.replace("[DNT]", doNotTrack);
            }
            if (url.contains("[SCHAIN]")) {
                url = url.replace("[SCHAIN]", "");
            }
            if (url.contains("[OPERATING_SYSTEM]")) {
                url = url.replace("[OPERATING_SYSTEM]", operatingSystem);
            }
            if (url.contains("[DETECTED_HEIGHT]")) {
                url = url.replace("[DETECTED_HEIGHT]", "");
            }
            if (url.contains("[DETECTED_HEIGHT]")) {
                url = url.replace("[DETECTED_HEIGHT]", "");
            }
            // This macro is replaced with a single space, not an empty string.
            if (url.contains("[DETECTED_ENCODED_URL]")) {
                url = url.replace("[DETECTED_ENCODED_URL]", " ");
            }
            if (url.contains("[OPERATING_SYSTEM_VERSION]")) {
                url = url.replace("[OPERATING_SYSTEM_VERSION]", os_version);
            }
            // The description URL is the only value encoded at the moment of replacement; when it
            // is empty the token is left in the URL.
            if (url.contains("[DESCRIPTION_URL]")) {
                if (!TextUtils.isEmpty(description_url)) {
                    url = url.replace("[DESCRIPTION_URL]", URLEncoder.encode(description_url, "UTF-8"));
                }
            }
        } catch (Exception ex) {
            // Errors are logged and swallowed, so callers always get back the URL variable as it
            // stood when the exception happened.
            Logger.logError("VAST ERROR2 ", ex);
        }

        // The final URL, with any encoded identifiers and location, is written to the app log.
        Logger.log("VAST url: " + url);

        return url;
    }
}
