/*
 * Holds only the chat id, with no setter or constructor argument.
 */
package com.zalvomex.insidechat.model;

/**
 * A private chat between users.
 */
public class Chat {
    private String id;

    public String getId() {
        return id;
    }
}
