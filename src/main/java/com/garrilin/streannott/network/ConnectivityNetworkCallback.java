/*
 * Tracks device connectivity for playback and downloads: onAvailable and onLost share the
 * hasLostNetworkConnectionWhilePlaying flag and queue their work on the NetworkHandler handler.
 * The handler's queue is cleared before posting on the resume and lost paths, so a pending delayed
 * pause from onLost is dropped when the network returns and resumes playback first. Connection
 * state reaches the rest of the app as a connectionChanged broadcast, and players are driven
 * through the ExoPlayer and Triton singletons.
 */
package com.garrilin.streannott.network;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.google.android.exoplayer2.ExoPlayer;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Network callback that controls the network connection. When network connection is lost,
 * the player is paused, and when network connection is available again, it resumes the playback.
 */
public class ConnectivityNetworkCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Set by onLost only when a player was actually playing, and cleared by onAvailable once it
     * resumes, so reconnecting never starts playback the user had not been running.
     */
    private boolean hasLostNetworkConnectionWhilePlaying = false;

    @Override
    public void onAvailable(Network network) {

        super.onAvailable(network);

        Log.d("Connection", "onAvailable");

        AppController.getInstance().setHasConnection(true);

        // Downloads restart only when user options exist and the offline download option is on.
        if (SharedPreferencesHelper.getUserOptions() != null &&
                SharedPreferencesHelper.getUserOptions().getDownloadOfflineOption()) {
            MediaDownload.resumeAllDownloads(AppController.getInstance());
        }

        //resume playback only when playback is paused due to loss of network
        if(hasLostNetworkConnectionWhilePlaying &&
                //playback is resumed if connection is not lte
                //or playback should be allowed over LTE
                (!ConnectionHelper.getConnectionType(AppController.getInstance()).equals("lte") || SharedPreferencesHelper.getUseCellularDataForPlayback()) ){
            // Cleared before posting so a later onAvailable will not resume again. If the new
            // network is lte and cellular playback is off, the flag stays set and a later non-lte
            // onAvailable resumes instead.
            hasLostNetworkConnectionWhilePlaying = false;

            // Drops pending work, including onLost's one-second delayed pause, so a brief drop
            // does not pause the player after it reconnected.
            NetworkHandler.getHandler().removeCallbacksAndMessages(null);
            NetworkHandler.getHandler().post(() -> sendConnectionChangedIntent(true));

            if (AppController.isFloatingPlaying) {
                NetworkHandler.getHandler().post(() -> {
                    if (ExoPlayerSingleton.getInstance().getPlayer() != null) {
                        ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(true);
                        // retry re-prepares an ExoPlayer left idle by a network error; Triton
                        // below is resumed even when no ExoPlayer exists.
                        ExoPlayerSingleton.getInstance().getPlayer().retry();
                    }

                    TritonMediaPlayerSingleton.getInstance().play();
                });
            }
        }

        // Queued after the resume posts above, so they run first.
        NetworkHandler.getHandler().post(this::sendConnectionEstablishedIntent);

        Log.d("Connection","on available hasLostNetworkConnectionWhilePlaying"+hasLostNetworkConnectionWhilePlaying);

    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);

        NetworkHandler.getHandler().removeCallbacksAndMessages(null);
        NetworkHandler.getHandler().post(() -> {
            // onLost can fire for one network while another still serves the device, so internet
            // access is rechecked before anything is marked lost.
            if (!ConnectionHelper.isConnectedToInternet(AppController.getInstance())) {
                Log.d("Connection", "onLost");
                // A buffering ExoPlayer does not count; only STATE_READY with playWhenReady set,
                // or a playing Triton player.
                if (TritonMediaPlayerSingleton.getInstance().isPlaying() ||
                        (ExoPlayerSingleton.getInstance().getPlayer() != null &&
                                ExoPlayerSingleton.getInstance().getPlayer().getPlaybackState() == ExoPlayer.STATE_READY &&
                                ExoPlayerSingleton.getInstance().getPlayer().getPlayWhenReady())) {
                    hasLostNetworkConnectionWhilePlaying = true;
                }
                if(AppController.getInstance()!=null) {
                    AppController.getInstance().setHasConnection(false);
                }

                NetworkHandler.getHandler().removeCallbacksAndMessages(null);
                NetworkHandler.getHandler().post(() -> sendConnectionChangedIntent(false));

                //if we have no data available and the playback is playing, pause it
                if (AppController.isFloatingPlaying) {
                    // Delayed by 1000 ms so an onAvailable within that second can cancel the pause
                    // before it runs.
                    NetworkHandler.getHandler().postDelayed(() -> {
                        if (ExoPlayerSingleton.getInstance().getPlayer() != null) {
                            ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(false);
                        }

                        TritonMediaPlayerSingleton.getInstance().pause();
                    }, 1000);

                }
            }
            else{
                sendConnectionEstablishedIntent();
            }
        });
    }

    /**
     * Receivers must listen for action connectionChanged and read the boolean extra hasConnection.
     */
    private void sendConnectionChangedIntent(boolean isConnected) {
        Intent intent = new Intent("connectionChanged");
        intent.putExtra("hasConnection", isConnected);
        AppController.getInstance().sendBroadcast(intent);
    }

    private void sendConnectionEstablishedIntent(){
        Log.e("Connection","send intent con");
    }
}
