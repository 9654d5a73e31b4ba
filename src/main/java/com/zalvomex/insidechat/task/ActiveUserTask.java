/*
 * Sends one GET per call to the chat server's active-users path, with the given app token as a
 * Bearer header instead of ARNTask's user Basic header. Gson parses the reply as a JSON array of
 * ActiveUser, which goes to onResponse. Network and HTTP failures go to onError as Volley reports
 * them, and a malformed body becomes a ParseError that carries the Gson exception.
 */
package com.zalvomex.insidechat.task;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garrilin.streannott.util.UrlHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalvomex.insidechat.model.ActiveUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the users active on a topic (the channel being watched), with the app's access token.
 */
public class ActiveUserTask {

    private final UserTaskInterface callback;

    public ActiveUserTask(UserTaskInterface callback) {
        this.callback = callback;
    }

    /**
     * With no topic (no channel open) nobody is active on it, and no request is made.
     */
    public void getUsers(RequestQueue queue, final String appToken, String topic) {
        // TextUtils.isEmpty covers both null and an empty string; the empty list is delivered
        // synchronously, before getUsers returns, while the network path answers later.
        if (TextUtils.isEmpty(topic)) {
            callback.onResponse(new ArrayList<>());
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, UrlHandler.getBaseUrl() + "inside-chat/active-users/" + Uri.encode(topic),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<ActiveUser> users;
                        try {
                            // The TypeToken keeps the element type, so Gson builds ActiveUser
                            // objects rather than generic maps.
                            users = new Gson().fromJson(response, new TypeToken<List<ActiveUser>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            callback.onError(new ParseError(e));
                            return;
                        }
                        callback.onResponse(users);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // appToken is captured when getUsers is called, so a token refreshed later isn't
                // used by this request.
                headers.put("Authorization", "Bearer " + appToken);
                return headers;
            }
        };
        queue.add(request);
    }

    public interface UserTaskInterface {
        void onResponse(List<ActiveUser> response);

        void onError(VolleyError error);
    }
}
