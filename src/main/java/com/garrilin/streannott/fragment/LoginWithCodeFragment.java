/*
 * Exchanges a one-time code for stored credentials and then logs in with them, inside a dialog. A
 * button click sends the entered code to the auth API. A successful reply supplies a username and
 * password, which go to loginWithUsernameAndPassword, whose Login listener saves the returned
 * token and credentials and then loads user data. Every failure path shows a toast and re-enables
 * the button, which is disabled while a request is pending.
 */
package com.garrilin.streannott.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.oauth.Login;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWithCodeFragment extends DialogFragment {
    public LoginWithCodeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_with_code, container, false);
        return init(view);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also closes the host activity, so backing out of code entry leaves
        // the screen entirely.
        getActivity().finish();
    }

    private View init(View view) {
        Button loginBtn = view.findViewById(R.id.login_btn);
        EditText loginEt = view.findViewById(R.id.login_code);
        TextView loginWith = view.findViewById(R.id.login_with_tv);
        loginWith.setText(getString(R.string.generate_code_via, getString(R.string.app_name)));

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only gets an error marker; no request is sent.
                if (TextUtils.isEmpty(loginEt.getText())) {
                    loginEt.setError(getString(R.string.required_field));
                } else {
                    // Disabling the button stops duplicate submissions while the request is
                    // outstanding; each error branch below turns it back on.
                    loginBtn.setEnabled(false);
                    AppController.getInstance().getAuthApiInterface().loginWithCode(
                            "YOUR_AUTH_CLIENT_KEY",
                            loginEt.getText().toString()).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // The reply can arrive after the fragment is detached, and getString
                            // or getActivity would then fail or return null, so the result is
                            // dropped.
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful() && response.body() != null) {
                                // Missing fields become empty strings rather than nulls; the
                                // "code" value from the reply is used as the password for the
                                // second login step.
                                String username = response.body().has("usr") ? response.body().get("usr").getAsString() : "";
                                String password = response.body().has("code") ? response.body().get("code").getAsString() : "";
                                loginWithUsernameAndPassword(username, password);
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.invalid_code), Toast.LENGTH_LONG).show();
                                loginBtn.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            Toast.makeText(getActivity(), getString(R.string.server_error_try_again), Toast.LENGTH_LONG).show();
                            loginBtn.setEnabled(true);
                        }
                    });
                }
            }
        });

        return view;
    }

    private void loginWithUsernameAndPassword(String username, String password) {
        // When offline, no login request is built and only the network dialog is shown.
        if (ConnectionHelper.isConnectedToInternet(getActivity())) {
            LoginRequest loginRequest = new LoginRequest(username, password, LoginRequest.Type.EMAIL, false);
            Login login = new Login(new Login.TokenListener() {
                @Override
                public void tokenResponse(Token token, String adminUsername, boolean cloudFrontErrorOccurred) {
                    // Saves the adminUsername reported by Login, not the "usr" value, alongside
                    // the password from the code exchange and the new token.
                    SharedPreferencesHelper.putUsername(adminUsername);
                    SharedPreferencesHelper.putPassword(password);
                    SharedPreferencesHelper.putToken(token);
                    // Falls back to the application context when the fragment is no longer
                    // attached to an activity.
                    RetrofitTasks.getUserAndUserServicesAndResellerOnLogin(getActivity() != null ? getActivity() : AppController.getInstance(), null, null, cloudFrontErrorOccurred);
                }

                @Override
                public void tokenError(String error, String loginRequest) {
                    // A null view means the fragment's UI is gone, so there is nothing to update.
                    if (getView() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), getString(R.string.login_error), Toast.LENGTH_LONG).show();
                    // The button is looked up again from the view because this method holds no
                    // reference to it.
                    getView().findViewById(R.id.login_btn).setEnabled(true);
                }
            });
            login.execute(loginRequest);
            // This runs right after execute returns, so it does not depend on which listener
            // method is later called.
            SharedPreferencesHelper.putLoggedWithSkip(false);
        } else {
            ConnectionHelper.showNetworkProblemDialog(getActivity());
        }
    }
}
