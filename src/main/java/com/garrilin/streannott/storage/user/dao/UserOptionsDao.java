/*
 * Declares the Room access for the userOptions table: a direct read of at most one row, plus a
 * replacing insert and a delete of every row, both returned as Completables.
 */
package com.garrilin.streannott.storage.user.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.user.UserOptions;

import io.reactivex.Completable;

/**
 * The options the user's plans grant, kept as a single row.
 */
@Dao
public interface UserOptionsDao {

    @Query("SELECT * FROM userOptions LIMIT 1")
    UserOptions getOptions();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOptions(UserOptions userOptions);

    @Query("DELETE FROM userOptions")
    Completable deleteOptions();

}
