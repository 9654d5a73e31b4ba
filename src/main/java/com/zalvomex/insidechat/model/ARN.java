/*
 * Filled by Gson from the chat server's reply in ARNTask; it has no setter.
 */
package com.zalvomex.insidechat.model;

/**
 * The address (Amazon Resource Name) of an SNS topic.
 */
public class ARN {
    private String arn;

    public String getArn() {
        return arn;
    }
}
