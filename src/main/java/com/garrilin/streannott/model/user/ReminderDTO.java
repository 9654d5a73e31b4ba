/*
 * Read-only pair of a reminder id and the TvProgram it refers to, both read through getters.
 */
package com.garrilin.streannott.model.user;

import com.garrilin.streannott.model.content.TvProgram;

/**
 * A programme reminder of the user.
 */
public class ReminderDTO {

    private String id;
    private TvProgram tvProgram;

    public String getId() {
        return id;
    }

    public TvProgram getTvProgram() {
        return tvProgram;
    }
}
