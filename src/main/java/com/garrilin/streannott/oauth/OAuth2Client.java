/*
 * Holds password-grant credentials and the base site, and turns them into a token request through
 * OAuthUtils. getAccessToken performs a blocking network call, so it must run off the main thread,
 * as Login's background step does.
 */
package com.garrilin.streannott.oauth;

import com.garrilin.streannott.model.login.TokenResponse;

public class OAuth2Client {

    private final String site;
    private final String username;
    private final String password;
    private final String clientId;
    private final String clientSecret;

    public OAuth2Client(String username, String password, String clientId, String clientSecret, String site) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.site = site;
    }

    public TokenResponse getAccessToken() {
        OAuth2Config config = new OAuth2Config.OAuth2ConfigBuilder(username, password, clientId, clientSecret, site)
                .grantType("password")
                .build();

        return OAuthUtils.getAccessToken(config);
    }
}
