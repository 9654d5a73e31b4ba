/*
 * Stand-in for the AWS SDK for Android's AmazonSNSClient (aws-android-sdk-sns is not on the class path, and AWS's
 * notification service can't be reached here). It keeps the service's state in this process: platform endpoints
 * (one per push token, as SNS gives the same endpoint for the same token) and subscriptions of endpoints to topics.
 * Every call needs a complete session key and well-formed ARNs, else it throws AmazonClientException. A publish is
 * delivered, as SNS does, to the topic's HTTP subscribers (a POST of the SNS notification JSON, whose "Message" is the
 * published text; a subscriber that can't be reached is skipped), but reaches no device: there is no push service
 * behind the application endpoints. publish returns nothing here (the SDK's PublishResult is not read by the project).
 */
package com.amazonaws.services.sns;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AmazonSNSClient {

    private static final String ARN_PREFIX = "arn:aws:sns:";
    private static final Set<String> ENDPOINTS = new HashSet<>();
    private static final Map<String, String> SUBSCRIPTIONS = new HashMap<>();

    private final BasicSessionCredentials credentials;

    public AmazonSNSClient(BasicSessionCredentials credentials) {
        this.credentials = credentials;
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        checkCredentials();
        String application = request.getPlatformApplicationArn();
        if (!isArn(application) || !application.contains(":app/") || TextUtils.isEmpty(request.getToken())) {
            throw new AmazonClientException("InvalidParameter: platform application ARN and token are required");
        }
        // Unlike SNS, which picks the endpoint ARN itself, this one is derived from the token, so
        // the same token under the same application always gives the same ARN; the custom user
        // data is dropped.
        String endpointArn = application.replace(":app/", ":endpoint/") + "/"
                + UUID.nameUUIDFromBytes(request.getToken().getBytes(StandardCharsets.UTF_8));
        synchronized (ENDPOINTS) {
            ENDPOINTS.add(endpointArn);
        }
        return new CreatePlatformEndpointResult(endpointArn);
    }

    public SubscribeResult subscribe(SubscribeRequest request) {
        checkCredentials();
        boolean http = "http".equals(request.getProtocol()) || "https".equals(request.getProtocol());
        if (!isArn(request.getTopicArn()) || !(http || "application".equals(request.getProtocol()))) {
            throw new AmazonClientException("InvalidParameter: topic ARN and the application or http(s) protocol are required");
        }
        synchronized (ENDPOINTS) {
            if (http ? request.getEndpoint() == null || !request.getEndpoint().startsWith(request.getProtocol() + "://")
                    : !ENDPOINTS.contains(request.getEndpoint())) {
                throw new AmazonClientException("NotFound: endpoint " + request.getEndpoint());
            }
            // SNS holds an http(s) subscription pending, and first sends the subscriber a
            // SubscriptionConfirmation; here the subscription is active at once and no
            // confirmation is sent.
            String subscriptionArn = request.getTopicArn() + ":" + UUID.randomUUID();
            SUBSCRIPTIONS.put(subscriptionArn, request.getEndpoint());
            return new SubscribeResult(subscriptionArn);
        }
    }

    public void unsubscribe(UnsubscribeRequest request) {
        checkCredentials();
        synchronized (ENDPOINTS) {
            if (SUBSCRIPTIONS.remove(request.getSubscriptionArn()) == null) {
                throw new AmazonClientException("NotFound: subscription " + request.getSubscriptionArn());
            }
        }
    }

    public void publish(PublishRequest request) {
        checkCredentials();
        // The topic only has to look like an ARN, and nothing checks that it exists, whereas SNS
        // answers NotFound for a topic that does not exist.
        if (!isArn(request.getTopicArn()) || TextUtils.isEmpty(request.getMessage())) {
            throw new AmazonClientException("InvalidParameter: topic ARN and message are required");
        }
        List<String> urls = new ArrayList<>();
        synchronized (ENDPOINTS) {
            for (Map.Entry<String, String> subscription : SUBSCRIPTIONS.entrySet()) {
                if (subscription.getKey().startsWith(request.getTopicArn() + ":") && subscription.getValue().startsWith("http")) {
                    urls.add(subscription.getValue());
                }
            }
        }
        // Only these four fields are sent; SNS notifications also carry Timestamp, the signature
        // fields and UnsubscribeURL.
        JsonObject notification = new JsonObject();
        notification.addProperty("Type", "Notification");
        notification.addProperty("MessageId", UUID.randomUUID().toString());
        notification.addProperty("TopicArn", request.getTopicArn());
        notification.addProperty("Message", request.getMessage());
        byte[] body = notification.toString().getBytes(StandardCharsets.UTF_8);
        for (String url : urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("x-amz-sns-message-type", "Notification");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w("AmazonSNSClient", "publish: subscriber " + url + " not reached", e);
            }
        }
    }

    private void checkCredentials() {
        if (credentials == null || TextUtils.isEmpty(credentials.getAWSAccessKeyId())
                || TextUtils.isEmpty(credentials.getAWSSecretKey()) || TextUtils.isEmpty(credentials.getSessionToken())) {
            throw new AmazonClientException("Unable to load AWS credentials");
        }
    }

    private static boolean isArn(String arn) {
        return arn != null && arn.startsWith(ARN_PREFIX);
    }
}
