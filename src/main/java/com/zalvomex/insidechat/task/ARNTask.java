/*
 * Sends one authenticated GET per topic to the chat server and turns the JSON reply into an ARN
 * for one ARNTaskInterface. The request goes on the caller's Volley queue, so both callbacks run
 * on that queue's delivery thread. A body that isn't JSON, parses to null or carries an empty arn
 * is reported as a ParseError, so onResponse only ever receives an ARN with text.
 */
package com.zalvomex.insidechat.task;

import android.content.Context;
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
import com.zalvomex.insidechat.model.ARN;

import java.util.Map;

/**
 * Asks the chat server for the SNS topic ARN of a topic name ("dm_<reseller>", "usr_<user>",
 * "ch_<channel>").
 */
public class ARNTask {

    private final Context context;
    private final ARNTaskInterface callback;

    public ARNTask(Context context, ARNTaskInterface callback) {
        this.context = context;
        this.callback = callback;
    }

    public void getARN(String topic, RequestQueue queue) {
        // Uri.encode escapes characters such as '/' and spaces, so the topic name stays one path
        // segment.
        StringRequest request = new StringRequest(Request.Method.GET, UrlHandler.getBaseUrl() + "inside-chat/arn/" + Uri.encode(topic),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ARN arn = null;
                        try {
                            arn = new Gson().fromJson(response, ARN.class);
                        } catch (JsonParseException e) {
                            // handled below as a parse error
                        }
                        if (arn == null || TextUtils.isEmpty(arn.getArn())) {
                            callback.onError(new ParseError());
                        } else {
                            callback.onResponse(arn);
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
                // Volley asks for the headers when it sends the request, so credentials saved
                // after getARN was called are still used.
                return AuthTask.getUserAuthHeaders(context);
            }
        };
        queue.add(request);
    }

    public interface ARNTaskInterface {
        void onResponse(ARN response);

        void onError(VolleyError error);
    }
}
