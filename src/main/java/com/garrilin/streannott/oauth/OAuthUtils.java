/*
 * Static helpers for the token endpoint: getAccessToken sends the user's credentials with a Basic
 * header built from the client id and secret, and always returns a TokenResponse holding either
 * the token or an error code, with the username attached. The remaining methods build
 * Authorization header values.
 */
package com.garrilin.streannott.oauth;

import android.util.Base64;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.login.TokenResponse;

import java.net.SocketTimeoutException;

import retrofit2.Response;

public class OAuthUtils {

    private static final String SCOPE = "services";

    public static TokenResponse getAccessToken(OAuth2Config config) {

        // Built before the try, so an exception here reaches the caller instead of becoming an
        // error response.
        String authKey = getBasicAuthHeader(config.getClientId(), config.getClientSecret());
        try{
            Response<Token> result = AppController.getInstance().getAuthApiInterface().login(
                    authKey,
                    config.getUsername(),
                    config.getPassword(),
                    "YOUR_APP_ID"
            ).execute();

            if(result.isSuccessful() && result.body() != null) {
                long expires = result.body().getExpires_in();
                // expires_in is in seconds; it becomes an absolute time in milliseconds, e.g. 3600
                // at time T gives T + 3,600,000.
                result.body().setExpires_at(System.currentTimeMillis() + expires * 1000);
                TokenResponse tokenResponse = new TokenResponse(result.body(), null);
                tokenResponse.setUsernameBe(config.getUsername());
                return tokenResponse;
            }
            else {
                TokenResponse tokenResponse = new TokenResponse(null, "misc_token_error");
                tokenResponse.setUsernameBe(config.getUsername());
                return tokenResponse;
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // Timeouts get their own code so callers can tell them apart from other failures.
            TokenResponse tokenResponse = new TokenResponse(null, "timeout_token_error");
            tokenResponse.setUsernameBe(config.getUsername());
            return tokenResponse;
        }
        catch (Exception e) {
            // Other exceptions fall through to the generic error response below.
            e.printStackTrace();
        }

        TokenResponse tokenResponse = new TokenResponse(null, "misc_token_error");
        tokenResponse.setUsernameBe(config.getUsername());
        return tokenResponse;
    }

    public static String getAuthHeaderForToken(Token token) {
        return "Bearer " + token.getAccessToken();
    }

    public static String getBasicAuthHeader(String clientId, String clientSecret) {
        return "Basic " + encodeCredentials(clientId, clientSecret);
    }

    public static String getRefreshHeader() {
        return "Basic " + encodeCredentials("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    }

    public static String encodeCredentials(String clientId, String clientSecret) {
        String clientCredentials = clientId + ":" + clientSecret;
        // NO_WRAP keeps a line break out of the header value; for example, a:b encodes to YTpi.
        byte[] data = Base64.encode(clientCredentials.getBytes(), Base64.NO_WRAP);
        return new String(data);
    }
}
