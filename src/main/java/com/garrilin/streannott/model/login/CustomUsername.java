/*
 * Carries one string, read through getNewUsername, which is null when absent.
 */
package com.garrilin.streannott.model.login;

/**
 * The server-side username that a custom username maps to.
 */
public class CustomUsername {
    private String newUsername;

    public String getNewUsername() {
        return newUsername;
    }
}
