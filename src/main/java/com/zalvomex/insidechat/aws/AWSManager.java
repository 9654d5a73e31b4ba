/*
 * Wraps three SNS operations, publish, subscribe and unsubscribe. Each one takes its client from
 * AWSKeyManagerSingletone when it runs, so a missing or expired key turns the call into an error
 * or a no-op, not an exception. Publish and unsubscribe share one single-thread executor and so
 * run in the order they are submitted; subscribe runs on the caller's thread. Subscription ARNs
 * are stored as a string set in the preferences named after the app. Every read-modify-write of
 * that set runs under the class lock, so a subscribe and an unsubscribe running at the same time
 * cannot lose each other's change.
 */
package com.zalvomex.insidechat.aws;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import com.google.gson.Gson;
import com.zalvomex.insidechat.R;
import com.zalvomex.insidechat.callback.MessageCallback;
import com.zalvomex.insidechat.model.SNSMessage;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat's calls to AWS SNS, with the key AWSKeyManagerSingletone holds. This device's
 * subscriptions (their ARNs, which name the topic) are kept in the chat's preferences, so they
 * can be dropped later, also on logout.
 */
public class AWSManager {

    private static final String TAG = "AWSManager";
    private static final String SUBSCRIPTIONS = "subscriptions";
    /**
     * One worker thread, so publishes and unsubscribes wait behind each other.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Publishes the message as JSON, off the main thread; the callback is told on the main thread.
     */
    public static void publishToSNSTopic(final String topicArn, final SNSMessage message, final MessageCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean published = false;
                AmazonSNSClient client = AWSKeyManagerSingletone.getInstance().getSNSClient();
                // With no client (no key, or an expired one) nothing is sent and the callback gets
                // error.
                if (client != null) {
                    try {
                        client.publish(new PublishRequest(topicArn, new Gson().toJson(message)));
                        published = true;
                    } catch (AmazonClientException e) {
                        Log.e(TAG, "publishToSNSTopic: ", e);
                    }
                }
                // Copied into a final local because the inner Runnable can capture only
                // effectively final values, and published is reassigned.
                final boolean delivered = published;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delivered) {
                            callback.delivered(message);
                        } else {
                            callback.error();
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocks, so it runs off the main thread. Returns the subscription ARN, or null when the
     * subscription failed.
     */
    public static String subscribeToSNSTopic(String topicArn, String endpointArn, Context context) {
        AmazonSNSClient client = AWSKeyManagerSingletone.getInstance().getSNSClient();
        if (client == null) {
            return null;
        }
        try {
            // "application" is the SNS protocol for delivery to a platform endpoint such as this
            // device's push endpoint.
            String subscriptionArn = client.subscribe(new SubscribeRequest(topicArn, "application", endpointArn)).getSubscriptionArn();
            // The set from getSubscriptions is a copy, so writing it back is what stores the
            // change.
            synchronized (AWSManager.class) {
                Set<String> subscriptions = getSubscriptions(context);
                subscriptions.add(subscriptionArn);
                prefs(context).edit().putStringSet(SUBSCRIPTIONS, subscriptions).apply();
            }
            return subscriptionArn;
        } catch (AmazonClientException e) {
            Log.e(TAG, "subscribeToSNSTopic: " + topicArn, e);
            return null;
        }
    }

    /**
     * The SNS call runs off the main thread; the subscription is forgotten once SNS has dropped it.
     */
    public static void unSubscribeToSNSTopic(final String subscriptionArn, final Context context) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AmazonSNSClient client = AWSKeyManagerSingletone.getInstance().getSNSClient();
                // Without a client nothing is sent, and the ARN stays in the stored set.
                if (client == null) {
                    return;
                }
                try {
                    client.unsubscribe(new UnsubscribeRequest(subscriptionArn));
                    // Removed only after SNS accepted the unsubscribe; on an exception the ARN
                    // remains stored.
                    synchronized (AWSManager.class) {
                        Set<String> subscriptions = getSubscriptions(context);
                        subscriptions.remove(subscriptionArn);
                        prefs(context).edit().putStringSet(SUBSCRIPTIONS, subscriptions).apply();
                    }
                } catch (AmazonClientException e) {
                    Log.e(TAG, "unSubscribeToSNSTopic: " + subscriptionArn, e);
                }
            }
        });
    }

    /**
     * A copy, so callers may unsubscribe while going through it.
     */
    public static Set<String> getSubscriptions(Context context) {
        // An empty set when nothing has been stored yet; callers may change the copy freely.
        return new HashSet<>(prefs(context).getStringSet(SUBSCRIPTIONS, new HashSet<>()));
    }

    private static SharedPreferences prefs(Context context) {
        // The same preferences file that AuthTask reads the chat credentials from.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
