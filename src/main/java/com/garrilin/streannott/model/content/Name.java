/*
 * One credit entry that pairs a person's full name with a free-text role.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

/**
 * A person credited on a vod and their role.
 */
public class Name implements Serializable {
    private String fullName;
    private String role;

    public String getFullName() {
        return fullName;
    }

    public String getRole() {
        return role;
    }
}
