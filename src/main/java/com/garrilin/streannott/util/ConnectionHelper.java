/*
 * Reads the active network from ConnectivityManager to tell whether and how the device is online,
 * and builds load-balancer addresses for each kind of stream. Every address is the UrlHandler
 * base, a path of kind and id, and the query from getCommonParams. That query reads the device id
 * and type and the stored profile id and token each time an address is built, so a login or
 * profile change shows in the next address.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.content.Radio;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Network state, and the load-balancer addresses the players resolve into stream URLs.
 */
public class ConnectionHelper {

    /**
     * Falls back to the older network info when the system gives no capabilities for the active
     * network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectedToInternet(Context context) {
        NetworkCapabilities capabilities = getCapabilities(context);
        if (capabilities != null) {
            // Only the network's claim of internet access is checked, not
            // NET_CAPABILITY_VALIDATED.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reached when there is no active network or no capabilities; a missing service counts as
        // offline.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * "wifi", "lte" (any mobile network), "ethernet", "vpn", "other", or "none" offline.
     */
    public static String getConnectionType(Context context) {
        NetworkCapabilities capabilities = getCapabilities(context);
        if (capabilities == null) {
            return "none";
        }
        // The first matching transport wins, so a network that reports both Wi-Fi and VPN counts
        // as "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "lte";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "vpn";
        }
        return "other";
    }

    private static NetworkCapabilities getCapabilities(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        Network network = connectivityManager.getActiveNetwork();
        // Null when there is no active network or no capabilities. getConnectionType then reports
        // "none", and isConnectedToInternet falls back to NetworkInfo.
        return network != null ? connectivityManager.getNetworkCapabilities(network) : null;
    }

    public static void showNetworkProblemDialog(Context context) {
        // The texts are looked up in the user's chosen language, not in the context's own
        // resources, and showAlert drops the dialog when the screen is closing.
        String language = SharedPreferencesHelper.getSelectedLanguage();
        Helper.showAlert(context,
                LocaleHelper.getStringWithLocaleById(R.string.error, language, context),
                LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, language, context),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, context));
    }

    /**
     * The load-balancer address of a radio stream. The external stream type, when the radio has
     * one, tells the load balancer which stream to hand out.
     */
    public static String getRadioURL(String radioId, String externalStreamType) {
        // The base is concatenated as is. Example: radio "42" with type "hls" gives base +
        // "radio/42?deviceId=…&deviceType=…&externalStreamType=hls", plus the profile and token
        // when they are stored.
        String url = UrlHandler.getLoadbalancerUrl() + "radio/" + radioId + "?" + getCommonParams();
        if (!TextUtils.isEmpty(externalStreamType)) {
            url += "&externalStreamType=" + encode(externalStreamType);
        }
        return url;
    }

    public static String getFullRadioUrl(Context context, Radio radio) {
        // The radio must not be null; its id and stream type go to getRadioURL unchanged.
        return getRadioURL(radio.getId(), radio.getExternalStreamType());
    }

    public static String getVodURL(String vodId) {
        return UrlHandler.getLoadbalancerUrl() + "vod/" + vodId + "?" + getCommonParams();
    }

    public static String getRecordingURL(String recordingId) {
        return UrlHandler.getLoadbalancerUrl() + "recording/" + recordingId + "?" + getCommonParams();
    }

    public static String getChannelURL(String channelId) {
        return UrlHandler.getLoadbalancerUrl() + "channel/" + channelId + "?" + getCommonParams();
    }

    public static String getInsideLiveURL(String streamingId) {
        return UrlHandler.getLoadbalancerUrl() + "inside-live/" + streamingId + "?" + getCommonParams();
    }

    public static String getTritonURL(String tritonId) {
        return UrlHandler.getLoadbalancerUrl() + "triton/" + tritonId + "?" + getCommonParams();
    }

    /**
     * The load balancer counts the user's open streams per device and profile, so each address
     * carries them with the token.
     */
    private static String getCommonParams() {
        StringBuilder params = new StringBuilder();
        // deviceId and deviceType always come first, which lets every later parameter start with
        // "&" right after the "?" the callers add.
        params.append("deviceId=").append(encode(DeviceUtil.getDeviceId()));
        params.append("&deviceType=").append(encode(DeviceUtil.getDeviceType()));
        String accountProfileId = SharedPreferencesHelper.getAccountProfileId();
        // An empty or absent profile id or token is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(accountProfileId)) {
            params.append("&accountProfileId=").append(encode(accountProfileId));
        }
        String token = SharedPreferencesHelper.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            params.append("&token=").append(encode(token));
        }
        return params.toString();
    }

    private static String encode(String value) {
        // Null becomes an empty value, so a missing device id still yields "deviceId=".
        if (value == null) {
            return "";
        }
        try {
            // Form encoding turns spaces into "+" and escapes "&" and "=" inside a token, so they
            // cannot split the query.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
