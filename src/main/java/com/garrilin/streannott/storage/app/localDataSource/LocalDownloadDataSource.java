/*
 * Implements DownloadDataSource by holding a DownloadDao; neither interface has any methods, so it
 * stores the DAO and does nothing else.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.DownloadDao;
import com.garrilin.streannott.storage.app.dataSource.DownloadDataSource;

/**
 * Wraps DownloadDao, which declares no queries yet.
 */
public class LocalDownloadDataSource implements DownloadDataSource {
    private final DownloadDao mDownloadDao;

    public LocalDownloadDataSource(DownloadDao downloadDao) {
        this.mDownloadDao = downloadDao;
    }
}
