package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.garrilin.streannott.model.SettopboxDevicesDTO;

import io.reactivex.Completable;

/**
 * The set-top boxes registered for the reseller.
 */
@Dao
public interface SettopboxDevicesDao {

    /**
     * A device already stored under the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertDevice(SettopboxDevicesDTO... devices);

}
