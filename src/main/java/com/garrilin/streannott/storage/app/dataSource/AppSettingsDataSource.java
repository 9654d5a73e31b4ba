/*
 * Contract for reading stored app settings, either one by tag or all of them, and for writing a
 * new list through a Completable.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.reseller.AppSetting;

import io.reactivex.Completable;

import java.util.List;

/**
 * Access to the stored settings and menu entries; the update returns a Completable that does
 * nothing until subscribed.
 */
public interface AppSettingsDataSource {
    AppSetting getAppSetting(String tag);

    List<AppSetting> getAppSettings();

    Completable updateAppSettings(List<AppSetting> appSettings);
}
