/*
 * Called by AWSManager.publishToSNSTopic on the main thread with the outcome of one publish.
 */
package com.zalvomex.insidechat.callback;

import com.zalvomex.insidechat.model.SNSMessage;

/**
 * The result of publishing a message: delivered with the message as sent, or an error.
 */
public interface MessageCallback {
    void delivered(SNSMessage message);

    void error();
}
