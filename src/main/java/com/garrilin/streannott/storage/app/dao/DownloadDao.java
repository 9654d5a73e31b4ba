package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;

/**
 * The downloadinfo table. Nothing in the app reads or writes it yet, so no query is declared.
 */
@Dao
public interface DownloadDao {
}
