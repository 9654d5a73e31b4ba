/*
 * Asks GoogleApiAvailabilityLight whether Google Play services are usable, with AppController's
 * instance as the context. Only SUCCESS counts, so services that need an update or are disabled
 * give false.
 */
package com.garrilin.streannott.util;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.garrilin.streannott.application.AppController;

/**
 * Which mobile services the device has. Google Play purchases and sign-in need Google Play
 * services.
 */
public class XMSUtil {

    public static boolean isGMSAvailable() {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(AppController.getInstance())
                == ConnectionResult.SUCCESS;
    }
}
