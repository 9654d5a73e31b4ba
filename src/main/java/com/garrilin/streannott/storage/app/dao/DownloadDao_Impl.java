/*
 * Room implementation of DownloadDao; it only keeps the database handle it is given, because the
 * interface declares nothing to run.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO implementation for the downloadinfo table. DownloadDao declares no queries yet.
 */
@SuppressWarnings({"unchecked", "deprecation", "FieldCanBeLocal"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
