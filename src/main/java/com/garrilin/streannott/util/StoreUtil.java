/*
 * Reports whether the Play Store package installed this app, using getInstallSourceInfo from API
 * level R (30) and getInstallerPackageName before it. Any exception, such as the package not being
 * found, yields false.
 */
package com.garrilin.streannott.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garrilin.streannott.application.AppController;

public class StoreUtil {
    /**
     * Installer package name of Google Play Store, compared against the installer that
     * PackageManager reports.
     */
    private static final String PLAYSTORE_INTSALLER = "com.android.vending";

    public static boolean isDownloadedFromPlaystore() {
        try {
            // A manager that handles package.
            PackageManager mPackageMgr = AppController.getInstance().getPackageManager();
            // Current package id
            final String packageName = AppController.getInstance().getPackageName();
            // getInstallSourceInfo exists only from API level R, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return PLAYSTORE_INTSALLER.equals(mPackageMgr.getInstallSourceInfo(packageName).getInstallingPackageName());
            } else {
                // getting app, download source
                ApplicationInfo appInfo = mPackageMgr.getApplicationInfo(packageName, 0);
                // returns the package name of the installer
                String validator = mPackageMgr.getInstallerPackageName(appInfo.packageName);
                return PLAYSTORE_INTSALLER.equals(validator);
            }
        } catch (Exception ignored) {

        }
        return false;
    }
}
