package com.garrilin.streannott.storage.user.dao;

import androidx.room.Dao;

/**
 * Declared by UserDatabase; nothing in the app queries it yet.
 */
@Dao
public interface DeviceDao {
}
