/*
 * Room access for a table meant to hold one application layout row.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;

import io.reactivex.Completable;

/**
 * Same single-row pattern as BasicResellerDao, over the applicationLayout table.
 */
@Dao
public interface ApplicationLayoutDao {

    /**
     * Returns null when the table is empty; when there are several rows, it returns only the first
     * one SQLite gives back.
     */
    @Query("SELECT * FROM applicationLayout LIMIT 1")
    ApplicationLayoutDTO getApplicationLayout();

    /**
     * Deferred until subscription; a row with a clashing key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertApplicationLayout(ApplicationLayoutDTO applicationLayout);

    @Query("DELETE FROM applicationLayout")
    Completable deleteApplicationLayout();

}
