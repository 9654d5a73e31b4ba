/*
 * Static helpers that each fetch the shared logger, return silently when it is null, and otherwise
 * log one standard event. The checkout and purchase events attach the price as the event's value.
 * They also attach a bundle, built by content(), naming the content type and id.
 */
package com.garrilin.streannott.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.garrilin.streannott.application.AppController;

/**
 * Facebook app events of the sign-up and purchase funnel, logged through the app's
 * AppEventsLogger (AppController.getFacebookLogger). That logger exists only when Kochava is not
 * in use, so without it these calls log nothing.
 */
public class FacebookAnalytics {

    // Names and parameters of the Facebook SDK's standard events (AppEventsConstants).
    private static final String EVENT_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
    private static final String EVENT_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout";
    private static final String EVENT_PURCHASED = "fb_mobile_purchase";
    private static final String EVENT_SUBSCRIBE = "Subscribe";
    private static final String PARAM_REGISTRATION_METHOD = "fb_registration_method";
    private static final String PARAM_CONTENT_TYPE = "fb_content_type";
    private static final String PARAM_CONTENT_ID = "fb_content_id";

    public static void logCompletedRegistrationEvent(String registrationMethod) {
        AppEventsLogger logger = AppController.getFacebookLogger();
        if (logger == null) {
            return;
        }
        Bundle params = new Bundle();
        // The method string is passed on unchanged as the registration parameter.
        params.putString(PARAM_REGISTRATION_METHOD, registrationMethod);
        logger.logEvent(EVENT_COMPLETED_REGISTRATION, params);
    }

    /**
     * @param type  what is bought: "vod" or "package_plan"
     * @param id    the id of the vod or plan
     * @param price the price, summed up by Facebook as the event's value
     */
    public static void logInitiateCheckoutEvent(String type, String id, int price) {
        AppEventsLogger logger = AppController.getFacebookLogger();
        if (logger == null) {
            return;
        }
        // The int price is widened to the double value the logger takes, so 5 becomes 5.0; no
        // currency parameter is attached.
        logger.logEvent(EVENT_INITIATED_CHECKOUT, price, content(type, id));
    }

    public static void logPurchaseEvent(String type, String id, int price) {
        AppEventsLogger logger = AppController.getFacebookLogger();
        if (logger == null) {
            return;
        }
        // Carries the same value and content parameters as the checkout event, so both record the
        // same type and id.
        logger.logEvent(EVENT_PURCHASED, price, content(type, id));
    }

    public static void logSubscribeEvent() {
        AppEventsLogger logger = AppController.getFacebookLogger();
        if (logger == null) {
            return;
        }
        // Unlike the checkout and purchase events, this one carries no value and no content
        // parameters.
        logger.logEvent(EVENT_SUBSCRIBE, null);
    }

    /**
     * Builds a fresh Bundle per call, so events never share parameters; type and id are stored as
     * given.
     */
    private static Bundle content(String type, String id) {
        Bundle params = new Bundle();
        params.putString(PARAM_CONTENT_TYPE, type);
        params.putString(PARAM_CONTENT_ID, id);
        return params;
    }
}
