/*
 * Room data-access interface for the BasicReseller table. Each single-column getter and each
 * full-row read looks only at the first row the query returns. Writes are RxJava Completables that
 * do nothing until subscribed. Inserting a reseller whose key already exists replaces that row,
 * and delete clears the whole table.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;

import io.reactivex.Completable;
import io.reactivex.Flowable;

@Dao
public interface BasicResellerDao {

    @Query("SELECT id FROM BasicReseller LIMIT 1")
    String getResellerId();

    @Query("SELECT size FROM BasicReseller LIMIT 1")
    int getSize();

    @Query("SELECT advertisement FROM BasicReseller LIMIT 1")
    boolean hasAdvertisement();

    @Query("SELECT imgCompressParams FROM BasicReseller LIMIT 1")
    String getImgCompressParams();

    @Query("SELECT sendEmailAfterRegister FROM BasicReseller LIMIT 1")
    boolean sendEmailAfterRegister();

    @Query("SELECT isGeoLocationDisabled FROM BasicReseller LIMIT 1")
    boolean isGeoLocationDisabled();

    @Query("SELECT country FROM BasicReseller LIMIT 1")
    String getCountry();

    @Query("SELECT DISTINCT * FROM BasicReseller LIMIT 1")
    BasicResellerDTO getBasicReseller();

    /**
     * Returns a Flowable rather than a single value, so callers can observe the row over time.
     * Room re-runs the query and emits again when the BasicReseller table changes.
     */
    @Query("SELECT DISTINCT * FROM BasicReseller LIMIT 1")
    Flowable<BasicResellerDTO> getBasicResellerAsync();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertBasicReseller(BasicResellerDTO basicReseller);

    @Query("DELETE FROM BasicReseller")
    Completable deleteBasicReseller();

}
