/*
 * Contract for the stored detail color set, with blocking reads of the whole set or of single
 * colors, and Completable replace and delete operations.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.misc.ColorVal;
import com.garrilin.streannott.model.reseller.DetailColors;

import io.reactivex.Completable;

public interface DetailColorsDataSource {
    DetailColors getDetailColors();

    ColorVal getBackgroundColor();

    ColorVal getBackColor();

    Completable updateDetailColors(DetailColors detailColors);

    Completable deleteDetailColors();
}
