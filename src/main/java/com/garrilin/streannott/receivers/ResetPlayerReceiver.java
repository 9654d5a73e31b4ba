package com.garrilin.streannott.receivers;

import android.content.BroadcastReceiver;

/**
 * Receives, on the local broadcast manager, the server's order to reset a player:
 * "com.garrilin.reset_player" with the "external_id" of the content to stop, or
 * "com.garrilin.force_reset_player" to reset whatever plays next time it is opened.
 */
public abstract class ResetPlayerReceiver extends BroadcastReceiver {
}
