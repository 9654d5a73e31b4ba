/*
 * Declares the broadcast action and extra keys that the overlay service listens for. Its own
 * onReceive does nothing; the service registers an anonymous subclass that does the work.
 */
package com.garrilin.streannott.inside_game.announcement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrilin.streannott.application.AppController;

public class InsideGameOverlayBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_SHOW_INSIDE_GAME_OVERLAY = AppController.getInstance().getPackageName() + ".showInsideGameOverlay";
    public static final String ARG_INSIDE_GAME_CANCEL = "insideGameCancel";
    public static final String ARG_INSIDE_GAME_START_TIME = "insideGameStartTimeArg";

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
