/*
 * Implements UserServicesDao on a RoomDatabase, with one reusable insertion adapter and one shared
 * delete statement built in the constructor. Each write is deferred in Completable.fromCallable
 * and runs in its own transaction, which commits only when the statement completes without
 * throwing.
 */
package com.garrilin.streannott.storage.user.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.storage.Converters;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the single-row userServices table; the services are stored as JSON
 * text through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserServicesDao_Impl implements UserServicesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserServicesDTO> __insertionAdapterOfUserServicesDTO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserServices;

  public UserServicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserServicesDTO = new EntityInsertionAdapter<UserServicesDTO>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a DTO without an id gets one chosen by SQLite.
        // REPLACE overwrites any row with the same id.
        return "INSERT OR REPLACE INTO `userServices` (`id`,`services`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserServicesDTO value) {
        stmt.bindLong(1, value.getId());
        // The whole services list becomes one text value through Converters. A null result is
        // bound explicitly as SQL NULL rather than passed as a string.
        final String _tmp = Converters.fromServiceDTOList(value.getServices());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteUserServices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userServices";
        return _query;
      }
    };
  }

  @Override
  public Completable insertUserServices(final UserServicesDTO userServices) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserServicesDTO.insert(userServices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteUserServices() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // it, so it returns for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserServices.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserServices.release(_stmt);
        }
      }
    });
  }
}
