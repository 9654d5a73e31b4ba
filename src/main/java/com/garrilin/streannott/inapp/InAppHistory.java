/*
 * Keeps a history of purchase transactions as one JSON array in a private preferences file.
 * save(InAppTransaction) appends to the stored array, save(List) replaces it, and getCache parses
 * it back. The saveAsync variants run the matching save on the I/O scheduler and ignore both
 * completion and errors.
 */
package com.garrilin.streannott.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrilin.streannott.application.AppController;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InAppHistory {

    private static final String PREFS_INAPP_HISTORY = "inAppPrefs";

    /**
     * The only key written; its value is the whole serialized list.
     */
    private static final String KEY_HISTORY = "historyKey";

    private static SharedPreferences getInAppSp() {

        return AppController.getInstance().getSharedPreferences(PREFS_INAPP_HISTORY, Context.MODE_PRIVATE);
    }

    public static void saveAsync(InAppTransaction inAppTransaction) {

        // Errors in the background save are discarded, so a failed write leaves the previous
        // history unchanged and nothing is reported to the caller.
        Completable
                .fromRunnable(() -> save(inAppTransaction))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, throwable -> {});
    }

    public static void saveAsync(List<InAppTransaction> inAppTransactions) {

        Completable
                .fromRunnable(() -> save(inAppTransactions))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, throwable -> {});
    }

    public static void clearCache() {

        // Removes every key in this preferences file, not just the history key.
        getInAppSp().edit().clear().apply();
    }

    public static void save(List<InAppTransaction> inAppTransactions) {

        Gson gson = new Gson();

        // An empty list is stored as an empty JSON array, which getCache then returns as an empty
        // list.
        String inAppItemsJson = gson.toJson(inAppTransactions);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        getInAppSp().edit().putString(KEY_HISTORY, inAppItemsJson).apply();
    }

    public static void save(InAppTransaction inAppTransaction) {

        String inAppHistoryJson = getInAppSp().getString(KEY_HISTORY, "");

        if (!TextUtils.isEmpty(inAppHistoryJson)) {

            Gson gson = new Gson();

            List<InAppTransaction> cachedItems = gson.fromJson(inAppHistoryJson, new TypeToken<List<InAppTransaction>>() {
            }.getType());

            List<InAppTransaction> inAppItems;

            if (cachedItems != null) {
                inAppItems = cachedItems;
                // Append example: stored [A] plus a new B gives [A, B]; duplicates are not
                // checked.
                inAppItems.add(inAppTransaction);
            } else {
                inAppItems = new ArrayList<>();
                inAppItems.add(inAppTransaction);
            }

            getInAppSp().edit().putString(KEY_HISTORY, gson.toJson(inAppItems)).apply();
        } else {

            Gson gson = new Gson();

            List<InAppTransaction> inAppItems = new ArrayList<>();
            inAppItems.add(inAppTransaction);

            String inAppItemsJson = gson.toJson(inAppItems);

            getInAppSp().edit().putString(KEY_HISTORY, inAppItemsJson).apply();
        }
    }

    public static List<InAppTransaction> getCache() {

        // When nothing is stored, the empty default is parsed and Gson returns null for empty
        // input, so callers must handle null as well as an empty list.
        String inAppHistory = getInAppSp().getString(KEY_HISTORY, "");

        Gson gson = new Gson();

        return gson.fromJson(inAppHistory, new TypeToken<List<InAppTransaction>>() {
        }.getType());
    }
}
