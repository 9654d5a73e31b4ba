/*
 * Holds a user's services as a Room entity that other code only reads through its getters.
 */
package com.garrilin.streannott.model.user;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The user's services, as the user-services and purchase endpoints answer, with the options they
 * grant. Stored as the single row of the userServices table; the options are stored in their own
 * table.
 */
@Entity(tableName = "userServices")
public class UserServicesDTO {
    /**
     * Room fills this in on insert because autoGenerate treats the default 0 as "not set".
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Room cannot store a List column by itself, so the database needs a type converter for
     * ServiceDTO lists.
     */
    private List<ServiceDTO> services;
    /**
     * Room skips this field, so a row read back from the table always has userOptions null.
     */
    @Ignore
    private UserOptions userOptions;

    public int getId() {
        return id;
    }

    public List<ServiceDTO> getServices() {
        return services;
    }

    public UserOptions getUserOptions() {
        return userOptions;
    }
}
