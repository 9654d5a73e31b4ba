/*
 * Implements AppSettingsDao against SQLite through Room's helpers. The writes use one insertion
 * adapter and one reusable delete statement, both created in the constructor, and each write runs
 * inside a transaction when its Completable is subscribed. The reads take a pooled query, run it
 * on the calling thread and turn rows into AppSetting objects with one shared mapper. The cursor
 * is closed and the query released in finally.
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

import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.storage.Converters;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the appSetting table; appSettingInfos is stored as JSON text through
 * Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsDao_Impl implements AppSettingsDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one AppSetting into it for each row.
  private final EntityInsertionAdapter<AppSetting> __insertionAdapterOfAppSetting;

  // One reusable DELETE statement; each use must acquire it and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppSettings;

  public AppSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSetting = new EntityInsertionAdapter<AppSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appSetting` (`id`,`image`,`tag`,`parentSettingId`,`selectedImagePath`,`appSettingInfos`,`url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSetting value) {
        // Placeholders are bound in the order of the column list above, positions 1 to 7; a null
        // field binds SQL NULL instead of calling bindString.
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
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getParentSettingId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentSettingId());
        }
        if (value.getSelectedImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelectedImagePath());
        }
        // The info list is written as JSON text; a null list stays NULL and an empty list becomes
        // "[]".
        final String _tmp = Converters.fromAppSettingInfoList(value.getAppSettingInfos());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAppSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appSetting";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAppSettings(final List<AppSetting> appSettings) {
    // Completable.fromCallable defers the work, so nothing touches the database until the
    // Completable is subscribed, on whatever thread that happens.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All settings go in one transaction, so a failed row leaves none of them written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppSetting.insert(appSettings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAppSettings() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is released in finally after the transaction ends, so it can be reused
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppSettings.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAppSettings.release(_stmt);
        }
      }
    });
  }

  @Override
  public AppSetting getAppSetting(final String tag) {
    final String _sql = "SELECT * FROM appSetting WHERE tag = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null tag binds NULL, and tag = NULL is never true in SQL, so a null tag always yields
    // null. LIMIT 1 returns only the first match when several rows share a tag.
    if (tag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tag);
    }
    // Room's check that this blocking read isn't run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No setting with the tag gives null.
      return _cursor.moveToFirst() ? __entityCursorConverter_AppSetting(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppSetting> getAppSettings() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appSetting", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<AppSetting> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AppSetting(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indices are looked up by name for every row, and getColumnIndexOrThrow throws if a
  // column is missing. A NULL text column reads as null, and appSettingInfos is parsed back from
  // its JSON.
  private static AppSetting __entityCursorConverter_AppSetting(Cursor _cursor) {
    final AppSetting _entity = new AppSetting();
    _entity.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _entity.setImage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "image")));
    _entity.setTag(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tag")));
    _entity.setParentSettingId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parentSettingId")));
    _entity.setSelectedImagePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "selectedImagePath")));
    _entity.setAppSettingInfos(Converters.toAppSettingInfoList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appSettingInfos"))));
    _entity.setUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")));
    return _entity;
  }
}
