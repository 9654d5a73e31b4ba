package com.garrilin.streannott.storage.app.dataSource;

/**
 * Access to the stored download info. Nothing in the app uses it yet.
 */
public interface DownloadDataSource {
}
