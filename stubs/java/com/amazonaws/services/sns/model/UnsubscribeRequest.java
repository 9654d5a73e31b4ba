/*
 * Stand-in for the AWS SDK for Android's SNS UnsubscribeRequest (aws-android-sdk-sns is not on the class path).
 */
package com.amazonaws.services.sns.model;

public class UnsubscribeRequest {

    private final String subscriptionArn;

    public UnsubscribeRequest(String subscriptionArn) {
        this.subscriptionArn = subscriptionArn;
    }

    public String getSubscriptionArn() {
        return subscriptionArn;
    }
}
