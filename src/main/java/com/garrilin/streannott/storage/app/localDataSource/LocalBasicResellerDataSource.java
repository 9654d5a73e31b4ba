/*
 * Implements the basic reseller contract on top of BasicResellerDao, which is its only state. Most
 * methods forward directly. The two write paths that insert add subscribeOn(Schedulers.io()) so
 * the DAO work starts on RxJava's io threads, and updateBasicReseller runs a delete before the
 * insert so the old record is cleared first.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.dao.BasicResellerDao;
import com.garrilin.streannott.storage.app.dataSource.BasicResellerDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class LocalBasicResellerDataSource implements BasicResellerDataSource {
    private final BasicResellerDao mBasicResellerDao;

    public LocalBasicResellerDataSource(BasicResellerDao basicResellerDao) {
        this.mBasicResellerDao = basicResellerDao;
    }

    @Override
    public Flowable<BasicResellerDTO> getBasicResellerAsync() {
        return mBasicResellerDao.getBasicResellerAsync();
    }

    @Override
    public BasicResellerDTO getBasicReseller() {
        return mBasicResellerDao.getBasicReseller();
    }

    @Override
    public int getSize() {
        return mBasicResellerDao.getSize();
    }

    @Override
    public String getResellerId() {
        return mBasicResellerDao.getResellerId();
    }

    @Override
    public Completable updateBasicReseller(BasicResellerDTO basicResellerDTO) {
        // The insert Completable is built here but only subscribed once the delete completes; an
        // error from the delete skips the insert and goes to the subscriber.
        return mBasicResellerDao.deleteBasicReseller()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mBasicResellerDao.insertBasicReseller(basicResellerDTO).subscribeOn(Schedulers.io())
                );
    }

    @Override
    public Completable insertBasicReseller(BasicResellerDTO basicResellerDTO) {
        // Unlike update, nothing is deleted first, so what happens to an existing row is decided
        // by the DAO's insert.
        return mBasicResellerDao.insertBasicReseller(basicResellerDTO).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteBasicReseller() {
        // Returned without a scheduler, so the caller decides where it runs.
        return mBasicResellerDao.deleteBasicReseller();
    }

    @Override
    public String getImgCompressParams() {
        return mBasicResellerDao.getImgCompressParams();
    }

    @Override
    public boolean isGeoLocationDisabled() {
        return mBasicResellerDao.isGeoLocationDisabled();
    }

    @Override
    public boolean hasAdvertisement() { return mBasicResellerDao.hasAdvertisement(); }

    @Override
    public boolean shouldSendEmailAfterRegister() {
        return mBasicResellerDao.sendEmailAfterRegister();
    }

    @Override
    public String getCountry() {
        return mBasicResellerDao.getCountry();
    }
}
