package com.garrilin.streannott.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.fragment.LoginConnectFragment;
import com.garrilin.streannott.interfaces.PreLoginUIInterface;
import com.garrilin.streannott.miniorange.MiniOrangeConfig;
import com.garrilin.streannott.miniorange.MiniOrangeIntroFragment;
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
 * The login screen of phones and tablets: email and password (LoginConnectFragment), or the
 * MiniOrange single sign-on when the app supports it. From here the user can also skip login (the
 * reseller's guest account), register or reset the password. A successful login stores the
 * credentials and token and loads the user before the app opens.
 */
public class LoginConnectActivity extends BaseActivity implements LoginConnectFragment.OnFragmentInteractionListener,
        PreLoginUIInterface, Login.TokenListener {

    private ProgressDialog pd;
    private String mPassword;
    private boolean mIsSkipLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_connect);

        setupActionBar();
        setupBackground();

        // Social sign-in (Facebook, Google, Twitter, Instagram) and its terms are not part of
        // this app build.
        findViewById(R.id.login_wrapper).setVisibility(View.GONE);
        findViewById(R.id.part_terms).setVisibility(View.GONE);
        findViewById(R.id.instagram_login_webview).setVisibility(View.GONE);
        findViewById(R.id.twitter_login_button_original).setVisibility(View.GONE);

        if (savedInstanceState == null) {
            if (MiniOrangeConfig.getInstance().isSupported()) {
                findViewById(R.id.login_connect_fragment_wrapper).setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.login_miniorange_wrapper, MiniOrangeIntroFragment.newInstance(), MiniOrangeIntroFragment.TAG)
                        .commit();
            } else {
                findViewById(R.id.login_miniorange_wrapper).setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.login_connect_fragment_wrapper, new LoginConnectFragment())
                        .commit();
            }
        }
    }

    @Override
    public void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(Helper.createActionBarCustomView(this, false, false));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.actionbar_color)));
    }

    private void setupBackground() {
        ImageView background = findViewById(R.id.background_image_view);
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null && !TextUtils.isEmpty(basicReseller.getBackgroundImage())) {
            Picasso.get().load(basicReseller.getBackgroundImage()).into(background);
        } else {
            background.setVisibility(View.GONE);
        }
    }

    /**
     * The form is in place by now; its skip button shows only for resellers that allow skipping
     * login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        View skipButton = findViewById(R.id.skip_login_btn);
        if (skipButton != null) {
            BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
            skipButton.setVisibility(basicReseller != null && basicReseller.isSkipLogin() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_language) {
            startActivity(new Intent(this, LanguageActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * No one is logged in here, so back leaves the app (asking first when this is the last
     * screen).
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            String language = SharedPreferencesHelper.getSelectedLanguage();
            Helper.showAreYouSureDialog(this, LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_title, language, this),
                            LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_text, language, this))
                    .getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> finish());
        } else {
            finish();
        }
    }

    @Override
    public void signIn(String email, String password) {
        login(email, password, LoginRequest.Type.EMAIL, false);
    }

    /**
     * Skipping login signs in with the reseller's guest (auto sign-in) account and marks the
     * session as skipped, so account-only features ask the user to register.
     */
    @Override
    public void skipLogin() {
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller == null || TextUtils.isEmpty(basicReseller.getAutoSignInUsername())
                || TextUtils.isEmpty(basicReseller.getAutoSignInPassword())) {
            showLoginError(R.string.login_error_text);
            return;
        }
        login(basicReseller.getAutoSignInUsername(), basicReseller.getAutoSignInPassword(), LoginRequest.Type.AUTO, true);
    }

    private void login(String username, String password, LoginRequest.Type type, boolean isSkipLogin) {
        if (!ConnectionHelper.isConnectedToInternet(this)) {
            ConnectionHelper.showNetworkProblemDialog(this);
            return;
        }

        mPassword = password;
        mIsSkipLogin = isSkipLogin;
        // The progress dialog can't be cancelled, so it also keeps a second login from starting.
        showLoginProgress();
        new Login(this).execute(new LoginRequest(username, password, type, false));
    }

    @Override
    public void tokenResponse(Token token, String usernameBe, boolean isNewUser) {
        SharedPreferencesHelper.putUsername(usernameBe);
        SharedPreferencesHelper.putPassword(mPassword);
        SharedPreferencesHelper.putToken(token);
        SharedPreferencesHelper.putLoggedWithSkip(mIsSkipLogin);
        RetrofitTasks.getUserAndUserServicesAndResellerOnLogin(this, pd, null, isNewUser);
    }

    @Override
    public void tokenError(String errorMessage, String usernameBe) {
        if (pd != null) {
            pd.dismiss();
        }
        showLoginError("timeout_token_error".equals(errorMessage) ? R.string.server_error_try_again : R.string.login_error_text);
    }

    /**
     * Social sign-in providers are outside services this build does not include.
     */
    @Override
    public void signInFb() {
        showNotAvailable();
    }

    @Override
    public void signInGoogle() {
        showNotAvailable();
    }

    @Override
    public void forgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    public void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * The form's sign-in button, e.g. after the password check of a migrated user failed.
     */
    @Override
    public void enableLoginBtn() {
        View signInButton = findViewById(R.id.sign_in_btn);
        if (signInButton != null) {
            signInButton.setEnabled(true);
        }
    }

    private void showLoginProgress() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.login_dialog_title) + ". " + getString(R.string.login_dialog_text));
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.show();
    }

    private void showLoginError(int messageId) {
        String language = SharedPreferencesHelper.getSelectedLanguage();
        Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.login_error, language, this),
                LocaleHelper.getStringWithLocaleById(messageId, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, this));
    }

    private void showNotAvailable() {
        String language = SharedPreferencesHelper.getSelectedLanguage();
        Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.not_ready_title, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.not_ready_text, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, this));
    }

    @Override
    protected void onDestroy() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
}
