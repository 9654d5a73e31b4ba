/*
 * Looks up string resources in a chosen language by copying the context's configuration, setting
 * its locale and reading from a context built on that copy. translateLanguage maps an English
 * language name to a resource and reads it in the stored language.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Texts in the language the user picked, independent of the context's own locale.
 */
public class LocaleHelper {

    /**
     * The string resource in the given language ("EN", "es"...). Without a language the context's
     * own language is used.
     */
    public static String getStringWithLocaleById(int stringId, String languageCode, Context context) {
        if (TextUtils.isEmpty(languageCode)) {
            return context.getString(stringId);
        }
        // The configuration is copied so that changing its locale leaves the context's own
        // resources untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Lower-casing with the root locale makes "EN" and "en" pick the same resources.
        configuration.setLocale(new Locale(languageCode.toLowerCase(Locale.ROOT)));
        return context.createConfigurationContext(configuration).getResources().getString(stringId);
    }

    /**
     * A language named in English ("Spanish") in the app's language, through the string resource
     * of that name (R.string.spanish). Names without a resource are returned as they are.
     */
    public static String translateLanguage(Context context, String languageName) {
        if (TextUtils.isEmpty(languageName)) {
            return languageName;
        }
        // " Brazilian Portuguese " becomes "brazilian_portuguese", the form a resource name takes.
        String resourceName = languageName.trim().toLowerCase(Locale.ROOT).replace(' ', '_');
        // getIdentifier returns 0 when no string of that name exists.
        int stringId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        if (stringId == 0) {
            return languageName;
        }
        // The stored language defaults to "ES" until one is saved.
        return getStringWithLocaleById(stringId, SharedPreferencesHelper.getSelectedLanguage(), context);
    }
}
