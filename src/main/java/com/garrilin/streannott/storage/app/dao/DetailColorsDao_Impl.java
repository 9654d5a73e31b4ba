/*
 * Implements DetailColorsDao on a RoomDatabase. The constructor prepares an insert adapter and a
 * reusable delete statement. The two write methods wrap these in Completables that run inside a
 * database transaction when subscribed. The three reads run synchronously on the calling thread
 * through a pooled query and a Cursor. Each of the nine ColorVal properties of DetailColors is
 * flattened into a hex text column and a val integer column, and reading rebuilds them. The bind
 * order in the adapter must match the column list of its INSERT statement, and the reads must use
 * the same column names.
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

import com.garrilin.streannott.model.misc.ColorVal;
import com.garrilin.streannott.model.reseller.DetailColors;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Holds no state beyond the database handle and two helpers built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailColorsDao_Impl implements DetailColorsDao {
  // Database that every query and transaction in this class runs on; it is set once and never
  // replaced.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for a DetailColors row; only
  // insertDetailsColors uses it.
  private final EntityInsertionAdapter<DetailColors> __insertionAdapterOfDetailColors;

  // Wraps one compiled DELETE, which is checked out with acquire and must be handed back with
  // release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailColors;

  // Both helpers are bound to the given database and created here, before any read or write can
  // run.
  public DetailColorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailColors = new EntityInsertionAdapter<DetailColors>(__db) {
      @Override
      public String createQuery() {
        // The statement has nineteen placeholders. Position 1 is id, then each color takes two
        // positions in a row, hex then val: backColor uses 2 and 3, and lockColor uses 18 and 19.
        // OR REPLACE means a row that clashes on a unique key is removed and the new row is
        // inserted.
        return "INSERT OR REPLACE INTO `DetailColors` (`id`,`backColorhex`,`backColorval`,`descriptionColorhex`,`descriptionColorval`,`metadataColorhex`,`metadataColorval`,`titleColorhex`,`titleColorval`,`activeIconColorhex`,`activeIconColorval`,`inactiveIconColorhex`,`inactiveIconColorval`,`expandIconColorhex`,`expandIconColorval`,`backgroundColorhex`,`backgroundColorval`,`lockColorhex`,`lockColorval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailColors value) {
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // The same pattern repeats for all nine colors. A null ColorVal writes NULL to both of its
        // columns. A present ColorVal writes val even when hex is null, so a ColorVal with null
        // hex and val 0 is stored as (NULL, 0) and reads back as a non-null object.
        final ColorVal _tmpBackColor = value.getBackColor();
        if (_tmpBackColor != null) {
          if (_tmpBackColor.getHex() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpBackColor.getHex());
          }
          // val is bound as a long; the int value it holds widens without loss.
          stmt.bindLong(3, _tmpBackColor.getVal());
        } else {
          // Writing NULL to both columns is exactly what getDetailColors treats as an absent
          // color, so a null color survives a write and a read.
          stmt.bindNull(2);
          stmt.bindNull(3);
        }
        final ColorVal _tmpDescriptionColor = value.getDescriptionColor();
        if (_tmpDescriptionColor != null) {
          if (_tmpDescriptionColor.getHex() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpDescriptionColor.getHex());
          }
          stmt.bindLong(5, _tmpDescriptionColor.getVal());
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        final ColorVal _tmpMetadataColor = value.getMetadataColor();
        if (_tmpMetadataColor != null) {
          if (_tmpMetadataColor.getHex() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpMetadataColor.getHex());
          }
          stmt.bindLong(7, _tmpMetadataColor.getVal());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final ColorVal _tmpTitleColor = value.getTitleColor();
        if (_tmpTitleColor != null) {
          if (_tmpTitleColor.getHex() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTitleColor.getHex());
          }
          stmt.bindLong(9, _tmpTitleColor.getVal());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final ColorVal _tmpActiveIconColor = value.getActiveIconColor();
        if (_tmpActiveIconColor != null) {
          if (_tmpActiveIconColor.getHex() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpActiveIconColor.getHex());
          }
          stmt.bindLong(11, _tmpActiveIconColor.getVal());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final ColorVal _tmpInactiveIconColor = value.getInactiveIconColor();
        if (_tmpInactiveIconColor != null) {
          if (_tmpInactiveIconColor.getHex() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpInactiveIconColor.getHex());
          }
          stmt.bindLong(13, _tmpInactiveIconColor.getVal());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final ColorVal _tmpExpandIconColor = value.getExpandIconColor();
        if (_tmpExpandIconColor != null) {
          if (_tmpExpandIconColor.getHex() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpExpandIconColor.getHex());
          }
          stmt.bindLong(15, _tmpExpandIconColor.getVal());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final ColorVal _tmpBackgroundColor = value.getBackgroundColor();
        if (_tmpBackgroundColor != null) {
          if (_tmpBackgroundColor.getHex() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpBackgroundColor.getHex());
          }
          stmt.bindLong(17, _tmpBackgroundColor.getVal());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        final ColorVal _tmpLockColor = value.getLockColor();
        if (_tmpLockColor != null) {
          if (_tmpLockColor.getHex() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLockColor.getHex());
          }
          stmt.bindLong(19, _tmpLockColor.getVal());
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // The shared-statement helper lets repeated deletes reuse a compiled statement instead of
    // preparing one on each call.
    this.__preparedStmtOfDeleteDetailColors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DetailColors";
        return _query;
      }
    };
  }

  @Override
  public Completable insertDetailsColors(final DetailColors detailColors) {
    // Nothing touches the database until the Completable is subscribed. Each subscription runs the
    // insert again, and an exception from the insert reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDetailColors.insert(detailColors);
          // Marking success before endTransaction commits the insert. If insert throws, this line
          // is skipped and endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // This runs on both the success and the failure path, so the transaction is always
          // closed.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteDetailColors() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailColors.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; running it on an empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction; leaving it out would keep the shared statement
          // checked out.
          __preparedStmtOfDeleteDetailColors.release(_stmt);
        }
      }
    });
  }

  @Override
  public DetailColors getDetailColors() {
    // Runs synchronously on the caller's thread, unlike the Completable writes.
    final String _sql = "SELECT * FROM DetailColors LIMIT 1";
    // Pooled query object with zero bind arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against calling this blocking read from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, and the lookup throws if a column is missing.
      // A renamed column therefore fails here instead of mapping the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "backColorhex");
      final int _cursorIndexOfBackColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "backColorval");
      final int _cursorIndexOfDescriptionColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionColorhex");
      final int _cursorIndexOfDescriptionColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionColorval");
      final int _cursorIndexOfMetadataColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataColorhex");
      final int _cursorIndexOfMetadataColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataColorval");
      final int _cursorIndexOfTitleColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColorhex");
      final int _cursorIndexOfTitleColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColorval");
      final int _cursorIndexOfActiveIconColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIconColorhex");
      final int _cursorIndexOfActiveIconColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIconColorval");
      final int _cursorIndexOfInactiveIconColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "inactiveIconColorhex");
      final int _cursorIndexOfInactiveIconColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "inactiveIconColorval");
      final int _cursorIndexOfExpandIconColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "expandIconColorhex");
      final int _cursorIndexOfExpandIconColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "expandIconColorval");
      final int _cursorIndexOfBackgroundColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorhex");
      final int _cursorIndexOfBackgroundColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorval");
      final int _cursorIndexOfLockColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "lockColorhex");
      final int _cursorIndexOfLockColorVal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockColorval");
      final DetailColors _result;
      // An empty table gives no first row, and the method returns null. If the table has more
      // rows, only the first is read.
      if(_cursor.moveToFirst()) {
        final ColorVal _tmpBackColor;
        // A color is rebuilt unless both of its columns are NULL, and the same test applies to all
        // nine pairs. For example, hex NULL with val 0 gives a ColorVal with a null hex and 0,
        // while NULL with NULL gives null.
        if (! (_cursor.isNull(_cursorIndexOfBackColorHex) && _cursor.isNull(_cursorIndexOfBackColorVal))) {
          _tmpBackColor = new ColorVal();
          _tmpBackColor.setHex(_cursor.getString(_cursorIndexOfBackColorHex));
          _tmpBackColor.setVal(_cursor.getInt(_cursorIndexOfBackColorVal));
        }  else  {
          _tmpBackColor = null;
        }
        final ColorVal _tmpDescriptionColor;
        if (! (_cursor.isNull(_cursorIndexOfDescriptionColorHex) && _cursor.isNull(_cursorIndexOfDescriptionColorVal))) {
          _tmpDescriptionColor = new ColorVal();
          _tmpDescriptionColor.setHex(_cursor.getString(_cursorIndexOfDescriptionColorHex));
          _tmpDescriptionColor.setVal(_cursor.getInt(_cursorIndexOfDescriptionColorVal));
        }  else  {
          _tmpDescriptionColor = null;
        }
        final ColorVal _tmpMetadataColor;
        if (! (_cursor.isNull(_cursorIndexOfMetadataColorHex) && _cursor.isNull(_cursorIndexOfMetadataColorVal))) {
          _tmpMetadataColor = new ColorVal();
          _tmpMetadataColor.setHex(_cursor.getString(_cursorIndexOfMetadataColorHex));
          _tmpMetadataColor.setVal(_cursor.getInt(_cursorIndexOfMetadataColorVal));
        }  else  {
          _tmpMetadataColor = null;
        }
        final ColorVal _tmpTitleColor;
        if (! (_cursor.isNull(_cursorIndexOfTitleColorHex) && _cursor.isNull(_cursorIndexOfTitleColorVal))) {
          _tmpTitleColor = new ColorVal();
          _tmpTitleColor.setHex(_cursor.getString(_cursorIndexOfTitleColorHex));
          _tmpTitleColor.setVal(_cursor.getInt(_cursorIndexOfTitleColorVal));
        }  else  {
          _tmpTitleColor = null;
        }
        final ColorVal _tmpActiveIconColor;
        if (! (_cursor.isNull(_cursorIndexOfActiveIconColorHex) && _cursor.isNull(_cursorIndexOfActiveIconColorVal))) {
          _tmpActiveIconColor = new ColorVal();
          _tmpActiveIconColor.setHex(_cursor.getString(_cursorIndexOfActiveIconColorHex));
          _tmpActiveIconColor.setVal(_cursor.getInt(_cursorIndexOfActiveIconColorVal));
        }  else  {
          _tmpActiveIconColor = null;
        }
        final ColorVal _tmpInactiveIconColor;
        if (! (_cursor.isNull(_cursorIndexOfInactiveIconColorHex) && _cursor.isNull(_cursorIndexOfInactiveIconColorVal))) {
          _tmpInactiveIconColor = new ColorVal();
          _tmpInactiveIconColor.setHex(_cursor.getString(_cursorIndexOfInactiveIconColorHex));
          _tmpInactiveIconColor.setVal(_cursor.getInt(_cursorIndexOfInactiveIconColorVal));
        }  else  {
          _tmpInactiveIconColor = null;
        }
        final ColorVal _tmpExpandIconColor;
        if (! (_cursor.isNull(_cursorIndexOfExpandIconColorHex) && _cursor.isNull(_cursorIndexOfExpandIconColorVal))) {
          _tmpExpandIconColor = new ColorVal();
          _tmpExpandIconColor.setHex(_cursor.getString(_cursorIndexOfExpandIconColorHex));
          _tmpExpandIconColor.setVal(_cursor.getInt(_cursorIndexOfExpandIconColorVal));
        }  else  {
          _tmpExpandIconColor = null;
        }
        final ColorVal _tmpBackgroundColor;
        if (! (_cursor.isNull(_cursorIndexOfBackgroundColorHex) && _cursor.isNull(_cursorIndexOfBackgroundColorVal))) {
          _tmpBackgroundColor = new ColorVal();
          _tmpBackgroundColor.setHex(_cursor.getString(_cursorIndexOfBackgroundColorHex));
          _tmpBackgroundColor.setVal(_cursor.getInt(_cursorIndexOfBackgroundColorVal));
        }  else  {
          _tmpBackgroundColor = null;
        }
        final ColorVal _tmpLockColor;
        if (! (_cursor.isNull(_cursorIndexOfLockColorHex) && _cursor.isNull(_cursorIndexOfLockColorVal))) {
          _tmpLockColor = new ColorVal();
          _tmpLockColor.setHex(_cursor.getString(_cursorIndexOfLockColorHex));
          _tmpLockColor.setVal(_cursor.getInt(_cursorIndexOfLockColorVal));
        }  else  {
          _tmpLockColor = null;
        }
        // id is assigned directly as a field while the colors go through setters, matching how
        // bind reads them back.
        _result = new DetailColors();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.setBackColor(_tmpBackColor);
        _result.setDescriptionColor(_tmpDescriptionColor);
        _result.setMetadataColor(_tmpMetadataColor);
        _result.setTitleColor(_tmpTitleColor);
        _result.setActiveIconColor(_tmpActiveIconColor);
        _result.setInactiveIconColor(_tmpInactiveIconColor);
        _result.setExpandIconColor(_tmpExpandIconColor);
        _result.setBackgroundColor(_tmpBackgroundColor);
        _result.setLockColor(_tmpLockColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ColorVal getBackgroundColor() {
    // The aliases make the two background columns readable under the names hex and val.
    final String _sql = "SELECT backgroundColorhex AS hex,backgroundColorval AS val FROM DetailColors LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
      final ColorVal _result;
      // Unlike getDetailColors, a present row always yields a ColorVal here, even when both
      // background columns are NULL. Only an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new ColorVal();
        _result.setHex(_cursor.getString(_cursorIndexOfHex));
        _result.setVal(_cursor.getInt(_cursorIndexOfVal));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ColorVal getBackColor() {
    // Follows the same steps as getBackgroundColor, applied to the backColor column pair.
    final String _sql = "SELECT backColorhex AS hex,backColorval AS val FROM DetailColors LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
      final ColorVal _result;
      if(_cursor.moveToFirst()) {
        _result = new ColorVal();
        _result.setHex(_cursor.getString(_cursorIndexOfHex));
        _result.setVal(_cursor.getInt(_cursorIndexOfVal));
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
