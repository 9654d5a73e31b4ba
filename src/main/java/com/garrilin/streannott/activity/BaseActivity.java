/*
 * Wraps each subclass layout in a shared frame that holds a progress overlay, a banner ad slot, a
 * WhatsApp shortcut, an inside-live notification view and an inside-game announcement overlay.
 * onCreate builds the service connections and network request, setContentView builds the view
 * tree, onStart binds the two services, and their callbacks drive the two overlay views. On each
 * resume, a deep link still in the intent data is routed through navigate, and for media links
 * through getMedia, which asks the server for access and then opens a screen by content type. Rx
 * subscriptions share mCompositeDisposable, which is cleared on stop. The startActivity override
 * copies an unconsumed deep link onto outgoing intents.
 */
package com.garrilin.streannott.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.Gson;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.dialogs.MaxUsersDialog;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.googleadsmanager.GoogleAdsManager;
import com.garrilin.streannott.inside_game.announcement.AnnouncementManager;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayBroadcastReceiver;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayService;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayServiceCallback;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayView;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayViewCallback;
import com.garrilin.streannott.inside_game.view.InsideGameMainActivity;
import com.garrilin.streannott.inside_game.view.InsideGamePlayActivity;
import com.garrilin.streannott.interfaces.AnalyticsScreenInterface;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.reseller.YoutubeVideos;
import com.garrilin.streannott.network.ConnectionProblemOfflineMode;
import com.garrilin.streannott.register.RegisterActivity;
import com.garrilin.streannott.search.SearchActivity;
import com.garrilin.streannott.services.InsideLiveService;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.thumbview.InsideLiveNotificationView;
import com.garrilin.streannott.thumbview.MiniController;
import com.garrilin.streannott.util.BlurBuilder;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the service, overlay, fragment-back and banner callback interfaces, so the bound
 * services and views call straight back into whichever subclass is in front. Subclasses pass their
 * own layout to setContentView, which nests it inside the shared base layout.
 */
public class BaseActivity extends AppCompatActivity
        implements BackHandledFragment.BackHandlerInterface, InsideLiveService.InsideLiveServiceCallback, InsideGameOverlayServiceCallback,
        InsideLiveNotificationView.InsideLiveCallback, InsideGameOverlayViewCallback, AnalyticsScreenInterface, GoogleAdsManager.BannerInterface {

    /**
     * Used both as the log tag and as the fragment tag for the max-users dialog.
     */
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * updateSearchView returns early while this is null, and setColor walks its children to tint
     * them.
     */
    private SearchView mSearchView;

    // main menu vars
    private View main_menu_fragment;
    /**
     * Found by init inside the main menu view and kept for use by subclasses.
     */
    private GridView main_menu_gridview;
    /**
     * Gets a blurred screenshot as its background each time showOrHideMainMenu opens the menu.
     */
    private RelativeLayout main_menu_wrapper;
    /**
     * Consulted first in onBackPressed, so a fragment that returns true from its own onBackPressed
     * consumes the back press entirely.
     */
    protected BackHandledFragment selectedFragment;

    /**
     * Assigned in onCreateOptionsMenu, and read by updateSearchView and setColor, so those two
     * need the options menu to exist already.
     */
    private Menu mMenu;
    /**
     * Its pending messages are dropped in both onPause and onDestroy, so anything a subclass posts
     * here does not outlive the visible activity.
     */
    protected Handler mBaseHandler = new Handler();
    /**
     * Holds the subclass layout and anchors every snackbar, so the snackbar helpers need
     * setContentView to have run first.
     */
    private ViewGroup mContainer;

    /**
     * Cleared in onStop, which cancels in-flight requests but keeps the container usable, and
     * disposed in onDestroy; setContentView replaces it if it has already been disposed.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private InsideLiveService mInsideLiveService;
    private ServiceConnection mInsideLiveServiceConnection;
    /**
     * True only between onServiceConnected and an unbind or disconnect, and it guards
     * unbindInsideLiveService against unbinding twice.
     */
    private boolean mBoundInsideLive;

    /**
     * Created once per activity and reused if setContentView runs again.
     */
    private InsideLiveNotificationView insideLiveNotificationView;

    private InsideGameOverlayService insideGameService;
    private ServiceConnection mInsideGameServiceConnection;
    /**
     * Same role as mBoundInsideLive, for the inside-game service.
     */
    private boolean mBoundInsideGame;

    private InsideGameOverlayView insideGameOverlayView;
    private FrameLayout insideGameAnnouncementContainer;

    /**
     * Serves as the network callback registered in onResume, and also shows the offline dialog.
     */
    private ConnectionProblemOfflineMode mConnectionHelper;
    private ConnectivityManager mConnectivityManager;
    private NetworkRequest mNetworkRequest;

    private FrameLayout whatsAppWidget;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent so that the base layout becomes the root view handed to
        // super.setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_base, null);
        //Move layoutResID inside of container view on base-activity
        mContainer = view.findViewById(R.id.container);
        whatsAppWidget = view.findViewById(R.id.base_whatsapp_widget);

        // The subclass layout is attached directly inside the base container, which is how every
        // subclass shares the base frame.
        getLayoutInflater().inflate(layoutResID, mContainer);

        if (insideLiveNotificationView == null) {
            insideLiveNotificationView = new InsideLiveNotificationView(this);
        }

        // Added after the subclass content, so as the last child it is drawn above that content.
        mContainer.addView(insideLiveNotificationView);

        if (insideGameOverlayView == null) {
            insideGameOverlayView = new InsideGameOverlayView(this);
        }
        insideGameAnnouncementContainer = view.findViewById(R.id.inside_game_overlay_container);
        insideGameAnnouncementContainer.addView(insideGameOverlayView);

        // The base view is installed only once it is fully assembled, so findViewById in init and
        // in the progress helpers can see both the base views and the subclass views.
        super.setContentView(view);

        // A disposed CompositeDisposable disposes anything added to it at once, so without this
        // replacement later requests would be cancelled on arrival.
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // init must run after super.setContentView, or findViewById cannot find the main menu
        // view.
        init();

        setupWhatsAppWidget();

        // The progress overlay starts visible. It is hidden by onResume when there is no deep
        // link, or later by the deep link flow.
        showGlobalProgress();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mi = menu.findItem(R.id.menu_language);
        if (null != mi) {
            // Rebuilds the language item's title as a span covering its full length, so it takes
            // the overflow text color each time the menu is prepared.
            SpannableString s = new SpannableString(mi.getTitle());
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.actionbar_overflow_text_color)), 0, s.length(), 0);
            mi.setTitle(s);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both connection objects must exist before onStart binds them, and the same instances are
        // needed later for unbindService.
        createInsideLiveServiceConnection();
        createInsideGameServiceConnection();

        screenEvent();

        // Applies the secure flag before super.onCreate and before any content is shown.
        setupWindowFlags();

        super.onCreate(savedInstanceState);
        setupActionBar();

        // Must run in onCreate because onResume and onPause use mConnectivityManager and
        // mConnectionHelper without null checks.
        setupConnectionDetector();
    }

    private void createInsideLiveServiceConnection() {
        // The null guard keeps a single connection instance, since unbindService has to receive
        // the same object that was passed to bindService.
        if (mInsideLiveServiceConnection == null) {
            mInsideLiveServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    InsideLiveService.LocalBinder binder = (InsideLiveService.LocalBinder) service;
                    mInsideLiveService = binder.getService();
                    mBoundInsideLive = true;

                    // Registering this activity lets the service call showNotificationView and
                    // hideView on it.
                    mInsideLiveService.addCallback(BaseActivity.this);

                    mInsideLiveService.needToShowView();
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    // Android calls this only when the service is lost unexpectedly, not on
                    // unbindService, so regular teardown happens in unbindInsideLiveService.
                    mBoundInsideLive = false;
                    mInsideLiveService.removeCallback(BaseActivity.this);
                    mInsideLiveService = null;
                }
            };
        }
    }

    private void createInsideGameServiceConnection() {
        if (mInsideGameServiceConnection == null) {
            mInsideGameServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    InsideGameOverlayService.LocalBinder binder = (InsideGameOverlayService.LocalBinder) service;
                    insideGameService = binder.getService();
                    // The callback is registered before the announcement state is checked, so
                    // later showOverlay, onTimerTick and onGameCanceled calls reach this activity.
                    insideGameService.addCallback(BaseActivity.this);

                    mBoundInsideGame = true;

                    // With a logged-in user there are two cases. If the announcement has arrived,
                    // the overlay is shown or hidden according to shouldShowAnnouncement. If it
                    // has not arrived but should show, ACTION_SHOW_INSIDE_GAME_OVERLAY is
                    // broadcast with the event start time under insideGameStartTimeArg. With no
                    // user, the service's announcement is removed.
                    if (UserDatabaseProvider.provideUserDataSource().getUser() != null) { //if has a logged user
                        if (insideGameService.isAnnouncementReceived()) {
                            if (AnnouncementManager.shouldShowAnnouncement()) {
                                insideGameOverlayView.show(); //announcement received and shouldShow=true --> view set to VISIBLE
                            } else {
                                insideGameOverlayView.hide(); //view set to GONE
                            }

                        } else { // announcement not received yet: request the overlay if one should be shown

                            if (AnnouncementManager.shouldShowAnnouncement()) {
                                Intent broadcastIntent = new Intent(InsideGameOverlayBroadcastReceiver.ACTION_SHOW_INSIDE_GAME_OVERLAY);
                                broadcastIntent.putExtra("insideGameStartTimeArg", AnnouncementManager.getEvent().getEventStartTime());
                                sendBroadcast(broadcastIntent);
                            } else {
                                insideGameOverlayView.hide(); //view set to GONE
                            }
                        }
                    } else {
                        insideGameService.removeAnnouncement();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                    // As with the inside-live connection, this runs only when the service is lost
                    // unexpectedly.
                    insideGameService.removeCallback(BaseActivity.this);
                    mBoundInsideGame = false;
                    insideGameService = null;
                }
            };
        }
    }

    private void setupConnectionDetector() {
        // The request needs internet capability and accepts any one of the cellular, Wi-Fi or VPN
        // transports. It is registered in onResume and unregistered in onPause, with
        // mConnectionHelper as the callback.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        mNetworkRequest = builder.build();
        mConnectivityManager = (ConnectivityManager) getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        mConnectionHelper = new ConnectionProblemOfflineMode(this);
    }

    private void setupWindowFlags() {
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is set only when
        // the stored reseller asks for it, and nothing here clears it.
        if (reseller != null && reseller.isBlockScreenRecording()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Update SearchView state: expand, collapse, set query
     */

    protected void updateSearchView() {
        if(mSearchView == null){
            //don't have searchView on this activity
            return;
        }

        // Expects onCreateOptionsMenu to have run and left action_search in the menu, because the
        // findItem result is used without a null check.
        if (getIntent().hasExtra("searchQuery")) {
            mMenu.findItem(R.id.action_search).expandActionView();
            mSearchView.clearFocus(); //prevent automatic soft keyboard show-up
            // Passing false only fills in the query text; it does not submit the search.
            mSearchView.setQuery(getIntent().getStringExtra("searchQuery"), false);
        }

        setColor();
    }

    private void navigate(Uri deeplinkUri) {
        if (deeplinkUri == null) {
            return;
        }

        // Analytics are sent before the login check, so a link opened while logged out is still
        // counted.
        sendAnalytics();

        if (AppController.isUserLoggedIn) {
            // Clearing the data stops the next onResume from routing the same link again. It also
            // stops the startActivity override from copying the link onto the intents launched
            // below.
            getIntent().setData(null);

            String id = findIdInDeeplink(deeplinkUri);
            // Boolean.valueOf returns false for a missing parameter, so a link without
            // isPlayerCategory or showMovie treats both as false.
            boolean playerCategory = Boolean.valueOf(deeplinkUri.getQueryParameter("isPlayerCategory"));
            boolean showMovie = Boolean.valueOf(deeplinkUri.getQueryParameter("showMovie"));
            String categoryId = deeplinkUri.getQueryParameter("categoryId");
            String showFirstTriton = deeplinkUri.getQueryParameter("showFirstTriton");

            // Routing rules. An id plus insideLiveUserId opens the live player. An id with
            // playerCategory set, or with no categoryId, goes to getMedia. Any other link that
            // carries a categoryId opens the profile category on MainLayoutActivity. A link with
            // no id and no category only loads a random Triton, and only when showFirstTriton is
            // the exact string "true".
            if (id != null) {
                if (deeplinkUri.getQueryParameter("insideLiveUserId") != null) {
                    String insideLiveId = deeplinkUri.getQueryParameter("insideLiveUserId");
                    Intent insideLiveIntent = new Intent(this, LivePlayerWithAdsActivity.class);
                    insideLiveIntent.putExtra("from", "fromInsideLive");
                    insideLiveIntent.putExtra("intentStreamingID", id);
                    insideLiveIntent.putExtra("intentStreqamerID", insideLiveId);
                    new FirebaseAnalyticsBundleBuilder().sendSegmentInsideLiveWatched(id, insideLiveId, "notification");
                    startActivity(insideLiveIntent);
                    // Object.toString starts with the class name, so only activities whose name
                    // contains MainLayoutActivity stay open after launching the live player.
                    if (!this.toString().contains("MainLayoutActivity")) {
                        finish();
                    }
                    // No asynchronous work follows in this branch, so the overlay is hidden here.
                    hideGlobalProgress();
                } else {
                    if (playerCategory || TextUtils.isEmpty(categoryId)) {
                        getMedia(id, categoryId, showMovie, playerCategory, deeplinkUri);
                    } else {
                        Intent profileCategoryIntent = new Intent(this, MainLayoutActivity.class);
                        profileCategoryIntent.putExtra("categoryId", categoryId);
                        profileCategoryIntent.putExtra("openProfileCategory", true);
                        startActivityImpl(profileCategoryIntent);
                    }
                }
            } else {
                if (playerCategory || TextUtils.isEmpty(categoryId)) {
                    if (showFirstTriton != null && showFirstTriton.equals("true")) {
                        showPlayerIfNeeded();
                    }
                } else {
                    Intent profileCategoryIntent = new Intent(this, MainLayoutActivity.class);
                    profileCategoryIntent.putExtra("categoryId", categoryId);
                    profileCategoryIntent.putExtra("openProfileCategory", true);
                    startActivityImpl(profileCategoryIntent);
                }
            }
        } else {
            // When the user is logged out the intent keeps its data, so navigate runs again on
            // every resume until a login clears it.
            hideGlobalProgress();
        }
    }

    /**
     * A null intent is ignored. An exception from the transition call is only printed, and the
     * launch still goes through the startActivity override.
     */
    private void startActivityImpl(Intent intent) {
        if (intent != null) {
            try {
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(intent);
        }
    }

    private void sendAnalytics() {
        // The analytics extra picks the event type: 0 for InternalURL, 1 for ExternalURL and 2 for
        // PlayMedia, all under DeepLinkNotification. Any other value, such as the default -1,
        // sends nothing.
        if(getIntent().getData() != null && getIntent().hasExtra("analytics")){
            int analyticType = getIntent().getIntExtra("analytics", -1);
            switch(analyticType){
                case 0:
                    //deeplink from internal URL
                    new FirebaseAnalyticsBundleBuilder()
                            .appendUserId(SharedPreferencesHelper.getUserId())
                            .appendContentID(getIntent().getData().toString())
                            .appendType("InternalURL")
                            .buildAndSend("DeepLinkNotification");
                    break;
                case 1:
                    //deeplink from external URL
                    new FirebaseAnalyticsBundleBuilder()
                            .appendUserId(SharedPreferencesHelper.getUserId())
                            .appendContentID(getIntent().getData().toString())
                            .appendType("ExternalURL")
                            .buildAndSend("DeepLinkNotification");
                    break;
                case 2:
                    //deeplink to media
                    new FirebaseAnalyticsBundleBuilder()
                            .appendUserId(SharedPreferencesHelper.getUserId())
                            .appendContentID(getIntent().getData().toString())
                            .appendType("PlayMedia")
                            .buildAndSend("DeepLinkNotification");
                    break;
            }
        }else{
            // Without the analytics extra, or without intent data, a DeepLinkURL event is
            // attempted instead. The try absorbs the exception thrown when getData is null.
            try {
                new FirebaseAnalyticsBundleBuilder()
                        .appendUserId(SharedPreferencesHelper.getUserId())
                        .appendContentID(getIntent().getData().toString())
                        .appendType("PlayMedia")
                        .buildAndSend("DeepLinkURL");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void getMedia(String id, String categoryId, boolean showMovie, boolean playerCategory, Uri deeplinkUri) {
        // Sends the access token, the content id and the last profile's id (an empty string if
        // there is no profile) to the access check. Work runs on the io scheduler and results are
        // handled on the main thread.
        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .checkAccess(SharedPreferencesHelper.getFullAccessToken(), id, null, SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ? SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : "", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // The overlay is hidden first on both the success and error paths, whatever
                    // the outcome.
                    hideGlobalProgress();
                    boolean hasAccess = jsonObject.get("hasAccess").getAsBoolean();
                    String type = jsonObject.get("type").getAsString();
                    // For non-VOD content, missing access always stops the flow. Code 627 opens
                    // the max-users dialog; any other code, or no code, opens the no-access flow.
                    if (!type.equals("vod")) {
                        if (!hasAccess) {
                            if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 627) {
                                showNoAccessMaxUsers();
                            } else showNoAccess();
                            return;
                        }
                    } else {
                        // VOD is blocked only when the content parses, is published and access is
                        // missing. An unpublished VOD without access, for example, continues and
                        // is later opened as a movie page.
                        FeaturedContentDTO vodContent = new Gson().fromJson(jsonObject.get("content"), FeaturedContentDTO.class);
                        if (vodContent != null && new Gson().fromJson(jsonObject.get("content"), VideoOnDemand.class).isPublished()
                                && !hasAccess) {
                            if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 627) {
                                showNoAccessMaxUsers();
                            } else showNoAccess();
                            return;
                        }
                    }
                    FeaturedContentDTO featuredContent = new Gson().fromJson(jsonObject.get("content"), FeaturedContentDTO.class);
                    // Null content ends the flow silently, with no dialog and no navigation.
                    if (featuredContent != null) {
                        Intent intent = null;
                        switch (type) {
                            case "vod":
                                VideoOnDemand video = VideoOnDemand.createVodFromJson(jsonObject);
                                // For VOD, a player-category link with a categoryId opens that
                                // category. Otherwise showMovie, or an unpublished video, opens
                                // the movie page with intentVodId, using the video's own id when
                                // the deep link id is empty. In every other case the player opens.
                                if (playerCategory && !TextUtils.isEmpty(categoryId)) {
                                    intent = new Intent(this, MainLayoutActivity.class);
                                    intent.putExtra("categoryId", categoryId);
                                } else {
                                    if (showMovie || !video.isPublished()) {
                                        intent = new Intent(this, MainLayoutActivity.class);
                                        intent.putExtra("intentVodId", id);
                                        if (TextUtils.isEmpty(id)) {
                                            intent.putExtra("intentVodId", video.getId());
                                        }
                                        intent.putExtra("showMovie", true);
                                    } else {
                                        intent = new Intent(this, LivePlayerWithAdsActivity.class);
                                    }
                                }
                                // Only the first category is attached to the intent; a video
                                // without categories is passed with null.
                                if (video.getCategories() != null && video.getCategories().size() > 0) {
                                    intent.putExtra("intentVod", new VideoOnDemand(video, video.getCategories().get(0)));
                                } else {
                                    intent.putExtra("intentVod", new VideoOnDemand(video, null));
                                }
                                intent.putExtra("from", "fromVod");
                                break;
                            case "triton":
                                Triton triton = new Gson().fromJson(jsonObject.get("content"), Triton.class);
                                intent = new Intent(this, LivePlayerWithAdsActivity.class);
                                intent.putExtra("from", "fromTriton");
                                intent.putExtra("intentTriton", triton);
                                break;
                            case "channel":
                                Channel channel = Channel.createChannelFromJson(jsonObject);
                                intent = new Intent(this, LivePlayerWithAdsActivity.class);
                                intent.putExtra("from", "fromChannels");
                                intent.putExtra("intentChannel", channel);
                                break;
                            case "radio":
                                Radio radio = new Gson().fromJson(jsonObject.get("content"), Radio.class);
                                intent = new Intent(this, LivePlayerWithAdsActivity.class);
                                intent.putExtra("from", "fromRadio");
                                intent.putExtra("URL", ConnectionHelper.getRadioURL(radio.getId(), radio.getExternalStreamType()));
                                intent.putExtra("intentRadio", radio);
                                break;
                            case "youtube_video":
                                YoutubeVideos videos = new Gson().fromJson(jsonObject.get("content"), YoutubeVideos.class);
                                // A playlist opens YoutubeActivity. A single video uses the
                                // standalone YouTube player when the API service reports SUCCESS,
                                // and otherwise a web view on the watch URL.
                                if (videos.getType().equals("playlist")) {
                                    intent = new Intent(this, YoutubeActivity.class);
                                    intent.putExtra("from", "fromAppLayout");
                                    intent.putExtra("playlistId", id);
                                } else {
                                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this).equals(YouTubeInitializationResult.SUCCESS)) {
                                        intent = YouTubeStandalonePlayer.createVideoIntent(this, AppController.getGoogleCloudDeveloperK(), id, 0, true, false);
                                    } else {
                                        intent = new Intent(this, WebViewActivity.class);
                                        intent.putExtra("intentWebURL", "https://www.youtube.com/watch?v=" + id);
                                    }
                                }
                                break;
                        }
                        // intent stays null for any type not listed in the switch. A deep link
                        // that is a web URL then opens externally when openExternalUrl is true, or
                        // in the in-app web view when the user is logged in and the link lacks
                        // that host string. A link that is not a web URL shows the no-access flow.
                        if (intent == null) {
                            //handle external URLs
                            if (!TextUtils.isEmpty(deeplinkUri.toString()) && Patterns.WEB_URL.matcher(deeplinkUri.toString()).matches()) {
                                if (getIntent().hasExtra("openExternalUrl") && getIntent().getBooleanExtra("openExternalUrl", false)) {
                                    Intent openHtmlIntent = new Intent(Intent.ACTION_VIEW);
                                    openHtmlIntent.setData(deeplinkUri);
                                    startActivityImpl(openHtmlIntent);
                                } else if (AppController.isUserLoggedIn &&
                                        !(deeplinkUri.toString().contains("app-host.example"))) {
                                    startActivityImpl(WebViewActivity.createIntent(this, deeplinkUri.toString()));
                                }
                            } else {
                                showNoAccess();
                            }
                        } else {
                            startActivityImpl(intent);
                        }
                    }
                }, throwable -> {
                    // A failed access check only hides the overlay and logs; the user sees no
                    // dialog.
                    hideGlobalProgress();
                    Log.e(TAG, "getMedia: ", throwable);
                }));
    }

    private void showNoAccessMaxUsers() {
        new MaxUsersDialog().show(getSupportFragmentManager(), TAG);
    }

    private void showNoAccess() {
        // Users logged in through the skip-auto-user path are asked to register. All other users
        // get the subscription dialog.
        if (!ResellerProvider.isLoggedWithSkipAutoUser()) {
            new SubscriptionDialog().show(getSupportFragmentManager(), SubscriptionDialog.TAG);
        } else {
            RegisterDialogFragment.newInstance(getString(R.string.create_account_content)).show(getSupportFragmentManager(), RegisterDialogFragment.TAG);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The database singleton is initialized with the base context before anything else in the
        // activity can use it.
        AppDatabase.getInstance(base);

        // The activity's resources come from a context re-localized to the stored language choice,
        // so strings load in that language.
        super.attachBaseContext(Helper.changeLocale(base, SharedPreferencesHelper.getSelectedLanguage(base)));
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Class names are matched through toString. LoginConnectActivity keeps the default
            // bar, and only MainLayoutActivity and WebViewActivity get the custom view.
            if (!this.toString().contains(LoginConnectActivity.class.getSimpleName())) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
            }

            if (this.toString().contains(MainLayoutActivity.class.getSimpleName()) || this.toString().contains(WebViewActivity.class.getSimpleName())) {
                actionBar.setCustomView(Helper.createActionBarCustomView(this, true, true));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a connection the offline dialog opens on every resume, except on the downloads
        // screen.
        if (!AppController.getInstance().hasConnection() && !this.toString().contains(DownloadsActivity.class.getSimpleName())) {
            //No connection and not on Downloads Activity -> OfflineMode
            mConnectionHelper.showOfflineModeDialog();
        }

        MiniController.updateMEDIA(MiniController.UpdateType.UPDATE_PLAYER);

        // init is retried while the menu view is still missing. Otherwise an open menu is closed,
        // so returning to the activity shows its content.
        if (main_menu_fragment == null) {
            init();
        } else {
            // SET MAIN MENU FRAGMENT GONE
            if (main_menu_fragment.getVisibility() == View.VISIBLE) {
                main_menu_fragment.setVisibility(View.GONE);
            }
        }
        // Deep links are handled on every resume as long as the intent still carries data, which
        // navigate clears only for logged-in users.
        if (getIntent().getData() != null) {
            navigate(getIntent().getData());
        } else {
            hideGlobalProgress();
        }

        // Paired with the unregister in onPause, so the callback is active only while the activity
        // is resumed.
        mConnectivityManager.registerNetworkCallback(mNetworkRequest, mConnectionHelper);

        // Banner ads are skipped on the login and register screens.
        if (!((this instanceof LoginConnectActivity) || (this instanceof RegisterActivity))) {
            prepareBannerAd();
        }
    }

    private void bindInsideLiveService() {
        Intent bindService = new Intent(this, InsideLiveService.class);
        // The service is started before binding when it is not already running, so it outlives the
        // unbind in onStop. Any failure to start is ignored, and the bind is attempted anyway.
        if (!Helper.isServiceRunning(InsideLiveService.class, this)) {
            try {
                startService(bindService);
            } catch (Exception e) {
            }
        }
        bindService(bindService, mInsideLiveServiceConnection, BIND_AUTO_CREATE);
    }

    private void bindInsideGameService() {
        Intent bindService = new Intent(this, InsideGameOverlayService.class);
        if (!Helper.isServiceRunning(InsideGameOverlayService.class, this)) {
            try {
                startService(bindService);
            } catch (Exception e) {
            }
        }
        bindService(bindService, mInsideGameServiceConnection, BIND_AUTO_CREATE);
    }

    private void unbindInsideLiveService() {
        // Without the flag check, the second unbind from onStop followed by onDestroy would call
        // unbindService on an unregistered connection, which throws.
        if (mBoundInsideLive) {
            mInsideLiveService.removeCallback(this);
            unbindService(mInsideLiveServiceConnection);
            mBoundInsideLive = false;
            mInsideLiveService = null;
        }
    }

    private void unbindInsideGameService() {
        if (mBoundInsideGame) {
            // The service reference is checked for null before its callback is removed; the unbind
            // itself still runs whenever the flag is set.
            if(insideGameService != null) {
                insideGameService.removeCallback(this);
            }

            unbindService(mInsideGameServiceConnection);
            mBoundInsideGame = false;
            insideGameService = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Must pair with the register in onResume; unregistering a callback that is not registered
        // throws.
        mConnectivityManager.unregisterNetworkCallback(mConnectionHelper);

        MiniController.updateMEDIA(MiniController.UpdateType.RELEASE_PLAYER);
        mBaseHandler.removeCallbacksAndMessages(null);

        // ShopActivity keeps its own exit transition, and every other activity suppresses the
        // animation.
        if (!(this instanceof ShopActivity)) {
            overridePendingTransition(0, 0);
        }

        // Playback continues only with a connection, with the shared player set to play, and with
        // a playback state of 3. In that case picture-in-picture keeps it playing, and otherwise
        // isFloatingPlaying decides. Any other combination pauses it.
        if (AppController.getInstance().hasConnection() && ExoPlayerSingleton.getInstance().getPlayer().getPlayWhenReady() && ExoPlayerSingleton.getInstance().getPlayer().getPlaybackState() == 3) {
            if (AppController.isInPipMode) {
                ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(true);
            } else {
                ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(AppController.isFloatingPlaying);
            }
        } else {
            ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    protected void onStart() {
        // Binding starts in onStart and unbinding happens in onStop, so the overlay callbacks
        // reach only a visible activity.
        bindInsideLiveService();
        bindInsideGameService();
        super.onStart();
    }

    @Override
    protected void onStop() {
        unbindInsideLiveService();
        unbindInsideGameService();
        // clear, unlike dispose, cancels pending requests but lets onStart and onResume add new
        // ones afterwards.
        mCompositeDisposable.clear();

        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout direction follows the current locale, so a right-to-left language keeps its
        // mirrored layout across configuration changes.
        newConfig.setLayoutDirection(getResources().getConfiguration().locale);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Disposing here is final for this activity instance; setContentView would replace the
        // container if it were called again.
        mCompositeDisposable.dispose();
        mConnectionHelper.destroy();
        mBaseHandler.removeCallbacksAndMessages(null);
        unbindInsideLiveService();
        unbindInsideGameService();
        super.onDestroy();
    }

    private void init() {
        // This is null when the subclass layout has no main menu; every menu method checks for
        // that before use.
        main_menu_fragment = findViewById(R.id.main_menu_fragment);

        if(main_menu_fragment != null) {
            main_menu_gridview =  main_menu_fragment.findViewById(R.id.main_menu_gridview);
            main_menu_wrapper =  main_menu_fragment.findViewById(R.id.main_menu_wrapper);

            main_menu_fragment.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the progress overlay is visible, every menu tap is swallowed, so navigation cannot
        // start during a pending deep link.
        if (isGlobalProgressVisible()) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_menu:
                showOrHideMainMenu();
                return true;
            case android.R.id.home:
                // Up navigation has three cases. A logged-in user with no running
                // MainLayoutActivity gets it started in a new, cleared-top task. An inside-game
                // launch returns to the play screen. Everything else simply finishes.
                if(AppController.isUserLoggedIn && !MainLayoutActivity.isRunning) {
                    Intent homeIntent = new Intent(this, MainLayoutActivity.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                }else if (getIntent().hasExtra("insideGame") && getIntent().getBooleanExtra("insideGame", false)){
                    Intent insideGameIntent = new Intent(this, InsideGamePlayActivity.class);
                    insideGameIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(insideGameIntent);
                    finish();
                }else{
                    finish();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showPlayerIfNeeded() {
        // Fetches a random Triton and opens it in the player as a new task with the stack cleared.
        // A null result or an error does nothing beyond logging.
        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .getRandomTriton(SharedPreferencesHelper.getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(randomTriton -> {
                    if (randomTriton != null) {
                        Intent intent = new Intent(this, LivePlayerWithAdsActivity.class);
                        intent.putExtra("from", "fromTriton");
                        intent.putExtra("intentTriton", randomTriton);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }, throwable -> {
                    Log.e(TAG, "showPlayerIfNeeded: ", throwable);
                }));
    }

    /**
     * Shows the main menu if it is gone, hides it if it is visible
     */

    protected void showOrHideMainMenu() {

        // Returns quietly on layouts with no main menu.
        if (main_menu_fragment == null) {
            return;
        }

        // The soft keyboard is hidden from the focused view first, so it does not cover the menu.
        View menuOrigin = getCurrentFocus();
        if(menuOrigin != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.hideSoftInputFromWindow(menuOrigin.getWindowToken(), 0);
            }
        }

        if (main_menu_fragment.getVisibility() == View.VISIBLE) {
            main_menu_fragment.setVisibility(View.GONE);
        } else {
            // Analytics are sent only when the menu opens, not when it closes.
            new FirebaseAnalyticsBundleBuilder()
                    .appendUserId(SharedPreferencesHelper.getUserId())
                    .appendScreen("Menu")
                    .buildAndSend("OpenScreen");

            new FirebaseAnalyticsBundleBuilder()
                    .sendSegmentScreenVisitedEvent("Menu");

            main_menu_fragment.setVisibility(View.VISIBLE);
            if(main_menu_wrapper != null) {
                // The blur waits for a layout pass so the content view has real dimensions. The
                // listener removes itself first so that the blur runs only once per opening.
                main_menu_wrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        main_menu_wrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Bitmap blurBitmap = BlurBuilder.blur(findViewById(android.R.id.content), getWindowManager(), "#BF000000");
                        BitmapDrawable backgroundBitmap = new BitmapDrawable(getResources(), blurBitmap);
                        main_menu_wrapper.setBackground(backgroundBitmap);
                    }
                });
            }
        }
    }

    /**
     * Unlike the other menu methods this has no null check, so it needs a layout that contains the
     * main menu.
     */
    public Boolean isMenuVisible() {
        return main_menu_fragment.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;

        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The item is looked up before the removals below and is used later only in the branch
        // where it has not been removed.
        MenuItem menuItem = menu.findItem(R.id.action_menu);
        Log.d("T",": "+menuItem.getItemId());

        // The search icon is kept only on MainLayoutActivity when full search is not shown on main
        // and the reseller does not hide the search bar.
        if (ResellerProvider.showFullSearchOnMain() || !(this instanceof MainLayoutActivity) || (reseller != null && reseller.getHideSearchBar())) {
            menu.removeItem(R.id.action_search_icon);
        }

        // The search action survives only on MainLayoutActivity and SearchActivity, and only when
        // the reseller does not hide the search bar.
        if ((reseller != null && reseller.getHideSearchBar()) || (!(this instanceof MainLayoutActivity) && !(this instanceof SearchActivity))) {
            menu.removeItem(R.id.action_search);
        }

        // supportsNewSearch always returns true, so on MainLayoutActivity the search action is
        // always removed here.
        if (supportsNewSearch() && this instanceof MainLayoutActivity && menu.findItem(R.id.action_search) != null) {
            menu.removeItem(R.id.action_search);
        }

        // The right-hand menu icon is removed when the reseller hides it, and on search and inbox
        // screens. Otherwise a custom action view also gets a click handler that opens the menu.
        if ((reseller != null && !reseller.isShowRightMenuIcon()) || this instanceof SearchActivity || this instanceof InboxActivity) {
            menu.removeItem(R.id.action_menu);
        } else {
            if (menuItem.getActionView() != null) {
                menuItem.getActionView().setOnClickListener(view -> showOrHideMainMenu());
            }
            Helper.checkNotificationIcon(this, menu.findItem(R.id.action_menu));

        }
        try {
            MenuItem homeItem = menu.findItem(android.R.id.home);
            ImageView view = new ImageView(getBaseContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setAdjustViewBounds(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setForegroundGravity(Gravity.START);
            }
            // Picasso loads the reseller logo asynchronously into the image view; with no stored
            // reseller the view stays empty.
            if (reseller != null)
                Picasso.get().load(reseller.getLogo()).into(view);
            view.setLayoutDirection(getResources().getConfiguration()
                    .getLayoutDirection());
            homeItem.setActionView(view);
        } catch (Exception e) {
            // the home item may be missing from the menu
        }

        return true;
    }

    private void setColor() {
        Resources mResource = getResources();
        int color = mResource.getColor(R.color.default_theme_color);
        // The contrast color is computed against dark gray when the action bar has no custom view,
        // and against the theme color otherwise.
        int contrastColor = com.garrilin.streannott.util.TextUtils.getContrastColor(getSupportActionBar()!= null && getSupportActionBar().getCustomView() == null ? Color.DKGRAY : color);

        for (int i = 0; i < mMenu.size(); i++) {
            Drawable icon = mMenu.getItem(i).getIcon();
            if(icon != null) {
                // mutate gives this icon its own drawable state, so the color filter does not tint
                // other users of the same drawable.
                icon.mutate();
                icon.setColorFilter(contrastColor, PorterDuff.Mode.SRC_ATOP);
            }
        }

        // Search view children are always tinted white, whatever the contrast color chosen above.
        setChildrenColorFilter(mSearchView, Color.WHITE);
    }

    /**
     * Walks the tree depth first. ViewGroup is tested first, so containers always recurse, and
     * each leaf takes the first type branch that matches.
     */
    private void setChildrenColorFilter(ViewGroup viewGroup, int color) {

        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View nextChild = viewGroup.getChildAt(i);
            if (nextChild instanceof ViewGroup) {
                setChildrenColorFilter((ViewGroup) nextChild, color);
            } else if (nextChild instanceof AppCompatTextView) {
                AppCompatTextView autoCompleteTextView = (AppCompatTextView) nextChild;
                autoCompleteTextView.setTextColor(color);
                autoCompleteTextView.setHintTextColor(color);
                nextChild.setBackgroundColor(Color.TRANSPARENT);
                for (int j = 0; j < autoCompleteTextView.getCompoundDrawables().length; j++) {
                    Drawable drawable = autoCompleteTextView.getCompoundDrawables()[j];
                    if (drawable != null) {
                        drawable.mutate();
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else if (nextChild instanceof AppCompatImageView) {
                ((AppCompatImageView) nextChild).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            } else if (nextChild instanceof SearchView.SearchAutoComplete) {
                SearchView.SearchAutoComplete autoCompleteTextView = (SearchView.SearchAutoComplete) nextChild;
                autoCompleteTextView.setTextColor(color);
                autoCompleteTextView.setHintTextColor(color);
                autoCompleteTextView.setLinkTextColor(color);
                nextChild.setBackgroundColor(Color.TRANSPARENT);
                for (int j = 0; j < autoCompleteTextView.getCompoundDrawables().length; j++) {
                    Drawable drawable = autoCompleteTextView.getCompoundDrawables()[j];
                    if (drawable != null) {
                        drawable.mutate();
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
    }

    public String findIdInDeeplink(Uri uri) {
        String deeplink = uri.toString();
        if (isCustomDeeplink(deeplink)) {
            // For a custom link with no id parameter, the last path segment is taken as the id.
            // Example: a link ending in title/some-show/abc123?x=1 loses its query, reversed text
            // is cut at the first slash giving 321cba, and reversing that gives abc123. A link
            // ending in a slash yields an empty id.
            if (TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                String title = deeplink;
                if (deeplink.contains("?")) {
                    title = deeplink.substring(0, deeplink.indexOf("?"));
                }
                StringBuilder builder = new StringBuilder(title);
                builder.reverse();
                String titleAndId = builder.toString();
                String titleAndIdReverse = titleAndId.substring(0, titleAndId.indexOf("/"));
                StringBuilder idBuilder = new StringBuilder(titleAndIdReverse);
                idBuilder.reverse();
                return  idBuilder.toString();
            } else {
                return uri.getQueryParameter("id");
            }
        } else {
            return uri.getQueryParameter("id");
        }
    }

    public boolean isCustomDeeplink(String deeplink) {
        String deeplinkHost = getString(R.string.deeplink_host);
        String deeplinkHostStaging = getString(R.string.deeplink_host_staging);
        // A link counts as custom only if it contains "title" and either the production or the
        // staging host string. An empty host resource never matches.
        if (deeplink.contains("title")) {
            if (!TextUtils.isEmpty(deeplinkHost) && deeplink.contains(deeplinkHost)) {
                return true;
            } else {
                return !TextUtils.isEmpty(deeplinkHostStaging) && deeplink.contains(deeplinkHostStaging);
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 179 toggles the main menu, and the event is still passed to super.
            case 179:
                showOrHideMainMenu();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // Back is resolved in order: the selected fragment, then an open main menu, then
        // navigation. Without a running MainLayoutActivity, the user is loaded asynchronously, and
        // the main screen opens only if a user exists; the current activity is not finished.
        // Otherwise the task root finishes, and an inside-game launch returns to the play screen.
        if ((this.selectedFragment == null || !this.selectedFragment.onBackPressed())) {
            if (main_menu_fragment != null && main_menu_fragment.getVisibility() == View.VISIBLE) {
                main_menu_fragment.setVisibility(View.GONE);
            } else {
                if (!MainLayoutActivity.isRunning) {
                    mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource().getUserAsync()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(e -> Log.e(TAG, "onBackPressed: ", e))
                            .subscribe(userDatabaseDTO -> {
                                if (userDatabaseDTO != null) {
                                    Intent mainIntent = new Intent(this, MainLayoutActivity.class);
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(mainIntent);
                                }
                            }));
                } else if (isTaskRoot()) {
                    finish();
                } else if (getIntent().hasExtra("insideGame") && getIntent().getBooleanExtra("insideGame", false)) {
                    Intent insideGameIntent = new Intent(this, InsideGamePlayActivity.class);
                    insideGameIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(insideGameIntent);
                    finish();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // An outgoing intent without data receives the current deep link and openExternalUrl flag,
        // so the target activity's onResume routes the same link. navigate clears the data first,
        // so its own launches are not affected.
        if (getIntent() != null && getIntent().getData() != null && intent.getData() == null) {
            intent.setData(getIntent().getData());
            intent.putExtra("openExternalUrl", getIntent().getBooleanExtra("openExternalUrl", false));
        }
        super.startActivity(intent);
    }

    @Override
    public void showNotificationView(String title, String description, String imageThumb, boolean needToShow) {
        // The null checks here and in hideView allow service callbacks that arrive before
        // setContentView.
        if (insideLiveNotificationView != null) {
            insideLiveNotificationView.showNotification(title, description, imageThumb, needToShow);
        }
    }

    @Override
    public void hideView() {
        if (insideLiveNotificationView != null) {
            insideLiveNotificationView.hideView();
        }
    }

    @Override
    public void onRemoved() {
        // Tells the service the notification view was removed, but only while the service is
        // bound.
        if (mInsideLiveService != null)
            mInsideLiveService.viewRemoved();
    }

    @Override
    public void onFollowStatusChanged(boolean followed, String streamingID, String streamerID) {
        // Updates the follow status in the bound service, then always opens the live player with
        // "follow" as the analytics source.
        if (mInsideLiveService != null) {
            mInsideLiveService.setFollowedStatus(followed, streamingID);
        }
        Intent insideLiveIntent = new Intent(this, LivePlayerWithAdsActivity.class);
        insideLiveIntent.putExtra("from", "fromInsideLive");
        insideLiveIntent.putExtra("intentStreamingID", streamingID);
        insideLiveIntent.putExtra("intentStreqamerID", streamerID);
        new FirebaseAnalyticsBundleBuilder().sendSegmentInsideLiveWatched(streamingID, streamerID, "follow");
        startActivity(insideLiveIntent);
    }

    public void showSnackbarMessage(int stringId) {
        Snackbar.make(mContainer, stringId, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackbarMessage(String string) {
        Snackbar.make(mContainer, string, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackbarMessageWithAction(String message, String action, View.OnClickListener onClickListener) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_INDEFINITE).setAction(action, onClickListener).show();
    }

    public void showSnackbarMessageWithAction(int message, int action, View.OnClickListener onClickListener) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_INDEFINITE).setAction(action, onClickListener).show();
    }

    /**
     * The two overloads that take no listener dismiss the indefinite snackbar when its action is
     * tapped.
     */
    public void showSnackbarMessageWithAction(String message, String action) {
        Snackbar snackbar = Snackbar.make(mContainer, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, view -> {
            snackbar.dismiss();
        }).show();
    }

    public void showSnackbarMessageWithAction(int message, int action) {
        Snackbar snackbar = Snackbar.make(mContainer, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, view -> {
            snackbar.dismiss();
        }).show();
    }

    public void showGlobalProgress() {
        // The bar is looked up on every call, so these helpers are harmless no-ops on layouts
        // without baseProgressBar.
        FrameLayout baseProgressBar = findViewById(R.id.baseProgressBar);

        if (baseProgressBar != null) {
            baseProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideGlobalProgress() {
        FrameLayout baseProgressBar = findViewById(R.id.baseProgressBar);

        if (baseProgressBar != null) {
            baseProgressBar.setVisibility(View.GONE);
        }
    }

    public boolean isGlobalProgressVisible() {
        FrameLayout baseProgressBar = findViewById(R.id.baseProgressBar);

        return baseProgressBar != null && baseProgressBar.getVisibility() == View.VISIBLE;
    }

    protected void setupWhatsAppWidget() {
        if (whatsAppWidget != null && whatsAppWidget.findViewById(R.id.whatsapp_icon_wrapper) != null) {
            // An empty customer link resource hides the widget. Otherwise a tap opens the link
            // with ACTION_VIEW, and any failure, such as no app to handle it, is ignored.
            if (!TextUtils.isEmpty(getString(R.string.whatsapp_customer_link))) {
                whatsAppWidget.findViewById(R.id.whatsapp_icon_wrapper).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.whatsapp_customer_link)));
                            startActivity(browse);
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                hideWhatsAppWidget();
            }
        }
    }

    public void showWhatsAppWidget() {
        // The widget is shown only when the customer link is configured, matching the rule in
        // setupWhatsAppWidget.
        if (whatsAppWidget != null && !TextUtils.isEmpty(getString(R.string.whatsapp_customer_link))) {
            whatsAppWidget.setVisibility(View.VISIBLE);
        }
    }

    protected void hideWhatsAppWidget() {
        if (whatsAppWidget != null) {
            whatsAppWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepareBannerAd() {
        GoogleAdsManager adsManager =  GoogleAdsManager.getBannerManager();

        // A new ad view is created on every call, which means every onResume outside login and
        // register. The container's visibility follows the load result, shown on success and gone
        // on failure.
        if(adsManager.isSupported()) {
            final FrameLayout adViewContainer = findViewById(R.id.banner_ad_wrapper);
            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSizes(AdSize.BANNER);
            adView.setAdUnitId(adsManager.getUnitId());
            try {
                for (int i=0; i<adViewContainer.getChildCount(); i++) { //not working - not clearing the childs ...
                    adViewContainer.removeView(adViewContainer.getChildAt(i));
                }
            }catch (Exception ignored){}
            adViewContainer.addView(adView);

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            try {
                adView.loadAd(adRequest);
            }catch (Exception ignored){}

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e(TAG,"Banner - error "+adError);
                    adViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    Log.e(TAG,"Banner - onAdLoaded");
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {

                }
            });
        }
    }

    @Override
    public void showOverlay() {
        // The service drives the overlay directly: showOverlay shows it, each timer tick updates
        // the countdown text and cancellation hides it.
        insideGameOverlayView.show();
    }

    @Override
    public void onTimerTick(String milis) {
        insideGameOverlayView.setTimerCountdownText(milis);
    }

    @Override
    public void onGameCanceled() {
        insideGameOverlayView.hide();
    }

    @Override
    public void onInsideGameOverlayClose() {
        // Closing the overlay clears the announcement in the service, so after the next bind's
        // state check the overlay stays hidden.
        insideGameService.removeAnnouncement();
    }

    @Override
    public void onInsideGameOverlayClick() {
        // A tap opens the inside-game main screen through the startActivity override.
        Intent insideGameActivity = new Intent(this, InsideGameMainActivity.class);
        startActivity(insideGameActivity);
    }

    private boolean supportsNewSearch() {
        // Returns a constant, so the matching check in onCreateOptionsMenu depends only on the
        // activity type and the item still being present.
        return true;
    }
}
