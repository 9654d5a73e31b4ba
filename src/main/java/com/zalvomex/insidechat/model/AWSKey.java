package com.zalvomex.insidechat.model;

/**
 * The AWS credentials the chat publishes and subscribes with, as the app's server hands them out.
 */
public class AWSKey {
}
