/*
 * Room row for one set-top box, keyed by its id.
 */
package com.garrilin.streannott.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A set-top box registered for the reseller. Stored in the settopbox_devices table.
 */
@Entity(tableName = "settopbox_devices")
public class SettopboxDevicesDTO {
    /**
     * Room needs a non-null primary key, hence the non-null initializer, and two devices with the
     * same id cannot both be stored.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
