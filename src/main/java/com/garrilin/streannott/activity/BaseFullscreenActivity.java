/*
 * Wraps every subclass layout in a shared base frame that holds a live-notification overlay, a
 * banner ad slot and a progress bar, and ties each visible screen to a bound InsideLiveService.
 * Before the activity is created, attachBaseContext swaps in a context for the stored language,
 * and onCreate may block screen capture based on reseller settings. Each onResume starts and binds
 * the service, may close the floating player, and loads a fresh banner; onStop and onDestroy
 * unbind. Service events reach the overlay through showNotificationView and hideView, and overlay
 * events go back to the service through onRemoved and onFollowStatusChanged, but only while
 * mService is set.
 */
package com.garrilin.streannott.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.snackbar.Snackbar;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.googleadsmanager.GoogleAdsManager;
import com.garrilin.streannott.inside_game.view.InsideGameBaseActivity;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.services.InsideLiveService;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.thumbview.InsideLiveNotificationView;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Locale;

public class BaseFullscreenActivity extends Activity implements InsideLiveService.InsideLiveServiceCallback, InsideLiveNotificationView.InsideLiveCallback, GoogleAdsManager.BannerInterface {
    private static final String TAG = BaseFullscreenActivity.class.getSimpleName();
    /**
     * Created on the first setContentView call and kept for later calls; null until then, which is
     * why the overlay callbacks check it.
     */
    private InsideLiveNotificationView insideLiveNotificationView;
    /**
     * Set by setContentView; the snackbar helpers use it as their anchor, so they need
     * setContentView to have run first.
     */
    private ViewGroup mContainer;
    private InsideLiveService mService;
    /**
     * Guards unbinding, so the shared unbind block in onStop and onDestroy only acts on a live
     * binding.
     */
    private boolean mBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ResellerDTO resellerDTO = SharedPreferencesHelper.getFullReseller();
        // stops Screenshots and Screen Recording
        if (resellerDTO != null && resellerDTO.isBlockScreenRecording()) {
            // Applied only when a reseller is stored and asks for it; with no stored reseller,
            // screenshots stay allowed.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Called only for its side effect; the returned instance is not kept.
        AppDatabase.getInstance(newBase);

        // The context from Helper.changeLocale replaces the base, so resources this activity
        // resolves follow the language the user picked rather than the system one.
        super.attachBaseContext(Helper.changeLocale(newBase, SharedPreferencesHelper.getSelectedLanguage(newBase)));


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        Locale currentLocale = this.getResources().getConfiguration().locale;
        // Forces the new configuration's layout direction from the locale already in use, so a
        // configuration change keeps the direction of the chosen language.
        newConfig.setLayoutDirection(currentLocale);
        super.onConfigurationChanged(newConfig);
    }

    public static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    public static boolean isRTL(Locale locale) {
        // Looks only at the first character of the locale's display name, which is rendered in the
        // default display locale, so the result depends on that as well as on the argument.
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent; it only joins the window at super.setContentView below.
        View fullView = getLayoutInflater().inflate(R.layout.activity_base2, null);

        try {
            mContainer = fullView.findViewById(R.id.container);
            // The subclass layout goes inside the base container, and the overlay is added after
            // it so it draws on top.
            getLayoutInflater().inflate(layoutResID, mContainer);

            if (insideLiveNotificationView == null) {
                insideLiveNotificationView = new InsideLiveNotificationView(this);
            }
            mContainer.addView(insideLiveNotificationView);
        }catch (Exception e){
            // On failure the base frame is still set as content, just possibly without the
            // subclass layout or overlay.
            Log.e(TAG, "setContentView: ", e );
        }


        super.setContentView(fullView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current, so startActivity forwards the data of the newest intent, not
        // the first one.
        setIntent(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        // Only when the current intent carries a data URI, every started activity without data of
        // its own inherits that URI and the openExternalUrl flag, which defaults to false.
        if (getIntent() != null && getIntent().getData() != null && intent.getData() == null) {
            // pass the data of the current intent on to the started activity
            intent.setData(getIntent().getData());
            intent.putExtra("openExternalUrl", getIntent().getBooleanExtra("openExternalUrl", false));
        }
        super.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The callback is removed before unbinding so the service stops calling into this
        // activity; clearing mBound makes the same block in onDestroy do nothing unless the
        // service was bound again.
        if (mBound) {
            mService.removeCallback(this);
            unbindService(mConnection);
            mBound = false;
            mService = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBound) {
            mService.removeCallback(this);
            unbindService(mConnection);
            mBound = false;
            mService = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Service start, binding and the floating-player close only happen while the app is in the
        // foreground; the banner is prepared regardless.
        if (!AppController.isAppInBackground) {
            // start service
            Intent intent = new Intent(this, InsideLiveService.class);
            // Skips a start if the service is already running; any exception from startService is
            // swallowed.
            if (!Helper.isServiceRunning(InsideLiveService.class, this)) {
                try {
                    startService(intent);
                } catch (Exception ignored) {
                }
            }

            // bind service
            try {
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any screen that is not an InsideGameBaseActivity sends the close action to the
            // floating player.
            if (shouldForceExitFloatingPlayer()) {
                Intent fIntent = new Intent(this, FloatingPlayerService.class);
                fIntent.setAction("closePauseAction");
                startService(fIntent);
            }
        }
        // Every non-splash screen builds and loads a new banner on each resume.
        if (!(this instanceof SplashscreenActivity)) {
            prepareBannerAd();
        }
    }

    private boolean shouldForceExitFloatingPlayer() {
        return !(this instanceof InsideGameBaseActivity);
    }

    @Override
    public void showNotificationView(String actionText, String message, String notificationId, boolean followed) {
        if (insideLiveNotificationView != null) {
            insideLiveNotificationView.showNotification(actionText, message, notificationId, followed);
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
        if (mService != null) {
            mService.viewRemoved();
        }
    }

    @Override
    public void onFollowStatusChanged(boolean followed, String eventId, String message) {
        if (mService != null) {
            mService.setFollowedStatus(followed, eventId);
        }
    }

    /**
     * Once connected, registers this activity with the service and then calls needToShowView on
     * it; on disconnect, clears the binding flag and removes the callback.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to the service, cast the IBinder and get the service instance
            InsideLiveService.LocalBinder binder = (InsideLiveService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;

            mService.addCallback(BaseFullscreenActivity.this);
            mService.needToShowView();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;

            mService.removeCallback(BaseFullscreenActivity.this);
            mService = null;
        }
    };

    @Override
    public void onBackPressed() {
        // At the task root, leaving would end the task, so a confirmation dialog appears and only
        // its positive button finishes; elsewhere back finishes at once.
        if (isTaskRoot()) {
            Helper.showAreYouSureDialog(this, LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_title,
                            SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_text,
                            SharedPreferencesHelper.getSelectedLanguage(), this))
                    .getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener((v) -> finish());
        } else {
            finish();
        }
    }

    public void showSnackbarMessageWithAction(int messageId, int actionId) {
        // Indefinite length, so the snackbar stays until its action is pressed, which only
        // dismisses it.
        Snackbar snackbar = Snackbar.make(mContainer, messageId, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionId, v -> {
            snackbar.dismiss();
        }).show();
    }

    public void showSnackbarMessageWithAction(int messageId, int actionId, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(mContainer, messageId, Snackbar.LENGTH_INDEFINITE);
        // The caller's listener runs before the snackbar is dismissed.
        snackbar.setAction(actionId, v -> {
            listener.onClick(v);
            snackbar.dismiss();
        }).show();
    }

    public void showGlobalProgress() {
        // The progress bar lives in the base layout, so every subclass shares this one view.
        View baseProgressBar = findViewById(R.id.baseProgressBar);
        baseProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideGlobalProgress() {
        View baseProgressBar = findViewById(R.id.baseProgressBar);
        baseProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void prepareBannerAd() {
        GoogleAdsManager manager = GoogleAdsManager.getBannerManager();
        // When the banner manager reports no support, no ad view is created and the wrapper is
        // left untouched.
        if (!manager.isSupported()) {
            return;
        }
        FrameLayout bannerWrapper = findViewById(R.id.banner_ad_wrapper);
        final AdManagerAdView mAdView = new AdManagerAdView(this);
        mAdView.setAdSizes(AdSize.BANNER);
        mAdView.setAdUnitId(manager.getUnitId());

        try {
            // Children of the wrapper are removed before the new ad view is added; any exception
            // during removal is ignored.
            for (int index = 0; index < bannerWrapper.getChildCount(); index++) {
                bannerWrapper.removeView(bannerWrapper.getChildAt(index));
            }
        } catch (Exception ignored) {
        }
        if (bannerWrapper != null) {
            bannerWrapper.addView(mAdView);
        }


        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();
        try {
            mAdView.loadAd(adRequest);

        } catch (Exception ignored) {
        }
        // The listener is attached after loadAd; a successful load shows the wrapper, a failure
        // hides it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad:  here failed");
                if (bannerWrapper != null)
                    bannerWrapper.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }


            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }
}
