/*
 * Backs UserServicesDataSource with UserServicesDao, turning an update into a delete of every
 * stored row followed by an insert of the new services.
 */
package com.garrilin.streannott.storage.user.localDataSource;

import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.storage.user.dao.UserServicesDao;
import com.garrilin.streannott.storage.user.dataSource.UserServicesDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Forwards every call to UserServicesDao, with io scheduling on the writes.
 */
public class LocalUserServicesDataSource implements UserServicesDataSource {
    private final UserServicesDao mUserServicesDao;

    public LocalUserServicesDataSource(UserServicesDao userServicesDao) {
        this.mUserServicesDao = userServicesDao;
    }

    /**
     * Delete then insert in sequence, so the table keeps only the newest services.
     */
    @Override
    public Completable updateUserServices(UserServicesDTO userServices) {
        // andThen starts the insert only once the delete has completed. If the delete errors, the
        // insert is never subscribed and the subscriber gets that error.
        return mUserServicesDao.deleteUserServices()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mUserServicesDao.insertUserServices(userServices).subscribeOn(Schedulers.io())
                );
    }
}
