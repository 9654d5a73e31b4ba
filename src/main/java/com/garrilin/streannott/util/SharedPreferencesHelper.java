/*
 * Keeps the app's session and settings values behind static getters and setters that any screen
 * can call. Plain values go straight to a preference file with apply. Objects pass through
 * putObject and getObject as Gson JSON. Room records are written through their data sources, and
 * await blocks the calling thread until each write ends. Two clearing paths share this state:
 * logOut removes only the session keys and the user database, while deleteAllCachedData empties
 * both preference files and both databases. A new session value must therefore be added to
 * logOut's removal list, or it will outlive the user.
 */
package com.garrilin.streannott.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrilin.streannott.alarms.AlarmDTO;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.DetailColors;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.model.user.NotificationDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserOptions;
import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.user.UserDatabase;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's stored settings and session values. Plain values live in the "contentPreferences"
 * file (AppController.getContentSharedPreferences), the Inside Game values in "insideGamePref",
 * and objects are kept there as Gson JSON. The records the app reads from Room (user, token, user
 * services and options, resellers, application layout) are written through the Room data sources,
 * so a value put here is read back where the rest of the app reads it.
 *
 * Writes to Room wait until they are done, so a value put here can be read right after.
 */
public class SharedPreferencesHelper {

    private static final String TAG = "SharedPreferencesHelper";

    /**
     * The language used until the reseller's default or the user's choice is stored; the splash
     * screen falls back to the same value when the reseller gives none.
     */
    private static final String DEFAULT_LANGUAGE = "ES";

    /**
     * Amazon name and email are only ever cleared, together with the Amazon user id; they have no
     * constant in SharedPreferencesKeys.
     */
    private static final String AMAZON_NAME = "amazonName";
    private static final String AMAZON_EMAIL = "amazonEmail";

    /**
     * LAST_PLAYED_TYPE holds the same "from..." names the floating player uses for its content.
     */
    private static final String TYPE_CHANNEL = "fromChannels";
    private static final String TYPE_RADIO = "fromRadio";
    private static final String TYPE_VOD = "fromVod";

    /**
     * Gson instances can be shared between threads, so this one static instance serves every read
     * and write.
     */
    private static final Gson gson = new Gson();
    /**
     * Holds the reseller's settings list as JSON, which getFullReseller puts back on the Room
     * record. logOut doesn't remove it, so only deleteAllCachedData clears it.
     */
    private static final String FULL_RESELLER_SETTINGS = "fullResellerSettings";

    /**
     * Needs the AppController instance to exist; the overload below takes a context for code that
     * runs earlier.
     */
    private static SharedPreferences getPreferences() {
        return AppController.getInstance().getContentSharedPreferences();
    }

    /**
     * Opens the content file by its name with MODE_PRIVATE. This needs only a context, so it works
     * before AppController.getInstance is usable.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SharedPreferencesKeys.PREF_CONTENT_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * A separate file, so logOut and deleteAllCachedData each have to clear it in its own step.
     */
    private static SharedPreferences getInsideGamePreferences() {
        return AppController.getInstance().getSharedPreferences(SharedPreferencesKeys.PREF_INSIDE_GAME, Context.MODE_PRIVATE);
    }

    private static void putObject(SharedPreferences preferences, String key, Object value) {
        // On SharedPreferences, putString with null behaves like remove, so a null value deletes
        // the key and getObject then returns null. apply updates memory at once and writes to disk
        // in the background.
        preferences.edit().putString(key, value != null ? gson.toJson(value) : null).apply();
    }

    /**
     * The Type parameter lets callers pass a TypeToken type for generic lists as well as plain
     * classes. A missing key and an empty string both give null.
     */
    private static <T> T getObject(SharedPreferences preferences, String key, Type type) {
        String json = preferences.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            // A value saved by an older model no longer parses; it is treated as absent.
            Log.e(TAG, "getObject: cannot parse " + key, e);
            return null;
        }
    }

    /**
     * Runs a Room write and waits for it. Errors are logged, not thrown, as a failed cache write
     * must not break the screen that made it.
     */
    private static void await(Completable completable, String what) {
        try {
            // blockingAwait blocks the calling thread until the Completable completes or errors.
            // This blocking is what lets a read placed right after a put see the new record.
            completable.blockingAwait();
        } catch (Exception e) {
            Log.e(TAG, what, e);
        }
    }

    /**
     * Room refuses to clear a database on the main thread, so the clear runs on the io scheduler
     * and this waits for it.
     */
    private static void clearDatabaseOffMainThread(Runnable clear, String what) {
        // subscribeOn(Schedulers.io()) moves the clear onto a background thread, while await still
        // holds the caller until the clear finishes. Callers therefore see the steps in order,
        // even from the main thread.
        await(Completable.fromAction(clear::run).subscribeOn(Schedulers.io()), what);
    }

    // ---------------------------------------------------------------------------------------
    // Login state, credentials and token
    // ---------------------------------------------------------------------------------------

    public static void putUsername(String username) {
        // apply makes the new username visible to getUsername at once, even before it reaches
        // disk.
        getPreferences().edit().putString(SharedPreferencesKeys.USER_USERNAME, username).apply();
    }

    /**
     * Never null, so callers can compare it directly; "" when nobody logged in.
     */
    public static String getUsername() {
        return getPreferences().getString(SharedPreferencesKeys.USER_USERNAME, "");
    }

    public static void putPassword(String password) {
        getPreferences().edit().putString(SharedPreferencesKeys.USER_PASSWORD, password).apply();
    }

    public static String getPassword() {
        return getPreferences().getString(SharedPreferencesKeys.USER_PASSWORD, "");
    }

    public static void putLoggedWithSkip(boolean loggedWithSkip) {
        getPreferences().edit().putBoolean(SharedPreferencesKeys.LOGGED_WITH_SKIP, loggedWithSkip).apply();
    }

    public static boolean getLoggedWithSkip() {
        return getPreferences().getBoolean(SharedPreferencesKeys.LOGGED_WITH_SKIP, false);
    }

    /**
     * Whether the session is the reseller's automatic sign-in: the reseller signs users in with
     * its own account, and that account is the one logged in.
     */
    public static boolean ismIsAutoLogin() {
        String username = getUsername();
        // With no username there is no session to compare, so no reseller is read.
        if (TextUtils.isEmpty(username)) {
            return false;
        }
        // The basic reseller decides whenever it exists, and the full reseller is asked only when
        // it doesn't. For example, a basic record with auto sign-in on and auto sign-in username
        // "demo" gives true for stored "demo" and false for "other", whatever the full reseller
        // says.
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null) {
            return basicReseller.isAutoSignIn() && username.equals(basicReseller.getAutoSignInUsername());
        }
        ResellerDTO fullReseller = getFullReseller();
        return fullReseller != null && fullReseller.isAutoSignIn() && username.equals(fullReseller.getAutoSignInUsername());
    }

    /**
     * Stores the OAuth token in the user database, where the splash screen looks for it.
     */
    public static void putToken(Token token) {
        // A null token leaves the stored one in place; removing the token happens only through the
        // database clear in logOut.
        if (token == null) {
            return;
        }
        // Awaited so that getAccessToken and getFullAccessToken called right afterwards read the
        // new token.
        await(UserDatabaseProvider.provideTokenDataSource().updateToken(token), "putToken");
    }

    private static Token getToken() {
        // Any error reading the token becomes null, so callers handle a failed read the same way
        // as no token at all.
        try {
            return UserDatabaseProvider.provideTokenDataSource().getTokenSync();
        } catch (Exception e) {
            Log.e(TAG, "getToken: ", e);
            return null;
        }
    }

    /**
     * The bare access token, for the places that hand it on (web pages, chat, purchases).
     */
    public static String getAccessToken() {
        Token token = getToken();
        // Returns null when no token is stored, and whatever the record holds otherwise, which may
        // be empty.
        return token != null ? token.getAccessToken() : null;
    }

    /**
     * The Authorization header value of the user calls: "Bearer " and the access token, as
     * OAuthUtils.getAuthHeaderForToken builds it. Null when no token is stored, so Retrofit leaves
     * the header out.
     */
    public static String getFullAccessToken() {
        Token token = getToken();
        // An access token "abc" gives "Bearer abc". A missing token, a null access token or an
        // empty one gives null, never a bare "Bearer ".
        return token != null && !TextUtils.isEmpty(token.getAccessToken()) ? "Bearer " + token.getAccessToken() : null;
    }

    /**
     * Forgets the user: credentials, token, the user database and the values that belong to the
     * session. Reseller data, language and device settings stay.
     */
    public static void logOut() {
        // Cleared first, so code reading AppController.isUserLoggedIn, such as setFCMToken, stops
        // acting for the user before the stored values are gone.
        AppController.isUserLoggedIn = false;

        // All session keys go in one editor and one apply, so they vanish together. Keys left out
        // survive a logout: the selected language, push token, ad values, app session id, alarm,
        // sleep timer, playback and download choices, and the reseller settings.
        getPreferences().edit()
                .remove(SharedPreferencesKeys.USER_USERNAME)
                .remove(SharedPreferencesKeys.USER_PASSWORD)
                .remove(SharedPreferencesKeys.LOGGED_WITH_SKIP)
                .remove(SharedPreferencesKeys.RESPONSE_USER)
                .remove(SharedPreferencesKeys.LAST_LOGGED_IN_ACCOUNT_PROFILE)
                .remove(SharedPreferencesKeys.REFRESH_TOKEN_TIME)
                .remove(SharedPreferencesKeys.CONNECT_ON_TOKEN)
                .remove(SharedPreferencesKeys.TO_REVERT_USER)
                .remove(SharedPreferencesKeys.USER_FORCE_REDIRECT_TO_PROFILE)
                .remove(SharedPreferencesKeys.SENT_DEVICE)
                .remove(SharedPreferencesKeys.SENT_DEVICE_TIME)
                .remove(SharedPreferencesKeys.SIGNATURE)
                .remove(SharedPreferencesKeys.UNREAD_NOTIFICATIONS)
                .remove(SharedPreferencesKeys.UNREAD_NOTIFICATIONS_LAST_SYNC)
                .remove(SharedPreferencesKeys.TAB_LAYOUT_CONTENT)
                .remove(SharedPreferencesKeys.LAST_CATEGORY_CONTENT)
                .remove(SharedPreferencesKeys.LAST_PLAYED_CHANNEL)
                .remove(SharedPreferencesKeys.LAST_PLAYED_TYPE)
                .remove(SharedPreferencesKeys.LAST_WATCHED)
                .remove(SharedPreferencesKeys.PURCHASED_CONTENT)
                .remove(SharedPreferencesKeys.IN_APP_PURCHASE_REQUEST)
                .remove(SharedPreferencesKeys.FLOATING_PLAYER_CONTENT_ID)
                .remove(SharedPreferencesKeys.FLOATING_PLAYER_CONTENT_TYPE)
                .remove(SharedPreferencesKeys.GENERATED_SESSION_ID)
                .remove(SharedPreferencesKeys.RESPONSE_MY_TICKETS)
                .remove(SharedPreferencesKeys.ACTUAL_EVENT)
                .remove(SharedPreferencesKeys.EVENT_REFERRER)
                .remove(SharedPreferencesKeys.INSIDE_CHAT_TERMS_OF_USE_ACCEPTED)
                .remove(SharedPreferencesKeys.TWITTER_TOKEN)
                .remove(SharedPreferencesKeys.TWITTER_SECRET)
                .remove(SharedPreferencesKeys.INSTAGRAM_ID)
                .remove(SharedPreferencesKeys.INSTAGRAM_NAME)
                .remove(SharedPreferencesKeys.INSTAGRAM_USERNAME)
                .remove(SharedPreferencesKeys.INSTAGRAM_ACCESS_TOKEN)
                .remove(SharedPreferencesKeys.AMAZON_USER_ID)
                .remove(AMAZON_NAME)
                .remove(AMAZON_EMAIL)
                .apply();

        // The second file's session values (game token, extra lives and terms acceptance) are
        // removed the same way.
        getInsideGamePreferences().edit()
                .remove(SharedPreferencesKeys.INSIDE_GAME_ACCESS_TOKEN)
                .remove(SharedPreferencesKeys.INSIDE_GAME_USER_TOTAL_EXTRA_LIVES)
                .remove(SharedPreferencesKeys.INSIDE_GAME_TERMS_OF_USE_ACCEPTED)
                .remove(SharedPreferencesKeys.INSIDE_GAME_TERMS_OF_USE_ACCEPTED_TEMP)
                .apply();

        // User, token, services, options and devices all live in the user database.
        clearDatabaseOffMainThread(() -> UserDatabase.getInstance().clearAllTables(), "logOut");
    }

    /**
     * Logs out, clears the app's notifications and badge, and restarts the app at its entry screen
     * (the splash screen), which leads to the login screen.
     */
    public static void logOut(Context context) {
        // logOut() waits for the user database to be cleared, so the restarted task below starts
        // with no stored user or token.
        logOut();

        // getSystemService can return null here; when it doesn't, cancelAll removes only this
        // app's notifications.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        Helper.setBadge(context, 0);

        // getLaunchIntentForPackage returns null for a package with no launcher activity. In that
        // case everything is still cleared, but nothing is restarted.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK finishes every activity in the old task, so Back can't
            // return to a screen of the logged-out user. NEW_TASK also lets a non-activity context
            // start the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Used when the app now belongs to another reseller: every cached value, the reseller and the
     * user databases are wiped, as on a first start.
     */
    public static void deleteAllCachedData() {
        AppController.isUserLoggedIn = false;
        // clear() also drops keys that logOut keeps, such as the language and push token, so the
        // next reads fall back to their defaults; the language becomes "ES" again.
        getPreferences().edit().clear().apply();
        getInsideGamePreferences().edit().clear().apply();
        // The app database is cleared first and the user database second, each awaited; a failure
        // in one is logged and the other still runs.
        clearDatabaseOffMainThread(() -> AppDatabase.getInstance().clearAllTables(), "deleteAllCachedData app");
        clearDatabaseOffMainThread(() -> UserDatabase.getInstance().clearAllTables(), "deleteAllCachedData user");
        ImageUtil.resetExternalParams();
    }

    // ---------------------------------------------------------------------------------------
    // User, user services, account profiles and device
    // ---------------------------------------------------------------------------------------

    /**
     * The stored user's id, or null when nobody is logged in.
     */
    public static String getUserId() {
        return UserDatabaseProvider.provideUserDataSource().getUserId();
    }

    /**
     * Replaces the stored user, which the whole app reads from the user database.
     */
    public static void putUser(UserDTO user) {
        if (user == null) {
            return;
        }
        // andThen subscribes to the insert only after the delete completes, leaving a single
        // stored user. If the delete fails, the insert never runs and the error is only logged.
        await(UserDatabaseProvider.provideUserDataSource().deleteAllUsers()
                .andThen(UserDatabaseProvider.provideUserDataSource().insertUser(user)), "putUser");
    }

    /**
     * Replaces the stored user services and the options they grant (downloads, Inside Game...).
     */
    public static void putUserServices(UserServicesDTO userServices) {
        if (userServices == null) {
            return;
        }
        // The services are written first, then the options they carry.
        await(UserDatabaseProvider.provideUserServicesDataSource().updateUserServices(userServices), "putUserServices");
        // Null options leave the previously stored options in place rather than clearing them.
        if (userServices.getUserOptions() != null) {
            await(UserDatabaseProvider.provideUserOptionsDataSource().updateOptions(userServices.getUserOptions()), "putUserOptions");
        }
    }

    public static UserOptions getUserOptions() {
        return UserDatabaseProvider.provideUserOptionsDataSource().getOptions();
    }

    public static void putLastLoggedInAccountProfile(AccountProfile accountProfile) {
        // A null profile deletes the key through putObject, which makes getUserProfileId fall back
        // to the user id.
        putObject(getPreferences(), SharedPreferencesKeys.LAST_LOGGED_IN_ACCOUNT_PROFILE, accountProfile);
    }

    public static AccountProfile getLastLoggedInAccountProfile() {
        return getObject(getPreferences(), SharedPreferencesKeys.LAST_LOGGED_IN_ACCOUNT_PROFILE, AccountProfile.class);
    }

    /**
     * Reloads the last logged-in profile from the stored user, so a change made by the server
     * (after a purchase, for example) is seen. A profile the user no longer has is forgotten.
     */
    public static void refreshLoggedAccountProfile() {
        AccountProfile lastProfile = getLastLoggedInAccountProfile();
        // With no profile chosen there is nothing to refresh, and the key stays absent.
        if (lastProfile == null) {
            return;
        }

        AccountProfile refreshed = null;
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
        if (user != null && user.getAccountProfiles() != null) {
            for (AccountProfile profile : user.getAccountProfiles()) {
                // Matching is by id only; a profile or stored id that is null never matches.
                if (profile != null && profile.getId() != null && profile.getId().equals(lastProfile.getId())) {
                    refreshed = profile;
                    break;
                }
            }
        }

        // When no match is found, refreshed stays null and putObject removes the key. For example,
        // a profile deleted on the server is forgotten, and the per-viewer lists switch to the
        // user id.
        putObject(getPreferences(), SharedPreferencesKeys.LAST_LOGGED_IN_ACCOUNT_PROFILE, refreshed);
    }

    /**
     * The last logged-in profile's id, or null when the user plays as a whole.
     */
    public static String getAccountProfileId() {
        AccountProfile accountProfile = getLastLoggedInAccountProfile();
        return accountProfile != null ? accountProfile.getId() : null;
    }

    /**
     * The id the per-viewer lists (recommendations, my list, continue watching) are kept under:
     * the last logged-in profile, or the user when there is none.
     */
    public static String getUserProfileId() {
        AccountProfile accountProfile = getLastLoggedInAccountProfile();
        // With profile "p1" chosen this returns "p1"; with none chosen it returns the user's id,
        // or null when nobody is logged in.
        return accountProfile != null ? accountProfile.getId() : getUserId();
    }

    public static void setUserForceRedirectToProfile(boolean forceRedirect) {
        getPreferences().edit().putBoolean(SharedPreferencesKeys.USER_FORCE_REDIRECT_TO_PROFILE, forceRedirect).apply();
    }

    /**
     * Keeps the device as the server registered it; RetrofitTasks.sendUserDevice writes it.
     */
    public static void putDevice(Device device, String signature) {
        // The device JSON, the registration time in epoch milliseconds and the signature go in one
        // apply, so they are always replaced together.
        getPreferences().edit()
                .putString(SharedPreferencesKeys.SENT_DEVICE, gson.toJson(device))
                .putLong(SharedPreferencesKeys.SENT_DEVICE_TIME, System.currentTimeMillis())
                .putString(SharedPreferencesKeys.SIGNATURE, signature)
                .apply();
    }

    public static Device getDevice() {
        return getObject(getPreferences(), SharedPreferencesKeys.SENT_DEVICE, Device.class);
    }

    /**
     * The app signature sent with the device registration, or null until the device is
     * registered.
     */
    public static String getSignature() {
        return getPreferences().getString(SharedPreferencesKeys.SIGNATURE, null);
    }

    /**
     * Stores the push token. With sendToServer set, a logged-in user's device is registered again
     * so the server pushes to the new token.
     */
    public static void setFCMToken(String token, boolean sendToServer) {
        // The token is saved whatever the login state; only the re-registration below depends on
        // it.
        getPreferences().edit().putString(SharedPreferencesKeys.FCM_TOKEN, token).apply();
        // After logOut the flag is false, so a token that arrives while logged out is kept but not
        // sent.
        if (sendToServer && AppController.isUserLoggedIn) {
            RetrofitTasks.sendUserDevice();
        }
    }

    public static String getFCMToken() {
        return getPreferences().getString(SharedPreferencesKeys.FCM_TOKEN, null);
    }

    // ---------------------------------------------------------------------------------------
    // Reseller and layouts
    // ---------------------------------------------------------------------------------------

    /**
     * The full reseller, as stored in the app database after login, with its settings list, which
     * the database doesn't hold and is kept here. Null before the first login.
     */
    public static ResellerDTO getFullReseller() {
        // The reseller comes from Room, while its settings list comes from the preference file.
        ResellerDTO reseller = AppDatabaseProvider.provideFullResellerDataSource().getFullReseller();
        String settings = getPreferences().getString(FULL_RESELLER_SETTINGS, null);
        // A stored settings list with no stored reseller is ignored, and null is returned.
        if (reseller != null && settings != null) {
            // The TypeToken makes Gson build AppSetting elements rather than generic maps.
            reseller.setSettingSettings(gson.fromJson(settings, new TypeToken<List<AppSetting>>() {
            }.getType()));
        }
        return reseller;
    }

    /**
     * Replaces the stored full reseller, with its main menu and player settings.
     */
    public static void putFullReseller(ResellerDTO reseller) {
        if (reseller == null) {
            return;
        }
        // Delete then insert, chained with andThen, so exactly one full reseller is stored. A
        // failed delete skips the insert.
        await(AppDatabaseProvider.provideFullResellerDataSource().deleteFullReseller()
                .andThen(AppDatabaseProvider.provideFullResellerDataSource().insertFullReseller(reseller)), "putFullReseller");
        // A null app settings list leaves the previously stored settings in Room.
        if (reseller.getAppSettings() != null) {
            await(AppDatabaseProvider.provideAppSettingsDataSource().updateAppSettings(reseller.getAppSettings()), "putAppSettings");
        }
        // Null player settings likewise leave the previous ones in place.
        if (reseller.getPlayerSettings() != null) {
            await(AppDatabaseProvider.providePlayerSettingsDataSource().updatePlayerSettings(reseller.getPlayerSettings()), "putPlayerSettings");
        }
        // Unlike the two lists above, a null settings list writes null, which removes the key, so
        // an old list is not carried over.
        getPreferences().edit().putString(FULL_RESELLER_SETTINGS,
                reseller.getSettingSettings() != null ? gson.toJson(reseller.getSettingSettings()) : null).apply();
    }

    /**
     * Replaces the stored basic reseller and the detail screen colours it carries.
     */
    public static void putResellerBasic(BasicResellerDTO basicReseller) {
        if (basicReseller == null) {
            return;
        }
        // The reseller is stored before the colours, so a colour failure below doesn't undo it.
        await(AppDatabaseProvider.provideBasicResellerDataSource().updateBasicReseller(basicReseller), "putResellerBasic");

        if (basicReseller.getDetailScreenColors() != null) {
            try {
                // The colours are built before any write, so a constructor failure skips the
                // update entirely.
                DetailColors detailColors = new DetailColors(basicReseller.getDetailScreenColors());
                await(AppDatabaseProvider.provideDetailColorSource().updateDetailColors(detailColors), "putDetailColors");
            } catch (Exception e) {
                // A colour the server sent in a bad format leaves the previous colours in place.
                Log.e(TAG, "putResellerBasic: detail colors", e);
            }
        }
    }

    public static void putApplicationLayout(ApplicationLayoutDTO applicationLayout) {
        if (applicationLayout == null) {
            return;
        }
        await(AppDatabaseProvider.provideApplicationLayoutDataSource().updateApplicationLayout(applicationLayout), "putApplicationLayout");
    }

    public static void setTabLayoutContent(TabLayoutContent tabLayoutContent) {
        // A null value removes the key through putObject; logOut also removes this key.
        putObject(getPreferences(), SharedPreferencesKeys.TAB_LAYOUT_CONTENT, tabLayoutContent);
    }

    public static TabLayoutContent getTabLayoutContent() {
        return getObject(getPreferences(), SharedPreferencesKeys.TAB_LAYOUT_CONTENT, TabLayoutContent.class);
    }

    public static void setLastCategoryContent(List<FeaturedContentDTO> content) {
        putObject(getPreferences(), SharedPreferencesKeys.LAST_CATEGORY_CONTENT, content);
    }

    public static List<FeaturedContentDTO> getLastCategoryContent() {
        // The TypeToken keeps the element type, so each entry comes back as a FeaturedContentDTO.
        // Unparsable JSON yields null.
        return getObject(getPreferences(), SharedPreferencesKeys.LAST_CATEGORY_CONTENT,
                new TypeToken<List<FeaturedContentDTO>>() {
                }.getType());
    }

    /**
     * The event link the app was installed or opened from, for the event screens.
     */
    public static void putEventReferrer(String referrerId) {
        // The referrer survives until logOut or deleteAllCachedData removes it.
        getPreferences().edit().putString(SharedPreferencesKeys.EVENT_REFERRER, referrerId).apply();
    }

    /**
     * The event whose details are open, for the pages of the event details screen.
     */
    public static void putActualEvent(Event event) {
        // Stored as Gson JSON, so each event page reads back its own copy of the event; null
        // removes it.
        putObject(getPreferences(), SharedPreferencesKeys.ACTUAL_EVENT, event);
    }

    public static Event getActualEvent() {
        return getObject(getPreferences(), SharedPreferencesKeys.ACTUAL_EVENT, Event.class);
    }

    // ---------------------------------------------------------------------------------------
    // Language and first-run values
    // ---------------------------------------------------------------------------------------

    public static void putLanguage(String languageCode) {
        // Passing null removes the key, and reads go back to "ES".
        getPreferences().edit().putString(SharedPreferencesKeys.SELECTED_LANGUAGE, languageCode).apply();
    }

    public static String getSelectedLanguage() {
        // "ES" until a language is stored; LocaleHelper lower-cases it to "es" before building a
        // Locale.
        return getPreferences().getString(SharedPreferencesKeys.SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * For attachBaseContext and onAttach, which run before the application instance may exist.
     */
    public static String getSelectedLanguage(Context context) {
        // Reads the same key in the same file as the overload above, through a context instead of
        // AppController.
        return getPreferences(context).getString(SharedPreferencesKeys.SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void putInstructions(boolean showInstructions) {
        getPreferences().edit().putBoolean(SharedPreferencesKeys.SHOW_PLAYER_INSTRUCTIONS, showInstructions).apply();
    }

    // ---------------------------------------------------------------------------------------
    // Notifications
    // ---------------------------------------------------------------------------------------

    /**
     * The server answers with the notifications still unread; their number is kept for the badge
     * and the menu.
     */
    public static void setUnreadNotifications(List<NotificationDTO> unreadNotifications) {
        // Only the count is kept, not the list; a null list counts as 0. The sync time is stored
        // in epoch milliseconds in the same apply.
        getPreferences().edit()
                .putInt(SharedPreferencesKeys.UNREAD_NOTIFICATIONS, unreadNotifications != null ? unreadNotifications.size() : 0)
                .putLong(SharedPreferencesKeys.UNREAD_NOTIFICATIONS_LAST_SYNC, System.currentTimeMillis())
                .apply();
    }

    public static int getUnreadNotifications() {
        // 0 before the first sync and after logOut.
        return getPreferences().getInt(SharedPreferencesKeys.UNREAD_NOTIFICATIONS, 0);
    }

    // ---------------------------------------------------------------------------------------
    // Sessions and analytics
    // ---------------------------------------------------------------------------------------

    public static void putAppSessionId(String sessionId) {
        // The app session id isn't in logOut's removal list, so it survives a logout, unlike the
        // playback session id.
        getPreferences().edit().putString(SharedPreferencesKeys.GENERATED_APP_SESSION_ID, sessionId).apply();
    }

    public static String getAppSessionId() {
        // "" rather than null when unset, so callers can append it without a null check.
        return getPreferences().getString(SharedPreferencesKeys.GENERATED_APP_SESSION_ID, "");
    }

    /**
     * The playback session id; cleared before a new playback is requested.
     */
    public static void putGeneratedSessionId(String sessionId) {
        // logOut removes this id, and getGeneratedSessionId then returns "".
        getPreferences().edit().putString(SharedPreferencesKeys.GENERATED_SESSION_ID, sessionId).apply();
    }

    public static String getGeneratedSessionId() {
        return getPreferences().getString(SharedPreferencesKeys.GENERATED_SESSION_ID, "");
    }

    public static void putSegmentVideoContentWatchedStartWatchingPosition(long positionMs) {
        // Stored in milliseconds and never cleared by logOut.
        getPreferences().edit().putLong(SharedPreferencesKeys.SEGMENT_VIDEO_CONTENT_START_WATCHING_POSITION, positionMs).apply();
    }

    public static void setDebugMode(boolean debugMode) {
        getPreferences().edit().putBoolean(SharedPreferencesKeys.DEBUG_MODE, debugMode).apply();
    }

    public static boolean getDebugMode() {
        // False until setDebugMode stores true; logOut leaves it as set.
        return getPreferences().getBoolean(SharedPreferencesKeys.DEBUG_MODE, false);
    }

    // ---------------------------------------------------------------------------------------
    // Advertising and location
    // ---------------------------------------------------------------------------------------

    public static void putAdId(String adId) {
        // The ad id survives logOut and is cleared only by deleteAllCachedData.
        getPreferences().edit().putString(SharedPreferencesKeys.AD_ID, adId).apply();
    }

    public static String getAdId() {
        return getPreferences().getString(SharedPreferencesKeys.AD_ID, null);
    }

    public static void putAdLimitTracking(boolean limitAdTracking) {
        getPreferences().edit().putBoolean(SharedPreferencesKeys.AD_LIMIT_TRACKING, limitAdTracking).apply();
    }

    public static boolean getAdLimitTracking() {
        // False when never stored, which reads as tracking not limited.
        return getPreferences().getBoolean(SharedPreferencesKeys.AD_LIMIT_TRACKING, false);
    }

    /**
     * The elapsedRealtime of the last geo lookup, 0 when there was none.
     */
    public static long getLastGeoApiCallTime() {
        // elapsedRealtime counts from boot, so a value stored before a restart can be larger than
        // the current clock.
        return getPreferences().getLong(SharedPreferencesKeys.GEO_RETRIEVAL_TIME, 0L);
    }

    public static float getLastKnownLatitude() {
        // 0 when no location has been stored, which a caller can't tell apart from a real latitude
        // of 0.
        return getPreferences().getFloat(SharedPreferencesKeys.LAST_KNOWN_LOCATION_LATITUDE, 0f);
    }

    public static float getLastKnownLongitude() {
        // The key constant keeps its own spelling, LONGTITUDE; renaming it would leave values
        // stored under the old key unread.
        return getPreferences().getFloat(SharedPreferencesKeys.LAST_KNOWN_LOCATION_LONGTITUDE, 0f);
    }

    // ---------------------------------------------------------------------------------------
    // Playback
    // ---------------------------------------------------------------------------------------

    /**
     * The content the floating player shows, as the JSON the player was started with. A String is
     * stored as it is ("" clears it); any other object is turned into JSON.
     */
    public static void putFloatingPlayerContent(Object content) {
        // The cast runs only for null or a String, so it can't fail. A String such as "{\"id\":5}"
        // is stored as given, any other object becomes its Gson JSON, and null removes the key.
        String value = content == null || content instanceof String ? (String) content : gson.toJson(content);
        getPreferences().edit().putString(SharedPreferencesKeys.FLOATING_PLAYER_CONTENT_ID, value).apply();
    }

    public static String getFloatingPlayerContent() {
        // Returns the raw string; callers parse it according to getFloatingPlayerContentType.
        return getPreferences().getString(SharedPreferencesKeys.FLOATING_PLAYER_CONTENT_ID, null);
    }

    /**
     * "fromChannels", "fromRadio", "fromVod", ... or "" when nothing floats.
     */
    public static void putFloatingPlayerContentType(String type) {
        // logOut removes this key together with the content, so the two never outlive each other.
        getPreferences().edit().putString(SharedPreferencesKeys.FLOATING_PLAYER_CONTENT_TYPE, type).apply();
    }

    public static String getFloatingPlayerContentType() {
        return getPreferences().getString(SharedPreferencesKeys.FLOATING_PLAYER_CONTENT_TYPE, null);
    }

    /**
     * Keeps the last played channel, radio or VOD for "continue watching", with its type.
     */
    public static void putLastPlayedChannel(Object content) {
        // The type is chosen from the runtime class. A Channel, for example, stores
        // "fromChannels", which getLastPlayedChannel later maps back to Channel.class.
        String type;
        if (content instanceof Channel) {
            type = TYPE_CHANNEL;
        } else if (content instanceof Radio) {
            type = TYPE_RADIO;
        } else if (content instanceof VideoOnDemand) {
            type = TYPE_VOD;
        } else {
            // Null and any other type land here, leaving the previous last-played content and type
            // untouched.
            Log.w(TAG, "putLastPlayedChannel: unsupported content " + content);
            return;
        }

        // The content and its type are written in one apply, so the pair always matches.
        getPreferences().edit()
                .putString(SharedPreferencesKeys.LAST_PLAYED_CHANNEL, gson.toJson(content))
                .putString(SharedPreferencesKeys.LAST_PLAYED_TYPE, type)
                .apply();
    }

    public static String getLastPlayedType() {
        return getPreferences().getString(SharedPreferencesKeys.LAST_PLAYED_TYPE, null);
    }

    /**
     * The last played content read as the given type: a Channel, Radio or VideoOnDemand, or null.
     */
    public static Object getLastPlayedChannel(String type) {
        // Pass getLastPlayedType() here; a null type, such as after logOut, gives null.
        if (type == null) {
            return null;
        }
        // The type string picks the class Gson parses into. An unknown type gives null, and
        // unparsable JSON also gives null through getObject.
        switch (type) {
            case TYPE_CHANNEL:
                return getObject(getPreferences(), SharedPreferencesKeys.LAST_PLAYED_CHANNEL, Channel.class);
            case TYPE_RADIO:
                return getObject(getPreferences(), SharedPreferencesKeys.LAST_PLAYED_CHANNEL, Radio.class);
            case TYPE_VOD:
                return getObject(getPreferences(), SharedPreferencesKeys.LAST_PLAYED_CHANNEL, VideoOnDemand.class);
            default:
                return null;
        }
    }

    /**
     * Whether playback may go on over mobile data; allowed unless the user turned it off.
     */
    public static boolean getUseCellularDataForPlayback() {
        // Defaults to true, so playback over mobile data is allowed until the user turns it off.
        return getPreferences().getBoolean(SharedPreferencesKeys.USE_CELLULAR_DATA_FOR_PLAYBACK, true);
    }

    public static void putUseCellularDataForPlayback(boolean use) {
        getPreferences().edit().putBoolean(SharedPreferencesKeys.USE_CELLULAR_DATA_FOR_PLAYBACK, use).apply();
    }

    /**
     * When the sleep timer ends, in milliseconds since the epoch; 0 when none is set.
     */
    public static long getSleepTimer() {
        // Epoch milliseconds; logOut leaves the timer as set.
        return getPreferences().getLong(SharedPreferencesKeys.SLEEP_TIMER, 0);
    }

    public static void putSleepTimer(long endTime) {
        getPreferences().edit().putLong(SharedPreferencesKeys.SLEEP_TIMER, endTime).apply();
    }

    // ---------------------------------------------------------------------------------------
    // Downloads
    // ---------------------------------------------------------------------------------------

    public static boolean getDownloadOnExternal() {
        // False when never stored, so downloads go to internal storage by default.
        return getPreferences().getBoolean(SharedPreferencesKeys.DOWNLOAD_EXTERNAL, false);
    }

    public static boolean getDownloadOverWifiOnly() {
        // True when never stored, so downloads wait for Wi-Fi by default.
        return getPreferences().getBoolean(SharedPreferencesKeys.DOWNLOAD_OVER_WIFI_ONLY, true);
    }

    // ---------------------------------------------------------------------------------------
    // Alarm clock
    // ---------------------------------------------------------------------------------------

    /**
     * Null removes the alarm.
     */
    public static void putAlarm(AlarmDTO alarm) {
        // Stored as Gson JSON. The alarm isn't in logOut's list, so it outlives a logout.
        putObject(getPreferences(), SharedPreferencesKeys.ALARM, alarm);
    }

    public static AlarmDTO getAlarm() {
        return getObject(getPreferences(), SharedPreferencesKeys.ALARM, AlarmDTO.class);
    }

    // ---------------------------------------------------------------------------------------
    // Social accounts
    // ---------------------------------------------------------------------------------------

    public static void saveTwitterOauthToken(String token) {
        // Removed on logOut, along with the secret kept under TWITTER_SECRET.
        getPreferences().edit().putString(SharedPreferencesKeys.TWITTER_TOKEN, token).apply();
    }

    public static String getTwitterToken() {
        return getPreferences().getString(SharedPreferencesKeys.TWITTER_TOKEN, null);
    }

    public static void setInstagramAccessToken(String token) {
        // Removed on logOut, together with the account id and names kept beside it.
        getPreferences().edit().putString(SharedPreferencesKeys.INSTAGRAM_ACCESS_TOKEN, token).apply();
    }

    public static String getInstagramAccessToken() {
        return getPreferences().getString(SharedPreferencesKeys.INSTAGRAM_ACCESS_TOKEN, null);
    }

    public static void setInstagramAccountId(String accountId) {
        getPreferences().edit().putString(SharedPreferencesKeys.INSTAGRAM_ID, accountId).apply();
    }

    public static void setAmazonUserId(String userId) {
        // Removed on logOut, together with the name and email stored under the local keys.
        getPreferences().edit().putString(SharedPreferencesKeys.AMAZON_USER_ID, userId).apply();
    }

    public static String getAmazonUserId() {
        return getPreferences().getString(SharedPreferencesKeys.AMAZON_USER_ID, null);
    }

    public static void setAmazonName(String name) {
        // Uses the local key constant, which logOut removes along with the user id.
        getPreferences().edit().putString(AMAZON_NAME, name).apply();
    }

    public static void setAmazonEmail(String email) {
        getPreferences().edit().putString(AMAZON_EMAIL, email).apply();
    }

    // ---------------------------------------------------------------------------------------
    // Inside Game (kept in the "insideGamePref" file)
    // ---------------------------------------------------------------------------------------

    /**
     * Keeps the Inside Game token; null forgets it, so the next start asks for a new one.
     */
    public static void putInsideGameAccessToken(com.zalvomex.insidechat.model.Token token) {
        // Stored in the second preference file, which logOut clears of this key.
        putObject(getInsideGamePreferences(), SharedPreferencesKeys.INSIDE_GAME_ACCESS_TOKEN, token);
    }

    public static com.zalvomex.insidechat.model.Token getInsideGameToken() {
        // Returns null when no token is stored or when the stored JSON no longer parses into this
        // Token class.
        return getObject(getInsideGamePreferences(), SharedPreferencesKeys.INSIDE_GAME_ACCESS_TOKEN,
                com.zalvomex.insidechat.model.Token.class);
    }

    /**
     * The Authorization header value of the Inside Game calls, read from the same stored token.
     */
    public static String getInsideGameAccessToken() {
        com.zalvomex.insidechat.model.Token token = getInsideGameToken();
        // A stored access token "xyz" gives "Bearer xyz"; no token or an empty one gives null.
        return token != null && !TextUtils.isEmpty(token.getAccessToken()) ? "Bearer " + token.getAccessToken() : null;
    }

    public static void setInsideGameTermsOfUseAccepted(boolean accepted) {
        // Kept apart from INSIDE_GAME_TERMS_OF_USE_ACCEPTED_TEMP; logOut removes both.
        getInsideGamePreferences().edit().putBoolean(SharedPreferencesKeys.INSIDE_GAME_TERMS_OF_USE_ACCEPTED, accepted).apply();
    }

    public static boolean isInsideGameTermsOfUseAccepted() {
        // False until accepted, and false again after logOut.
        return getInsideGamePreferences().getBoolean(SharedPreferencesKeys.INSIDE_GAME_TERMS_OF_USE_ACCEPTED, false);
    }

    public static void setUserExtraLives(int extraLives) {
        // The total is replaced, not added to, and logOut removes it.
        getInsideGamePreferences().edit().putInt(SharedPreferencesKeys.INSIDE_GAME_USER_TOTAL_EXTRA_LIVES, extraLives).apply();
    }
}
