/*
 * Reports two kinds of finished upload through separate methods, each with its own result type.
 */
package com.garrilin.streannott.listener;

import com.google.gson.JsonObject;
import com.garrilin.streannott.model.user.UserDTO;

/**
 * Told when a picture upload is done: the user's avatar (with the updated user) or an account
 * profile's picture (with the server's answer).
 */
public interface OnImageUploadCallback {

    /**
     * Receives the updated user.
     */
    void uploaded(UserDTO user);

    /**
     * Receives the JsonObject as the server sent it.
     */
    void uploadedAccountProfileImage(JsonObject accountProfile);
}
