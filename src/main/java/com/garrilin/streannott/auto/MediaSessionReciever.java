package com.garrilin.streannott.auto;

import android.content.BroadcastReceiver;

/**
 * Receives, on the local broadcast manager, the metadata the Auto media session shows
 * ("com.garrilin.update_session_metadata" with MediaMetadataCompat keys as extras) and its reset
 * ("com.garrilin.reset_session_metadata"). FloatingPlayerService registers one.
 */
public abstract class MediaSessionReciever extends BroadcastReceiver {
}
