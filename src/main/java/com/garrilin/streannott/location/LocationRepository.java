/*
 * Looks up the device's country over HTTP and stores the result in the content preferences.
 * fetchLocation returns a cold Observable: each subscription checks the reseller switch, calls the
 * service, parses the answer with Gson and saves the code with a timestamp. getCachedCountryCode
 * reads back the last saved code and never starts a lookup.
 */
package com.garrilin.streannott.location;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the country the device is in from its network address, through the geo lookup service.
 * The country code and the time of the lookup are kept with the other content preferences, where
 * Helper.getCountryCode and SharedPreferencesHelper.getLastGeoApiCallTime read them.
 */
public class LocationRepository {

    /**
     * The geo lookup is an outside service; its address is a placeholder.
     */
    private static final String GEO_LOOKUP_URL = "https://geo.vendor.example/json";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LocationRepository instance;

    /**
     * One HTTP client and one Gson are reused for every lookup.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads calling at the same time still get a single instance.
     */
    public static synchronized LocationRepository getInstance() {
        if (instance == null) {
            instance = new LocationRepository();
        }
        return instance;
    }

    /**
     * Looks the location up on an io thread and keeps its country code. Fails when the reseller
     * turned geo location off, or when the lookup fails or names no country.
     */
    public Observable<GeoLocationDTO> fetchLocation() {
        // fromCallable does nothing until subscribed. Every subscription makes a new lookup, and
        // any exception thrown inside reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            // Checked on every call, before any request is made.
            if (AppDatabaseProvider.provideBasicResellerDataSource().isGeoLocationDisabled()) {
                throw new IllegalStateException("geo location is disabled by the reseller");
            }

            Request request = new Request.Builder().url(GEO_LOOKUP_URL).build();
            // Try-with-resources closes the response and its body on every path, including the
            // exceptions below.
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status or a missing body becomes an error that includes the status
                // code.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("geo lookup failed: " + response.code());
                }

                GeoLocationDTO geoLocation = gson.fromJson(response.body().string(), GeoLocationDTO.class);
                if (geoLocation == null || TextUtils.isEmpty(geoLocation.getCountryCode())) {
                    throw new IllegalStateException("geo lookup named no country");
                }

                // Writes only after a usable code, so a failed lookup keeps the previous cached
                // value.
                getPreferences().edit()
                        .putString(SharedPreferencesKeys.GEO_RETRIEVED_COUNTRY_CODE, geoLocation.getCountryCode())
                        .putLong(SharedPreferencesKeys.GEO_RETRIEVAL_TIME, SystemClock.elapsedRealtime())
                        .apply();
                return geoLocation;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The country code of the last successful lookup, or null.
     */
    public String getCachedCountryCode() {
        // Returns null when no lookup has succeeded yet.
        return getPreferences().getString(SharedPreferencesKeys.GEO_RETRIEVED_COUNTRY_CODE, null);
    }

    private SharedPreferences getPreferences() {
        return AppController.getInstance().getContentSharedPreferences();
    }
}
