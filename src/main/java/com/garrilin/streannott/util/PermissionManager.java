/*
 * Answers location permission checks by comparing ActivityCompat.checkSelfPermission results with
 * PackageManager.PERMISSION_GRANTED for the given context.
 */
package com.garrilin.streannott.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Helper methods class to easier the work with permissions
 */
public class PermissionManager {

    /**
     * True when approximate location is granted; this only checks and never requests the
     * permission.
     */
    public static boolean isCoarseLocationGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isFineLocationGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAnyLocationGranted(Context context) {
        return isCoarseLocationGranted(context) && isFineLocationGranted(context);
    }

}
