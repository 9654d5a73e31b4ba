/*
 * Stand-in for the AWS SDK for Android's BasicSessionCredentials (aws-android-sdk-core is not on the class path):
 * the temporary key (access key id, secret key, session token) that the SNS client stand-in checks.
 */
package com.amazonaws.auth;

public class BasicSessionCredentials {

    private final String awsAccessKey;
    private final String awsSecretKey;
    private final String sessionToken;

    public BasicSessionCredentials(String awsAccessKey, String awsSecretKey, String sessionToken) {
        this.awsAccessKey = awsAccessKey;
        this.awsSecretKey = awsSecretKey;
        this.sessionToken = sessionToken;
    }

    public String getAWSAccessKeyId() {
        return awsAccessKey;
    }

    public String getAWSSecretKey() {
        return awsSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
