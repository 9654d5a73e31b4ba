/*
 * Stand-in for the AWS SDK for Android's AmazonClientException (aws-android-sdk-core is not on the class path, and
 * AWS can't be reached here): what the SNS client stand-in throws when a call can't be done.
 */
package com.amazonaws;

public class AmazonClientException extends RuntimeException {

    public AmazonClientException(String message) {
        super(message);
    }
}
