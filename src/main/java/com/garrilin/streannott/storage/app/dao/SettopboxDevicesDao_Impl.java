/*
 * Implements SettopboxDevicesDao. The constructor prepares one insertion adapter for the
 * settopbox_devices table, and insertDevice wraps it in a Completable that writes every given
 * device in a single transaction when subscribed.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilin.streannott.model.SettopboxDevicesDTO;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the settopbox_devices table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettopboxDevicesDao_Impl implements SettopboxDevicesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SettopboxDevicesDTO> __insertionAdapterOfSettopboxDevicesDTO;

  public SettopboxDevicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id and then name for each device, and a null field becomes SQL NULL; INSERT OR REPLACE
    // overwrites a row that already holds the same key.
    this.__insertionAdapterOfSettopboxDevicesDTO = new EntityInsertionAdapter<SettopboxDevicesDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `settopbox_devices` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettopboxDevicesDTO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public Completable insertDevice(final SettopboxDevicesDTO... devices) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A device already stored under the same id is replaced.
        __db.beginTransaction();
        try {
          // With no devices passed, the varargs array is empty and the transaction commits without
          // writing. If any insert throws, setTransactionSuccessful is skipped and endTransaction
          // rolls back the whole batch.
          __insertionAdapterOfSettopboxDevicesDTO.insert(devices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
