/*
 * Backs ApplicationLayoutDataSource with ApplicationLayoutDao. getApplicationLayout returns the
 * DAO's result on the caller's thread, and an update chains a delete and an insert of the given
 * layout into one Completable.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.storage.app.dao.ApplicationLayoutDao;
import com.garrilin.streannott.storage.app.dataSource.ApplicationLayoutDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Forwards every call to ApplicationLayoutDao, adding io scheduling only to the writes.
 */
public class LocalApplicationLayoutDataSource implements ApplicationLayoutDataSource {
    private final ApplicationLayoutDao mApplicationLayoutDao;

    public LocalApplicationLayoutDataSource(ApplicationLayoutDao applicationLayoutDao) {
        this.mApplicationLayoutDao = applicationLayoutDao;
    }

    @Override
    public ApplicationLayoutDTO getApplicationLayout() {
        return mApplicationLayoutDao.getApplicationLayout();
    }

    /**
     * Delete then insert in sequence, so the table keeps a single layout.
     */
    @Override
    public Completable updateApplicationLayout(ApplicationLayoutDTO applicationLayoutDTO) {
        // The insert Completable is built here, but andThen subscribes to it only after the delete
        // completes; if the delete fails, the error ends the chain and the insert never runs.
        return mApplicationLayoutDao.deleteApplicationLayout()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mApplicationLayoutDao.insertApplicationLayout(applicationLayoutDTO).subscribeOn(Schedulers.io())
                );
    }
}
