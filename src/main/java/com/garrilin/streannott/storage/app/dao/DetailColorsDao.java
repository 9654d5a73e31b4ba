/*
 * Room data-access interface for the DetailColors table, where each color is stored as a pair of
 * hex and val columns. Reads use the first row only, and writes are deferred Completables that run
 * when subscribed.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.misc.ColorVal;
import com.garrilin.streannott.model.reseller.DetailColors;

import io.reactivex.Completable;

@Dao
public interface DetailColorsDao {

    @Query("SELECT * FROM DetailColors LIMIT 1")
    DetailColors getDetailColors();

    /**
     * The AS aliases rename the column pair to hex and val so that the result maps onto a
     * ColorVal.
     */
    @Query("SELECT backgroundColorhex AS hex,backgroundColorval AS val FROM DetailColors LIMIT 1")
    ColorVal getBackgroundColor();

    @Query("SELECT backColorhex AS hex,backColorval AS val FROM DetailColors LIMIT 1")
    ColorVal getBackColor();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertDetailsColors(DetailColors detailColors);

    @Query("DELETE FROM DetailColors")
    Completable deleteDetailColors();

}
