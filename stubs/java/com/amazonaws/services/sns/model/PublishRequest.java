/*
 * Stand-in for the AWS SDK for Android's SNS PublishRequest (aws-android-sdk-sns is not on the class path).
 */
package com.amazonaws.services.sns.model;

public class PublishRequest {

    private final String topicArn;
    private final String message;

    public PublishRequest(String topicArn, String message) {
        this.topicArn = topicArn;
        this.message = message;
    }

    public String getTopicArn() {
        return topicArn;
    }

    public String getMessage() {
        return message;
    }
}
