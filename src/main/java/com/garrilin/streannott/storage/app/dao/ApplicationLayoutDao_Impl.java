/*
 * Implements ApplicationLayoutDao over SQLite with Room's helpers. The constructor prepares an
 * insertion adapter, which maps all twenty layout fields onto statement positions, and a reusable
 * delete statement; both writes run in transactions only once their Completable is subscribed. The
 * read resolves every column index once, then rebuilds an ApplicationLayoutDTO from the first row,
 * turning integer flags back into booleans and the content JSON back into a list.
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

import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.storage.Converters;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the single-row applicationLayout table; content is stored as JSON
 * text through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationLayoutDao_Impl implements ApplicationLayoutDao {
  // The database that the writes and the read all run against; transactions are begun and ended on
  // it.
  private final RoomDatabase __db;

  // Binds one ApplicationLayoutDTO into the INSERT OR REPLACE statement with its twenty
  // placeholders.
  private final EntityInsertionAdapter<ApplicationLayoutDTO> __insertionAdapterOfApplicationLayoutDTO;

  // Shared DELETE statement for the whole table; acquire it before use and release it after.
  private final SharedSQLiteStatement __preparedStmtOfDeleteApplicationLayout;

  // Both statement holders are created once here and reused by every insert and delete call on
  // this DAO.
  public ApplicationLayoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationLayoutDTO = new EntityInsertionAdapter<ApplicationLayoutDTO>(__db) {
      @Override
      public String createQuery() {
      // allowLandscapePhones and allowLandscapeTablets are NOT NULL, so a layout with either flag null is
        // rejected by SQLite rather than stored.
        return "INSERT OR REPLACE INTO `applicationLayout` (`id`,`type`,`hasFeaturedContent`,`allowLandscapePhones`,`allowLandscapeTablets`,`content`,`showSubscribedContentOnTop`,`showSubscribedContentOnBottom`,`showTitles`,`showWatermark`,`showVodTab`,`showNewsTab`,`showShowsTab`,`showYoutubeTab`,`showYoutubeNewsTab`,`mainBackgroundColor`,`titleColor`,`titleBackgroundColor`,`featuredContentColor`,`showInfoForLikesAndActiveUsers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationLayoutDTO value) {
        // Positions follow the column list in createQuery exactly. Adding or reordering a column
        // means changing the query text, every index below and the read side too.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Primitive boolean flags are stored as 1 or 0; they can't be null, so they never bind
        // NULL.
        final int _tmp;
        _tmp = value.isHasFeaturedContent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Integer _tmp_1;
        // The landscape flags are boxed Booleans with three states: null binds SQL NULL, true
        // binds 1 and false binds 0, so "not set" survives the round trip.
        _tmp_1 = value.getAllowLandscapePhones() == null ? null : (value.getAllowLandscapePhones() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getAllowLandscapeTablets() == null ? null : (value.getAllowLandscapeTablets() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // The content list goes through Converters as JSON text; null stays NULL, so it reads back
        // as null rather than as an empty list.
        final String _tmp_3 = Converters.fromFeaturedContentDTOList(value.getContent());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isShowSubscribedContentOnTop() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isShowSubscribedContentOnBottom() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isShowTitles() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowWatermark() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isShowVodTab() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isShowNewsTab() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isShowShowsTab() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowYoutubeTab() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isShowYoutubeNewsTab() ? 1 : 0;
        stmt.bindLong(15, _tmp_12);
        // Color fields are stored as the strings they hold, without parsing; null binds NULL.
        if (value.getMainBackgroundColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMainBackgroundColor());
        }
        if (value.getTitleColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitleColor());
        }
        if (value.getTitleBackgroundColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTitleBackgroundColor());
        }
        if (value.getFeaturedContentColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFeaturedContentColor());
        }
        // Last placeholder, position 20, matching the final column in the list.
        final int _tmp_13;
        _tmp_13 = value.isShowInfoForLikesAndActiveUsers() ? 1 : 0;
        stmt.bindLong(20, _tmp_13);
      }
    };
    this.__preparedStmtOfDeleteApplicationLayout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM applicationLayout";
        return _query;
      }
    };
  }

  @Override
  public Completable insertApplicationLayout(final ApplicationLayoutDTO applicationLayout) {
    // Deferred: the insert happens only on subscription, inside a transaction, so the row is
    // either fully written or not written at all.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // With REPLACE, a layout whose key clashes with the stored row overwrites it. A layout
          // with a new key adds a second row, and the read then returns just the first row.
          __insertionAdapterOfApplicationLayoutDTO.insert(applicationLayout);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteApplicationLayout() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApplicationLayout.acquire();
        __db.beginTransaction();
        try {
          // Removes every row, so a later read returns null until a new layout is inserted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteApplicationLayout.release(_stmt);
        }
      }
    });
  }

  @Override
  public ApplicationLayoutDTO getApplicationLayout() {
    // LIMIT 1 means at most one row is read. With several rows and no ORDER BY, SQLite decides
    // which row comes first.
    final String _sql = "SELECT * FROM applicationLayout LIMIT 1";
    // Pooled query with no arguments; it is released in finally together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read isn't made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved once before reading. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks one of these columns, so a schema mismatch
      // fails here rather than later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHasFeaturedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFeaturedContent");
      final int _cursorIndexOfAllowLandscapePhones = CursorUtil.getColumnIndexOrThrow(_cursor, "allowLandscapePhones");
      final int _cursorIndexOfAllowLandscapeTablets = CursorUtil.getColumnIndexOrThrow(_cursor, "allowLandscapeTablets");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfShowSubscribedContentOnTop = CursorUtil.getColumnIndexOrThrow(_cursor, "showSubscribedContentOnTop");
      final int _cursorIndexOfShowSubscribedContentOnBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "showSubscribedContentOnBottom");
      final int _cursorIndexOfShowTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitles");
      final int _cursorIndexOfShowWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "showWatermark");
      final int _cursorIndexOfShowVodTab = CursorUtil.getColumnIndexOrThrow(_cursor, "showVodTab");
      final int _cursorIndexOfShowNewsTab = CursorUtil.getColumnIndexOrThrow(_cursor, "showNewsTab");
      final int _cursorIndexOfShowShowsTab = CursorUtil.getColumnIndexOrThrow(_cursor, "showShowsTab");
      final int _cursorIndexOfShowYoutubeTab = CursorUtil.getColumnIndexOrThrow(_cursor, "showYoutubeTab");
      final int _cursorIndexOfShowYoutubeNewsTab = CursorUtil.getColumnIndexOrThrow(_cursor, "showYoutubeNewsTab");
      final int _cursorIndexOfMainBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainBackgroundColor");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final int _cursorIndexOfTitleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleBackgroundColor");
      final int _cursorIndexOfFeaturedContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredContentColor");
      final int _cursorIndexOfShowInfoForLikesAndActiveUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "showInfoForLikesAndActiveUsers");
      final ApplicationLayoutDTO _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        // A new DTO is filled field by field through setters, in the same column order as the
        // insert.
        _result = new ApplicationLayoutDTO();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpHasFeaturedContent;
        final int _tmp;
        // Any non-zero integer reads as true: a stored 1, or say 2, gives true, and only 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfHasFeaturedContent);
        _tmpHasFeaturedContent = _tmp != 0;
        _result.setHasFeaturedContent(_tmpHasFeaturedContent);
        final Boolean _tmpAllowLandscapePhones;
        final Integer _tmp_1;
        // getInt cannot report NULL, so without this check an unset flag would come back as a
        // Boolean instead of null.
        if (_cursor.isNull(_cursorIndexOfAllowLandscapePhones)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowLandscapePhones);
        }
        // Example: NULL gives null, 0 gives false and 1 gives true.
        _tmpAllowLandscapePhones = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setAllowLandscapePhones(_tmpAllowLandscapePhones);
        final Boolean _tmpAllowLandscapeTablets;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLandscapeTablets)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLandscapeTablets);
        }
        _tmpAllowLandscapeTablets = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setAllowLandscapeTablets(_tmpAllowLandscapeTablets);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContent);
        // Parsed back from JSON; a NULL column gives a null list, and malformed text throws out of
        // this read.
        _result.setContent(Converters.toFeaturedContentDTOList(_tmp_3));
        final boolean _tmpShowSubscribedContentOnTop;
        final int _tmp_4;
        // The remaining primitive flags use the same non-zero-is-true rule and have no null state.
        _tmp_4 = _cursor.getInt(_cursorIndexOfShowSubscribedContentOnTop);
        _tmpShowSubscribedContentOnTop = _tmp_4 != 0;
        _result.setShowSubscribedContentOnTop(_tmpShowSubscribedContentOnTop);
        final boolean _tmpShowSubscribedContentOnBottom;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowSubscribedContentOnBottom);
        _tmpShowSubscribedContentOnBottom = _tmp_5 != 0;
        _result.setShowSubscribedContentOnBottom(_tmpShowSubscribedContentOnBottom);
        final boolean _tmpShowTitles;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowTitles);
        _tmpShowTitles = _tmp_6 != 0;
        _result.setShowTitles(_tmpShowTitles);
        final boolean _tmpShowWatermark;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfShowWatermark);
        _tmpShowWatermark = _tmp_7 != 0;
        _result.setShowWatermark(_tmpShowWatermark);
        final boolean _tmpShowVodTab;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfShowVodTab);
        _tmpShowVodTab = _tmp_8 != 0;
        _result.setShowVodTab(_tmpShowVodTab);
        final boolean _tmpShowNewsTab;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowNewsTab);
        _tmpShowNewsTab = _tmp_9 != 0;
        _result.setShowNewsTab(_tmpShowNewsTab);
        final boolean _tmpShowShowsTab;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShowShowsTab);
        _tmpShowShowsTab = _tmp_10 != 0;
        _result.setShowShowsTab(_tmpShowShowsTab);
        final boolean _tmpShowYoutubeTab;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowYoutubeTab);
        _tmpShowYoutubeTab = _tmp_11 != 0;
        _result.setShowYoutubeTab(_tmpShowYoutubeTab);
        final boolean _tmpShowYoutubeNewsTab;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfShowYoutubeNewsTab);
        _tmpShowYoutubeNewsTab = _tmp_12 != 0;
        _result.setShowYoutubeNewsTab(_tmpShowYoutubeNewsTab);
        final String _tmpMainBackgroundColor;
        // Colors come back as the stored strings; a NULL column gives null.
        _tmpMainBackgroundColor = _cursor.getString(_cursorIndexOfMainBackgroundColor);
        _result.setMainBackgroundColor(_tmpMainBackgroundColor);
        final String _tmpTitleColor;
        _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
        _result.setTitleColor(_tmpTitleColor);
        final String _tmpTitleBackgroundColor;
        _tmpTitleBackgroundColor = _cursor.getString(_cursorIndexOfTitleBackgroundColor);
        _result.setTitleBackgroundColor(_tmpTitleBackgroundColor);
        final String _tmpFeaturedContentColor;
        _tmpFeaturedContentColor = _cursor.getString(_cursorIndexOfFeaturedContentColor);
        _result.setFeaturedContentColor(_tmpFeaturedContentColor);
        final boolean _tmpShowInfoForLikesAndActiveUsers;
        final int _tmp_13;
        // Last flag read; the DTO is complete after this setter and is returned below.
        _tmp_13 = _cursor.getInt(_cursorIndexOfShowInfoForLikesAndActiveUsers);
        _tmpShowInfoForLikesAndActiveUsers = _tmp_13 != 0;
        _result.setShowInfoForLikesAndActiveUsers(_tmpShowInfoForLikesAndActiveUsers);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
