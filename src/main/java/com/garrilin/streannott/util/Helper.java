/*
 * Stateless helpers the screens call directly. Dialogs are built with AlertDialog.Builder and
 * shown at once; those whose OK button has a null listener expect the caller to attach its action
 * to the returned dialog. The device, locale and country helpers read system services and stored
 * preferences through AppController and SharedPreferencesHelper. changeLocale also sets the
 * process-wide default locale that DateTimeParser and default-locale formatting read. The rest
 * formats prices and times, sets up the notification channel and launcher badge, and builds ad
 * addresses and hashed ids.
 */
package com.garrilin.streannott.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.model.content.Currency;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers the screens share: dialogs, locale, device kind, prices, notifications and the
 * launcher badge.
 */
public class Helper {

    private static final String TAG = "Helper";

    /**
     * The notification channel the push notifications are posted on.
     */
    private static final String DEFAULT_CHANNEL_ID = "default";

    /**
     * One shared generator serves every generateRandomString call.
     */
    private static final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------------------------------
    // Dialogs. Each one is shown before it is returned, so callers can take its buttons.
    // ---------------------------------------------------------------------------------------

    private static boolean canShowDialog(Context context) {
        // Only an Activity can be finishing; any other context always passes. A dialog on a
        // finishing activity would need a window that is already going away.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * A message with one button that closes it. Null when the screen is already closing.
     */
    public static AlertDialog showAlert(Context context, String title, String message, String okText) {
        if (!canShowDialog(context)) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Like showAlert, but it cannot be dismissed by back or an outside tap: the button is the only
     * way on.
     */
    public static AlertDialog showOnlyAlert(Context context, String title, String message, String okText) {
        if (!canShowDialog(context)) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Same as showAlert, without returning the dialog.
     */
    public static void showDialog(Context context, String title, String message, String okText) {
        showAlert(context, title, message, okText);
    }

    /**
     * A question with OK and Cancel. OK only closes the dialog unless the caller replaces its
     * listener.
     */
    public static AlertDialog showAreYouSureDialog(Context context, String title, String message) {
        // Shows without the closing-screen check that showAlert makes, so it needs a live screen.
        // The button texts come from the context's resources, not from the selected language.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A message without title, centred in the dialog.
     */
    public static AlertDialog showDialogWithCenteredMessage(Context context, String message, String okText) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> dialog.dismiss())
                .show();
        // Looked up after show(), because the dialog creates its content views only then; before
        // that the message view would be null.
        TextView messageView = alertDialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setGravity(Gravity.CENTER);
        }
        return alertDialog;
    }

    /**
     * A date picker (alert_date_of_birth) that cannot go past today. The caller reads the date when
     * it is dismissed.
     */
    public static AlertDialog showDateOfBirthDialog(Context context) {
        // Inflated without a parent because the dialog supplies the container when the view is
        // set.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_date_of_birth, null);
        DatePicker picker = view.findViewById(R.id.register_birth_date_picker);
        if (picker != null) {
            // A later day cannot be picked, so the birth date is never in the future.
            picker.setMaxDate(System.currentTimeMillis());
        }
        return new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The old and new password fields (alert_change_password). The caller sets the OK action, so
     * the dialog stays open while the input is wrong.
     */
    public static AlertDialog showChangePasswordDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_change_password, null);
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.password))
                .setView(view)
                .setPositiveButton(context.getString(R.string.ok), null)
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * An email field (alert_email) under a title and text. The caller sets the OK action.
     */
    public static AlertDialog showAlertForEnterEmail(Activity activity, String title, String message) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_email, null);
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(view)
                .setPositiveButton(activity.getString(R.string.ok), null)
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The picked day at midnight, local time, in milliseconds.
     */
    public static long getDateFromDatePicker(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond that getInstance filled from
        // now; without it the result would carry the current time of day. DatePicker and Calendar
        // both count months from 0, so the month passes through unchanged.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty is false before the pattern runs, and the pattern must match the whole
        // text.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboard(Context context, View view) {
        // A null context or view does nothing.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Action bar and menu
    // ---------------------------------------------------------------------------------------

    /**
     * The action bar's custom view: the reseller logo (the launcher icon when none is stored),
     * centred or at the start. Without the logo the view stays empty.
     */
    public static View createActionBarCustomView(Activity activity, boolean showLogo, boolean centerLogo) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The logo sits either in the middle or at the start, vertically centred in both cases.
        layout.setGravity(centerLogo ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);

        if (showLogo) {
            ImageView logoView = new ImageView(activity);
            int size = activity.getResources().getDimensionPixelSize(R.dimen.action_bar_height);
            // The height is fixed to the action bar, and adjustViewBounds makes the width follow
            // the picture's proportions.
            logoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            logoView.setAdjustViewBounds(true);
            logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            String logo = getResellerLogo();
            if (!TextUtils.isEmpty(logo)) {
                // Picasso loads in the background; a failed load shows the launcher icon.
                Picasso.get().load(logo).error(R.mipmap.ic_launcher).into(logoView);
            } else {
                logoView.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_launcher));
            }
            layout.addView(logoView);
        }
        return layout;
    }

    private static String getResellerLogo() {
        // The full reseller from preferences wins; the basic reseller from the database is the
        // fallback, and either may have no logo.
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        if (fullReseller != null && !TextUtils.isEmpty(fullReseller.getLogo())) {
            return fullReseller.getLogo();
        }
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        return basicReseller != null ? basicReseller.getLogo() : null;
    }

    /**
     * Puts the user's picture and the number of unread notifications on the menu item
     * (item_menu_badge_layout). The badge hides at zero.
     */
    public static void checkNotificationIcon(Activity activity, MenuItem menuItem) {
        if (activity == null || menuItem == null) {
            return;
        }

        View actionView = menuItem.getActionView();
        // An action view without the badge is replaced, so later calls reuse the inflated layout
        // and only its contents change.
        if (actionView == null || actionView.findViewById(R.id.menuBadge) == null) {
            actionView = LayoutInflater.from(activity).inflate(R.layout.item_menu_badge_layout, null);
            menuItem.setActionView(actionView);
        }

        TextView badge = actionView.findViewById(R.id.menuBadge);
        ImageView icon = actionView.findViewById(R.id.menuIcon);

        int unread = SharedPreferencesHelper.getUnreadNotifications();
        if (badge != null) {
            // The text is set even at zero, so the count is right when the badge reappears.
            badge.setText(String.valueOf(unread));
            badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }

        if (icon != null) {
            UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
            // Tries the user's picture first, then the item's own icon, then the system overflow
            // icon; a failed picture load also ends at that icon.
            if (user != null && !TextUtils.isEmpty(user.getImage())) {
                Picasso.get().load(user.getImage()).error(android.R.drawable.ic_menu_more).into(icon);
            } else if (menuItem.getIcon() != null) {
                icon.setImageDrawable(menuItem.getIcon());
            } else {
                icon.setImageResource(android.R.drawable.ic_menu_more);
            }
        }
    }

    /**
     * Columns for a grid of posters, about 180dp each: two on a phone in portrait, more on wider
     * screens.
     */
    public static int calculateColumnsLayoutGrid(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        // Example: 411dp wide gives 2 and 960dp gives 5; below 360dp the minimum of 2 still
        // applies.
        return Math.max(2, (int) (widthDp / 180));
    }

    // ---------------------------------------------------------------------------------------
    // Locale and device
    // ---------------------------------------------------------------------------------------

    /**
     * A context whose resources use the given language code ("EN", "es"...). The returned context
     * must be used in place of the given one.
     */
    public static Context changeLocale(Context context, String languageCode) {
        if (context == null || TextUtils.isEmpty(languageCode)) {
            return context;
        }
        // ROOT lower-casing turns "EN" into "en" whatever the current default locale is.
        Locale locale = new Locale(languageCode.toLowerCase(Locale.ROOT));
        // The default changes for the whole process, so DateTimeParser and other default-locale
        // formatting follow the new language from here on.
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Right-to-left languages also get a mirrored layout direction.
        configuration.setLayoutDirection(locale);
        // The given context keeps its old configuration; only the returned one has the new locale.
        return context.createConfigurationContext(configuration);
    }

    /**
     * "stb" for a TV or set-top box, "tablet" for a screen of 600dp or more, "phone" otherwise.
     */
    public static String getDeviceKind(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // TV mode and leanback support both count as a set-top box, and they are checked before
        // screen size so a large TV never counts as a tablet.
        if ((uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return "stb";
        }
        if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            return "tablet";
        }
        return "phone";
    }

    public static boolean checkIfSTB(Context context) {
        return "stb".equals(getDeviceKind(context));
    }

    /**
     * The country for prices and the reseller: the one the geo lookup found, then the SIM or
     * network country, then the device locale. Upper case, "" when none is known.
     */
    public static String getCountryCode() {
        Context context = AppController.getInstance();
        // Both come from the application, so this works from anywhere without a context argument.
        SharedPreferences preferences = AppController.getInstance().getContentSharedPreferences();

        // Order: stored geo result, stored last known location, SIM country, network country,
        // device locale; the first non-empty one wins. Example: no stored values and SIM country
        // "es" give "ES".
        String countryCode = preferences.getString(SharedPreferencesKeys.GEO_RETRIEVED_COUNTRY_CODE, null);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = preferences.getString(SharedPreferencesKeys.LAST_KNOWN_LOCATION_COUNTRY_CODE, null);
        }
        if (TextUtils.isEmpty(countryCode)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = telephonyManager.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(countryCode)) {
            // This can itself be empty, which then comes back as "".
            countryCode = Locale.getDefault().getCountry();
        }
        return countryCode != null ? countryCode.toUpperCase(Locale.ROOT) : "";
    }

    /**
     * The Wi-Fi hardware address, when the system still gives it; otherwise the app's device id,
     * which identifies the device the same way.
     */
    public static String getMacAdress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is considered.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    // Each byte becomes two upper-case hex digits and a colon; the last colon is
                    // cut off, so six bytes give 17 characters.
                    builder.append(String.format("%02X:", b));
                }
                builder.setLength(builder.length() - 1);
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure, such as no interface list, is logged and ends in the device id.
            Log.w(TAG, "getMacAdress: ", e);
        }
        return DeviceUtil.getDeviceId();
    }

    public static String getConnectionType(Context context) {
        return ConnectionHelper.getConnectionType(context);
    }

    public static String getApplicationVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name gives "", so callers can show the result as is.
            return packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From Android 9 the long code also holds the major version part; before that only the
            // int code exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode();
            }
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package is not found.
            return 0;
        }
    }

    /**
     * Whether an activity of this class is alive: the given context itself when it is one, or the
     * top of one of the app's tasks.
     */
    public static boolean isActivityRunning(Class<?> activityClass, Context context) {
        // When the context is such an activity, its own state decides and the tasks are not
        // searched.
        if (context instanceof Activity && activityClass.isInstance(context)) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Only the top activity of each of the app's tasks is compared, so an activity covered by
        // another screen in its task counts as not running.
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ComponentName top = task.getTaskInfo().topActivity;
            if (top != null && activityClass.getName().equals(top.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // From Android 8 this list holds only the app's own services, which is all the comparison
        // needs.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while one of the app's screens is started.
     */
    public static boolean isForeground() {
        return !AppController.isAppInBackground;
    }

    // ---------------------------------------------------------------------------------------
    // Notifications and badge
    // ---------------------------------------------------------------------------------------

    /**
     * Creates the "default" channel of the push notifications, with their sound. Channels exist
     * from Android 8 on; creating one again only updates its name.
     */
    public static void initChannels(Context context, Uri soundUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // High importance lets the notifications make sound and appear on screen.
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        // Without a URI the channel keeps the system's default notification sound.
        if (soundUri != null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * The small notification icon: a drawable named "ic_notification" when the app has one,
     * otherwise the launcher icon.
     */
    public static int getNotificationIconId(Context context) {
        // getIdentifier gives 0 when no such drawable is packaged.
        int iconId = context.getResources().getIdentifier("ic_notification", "drawable", context.getPackageName());
        return iconId != 0 ? iconId : R.mipmap.ic_launcher;
    }

    /**
     * Shows the number on the launcher icon, for launchers that listen to the badge broadcast.
     */
    public static void setBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        // No broadcast is sent when the app has no launcher activity.
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts go out as 0; launchers that do not listen ignore the broadcast.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    private static String getLauncherClassName(Context context) {
        // The launcher class is the activity that the launch intent starts.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return null;
        }
        return launchIntent.getComponent().getClassName();
    }

    // ---------------------------------------------------------------------------------------
    // Prices and times
    // ---------------------------------------------------------------------------------------

    /**
     * Prices come in cents: 499 is 4.99.
     */
    public static double convertPrice(double priceInCents) {
        return priceInCents / 100.0;
    }

    /**
     * The symbol of a currency code ("eur" gives "€"); the code itself when Java knows no symbol,
     * "" for no code.
     */
    public static String convertCurrency(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        try {
            // Needs an ISO 4217 code, and the symbol follows the default locale, so "usd" may give
            // "$" or "US$" depending on the language. An unknown code throws, and the upper-cased
            // code is returned instead.
            return java.util.Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT)).getSymbol();
        } catch (IllegalArgumentException e) {
            return currencyCode.toUpperCase(Locale.ROOT);
        }
    }

    /**
     * The VOD's price entry for the country, or its first entry when none is for that country.
     */
    public static Currency getCurrencyForCountry(String countryCode, VideoOnDemand videoOnDemand) {
        // videoOnDemand must not be null; an empty or missing list gives null.
        List<Currency> currencies = videoOnDemand.getCurrencies();
        if (currencies == null || currencies.isEmpty()) {
            return null;
        }
        for (Currency currency : currencies) {
            // The match ignores case. A null country never matches, so it gets the first entry,
            // which may itself be null.
            if (currency != null && currency.getCountryCode() != null && currency.getCountryCode().equalsIgnoreCase(countryCode)) {
                return currency;
            }
        }
        return currencies.get(0);
    }

    /**
     * A running time such as " | 1h 35min" or " | 48min", added after the year and rating.
     */
    public static String convertTimeForMovie(Context context, long durationMs) {
        long hours = TimeUnit.MILLISECONDS.toHours(durationMs);
        // Minutes left after the whole hours; seconds are dropped. Example: 3660000 ms gives " |
        // 1h 01min", and 59999 ms gives " | 0min".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(hours);
        if (hours > 0) {
            return String.format(Locale.ROOT, " | %dh %02dmin", hours, minutes);
        }
        return String.format(Locale.ROOT, " | %dmin", minutes);
    }

    /**
     * A countdown as HH:mm:ss, or mm:ss under an hour.
     */
    public static String transformTimeCounter(Context context, long millisUntilFinished) {
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        // Hours are not wrapped at a day, so 25 hours show as "25:00:00". Example: 3725000 ms
        // gives "01:02:05", and 125000 ms gives "02:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    // ---------------------------------------------------------------------------------------
    // Ads and ids
    // ---------------------------------------------------------------------------------------

    /**
     * The label shown instead of the title while a radio plays an ad: the app's "advertisement"
     * string when it has one.
     */
    public static String getAdvertisementString(Context context) {
        int stringId = context.getResources().getIdentifier("advertisement", "string", context.getPackageName());
        // Without such a string, the English word is used.
        return stringId != 0 ? context.getString(stringId) : "Advertisement";
    }

    /**
     * The page that plays a local, selfie or image ad in the ad web view: the inside-ad address
     * with the ad, the device and the language.
     */
    public static String prepareWebViewAdURL(Context context, InsideAd ad) {
        // The parameters follow the base in this order, and empty values are left out.
        StringBuilder url = new StringBuilder(UrlHandler.getInsideAdUrl());
        appendParam(url, "id", ad.getId());
        appendParam(url, "type", ad.getType());
        appendParam(url, "deviceId", DeviceUtil.getDeviceId());
        appendParam(url, "deviceType", getDeviceKind(context));
        appendParam(url, "userId", SharedPreferencesHelper.getUserId());
        appendParam(url, "ln", SharedPreferencesHelper.getSelectedLanguage().toLowerCase(Locale.ROOT));
        appendParam(url, "fullscreen", String.valueOf(ad.getShowInsideAdsInFullScreen()));
        return url.toString();
    }

    private static void appendParam(StringBuilder url, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // An empty builder counts as ending in "?", so no "&" leads. No "?" is ever added, so a
        // base that does not end in "?" or "&" and holds no query gets its first parameter joined
        // with "&".
        char last = url.length() > 0 ? url.charAt(url.length() - 1) : '?';
        if (last != '?' && last != '&') {
            url.append('&');
        }
        try {
            // Values are form-encoded, with spaces as "+".
            url.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            url.append(name).append('=').append(value);
        }
    }

    public static String generateRandomString(int length, String alphabet) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the alphabet, so a letter listed twice is
            // twice as likely. An empty alphabet makes nextInt throw unless length is 0, and
            // length 0 gives "".
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    /**
     * Lower-case hex MD5 of the text, as ad servers expect hashed ad ids.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Two lower-case hex digits per byte turn the 16-byte digest into 32 characters;
                // the text is read as UTF-8.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Returns "" when MD5 is unavailable, so callers get an empty hash.
            return "";
        }
    }
}
