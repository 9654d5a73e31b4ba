/*
 * Shows a message as a long Snackbar on an activity's screen, silently skipping activities that
 * are gone or finishing.
 */
package com.garrilin.streannott.util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of the current screen.
 */
public class SnackAlerts {

    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The window's content frame; Snackbar climbs up from it to a suitable parent.
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }
}
