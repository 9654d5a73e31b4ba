/*
 * Shows and changes whether push notifications go to this device, using the server's stored
 * setting. On create, the switch stays disabled until the device's current setting is fetched.
 * Each flip of the switch sends a toggle request, and the switch is set from the server's answer.
 * All requests go into one disposable container, which is cleared when the screen is destroyed.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityNotificationBinding;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Whether this device gets the user's push notifications. The setting lives on the server, per
 * device: it is read with the user and switched with the toggle call.
 */
public class NotificationActivity extends BaseActivity {
    private static final String TAG = NotificationActivity.class.getSimpleName();

    /**
     * Collects every pending request so onDestroy can cancel them all, and no answer arrives after
     * the binding's views are gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ActivityNotificationBinding binding;
    /**
     * Kept in a field so showAllowed can detach it and attach the same instance again.
     */
    private final CompoundButton.OnCheckedChangeListener toggleListener = (buttonView, isChecked) -> toggleNotifications();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        binding = ActivityNotificationBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        binding.notificationTextView.setText(LocaleHelper.getStringWithLocaleById(R.string.settings_notifications,
                SharedPreferencesHelper.getSelectedLanguage(), this));
        // Until the server's value arrives, the switch's checked state is only the layout default,
        // so the user must not be able to flip it.
        binding.notificationSwitch.setEnabled(false);

        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .getNotificationSettingsForDevice(SharedPreferencesHelper.getFullAccessToken(), DeviceUtil.getDeviceId(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> showAllowed(user.isAllowedNotifications()), this::showServerError));
    }

    private void toggleNotifications() {
        binding.notificationSwitch.setEnabled(false);
        // The listener runs after the check has changed, so this is the state the user just chose,
        // not the previous one.
        boolean requested = binding.notificationSwitch.isChecked();
        // The toggle request carries no target value. If the answer has no allowedNotifications
        // field, the switch keeps the state the user chose.
        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .toggleAllowedNotificationsForDevice(SharedPreferencesHelper.getFullAccessToken(), DeviceUtil.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> showAllowed(answer.has("allowedNotifications")
                                ? answer.get("allowedNotifications").getAsBoolean() : requested),
                        throwable -> {
                            // On failure, the switch goes back to the state it had before the
                            // click.
                            showAllowed(!requested);
                            showServerError(throwable);
                        }));
    }

    private void showAllowed(boolean allowed) {
        // Without detaching, setChecked would fire toggleListener and send another toggle for a
        // change the user never made.
        binding.notificationSwitch.setOnCheckedChangeListener(null);
        binding.notificationSwitch.setChecked(allowed);
        binding.notificationSwitch.setOnCheckedChangeListener(toggleListener);
        // Every answer, success or error, ends here, so the switch is always re-enabled after a
        // request finishes.
        binding.notificationSwitch.setEnabled(true);
    }

    private void showServerError(Throwable throwable) {
        Log.e(TAG, "notification settings: ", throwable);
        showSnackbarMessage(LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again,
                SharedPreferencesHelper.getSelectedLanguage(), this));
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
