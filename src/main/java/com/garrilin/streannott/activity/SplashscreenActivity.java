/*
 * Shows the startup screen and decides which screen the app opens next. onCreate either wipes
 * cached data when a stored reseller id differs from RESELLER_ID, or first routes notification,
 * deep-link and floating-player launches through handleSplash. Both paths then fetch server URLs
 * and call loadScreen, which builds the layout, shows the reseller's image or video background,
 * may request a splash campaign and refreshes the basic reseller. Reseller callbacks, ad and poll
 * callbacks and the end of the background video all call skipScreen. After one second it clicks
 * the enter button if no ad is active, no video is visible and the version check has finished;
 * enter then picks the next screen. The overridden startActivity attaches this activity's
 * deep-link data, or the install referrer, to every intent it starts.
 */
package com.garrilin.streannott.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.OptionsManager;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.campaign.CampaignAnalytics;
import com.garrilin.streannott.campaign.CampaignView;
import com.garrilin.streannott.campaign.GoogleImaFragment;
import com.garrilin.streannott.campaign.WebViewAdInterface;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.inside_poll.PollView;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.fragment.LoginDialogFragment;
import com.garrilin.streannott.inapp.InAppHistory;
import com.garrilin.streannott.inapp.InAppManager;
import com.garrilin.streannott.inside_game.view.InsideGameMainActivity;
import com.garrilin.streannott.interfaces.OnAdReceivedInterface;
import com.garrilin.streannott.location.LocationRepository;
import com.garrilin.streannott.model.ServerUrl;
import com.garrilin.streannott.model.SettopboxDevicesDTO;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.misc.StripeConfig;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.NotificationDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.oauth.Login;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashscreenActivity extends BaseFullscreenActivity implements OnAdReceivedInterface, Login.TokenListener, View.OnKeyListener, PollView.OnPollInteractionListener, GoogleImaFragment.GoogleImaAdsListener, WebViewAdInterface.Listener {
    private static final String LOGIN_DIALOG = "loginDialog";
    private static final String TAG = SplashscreenActivity.class.getSimpleName();
    /**
     * Sent as the access token on the server URL, basic reseller and set-top-box requests.
     */
    private static final String ACCESS_TOKEN_SERVER_URL_API = "YOUR_ACCESS_TOKEN";
    /**
     * Sent as the reseller id on server and reseller requests. onCreate also compares stored
     * reseller ids against it to decide whether cached data belongs to a different reseller.
     */
    private static final String RESELLER_ID = "YOUR_RESELLER_ID";

    /**
     * Holds the token subscription made in loadScreen; it is disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Static, so it keeps its value after this activity is gone. Once getReseller sets it, enter
     * returns early and skipScreen no longer clicks the enter button.
     */
    public static boolean hasNewVersion = false;
    private static String[] PERMISSIONS_STREAM = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_STREAM = 1;
    /**
     * Set once the version check has passed or failed, or when it is skipped (offline, or a
     * logged-in user with a stored token). skipScreen clicks the enter button only while this is
     * true.
     */
    private boolean versionChecked;

    private FrameLayout progress_dialog;
    private ViewGroup splash_wrapper;
    private ImageView splash_background;
    private Button login_enter_btn;
    private ProgressDialog pd;
    /**
     * Filled by InstallReferrerBroadcastReceiver; startActivity sets it as the data of outgoing
     * intents that carry no deep link.
     */
    private String referrer;
    /**
     * Passed on to the post-login user fetch in tokenResponse.
     */
    private String activeReferrerId;
    /**
     * The full reseller comes from preferences and the basic one from the database or from
     * getReseller. setupScreen prefers the full one when both exist.
     */
    private ResellerDTO resellerDTOFull;
    private BasicResellerDTO resellerDTOBasic;
    /**
     * Compared with "phone", "tablet" and "stb" to choose the orientation lock and the login
     * screen.
     */
    private String mDeviceKind;

    private Campaign mActiveCampaign;

    /**
     * Non-null while a splash ad is pending or playing. skipScreen will not auto-enter while it is
     * set, and every ad-end path clears it.
     */
    private InsideAd mActiveInsideAd;
    private Poll mActivePoll;

    private WebViewAdInterface mAdInterface;
    private CampaignView mCampaignView;

    private VideoView splash_background_video;
    /**
     * mHandler carries the delayed auto-enter check and skipSplashHandler the delayed reveal of
     * the enter button. Both are created with the activity, so their posted work runs on the main
     * thread.
     */
    private Handler mHandler = new Handler();
    private Handler skipSplashHandler = new Handler();


    private Intent navigateIntent;

    /**
     * True when the launch intent carries data, or both "message" and "title" extras. It decides
     * whether a running floating player is closed or resumed.
     */
    private boolean isDeepLink = false;

    /**
     * When checkResellerIdUpdate is true and a reseller id is already stored, the cached
     * preferences are wiped and handleSplash's intent routing is skipped. Otherwise every launch
     * goes through handleSplash. Both paths end in getServerUrls followed by loadScreen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(ResellerProvider.checkResellerIdUpdate()){
            String fullResellerId = AppDatabaseProvider.provideFullResellerDataSource().getResellerId();
            String basicResellerId = AppDatabaseProvider.provideBasicResellerDataSource().getResellerId();

            // An id counts as stored only if it is non-empty and differs from RESELLER_ID. For
            // example, an empty stored id or one equal to RESELLER_ID gives false, and any other
            // id gives true.
            boolean hasFullResellerId = !TextUtils.isEmpty(fullResellerId) && !RESELLER_ID.equals(fullResellerId);
            boolean hasBasicResellerId = !TextUtils.isEmpty(basicResellerId) && !RESELLER_ID.equals(basicResellerId);
            boolean hasResellerIdPreSaved = hasFullResellerId || hasBasicResellerId;

            if(hasResellerIdPreSaved){
                SharedPreferencesHelper.deleteAllCachedData();
                syncInApp();
                checkLocation();
                getServerUrls();
                loadScreen();

            } else {
                handleSplash();
            }


        } else {
            handleSplash();
        }
    }

    /**
     * Routes the launch intent before any layout is shown. It logs notification opens, forwards
     * normal notifications to the main screen, hands a running floating player back to its
     * service, honours the "exit" request, and sends code 13 and code 18 pushes to their own
     * screens. Each of these exits returns before getServerUrls and loadScreen, so the splash is
     * built only when none of them applies.
     */
    private void handleSplash() {
        syncInApp();

        checkLocation();

        Intent intent = getIntent();

        isDeepLink = intent != null && (intent.getData() != null
                || intent.hasExtra("message") && intent.hasExtra("title"));

        // For a group notification, logs the open event and marks the whole group as read on the
        // server.
        if (intent != null && intent.hasExtra("normal_notification_group_id")) {
            String group_id = intent.getStringExtra("normal_notification_group_id");
            String action = intent.getData() != null ? intent.getData().toString() : "";
            String notifiTitle = intent.getStringExtra("normal_notification_title");
            String notifiBody = intent.getStringExtra("normal_notification_message");
            String code = intent.getStringExtra("normal_notification_code");
            new FirebaseAnalyticsBundleBuilder().sendSegmentOpenNotification(group_id, action, notifiTitle, notifiBody, code);
            // A successful response is stored as the unread notification list. Failures are
            // ignored, so the splash carries on either way.
            AppController.getInstance().getApiInterface().readNotificationAll(SharedPreferencesHelper.getFullAccessToken(), DeviceUtil.getDeviceId(),
                    intent.getStringExtra("normal_notification_group_id")).enqueue(new Callback<List<NotificationDTO>>() {
                @Override
                public void onResponse(Call<List<NotificationDTO>> call, Response<List<NotificationDTO>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log("sentPostReadNotification resposne test123 " + response);
                        //save unread notification
                        SharedPreferencesHelper.setUnreadNotifications(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<NotificationDTO>> call, Throwable t) {

                }
            });

        }

        if (isDeepLink) {
            //close floating, if is playing, because opening deeplink
            if (AppController.isFloatingPlaying && !AppController.isAppInBackground) {
                try {
                    Intent ints = new Intent(AppController.getInstance(), FloatingPlayerService.class);
                    ints.setAction("close");
                    startService(ints);
                } catch (Exception e) {
                }
            }

            // Normal notifications skip the splash entirely. The main screen receives the group id
            // and intent data, and return keeps the rest of handleSplash from running.
            if (intent.hasExtra("normal_notification") && intent.getBooleanExtra("normal_notification", false)) {
                Intent openMainIntent = new Intent(SplashscreenActivity.this, MainLayoutActivity.class);
                openMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openMainIntent.putExtra("normal_notification_close_floating", intent.hasExtra("normal_notification") && intent.getBooleanExtra("normal_notification", false));
                openMainIntent.putExtra("normal_notification_group_id", intent.getStringExtra("normal_notification_group_id"));
                openMainIntent.setData(intent.getData());
                startActivity(openMainIntent);
                finish();

                return;
            }
        }


        // A floating player that is already running, with no deep link, means the user is
        // returning to it. The service is told either to resume after a language change or to run
        // its main action, and the splash closes. isFloatingPlaying stays true only in the
        // language-change case.
        if (AppController.isFloatingPlaying && !isDeepLink) {
            AppController.isFloatingPlaying = AppController.isChangeLanguage;

            Intent ints = new Intent(SplashscreenActivity.this, FloatingPlayerService.class);

            ints.setAction(AppController.isChangeLanguage ? "resumeAfterLanguageChangedAction" : "mainAction");


            // Cleared before the service starts, so a later launch is not treated as a language
            // change again.
            AppController.isChangeLanguage = false;

            startService(ints);

            finish();

            return;
        }

        new FirebaseAnalyticsBundleBuilder().appendScreen("Splash").buildAndSend("OpenScreen");
        intent = getIntent();
        // An "exit" extra tears down the whole task and process instead of showing the splash.
        if (intent.hasExtra("exit") && intent.getBooleanExtra("exit", false)) {
            finishAffinity();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        // Push payloads that carry a "url" extra are handled here. Code "13" opens the live player
        // with the id and insideLiveUserId query values; for example,
        // "...?id=5&insideLiveUserId=9" passes "5" and "9". Any other code turns the url into the
        // intent data, which the overridden startActivity later forwards.
        if (handleNotificationWhenAppClosed(intent)) {
            if (intent.getExtras().containsKey("code") &&
                    intent.getExtras().getString("code").equals("13")) {
                String mStrIntentStreamingId = Uri.parse(intent.getExtras().getString("url"))
                        .getQueryParameter("id");
                String mStrIntentStreqamerId = Uri.parse(intent.getExtras().getString("url"))
                        .getQueryParameter("insideLiveUserId");


                intent.getExtras().clear();

                Intent liveIntent = new Intent(SplashscreenActivity.this, LivePlayerWithAdsActivity.class);
                liveIntent.putExtra("from", "fromInsideLive");
                liveIntent.putExtra("intentStreamingID", mStrIntentStreamingId);
                liveIntent.putExtra("intentStreqamerID", mStrIntentStreqamerId);
                liveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(liveIntent);
                finish();
                return;
            } else {
                intent.setData(Uri.parse(intent.getExtras().getString("url")));
            }
        } else {
            // A push with code "18" and no url opens the game screen and ends the splash.
            if (intent.getExtras() != null && intent.getExtras().containsKey("code") &&
                    intent.getExtras().getString("code").equals("18")) {
                intent.getExtras().clear();

                Intent insideGameIntent = new Intent(SplashscreenActivity.this, InsideGameMainActivity.class);

                insideGameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(insideGameIntent);
                finish();
                return;
            }
        }
        // Stores the possibly rewritten intent, so startActivity and later steps read the url set
        // above.
        setIntent(intent);

        getServerUrls();
        loadScreen();
    }

    /**
     * Fetches the endpoint URLs and stores them in AppController. The ideal-payment URL falls back
     * to "" when it is missing. resetApiInterface runs only after every setter, so it sees the new
     * values. On failure or exception the previous URLs stay in place.
     */
    private void getServerUrls(){
        AppController.getInstance().getApiInterface().getServerUrl(ACCESS_TOKEN_SERVER_URL_API, RESELLER_ID).enqueue(new Callback<ServerUrl>() {
            @Override
            public void onResponse(Call<ServerUrl> call, Response<ServerUrl> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        AppController.setBuyWebUrl(response.body().getBuyPageUrl());
                        AppController.setInsideAdUrl(response.body().getInsideAdUrl());
                        AppController.setLoadbalancerUrl(response.body().getLbApiUrl());
                        AppController.setServerBaseUrl(response.body().getCoreApiUrl());
                        AppController.setStripeUrls(new StripeConfig(response.body().getWelcomePageUrl(), response.body().getCancelPageUrl()));

                        if(!TextUtils.isEmpty(response.body().getBuyIdealUrl())) {
                            AppController.setBuyIdealUrl(response.body().getBuyIdealUrl());
                        }else{
                            AppController.setBuyIdealUrl("");
                        }

                        AppController.resetApiInterface();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServerUrl> call, Throwable t) {

            }
        });
    }

    /**
     * Starts a location fetch when more than 12 hours (43,200,000 ms) have passed since the stored
     * last call time, measured against elapsedRealtime. A stored value of 0 triggers the fetch as
     * soon as the device has been up longer than 12 hours. The result is not observed here.
     */
    private void checkLocation() {
        long lastTime = SharedPreferencesHelper.getLastGeoApiCallTime();
        //next check every 12h
        if (lastTime + TimeUnit.HOURS.toMillis(12) < SystemClock.elapsedRealtime()) {
            LocationRepository.getInstance().fetchLocation()
                    .subscribe();
        }
    }

    /**
     * Applies the same push routing as handleSplash to intents delivered while the splash is
     * already open. Intents without extras are ignored and do not replace the current intent. A
     * url push other than code 13 becomes the intent data and presses the enter button if it is
     * enabled. Extras without any "code" call enter directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        Log.d(TAG, "onNewIntent: ");

        if(intent == null || intent.getExtras() == null) {
            return;
        }

        if (intent.hasExtra("exit") && intent.getBooleanExtra("exit", false)) {
            finishAffinity();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        if (handleNotificationWhenAppClosed(intent)) {
            if (intent.getExtras().containsKey("code") &&
                    intent.getExtras().getString("code").equals("13")) {
                String mStrIntentStreamingId = Uri.parse(intent.getExtras().getString("url"))
                        .getQueryParameter("id");
                String mStrIntentStreqamerId = Uri.parse(intent.getExtras().getString("url"))
                        .getQueryParameter("insideLiveUserId");


                intent.getExtras().clear();

                Intent liveIntent = new Intent(SplashscreenActivity.this, LivePlayerWithAdsActivity.class);
                liveIntent.putExtra("from", "fromInsideLive");
                liveIntent.putExtra("intentStreamingID", mStrIntentStreamingId);
                liveIntent.putExtra("intentStreqamerID", mStrIntentStreqamerId);
                liveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(liveIntent);
                finish();
            } else {
                intent.setData(Uri.parse(intent.getExtras().getString("url")));
                setIntent(intent);

                try {
                    // The try keeps a failure here, for example a button that loadScreen has not
                    // bound yet, from ending onNewIntent.
                    if (login_enter_btn.isEnabled()) {
                        login_enter_btn.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } else {
            if (intent.getExtras() != null){
                if (intent.getExtras().containsKey("code")) {
                    if (intent.getExtras().containsKey("code") && intent.getExtras().getString("code").equals("18")) {
                        intent.getExtras().clear();

                        Intent insideGameIntent = new Intent(SplashscreenActivity.this, InsideGameMainActivity.class);
                        insideGameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(insideGameIntent);
                        finish();
                    }
                } else {
                    enter(login_enter_btn);
                }
            }
        }

        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * True when the intent's extras contain "url", the key every push-routing branch reads.
     */
    private boolean handleNotificationWhenAppClosed(Intent intent) {
        return intent != null && intent.getExtras() != null && intent.getExtras().containsKey("url");
    }


    /**
     * Builds the splash UI and starts the network work that later ends in skipScreen. Any
     * exception while doing so closes the splash, logs the error and opens the store page of the
     * system WebView package, using the web store URL if no market app is installed.
     */
    private void loadScreen() {
        try {
            setContentView(R.layout.activity_splashscreen);


            splash_background_video = findViewById(R.id.splash_background_video);
            init();


            // A campaign is requested only when the stored reseller advertises. Otherwise the
            // enter button is enabled now and the one-second auto-enter check is started.
            if (shouldRequestCampaign()) {
                getCampaign();
            } else {
                progress_dialog.setVisibility(View.GONE);
                login_enter_btn.setEnabled(true);
                login_enter_btn.requestFocus();

                skipScreen();
            }


            resellerDTOBasic = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

            resellerDTOFull = SharedPreferencesHelper.getFullReseller();

            // With no reseller stored (first start), getReseller(true) later sets the language and
            // background from the response. Offline, a logged-out user sees the network dialog and
            // a logged-in user goes straight in.
            if (resellerDTOFull == null && resellerDTOBasic == null) {
                if (ConnectionHelper.isConnectedToInternet(this)) {
                    getReseller(true);
                    AppController.getInstance().setHasConnection(true);
                } else {
                    AppController.getInstance().setHasConnection(false);
                    if (!AppController.isUserLoggedIn) {
                        ConnectionHelper.showNetworkProblemDialog(this);
                    } else {
                        login_enter_btn.performClick();
                    }
                }

            } else {
                // A stored reseller draws the background right away; getReseller(false) then
                // refreshes it without redrawing the screen.
                setupScreen(false);

                if (ConnectionHelper.isConnectedToInternet(this)) {
                    AppController.getInstance().setHasConnection(true);

                    getReseller(false);

                    // For a logged-in user with no pending update, the first stored token
                    // (take(1)) triggers a refresh of user, services, reseller and layout. It also
                    // marks the version as checked, so auto-enter does not wait for the reseller
                    // response.
                    if (AppController.isUserLoggedIn && !hasNewVersion) {
                        mCompositeDisposable.add(UserDatabaseProvider.provideTokenDataSource().getToken().take(1).subscribe(token -> {
                            if (token != null) {
                                RetrofitTasks.getUserAndUserServicesAndResellerAndAppLayout(SplashscreenActivity.this);
                                versionChecked = true;
                            }
                        }));
                    }

                } else {
                    AppController.getInstance().setHasConnection(false);
                    if (!AppController.isUserLoggedIn) {
                        ConnectionHelper.showNetworkProblemDialog(this);
                    } else {
                        login_enter_btn.performClick();
                    }

                    // Offline, the version check cannot run, so it is treated as done and
                    // auto-enter is not blocked.
                    versionChecked = true;
                }


            }

            // Builds whose deviceType resource is "720" listen for the first key press on the
            // enter button and cache the known set-top-box names.
            if (getResources().getString(R.string.deviceType).equals("720")) {
                login_enter_btn.setOnKeyListener(this);
                getSTBDeviceNames();
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
            Logger.logError("SplashScreen", e);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.webview")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.webview")));
            }
        }
    }

    /**
     * Fetches the set-top-box device list and inserts it into the database on the io scheduler.
     * Failures and empty responses leave the stored list unchanged.
     */
    private void getSTBDeviceNames() {
        AppController.getInstance().getApiBasicInterface().getSTBs(ACCESS_TOKEN_SERVER_URL_API).enqueue(new Callback<List<SettopboxDevicesDTO>>() {
            @Override
            public void onResponse(Call<List<SettopboxDevicesDTO>> call, Response<List<SettopboxDevicesDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    AppDatabaseProvider
                            .provideSettoboxDevicesDataSource()
                            .insertDevice(response.body().toArray(new SettopboxDevicesDTO[response.body().size()]))
                            .subscribeOn(Schedulers.io()).subscribe();
                }

            }

            @Override
            public void onFailure(Call<List<SettopboxDevicesDTO>> call, Throwable t) {

            }
        });
    }

    /**
     * The background video resumes only if the player reports it can seek forward; exceptions from
     * a view that was never set up are caught.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppController.activityResumed();
        try {
            if ((splash_background_video != null) && (splash_background_video.canSeekForward())) {
                splash_background_video.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the "splash" campaign for the current user. Gender and date of birth are sent as -1
     * when no user is stored or the stored values are not positive. This activity is passed as the
     * listener, and it implements onAdReceived and onCampaignRequestUnsupported.
     */
    private void getCampaign() {
        UserDTO dto = UserDatabaseProvider.provideUserDataSource().getUser();
        int gender = -1;
        long dateOfBirth = -1;
        if (dto != null) {
            if (dto.getDateOfBirth() > 0) {
                dateOfBirth = dto.getDateOfBirth();
            }
            if (dto.getGender() > 0) {
                gender = dto.getGender();
            }
        }

        RetrofitTasks.getActiveCampaign(this, null, null, "splash", SharedPreferencesHelper.getUserId(), this, gender, dateOfBirth);
    }

    /**
     * Binds the views and keeps the progress overlay visible until a reseller or campaign result
     * arrives. It also registers the referrer receiver, applies the layout's orientation lock and
     * starts the advertising id lookup when no id is stored.
     */
    private void init() {
        splash_background = findViewById(R.id.splash_background);
        splash_wrapper = findViewById(R.id.splash_wrapper);
        mCampaignView = findViewById(R.id.campaignView);
        login_enter_btn = findViewById(R.id.login_enter_btn);
        progress_dialog = findViewById(R.id.progress_dialog);
        progress_dialog.setVisibility(View.VISIBLE);

        mDeviceKind = Helper.getDeviceKind(AppController.getInstance());

        installReferrerBroadcastReceiver = new InstallReferrerBroadcastReceiver();
        // Registered as not exported, so only broadcasts from this app with the
        // "broadcastInstallReferrrer" action reach it.
        ContextCompat.registerReceiver(this, installReferrerBroadcastReceiver, new IntentFilter("broadcastInstallReferrrer"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        ApplicationLayoutDTO applicationLayoutDTO = AppDatabaseProvider.provideApplicationLayoutDataSource().getApplicationLayout();
        setupEnterBtn();
        if (applicationLayoutDTO != null) {
            if (applicationLayoutDTO.getAllowLandscapePhones() != null) {
                // Portrait is forced only when the flag is present and false and the device kind
                // matches; for example, allowLandscapePhones=false on a "phone". A null flag keeps
                // the default orientation.
                if (!applicationLayoutDTO.getAllowLandscapePhones() && mDeviceKind.equals("phone")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            if (applicationLayoutDTO.getAllowLandscapeTablets() != null) {
                if (!applicationLayoutDTO.getAllowLandscapeTablets() && mDeviceKind.equals("tablet")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        // The id is looked up only while none is saved; readAndSaveAdId stores it for later
        // launches.
        if (SharedPreferencesHelper.getAdId() == null || SharedPreferencesHelper.getAdId().equals("")) {
            readAndSaveAdId();
        }
    }

    /**
     * Styles the enter button from optional color resources looked up by name. getIdentifier
     * returns 0 when a build has no such color, and the default style is then kept. The label is
     * the localized "skip" text in upper case.
     */
    private void setupEnterBtn() {
        //configure skip splash btn
        int textColorId = getResources().getIdentifier("enter_btn_txt_color", "color", this.getPackageName());
        if (textColorId != 0) {
            login_enter_btn.setTextColor(getResources().getColor(textColorId));
        }

        int bgColorId = getResources().getIdentifier("enter_btn_bg_color", "color", this.getPackageName());

        if (bgColorId != 0) {
            // Both gradient stops use the same color, so the result is a solid rounded rectangle
            // with a 15 px corner radius.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{getResources().getColor(bgColorId), getResources().getColor(bgColorId)});
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(15);
            login_enter_btn.setBackgroundDrawable(gd);
        }

        login_enter_btn.setText(LocaleHelper.getStringWithLocaleById(R.string.skip, SharedPreferencesHelper.getSelectedLanguage(), this).toUpperCase(Locale.ROOT));

        if (hideEnterBtn()) {
            login_enter_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the splash background from the full reseller if present, otherwise from the basic one;
     * with neither nothing is drawn. Each reseller's flag chooses between a video and an image.
     */
    private void setupScreen(boolean getResponse) {
        if (resellerDTOFull != null) {
            if (resellerDTOFull.isUseSplashScreenVideo()) {
                setBackgroundVideo(resellerDTOFull.getSplashScreenVideo(),
                        resellerDTOFull.getSplashScreenPortraitVideo(), resellerDTOFull.getLogo());
            } else {
                setBackground(resellerDTOFull.getSplashScreenImage(),
                        resellerDTOFull.getSplashScreenPortraitImage());
            }
        } else {
            if (resellerDTOBasic != null) {
                if (resellerDTOBasic.isUseSplashScreenVideo()) {
                    setBackgroundVideo(resellerDTOBasic.getSplashScreenVideo(),
                            resellerDTOBasic.getSplashScreenPortraitVideo(), resellerDTOBasic.getLogo());
                } else {
                    setBackground(resellerDTOBasic.getSplashScreenImage(),
                            resellerDTOBasic.getSplashScreenPortraitImage());
                }
            }
        }
    }

    /**
     * Loads the landscape or portrait image into splash_background with Picasso, according to the
     * current orientation. Values that do not contain "http" are skipped, and the image view then
     * stays in its layout state.
     */
    private void setBackground(String srcImage, String srcPortraitImage) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (srcImage != null && srcImage.contains("http")) {
                splash_background.setVisibility(View.VISIBLE);
                Picasso.get().load(srcImage)
                        .into(splash_background);
            }
        } else {
            if (srcPortraitImage != null && srcPortraitImage.contains("http")) {
                splash_background.setVisibility(View.VISIBLE);
                Picasso.get().load(srcPortraitImage)
                        .into(splash_background);
            }
        }
    }


    /**
     * Plays the reseller's video for the current orientation through the app proxy URL. When
     * preparation finishes, the video is scaled to cover the view and played. Completion or a
     * playback error hides the video and calls skipScreen; because the video is no longer visible,
     * auto-enter can then go ahead.
     */
    private void setBackgroundVideo(String srcVideo, String srcPortraitVideo, String logo) {
        findViewById(R.id.splash_background_video_wrapper).setVisibility(View.VISIBLE);
        splash_background_video.setVisibility(View.VISIBLE);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (srcVideo != null && srcVideo.contains("http")) {
                String proxyUrl = AppController.getProxy(SplashscreenActivity.this).getProxyUrl(srcVideo);
                splash_background_video.setVideoPath(proxyUrl);
            }
        } else {
            if (srcPortraitVideo != null && srcPortraitVideo.contains("http")) {
                String proxyUrl = AppController.getProxy(SplashscreenActivity.this).getProxyUrl(srcPortraitVideo);
                splash_background_video.setVideoPath(proxyUrl);
            }
        }

        splash_background_video.setOnPreparedListener(mp -> {
            findViewById(R.id.splash_background_video_bg_wrapper).setVisibility(View.GONE);
            splash_background_video.setBackground(null);

            float videoWidth = mp.getVideoWidth();
            float videoHeight = mp.getVideoHeight();
            float viewWidth = splash_background_video.getWidth();
            float viewHeight = splash_background_video.getHeight();

            // scale the video to cover the whole view
            float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
            float newWidth = scale * videoWidth;
            float newHeight = scale * videoHeight;

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) splash_background_video.getLayoutParams();
            layoutParams.width = (int) newWidth;
            layoutParams.height = (int) newHeight;

            // Raises the video above its siblings in the layout.
            splash_background_video.setTranslationZ(1000);
            splash_background_video.setLayoutParams(layoutParams);
            splash_background_video.requestLayout();
            splash_background_video.invalidate();
            splash_background_video.start();

            mp.setVolume(1, 1);

            if (!hideEnterBtn()) {
                login_enter_btn.setVisibility(View.VISIBLE);
            }
        });

        splash_background_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                splash_background_video.setVisibility(View.GONE);
                skipScreen();
            }
        });

        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        splash_background_video.setOnErrorListener((mp, what, extra) -> {
            splash_background_video.setVisibility(View.GONE);
            skipScreen();
            return true;
        });
    }


    /**
     * Leaves the splash for the next screen. The view is disabled first, so repeated clicks or
     * performClick calls from skipScreen and onNewIntent cannot start it twice. A pending update
     * stops here. A logged-in user goes to the profile chooser or the main screen. A logged-out
     * user is either signed in automatically with the basic reseller's credentials or sent to a
     * login screen that depends on the device type.
     */
    public void enter(View view) {
        if (view != null) {
            view.setEnabled(false);
            view.setClickable(false);
        }

        if (hasNewVersion) {
            return;
        }

        mActiveInsideAd = null;
        mActivePoll = null;

        if (AppController.isUserLoggedIn) {
            // The profile chooser opens when profiles are supported, the login did not use skip,
            // and either auto-login is off, no full reseller is stored, or the stored username is
            // not the reseller's auto sign-in user.
            if (OptionsManager.supportsAccountProfiles() &&
                    !SharedPreferencesHelper.getLoggedWithSkip() &&
                    (!SharedPreferencesHelper.ismIsAutoLogin() ||
                            SharedPreferencesHelper.getFullReseller() == null ||
                            !SharedPreferencesHelper.getUsername().equals(SharedPreferencesHelper.getFullReseller().getAutoSignInUsername()))) {
                mCampaignView.destroyAdPlayer();
                Intent mainIntent = new Intent(SplashscreenActivity.this, AccountProfileChooserActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(mainIntent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                mCampaignView.destroyAdPlayer();
                Intent mainIntent = new Intent(SplashscreenActivity.this, MainLayoutActivity.class);
                mainIntent.putExtra("from", "SPLASH USER LOGGED IN ALREADY " + isDeepLink);

                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        } else if (resellerDTOBasic != null) {
            if (resellerDTOBasic.isAutoSignIn()
                    && !TextUtils.isEmpty(resellerDTOBasic.getAutoSignInUsername())
                    && !TextUtils.isEmpty(resellerDTOBasic.getAutoSignInPassword())) {

                autoLogin(
                        resellerDTOBasic.getAutoSignInUsername(),
                        resellerDTOBasic.getAutoSignInPassword());
            } else {

                // On a set-top box the login dialog is shown over this activity and the splash
                // content is hidden. Other devices start a separate login activity and finish the
                // splash.
                if (Helper.checkIfSTB(this)) {
                    new LoginDialogFragment().show(getFragmentManager(), LOGIN_DIALOG);
                    splash_wrapper.setVisibility(View.INVISIBLE);
                } else {
                    if (!mDeviceKind.equals("stb")) {
                        mCampaignView.destroyAdPlayer();
                        Intent connectIntent = new Intent(SplashscreenActivity.this, LoginConnectActivity.class);
                        connectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(connectIntent);
                        finish();
                    } else {
                        mCampaignView.destroyAdPlayer();
                        Intent connectIntent = new Intent(SplashscreenActivity.this, LoginActivity.class);
                        connectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(connectIntent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Starts an automatic login. The result comes back through tokenResponse or tokenError. The
     * button stays disabled and a blocking progress dialog is shown until one of them runs;
     * offline, only the network dialog appears.
     */
    private void autoLogin(String username, String password) {
        if (ConnectionHelper.isConnectedToInternet(SplashscreenActivity.this)) {
            LoginRequest loginRequest = new LoginRequest(username, password, LoginRequest.Type.AUTO, false);
            Login login = new Login(SplashscreenActivity.this);
            login.execute(loginRequest);

            login_enter_btn.setEnabled(false);
            showLoginProgress();
        } else {
            ConnectionHelper.showNetworkProblemDialog(SplashscreenActivity.this);
        }
    }

    /**
     * The dialog is created only while this activity is running, so pd may stay null; tokenError
     * checks for that.
     */
    private void showLoginProgress() {
        if (Helper.isActivityRunning(SplashscreenActivity.class, this)) {
            pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.login_dialog_title) + ". " + getString(R.string.login_dialog_text));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }
    }

    /**
     * Keeps the token only when auto sign-in credentials are present. It saves the username,
     * password and token, then fetches user, services and reseller, passing along the progress
     * dialog and the new-user flag.
     */
    @Override
    public void tokenResponse(Token token, String username, boolean isNewUser) {
        if (resellerDTOBasic != null && token != null && resellerDTOBasic.getAutoSignInUsername() != null
                && resellerDTOBasic.getAutoSignInPassword() != null) {
            SharedPreferencesHelper.putUsername(username);
            SharedPreferencesHelper.putPassword(resellerDTOBasic.getAutoSignInPassword());
            SharedPreferencesHelper.putToken(token);
            RetrofitTasks.getUserAndUserServicesAndResellerOnLogin(SplashscreenActivity.this, pd, activeReferrerId, isNewUser);
        }
    }

    /**
     * Dismisses the progress dialog and enables the enter button again so the user can retry, then
     * shows a localized invalid-parameters alert.
     */
    @Override
    public void tokenError(String errorAction, String errorMsg) {
        if (pd != null) {
            pd.dismiss();
        }
        login_enter_btn.setEnabled(true);
        Helper.showAlert(SplashscreenActivity.this, LocaleHelper.getStringWithLocaleById(R.string.invalid_parameters_title, SharedPreferencesHelper.getSelectedLanguage(), SplashscreenActivity.this),
                LocaleHelper.getStringWithLocaleById(R.string.invalid_parameters, SharedPreferencesHelper.getSelectedLanguage(), SplashscreenActivity.this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), SplashscreenActivity.this));
    }

    /**
     * Redraws the background for the new orientation, since the image or video choice depends on
     * it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupScreen(false);
    }

    /**
     * Fetches the basic reseller in the selected language and saves it. getResponse is true on a
     * first start, when no reseller was stored, and then also sets the default language and draws
     * the background. The version check runs here. Every successful or unsuccessful response ends
     * by hiding the progress overlay, enabling the button and calling skipScreen.
     */
    public void getReseller(boolean getResponse) {
        AppController.getInstance().getApiBasicInterface().getResellerBasic(ACCESS_TOKEN_SERVER_URL_API,
                RESELLER_ID,
                RESELLER_ID,
                SharedPreferencesHelper.getSelectedLanguage(SplashscreenActivity.this).toLowerCase()).enqueue(new Callback<BasicResellerDTO>() {
            @Override
            public void onResponse(Call<BasicResellerDTO> call, Response<BasicResellerDTO> response) {
                if (response.isSuccessful() && response.body() != null) {
                    resellerDTOBasic = response.body();
                    SharedPreferencesHelper.putResellerBasic(resellerDTOBasic);
                    if (resellerDTOBasic != null) {
                        // Example: a server version of 120 against an installed version code of
                        // 118 sets hasNewVersion. The alert then opens the store page when
                        // dismissed, and enter and auto-enter stay blocked. An equal, lower or
                        // missing version marks the check as done.
                        if (response.body().getOttAppVersion() != null && response.body().getOttAppVersion() > Helper.getVersionCode(SplashscreenActivity.this)) {
                            hasNewVersion = true;
                            AlertDialog alertDialog = Helper.showAlert(SplashscreenActivity.this, LocaleHelper.getStringWithLocaleById(R.string.new_version_available_title,
                                    SharedPreferencesHelper.getSelectedLanguage(), SplashscreenActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.new_version_available_text,
                                            SharedPreferencesHelper.getSelectedLanguage(), SplashscreenActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.ok,
                                            SharedPreferencesHelper.getSelectedLanguage(), SplashscreenActivity.this));
                            if (alertDialog != null) {
                                alertDialog.setOnDismissListener(dialogInterface -> {
                                    String appPackageName = getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                });
                            }
                        } else {
                            versionChecked = true;
                        }
                    }

                    if (getResponse) {
                        SharedPreferencesHelper.putInstructions(true);

                        if (response.body() != null
                                && response.body().getDefaultLanguage() != null
                                && response.body().getDefaultLanguage().getLanguageCode() != null) {
                            String selectedLang = response.body().getDefaultLanguage().getLanguageCode();
                            SharedPreferencesHelper.putLanguage(selectedLang);
                            login_enter_btn.setText(LocaleHelper.getStringWithLocaleById(R.string.skip, selectedLang, SplashscreenActivity.this).toUpperCase(Locale.ROOT));
                        } else {
                            // Without a default language in the response, the language is set to
                            // "ES".
                            SharedPreferencesHelper.putLanguage("ES");
                        }
                        setupScreen(true);
                    }

                }

                // These steps also run for unsuccessful responses, so the progress overlay never
                // stays up. Such a response leaves versionChecked unchanged.
                if (!hideEnterBtn()) {
                    login_enter_btn.setVisibility(View.VISIBLE);
                }

                progress_dialog.setVisibility(View.GONE);
                login_enter_btn.setEnabled(true);

                skipScreen();
            }

            @Override
            public void onFailure(Call<BasicResellerDTO> call, Throwable t) {
                if (getResponse) {
                    progress_dialog.setVisibility(View.GONE);
                    login_enter_btn.setEnabled(true);
                }
                versionChecked = true;
                skipScreen();
            }
        });
    }

    /**
     * Enables the enter button once the campaign request returns. Only a campaign with inside ads
     * or a poll becomes active, and its priority decides whether the ad or the poll is shown
     * first. Setting mActiveInsideAd stops skipScreen from auto-entering until an ad-end callback
     * clears it.
     */
    @Override
    public void onAdReceived(Campaign campaign) {
        progress_dialog.setVisibility(View.GONE);
        login_enter_btn.setEnabled(true);
        login_enter_btn.requestFocus();

        if (campaign != null && (campaign.hasInsideAds() || campaign.getInsidePoll() != null)) {
            mActiveCampaign = campaign;

            mActiveInsideAd = campaign.getPrimaryAd();
            mActivePoll = campaign.getInsidePoll();

            if (!hideEnterBtn()) {
                login_enter_btn.setVisibility(View.VISIBLE);
            }

            switch (mActiveCampaign.getPriority()) {
                case AD:
                    showInsideAd(mActiveCampaign);
                    break;
                case POLL:
                    mCampaignView.showPoll(campaign);
                    break;
            }

        }
    }

    /**
     * With no campaign support, the splash goes straight to the auto-enter check.
     */
    @Override
    public void onCampaignRequestUnsupported() {
        progress_dialog.setVisibility(View.GONE);
        login_enter_btn.setEnabled(true);
        login_enter_btn.requestFocus();

        skipScreen();
    }

    /**
     * Reports the ad request and hands the campaign to the campaign view with a new
     * WebViewAdInterface as listener. It then sizes the view: full height in portrait only for ads
     * flagged as full screen, and full size in landscape.
     */
    public void showInsideAd(Campaign campaign) {
        CampaignAnalytics.sendRequestCampaign("Splash", campaign.getPrimaryAd());
        sendSegmentAdRequested(campaign.getPrimaryAd());

        if (mCampaignView.getVisibility() == View.GONE) {
            mCampaignView.setVisibility(View.VISIBLE);
        }

        mAdInterface = new WebViewAdInterface(campaign, this);
        mCampaignView.addWebViewListener(mAdInterface);
        mCampaignView.showAd(campaign);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (campaign.getPrimaryAd() != null
                    && campaign.getPrimaryAd().getShowInsideAdsInFullScreen()) {
                mCampaignView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mCampaignView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mCampaignView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mCampaignView.setForegroundGravity(Gravity.CENTER);
    }

    /**
     * Reapplies the immersive full-screen flags whenever the window regains focus, since dialogs
     * and system UI can clear them.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Cancels any earlier pending check, so only the latest call acts one second later. If no ad
     * is active, the video is not visible, the version is checked and no update is pending, it
     * clicks an enabled enter button. Otherwise it only reveals the button. For example, a
     * campaign ad still playing keeps the user on the splash with the button shown.
     */
    private void skipScreen() {
        mHandler.removeCallbacksAndMessages(null);

        mHandler.postDelayed(() -> {
            try {
                if (mActiveInsideAd == null && splash_background_video.getVisibility() != View.VISIBLE && versionChecked
                        && !hasNewVersion) {
                    if (login_enter_btn.isEnabled()) {
                        login_enter_btn.performClick();
                    }
                } else {
                    if (hideEnterBtn()) {
                        login_enter_btn.setVisibility(View.GONE);
                    } else {
                        // When the reseller asks for a skip button and it is hidden, the reveal
                        // waits one more second on its own handler.
                        if (ResellerProvider.showSkipBtnOnSplash() && (login_enter_btn.getVisibility() == View.GONE|| login_enter_btn.getVisibility() == View.INVISIBLE)) {
                            skipSplashHandler.removeCallbacksAndMessages(null);


                            skipSplashHandler.postDelayed(() -> {
                                login_enter_btn.setVisibility(View.VISIBLE);
                                login_enter_btn.bringToFront();

                            }, 1000);
                        } else {
                            login_enter_btn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);

    }

    /**
     * Runs on the first key press on the enter button in "720" builds. If the device is not yet
     * recognized as a set-top box, the manufacturer name is registered and the returned list is
     * stored. The listener is then removed so this happens only once, and returning false lets the
     * key keep its normal effect.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!Helper.checkIfSTB(SplashscreenActivity.this)) {
            String deviceName = Build.MANUFACTURER;
            if (deviceName != null) {
                AppController.getInstance().getApiBasicInterface().saveSTB(ACCESS_TOKEN_SERVER_URL_API, deviceName).enqueue(new Callback<List<SettopboxDevicesDTO>>() {
                    @Override
                    public void onResponse(Call<List<SettopboxDevicesDTO>> call, Response<List<SettopboxDevicesDTO>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            AppDatabaseProvider
                                    .provideSettoboxDevicesDataSource()
                                    .insertDevice(response.body().toArray(new SettopboxDevicesDTO[response.body().size()]))
                                    .subscribeOn(Schedulers.io()).subscribe();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SettopboxDevicesDTO>> call, Throwable t) {

                    }
                });
            }
        }

        login_enter_btn.setOnKeyListener(null);

        return false;
    }

    /**
     * Keeps the "referrerId" extra of the install-referrer broadcast; broadcasts without it leave
     * the current referrer unchanged.
     */
    public class InstallReferrerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (b != null) {
                String referrerId = b.getString("referrerId");
                if (referrerId != null) {
                    referrer = referrerId;
                }
            }
        }
    }

    private InstallReferrerBroadcastReceiver installReferrerBroadcastReceiver;

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread, so the
     * id and the limit-tracking flag are read and saved on a new thread. Failures are only logged.
     */
    private void readAndSaveAdId() {
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
                if (adIdInfo != null) {
                    String id = adIdInfo.getId();
                    SharedPreferencesHelper.putAdId(id);
                    SharedPreferencesHelper.putAdLimitTracking(adIdInfo.isLimitAdTrackingEnabled());
                }
            } catch (Exception e) {
                Logger.logError("cannot get adid", e);
            }
        }).start();

    }

    /**
     * Logged-in users have their in-app purchases rechecked when in-app billing is supported;
     * logged-out users have the purchase history cache cleared.
     */
    private void syncInApp() {
        if (AppController.isUserLoggedIn) {
            if (InAppManager.isInAppSupported()) {
                InAppManager.getInstance().checkPurchases();
            }
        } else {
            InAppHistory.clearCache();
        }
    }

    /**
     * Cancels the pending auto-enter check, stops the ad and pauses the video. onResume does not
     * post the check again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacksAndMessages(null);


        if (mAdInterface != null) {
            mAdInterface.stopAd();
        }

        AppController.activityPaused();

        try {
            if (splash_background_video.isPlaying()) {
                splash_background_video.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false in this class, so the button is never hidden by it and the hideEnterBtn-gated
     * skipScreen calls do not run here.
     */
    public boolean hideEnterBtn() {
        return false;
    }

    /**
     * A splash campaign is asked for only when the stored basic reseller runs advertising. On the
     * first start nothing is stored yet, so the splash goes on without one.
     */
    private boolean shouldRequestCampaign() {
        return AppDatabaseProvider.provideBasicResellerDataSource().hasAdvertisement();
    }

    /**
     * Releases the ad player and poll and unregisters the referrer receiver. The receiver field is
     * nulled so onDestroy does not unregister it a second time.
     */
    @Override
    protected void onStop() {
        if (mCampaignView != null) {
            mCampaignView.destroyAdPlayer();
            mCampaignView.destroyPoll();
        }

        try {
            if (installReferrerBroadcastReceiver != null) {
                unregisterReceiver(installReferrerBroadcastReceiver);
                installReferrerBroadcastReceiver = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "onStop: ", e);
        }

        super.onStop();
    }

    /**
     * Cancels both handlers so no delayed click or reveal runs after destruction, dismisses the
     * login dialog, stops the video, unregisters the receiver if onStop has not already, and
     * disposes the token subscription.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        skipSplashHandler.removeCallbacksAndMessages(null);
        Log.d(TAG, "onDestroy: ");
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            if (splash_background != null) {
                splash_background_video.stopPlayback();
            }
        } catch (Exception e) {
            Log.e(TAG, "onDestroy: ", e);
        }

        try {
            if (installReferrerBroadcastReceiver != null) {
                unregisterReceiver(installReferrerBroadcastReceiver);
                installReferrerBroadcastReceiver = null;
            }
        } catch (Exception ex) {
            Log.e(TAG, "onDestroy: ", ex);
        }

        mCompositeDisposable.dispose();

        super.onDestroy();
    }

    /**
     * Every start goes through this override. It copies the deep-link data of this activity's
     * intent onto the target intent, or the install referrer when there is no deep link. Data
     * the caller set on the target intent is kept.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent.getData() == null && getIntent() != null && getIntent().getData() != null) {
            intent.setData(getIntent().getData());
        } else if (intent.getData() == null && referrer != null) {
            intent.setData(Uri.parse(referrer));
        }
        super.startActivity(intent);
    }

    @Override
    public void pollAnswered(Campaign campaign) {
    }

    /**
     * Moves the campaign to its next ad and clears the active ad. On the campaign view's queue it
     * then shows the poll if the ad came first, a poll exists and the user is logged in; otherwise
     * it releases the ad player.
     */
    public void endInsideAd(Campaign campaign) {
        campaign.shiftPriorityAd();
        mActiveInsideAd = null;

        if (hideEnterBtn()) {
            skipScreen();
        }

        mCampaignView.post(() -> {
            if (campaign.isAdPrioritized() &&
                    campaign.getInsidePoll() != null &&
                    AppController.isUserLoggedIn) {
                mCampaignView.showPoll(campaign);
            } else {
                mCampaignView.destroyAdPlayer();
            }
        });
    }

    private void sendSegmentAdLearnMore(InsideAd primaryAd){
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(primaryAd, " Learn More", null, "splash");
    }

    private void sendSegmentAdDisplayed(InsideAd primaryAd) {
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(primaryAd, "Ad Displayed", null, "splash");
    }

    private void sendSegmentAdRequested(InsideAd primaryAd) {
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(primaryAd, "Ad Requested", null, "splash");
    }

    private void sendSegmentAdFailed(InsideAd primaryAd, String cause){
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(primaryAd, "Ad Failed", cause, "splash");
    }


    @Override
    public void onVastAdCompleted(Campaign primaryCampaign) {
        endInsideAd(primaryCampaign);
    }

    /**
     * Reports the failure. If the campaign has more than one ad, the next one is shown. Otherwise
     * it moves on to the poll when one is eligible, or releases the ad player and starts the
     * auto-enter check.
     */
    @Override
    public void onVastAdError(Campaign primaryCampaign, String errorMessage) {
        sendSegmentAdFailed(primaryCampaign.getPrimaryAd(), errorMessage);

        if (primaryCampaign.getInsideAds().size() > 1) {
            primaryCampaign.shiftPriorityAd();
            showInsideAd(primaryCampaign);
        } else {
            primaryCampaign.shiftPriorityAd();

            if (primaryCampaign.isAdPrioritized() &&
                    primaryCampaign.getInsidePoll() != null &&
                    AppController.isUserLoggedIn) {
                mCampaignView.showPoll(primaryCampaign);
            } else {
                mCampaignView.destroyAdPlayer();
                skipScreen();
            }
        }
    }

    /**
     * Makes the campaign view and its container visible on the UI thread, records an impression
     * for the primary ad and sends the display and start events.
     */
    @Override
    public void onVastAdStarted(Campaign primaryCampaign) {
        runOnUiThread(() -> {
            mCampaignView.setVisibility(View.VISIBLE);
            mCampaignView.getContainerView().setVisibility(View.VISIBLE);
        });

        RetrofitTasks.putInsideAdImpression(primaryCampaign.getPrimaryAd().getId());
        sendSegmentAdDisplayed(primaryCampaign.getPrimaryAd());

        CampaignAnalytics.sendStartCampaign("Splash", primaryCampaign.getPrimaryAd());
    }

    @Override
    public void onVastAdVolumeChanged(Campaign primaryCampaign, int currentVolume) {

    }

    @Override
    public void onVastAdClicked(Campaign primaryCampaign) {
        sendSegmentAdLearnMore(primaryCampaign.getPrimaryAd());

    }

    @Override
    public void onVastAdSkipped(Campaign primaryCampaign) {
        endInsideAd(primaryCampaign);
    }

    /**
     * Same as onVastAdStarted, but makes the local ad player view visible instead of the
     * container.
     */
    @Override
    public void onLocalAdStart(Campaign primaryCampaign) {
        runOnUiThread(() -> {
            mCampaignView.setVisibility(View.VISIBLE);
            mCampaignView.getAdPlayerView().setVisibility(View.VISIBLE);
        });

        RetrofitTasks.putInsideAdImpression(primaryCampaign.getPrimaryAd().getId());
        sendSegmentAdDisplayed(primaryCampaign.getPrimaryAd());

        CampaignAnalytics.sendStartCampaign("Splash", primaryCampaign.getPrimaryAd());
    }

    @Override
    public void onLocalAdSound(Campaign primaryCampaign, boolean isUnmuted) {

    }

    /**
     * Stops the local player and reports the failure to both analytics channels. With more ads it
     * moves to the next one. Otherwise it shows the eligible poll, or clears the active ad and
     * releases the player.
     */
    @Override
    public void onLocalAdError(Campaign primaryCampaign) {
        mCampaignView.getAdPlayerView().stopLoading();
        sendSegmentAdFailed(primaryCampaign.getPrimaryAd(),null);

        CampaignAnalytics.sendErrorCampaign("Splash", primaryCampaign.getPrimaryAd());

        if (primaryCampaign.getInsideAds().size() > 1) {
            primaryCampaign.shiftPriorityAd();
            showInsideAd(primaryCampaign);
        } else {
            primaryCampaign.shiftPriorityAd();

            if (primaryCampaign.isAdPrioritized() &&
                    primaryCampaign.getInsidePoll() != null &&
                    AppController.isUserLoggedIn) {
                mCampaignView.showPoll(primaryCampaign);
            } else {
                mActiveInsideAd = null;
                mCampaignView.destroyAdPlayer();
                if (hideEnterBtn()) {
                    skipScreen();
                }
            }
        }
    }

    /**
     * Returning false leaves touches on the activity's own surface unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Clears the active ad before moving the campaign on, so a later skipScreen can auto-enter.
     * The poll-or-release choice runs on the campaign view's queue.
     */
    @Override
    public void onLocalAdStop(Campaign primaryCampaign) {
        mActiveInsideAd = null;
        primaryCampaign.shiftPriorityAd();

        mCampaignView.post(() -> {
            if (primaryCampaign.isAdPrioritized() &&
                    primaryCampaign.getInsidePoll() != null &&
                    AppController.isUserLoggedIn) {
                mCampaignView.showPoll(primaryCampaign);
            } else {
                mCampaignView.destroyAdPlayer();
                if (hideEnterBtn()) {
                    skipScreen();
                }
            }
        });
    }

    /**
     * The learn-more page opens through the overridden startActivity, so it also receives the deep
     * link or referrer data.
     */
    @Override
    public void onLocalAdClickLearnMore(Campaign primaryCampaign, String clickUrl) {
        sendSegmentAdLearnMore(primaryCampaign.getPrimaryAd());
        startActivity(WebViewActivity.createIntent(SplashscreenActivity.this, clickUrl));
    }

    /**
     * Acts only while the splash is running. After the poll is removed, an ad is shown next if the
     * campaign has one and the poll came first; otherwise the auto-enter check starts.
     */
    @Override
    public void hidePoll(Campaign campaign) {
        if (Helper.isActivityRunning(SplashscreenActivity.class, this)) {
            mActivePoll = null;
            mCampaignView.destroyPoll();

            if (campaign.getPrimaryAd() != null && campaign.isPollPrioritized()) {
                showInsideAd(campaign);
            } else {
                skipScreen();
            }
        }
    }
}
