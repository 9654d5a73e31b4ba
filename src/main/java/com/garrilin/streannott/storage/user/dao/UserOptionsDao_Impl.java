/*
 * Implements UserOptionsDao on a RoomDatabase. The constructor builds one insertion adapter and
 * one shared delete statement, and every call reuses them. The two writes are wrapped in
 * Completable.fromCallable, so nothing touches the database until a subscriber runs them. Each
 * write runs in its own transaction that commits only once setTransactionSuccessful is reached.
 * The read runs at once on the calling thread and maps the first cursor row into a UserOptions.
 */
package com.garrilin.streannott.storage.user.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilin.streannott.model.user.UserOptions;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the single-row userOptions table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserOptionsDao_Impl implements UserOptionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserOptions> __insertionAdapterOfUserOptions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOptions;

  public UserOptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserOptions = new EntityInsertionAdapter<UserOptions>(__db) {
      @Override
      public String createQuery() {
      // nullif(?, 0) lets SQLite pick the id for options that have none yet (id 0).
        return "INSERT OR REPLACE INTO `userOptions` (`id`,`downloadOfflineOption`,`insideGameOption`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserOptions value) {
        // Parameters are bound by position in the order of the column list in the query, so
        // reordering either side puts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.getDownloadOfflineOption() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getInsideGameOption() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userOptions";
        return _query;
      }
    };
  }

  @Override
  public Completable insertOptions(final UserOptions userOptions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // An exception from insert skips setTransactionSuccessful, so endTransaction in finally
        // rolls back and the Completable signals the error to its subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserOptions.insert(userOptions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteOptions() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is shared across calls. It is acquired before the transaction and released
        // in finally, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOptions.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOptions.release(_stmt);
        }
      }
    });
  }

  @Override
  public UserOptions getOptions() {
    final String _sql = "SELECT * FROM userOptions LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, not by position, so a change in the table's column order does
      // not matter, while a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadOfflineOption = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadOfflineOption");
      final int _cursorIndexOfInsideGameOption = CursorUtil.getColumnIndexOrThrow(_cursor, "insideGameOption");
      final UserOptions _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new UserOptions();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpDownloadOfflineOption;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloadOfflineOption);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false, matching how
        // bind wrote the flags.
        _tmpDownloadOfflineOption = _tmp != 0;
        _result.setDownloadOfflineOption(_tmpDownloadOfflineOption);
        final boolean _tmpInsideGameOption;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInsideGameOption);
        _tmpInsideGameOption = _tmp_1 != 0;
        _result.setInsideGameOption(_tmpInsideGameOption);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
