/*
 * Room data-access interface for the Reseller table with fewer getters than the basic reseller
 * interface. Reads take the first row only, and an insert replaces any row with the same key.
 * Delete empties the table through a deferred Completable.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.reseller.ResellerDTO;

import io.reactivex.Completable;
import io.reactivex.Flowable;

@Dao
public interface FullResellerDao {

    @Query("SELECT id FROM Reseller LIMIT 1")
    String getResellerId();

    @Query("SELECT DISTINCT * FROM Reseller LIMIT 1")
    ResellerDTO getFullReseller();

    @Query("SELECT DISTINCT * FROM Reseller LIMIT 1")
    Flowable<ResellerDTO> getFullResellerAsync();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFullReseller(ResellerDTO reseller);

    @Query("DELETE FROM Reseller")
    Completable deleteReseller();

}
