package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityLoginCodeBinding;
import com.garrilin.streannott.model.user.LoginCode;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a login code for the logged-in user. Typed into the app on a TV (LoginWithCodeFragment),
 * the code logs the TV in to the same account.
 */
public class LoginCodeActivity extends BaseActivity {
    private static final String TAG = LoginCodeActivity.class.getSimpleName();
    private static final String RESELLER_ID = "YOUR_RESELLER_ID";

    private ActivityLoginCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        binding = ActivityLoginCodeBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.loginCodeProgressTv.setText(LocaleHelper.getStringWithLocaleById(R.string.please_wait, language, this));
        binding.loginCodeProgressWrapper.setVisibility(View.VISIBLE);
        binding.loginCodeTv.setVisibility(View.GONE);

        AppController.getInstance().getApiInterface().getLoginCode(SharedPreferencesHelper.getFullAccessToken(), RESELLER_ID)
                .enqueue(new Callback<LoginCode>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginCode> call, @NonNull Response<LoginCode> response) {
                        binding.loginCodeProgressWrapper.setVisibility(View.GONE);
                        binding.loginCodeTv.setVisibility(View.VISIBLE);
                        if (response.isSuccessful() && response.body() != null) {
                            binding.loginCodeTv.setText(response.body().getCode());
                        } else {
                            binding.loginCodeTv.setText(LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, language, LoginCodeActivity.this));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginCode> call, @NonNull Throwable t) {
                        Log.e(TAG, "getLoginCode: ", t);
                        binding.loginCodeProgressWrapper.setVisibility(View.GONE);
                        binding.loginCodeTv.setVisibility(View.VISIBLE);
                        binding.loginCodeTv.setText(LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, language, LoginCodeActivity.this));
                    }
                });
    }
}
