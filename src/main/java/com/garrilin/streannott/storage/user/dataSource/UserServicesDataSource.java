/*
 * Defines the single write offered for the user's services, implemented by
 * LocalUserServicesDataSource over UserServicesDao.
 */
package com.garrilin.streannott.storage.user.dataSource;

import com.garrilin.streannott.model.user.UserServicesDTO;

import io.reactivex.Completable;

/**
 * Stores the user's services; the update returns a Completable that does nothing until subscribed.
 */
public interface UserServicesDataSource {
    Completable updateUserServices(UserServicesDTO userServices);
}
