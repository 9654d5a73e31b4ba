/*
 * Hosts the registration form and reacts to its results through a view model shared with the
 * activity: the start of a registration shows a progress dialog, and the result either starts a
 * login or shows an error. On success the submitted password is kept in mPassword until the Login
 * callback answers, so tokenResponse can store it with the token before the user, services and
 * reseller are loaded. A failed login shows a message and then closes the screen. A single
 * ProgressDialog field is reused across these steps and closed on destroy.
 */
package com.garrilin.streannott.register;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.interfaces.PreLoginUIInterface;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.oauth.Login;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.constants.ErrorCodes;

/**
 * Hosts the registration form (RegisterNewFragment) and carries out what follows a registration:
 * the new user is logged in with the submitted credentials and the app opens (with the plans when
 * the reseller shows them after registering). A refused registration is explained and the form
 * stays open.
 */
public class RegisterActivity extends BaseActivity implements PreLoginUIInterface, Login.TokenListener {

    /**
     * The one progress dialog; showProgress always replaces it, and it is handed to the login
     * follow-up in tokenResponse.
     */
    private ProgressDialog pd;
    /**
     * Set before the login starts, because tokenResponse gets the username and token but not the
     * password it must store.
     */
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupActionBar();

        // Only on first creation; after recreation the fragment manager restores the form itself,
        // and replacing it again would clear what was typed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.registerContainer, RegisterNewFragment.newInstance())
                    .commit();
        }

        // The form's view model is shared with this activity, which acts on its results.
        RegisterNewViewModel viewModel = new ViewModelProvider(this).get(RegisterNewViewModel.class);
        // Any emitted value shows the wait dialog, whatever its content.
        viewModel.startRegistrationState.observe(this, started -> showProgress(R.string.please_wait));
        viewModel.registrationResult.observe(this, this::onRegistrationResult);
    }

    @Override
    public void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(Helper.createActionBarCustomView(this, false, false));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.actionbar_color)));
    }

    private void onRegistrationResult(RegistrationResult result) {
        // A success that lacks the user or the submitted form takes the error branch.
        if (result.isSuccess() && result.getUser() != null && result.getPreRegisterUser() != null) {
            UserDTO user = result.getUser();
            RegisterUser submitted = result.getPreRegisterUser();
            KochavaAnalytics.sendRegistrationCompleteEvent(getApplicationContext(), user.getId(), user.getUsername(), "Email");

            mPassword = submitted.getPassword();
            showProgress(R.string.login_dialog_title);
            // Logs in with the username the server returned, plus the password the user submitted.
            new Login(this).execute(new LoginRequest(user.getUsername(), mPassword, LoginRequest.Type.EMAIL, false));
        } else {
            dismissProgress();
            View registerButton = findViewById(R.id.register_btn);
            // The button belongs to the form fragment's layout and may be missing, so it is
            // checked for null before being enabled again.
            if (registerButton != null) {
                registerButton.setEnabled(true);
            }
            // Only USER_ALREADY_EXIST gets its own message; every other code, including -1 and 0,
            // shows the generic server error.
            showAlert(R.string.register_error_title, result.getCode() == ErrorCodes.USER_ALREADY_EXIST
                    ? R.string.register_error_user_exists : R.string.server_error_try_again);
        }
    }

    /**
     * The new account's first login: the user is new, so the plans follow when the reseller
     * wants them.
     */
    @Override
    public void tokenResponse(Token token, String usernameBe, boolean socialRegister) {
        // Credentials and token are stored before the follow-up call, which runs with the
        // logged-in state already saved.
        SharedPreferencesHelper.putUsername(usernameBe);
        SharedPreferencesHelper.putPassword(mPassword);
        SharedPreferencesHelper.putToken(token);
        SharedPreferencesHelper.putLoggedWithSkip(false);
        RetrofitTasks.getUserAndUserServicesAndResellerOnLogin(this, pd, null, true);
    }

    /**
     * The account exists but the login failed: back to the login screen, where the user can sign
     * in.
     */
    @Override
    public void tokenError(String errorMessage, String usernameBe) {
        dismissProgress();
        AlertDialog alert = showAlert(R.string.login_error, R.string.login_error_text);
        if (alert != null) {
            // Closes the screen only after the user dismisses the message; if no dialog was
            // returned it closes at once.
            alert.setOnDismissListener(dialog -> finish());
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so back never pops a fragment inside this screen.
        finish();
    }

    private void showProgress(int messageId) {
        // Closes any earlier dialog first so two are never shown at once.
        dismissProgress();
        pd = new ProgressDialog(this);
        pd.setMessage(getString(messageId));
        // Not cancelable, so the user cannot dismiss it while a request is still running.
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.show();
    }

    private void dismissProgress() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private AlertDialog showAlert(int titleId, int messageId) {
        String language = SharedPreferencesHelper.getSelectedLanguage();
        return Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(titleId, language, this),
                LocaleHelper.getStringWithLocaleById(messageId, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, this));
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away, so it does not leak.
        dismissProgress();
        super.onDestroy();
    }
}
