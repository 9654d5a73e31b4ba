/*
 * Wraps the Kochava tracker SDK in static helpers that start the tracker, register a push token,
 * and send login, registration, purchase and subscription events. Every helper first reads the
 * app_guid_key string resource and does nothing when it is empty, so a build without a GUID skips
 * all tracking. isSupported exposes the same check to callers. Each event helper builds one event,
 * copies onto it only the arguments that are non-empty, and then sends it.
 */
package com.garrilin.streannott.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.engagement.Engagement;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventApi;
import com.kochava.tracker.events.EventType;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class KochavaAnalytics {
    public static String FCM_KEY = "kochava";
    public static String FCM_SILENT_KEY = "silent";

    /**
     * Reads the GUID through AppController's application context, so it needs no Context argument;
     * it returns false for an empty resource.
     */
    public static boolean isSupported() {
        return !TextUtils.isEmpty(AppController.getInstance().getApplicationContext().getString(R.string.app_guid_key));
    }

    /**
     * The tracker is started only when a GUID is configured; with an empty GUID it is never
     * started.
     */
    public static void initializeKochava(Context context) {
        final String appGuid = context.getString(R.string.app_guid_key);

        if (!TextUtils.isEmpty(appGuid)) {
            Tracker.getInstance().startWithAppGuid(context, appGuid);
        }
    }

    /**
     * The FCM token is passed to the engagement module as given, with no empty or null check of
     * its own.
     */
    public static void addFCMToken(String fcmToken) {
        final String appGuid = AppController.getInstance().getApplicationContext().getString(R.string.app_guid_key);
        if (!TextUtils.isEmpty(appGuid)) {
            Engagement.getInstance()
                    .registerPushToken(fcmToken);
        }
    }

    public static void sendLoginEvent(Context context, String userName) {
        final String appGuid = context.getString(R.string.app_guid_key);
        if (!TextUtils.isEmpty(appGuid)) {
            // Login is built by event name rather than from a predefined EventType, and it carries
            // only the optional user name.
            EventApi event = Event.buildWithEventName("Login");
            if (!TextUtils.isEmpty(userName)) {
                event.setUserName(userName);
            }
            event.send();
        }
    }

    public static void sendRegistrationCompleteEvent(Context context, String userId, String userName, String payment) {
        final String appGuid = context.getString(R.string.app_guid_key);
        if (!TextUtils.isEmpty(appGuid)) {
            EventApi event = Event.buildWithEventType(EventType.REGISTRATION_COMPLETE);
            if (!TextUtils.isEmpty(userId)) {
                event.setUserId(userId);
            }
            if (!TextUtils.isEmpty(userName)) {
                event.setUserName(userName);
            }
            if (!TextUtils.isEmpty(payment)) {
                // The payment argument is recorded as the registration method.
                event.setRegistrationMethod(payment);
            }
            event.send();
        }
    }

    public static void sendPurchaseEvent(String productId, String price, String currency, String name, String EventSignature, String packageName) {
        final String appGuid = AppController.getInstance().getString(R.string.app_guid_key);
        if (!TextUtils.isEmpty(appGuid)) {
            // The user id comes from stored preferences rather than from a parameter, so the
            // purchase is tied to whichever user is currently saved.
            String subscriberId = SharedPreferencesHelper.getUserId();

            EventApi event = Event.buildWithEventType(EventType.PURCHASE);
            if (!TextUtils.isEmpty(price)) {
                // A price that doesn't parse as a double, such as "4,99", throws and is dropped,
                // but the event is still sent without a price; "4.99" sets 4.99.
                try {
                    event.setPrice(Double.parseDouble(price));
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(currency)) {
                event.setCurrency(currency);
            }
            if (!TextUtils.isEmpty(name)) {
                event.setName(name);
            }
            if (!TextUtils.isEmpty(productId)) {
                event.setContentId(productId);
            }
            if (!TextUtils.isEmpty(subscriberId)) {
                event.setUserId(subscriberId);
            }
            // The Google Play receipt is attached only when both the signature and the package
            // name are present; either one alone is ignored.
            if (!TextUtils.isEmpty(EventSignature) && !TextUtils.isEmpty(packageName)) {
                event.setGooglePlayReceipt(EventSignature, packageName);
            }

            event.send();
        }
    }

    public static void sendSubscriptionsEvent(Context context, String price, String currency, String name, String subscriberId, String EventSignature, String packageName, boolean isFreeTrial) {
        final String appGuid = context.getString(R.string.app_guid_key);
        if (!TextUtils.isEmpty(appGuid)) {
            // The identity link is registered before either branch, whatever the value of
            // subscriberId.
            Tracker.getInstance()
                    .registerIdentityLink("Subscriber ID", subscriberId);

            // this feature is not implemented on this time
            if (isFreeTrial && supportsTrialEvents()) {
                // supportsTrialEvents returns false, so this branch is not taken and every
                // subscription goes through the SUBSCRIBE branch below.
                EventApi event = Event.buildWithEventType(EventType.START_TRIAL);
                if (!TextUtils.isEmpty(price)) {
                    // A trial records a price of 0.0 whatever value is passed; the price string
                    // only decides whether a price is set at all.
                    event.setPrice(0.0);
                }
                if (!TextUtils.isEmpty(currency)) {
                    event.setCurrency(currency);
                }
                if (!TextUtils.isEmpty(name)) {
                    event.setName(name);
                }
                if (!TextUtils.isEmpty(subscriberId)) {
                    event.setUserId(subscriberId);
                }
                if (!TextUtils.isEmpty(EventSignature) && !TextUtils.isEmpty(packageName)) {
                    event.setGooglePlayReceipt(EventSignature, packageName);
                }
                event.send();
            } else {
                // Sets the same fields as sendPurchaseEvent, but the subscriber id comes from the
                // parameter rather than from preferences.
                EventApi event = Event.buildWithEventType(EventType.SUBSCRIBE);
                if (!TextUtils.isEmpty(price)) {
                    try {
                        event.setPrice(Double.parseDouble(price));
                    } catch (Exception ignored) {
                    }
                }
                if (!TextUtils.isEmpty(currency)) {
                    event.setCurrency(currency);
                }
                if (!TextUtils.isEmpty(name)) {
                    event.setName(name);
                }
                if (!TextUtils.isEmpty(subscriberId)) {
                    event.setUserId(subscriberId);
                }
                if (!TextUtils.isEmpty(EventSignature) && !TextUtils.isEmpty(packageName)) {
                    event.setGooglePlayReceipt(EventSignature, packageName);
                }
                event.send();
            }
        }
    }

    // trial events are currently disabled
    private static boolean supportsTrialEvents() {
        // This single switch decides which branch sendSubscriptionsEvent takes.
        return false;
    }
}
