/*
 * Implements PlayerSettingsDao over the fullPlayerSetting table. The constructor builds one
 * reusable insert adapter and one shared delete statement. The write methods wrap these in
 * Completables whose callables open a transaction, run the SQL and commit, and each subscription
 * runs the SQL again. The tag lookup runs at once on the caller's thread and maps at most one
 * cursor row into a new PlayerSetting.
 */
package com.garrilin.streannott.storage.app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilin.streannott.model.reseller.PlayerSetting;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the fullPlayerSetting table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerSettingsDao_Impl implements PlayerSettingsDao {
  private final RoomDatabase __db;

  // Binds the four fields of each PlayerSetting in the column order id, image, alternateImage,
  // tag, and INSERT OR REPLACE lets a clashing row be overwritten.
  private final EntityInsertionAdapter<PlayerSetting> __insertionAdapterOfPlayerSetting;

  // Compiled once and handed out through acquire/release, so every delete call must release what
  // it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlayerSettings;

  public PlayerSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerSetting = new EntityInsertionAdapter<PlayerSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fullPlayerSetting` (`id`,`image`,`alternateImage`,`tag`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerSetting value) {
        // A null field is bound as SQL NULL; the 1-based bind indices must match the column order
        // in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getAlternateImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlternateImage());
        }
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag());
        }
      }
    };
    this.__preparedStmtOfDeletePlayerSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fullPlayerSetting";
        return _query;
      }
    };
  }

  @Override
  public Completable insertPlayerSettings(final List<PlayerSetting> playerSettings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so an insert that throws part way skips
        // setTransactionSuccessful and endTransaction rolls back every row; an empty list commits
        // nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayerSetting.insert(playerSettings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePlayerSettings() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in the finally after it
        // ends, so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlayerSettings.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePlayerSettings.release(_stmt);
        }
      }
    });
  }

  @Override
  public PlayerSetting getFullPlayerSetting(final String tag) {
    final String _sql = "SELECT * FROM fullPlayerSetting WHERE tag = ? LIMIT 1";
    // Borrows a pooled query with one bind slot; the finally releases it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null tag binds NULL, and because tag = NULL is never true in SQL, the lookup then returns
    // null.
    if (tag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, so SELECT * maps correctly whatever order the columns
      // come back in; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAlternateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateImage");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final PlayerSetting _result;
      // No setting with the tag gives null.
      if(_cursor.moveToFirst()) {
        _result = new PlayerSetting();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpAlternateImage;
        _tmpAlternateImage = _cursor.getString(_cursorIndexOfAlternateImage);
        _result.setAlternateImage(_tmpAlternateImage);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _result.setTag(_tmpTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
