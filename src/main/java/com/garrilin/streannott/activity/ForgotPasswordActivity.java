/*
 * Lets a user request a password reset for an email address. onCreate looks up views, sends a
 * screen-visit analytics event, builds the toolbar and styles the reset button. The button's
 * handler, forgotPassword, asks for confirmation, checks the email format and then calls the auth
 * API, choosing one of three alerts from which user lists the reply fills. Pressing back and a
 * failing menu action both end in similar exit logic: as the task's root activity the user must
 * confirm leaving, otherwise the activity simply finishes. The email hint is read again in the
 * selected language on every resume.
 */
package com.garrilin.streannott.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.interfaces.PreLoginUIInterface;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.user.ForgotPassResponse;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.ViewBackgroundHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface, PreLoginUIInterface {

    private Button mResetButton;
    private BasicResellerDTO resellerDTO;
    private TextView forgot_password_title;
    /**
     * Refers to the same view that forgotPassword and onResume look up again by id into local
     * variables of the same name.
     */
    private EditText forgot_password_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        resellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        findViews();

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Forgot Password");

        setupActionBar();
        setInstructions();
        setResetBtn();
    }


    private void findViews() {
        mResetButton = findViewById(R.id.reset_password_btn);
        forgot_password_title = findViewById(R.id.forgot_password_title);
        forgot_password_email = findViewById(R.id.forgot_password_email);
    }

    /**
     * Shows the toolbar and makes it the support action bar. If no action bar results, all further
     * styling is skipped. The title is hidden in favour of a custom view from Helper, and the up
     * arrow uses the menu_back drawable tinted with the overflow text color.
     */
    @Override
    public void setupActionBar() {

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setVisibility(View.VISIBLE);

        setSupportActionBar(myToolbar);
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.menu_back);
        // Any exception while tinting is swallowed, so the arrow is still installed, just
        // untinted.
        try {
            upArrow.setTint(ContextCompat.getColor(this, R.color.actionbar_overflow_text_color));
        } catch (Exception ex) {
        }
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        View view = Helper.createActionBarCustomView(this, false, false);

        getSupportActionBar().setCustomView(view);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.actionbar_color)));

    }

    private void setInstructions() {

    }

    private void setResetBtn() {
        // The label is the confirmation string from the default resources, upper-cased. Unlike the
        // email hint, it is not resolved through LocaleHelper's selected language.
        mResetButton.setText(getResources().getString(R.string.are_you_sure_forgot_pass).toUpperCase());

        ViewBackgroundHelper.setDefaultRoundedButtonView(mResetButton, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the language item is handled here. Every other item, including the home-up arrow,
        // goes to the superclass.
        try {
            int id = item.getItemId();
            if (id == R.id.menu_language) {
                Intent i = new Intent(AppController.getInstance(), LanguageActivity.class);
                startActivity(i);
                return true;
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            if (isTaskRoot()) {
                AlertDialog ad = Helper.showAreYouSureDialog(this, LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_title, SharedPreferencesHelper.getSelectedLanguage(), this), LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_text, SharedPreferencesHelper.getSelectedLanguage(), this));
                Button btn_redirect = ad.getButton(DialogInterface.BUTTON_POSITIVE);
                btn_redirect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAffinity();
                    }
                });
            } else {
                finish();
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // As the task's root, finishing would leave the app, so a confirmation dialog is shown and
        // only its positive button finishes. Otherwise back simply finishes and returns to the
        // previous activity.
        if (isTaskRoot()) {
            AlertDialog ad = Helper.showAreYouSureDialog(this, LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_title, SharedPreferencesHelper.getSelectedLanguage(), this), LocaleHelper.getStringWithLocaleById(R.string.are_you_sure_exit_text, SharedPreferencesHelper.getSelectedLanguage(), this));
            Button btn_redirect = ad.getButton(DialogInterface.BUTTON_POSITIVE);
            btn_redirect.setOnClickListener(view -> finish());
        } else {
            finish();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; the View itself is not used. Nothing is
     * sent until the confirmation dialog's positive button is pressed, and the email is validated
     * only then. The text in the field at that moment is what gets sent.
     */
    public void forgotPassword(View view) {
        EditText forgot_password_email = findViewById(R.id.forgot_password_email);

        final AlertDialog alertDialog = Helper.showAreYouSureDialog(this, this.getResources().getString(R.string.are_you_sure_forgot_pass), this.getResources().getString(R.string.are_you_sure_forgot_pass_text));

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid address never reaches the network. The else branch dismisses the
                // confirmation and shows the invalid_email alert.
                if (Helper.isValidEmail(forgot_password_email.getText().toString())) {

                    // Sends the typed email as the second argument and an empty string as the
                    // third.
                    AppController.getInstance().getAuthApiInterface().forgotPassword("YOUR_API_KEY", forgot_password_email.getText().toString(), "", "YOUR_RESELLER_ID")
                            .enqueue(new Callback<ForgotPassResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<ForgotPassResponse> call, @NonNull Response<ForgotPassResponse> response) {
                                    // The confirmation dialog is closed on any reply, successful
                                    // or not, before the outcome is examined.
                                    alertDialog.dismiss();

                                    //hide keyboard
                                    InputMethodManager inputMethodManager = (InputMethodManager) ForgotPasswordActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    // With no focused view, a throwaway View stands in, so focus
                                    // is never null when its window token is read.
                                    View focus = ForgotPasswordActivity.this.getCurrentFocus();
                                    if (focus == null) {
                                        focus = new View(v.getContext());
                                    }
                                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);

                                    // An unsuccessful status shows nothing more. Only a successful
                                    // body is sorted into one of three cases, checked in order.
                                    if (response.isSuccessful()) {

                                        // Case 1: accounts without social login were found, so the
                                        // email-sent alert is shown and its OK button moves to
                                        // LoginConnectActivity.
                                        if (response.body().getUserWithoutSocial() != null && response.body().getUserWithoutSocial().size() > 0) {

                                            // This local alertDialog shadows the confirmation
                                            // dialog of the same name, so the OK handler below
                                            // dismisses the new alert, not the confirmation.
                                            final AlertDialog alertDialog = Helper.showOnlyAlert(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getResources().getString(R.string.app_name), ForgotPasswordActivity.this.getResources().getString(R.string.email_has_been_sent), ForgotPasswordActivity.this.getResources().getString(R.string.ok));

                                            if (alertDialog != null)
                                                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                                                    if (ForgotPasswordActivity.this != null) {
                                                        alertDialog.dismiss();
                                                        startActivity(new Intent(ForgotPasswordActivity.this, LoginConnectActivity.class));
                                                    }
                                                });


                                        } else if (response.body().getUserWithSocial() != null && response.body().getUserWithSocial().size() > 0 && !TextUtils.isEmpty(response.body().getLoggedType())) {

                                            // Case 2 is reached only when case 1 fails:
                                            // social-login accounts were found and a login type is
                                            // present. The login type string fills the format
                                            // argument of forgot_password_social_login1, and OK
                                            // again moves to LoginConnectActivity.
                                            String loginTpe = response.body().getLoggedType();
                                            String forgotPassMsg = ForgotPasswordActivity.this.getResources().getString(R.string.forgot_password_social_login1, loginTpe);


                                            final AlertDialog alertDialog = Helper.showOnlyAlert(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getResources().getString(R.string.app_name), forgotPassMsg, ForgotPasswordActivity.this.getResources().getString(R.string.ok));

                                            if (alertDialog != null)
                                                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                                                    if (ForgotPasswordActivity.this != null) {
                                                        alertDialog.dismiss();
                                                        startActivity(new Intent(ForgotPasswordActivity.this, LoginConnectActivity.class));
                                                    }
                                                });
                                        } else if (response.body().getUserWithSocial() != null && response.body().getUserWithSocial().size() == 0 && (response.body().getUserWithoutSocial() == null || response.body().getUserWithoutSocial().size() == 0)) {
                                            // Case 3: the social list came back empty and the
                                            // non-social list is null or empty, so the address is
                                            // reported as invalid. A null social list with no
                                            // non-social users matches none of the cases and shows
                                            // nothing.
                                            Helper.showOnlyAlert(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getResources().getString(R.string.app_name), ForgotPasswordActivity.this.getResources().getString(R.string.invalid_email_address_text), ForgotPasswordActivity.this.getResources().getString(R.string.ok));
                                        }

                                    }


                                }

                                @Override
                                public void onFailure(@NonNull Call<ForgotPassResponse> call, @NonNull Throwable t) {
                                    // A transport failure only closes the confirmation dialog; no
                                    // error is shown.
                                    alertDialog.dismiss();
                                }
                            });


                } else {
                    alertDialog.dismiss();
                    Helper.showOnlyAlert(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getResources().getString(R.string.app_name), ForgotPasswordActivity.this.getResources().getString(R.string.invalid_email), ForgotPasswordActivity.this.getResources().getString(R.string.ok));
                }
            }
        });


    }


    @Override
    protected void onResume() {
        // Runs on every resume, so after returning from LanguageActivity the hint shows the newly
        // selected language.
        EditText forgot_password_email = findViewById(R.id.forgot_password_email);
        forgot_password_email.setHint(LocaleHelper.getStringWithLocaleById(R.string.register_email, SharedPreferencesHelper.getSelectedLanguage(), ForgotPasswordActivity.this));
        super.onResume();
    }
}
