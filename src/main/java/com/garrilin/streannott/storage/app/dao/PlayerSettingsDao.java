/*
 * Room DAO for the fullPlayerSetting table: a single-row lookup by tag, a bulk insert and a full
 * delete, with the two writes returned as Completables that run when subscribed.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.reseller.PlayerSetting;

import io.reactivex.Completable;

import java.util.List;

/**
 * The reseller's player and details-screen buttons, looked up by tag.
 */
@Dao
public interface PlayerSettingsDao {

    /**
     * Null when no stored setting has the tag.
     */
    @Query("SELECT * FROM fullPlayerSetting WHERE tag = :tag LIMIT 1")
    PlayerSetting getFullPlayerSetting(String tag);

    /**
     * A row that clashes with an existing key is overwritten instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertPlayerSettings(List<PlayerSetting> playerSettings);

    @Query("DELETE FROM fullPlayerSetting")
    Completable deletePlayerSettings();

}
