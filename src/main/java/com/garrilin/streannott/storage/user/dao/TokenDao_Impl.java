/*
 * Carries out TokenDao against the RoomDatabase passed to the constructor, which also builds the
 * reusable insert and delete statements once. The write methods return Completables that do
 * nothing until subscribed and then run inside a transaction on the subscribing thread. getToken
 * hands Room a query that it reruns whenever the token table changes, while getTokenSync queries
 * once on the calling thread. Both reads map the first row, if there is one, onto a new Token.
 */
package com.garrilin.streannott.storage.user.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilin.streannott.model.login.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the single-row token table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl implements TokenDao {
  private final RoomDatabase __db;

  // Built once here and reused by every insertToken call; bind fills the three placeholders in
  // column order.
  private final EntityInsertionAdapter<Token> __insertionAdapterOfToken;

  // One shared DELETE statement, taken with acquire and handed back with release around each
  // deleteToken run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteToken;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToken = new EntityInsertionAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `token` (`accessToken`,`expires_in`,`expires_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        // accessToken is the NOT NULL primary key, so a null token makes the insert throw and the
        // Completable end with an error.
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
        // Both expiry values are stored exactly as the getters return them; no unit conversion
        // happens here.
        stmt.bindLong(2, value.getExpires_in());
        stmt.bindLong(3, value.getExpires_at());
      }
    };
    this.__preparedStmtOfDeleteToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM token";
        return _query;
      }
    };
  }

  @Override
  public Completable insertToken(final Token token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally; if it throws,
        // endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfToken.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteToken() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released after endTransaction in finally, so the
        // statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToken.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteToken.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<Token> getToken() {
    final String _sql = "SELECT * FROM token LIMIT 1";
    // Released in finalize rather than after one run, because the Flowable reruns this same query
    // on every change to the token table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the stored token on subscribe and again whenever the token table changes; an empty table
    // emits nothing until a token is stored.
    return RxRoom.createFlowable(__db, false, new String[]{"token"}, new Callable<Token>() {
      @Override
      public Token call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfExpires_in = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
          final int _cursorIndexOfExpires_at = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final Token _result;
          // Only the first row is mapped; the query has no ORDER BY, so with several tokens
          // stored, which one comes back is up to SQLite.
          if(_cursor.moveToFirst()) {
            _result = new Token();
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final long _tmpExpires_in;
            _tmpExpires_in = _cursor.getLong(_cursorIndexOfExpires_in);
            _result.setExpires_in(_tmpExpires_in);
            final long _tmpExpires_at;
            _tmpExpires_at = _cursor.getLong(_cursorIndexOfExpires_at);
            _result.setExpires_at(_tmpExpires_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Token getTokenSync() {
    final String _sql = "SELECT * FROM token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails when a suspending transaction is open, since this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfExpires_in = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
      final int _cursorIndexOfExpires_at = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final Token _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new Token();
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final long _tmpExpires_in;
        _tmpExpires_in = _cursor.getLong(_cursorIndexOfExpires_in);
        _result.setExpires_in(_tmpExpires_in);
        final long _tmpExpires_at;
        _tmpExpires_at = _cursor.getLong(_cursorIndexOfExpires_at);
        _result.setExpires_at(_tmpExpires_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this query object serves a single blocking read.
      _statement.release();
    }
  }
}
