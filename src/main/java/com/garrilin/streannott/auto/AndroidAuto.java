/*
 * Feeds Android Auto the user's radio list. Browsing builds playable MediaItems from a JSON copy
 * kept in the content preferences, then starts a background getRadios call. If the fetched list
 * serializes differently from the kept one, it is saved and FloatingPlayerService gets RELOAD_ROOT
 * so Auto asks again. Voice search fetches fresh radios, keeps them and matches the query, falling
 * back to the kept copy on failure. All server results are handled on the main thread.
 */
package com.garrilin.streannott.auto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What Android Auto browses and searches: the user's radios (ApiInterface.getRadios), kept in the
 * preferences under ANDROID_AUTO_CONTENT so Auto gets a list at once, and refreshed behind it. Each
 * item carries the method and type FloatingPlayerService needs to play it.
 */
public class AndroidAuto {

    private static final String TAG = AndroidAuto.class.getSimpleName();

    /**
     * ROOT_ID names the browse root; the BUNDLE_ keys and METHOD_AUTO mark each item's extras so
     * whoever plays it can read how it was chosen.
     */
    public static final String ROOT_ID = "root";
    public static final String BUNDLE_METHOD = "method";
    public static final String BUNDLE_TYPE = "type";
    public static final String METHOD_AUTO = "auto";

    public interface QueryCallback {
        /**
         * The matching item, or null when nothing matches.
         */
        void onResult(FeaturedContentDTO item);
    }

    /**
     * One shared Gson both writes and reads the kept JSON, so the change check compares like with
     * like.
     */
    private static final Gson gson = new Gson();

    /**
     * Auto can only list and search the radios of a logged-in user.
     */
    public static boolean isSupported() {
        return AppController.isUserLoggedIn;
    }

    /**
     * The kept radios as playable items; a refresh from the server follows, and Auto reloads its
     * root when the list changed.
     */
    public static List<MediaBrowserCompat.MediaItem> getMediaItemsPlaylist() {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        // An empty or unreadable preference gives an empty list, so Auto then sees no items until
        // the refresh saves some.
        for (FeaturedContentDTO content : getKeptRadios()) {
            Bundle extras = new Bundle();
            extras.putString(BUNDLE_METHOD, METHOD_AUTO);
            extras.putString(BUNDLE_TYPE, content.getType());
            MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                    .setMediaId(content.getId())
                    .setTitle(content.getName())
                    .setSubtitle(content.getDescription())
                    .setIconUri(TextUtils.isEmpty(content.getImage()) ? null : Uri.parse(content.getImage()))
                    .setExtras(extras)
                    .build();
            mediaItems.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        // The refresh is asynchronous, so this call returns the kept list, possibly stale or empty
        // on first use. A changed list reaches Auto later through the reload intent.
        refreshRadios();
        return mediaItems;
    }

    /**
     * Finds the radio a voice search asks for: the first whose name contains the query. An empty
     * query ("play something") gives the radio after the one playing (currentMediaId), or the
     * first one. The callback runs on the main thread.
     */
    public static void queryPlaylistAsync(String query, String currentMediaId, QueryCallback callback) {
        // The access token is read at call time, so a fresh login is used at once.
        AppController.getInstance().getApiInterface().getRadios(SharedPreferencesHelper.getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(radios -> {
                    // Saving first means the next browse shows the fresh list too.
                    keepRadios(radios);
                    callback.onResult(findRadio(radios, query, currentMediaId));
                }, throwable -> {
                    Log.e(TAG, "queryPlaylistAsync: ", throwable);
                    // When the server call fails, the last kept list still lets a voice search
                    // succeed.
                    callback.onResult(findRadio(getKeptRadios(), query, currentMediaId));
                });
    }

    private static FeaturedContentDTO findRadio(List<FeaturedContentDTO> radios, String query, String currentMediaId) {
        // With no radios, every query yields null.
        if (radios.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(query)) {
            for (int i = 0; i < radios.size(); i++) {
                // Picks the radio after the current one, wrapping round: with three radios and the
                // current one at index 2, (2+1)%3 = 0 gives the first. An unknown or null
                // currentMediaId falls through to the first radio.
                if (radios.get(i).getId() != null && radios.get(i).getId().equals(currentMediaId)) {
                    return radios.get((i + 1) % radios.size());
                }
            }
            return radios.get(0);
        }
        // Case-insensitive substring match in the default locale, e.g. "jazz" finds "Smooth Jazz
        // FM". The first radio in list order wins.
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        for (FeaturedContentDTO radio : radios) {
            if (radio.getName() != null && radio.getName().toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                return radio;
            }
        }
        return null;
    }

    private static void refreshRadios() {
        AppController.getInstance().getApiInterface().getRadios(SharedPreferencesHelper.getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(radios -> {
                    if (keepRadios(radios)) {
                        try {
                            // Runs only when keepRadios saved a new list. A failure to start the
                            // service is logged, and the new list stays saved.
                            Intent reload = new Intent(AppController.getInstance(), FloatingPlayerService.class);
                            reload.setAction(FloatingPlayerService.RELOAD_ROOT);
                            AppController.getInstance().startService(reload);
                        } catch (Exception e) {
                            Log.e(TAG, "refreshRadios: ", e);
                        }
                    }
                }, throwable -> Log.e(TAG, "refreshRadios: ", throwable));
    }

    private static List<FeaturedContentDTO> getKeptRadios() {
        String json = AppController.getInstance().getContentSharedPreferences().getString(SharedPreferencesKeys.ANDROID_AUTO_CONTENT, null);
        // The TypeToken keeps the generic element type for Gson. Missing or empty JSON, or a null
        // parse result, becomes an empty list.
        List<FeaturedContentDTO> radios = TextUtils.isEmpty(json) ? null
                : gson.fromJson(json, new TypeToken<List<FeaturedContentDTO>>() {}.getType());
        return radios != null ? radios : new ArrayList<>();
    }

    /**
     * Returns whether the kept list changed.
     */
    private static boolean keepRadios(List<FeaturedContentDTO> radios) {
        // The change test is a plain string comparison of serialized JSON, so any difference in
        // any field counts as a change.
        String json = gson.toJson(radios);
        if (json.equals(AppController.getInstance().getContentSharedPreferences().getString(SharedPreferencesKeys.ANDROID_AUTO_CONTENT, null))) {
            return false;
        }
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        AppController.getInstance().getContentSharedPreferences().edit().putString(SharedPreferencesKeys.ANDROID_AUTO_CONTENT, json).apply();
        return true;
    }
}
