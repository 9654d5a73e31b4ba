/*
 * Hands out a single main-thread Handler that is created on first use and shared for the life of
 * the process.
 */
package com.garrilin.streannott.network;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler ConnectivityNetworkCallback moves its work to. Connectivity callbacks come on a
 * system thread, while the players and the broadcasts must be driven from the main thread; one
 * shared handler also lets a later callback drop what an earlier one queued.
 */
public class NetworkHandler {

    private static Handler handler;

    /**
     * Synchronized because the first call can come from several connectivity threads at once;
     * without it two handlers could be created and a later callback could not remove what an
     * earlier one queued.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
