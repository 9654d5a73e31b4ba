/*
 * Keeps the RoomDatabase handed to its constructor in a final field and implements
 * SelfieAdsShareDao, which has no methods to carry out.
 */
package com.garrilin.streannott.storage.user.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO implementation for SelfieAdsShareDao, which declares no queries yet.
 */
@SuppressWarnings({"unchecked", "deprecation", "FieldCanBeLocal"})
public final class SelfieAdsShareDao_Impl implements SelfieAdsShareDao {
  private final RoomDatabase __db;

  public SelfieAdsShareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
