/*
 * Backs PlayerSettingsDataSource with PlayerSettingsDao. The tag lookup runs synchronously on the
 * caller's thread and returns null when no row matches, and an update runs delete and then insert
 * as one Completable chain.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.reseller.PlayerSetting;
import com.garrilin.streannott.storage.app.dao.PlayerSettingsDao;
import com.garrilin.streannott.storage.app.dataSource.PlayerSettingsDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Forwards every call to PlayerSettingsDao, adding io scheduling only to the writes.
 */
public class LocalPlayerSettingsDataSource implements PlayerSettingsDataSource {
    private final PlayerSettingsDao mPlayerSettingsDao;

    public LocalPlayerSettingsDataSource(PlayerSettingsDao playerSettingsDao) {
        this.mPlayerSettingsDao = playerSettingsDao;
    }

    @Override
    public PlayerSetting getFullPlayerSetting(String tag) {
        return mPlayerSettingsDao.getFullPlayerSetting(tag);
    }

    /**
     * Delete then insert in sequence, so settings the reseller no longer has do not stay behind.
     */
    @Override
    public Completable updatePlayerSettings(List<PlayerSetting> playerSettings) {
        // Delete and insert are separate Completables, each committing its own transaction, so a
        // reader between the two steps sees an empty table; if the delete fails, andThen never
        // subscribes to the insert.
        return mPlayerSettingsDao.deletePlayerSettings()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mPlayerSettingsDao.insertPlayerSettings(playerSettings).subscribeOn(Schedulers.io())
                );
    }
}
