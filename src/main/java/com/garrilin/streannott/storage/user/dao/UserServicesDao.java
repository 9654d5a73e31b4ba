/*
 * Declares the Room writes for the userServices table: a replacing insert of one UserServicesDTO
 * and a delete of every row, both returned as Completables that run when subscribed.
 */
package com.garrilin.streannott.storage.user.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.user.UserServicesDTO;

import io.reactivex.Completable;

/**
 * The user's services, kept as a single row.
 */
@Dao
public interface UserServicesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUserServices(UserServicesDTO userServices);

    @Query("DELETE FROM userServices")
    Completable deleteUserServices();

}
