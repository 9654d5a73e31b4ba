/*
 * Stand-in for the AWS SDK for Android's SNS CreatePlatformEndpointResult (aws-android-sdk-sns is not on the class
 * path).
 */
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

    private final String endpointArn;

    public CreatePlatformEndpointResult(String endpointArn) {
        this.endpointArn = endpointArn;
    }

    public String getEndpointArn() {
        return endpointArn;
    }
}
