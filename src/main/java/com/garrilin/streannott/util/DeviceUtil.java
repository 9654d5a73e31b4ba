/*
 * Settles one device id per process and caches it in a static field. It is the system's ANDROID_ID
 * when usable, else a random UUID kept in private preferences and read back on later starts.
 * getDeviceId settles it lazily on first use, and the device type comes from a build resource.
 */
package com.garrilin.streannott.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;

import java.util.UUID;

/**
 * The identity of this device towards the server.
 */
public class DeviceUtil {

    /**
     * The id made for devices whose system gives no usable ANDROID_ID is kept in a file of its
     * own, so wiping the app's cached data does not turn the device into a new one.
     */
    private static final String PREF_DEVICE = "deviceIdentity";
    private static final String GENERATED_DEVICE_ID = "generatedDeviceId";

    /**
     * The ANDROID_ID some old devices all share; it cannot tell devices apart.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    /**
     * Process-wide cache, empty until checkDeviceId has run.
     */
    private static String deviceId;

    /**
     * Settles the device id once per process: the system's ANDROID_ID, or a random id kept on the
     * device when the system gives none.
     */
    @SuppressLint("HardwareIds")
    public static synchronized void checkDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        Context context = AppController.getInstance();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id and the shared value both fall through to the generated id.
        if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
            deviceId = androidId;
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE);
        String generated = preferences.getString(GENERATED_DEVICE_ID, null);
        if (TextUtils.isEmpty(generated)) {
            generated = UUID.randomUUID().toString();
            // apply writes in the background; the id is used at once from memory, so the write
            // need not finish first.
            preferences.edit().putString(GENERATED_DEVICE_ID, generated).apply();
        }
        deviceId = generated;
    }

    public static String getDeviceId() {
        // Skips the lock once the id is known.
        if (TextUtils.isEmpty(deviceId)) {
            checkDeviceId();
        }
        return deviceId;
    }

    /**
     * The build's device type (R.string.deviceType), which the content calls send: "mobile", or
     * "720" on set-top boxes.
     */
    public static String getDeviceType() {
        return AppController.getInstance().getString(R.string.deviceType);
    }

    public static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Gives "" when there is no telephony service or no operator name, so callers can show the
        // result directly.
        if (telephonyManager == null || telephonyManager.getNetworkOperatorName() == null) {
            return "";
        }
        return telephonyManager.getNetworkOperatorName();
    }
}
