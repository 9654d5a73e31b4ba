/*
 * Keeps the RoomDatabase handed to its constructor in a final field; the empty DeviceDao interface
 * leaves nothing else to carry out.
 */
package com.garrilin.streannott.storage.user.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO implementation for DeviceDao, which declares no queries yet.
 */
@SuppressWarnings({"unchecked", "deprecation", "FieldCanBeLocal"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
