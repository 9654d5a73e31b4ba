/*
 * Each execute starts a new plain thread that makes one blocking createPlatformEndpoint call, with
 * the token and the device id as custom user data. It then posts either success or error to the
 * main looper. The task doesn't check whether a request is already running;
 * AWSKeyManagerSingletone guards that with its creatingEndpoint flag. Calling execute again sends
 * another request.
 */
package com.zalvomex.insidechat.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;

/**
 * Registers this device's push token as an SNS platform endpoint, off the main thread, and
 * reports the endpoint ARN (or the failure) on the main thread.
 */
public class AWSCreateEndpointTask {

    private static final String TAG = "AWSCreateEndpointTask";

    private final AmazonSNSClient client;
    private final String platformApplicationArn;
    private final String token;
    private final String deviceId;
    private final CreateEndpointCallback callback;

    public AWSCreateEndpointTask(AmazonSNSClient client, String platformApplicationArn, String token, String deviceId, CreateEndpointCallback callback) {
        this.client = client;
        this.platformApplicationArn = platformApplicationArn;
        this.token = token;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    public void execute() {
        // Built on the calling thread but bound to the main looper, so the callbacks land on the
        // main thread whichever thread called execute.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String endpointArn = client.createPlatformEndpoint(new CreatePlatformEndpointRequest()
                            .withPlatformApplicationArn(platformApplicationArn)
                            .withToken(token)
                            .withCustomUserData(deviceId)).getEndpointArn();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(endpointArn);
                        }
                    });
                } catch (AmazonClientException e) {
                    Log.e(TAG, "createPlatformEndpoint: ", e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.error();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Called on the main thread once for each execute that ends in an SNS result or an
     * AmazonClientException.
     */
    public interface CreateEndpointCallback {
        void success(String endpointArn);

        void error();
    }
}
