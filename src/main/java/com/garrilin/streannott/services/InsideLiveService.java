/*
 * Bound service that tracks one current "inside live" notification and pushes it to registered
 * callbacks. It fills its state from an in-app broadcast: the content id, message, URL, and a user
 * id read from that URL's query. It then asks the follow-status API for that user, and on a
 * successful reply shows the notification on every callback. A stop broadcast for the same user
 * hides it. Clients bind through LocalBinder, add a callback, and can call needToShowView to
 * replay the current state or hideView and viewRemoved to clear the show flag.
 */
package com.garrilin.streannott.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsideLiveService extends Service {

    private static final String TAG = InsideLiveService.class.getSimpleName();
    
    /**
     * Returned to every binding client; getService hands back this instance, so clients call its
     * methods directly.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Set true by a start broadcast and cleared by hideView or viewRemoved; needToShowView and
     * stop handling branch on it.
     */
    private boolean showView;
    private String mUrl;
    private String mTitle;
    private String mInsideLiveId;
    /**
     * Read from the URL's query parameter; used as the follow-status query argument and matched
     * against stop broadcasts.
     */
    private String mInsideLiveUserId;
    private boolean mIsFollowed;

    /**
     * Plain list with no synchronization; every dispatch below iterates it in insertion order.
     */
    private List<InsideLiveServiceCallback> callbacks = new LinkedList<>();

    private InsideLiveFromFCMBroadcastReceiver insideLiveFromFCMBroadcastReceiver;


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        insideLiveFromFCMBroadcastReceiver = new InsideLiveFromFCMBroadcastReceiver();
        // Not exported, so only broadcasts sent from inside the app reach it; it stays registered
        // until onDestroy.
        ContextCompat.registerReceiver(this, insideLiveFromFCMBroadcastReceiver, new IntentFilter("insideLiveBroadcastReceiver5ba022da2cdc001f5d0894a2"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // unregisterReceiver throws if the receiver is not registered; the catch just prints
            // it so destruction continues.
            unregisterReceiver(insideLiveFromFCMBroadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void addCallback(InsideLiveServiceCallback callback){
        callbacks.add(callback);
    }

    public void removeCallback(InsideLiveServiceCallback callback){
        callbacks.remove(callback);
    }

    /**
     * Clears the flag without notifying callbacks, unlike hideView.
     */
    public void viewRemoved(){
        showView = false;
    }

    /**
     * Replays current state: with the flag set, each callback gets the stored title, id, URL and
     * follow flag; otherwise each is told to hide.
     */
    public void needToShowView(){
        if(showView){
            for(InsideLiveServiceCallback callback : callbacks){
                callback.showNotificationView(mTitle, mInsideLiveId, mUrl, mIsFollowed);
            }
        }else{
            for(InsideLiveServiceCallback callback : callbacks){
                callback.hideView();
            }
        }
    }

    public void hideView(){
        showView = false;
        for(InsideLiveServiceCallback callback : callbacks){
            callback.hideView();
        }
    }

    /**
     * Applies only when contentId equals the current id, then re-queries with isFirstCheck false,
     * so callbacks are redrawn but get no state-change call; a successful reply overwrites
     * mIsFollowed with the server value.
     */
    public void setFollowedStatus(boolean isFollowed, String contentId){
        if(mInsideLiveId.equals(contentId)){
            mIsFollowed = isFollowed;
            checkFollowStatus(false);
        }
    }

    public class LocalBinder extends Binder {
        public InsideLiveService getService() {
            return InsideLiveService.this;
        }
    }

    public interface InsideLiveServiceCallback {
        void showNotificationView(String title, String contentId, String url, boolean isFollowed);
        void hideView();
        /**
         * Default no-op, so implementers need only override it when they care about start and stop
         * events.
         */
        default void onInsideLiveStateChange(){}
    }

    public class InsideLiveFromFCMBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The stop case is tested first, so an intent carrying both extras is treated only as
            // a stop.
            if(intent != null && intent.getExtras() != null && intent.hasExtra("broadcastInsideLiveStop")){
                if(intent.getBooleanExtra("broadcastInsideLiveStop", false)){
                    // Hides only while a view is showing and the stop's insideLiveUserId equals
                    // the one parsed from the current URL.
                    if(showView && mInsideLiveId != null && mInsideLiveUserId != null && mInsideLiveUserId.equals(intent.getStringExtra("insideLiveUserId"))){
                        hideView();
                        for(InsideLiveServiceCallback callback : callbacks){
                            callback.onInsideLiveStateChange();
                        }
                    }
                }
            }else if(intent != null && intent.getExtras() != null && intent.hasExtra("insideLiveId")){
                Logger.log("InsideAdFromFCMBroadcastReceiver onReceive " + intent.getStringExtra("insideLiveId"));

                mInsideLiveId = intent.getStringExtra("insideLiveId");
                mTitle = intent.getStringExtra("insideLiveMessage");
                mUrl = intent.getStringExtra("broadcastInsideLiveUrl");
                // For a URL ending in "?insideLiveUserId=42" this yields "42"; without that
                // parameter it is null.
                mInsideLiveUserId = Uri.parse(mUrl).getQueryParameter("insideLiveUserId");
                if(mInsideLiveId != null){
                    checkFollowStatus(true);
                }
                // Set right away, before the asynchronous follow reply arrives, so needToShowView
                // called in between shows the stored fields with the previous follow flag.
                showView = true;
            }
        }
    }

    private void checkFollowStatus(boolean isFirstCheck){
        // Enqueued asynchronously with the stored access token; the reply reads fields as they are
        // at reply time, not as they were when queued.
        Call<JsonObject> call = AppController.getInstance().getApiInterface().followStatus(SharedPreferencesHelper.getFullAccessToken(), mInsideLiveUserId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful() && response.body() != null){
                    // Reset first, so a missing "isFollowing" key or a non-boolean value leaves
                    // the plan shown as not followed.
                    mIsFollowed = false;
                    try{
                        JsonObject jObject = response.body();
                        if(jObject.has("isFollowing")){
                            mIsFollowed = jObject.get("isFollowing").getAsBoolean();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    for(InsideLiveServiceCallback callback : callbacks){
                        callback.showNotificationView(mTitle, mInsideLiveId, mUrl, mIsFollowed);
                        // Only the check started by a new broadcast signals a state change;
                        // re-checks from setFollowedStatus just redraw.
                        if(isFirstCheck){
                            callback.onInsideLiveStateChange();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed request only logs, so no callback is shown for that broadcast.
                Log.e(TAG, "onFailure: ",t);
            }
        });
    }
}
