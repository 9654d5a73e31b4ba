package com.zalvomex.insidechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every chat notification broadcast to its callback, which routes it.
 */
public class BroadcastNotificationReceiver extends BroadcastReceiver {

    private final BroadcastNotificationReceiverCallback callback;

    public BroadcastNotificationReceiver(BroadcastNotificationReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null && intent != null) {
            callback.onReceive(intent);
        }
    }

    public interface BroadcastNotificationReceiverCallback {
        void onReceive(Intent intent);
    }
}
