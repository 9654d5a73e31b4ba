/*
 * Implements the detail color contract by forwarding each call to the injected DetailColorsDao.
 * Reads pass straight through, while updateDetailColors joins the DAO's delete and insert into one
 * Completable so the stored set is replaced rather than added to.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.misc.ColorVal;
import com.garrilin.streannott.model.reseller.DetailColors;
import com.garrilin.streannott.storage.app.dao.DetailColorsDao;
import com.garrilin.streannott.storage.app.dataSource.DetailColorsDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class LocaDetailColorsDataSource implements DetailColorsDataSource {
    private final DetailColorsDao mDetailColorDao;

    public LocaDetailColorsDataSource(DetailColorsDao detailColorDao) {
        this.mDetailColorDao = detailColorDao;
    }

    @Override
    public DetailColors getDetailColors() {
        return mDetailColorDao.getDetailColors();
    }

    @Override
    public ColorVal getBackgroundColor() {
        return mDetailColorDao.getBackgroundColor();
    }

    @Override
    public ColorVal getBackColor() {
        return mDetailColorDao.getBackColor();
    }

    @Override
    public Completable updateDetailColors(DetailColors detailColors) {
        // andThen subscribes to the insert only after the delete completes, and both run on the io
        // scheduler; if the delete fails, the error ends the chain and the insert never runs.
        return mDetailColorDao.deleteDetailColors()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mDetailColorDao.insertDetailsColors(detailColors)
                                .subscribeOn(Schedulers.io())
                );
    }

    @Override
    public Completable deleteDetailColors() {
        // No scheduler is applied here, unlike the update path.
        return mDetailColorDao.deleteDetailColors();
    }
}
