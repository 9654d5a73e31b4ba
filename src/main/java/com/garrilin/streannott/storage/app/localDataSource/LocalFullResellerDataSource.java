/*
 * Implements the full reseller contract as a thin pass-through to FullResellerDao, holding no
 * state but that DAO. Neither write adds a scheduler, so callers choose where the returned
 * Completables run.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.app.dao.FullResellerDao;
import com.garrilin.streannott.storage.app.dataSource.FullResellerDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class LocalFullResellerDataSource implements FullResellerDataSource {
    private final FullResellerDao mFullResellerDao;

    public LocalFullResellerDataSource(FullResellerDao fullResellerDao) {
        this.mFullResellerDao = fullResellerDao;
    }

    @Override
    public Flowable<ResellerDTO> getFullResellerAsync() {
        // The Flowable comes straight from the DAO, so when it emits is set by the DAO query.
        return mFullResellerDao.getFullResellerAsync();
    }

    @Override
    public ResellerDTO getFullReseller() {
        return mFullResellerDao.getFullReseller();
    }

    @Override
    public String getResellerId() {
        return mFullResellerDao.getResellerId();
    }

    @Override
    public Completable insertFullReseller(ResellerDTO resellerDTO) {
        return mFullResellerDao.insertFullReseller(resellerDTO);
    }

    @Override
    public Completable deleteFullReseller() {
        // Maps to the DAO's deleteReseller.
        return mFullResellerDao.deleteReseller();
    }
}
