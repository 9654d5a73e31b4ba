/*
 * Reads the RokuLoginIntentData extra and uses its Roku device id to ask the server for the
 * pending login request, then fills in the device name, country and request time. The yes button
 * sends confirmRokuLogin with this device's tokens; the no button only logs an analytics event and
 * closes. While a request runs, the buttons are swapped for a progress view. Any failure shows a
 * server error and closes after two seconds. Analytics events need the loaded LoginInitiator and
 * pair the push's received time with openedTime.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityRokuLoginBinding;
import com.garrilin.streannott.model.analytic_events.RokuLoginEvent;
import com.garrilin.streannott.model.misc.RokuLoginIntentData;
import com.garrilin.streannott.model.post.LoginInitiator;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened from the push a Roku device sends when someone asks to log it in to this account. It
 * shows which device asks, from where and when; "yes" hands this device's login over to the
 * Roku, "no" declines.
 */
public class RokuLoginActivity extends BaseActivity {
    private static final String TAG = RokuLoginActivity.class.getSimpleName();
    private static final String EXTRA_ROKU_LOGIN_DATA = "intentRokuLoginData";

    /**
     * Holds the Rx confirm call so onDestroy can dispose it; the detail load uses a Retrofit
     * callback instead.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ActivityRokuLoginBinding binding;
    private RokuLoginIntentData loginData;
    /**
     * Stays null until loadLoginRequest succeeds, and sendAnalytics does nothing while it is null.
     */
    private LoginInitiator loginInitiator;
    /**
     * Set at the very start of onCreate, so events record when the screen opened, not when a
     * button was pressed.
     */
    private long openedTime;

    /**
     * The data is stored as a Serializable extra and read back with getSerializableExtra in
     * onCreate.
     */
    public static Intent createIntent(Context context, RokuLoginIntentData data) {
        Intent intent = new Intent(context, RokuLoginActivity.class);
        intent.putExtra(EXTRA_ROKU_LOGIN_DATA, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roku_login);
        binding = ActivityRokuLoginBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        openedTime = System.currentTimeMillis();
        loginData = (RokuLoginIntentData) getIntent().getSerializableExtra(EXTRA_ROKU_LOGIN_DATA);
        // Without the data there is no device id to ask about, so the screen closes before any
        // view is filled or any request is sent.
        if (loginData == null) {
            finish();
            return;
        }

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.rokuLoginTitle.setText(loginData.getTitle());
        binding.rokuLoginDeviceLabel.setText(LocaleHelper.getStringWithLocaleById(R.string.roku_login_device, language, this));
        binding.rokuLoginLocationLabel.setText(LocaleHelper.getStringWithLocaleById(R.string.roku_login_location, language, this));
        binding.rokuLoginTimeLabel.setText(LocaleHelper.getStringWithLocaleById(R.string.roku_login_time, language, this));
        binding.rokuLoginYesBtn.setText(LocaleHelper.getStringWithLocaleById(R.string.roku_login_yes, language, this));
        binding.rokuLoginNoBtn.setText(LocaleHelper.getStringWithLocaleById(R.string.roku_login_no, language, this));

        // The logo is optional. With no reseller or an empty logo URL, the image view keeps
        // whatever the layout gives it.
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        if (reseller != null && !TextUtils.isEmpty(reseller.getLogo())) {
            Picasso.get().load(reseller.getLogo()).into(binding.rokuResellerLogo);
        }

        binding.rokuLoginYesBtn.setOnClickListener(v -> confirmLogin());
        // Declining sends nothing to the server, only the analytics event, and the activity
        // closes.
        binding.rokuLoginNoBtn.setOnClickListener(v -> {
            sendAnalytics("Roku Login Declined");
            finish();
        });

        loadLoginRequest();
    }

    private void loadLoginRequest() {
        showProgress(true);
        AppController.getInstance().getApiInterface()
                .getRokuLoginData(SharedPreferencesHelper.getFullAccessToken(), loginData.getRokuDeviceId())
                .enqueue(new Callback<LoginInitiator>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginInitiator> call, @NonNull Response<LoginInitiator> response) {
                        showProgress(false);
                        if (response.isSuccessful() && response.body() != null) {
                            loginInitiator = response.body();
                            binding.rokuLoginDeviceText.setText(loginInitiator.getDeviceName());
                            binding.rokuLoginLocationText.setText(loginInitiator.getCountry());
                            // A createdDate of zero or less counts as missing, and the received
                            // time stored with the push is shown instead.
                            long requestTime = loginInitiator.getCreatedDate() > 0 ? loginInitiator.getCreatedDate() : loginData.getNotificationReceivedTime();
                            binding.rokuLoginTimeText.setText(DateTimeParser.parseStartTimeyyyyMMddHHmm(requestTime));
                        } else {
                            showErrorAndFinish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginInitiator> call, @NonNull Throwable t) {
                        Log.e(TAG, "getRokuLoginData: ", t);
                        showProgress(false);
                        showErrorAndFinish();
                    }
                });
    }

    /**
     * This can be pressed before the request details have loaded. The confirm is still sent for
     * the device id from the push, and only the analytics event is skipped.
     */
    private void confirmLogin() {
        showProgress(true);
        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .confirmRokuLogin(SharedPreferencesHelper.getFullAccessToken(), SharedPreferencesHelper.getAccessToken(),
                        null, loginData.getRokuDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    sendAnalytics("Roku Login Confirmed");
                    showProgress(false);
                    showSnackbarMessage(LocaleHelper.getStringWithLocaleById(R.string.tv_logged_in,
                            SharedPreferencesHelper.getSelectedLanguage(), this));
                    // Closing after two seconds keeps the success snackbar on screen for that
                    // long.
                    mBaseHandler.postDelayed(this::finish, 2000);
                }, throwable -> {
                    Log.e(TAG, "confirmRokuLogin: ", throwable);
                    showProgress(false);
                    showErrorAndFinish();
                }));
    }

    private void sendAnalytics(String eventName) {
        // A decision made before the request details loaded is never reported.
        if (loginInitiator != null) {
            new FirebaseAnalyticsBundleBuilder().sendSegmentRokuLogin(
                    new RokuLoginEvent(eventName, loginInitiator, loginData.getNotificationReceivedTime(), openedTime));
        }
    }

    private void showProgress(boolean show) {
        // Progress and buttons are always in opposite states, so neither button can be pressed
        // again while a call is running.
        binding.rokuLoginProgressWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.rokuButtonWrapper.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Used for a failed load and a failed confirm alike, and the activity always ends afterwards.
     */
    private void showErrorAndFinish() {
        showSnackbarMessage(LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again,
                SharedPreferencesHelper.getSelectedLanguage(), this));
        mBaseHandler.postDelayed(this::finish, 2000);
    }

    @Override
    protected void onDestroy() {
        // Disposes the confirm subscription so its callbacks never touch the views after
        // destruction.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
