/*
 * Read-only answer fields: whether a password was found, and the username and password that come
 * with it.
 */
package com.garrilin.streannott.model.misc;

/**
 * Answer of the legacy-user password check.
 */
public class CheckPassResponse {
    private boolean passFound;
    private String username;
    private String password;

    public boolean isPassFound() {
        return passFound;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
