/*
 * Read-only view of one profile: its id, name, image and a kids flag, each read through a getter,
 * with no setters or logic.
 */
package com.garrilin.streannott.model.user;

import java.io.Serializable;

/**
 * One of the profiles of the user's account.
 */
public class AccountProfile implements Serializable {
    private String id;
    private String name;
    private String image;
    private boolean kidsProfile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isKidsProfile() {
        return kidsProfile;
    }
}
