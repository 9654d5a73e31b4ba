/*
 * Builds one authenticated GET for a chat's messages, hands it to the caller's RequestQueue and
 * reports back through ChatMessagesTaskInterface, with either a list parsed from the JSON body or
 * a VolleyError. Network failures arrive from Volley unchanged. A body Gson cannot read becomes a
 * ParseError, so callers handle a single error type.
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
import com.zalvomex.insidechat.model.Message;
import com.zalvomex.insidechat.model.SNSMessage;

import java.util.List;
import java.util.Map;

/**
 * Loads the history of a private chat: the latest messages, or with a first (oldest shown)
 * message, the ones sent before it.
 */
public class ChatMessagesTask {

    private final Context context;
    private final ChatMessagesTaskInterface callback;

    public ChatMessagesTask(Context context, ChatMessagesTaskInterface callback) {
        this.context = context;
        this.callback = callback;
    }

    public void getChatMessages(RequestQueue queue, String chatId, SNSMessage first) {
        // The chat id is percent-encoded as one path segment, so an id such as "a/b c" becomes
        // "a%2Fb%20c" and cannot add path levels.
        Uri.Builder url = Uri.parse(UrlHandler.getBaseUrl() + "inside-chat/chats/" + Uri.encode(chatId) + "/messages").buildUpon();
        if (first != null) {
            // Paging cursor: the date of the oldest message shown, so the next page ends where the
            // current one starts.
            url.appendQueryParameter("before", String.valueOf(first.getDate()));
        }
        StringRequest request = new StringRequest(Request.Method.GET, url.build().toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<Message> messages;
                        try {
                            // The anonymous TypeToken subclass keeps the generic type
                            // List<Message> at run time, which a plain List.class would lose.
                            messages = new Gson().fromJson(response, new TypeToken<List<Message>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            callback.onError(new ParseError(e));
                            return;
                        }
                        callback.onResponse(messages);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for headers when it sends the request, so the auth headers are read
                // then and not when the request is built.
                return AuthTask.getUserAuthHeaders(context);
            }
        };
        queue.add(request);
    }

    public interface ChatMessagesTaskInterface {
        void onResponse(List<Message> response);

        void onError(VolleyError error);
    }
}
