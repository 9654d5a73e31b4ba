/*
 * Backs AppSettingsDataSource with AppSettingsDao. Reads go straight through on the caller's
 * thread, and an update chains a full delete and an insert of the new list into one Completable.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.storage.app.dao.AppSettingsDao;
import com.garrilin.streannott.storage.app.dataSource.AppSettingsDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Forwards every call to AppSettingsDao, adding io scheduling only to the writes.
 */
public class LocalAppSettingsDataSource implements AppSettingsDataSource {
    private final AppSettingsDao mAppSettingsDao;

    public LocalAppSettingsDataSource(AppSettingsDao appSettingsDao) {
        this.mAppSettingsDao = appSettingsDao;
    }

    @Override
    public AppSetting getAppSetting(String tag) {
        return mAppSettingsDao.getAppSetting(tag);
    }

    @Override
    public List<AppSetting> getAppSettings() {
        return mAppSettingsDao.getAppSettings();
    }

    /**
     * Delete then insert in sequence, so settings the reseller no longer has do not stay behind.
     */
    @Override
    public Completable updateAppSettings(List<AppSetting> appSettings) {
        // andThen subscribes to the insert only after the delete completes, so a failed delete
        // ends the chain with its error and nothing is inserted; both steps are subscribed on the
        // io scheduler.
        return mAppSettingsDao.deleteAppSettings()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mAppSettingsDao.insertAppSettings(appSettings).subscribeOn(Schedulers.io())
                );
    }
}
