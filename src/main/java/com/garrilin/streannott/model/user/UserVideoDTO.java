/*
 * Pairs the id of a recorded programme with the programme itself, and is Serializable so it can
 * travel in an Intent or Bundle.
 */
package com.garrilin.streannott.model.user;

import com.garrilin.streannott.model.content.TvProgram;

import java.io.Serializable;

/**
 * A programme the user has recorded.
 */
public class UserVideoDTO implements Serializable {
    private String id;
    private TvProgram tvProgram;

    public String getId() {
        return id;
    }

    public TvProgram getTvProgram() {
        return tvProgram;
    }
}
