package com.garrilin.streannott.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.databinding.ActivityLoginBinding;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.oauth.Login;
import com.garrilin.streannott.register.RegisterActivity;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * The login screen of set-top boxes: username and password typed with the remote. It also leads
 * to the password reset and, unless the reseller restricts registration on set-top boxes, to
 * registration.
 */
public class LoginActivity extends BaseActivity implements Login.TokenListener {

    private ActivityLoginBinding binding;
    private ProgressDialog pd;
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        binding = ActivityLoginBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.loginUsername.setHint(LocaleHelper.getStringWithLocaleById(R.string.email_hint, language, this));
        binding.loginPassword.setHint(LocaleHelper.getStringWithLocaleById(R.string.password, language, this));
        binding.loginLoginBtn.setText(LocaleHelper.getStringWithLocaleById(R.string.sign_in, language, this));
        binding.loginForgotPassword.setText(LocaleHelper.getStringWithLocaleById(R.string.forgot_password, language, this));
        binding.loginRegisterText.setText(LocaleHelper.getStringWithLocaleById(R.string.new_here, language, this));
        binding.loginRegisterBtn.setText(LocaleHelper.getStringWithLocaleById(R.string.create_account_title, language, this));

        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null && basicReseller.isRestrictUserRegistrationFromAppSTB()) {
            binding.loginRegisterText.setVisibility(View.GONE);
            binding.loginRegisterBtn.setVisibility(View.GONE);
        }

        binding.loginLoginBtn.setOnClickListener(v -> login());
        binding.loginForgotPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        binding.loginRegisterBtn.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    private void login() {
        String username = binding.loginUsername.getText().toString().trim();
        String password = binding.loginPassword.getText().toString();

        if (TextUtils.isEmpty(username)) {
            binding.loginUsername.setError(getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.loginPassword.setError(getString(R.string.required_field));
            return;
        }
        if (!ConnectionHelper.isConnectedToInternet(this)) {
            ConnectionHelper.showNetworkProblemDialog(this);
            return;
        }

        Helper.hideKeyboard(this, binding.loginPassword);
        mPassword = password;

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.login_dialog_title) + ". " + getString(R.string.login_dialog_text));
        // Not cancellable, so it also keeps a second login from starting.
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.show();

        new Login(this).execute(new LoginRequest(username, password, LoginRequest.Type.EMAIL, false));
    }

    @Override
    public void tokenResponse(Token token, String usernameBe, boolean isNewUser) {
        SharedPreferencesHelper.putUsername(usernameBe);
        SharedPreferencesHelper.putPassword(mPassword);
        SharedPreferencesHelper.putToken(token);
        SharedPreferencesHelper.putLoggedWithSkip(false);
        RetrofitTasks.getUserAndUserServicesAndResellerOnLogin(this, pd, null, isNewUser);
    }

    @Override
    public void tokenError(String errorMessage, String usernameBe) {
        if (pd != null) {
            pd.dismiss();
        }

        String language = SharedPreferencesHelper.getSelectedLanguage();
        int messageId = "timeout_token_error".equals(errorMessage) ? R.string.server_error_try_again : R.string.login_error_text;
        Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.login_error, language, this),
                LocaleHelper.getStringWithLocaleById(messageId, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, this));
    }

    /**
     * No one is logged in yet, so back leaves the app.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
}
