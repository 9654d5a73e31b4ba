/*
 * Defines the two local broadcast actions of casting and the helpers that send them. A subclass
 * supplies onReceive and is registered with getIntentFilter.
 */
package com.garrilin.streannott.cast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrilin.streannott.application.AppController;

/**
 * Carries the cast state to the player screen on the local broadcast manager. ChromecastService
 * sends a start signal when a cast session has nothing of the app's loaded yet (the player hands
 * its stream over), and a stop signal with the cast position when casting ended (the player takes
 * the stream back from there).
 */
public abstract class ChromecastReceiver extends BroadcastReceiver {

    public static final String ACTION_START_CAST = "com.garrilin.start_cast";
    public static final String ACTION_STOP_CAST = "com.garrilin.stop_cast";
    /**
     * The position in seconds the cast stopped at.
     */
    public static final String EXTRA_POSITION = "position";

    /**
     * One filter for both actions, so a single registered receiver gets both and tells them apart
     * by the intent's action.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_START_CAST);
        intentFilter.addAction(ACTION_STOP_CAST);
        return intentFilter;
    }

    /**
     * Sent through LocalBroadcastManager on the application instance, so it can be called without
     * a Context at hand and reaches only receivers registered in this process.
     */
    public static void sendStartCastSignal() {
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(new Intent(ACTION_START_CAST));
    }

    public static void sendStopCastSignal(long positionSec) {
        // The position travels as a long extra, so a receiver must read EXTRA_POSITION with
        // getLongExtra.
        Intent intent = new Intent(ACTION_STOP_CAST);
        intent.putExtra(EXTRA_POSITION, positionSec);
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent);
    }
}
