/*
 * Plain data holder for a response carrying a login-type string and two lists of user strings,
 * kept apart by whether they have a social login; values go in and out through setters and
 * getters, and toString prints all three for logging.
 */
package com.garrilin.streannott.model.user;

import java.util.List;

public class ForgotPassResponse {

    private String loggedType;
    /**
     * Both lists start null and nothing here creates an empty one, so callers must check before
     * iterating.
     */
    private List<String> userWithSocial;
    private List<String> userWithoutSocial;

    public String getLoggedType() {
        return loggedType;
    }

    public void setLoggedType(String loggedType) {
        this.loggedType = loggedType;
    }

    public List<String> getUserWithSocial() {
        return userWithSocial;
    }

    public void setUserWithSocial(List<String> userWithSocial) {
        this.userWithSocial = userWithSocial;
    }

    public List<String> getUserWithoutSocial() {
        return userWithoutSocial;
    }

    public void setUserWithoutSocial(List<String> userWithoutSocial) {
        this.userWithoutSocial = userWithoutSocial;
    }

    @Override
    public String toString() {
        return "ForgotPassResponse{" +
                "loggedType='" + loggedType + '\'' +
                ", userWithSocial=" + userWithSocial +
                ", userWithoutSocial=" + userWithoutSocial +
                '}';
    }
}
