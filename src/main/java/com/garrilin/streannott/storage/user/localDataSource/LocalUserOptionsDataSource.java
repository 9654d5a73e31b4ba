/*
 * Backs UserOptionsDataSource with UserOptionsDao, passing the read straight through and turning
 * an update into a delete followed by an insert.
 */
package com.garrilin.streannott.storage.user.localDataSource;

import com.garrilin.streannott.model.user.UserOptions;
import com.garrilin.streannott.storage.user.dao.UserOptionsDao;
import com.garrilin.streannott.storage.user.dataSource.UserOptionsDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Forwards every call to UserOptionsDao, adding io scheduling only to the writes.
 */
public class LocalUserOptionsDataSource implements UserOptionsDataSource {
    private final UserOptionsDao mUserOptionsDao;

    public LocalUserOptionsDataSource(UserOptionsDao userOptionsDao) {
        this.mUserOptionsDao = userOptionsDao;
    }

    @Override
    public UserOptions getOptions() {
        // Runs the query synchronously on the calling thread, since no scheduler is applied here.
        // An empty table gives null.
        return mUserOptionsDao.getOptions();
    }

    /**
     * Delete then insert in sequence, so the table keeps only the newest options.
     */
    @Override
    public Completable updateOptions(UserOptions userOptions) {
        // andThen subscribes to the insert only after the delete completes. A failed delete stops
        // the chain, so the insert never runs and the error reaches the subscriber.
        return mUserOptionsDao.deleteOptions()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mUserOptionsDao.insertOptions(userOptions).subscribeOn(Schedulers.io())
                );
    }
}
