/*
 * Keeps one shared SNS client built from the current session key, and starts at most one endpoint
 * request at a time, once the push token, the platform application name and a usable client are
 * all present. prepare, setAWSKey and getEndPointTask each call createEndpointIfReady under the
 * instance lock, so whichever call brings the last missing piece starts the request. Callers
 * waiting for the endpoint are queued and then all answered and cleared when the request succeeds
 * or fails. getSNSClient also starts a key refresh, asking the app only once until setAWSKey
 * clears the request flag.
 */
package com.zalvomex.insidechat.aws;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.zalvomex.insidechat.model.AWSKey;
import com.zalvomex.insidechat.task.AWSCreateEndpointTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chat's AWS session key and this device's SNS push endpoint. The app prepares it with
 * the device id, the push token and the Google API id (the name of the SNS platform application),
 * and hands it the key it gets from its server; once it has both, it registers the endpoint.
 * Without a key, or with an expired one, it asks the app for a new key through the
 * RefreshCallback. Endpoint requests made before the key or the push token are known wait for
 * them.
 */
public class AWSKeyManagerSingletone {

    private static final String TAG = "AWSKeyManager";
    // Account zeroed, as in the chat's core topic ARN.
    private static final String PLATFORM_APPLICATION_ARN = "arn:aws:sns:us-east-1:000000000000:app/GCM/";

    /**
     * Created lazily under the class lock in getInstance, so every caller shares the same key,
     * client and endpoint state.
     */
    private static AWSKeyManagerSingletone instance;

    private AWSKey awsKey;
    private AmazonSNSClient snsClient;
    private RefreshCallback refreshCallback;
    /**
     * Set when the app has been asked for a key and cleared only by setAWSKey, so repeated
     * getSNSClient calls while waiting ask only once.
     */
    private boolean refreshRequested;
    private String deviceId;
    private String fcmToken;
    private String googleApiId;
    /**
     * volatile because getEndpointARN reads it without the lock, while the endpoint callback
     * writes it under the lock on the main thread.
     */
    private volatile String endpointARN;
    /**
     * True from the start of a create request until its success or error runs, which keeps a
     * second request from starting meanwhile.
     */
    private boolean creatingEndpoint;
    /**
     * Guarded by the instance lock, and emptied in one step when a request ends.
     */
    private final List<AWSCreateEndpointTask.CreateEndpointCallback> endpointCallbacks = new ArrayList<>();

    private AWSKeyManagerSingletone() {
    }

    public static synchronized AWSKeyManagerSingletone getInstance() {
        if (instance == null) {
            instance = new AWSKeyManagerSingletone();
        }
        return instance;
    }

    /**
     * A new push token makes the old endpoint useless, so it is forgotten.
     */
    public synchronized void prepare(String deviceId, String fcmToken, String googleApiId) {
        // Only a changed token drops the ARN; the first call (no earlier token) and a repeat with
        // the same token keep it. Example: token "a" and then "b" clears it, and
        // createEndpointIfReady below registers "b".
        if (this.fcmToken != null && !this.fcmToken.equals(fcmToken)) {
            endpointARN = null;
        }
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
        this.googleApiId = googleApiId;
        createEndpointIfReady();
    }

    public synchronized void setAWSKey(AWSKey key) {
        awsKey = key;
        refreshRequested = false;
        // A null key also drops the client, so getSNSClient then returns null and asks for a new
        // key.
        snsClient = key == null ? null : new AmazonSNSClient(new BasicSessionCredentials(key.getAccessKeyId(), key.getSecretAccessKey(), key.getSessionToken()));
        // A new key can be the last missing piece for an endpoint that prepare or getEndPointTask
        // is waiting on.
        createEndpointIfReady();
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public String getEndpointARN() {
        return endpointARN;
    }

    /**
     * Answers at once when the endpoint exists; otherwise the callback is kept until the endpoint
     * has been created (or creating it failed).
     */
    public void getEndPointTask(AWSCreateEndpointTask.CreateEndpointCallback callback) {
        // The callback runs outside the lock, so its own work never holds the lock.
        String arn;
        synchronized (this) {
            arn = endpointARN;
            if (TextUtils.isEmpty(arn)) {
                // Queued before the attempt, so the callback is answered whether the request
                // starts now or after a later key or token arrives.
                endpointCallbacks.add(callback);
                createEndpointIfReady();
                return;
            }
        }
        callback.success(arn);
    }

    /**
     * The SNS client for the current key; null (after asking the app for a new key) when there is
     * no key or it has expired.
     */
    synchronized AmazonSNSClient getSNSClient() {
        // An expiration of 0 or less means none is known, and such a key never counts as expired;
        // otherwise, with expiration 1000 the key is expired from time 1000 on.
        boolean expired = awsKey != null && awsKey.getExpiration() > 0 && System.currentTimeMillis() >= awsKey.getExpiration();
        if (snsClient == null || expired) {
            // With no callback set, nothing is asked but null is still returned.
            if (!refreshRequested && refreshCallback != null) {
                refreshRequested = true;
                Log.d(TAG, "getSNSClient: asking for a new AWS key");
                refreshCallback.refresh();
            }
            return null;
        }
        return snsClient;
    }

    private void createEndpointIfReady() {
        // Called with the instance lock held by every caller; returns while a request is in flight
        // or once the endpoint exists.
        if (creatingEndpoint || !TextUtils.isEmpty(endpointARN)) {
            return;
        }
        if (TextUtils.isEmpty(fcmToken) || TextUtils.isEmpty(googleApiId)) {
            // prepare() has not run yet
            return;
        }
        // May ask the app for a key; the endpoint is then created when setAWSKey delivers it.
        AmazonSNSClient client = getSNSClient();
        if (client == null) {
            return;
        }
        creatingEndpoint = true;
        new AWSCreateEndpointTask(client, PLATFORM_APPLICATION_ARN + googleApiId, fcmToken, deviceId, new AWSCreateEndpointTask.CreateEndpointCallback() {
            @Override
            public void success(String endpointArn) {
                List<AWSCreateEndpointTask.CreateEndpointCallback> callbacks;
                synchronized (AWSKeyManagerSingletone.this) {
                    // The waiting callbacks are copied and cleared under the lock and answered
                    // outside it, so a callback that calls getEndPointTask again gets the new ARN
                    // at once instead of being added to the list being walked.
                    endpointARN = endpointArn;
                    creatingEndpoint = false;
                    callbacks = new ArrayList<>(endpointCallbacks);
                    endpointCallbacks.clear();
                }
                for (AWSCreateEndpointTask.CreateEndpointCallback callback : callbacks) {
                    callback.success(endpointArn);
                }
            }

            @Override
            public void error() {
                List<AWSCreateEndpointTask.CreateEndpointCallback> callbacks;
                synchronized (AWSKeyManagerSingletone.this) {
                    // The ARN stays empty, so the next getEndPointTask, prepare or setAWSKey call
                    // starts a new attempt.
                    creatingEndpoint = false;
                    callbacks = new ArrayList<>(endpointCallbacks);
                    endpointCallbacks.clear();
                }
                for (AWSCreateEndpointTask.CreateEndpointCallback callback : callbacks) {
                    callback.error();
                }
            }
        }).execute();
    }

    public interface RefreshCallback {
        void refresh();
    }
}
