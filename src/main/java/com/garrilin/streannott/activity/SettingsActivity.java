/*
 * Shows a settings list built from the stored reseller configuration and sends each tapped entry,
 * by its tag, to another screen, a dialog or an account action. onResume reads the reseller,
 * rebuilds the list with populateSettings and installs a new click listener. When there is no
 * reseller, the list is left as it was. Account deletion is a round trip through
 * SettingsViewModel: a subscription check, then a confirm dialog, then removal, with the LiveData
 * observers registered in onCreate driving each step. Logouts show progress, clear stored state
 * and, after a fixed 3000 ms delay, restart at the splash screen in a cleared task.
 */
package com.garrilin.streannott.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.R;
import com.garrilin.streannott.adapter.normal.SettingsAdapter;
import com.garrilin.streannott.alarms.AlarmActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application_layout.AppLayoutMixedContentFragment;
import com.garrilin.streannott.finder.FinderActivity;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.offline.ui.DownloadOptionsActivity;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.view_models.SettingsViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BackHandledFragment.BackHandlerInterface, whose methods come from the base class or
 * elsewhere, since none are declared here.
 */
public class SettingsActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface{

    /**
     * Filled and given a fresh adapter by populateSettings on every resume that finds a stored
     * reseller.
     */
    private ListView settings_listview;
    /**
     * Header image that doubles as the hidden debug-mode trigger (see setupDebugAction).
     */
    private ImageView settings_image;
    /**
     * Tap count on the header image, kept only for this activity's lifetime, so it starts again at
     * zero on each new instance.
     */
    private int debugClicks = 0;
    /**
     * Released in onDestroy, so anything added to it lives no longer than the activity.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set only in onCreateOptionsMenu and null until then, which is why every use checks it first.
     * Its last item is treated as the notification icon.
     */
    private Menu menu;
    /**
     * Obtained in setViewModels. Its two LiveData states drive the delete-account flow.
     */
    private SettingsViewModel settingsViewModel;
    /**
     * Must be registered during onCreate, before the activity starts, as the Activity Result API
     * requires. Used only for the profile screen.
     */
    ActivityResultLauncher<Intent> profileResultLauncher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init looks up views, and registration must happen before
        // the activity reaches STARTED.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setActivityResultContracts();

        // init runs before setupDebugAction because the debug listener is attached to
        // settings_image, which init looks up.
        init();
        // The observers are attached once here with the activity as owner, so results that arrive
        // while paused are delivered on the next resume.
        setViewModels();
        setupDebugAction();
    }

    @Override
    public void screenEvent() {
        super.screenEvent();

        new FirebaseAnalyticsBundleBuilder()
                .appendUserId(SharedPreferencesHelper.getUserId())
                .appendScreen("Settings")
                .buildAndSend("OpenScreen");

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Settings");
    }

    private void setActivityResultContracts() {
        // When the profile screen finishes with result code 521, the notification icon on the last
        // menu item is refreshed. Any other result is ignored.
        profileResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == 521) {
                        // The menu may not exist yet if the options menu has not been created, and
                        // an empty menu has no last item to update.
                        if (menu != null && menu.size() > 0) {
                            Helper.checkNotificationIcon(SettingsActivity.this, menu.getItem(menu.size()-1));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {

        // update notification icon
        if (menu != null && menu.size()-1 > 0) {
            Helper.checkNotificationIcon(SettingsActivity.this, menu.getItem(menu.size()-1));
        }

        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();

        // With no stored reseller, neither the list nor the click listener is touched, but
        // super.onResume must still be called before returning.
        if (reseller == null) {
            super.onResume();
            return;
        }

        // Rebuilt on every resume so that changes made on other screens appear, such as debug
        // mode, language or a cleared social login.
        populateSettings(reseller);

        // Reinstalled on each resume, replacing the previous listener. It captures this resume's
        // reseller, so the URL cases read the values from that moment.
        settings_listview.setOnItemClickListener((parent, view, position, id) -> {

            // Each row's AppSetting was put in the adapter by populateSettings. A tag that matches
            // no case makes the tap do nothing.
            AppSetting appSetting = (AppSetting) parent.getItemAtPosition(position);
                switch (appSetting.getTag()) {
                    case "language":
                        Intent intent = new Intent(SettingsActivity.this, LanguageActivity.class);
                        startActivity(intent);
                        break;
                    case "profile":
                        Intent intentProfile = new Intent(SettingsActivity.this, ProfileActivity.class);
                        // Launched through profileResultLauncher, unlike the other screens, so
                        // that its result code can update the notification icon.
                        profileResultLauncher.launch(intentProfile);
                        break;
                    case "services":
                        Intent intentServices = new Intent(SettingsActivity.this, ShopActivity.class);
                        intentServices.putExtra("services", 100);
                        startActivity(intentServices);
                        break;
                    case "inbox":
                        Intent intentInbox = new Intent(SettingsActivity.this, InboxActivity.class);
                        startActivity(intentInbox);
                        break;
                    case "reminder":
                        Intent intentReminder = new Intent(SettingsActivity.this, ReminderActivity.class);
                        startActivity(intentReminder);
                        break;
                    case "instructions":
                        Intent intentInstructions = new Intent(SettingsActivity.this, InstructionActivity.class);
                        startActivity(intentInstructions);
                        break;
                    case "useCellularData":
                        Intent intentCellularData = new Intent(SettingsActivity.this, CellularDataActivity.class);
                        startActivity(intentCellularData);
                        break;
                    case "logout":

                        // Read once when the dialog opens. It picks the warning text, and the
                        // positive button uses the same value later.
                        boolean isDownloading = DownloadedMediaUtil.isDownloading();

                        final AlertDialog alertDialog = Helper.showAreYouSureDialog(SettingsActivity.this,
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_title, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this),
                                LocaleHelper.getStringWithLocaleById(isDownloading ? R.string.are_you_sure_logout_text_with_download : R.string.are_you_sure_logout_text, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this));
                        // Replacing the positive button's listener stops the dialog from
                        // dismissing itself, so dismiss() is called inside the listener.
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                            if(isDownloading) {
                                // Pending downloads are removed only when a download was running
                                // as the dialog opened.
                                MediaDownload.removeAllDownloads();
                            }

                            showGlobalProgress();
                            // The stored session is cleared at once, and the splash screen starts
                            // 3000 ms later behind the progress overlay. NEW_TASK with CLEAR_TASK
                            // removes every activity in the old task.
                            SharedPreferencesHelper.logOut(this);
                            mBaseHandler.postDelayed(() -> {
                                final Intent intentLogOut = new Intent(SettingsActivity.this, SplashscreenActivity.class);
                                intentLogOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentLogOut);
                            }, 3000);
                            alertDialog.dismiss();

                            // Broadcasts the close_float_action action so that any receiver
                            // registered for it can react to the logout.
                            Intent intentBroadcastLogout = new Intent();
                            intentBroadcastLogout.setAction(getString(R.string.close_float_action));
                            sendBroadcast(intentBroadcastLogout);

                        });
                        break;
                    case "createAccount":
                        // As the register prompt does: the guest is logged out and the login
                        // screen, where an account is created, opens.
                        showGlobalProgress();
                        // Clears the stored open category before logging out. This uses the logOut
                        // overload without a context, unlike the "logout" case, and starts the
                        // login screen directly with no delay.
                        AppLayoutMixedContentFragment.setCategoryOpen(null);
                        SharedPreferencesHelper.logOut();
                        Intent intentCreateAccount = new Intent(SettingsActivity.this, LoginConnectActivity.class);
                        intentCreateAccount.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentCreateAccount);
                        break;
                    case "privacy":
                        String privacyURL = reseller.getPrivacyURL();
                        // An entry opens only when the URL is non-null and contains "http".
                        // Otherwise the tap is silently ignored.
                        if (privacyURL != null && privacyURL.contains("http")) {
                            new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Privacy");
                            // Privacy and terms go through WebViewActivity.createIntent and also
                            // send a Segment screen event. Removal policy and cookies pass the URL
                            // as the "intentWebURL" extra instead.
                            Intent intentPrivacy = WebViewActivity.createIntent(this, privacyURL);
                            startActivity(intentPrivacy);
                        }

                        break;
                    case "removalPolicy":
                        if (reseller.getRemovalPolicyUrl() != null && reseller.getRemovalPolicyUrl().contains("http")) {
                            // Reuses the intent variable declared in the "language" case. That is
                            // legal because the switch body is one scope.
                            intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                            intent.putExtra("intentWebURL", reseller.getRemovalPolicyUrl());
                            startActivity(intent);
                        }
                        break;
                    case "cookies":
                        if (reseller.getCookiesUrl() != null && reseller.getCookiesUrl().contains("http")) {
                            intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                            intent.putExtra("intentWebURL", reseller.getCookiesUrl());
                            startActivity(intent);
                        }
                        break;
                    case "terms":
                        if (reseller.getTermsOfUseURL() != null && reseller.getTermsOfUseURL().contains("http")) {
                            new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Terms Of Use");
                            Intent intentTerms = WebViewActivity.createIntent(this, reseller.getTermsOfUseURL());
                            startActivity(intentTerms);
                        }
                        break;
                    case "sleep_timer":
                        Intent intentSleepTimer = new Intent(SettingsActivity.this, SleepTimerActivity.class);
                        startActivity(intentSleepTimer);
                        break;
                    case "alarmClock":
                        Intent intentAlarm = new Intent(SettingsActivity.this, AlarmActivity.class);
                        startActivity(intentAlarm);
                        break;
                    case "notification":
                        Intent intentNotification = new Intent(SettingsActivity.this, NotificationActivity.class);
                        startActivity(intentNotification);
                        break;
                    case "logoutTwitter":
                        final AlertDialog twitterDialog = Helper.showAreYouSureDialog(SettingsActivity.this,
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_twitter_title, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this),
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_twitter_text, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this));
                        twitterDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                            showGlobalProgress();
                            // Clearing the stored token makes the next populateSettings leave out
                            // the "logoutTwitter" entry. The list is rebuilt after the same 3000
                            // ms delay the logouts use.
                            SharedPreferencesHelper.saveTwitterOauthToken(null);
                            mBaseHandler.postDelayed(() -> {
                                hideGlobalProgress();
                                if (reseller != null) {
                                    populateSettings(reseller);
                                }
                            }, 3000);
                            twitterDialog.dismiss();
                        });
                        break;
                    case "logoutInstagram":
                        final AlertDialog instagramDialog = Helper.showAreYouSureDialog(SettingsActivity.this,
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_instagram_title, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this),
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_instagram_text, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this));
                        instagramDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                            showGlobalProgress();
                            // Both Instagram values are cleared. The rebuilt list checks only the
                            // access token, so the entry disappears.
                            SharedPreferencesHelper.setInstagramAccountId(null);
                            SharedPreferencesHelper.setInstagramAccessToken(null);
                            mBaseHandler.postDelayed(() -> {
                                hideGlobalProgress();
                                if (reseller != null) {
                                    populateSettings(reseller);
                                }
                            }, 3000);
                            instagramDialog.dismiss();
                        });
                        break;
                    case "logoutAmazon":
                        final AlertDialog amazonDialog = Helper.showAreYouSureDialog(SettingsActivity.this,
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_amazon_title, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this),
                                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_logout_amazon_text, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this));
                        amazonDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                            showGlobalProgress();
                            // All three Amazon values are cleared. The rebuilt list checks only
                            // the user id to decide whether to show the entry.
                            SharedPreferencesHelper.setAmazonUserId(null);
                            SharedPreferencesHelper.setAmazonName(null);
                            SharedPreferencesHelper.setAmazonEmail(null);
                            mBaseHandler.postDelayed(() -> {
                                hideGlobalProgress();
                                if (reseller != null) {
                                    populateSettings(reseller);
                                }
                            }, 3000);
                            amazonDialog.dismiss();
                        });
                        break;
                    case "deleteMyAccount":
                        // The progress overlay stays up until the hasActiveSubscriptionState
                        // observer in setViewModels answers.
                        showGlobalProgress();
                        settingsViewModel.getActiveSubscription();
                        break;
                    case "login_code":
                        startActivity(new Intent(SettingsActivity.this, LoginCodeActivity.class));
                        break;
                    case "login_code_new_menu":
                    case "login_code_new":
                        startActivity(new Intent(SettingsActivity.this, LoginWithCodeActivity.class));
                        break;
                    case "qr_code_login":
                        // Both QR entries open the same scanner and differ only in the mode
                        // argument passed: 0 for the login tag, 1 for the buy tag.
                        startActivity(QrScannerActivity.getIntent(this, 0));
                        break;
                    case "qr_code_buy":
                        startActivity(QrScannerActivity.getIntent(this, 1));
                        break;
                    case "updateCreditCard":
                        startActivity(new Intent(this, PaymentInformationActivity.class));
                        break;
                    case "download_options":
                        startActivity(new Intent(this, DownloadOptionsActivity.class));
                        break;
                    case "parental-control":
                    case "local-users":
                        // These two tags show a localized "not ready" alert instead of opening a
                        // screen.
                        Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.not_ready_title, SharedPreferencesHelper.getSelectedLanguage(), this),
                                LocaleHelper.getStringWithLocaleById(R.string.not_ready_text, SharedPreferencesHelper.getSelectedLanguage(), this),
                                LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
                        break;
                    // This entry and "contentFinderX" appear in the list only when debug mode is
                    // on.
                    case "SEGMENT":
                        startActivity(new Intent(SettingsActivity.this, SegmentFileReadActivity.class));
                        break;
                    case "contentFinderX":
                        startActivity(new Intent(this, FinderActivity.class));
                        break;
                }

        });
        // Called after the list and listener are set, on this path. The title is then set in the
        // selected language.
        super.onResume();
        // The title is refreshed on every resume, so a language changed on another screen shows up
        // when the user returns.
        TextView title = findViewById(R.id.settings_title_text_view);
        title.setText(LocaleHelper.getStringWithLocaleById(R.string.settings, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this));
    }

    /**
     * Linear scan that returns true on the first entry whose tag equals the given one. A null or
     * empty list gives false, and entries with a null tag are skipped.
     */
    private boolean containsTag(List<AppSetting> appSettings, String tag) {
        if (appSettings != null && !appSettings.isEmpty()) {
            for (AppSetting appSetting : appSettings) {
                if (appSetting.getTag() != null && appSetting.getTag().equals(tag)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Two layouts are possible. When the reseller has a settings list (even an empty one), that
     * list is filtered. When it returns null, a fixed default list is built. Either way, a new
     * SettingsAdapter replaces the old one.
     */
    final void populateSettings(ResellerDTO reseller) {
        List<AppSetting> settingsList = new ArrayList<>();
        // A copy of the reseller's settings list gets a "deleteMyAccount" entry appended, so a
        // rebuild on the same reseller adds no second one; the tag check below only needs it to
        // exist.
        List<AppSetting> settings = reseller.getSettingSettings() != null ? new ArrayList<>(reseller.getSettingSettings()) : null;
        if (settings != null) {
            settings.add(new AppSetting("deleteMyAccount","brishi"));
        }
        // Logs the list after the delete entry is appended, so the logged list includes it.
        Logger.log("populateSettings"+settings);

        boolean hasDeleteMyAccount = false;
        boolean hasLogout = false;

        // Always true when the reseller list is non-null, because the appended entry makes the
        // size at least 1.
        if (settings != null && settings.size() > 0) {

            // Checked before the loop. When the reseller list already has this tag, no extra
            // cellular entry is inserted.
            boolean hasUseCellularData = containsTag(settings, "useCellularData");

            int counter = 0;

            for (AppSetting appSetting : settings) {
                // Auto-signed-in users whose stored username matches the reseller's auto sign-in
                // username, and users who skipped login, only see entries not marked for logged
                // users, and no delete-account entry; the && binds tighter than ||, so skip alone
                // is enough.
                if (reseller.isAutoSignIn() && SharedPreferencesHelper.getUsername().equals(reseller.getAutoSignInUsername()) || SharedPreferencesHelper.getLoggedWithSkip()) {
                    // In this branch the two flags are never set, so these users get neither the
                    // trailing delete entry nor the trailing logout entry.
                    if(!appSetting.isForLoggedUsersOnly() && !"deleteMyAccount".equals(appSetting.getTag()))
                        settingsList.add(appSetting);
                } else {
                    // "services" is kept only when the app settings store holds a "shop" entry.
                    // "deleteMyAccount" and "logout" are held back here and appended at the end.
                    if ((!appSetting.getTag().equals("services") || AppDatabaseProvider.provideAppSettingsDataSource().getAppSetting("shop") != null)
                            && !appSetting.getTag().equals("deleteMyAccount") && !appSetting.getTag().equals("logout")) {
                        settingsList.add(appSetting);
                    }

                    // Always true in this branch, since the copy carries the appended entry. It is
                    // recomputed on every pass, although the value never changes.
                    hasDeleteMyAccount =  containsTag(settings, "deleteMyAccount");
                    // True only when the reseller's own list contains a "logout" tag.
                    hasLogout = containsTag(settings, "logout");
                }

                counter++;

                // counter has already been incremented, so this fires after the second-to-last
                // entry. For 3 reseller entries plus the appended one, size is 4 and the check
                // hits at counter 3, placing the cellular entry after every reseller entry. With
                // an empty reseller list, size is 1, counter starts at 1 and never equals 0, so
                // nothing is inserted.
                if (!hasUseCellularData && counter == settings.size() - 1) {
                    String usage = LocaleHelper.getStringWithLocaleById(R.string.cellular_data_usage, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this);
                    AppSetting cellularDataSettings = new AppSetting("useCellularData", usage);
                    settingsList.add(cellularDataSettings);
                }
            }

            // add create account settings
            if (ResellerProvider.addCreateAccountSetting()) {
                String createAccount = LocaleHelper.getStringWithLocaleById(R.string.create_account_title, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this);
                AppSetting cellularDataSettings = new AppSetting("createAccount", createAccount);
                settingsList.add(cellularDataSettings);
            }

            // Set by the header-image tap sequence. Adds the Segment log viewer and the content
            // finder.
            if (SharedPreferencesHelper.getDebugMode()) {
                settingsList.add(new AppSetting("SEGMENT", "SEGMENT"));
                settingsList.add(new AppSetting("contentFinderX", "Find content by id"));
            }

            if (SharedPreferencesHelper.getTwitterToken() != null) {
                String logoutTwitterSettings = LocaleHelper.getStringWithLocaleById(R.string.settings_logout_twitter, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this);
                AppSetting logoutTwitterSetting = new AppSetting("logoutTwitter", logoutTwitterSettings);
                settingsList.add(logoutTwitterSetting);
            }

            // An empty token string counts as absent, as it does for the Amazon user id below.
            if (SharedPreferencesHelper.getInstagramAccessToken() != null && !SharedPreferencesHelper.getInstagramAccessToken().equals("")) {
                String logoutInstagramSettings = LocaleHelper.getStringWithLocaleById(R.string.settings_logout_instagram, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this);
                AppSetting logoutInstagramSetting = new AppSetting("logoutInstagram", logoutInstagramSettings);
                settingsList.add(logoutInstagramSetting);
            }

            if (SharedPreferencesHelper.getAmazonUserId() != null && !SharedPreferencesHelper.getAmazonUserId().equals("")) {
                String logoutAmazonSettings = LocaleHelper.getStringWithLocaleById(R.string.settings_logout_amazon, SharedPreferencesHelper.getSelectedLanguage(), SettingsActivity.this);
                AppSetting logoutInstagramSetting = new AppSetting("logoutAmazon", logoutAmazonSettings);
                settingsList.add(logoutInstagramSetting);
            }

            // Delete and logout are added last, so they always sit below the social logout
            // entries. Their labels come from plain getString, not the locale helper.
            if (hasDeleteMyAccount) {
               String deleteAccount = getString(R.string.delete_account);
               AppSetting deleteAccountSettings = new AppSetting("deleteMyAccount", deleteAccount);
               settingsList.add(deleteAccountSettings);
            }

            if (hasLogout) {
               String logout = getString(R.string.settings_logout);
               AppSetting logoutSettings = new AppSetting("logout", logout);
               settingsList.add(logoutSettings);
           }

        } else {
            // Default list used when the reseller list is null. Its labels come from plain
            // getString, not LocaleHelper with the selected language.
            settingsList.add(new AppSetting("language", getString(R.string.settings_language)));

            // Profile and services are hidden for auto-sign-in resellers and for users who skipped
            // login.
            if (!reseller.isAutoSignIn() && !SharedPreferencesHelper.getLoggedWithSkip()) {
                settingsList.add(new AppSetting("profile", getString(R.string.settings_my_profile)));
                settingsList.add(new AppSetting("services", getString(R.string.settings_services)));
            }

            settingsList.add(new AppSetting("inbox", getString(R.string.settings_inbox)));
            settingsList.add(new AppSetting("reminder", getString(R.string.settings_reminder)));
            settingsList.add(new AppSetting("instructions", getString(R.string.settings_instructions)));
            settingsList.add(new AppSetting("useCellularData", getString(R.string.cellular_data_usage)));

            // Any auto-sign-in reseller gets no logout entries in the default list, whoever is
            // signed in.
            if (!reseller.isAutoSignIn()) {
                if (SharedPreferencesHelper.getTwitterToken() != null) {
                    settingsList.add(new AppSetting("logoutTwitter", getString(R.string.settings_logout_twitter)));
                }
                if (SharedPreferencesHelper.getInstagramAccessToken() != null && !SharedPreferencesHelper.getInstagramAccessToken().equals("")) {
                    settingsList.add(new AppSetting("logoutInstagram", getString(R.string.settings_logout_instagram)));
                }
                if (SharedPreferencesHelper.getAmazonUserId() != null && !SharedPreferencesHelper.getAmazonUserId().equals("")) {
                    settingsList.add(new AppSetting("logoutAmazon", getString(R.string.settings_logout_amazon)));
                }
                settingsList.add(new AppSetting("logout", getString(R.string.settings_logout)));
            }
        }

        // A new adapter is built on each call, so the list never mixes old and new entries.
        SettingsAdapter adapter = new SettingsAdapter(this);
        adapter.addAll(settingsList);

        settings_listview.setAdapter(adapter);
    }

    private void init() {
        settings_listview = findViewById(R.id.settings_listview);
        settings_image = findViewById(R.id.settings_image);
        TextView versionNameText = findViewById(R.id.version_text);
        // The version text shown is this fixed string, not a value read from the installed
        // package.
        String text = "v. 3.8.71";
        versionNameText.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. Disposing releases any subscriptions the composite still
        // holds.
        mCompositeDisposable.dispose();
    }

    private void setupDebugAction() {
        // Taps count up with no time limit. Debug mode turns on only at exactly the eighth tap, so
        // further taps neither repeat the snackbar nor turn it off.
        settings_image.setOnClickListener(v -> {

            debugClicks++;
            Logger.log("debugClicks: " + debugClicks);
            if (debugClicks == 8) {
                showSnackbarMessageWithAction(R.string.debug_mode_activated_text, R.string.ok);
                // Only the stored flag is set here. The debug entries appear the next time
                // populateSettings runs, for example on the next resume.
                SharedPreferencesHelper.setDebugMode(true);
            }
        });
    }

    private void setViewModels() {
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // true means an active subscription was found, so the user is told to cancel it first.
        // false goes on to the delete confirmation. null is treated as a failed request.
        settingsViewModel.hasActiveSubscriptionState.observe(this, activeSubs -> {
            if(activeSubs!=null){
                if(activeSubs){
                    hideGlobalProgress();
                    showCancelSubscriptionDialog();
                } else{
                    hideGlobalProgress();
                   showConfirmDeleteAccDialog();
                }
            } else {
                hideGlobalProgress();
                showServerErrorAlert();
            }
        });
        // true means the account was removed, followed by a logout. Any other value shows the
        // server error alert. Progress is hidden in both cases.
        settingsViewModel.removedAccountState.observe(this, removedAcc ->{
            if(removedAcc){
                hideGlobalProgress();
                logout();
            } else {
                hideGlobalProgress();
                showServerErrorAlert();
            }
        });
    }

    private void showCancelSubscriptionDialog() {
        // Informational dialog with only an OK label. It does not continue the deletion, so the
        // user has to cancel the subscription and try again.
        final AlertDialog alertDialog = Helper.showDialogWithCenteredMessage(this,
                LocaleHelper.getStringWithLocaleById(R.string.cancel_subscription, SharedPreferencesHelper.getSelectedLanguage(),
                this), LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        alertDialog.show();

    }

    private void showConfirmDeleteAccDialog() {
        final AlertDialog alertDialog = Helper.showAreYouSureDialog(this,
                LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_delete_account, SharedPreferencesHelper.getSelectedLanguage(),
                        this),
                LocaleHelper.getStringWithLocaleById(R.string.delete_pop_up_message, SharedPreferencesHelper.getSelectedLanguage(), this));
        // The positive button dismisses the dialog itself, then shows progress until
        // removedAccountState reports back.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
            alertDialog.dismiss();
            showGlobalProgress();
            settingsViewModel.removeMyAccount();
        });
    }
    /**
     * Same session clear and 3000 ms delayed restart as the "logout" list entry, but without
     * removing downloads or sending the close broadcast.
     */
    private void logout(){
        showGlobalProgress();
        SharedPreferencesHelper.logOut(this);
        mBaseHandler.postDelayed(() -> {
            final Intent intentLogOut = new Intent(SettingsActivity.this, SplashscreenActivity.class);
            intentLogOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentLogOut);
        }, 3000);
    }

    /**
     * All three strings are resolved in the selected language. Used for null or false answers from
     * either ViewModel state.
     */
    private void showServerErrorAlert() {
        Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), this),
                LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so the notification icon can be refreshed on resume and after the profile
        // screen returns.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }
}
