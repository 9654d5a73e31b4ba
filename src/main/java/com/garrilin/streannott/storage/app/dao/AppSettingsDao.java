/*
 * Room access interface for the appSetting table: two blocking reads and two deferred writes
 * returned as Completables.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.reseller.AppSetting;

import io.reactivex.Completable;

import java.util.List;

/**
 * The reseller's settings and menu entries, looked up by tag.
 */
@Dao
public interface AppSettingsDao {

    /**
     * Null when no stored setting has the tag.
     */
    @Query("SELECT * FROM appSetting WHERE tag = :tag LIMIT 1")
    AppSetting getAppSetting(String tag);

    /**
     * Every stored setting and menu entry, in the order they were stored.
     */
    @Query("SELECT * FROM appSetting")
    List<AppSetting> getAppSettings();

    /**
     * A row whose key clashes with a stored one is overwritten rather than failing; nothing is
     * written until the Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAppSettings(List<AppSetting> appSettings);

    /**
     * Empties the whole table, and this is also deferred until subscription.
     */
    @Query("DELETE FROM appSetting")
    Completable deleteAppSettings();

}
