/*
 * Defines the storage contract for user options, a direct read and a replacing update, implemented
 * by LocalUserOptionsDataSource over UserOptionsDao.
 */
package com.garrilin.streannott.storage.user.dataSource;

import com.garrilin.streannott.model.user.UserOptions;

import io.reactivex.Completable;

/**
 * Access to the stored user options; the update returns a Completable that does nothing until
 * subscribed.
 */
public interface UserOptionsDataSource {
    UserOptions getOptions();

    Completable updateOptions(UserOptions userOptions);
}
