/*
 * Posts the ids of the given users as a JSON body, parses the answer into a Chat and reports it,
 * or an error, to CreateTaskInterface. Each task owns a RequestQueue made from its context in the
 * constructor, so callers pass no queue. The body is built before the request, and getBody writes
 * it out when Volley sends it.
 */
package com.zalvomex.insidechat.task;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garrilin.streannott.util.UrlHandler;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvomex.insidechat.model.Chat;
import com.zalvomex.insidechat.model.User;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Registers a new private chat between the given users on the chat server, which answers with
 * the chat and its id.
 */
public class CreateChatTask {

    private final Context context;
    private final CreateTaskInterface callback;
    private final RequestQueue queue;

    public CreateChatTask(Context context, CreateTaskInterface callback) {
        this.context = context;
        this.callback = callback;
        // Volley.newRequestQueue builds and starts a new queue, with its own threads, for every
        // CreateChatTask.
        queue = Volley.newRequestQueue(context);
    }

    public void createChatTask(List<User> users) {
        // Body shape: users with ids "u1" and "u2" give {"userIds":["u1","u2"]}, and an empty list
        // sends an empty array. users must not be null, since the loop reads it directly.
        JsonArray ids = new JsonArray();
        for (User user : users) {
            ids.add(user.getId());
        }
        final JsonObject body = new JsonObject();
        body.add("userIds", ids);

        StringRequest request = new StringRequest(Request.Method.POST, UrlHandler.getBaseUrl() + "inside-chat/chats",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Chat chat = null;
                        try {
                            chat = new Gson().fromJson(response, Chat.class);
                        } catch (JsonParseException e) {
                            // handled below as a parse error
                        }
                        // An answer is accepted only when it carries a chat id. A body that fails
                        // to parse, maps to no object or lacks an id ends in a ParseError and
                        // never reaches onResponse.
                        if (chat == null || chat.getId() == null) {
                            callback.onError(new ParseError());
                        } else {
                            callback.onResponse(chat);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AuthTask.getUserAuthHeaders(context);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // Overriding getBody replaces the form parameters StringRequest would send. The
                // bytes are UTF-8 to match the charset named in getBodyContentType.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        queue.add(request);
    }

    public interface CreateTaskInterface {
        void onResponse(Chat response);

        void onError(VolleyError error);
    }
}
