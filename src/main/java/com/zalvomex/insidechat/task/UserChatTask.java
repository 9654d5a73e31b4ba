/*
 * Sends one authenticated GET for a user's chats through the caller's RequestQueue and parses the
 * JSON array into Chat objects. It reports the list, or a VolleyError, through UserTaskInterface,
 * and a body Gson cannot read is turned into a ParseError.
 */
package com.zalvomex.insidechat.task;

import android.content.Context;
import android.net.Uri;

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
import com.zalvomex.insidechat.model.Chat;

import java.util.List;
import java.util.Map;

/**
 * Loads the private chats the user takes part in.
 */
public class UserChatTask {

    private final Context context;
    private final UserTaskInterface callback;

    public UserChatTask(Context context, UserTaskInterface callback) {
        this.context = context;
        this.callback = callback;
    }

    public void getUsers(RequestQueue queue, String userId) {
        // The user id is percent-encoded, so spaces or slashes stay inside its one path segment;
        // for example "a b" becomes "a%20b".
        StringRequest request = new StringRequest(Request.Method.GET, UrlHandler.getBaseUrl() + "inside-chat/users/" + Uri.encode(userId) + "/chats",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<Chat> chats;
                        try {
                            // The TypeToken carries List<Chat> as the target type, so Gson builds
                            // Chat objects instead of generic maps.
                            chats = new Gson().fromJson(response, new TypeToken<List<Chat>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            callback.onError(new ParseError(e));
                            return;
                        }
                        callback.onResponse(chats);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Read each time Volley sends the request, so the headers reflect the context's
                // state at send time.
                return AuthTask.getUserAuthHeaders(context);
            }
        };
        queue.add(request);
    }

    public interface UserTaskInterface {
        void onResponse(List<Chat> response);

        void onError(VolleyError error);
    }
}
