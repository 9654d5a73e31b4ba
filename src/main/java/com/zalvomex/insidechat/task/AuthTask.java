/*
 * Builds HTTP Basic values by joining two strings with a colon and Base64-encoding the UTF-8 bytes
 * without line breaks.
 */
package com.zalvomex.insidechat.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zalvomex.insidechat.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The Authorization headers of the chat's server calls. The client credentials stay placeholders
 * here; the user's own calls carry the username and password that InsideChatView saved in the
 * chat's preferences.
 */
public class AuthTask {

    private static final String CLIENT_ID = "YOUR_INSIDE_CHAT_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_INSIDE_CHAT_CLIENT_SECRET";

    /**
     * The client's Basic header for the OAuth token requests.
     */
    public static String getBasicAuthHeader() {
        // Example: id "a" and secret "b" give "a:b", sent as "Basic YTpi".
        return "Basic " + encode(CLIENT_ID + ":" + CLIENT_SECRET);
    }

    /**
     * The user's Basic header, from the saved chat credentials.
     */
    static Map<String, String> getUserAuthHeaders(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        Map<String, String> headers = new HashMap<>();
        // A missing username or password is read as an empty string, so a header is always
        // produced.
        headers.put("Authorization", "Basic " + encode(prefs.getString("username", "") + ":" + prefs.getString("password", "")));
        return headers;
    }

    private static String encode(String credentials) {
        // NO_WRAP keeps the output on one line; a line break inside would end the header value
        // early.
        return Base64.encodeToString(credentials.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
