/*
 * Contract for looking up one player setting by tag synchronously and for writing a new list of
 * settings through a Completable that callers subscribe to.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.reseller.PlayerSetting;

import io.reactivex.Completable;

import java.util.List;

/**
 * Access to the stored player settings; the update returns a Completable that does nothing until
 * subscribed.
 */
public interface PlayerSettingsDataSource {
    PlayerSetting getFullPlayerSetting(String tag);

    Completable updatePlayerSettings(List<PlayerSetting> playerSettings);
}
