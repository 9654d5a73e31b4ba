package com.zalvomex.insidechat.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zalvomex.insidechat.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The Authorization headers of the chat's server calls. The client credentials stay placeholders
 * here; the user's own calls carry the username that InsideChatView saved in the chat's
 * preferences and the password that it handed over, which is kept in memory only.
 */
public class AuthTask {

    private static final String CLIENT_ID = "YOUR_INSIDE_CHAT_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_INSIDE_CHAT_CLIENT_SECRET";
    private static String userPassword = "";

    /**
     * The client's Basic header for the OAuth token requests.
     */
    public static String getBasicAuthHeader() {
        return "Basic " + encode(CLIENT_ID + ":" + CLIENT_SECRET);
    }

    public static void setUserPassword(String password) {
        userPassword = password;
    }

    /**
     * The user's Basic header, from the chat credentials.
     */
    static Map<String, String> getUserAuthHeaders(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + encode(prefs.getString("username", "") + ":" + userPassword));
        return headers;
    }

    private static String encode(String credentials) {
        return Base64.encodeToString(credentials.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
