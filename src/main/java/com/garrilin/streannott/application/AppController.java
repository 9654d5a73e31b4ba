/*
 * Bootstraps the process-wide application object and gives other code static access to it: on
 * creation it sets up analytics, ads, the media player, network monitoring, cookies and a local
 * broadcast receiver for the in-app chat. It also holds shared global state, such as server URLs,
 * playback flags and the visibility flags, as static fields that other classes read and write. It
 * lazily builds and caches the video cache proxy, download manager and tracker, content
 * preferences and the EPG database on first request. Activity lifecycle callbacks count started
 * activities to detect foreground and background switches, rotate the session id and report time
 * spent. Chat views are built only after several gate checks, and an AWS key is fetched alongside.
 */
package com.garrilin.streannott.application;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.zalvomex.insidechat.InsideChatView;
import com.zalvomex.insidechat.aws.AWSKeyManagerSingletone;
import com.zalvomex.insidechat.model.AWSKey;
import com.zalvomex.insidechat.model.AccountProfile;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;
import com.segment.analytics.Analytics;
import com.segment.analytics.Middleware;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.BasePayload;
import com.segment.analytics.integrations.TrackPayload;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.InsideChatActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.ProfileActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.background.retrofit.ApiAuthInterface;
import com.garrilin.streannott.background.retrofit.ApiBasicInterface;
import com.garrilin.streannott.background.retrofit.ApiInterface;
import com.garrilin.streannott.background.retrofit.ApiInterfaceInstagram;
import com.garrilin.streannott.background.retrofit.ApiInterfaceLoadbalancer;
import com.garrilin.streannott.background.retrofit.ApiInterfaceYoutube;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.database.EpgDatabaseHelper;
import com.garrilin.streannott.googleadsmanager.GoogleAdsManager;
import com.garrilin.streannott.media.DownloadTracker;
import com.garrilin.streannott.model.misc.StripeConfig;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.network.ConnectivityNetworkCallback;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * Registered as both the activity lifecycle listener and the AWS key refresh callback, so a single
 * instance drives session tracking and key renewal.
 */
public class AppController extends MultiDexApplication implements AWSKeyManagerSingletone.RefreshCallback, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppController";

    /**
     * Wall-clock millis captured when a new session starts in onActivityResumed;
     * calculateSpentTime subtracts it when the app goes to the background.
     */
    private long startTimeOfUsingApp;
    /**
     * Assigned first thing in onCreate, so getInstance returns null during attachBaseContext and
     * in anything that runs before onCreate.
     */
    private static AppController mInstance;
    /**
     * Set false when a session starts and true once the last started activity stops without a
     * configuration change.
     */
    public static boolean isAppInBackground;

    private SharedPreferences contentPreferences;

    /**
     * Shared static container for the user lookups made by sendFirebaseAnalyticsLog; nothing in
     * this class clears or disposes it.
     */
    public static CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Created only when KochavaAnalytics.isSupported() is false, otherwise it stays null.
     */
    private static AppEventsLogger facebookLogger;

    /**
     * Opened lazily by getEpgWritableDatabase and then kept open for the rest of the process.
     */
    private SQLiteDatabase epgDb;
    private EpgDatabaseHelper epgDbh;

    /**
     * Created on first getProxy call and reused afterwards.
     */
    private HttpProxyCacheServer proxy;

    private static final String DOWNLOAD_ACTION_FILE = "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";

    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;

    /**
     * Plain flag with no internal logic; it only changes through setHasConnection.
     */
    private boolean hasConnection;

    /**
     * Created lazily on the first permitted sendFirebaseAnalyticsLog call.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static String lastPlayedFromCategory = "";
    public static String lastPlayedFromLayout = "";
    public static int lastSelectedTabPosition = 0;
    /**
     * Decided once in onCreate; initDownloadManager reads it, so downloads must not be requested
     * before onCreate runs.
     */
    private File downloadDirectory;

    /**
     * Returns true only when the installer package is one of the two listed; a null installer, as
     * with a side-loaded install, gives false and turns off Firebase logging.
     */
    static boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }
    static {
        // Loads the native library that backs the native key getters below; if it cannot load,
        // class initialization throws UnsatisfiedLinkError and the application cannot start.
        System.loadLibrary("keys");
    }

    /**
     * Its result is handed to ExoPlayerSingleton.instantiatePlayer in onCreate.
     */
    public static String getLicense(){
        return "";
    }
    /**
     * Native getters implemented in the library loaded above; the two Google Cloud keys are
     * base64-decoded by the K-suffixed wrappers further down.
     */
    public static native String getLetsLicenseKey();
    public static native String getVivaMaxLicenseKey();
    public static native String getHekayaLicenseKey();
    public static native String getEuropaLicenseKey();
    public static native String getHerflixKey();
    public static native String getFamiplayKey();
    public static native String getOtuneKey();
    public static native String getBethelMediaKey();
    public static native String getGoogleCloudDeveloperKey();
    public static native String getGoogleCloudDeveloperBrowserKey();

    /**
     * Derived once in onCreate from whether a stored user id is non-empty; it is not recomputed
     * here on later login or logout.
     */
    public static boolean isUserLoggedIn;

    /**
     * Number of currently started activities: incremented in onActivityStarted, decremented in
     * onActivityStopped, and compared with 1 and 0 to detect entering and leaving the foreground.
     */
    private int activityReferences = 0;
    /**
     * Captured in onActivityStopped, so a rotation's stop and restart do not count as leaving and
     * re-entering the app.
     */
    private boolean isActivityChangingConfigurations = false;

    public static boolean isFloatingPlaying;
    public static boolean isInPipMode;
    public static boolean isLivePlayerActivityActive;
    public static boolean isChangeLanguage;
    public static boolean receivedInsideLiveSignal;

    /**
     * Returns null when the Facebook logger was never created in onCreate.
     */
    public static AppEventsLogger getFacebookLogger() {
        return facebookLogger;
    }

    public static AppController getInstance() {
        return mInstance;
    }

    /**
     * Written only through the static activityResumed and activityPaused methods, which callers
     * invoke themselves; it is independent of the lifecycle counter.
     */
    private static boolean activityVisible;

    /**
     * Logs nothing unless verifyInstallerId passes. Bundles without an "OpenScreen" key are logged
     * asynchronously, after a "Username" entry is added; bundles that have the key are logged at
     * once.
     */
    public static void sendFirebaseAnalyticsLog(String eventName, Bundle bundle) {

        // Calls getInstance, so it must not run before onCreate has set mInstance.
        if(verifyInstallerId(getInstance())) {

            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppController.getInstance());
            }

            // The bundle is mutated inside the subscriber, so callers should not reuse it after
            // this call.
            if (!bundle.containsKey("OpenScreen")) {
                // The subscription is added to the shared composite so that it can be disposed
                // together with the other subscriptions held there.
                mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource().getUserAsync()
                        .subscribe(user -> {
                            bundle.putString("Username", user != null ? user.getUsername() : null);
                            mFirebaseAnalytics.logEvent(eventName, bundle);
                        }, (e) -> {
                            // If the user lookup fails, the event is still sent, only without a
                            // username.
                            mFirebaseAnalytics.logEvent(eventName, bundle);
                        }));
            } else {
                mFirebaseAnalytics.logEvent(eventName, bundle);
            }
        }
    }

    /**
     * Casts the application context to this class, so it only works while this class is the
     * declared application; the proxy is built on first use and then reused.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppController app = (AppController) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Kept in sync by the "attached" extra handled in setInsideChat's receiver; the "msg" handling
     * reads it to choose between a rebroadcast and opening a new activity.
     */
    private static boolean insideChatAttached;

    public static boolean isInsideChatViewAttached() {
        return insideChatAttached;
    }

    public static void setInsideChatAttached(boolean attached) {
        insideChatAttached = attached;
    }

    /**
     * One process-wide cookie store that onCreate installs as the default CookieHandler.
     */
    private static final CookieManager defaultCookieManager = new CookieManager();
    static {
        // ACCEPT_ORIGINAL_SERVER accepts a cookie only when its domain matches the host that sent
        // it.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Either delivers a ready InsideChatView through callback.success or reports a reason through
     * callback.error. The checks run in order and the first that fails wins, so a blocked user is
     * reported before a skip login.
     */
    public static void getInsideChatView(Context context, boolean isNewSession, InsideChatView.GetInsideChatViewCallback callback) {
        // Runs before any gate check, so the FCM token fetch and AWS manager preparation happen
        // even when the request is then refused.
        prepareAWSKeyManager();

        // Lets the key manager call refresh(), which re-fetches the key through
        // updateAWSKey(null).
        AWSKeyManagerSingletone.getInstance().setRefreshCallback(AppController.getInstance());

        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();

        // A missing user and a user blocked from chat give the same error.
        if (user == null || user.getBlockedForInsideChat()) {

            callback.error("AppController -> User blocked for inside chat or user is null");

        } else if (SharedPreferencesHelper.getLoggedWithSkip()) {

            callback.error("AppController -> User logged with skip");

        } else if(googleApiId == null) {

            callback.error("AppController -> GoogleApiId is null");

        } else if(SharedPreferencesHelper.getSignature() == null || Helper.getMacAdress(AppController.getInstance()) == null) {

            // Starts a device registration so that a later attempt can find the signature and
            // device id, but the current request still fails.
            RetrofitTasks.sendUserDevice();
            callback.error("AppController -> DeviceId/Signature is null");

        } else {

            // Asynchronous; the chat view below is built without waiting for it, so callback.error
            // from a failed key fetch can arrive after callback.success.
            updateAWSKey(callback);

            Log.d(TAG, "getInsideChatView:  call initialize chat view ");
            // Runs synchronously on the calling thread, right after the key request is started.
            initializeChatView(context, user, isNewSession, callback);
        }

    }

    /**
     * Builds the chat view from the stored reseller, user, profile and token. Any exception is
     * logged, sent to Crashlytics and shown as a toast; on that path the callback is not called.
     */
    private static void initializeChatView(Context context, UserDTO user, Boolean isNewSession, InsideChatView.GetInsideChatViewCallback callback) {
        if (user == null) {
            return;
        }

        try {
            ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
            User u = new User();
            u.setId(user.getId());
            u.setImage(user.getImage());
            // Plain concatenation, so a missing first or last name shows up as the text "null" in
            // the display name.
            u.setUsername(user.getFirstname() + " " + user.getLastname());

            AccountProfile accountProfile = new AccountProfile();
            // Without a stored profile the AccountProfile stays empty rather than null.
            if (SharedPreferencesHelper.getLastLoggedInAccountProfile() != null) {
                accountProfile.setImage(SharedPreferencesHelper.getLastLoggedInAccountProfile().getImage());
                accountProfile.setName(SharedPreferencesHelper.getLastLoggedInAccountProfile().getName());
            }
            String token = SharedPreferencesHelper.getAccessToken();

            Log.d(TAG, "initializeChatView:   new insideChatView ");
            // A null reseller makes getId() throw, which the catch below turns into the error
            // toast.
            InsideChatView insideChatView = new InsideChatView(reseller.getId(), u, accountProfile, token, context, SharedPreferencesHelper.getUsername(), SharedPreferencesHelper.getPassword(), isNewSession, ResellerProvider.getInsideChatTimeFormat());

            callback.success(insideChatView);
        } catch (Exception e) {
            Logger.logError("insideChatView", e);
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(AppController.getInstance(), AppController.getInstance().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success only an AWSKey result is stored in the key manager; any other object type is
     * ignored. On failure the callback hears about it only if one was given, and refresh() passes
     * none.
     */
    private static void updateAWSKey(InsideChatView.GetInsideChatViewCallback callback) {
        RetrofitTasks.getAWSKey(new RetrofitTasks.ApiCallback() {
            @Override
            public void onResponse(Object obj) {

                // The instanceof check also filters out a null response.
                if (obj instanceof AWSKey) {
                    Log.d(TAG, "updateAWSKey:  call initialize chat view ");
                    AWSKeyManagerSingletone.getInstance().setAWSKey((AWSKey) obj);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "onError: " + throwable);

                if(callback != null) {
                    callback.error("AppController ->  AWSKey null");
                }
            }
        });
    }

    /**
     * Static URL settings filled in by their setters; each getter returns null until the matching
     * setter has run.
     */
    private static String insideAdUrl;
    private static String buyIdealUrl;
    private static String buyWebUrl;
    private static String serverBaseUrl;
    private static String loadbalancerUrl;
    private static String youtubeApiUrl;

    public static String getYoutubeApiUrl() {
        return youtubeApiUrl;
    }

    /** Where the YouTube data requests go instead of YouTube's own address, e.g. a server on this machine. */
    public static void setYoutubeApiUrl(String url) {
        youtubeApiUrl = url;
    }

    public static String getServerBaseUrl() {
        return serverBaseUrl;
    }

    /**
     * Normalizes to a trailing slash, e.g. "host/api" becomes "host/api/" and "host/api/" stays as
     * it is; a null url throws NullPointerException here.
     */
    public static void setServerBaseUrl(String url) {
        serverBaseUrl = url;

        if (!serverBaseUrl.endsWith("/")) {
            serverBaseUrl += "/";
        }
    }

    public static String getLoadbalancerUrl() {
        return loadbalancerUrl;
    }

    /**
     * Same trailing-slash normalization as setServerBaseUrl, with the same NullPointerException on
     * null input.
     */
    public static void setLoadbalancerUrl(String url) {
        loadbalancerUrl = url;
        if (!loadbalancerUrl.endsWith("/")) {
            loadbalancerUrl += "/";
        }
    }

    public static String getBuyIdealUrl() {
        return buyIdealUrl;
    }

    public static void setBuyIdealUrl(String u) {
        buyIdealUrl = u;
    }

    public static String getBuyWebUrl() {
        return buyWebUrl;
    }

    public static void setBuyWebUrl(String u) {
        buyWebUrl = u;
    }

    public static String getInsideAdUrl() {
        return insideAdUrl;
    }

    /**
     * Ensures the URL ends in "?", e.g. "ads" becomes "ads?", so callers can append query
     * parameters straight after it.
     */
    public static void setInsideAdUrl(String u) {
        insideAdUrl = u;

        if(!insideAdUrl.endsWith("?")){
            insideAdUrl += "?";
        }
    }

    /**
     * Holds whatever StripeConfig was last set; null until setStripeUrls is called.
     */
    private static StripeConfig stripeUrls;
    public static void setStripeUrls(StripeConfig config) {
        stripeUrls = config;
    }
    public static StripeConfig getStripeUrls() {
        return stripeUrls;
    }

    /**
     * Delegates to RetrofitManager; interfaces handed out earlier by the getters below are not
     * replaced by this call.
     */
    public static void resetApiInterface() {
        RetrofitManager.getInstance().resetMainApiInterface();
    }

    /**
     * With no stored FCM token it fetches one asynchronously, saves it, then prepares the key
     * manager, so preparation finishes after the caller has returned. With a stored token it
     * prepares at once.
     */
    private static void prepareAWSKeyManager() {
        String token = SharedPreferencesHelper.getFCMToken();

        if(TextUtils.isEmpty(token)) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // A failed or empty token fetch leaves the key manager unprepared and stores
                // nothing.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                String newToken = task.getResult();

                if(TextUtils.isEmpty(newToken)) {
                    return;
                }

                // Persisting the token means the next call takes the synchronous branch.
                SharedPreferencesHelper.setFCMToken(newToken, true);
                String deviceId = DeviceUtil.getDeviceId();

                // googleApiId is read when the task completes; it comes from onCreate.
                AWSKeyManagerSingletone.getInstance().prepare(deviceId, newToken, googleApiId);
            });
        } else {

            if(TextUtils.isEmpty(token)) {
                return;
            }

            String deviceId = DeviceUtil.getDeviceId();

            AWSKeyManagerSingletone.getInstance().prepare(deviceId, token, googleApiId);
        }
    }

    /**
     * Registers a process-lifetime local receiver for the inside_chat action that turns chat UI
     * events into navigation, state changes or analytics. The extras are checked in a fixed order
     * and only the first match is handled. It also initializes EmojiCompat with the bundled font.
     */
    private static void setInsideChat() {
        BroadcastReceiver insideChatBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A "msg" extra carries a push message as JSON; it is opened only when its
                // reseller topic contains the fixed reseller identifier that is also attached to
                // Segment events.
                if (intent.hasExtra("msg")) {
                    String msg = intent.getStringExtra("msg");

                    // Gson returns null for a null string, which the next check handles; text that
                    // is not valid JSON makes fromJson throw inside onReceive.
                    SNSMessage snsMessage = new Gson().fromJson(msg, SNSMessage.class);

                    if (snsMessage == null || TextUtils.isEmpty(snsMessage.getResellerTopicArn())) {
                        return;
                    }

                    if (!snsMessage.getResellerTopicArn().contains("5ba022da2cdc001f5d0894a2")) {
                        return;
                    }

                    User user = new User();
                    user.setImage(snsMessage.getFromImage());
                    user.setId(snsMessage.getFromId());
                    user.setUsername(snsMessage.getFromName());
                    user.setChatId(snsMessage.getChatId());

                    //if inside chat is opened
                    if(isInsideChatViewAttached()) {
                        // The chat is already on screen, so the sender is passed on as JSON under
                        // the notification_received action for the open view to switch to.
                        Intent intentReply = new Intent();
                        intentReply.setAction(AppController.getInstance().getString(R.string.notification_received));
                        intentReply.putExtra("openChat", new Gson().toJson(user));
                        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intentReply);
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context rather than from an activity.
                        AppController.getInstance().startActivity(new Intent(AppController.getInstance(), InsideChatActivity.class)
                                .putExtra("user", new Gson().toJson(user))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                } else if (intent.hasExtra("profile")) {
                    // Users who logged in with skip have no profile to open, so the request is
                    // dropped.
                    if(SharedPreferencesHelper.getLoggedWithSkip()) {
                        return;
                    }

                    context.startActivity(new Intent(context, ProfileActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                } else if (intent.hasExtra("onBackPressed")) {
                    // CLEAR_TOP returns to an existing main screen instance instead of stacking a
                    // new one.
                    context.startActivity(new Intent(context, MainLayoutActivity.class)
                            .putExtra("from", "APP CONTROLLER 490")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else if(intent.hasExtra("attached")){
                    // The default false applies only if the extra is present but not a boolean.
                    setInsideChatAttached(intent.getBooleanExtra("attached", false));
                } else if(intent.hasExtra("SendMsg") && intent.getBooleanExtra("SendMsg", false)) {
                    // A missing content id is sent to analytics as an empty string rather than
                    // null.
                    String id = intent.getStringExtra("id");
                    if(id == null) {
                        id = "";
                    }
                    new FirebaseAnalyticsBundleBuilder().appendUserId(SharedPreferencesHelper.getUserId()).appendContentID(id).buildAndSend("SendMessageChat");
                } else if(intent.hasExtra("SendComment") && intent.getBooleanExtra("SendComment", false)) {
                    String id = intent.getStringExtra("id");
                    if(id == null) {
                        id = "";
                    }
                    new FirebaseAnalyticsBundleBuilder().appendUserId(SharedPreferencesHelper.getUserId()).appendContentID(id).buildAndSend("SendMessageComment");
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        // Needs mInstance and its resources, which is why this runs at the end of onCreate.
        intentFilter.addAction(getInstance().getString(R.string.inside_chat));

        // Registered on the application and never unregistered, so it stays active for the whole
        // process.
        LocalBroadcastManager.getInstance(mInstance).registerReceiver(insideChatBroadcast, intentFilter);

        EmojiCompat.init(new BundledEmojiCompatConfig(getInstance()));
    }

    /**
     * Loaded from the google_storage_bucket string resource in onCreate; getInsideChatView refuses
     * to build a chat view while it is null.
     */
    private static String googleApiId;

    /**
     * Base64-decodes the native value and builds the String with the platform default charset.
     */
    public static String getGoogleCloudDeveloperK() {
        return new String(Base64.decode(getGoogleCloudDeveloperKey(), Base64.DEFAULT));
    }

    public static String getGoogleCloudDeveloperBrowserK() {
        return new String(Base64.decode(getGoogleCloudDeveloperBrowserKey(), Base64.DEFAULT));
    }

    @Override
    public void onCreate() {
        // Runs after attachBaseContext, so resources are already localized to the selected
        // language.
        super.onCreate();
        // Must come first: nearly every later step, and the static helpers, reach the app through
        // getInstance.
        mInstance = this;

        DeviceUtil.checkDeviceId();
        // Resets the stored start position of watched content to 0 at every process start.
        clearWatchedEvent();

        // Kochava is initialized before its FCM token is added, and it must be up before
        // isSupported() is consulted below.
        KochavaAnalytics.initializeKochava(getApplicationContext());

        if (!TextUtils.isEmpty(SharedPreferencesHelper.getFCMToken())) {
            KochavaAnalytics.addFCMToken(SharedPreferencesHelper.getFCMToken());
        }
        // Segment is set up before any activity can start, so its lifecycle events and middleware
        // apply from the first screen on.
        initializeSegment();

        // Mobile ads are started only when the manifest carries a GMS app id.
        if(GoogleAdsManager.hasGmsAppId(this)) {
            MobileAds.initialize(this);
        }

        registerActivityLifecycleCallbacks(this);
        // A non-empty stored user id counts as logged in.
        if (!TextUtils.isEmpty(UserDatabaseProvider.provideUserDataSource().getUserId())) {
            isUserLoggedIn = true;
        } else {
            isUserLoggedIn = false;
        }

        googleApiId = getString(R.string.google_storage_bucket);
        // Watches networks that offer internet over cellular, Wi-Fi or VPN;
        // ConnectivityNetworkCallback is registered below for changes on them.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build();

        // External app storage is used only when it is available and the user preference allows
        // it; otherwise downloads go to internal files.
        downloadDirectory = getExternalFilesDir(null);
        if (downloadDirectory == null || !SharedPreferencesHelper.getDownloadOnExternal()) {
            downloadDirectory = getFilesDir();
        }

        //Providing License key to ExoPlayer and preparing for DRM usage
        ExoPlayerSingleton.getInstance().instantiatePlayer(this, getLicense());

        // Registered on the application context for the whole process and never unregistered.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerNetworkCallback(networkRequest, new ConnectivityNetworkCallback());

        // When Kochava is not supported, the Facebook logger is created and ANR reports go to
        // Crashlytics; otherwise the watchdog runs with its default listener.
        if (!KochavaAnalytics.isSupported()) {
            AppEventsLogger.activateApp(this);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            facebookLogger = AppEventsLogger.newLogger(this);
            // 10000 ms is the watchdog interval; if the main thread does not answer within it, the
            // listener fires.
            new ANRWatchDog(10000)
                    .setANRListener(FirebaseCrashlytics.getInstance()::recordException).start();
        } else {
            new ANRWatchDog(10000).start();
        }

        // Without a global handler, errors that RxJava cannot deliver to a subscriber reach the
        // thread's uncaught handler; here they are only logged.
        RxJavaPlugins.setErrorHandler(e -> {
            Log.e(TAG, "onCreate: ", e);
        });

        Logger.log("APPLICATION: onCreate");

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Reference check so the same cookie manager is not installed twice as the JVM-wide
        // default.
        if (CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        // Last step, since the receiver and EmojiCompat need the fully set up instance.
        setInsideChat();
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * This getter and the ones below hand out interfaces owned by RetrofitManager; none of them
     * create clients in this class.
     */
    public ApiInterface getApiInterface() {
        return RetrofitManager.getInstance().getMainApiInterface();
    }

    /**
     * Zeroes the start position saved for Segment's content-watched event, so a new process does
     * not resume stale watch tracking.
     */
    private void clearWatchedEvent() {
        SharedPreferencesHelper.putSegmentVideoContentWatchedStartWatchingPosition(0L);
    }

    /**
     * Builds the Segment client with a source middleware that adds common fields to every event,
     * then installs it as the global singleton.
     */
    private void initializeSegment() {
        // Create an analytics client with the given context and Segment write key.
        Analytics analytics = new Analytics.Builder(this, "YOUR_SEGMENT_WRITE_KEY")
                .useSourceMiddleware(new Middleware() {
                    @Override
                    public void intercept(@NonNull Chain chain) {
                        // Session, user, profile and country are read again for every event, so a
                        // new session id applies to events sent after it.
                        BasePayload payload = chain.payload();

                        String sessionId = SharedPreferencesHelper.getAppSessionId();
                        String appName = getResources().getString(R.string.app_name);
                        String country = AppDatabaseProvider.provideBasicResellerDataSource().getCountry();
                        String userId = SharedPreferencesHelper.getUserId();
                        // A missing profile becomes an empty string, which the empty checks below
                        // then leave out.
                        String profileId = SharedPreferencesHelper.getLastLoggedInAccountProfile() != null? SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : "";

                        // Only track events get the fields in their properties; the context
                        // enrichment below applies to every payload type.
                        if(payload.type() == BasePayload.Type.track) {
                            TrackPayload trackPayloadBuilder = (TrackPayload) payload;
                            ValueMap properties = new ValueMap();
                            // The existing properties are copied first, so the added keys override
                            // any earlier values with the same names.
                            properties.putAll(trackPayloadBuilder.properties());
                            properties.put("app_session_id", sessionId);
                            properties.put("platform", "Android");
                            properties.put("resellerId", "5ba022da2cdc001f5d0894a2");
                            properties.put("app_name", appName);
                            if(!TextUtils.isEmpty(country)) {
                                properties.put("country", country);
                            }
                            properties.put("app_version", "3.8.71");
                            if(!TextUtils.isEmpty(userId)) {
                                properties.put("userId", userId);
                            }

                            if(!TextUtils.isEmpty(profileId)) {
                                properties.put("accountProfileId", profileId);
                            }
                            // Payloads are immutable, so the enriched version is rebuilt and
                            // reassigned before the context step below.
                            payload = trackPayloadBuilder.toBuilder()
                                    .properties(properties)
                                    .build();
                        }

                        // Copied into a mutable LinkedHashMap so the new keys can be added while
                        // the original key order is kept.
                        Map<String, Object> contextMap = new LinkedHashMap<>(payload.context());
                        contextMap.put("app_session_id", sessionId);
                        contextMap.put("platform", "Android");
                        contextMap.put("resellerId", "5ba022da2cdc001f5d0894a2");
                        contextMap.put("app_name", appName);
                        if(!TextUtils.isEmpty(country)) {
                            contextMap.put("country", country);
                        }
                        contextMap.put("app_version", "3.8.71");
                        if(!TextUtils.isEmpty(userId)) {
                            contextMap.put("userId", userId);
                        }

                        if(!TextUtils.isEmpty(profileId)) {
                            contextMap.put("accountProfileId", profileId);
                        }

                        payload = payload.toBuilder()
                                .context(contextMap)
                                .build();

                        // The rebuilt payload, not the original, is passed on down the chain.
                        chain.proceed(payload);
                    }
                })
                .trackApplicationLifecycleEvents()
                .build();
        // Set the initialized instance as a globally accessible instance.
        Analytics.setSingletonInstance(analytics);
    }

    public ApiInterfaceLoadbalancer getApiInterfaceLoadbalancer() {
        return RetrofitManager.getInstance().getLoadbalancerApiInterface();
    }
    public ApiAuthInterface getAuthApiInterface() {
        return RetrofitManager.getInstance().getAuthApiInterface();
    }
    public ApiBasicInterface getApiBasicInterface() {
        return RetrofitManager.getInstance().getApiBasicInterface();
    }
    public ApiInterface getApiInterfaceWithDelayedTimeout() {
        return RetrofitManager.getInstance().getDelayedApiInterface();
    }
    public ApiInterface getSelfieAdApiInterface() {
        return RetrofitManager.getInstance().getSelfieAdsInterface();
    }
    public ApiInterfaceYoutube getApiYoutubeInterface() {
        return RetrofitManager.getInstance().getYoutubeApiInterface();
    }

    public ApiInterfaceInstagram getApiInstagramInterface() {
        return RetrofitManager.getInstance().getInstagramApiInterface();
    }

    /**
     * Opened on first use and cached for later calls.
     */
    public SharedPreferences getContentSharedPreferences() {
        if (contentPreferences == null) {
            contentPreferences = getSharedPreferences("contentPreferences", MODE_PRIVATE);
        }

        return contentPreferences;
    }

    /**
     * Created on first use with the application context, so it does not keep a reference to an
     * activity.
     */
    public EpgDatabaseHelper getEpgDatabaseHelper() {
        if (epgDbh == null) {
            epgDbh = new EpgDatabaseHelper(getApplicationContext());
        }

        return epgDbh;
    }

    /**
     * Opens the writable database once and then reuses the same handle on later calls.
     */
    public SQLiteDatabase getEpgWritableDatabase() {
        if (epgDb == null) {
            epgDb = getEpgDatabaseHelper().getWritableDatabase();
        }

        return epgDb;
    }

    public boolean hasConnection() {
        return hasConnection;
    }

    public void setHasConnection(boolean hasConnection) {
        this.hasConnection = hasConnection;
    }

    /**
     * Both getters initialize on demand, so the first call also creates the tracker, and the
     * reverse holds too.
     */
    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }

    /**
     * Synchronized so that concurrent first calls create only one manager and one tracker;
     * downloadManager being non-null marks the work as done.
     */
    private synchronized void initDownloadManager() {
        if (downloadManager == null) {

            // Downloads live under downloadDirectory in the "<app_name>/downloads" subfolder.
            ExoPlayerSingleton.getInstance().instantiateDownloadManager(this, downloadDirectory, getString(R.string.app_name) + "/downloads");

            // The manager comes from the ExoPlayer singleton, so it must be read after
            // instantiateDownloadManager.
            downloadManager = ExoPlayerSingleton.getInstance().getEDM().getDownloadManager();

            downloadTracker = new DownloadTracker(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.log("LIVEPLAYER ON onTerminate");
    }

    /**
     * Null is passed as the cache write factory, so data is read from the cache or from upstream
     * but never written; FLAG_IGNORE_CACHE_ON_ERROR makes it fall back to upstream when a cache
     * read fails.
     */
    protected static CacheDataSourceFactory buildReadOnlyCacheDataSource(DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    public Retrofit getApiInterfaceRetrofit() {
        return RetrofitManager.getInstance().getRetrofit();
    }

    /**
     * Runs before onCreate, while mInstance is still null, so the helpers called here are given
     * the base context directly.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The database singleton is created with the raw base context before the locale-wrapped
        // context is attached.
        AppDatabase.getInstance(base);
        // The selected language is applied to the context that becomes the application's base, so
        // resources loaded later are localized.
        super.attachBaseContext(Helper.changeLocale(base, SharedPreferencesHelper.getSelectedLanguage(base)));
    }

    /**
     * Called by the AWS key manager; no chat callback is passed, so a failed fetch is only logged.
     */
    @Override
    public void refresh() {
        updateAWSKey(null);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Log.d(TAG, "onActivityStarted: ");

        // Worked order for opening activity B from A: A pauses, B starts (count 2) and resumes,
        // then A stops (count 1), so no new session begins.
        activityReferences++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.d(TAG, "onActivityResumed: ");
        // A new session begins when a resume happens with exactly one started activity and no
        // configuration change. That covers the first launch and a return from background, and
        // also any resume of a lone activity that paused without stopping.
        if (activityReferences == 1 && !isActivityChangingConfigurations) {

            // The session id is 30 random characters from the given alphabet; Segment's middleware
            // attaches it to later events.
            SharedPreferencesHelper.putAppSessionId(Helper.generateRandomString(30, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            startTimeOfUsingApp = System.currentTimeMillis();
            isAppInBackground = false;
            try {
                // The floating player is told to resume only if its service is already running;
                // startService errors, such as background start limits, are ignored.
                if (Helper.isServiceRunning(FloatingPlayerService.class, activity)) {
                    Intent serviceIntent = new Intent(this, FloatingPlayerService.class);
                    serviceIntent.setAction("resumeFromPause");
                    startService(serviceIntent);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d(TAG, "onActivityPaused: ");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d(TAG, "onActivityStopped: ");
        // Stored before the decrement so that onActivityResumed can tell a rotation apart from a
        // real return to the app.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Worked example of a rotation: stop with changing=true takes the count to 0 and is
        // skipped; the new instance starts (count 1) and resumes while the flag is still true, so
        // the session is kept.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            calculateSpentTime();
            isAppInBackground = true;
            try {
                // Sent whether or not the service is running, unlike the resume path; any
                // exception from startService is swallowed.
                Intent serviceIntent = new Intent(this, FloatingPlayerService.class);
                serviceIntent.setAction("pauseVideo");
                startService(serviceIntent);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    private void calculateSpentTime() {
        long millis = System.currentTimeMillis() - startTimeOfUsingApp;
        // toSeconds truncates, e.g. 125400 ms gives 125 s, which is then cast to int for the
        // report.
        long timeSpent = TimeUnit.MILLISECONDS.toSeconds(millis);

        new FirebaseAnalyticsBundleBuilder().sendUserSpentTimeInApp((int)timeSpent);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d(TAG, "onActivityonDestroyed: ");
    }

}
