/*
 * Runs a login off the main thread: doInBackground takes the first LoginRequest, optionally swaps
 * the entered username for one fetched from the auth API, and asks OAuth2Client for a token with
 * the password grant. Every failure inside the try becomes a TokenResponse with a null token and
 * an error code, so onPostExecute, on the main thread, only has to branch on the token. It then
 * calls the TokenListener and sends analytics events, reading the username and request stored
 * during the background step.
 */
package com.garrilin.streannott.oauth;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.login.CustomUsername;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.login.TokenResponse;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.UrlHandler;

import retrofit2.Response;

public class Login extends AsyncTask<LoginRequest, Void, TokenResponse> {

    private TokenListener listener;
    private String username;
    private String usernameBe;
    private LoginRequest loginRequest;

    public Login(TokenListener listener) {
        this.listener = listener;
    }

    @Override
    protected TokenResponse doInBackground(LoginRequest... loginRequests) {
        // Only the first request is used; an empty call fails here, outside the try, instead of
        // producing an error response.
        this.loginRequest = loginRequests[0];
        this.username = loginRequest.getUsername();

        String password = loginRequest.getPassword();
        boolean customUsername = loginRequest.isRequestUsername();

        try {
            // When set, the entered username is first exchanged for the one the token request must
            // use.
            if (customUsername) {

                String authKey = "YOUR_AUTH_KEY";
                String apiKey = "YOUR_APP_ID";
                Response<CustomUsername> customUsernameResponse = AppController.getInstance().getAuthApiInterface().getUserUsername(authKey,
                        apiKey,
                        loginRequest.getUsername()).execute();

                // A failed or empty reply yields get_username_error without requesting a token,
                // and no backend username is attached.
                if (customUsernameResponse.isSuccessful() && customUsernameResponse.body() != null) {
                    // The fetched username is used for the token, while the analytics below still
                    // report the entered one.
                    return new OAuth2Client(customUsernameResponse.body().getNewUsername(),
                            password,
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET",
                            UrlHandler.getBaseUrl()).getAccessToken();
                } else {
                    return new TokenResponse(null,
                            "get_username_error");
                }
            } else {
                return new OAuth2Client(username,
                        password,
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        UrlHandler.getBaseUrl()).getAccessToken();
            }

        } catch (Exception e) {
            // Covers network and parsing failures from the username call and anything thrown by
            // the token path.
            Logger.logError("error getting token: ", e);
            return new TokenResponse(null, "misc_token_error");
        }

    }

    @Override
    protected void onPostExecute(TokenResponse tokenResponse) {
        // Every return path above builds a new TokenResponse, so no null check is needed here.
        Token token = tokenResponse.getToken();

        String loginType = "Email";

        if (token != null) {
            //success call back
            listener.tokenResponse(token, tokenResponse.getUsernameBe(), loginRequest.isSocialRegister());

            // Skip logins are also reported as a completed registration and tagged SkipLogin in
            // analytics.
            if (SharedPreferencesHelper.getLoggedWithSkip()) {
                KochavaAnalytics.sendRegistrationCompleteEvent(FacebookSdk.getApplicationContext(),
                        SharedPreferencesHelper.getUserId(),
                        username,
                        "SkipLogin");
                FacebookAnalytics.logCompletedRegistrationEvent("SkipLogin");
                KochavaAnalytics.sendLoginEvent(FacebookSdk.getApplicationContext(), username);
                loginType = "SkipLogin";
            } else {
                KochavaAnalytics.sendLoginEvent(FacebookSdk.getApplicationContext(), username);
            }

            new FirebaseAnalyticsBundleBuilder()
                    .appendLoginType(loginType)
                    .buildAndSend("LoginSuccess");

        } else {
            //error call back
            if (TextUtils.isEmpty(tokenResponse.getMessage())) {
                // A null or empty message falls back to misc_token_error so the listener always
                // gets a code.
                listener.tokenError("misc_token_error", tokenResponse.getUsernameBe());
            } else {
                listener.tokenError(tokenResponse.getMessage(), tokenResponse.getUsernameBe());
            }


            if (SharedPreferencesHelper.getLoggedWithSkip()) {
                loginType = "SkipLogin";
            }

            new FirebaseAnalyticsBundleBuilder()
                    .appendLoginType(loginType)
                    .buildAndSend("LoginError");
        }
        super.onPostExecute(tokenResponse);
    }

    /**
     * Implemented by the caller; both methods run on the main thread, and usernameBe may be null
     * when the username lookup failed.
     */
    public interface TokenListener {
        void tokenResponse(Token token, String usernameBe, boolean socialRegister);

        void tokenError(String eMessage, String usernameBe);
    }
}
