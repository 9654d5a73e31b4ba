/*
 * Read-only holder; AWSKeyManagerSingletone builds session credentials from the three strings.
 */
package com.zalvomex.insidechat.model;

/**
 * The AWS credentials the chat publishes and subscribes with, as the app's server hands them out:
 * a temporary key (access key id, secret key, session token) and when it expires (epoch
 * milliseconds, 0 when not given).
 */
public class AWSKey {
    private String accessKeyId;
    private String secretAccessKey;
    private String sessionToken;
    /**
     * Compared with System.currentTimeMillis; values of 0 or below never expire.
     */
    private long expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getExpiration() {
        return expiration;
    }
}
