package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityLoginWithCodeBinding;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Logs a TV in to this account: the user types the six-digit code the TV shows, and this device
 * hands its login (token and current profile) over to the TV through the smart-TV login call.
 */
public class LoginWithCodeActivity extends BaseActivity {
    private static final String TAG = LoginWithCodeActivity.class.getSimpleName();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ActivityLoginWithCodeBinding binding;
    private EditText[] digits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_code);
        binding = ActivityLoginWithCodeBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.loginWithCodeInstructions.setText(LocaleHelper.getStringWithLocaleById(R.string.login_with_code_instructions, language, this));
        binding.tvCodeSubmitBtn.setText(LocaleHelper.getStringWithLocaleById(R.string.ok, language, this));

        digits = new EditText[]{binding.tvCodeDigit1, binding.tvCodeDigit2, binding.tvCodeDigit3,
                binding.tvCodeDigit4, binding.tvCodeDigit5, binding.tvCodeDigit6};
        for (int i = 0; i < digits.length - 1; i++) {
            EditText next = digits[i + 1];
            digits[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        next.requestFocus();
                    }
                }
            });
        }

        binding.tvCodeSubmitBtn.setOnClickListener(v -> submitCode());
    }

    private void submitCode() {
        StringBuilder code = new StringBuilder();
        for (EditText digit : digits) {
            if (TextUtils.isEmpty(digit.getText())) {
                digit.setError(getString(R.string.required_field));
                digit.requestFocus();
                return;
            }
            code.append(digit.getText().toString().trim());
        }

        Helper.hideKeyboard(this, binding.tvCodeSubmitBtn);
        binding.tvCodeSubmitBtn.setEnabled(false);
        showGlobalProgress();

        Token token = UserDatabaseProvider.provideTokenDataSource().getTokenSync();
        String expiresIn = token != null ? String.valueOf(token.getExpires_in()) : null;

        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .loginDevice(SharedPreferencesHelper.getFullAccessToken(), null, expiresIn, null,
                        SharedPreferencesHelper.getAccessToken(), SharedPreferencesHelper.getAccountProfileId(), code.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    hideGlobalProgress();
                    showSnackbarMessage(LocaleHelper.getStringWithLocaleById(R.string.tv_logged_in,
                            SharedPreferencesHelper.getSelectedLanguage(), this));
                    mBaseHandler.postDelayed(this::finish, 2000);
                }, throwable -> {
                    Log.e(TAG, "loginDevice: ", throwable);
                    hideGlobalProgress();
                    binding.tvCodeSubmitBtn.setEnabled(true);
                    int messageId = throwable instanceof HttpException ? R.string.wrong_access_code : R.string.server_error_try_again;
                    showSnackbarMessage(LocaleHelper.getStringWithLocaleById(messageId, SharedPreferencesHelper.getSelectedLanguage(), this));
                }));
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
