/*
 * Keeps at most one announcement as a JSON string under a single key in the private insideGamePref
 * preferences, using Gson on save and read. sync drops it once its start time has passed.
 * shouldShowAnnouncement combines the stored flags with whether a user is stored.
 */
package com.garrilin.streannott.inside_game.announcement;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.inside_game.model.Announcement;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;

public class AnnouncementManager {

    protected static SharedPreferences getStorage(Context context) {
        return context.getSharedPreferences("insideGamePref", Context.MODE_PRIVATE);
    }

    public static void sync() {
        Announcement event = getEvent();

        if (event != null && event.isExpired()) {
            clear();
        }
    }

    public static void save(Announcement announcement, Context context) {
        Gson gson = new Gson();
        String json = gson.toJson(announcement);
        // Storage comes from the application instance. apply writes to disk in the background,
        // while a read made right after still sees the new value in memory.
        getStorage(AppController.getInstance()).edit().putString("announcementCacheInsideGame", json).apply();
    }

    public static Announcement getEvent() {
        Gson gson = new Gson();
        String json = getStorage(AppController.getInstance()).getString("announcementCacheInsideGame", null);

        return json != null ? gson.fromJson(json, Announcement.class) : null;
    }

    public static boolean shouldShowAnnouncement() {
        Announcement announcement = getEvent();
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();

        return announcement != null
                && !announcement.isHasBeenDismissed()
                && !announcement.isExpired()
                && user != null;
    }

    public static void clear() {
        // Writing null for the key removes it, so getEvent then returns null.
        getStorage(AppController.getInstance()).edit().putString("announcementCacheInsideGame", null).apply();
    }


}
