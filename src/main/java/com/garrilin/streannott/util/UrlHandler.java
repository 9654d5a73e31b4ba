/*
 * Returns each service URL from AppController when it holds a non-empty value, otherwise a
 * built-in default; TextUtils.isEmpty treats null and empty strings alike, so both fall back.
 */
package com.garrilin.streannott.util;

import android.text.TextUtils;

import com.garrilin.streannott.application.AppController;

public class UrlHandler {

    public static String getBaseUrl() {
        if (!TextUtils.isEmpty(AppController.getServerBaseUrl())) {
            return AppController.getServerBaseUrl();
        } else {
            return "https://api.vendor.example/web/";
        }
    }

    public static String getLoadbalancerUrl() {
        if (!TextUtils.isEmpty(AppController.getLoadbalancerUrl())) {
            return AppController.getLoadbalancerUrl();
        } else {
            return "https://api.vendor.example/loadbalancer/";
        }
    }

    public static String getBuyWebUrl() {
        if (!TextUtils.isEmpty(AppController.getBuyWebUrl())) {
            return AppController.getBuyWebUrl();
        } else {
            return "https://api.vendor.example/web/buy";
        }
    }

    /**
     * Unlike the other defaults, the YouTube fallback is the Google APIs root rather than a vendor
     * endpoint.
     */
    public static String getYoutubeApiUrl() {
        if (!TextUtils.isEmpty(AppController.getYoutubeApiUrl())) {
            return AppController.getYoutubeApiUrl();
        } else {
            return "https://www.googleapis.com/";
        }
    }

    public static String getInsideAdUrl() {
        if (!TextUtils.isEmpty(AppController.getInsideAdUrl())) {
            return AppController.getInsideAdUrl();
        } else {
            return "http://unsecure.vendor.example/inside-ad-ima?";
        }
    }
}
