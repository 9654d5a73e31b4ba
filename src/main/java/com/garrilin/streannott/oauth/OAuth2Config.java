/*
 * Holds the credentials for an OAuth2 password-grant token request as immutable values. Callers
 * create an OAuth2ConfigBuilder with the username, password, client id, client secret and site,
 * optionally set the grant type, and call build. The built object keeps only the four credential
 * strings, with a getter for each.
 */
package com.garrilin.streannott.oauth;

/**
 * The values of one password-grant token request, built with OAuth2ConfigBuilder. The token call
 * (OAuthUtils.getAccessToken) reads only the credentials; site and grant type are taken by the
 * builder as the callers pass them.
 */
public class OAuth2Config {

    private final String username;
    private final String password;
    private final String clientId;
    private final String clientSecret;

    /**
     * Private so that build() is the only way to make one; it copies the builder's credential
     * fields as they are, nulls included.
     */
    private OAuth2Config(OAuth2ConfigBuilder builder) {
        this.username = builder.username;
        this.password = builder.password;
        this.clientId = builder.clientId;
        this.clientSecret = builder.clientSecret;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * All required values come through the constructor, so a builder is never partly filled;
     * grantType is optional and stays null unless grantType() is called.
     */
    public static class OAuth2ConfigBuilder {
        private final String username;
        private final String password;
        private final String clientId;
        private final String clientSecret;
        private final String site;
        private String grantType;

        public OAuth2ConfigBuilder(String username, String password, String clientId, String clientSecret, String site) {
            this.username = username;
            this.password = password;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.site = site;
        }

        /**
         * Returns the same builder so it can be chained before build().
         */
        public OAuth2ConfigBuilder grantType(String grantType) {
            this.grantType = grantType;
            return this;
        }

        public OAuth2Config build() {
            // A new immutable config is made on each call, so one builder can produce several
            // identical configs.
            return new OAuth2Config(this);
        }
    }
}
