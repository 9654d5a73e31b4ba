/*
 * Carries one registration outcome from the request to RegisterActivity through plain fields with
 * getters and setters.
 */
package com.garrilin.streannott.register;

import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.user.UserDTO;

/**
 * The outcome of one registration request: the created user and the submitted form on success,
 * the server's error code otherwise (-1 when the error body could not be read, 0 when no answer
 * came).
 */
public class RegistrationResult {
    private UserDTO user;
    private RegisterUser preRegisterUser;
    /**
     * Defaults to false, so a result whose success was never set counts as a failure.
     */
    private boolean success;
    /**
     * Defaults to 0, which is the same as the "no answer came" code.
     */
    private int code;

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public RegisterUser getPreRegisterUser() {
        return preRegisterUser;
    }

    public void setPreRegisterUser(RegisterUser preRegisterUser) {
        this.preRegisterUser = preRegisterUser;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
