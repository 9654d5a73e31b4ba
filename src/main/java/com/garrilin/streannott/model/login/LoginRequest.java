/*
 * Immutable login input. The constructor stores the credentials and decides once, from the type
 * and the username, whether a username lookup must come before the password grant. Nothing
 * recomputes that decision later.
 */
package com.garrilin.streannott.model.login;

/**
 * What a login is started with: the credentials, how they were obtained, and whether the username
 * must first be exchanged for the server-side one.
 */
public class LoginRequest {
    private String username;
    private String password;
    private Type type;
    private boolean socialRegister;
    private boolean requestUsername;

    /**
     * Only EMAIL can trigger the username lookup; AUTO and MINIORANGE never do.
     */
    public enum Type {
        EMAIL, AUTO, MINIORANGE
    }

    /**
     * Example: EMAIL with a name that has no '@' sets requestUsername to true, while EMAIL with a
     * name containing '@', or with a null username, sets it to false.
     */
    public LoginRequest(String username, String password, Type type, boolean socialRegister) {
        this.username = username;
        this.password = password;
        this.type = type;
        this.socialRegister = socialRegister;
        // A typed name that isn't an e-mail address is a custom username, which the server first
        // exchanges for the username the password grant expects.
        this.requestUsername = type == Type.EMAIL && username != null && !username.contains("@");
    }

    public boolean isRequestUsername() {
        return requestUsername;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isSocialRegister() {
        return socialRegister;
    }
}
