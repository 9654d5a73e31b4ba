/*
 * Implements SettopboxDevicesDataSource by handing the devices straight to SettopboxDevicesDao.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.SettopboxDevicesDTO;
import com.garrilin.streannott.storage.app.dao.SettopboxDevicesDao;
import com.garrilin.streannott.storage.app.dataSource.SettopboxDevicesDataSource;

import io.reactivex.Completable;

/**
 * Pure pass-through to SettopboxDevicesDao; callers choose the scheduler.
 */
public class LocalSettopboxDevicesDataSource implements SettopboxDevicesDataSource {
    private final SettopboxDevicesDao mSettopboxDevicesDao;

    public LocalSettopboxDevicesDataSource(SettopboxDevicesDao settopboxDevicesDao) {
        this.mSettopboxDevicesDao = settopboxDevicesDao;
    }

    @Override
    public Completable insertDevice(SettopboxDevicesDTO... devices) {
        // The varargs array is passed on unchanged, and the DAO writes all of it in one
        // transaction on whichever thread subscribes.
        return mSettopboxDevicesDao.insertDevice(devices);
    }
}
