/*
 * Turns ConnectivityManager callbacks into a dialog on one activity, and keeps at most one offline
 * dialog alive at a time. The callbacks arrive off the main thread, so every dialog action is
 * posted to mainHandler and runs there. Because the dialog, the activity reference and the queued
 * tasks are shared state, the owning screen must call destroy when it goes away; that drops
 * anything still queued, closes the dialog and releases the activity.
 */
package com.garrilin.streannott.network;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.DownloadsActivity;
import com.garrilin.streannott.model.user.UserOptions;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Watches the network for one screen: when the connection is lost it tells the user the app is
 * offline and, for users with offline downloads, offers the downloads screen; when the connection
 * is back the message goes away.
 */
public class ConnectionProblemOfflineMode extends ConnectivityManager.NetworkCallback {

    /**
     * Bound to the main looper, because dialogs may only be created and dismissed on the UI thread
     * while network callbacks come on a system thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to null by destroy; every posted task and showOfflineModeDialog checks for null first,
     * so work still queued after destroy does nothing.
     */
    private Activity activity;
    /**
     * The dialog on screen, or null; it is used to avoid showing a second dialog and to close this
     * one when the network returns.
     */
    private AlertDialog offlineDialog;

    public ConnectionProblemOfflineMode(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        // Posted rather than run directly, so the dismissal happens on the main thread in the same
        // order as any pending show.
        mainHandler.post(this::dismissDialog);
    }

    /**
     * A lost network may leave another one up, so the message shows only when no connection is
     * left.
     */
    @Override
    public void onLost(Network network) {
        mainHandler.post(() -> {
            if (activity != null && !ConnectionHelper.isConnectedToInternet(activity)) {
                showOfflineModeDialog();
            }
        });
    }

    /**
     * Can also be called straight from the main thread. It returns without showing anything when
     * the activity is gone or finishing, or when a dialog is already up, so repeated losses do not
     * stack dialogs.
     */
    public void showOfflineModeDialog() {
        if (activity == null || activity.isFinishing() || (offlineDialog != null && offlineDialog.isShowing())) {
            return;
        }

        String language = SharedPreferencesHelper.getSelectedLanguage();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(LocaleHelper.getStringWithLocaleById(R.string.offline_mode_title, language, activity))
                .setMessage(LocaleHelper.getStringWithLocaleById(R.string.offline_mode_text, language, activity))
                .setNegativeButton(LocaleHelper.getStringWithLocaleById(R.string.ok, language, activity), (dialog, which) -> dialog.dismiss());

        // The downloads button is added only when stored options exist and allow offline
        // downloads; with null options the dialog has only OK.
        UserOptions options = SharedPreferencesHelper.getUserOptions();
        if (options != null && options.getDownloadOfflineOption()) {
            builder.setPositiveButton(LocaleHelper.getStringWithLocaleById(R.string.offline_mode_downloads, language, activity),
                    (dialog, which) -> activity.startActivity(new Intent(activity, DownloadsActivity.class)));
        }

        // show() returns the dialog it creates, and it is kept so onAvailable and destroy can
        // close it.
        offlineDialog = builder.show();
    }

    public void destroy() {
        // Runs first so a show queued by a late onLost cannot run after the dialog is closed and
        // the activity released.
        mainHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        activity = null;
    }

    private void dismissDialog() {
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
        // Cleared even when the dialog was already closed by its buttons, so the next loss builds
        // a new dialog.
        offlineDialog = null;
    }
}
