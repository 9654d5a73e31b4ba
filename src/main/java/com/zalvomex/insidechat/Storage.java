package com.zalvomex.insidechat;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvomex.insidechat.model.User;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which users sent private messages that were not read yet: the ids of those users, in
 * the chat's preferences (named after the app), so the state survives until the chat with that
 * user is opened, and is cleared with the rest of the chat data on logout.
 */
public class Storage {

    private static final String UNREAD_USERS = "unread_users";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static Set<String> getUnreadUsers(Context context) {
        return new HashSet<>(prefs(context).getStringSet(UNREAD_USERS, new HashSet<>()));
    }

    public static void setUserUnreadMessages(Context context, User user) {
        if (user == null || user.getId() == null) {
            return;
        }
        Set<String> unread = getUnreadUsers(context);
        if (unread.add(user.getId())) {
            prefs(context).edit().putStringSet(UNREAD_USERS, unread).apply();
        }
    }

    /**
     * True when the user had unread messages, which are now marked read.
     */
    public static boolean removeUnreadMessage(Context context, User user) {
        if (user == null || user.getId() == null) {
            return false;
        }
        Set<String> unread = getUnreadUsers(context);
        if (unread.remove(user.getId())) {
            prefs(context).edit().putStringSet(UNREAD_USERS, unread).apply();
            return true;
        }
        return false;
    }

    public static boolean hasUnreadMessages(Context context, User user) {
        return user != null && user.getId() != null && getUnreadUsers(context).contains(user.getId());
    }

    public static void clearUnreadMessages(Context context) {
        prefs(context).edit().remove(UNREAD_USERS).apply();
    }
}
