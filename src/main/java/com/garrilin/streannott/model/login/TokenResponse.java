/*
 * Pairs the outcome of a login with usernameBe. The constructor leaves usernameBe null, and its
 * setter fills it afterwards.
 */
package com.garrilin.streannott.model.login;

/**
 * Result of a login: the token, or null with an error code in message.
 */
public class TokenResponse {
    private Token token;
    private String message;
    private String usernameBe;

    public TokenResponse(Token token, String message) {
        this.token = token;
        this.message = message;
    }

    public Token getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public String getUsernameBe() {
        return usernameBe;
    }

    public void setUsernameBe(String usernameBe) {
        this.usernameBe = usernameBe;
    }
}
