/*
 * Static factories that wrap each DAO of the shared AppDatabase in its local data-source
 * implementation, so callers depend on the data-source types rather than on Room. Each call
 * creates a new wrapper object, but every wrapper reads and writes through the single database
 * returned by AppDatabase.getInstance(). That database is created with the application context on
 * first use, so the first call to any method here may open or migrate it.
 */
package com.garrilin.streannott.storage.app;

import com.garrilin.streannott.storage.app.dataSource.AppSettingsDataSource;
import com.garrilin.streannott.storage.app.dataSource.ApplicationLayoutDataSource;
import com.garrilin.streannott.storage.app.dataSource.BasicResellerDataSource;
import com.garrilin.streannott.storage.app.dataSource.DetailColorsDataSource;
import com.garrilin.streannott.storage.app.dataSource.DownloadDataSource;
import com.garrilin.streannott.storage.app.dataSource.FullResellerDataSource;
import com.garrilin.streannott.storage.app.dataSource.PlayerSettingsDataSource;
import com.garrilin.streannott.storage.app.dataSource.SettopboxDevicesDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocaDetailColorsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalAppSettingsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalApplicationLayoutDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalBasicResellerDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalDownloadDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalFullResellerDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalPlayerSettingsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalSettopboxDevicesDataSource;

public class AppDatabaseProvider {

    /**
     * ResellerProvider calls this on each of its reseller lookups, so every such lookup builds a
     * fresh wrapper around the shared DAO.
     */
    public static BasicResellerDataSource provideBasicResellerDataSource() {
        return new LocalBasicResellerDataSource(AppDatabase.getInstance().basicResellerDao());
    }

    public static FullResellerDataSource provideFullResellerDataSource() {
        return new LocalFullResellerDataSource(AppDatabase.getInstance().fullResellerDao());
    }

    public static AppSettingsDataSource provideAppSettingsDataSource() {
        return new LocalAppSettingsDataSource(AppDatabase.getInstance().appSettingsDao());
    }

    public static PlayerSettingsDataSource providePlayerSettingsDataSource() {
        return new LocalPlayerSettingsDataSource(AppDatabase.getInstance().playerSettingsDao());
    }

    public static ApplicationLayoutDataSource provideApplicationLayoutDataSource() {
        return new LocalApplicationLayoutDataSource(AppDatabase.getInstance().applicationLayoutDao());
    }

    public static SettopboxDevicesDataSource provideSettoboxDevicesDataSource() {
        return new LocalSettopboxDevicesDataSource(AppDatabase.getInstance().settopboxDevicesDao());
    }

    public static DownloadDataSource provideDownloadDataSource() {
        return new LocalDownloadDataSource(AppDatabase.getInstance().downloadDao());
    }

    public static DetailColorsDataSource provideDetailColorSource() {
        return new LocaDetailColorsDataSource(AppDatabase.getInstance().detailColorsDao());
    }
}
