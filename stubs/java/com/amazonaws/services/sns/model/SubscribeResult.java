/*
 * Stand-in for the AWS SDK for Android's SNS SubscribeResult (aws-android-sdk-sns is not on the class path).
 */
package com.amazonaws.services.sns.model;

public class SubscribeResult {

    private final String subscriptionArn;

    public SubscribeResult(String subscriptionArn) {
        this.subscriptionArn = subscriptionArn;
    }

    public String getSubscriptionArn() {
        return subscriptionArn;
    }
}
