/*
 * Maps UserDTO objects to and from rows of the user table for the UserDao interface. One insertion
 * adapter binds all 21 columns in table order, turning the four list fields into text through
 * Converters and the chat-block flag into 0 or 1; the read methods undo the same conversions. The
 * two writes and getUserAsync are deferred until subscribed, while the other reads query on the
 * calling thread. Every read takes the first row of the table, so if several users are stored,
 * only one is ever seen.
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

import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserSegmentParams;
import com.garrilin.streannott.storage.Converters;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the single-row user table. The list fields (emails, sports,
 * favoriteVodIds, accountProfiles) are stored as JSON text through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertUser call; its bind order must follow
  // the column list in createQuery.
  private final EntityInsertionAdapter<UserDTO> __insertionAdapterOfUserDTO;

  // Reusable DELETE statement for deleteAllUsers, acquired and released around each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDTO = new EntityInsertionAdapter<UserDTO>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n fills column n of this list, so adding a column means changing this list,
        // bind, both full reads and the version 20 CREATE TABLE in UserDbMigrations together.
        return "INSERT OR REPLACE INTO `user` (`id`,`username`,`firstname`,`lastname`,`emails`,`phone`,`gender`,`dateOfBirth`,`city`,`state`,`zip`,`country`,`address`,`ageRange`,`sports`,`image`,`userType`,`balanceInsideGame`,`blockedForInsideChat`,`favoriteVodIds`,`accountProfiles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDTO value) {
        // id is the NOT NULL primary key of the table, so a null id makes the insert throw and the
        // Completable end with an error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname());
        }
        // The email list is turned into one string before binding; if the converter gives null,
        // the column is stored as NULL, and toStringList turns the text back on read.
        final String _tmp = Converters.fromStringList(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        // gender and dateOfBirth are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(7, value.getGender());
        stmt.bindLong(8, value.getDateOfBirth());
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        // Unlike gender, zip may be null: a null zip is stored as NULL, otherwise as an integer.
        if (value.getZip() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getZip());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        if (value.getAgeRange() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgeRange());
        }
        final String _tmp_1 = Converters.fromStringList(value.getSports());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImage());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserType());
        }
        // balanceInsideGame goes in as a plain long with no null check, as its column is NOT NULL.
        stmt.bindLong(18, value.getBalanceInsideGame());
        final int _tmp_2;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads treat any
        // nonzero value as true.
        _tmp_2 = value.getBlockedForInsideChat() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final String _tmp_3 = Converters.fromStringList(value.getFavoriteVodIds());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        // accountProfiles uses its own converter rather than the string-list one and is read back
        // with toAccountProfileList.
        final String _tmp_4 = Converters.fromAccountProfileList(value.getAccountProfiles());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
      }
    };
    // Removes every user row, not only one id.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public Completable insertUser(final UserDTO userDTO) {
    // Nothing is written until the Completable is subscribed, and the work then runs on whichever
    // thread subscribes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A user stored under the same id is replaced; users with other ids stay.
        __db.beginTransaction();
        try {
          // setTransactionSuccessful runs only if insert returns; an exception skips it, so
          // endTransaction in finally rolls the insert back.
          __insertionAdapterOfUserDTO.insert(userDTO);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllUsers() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Taken before the transaction and given back after endTransaction in finally, so the
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped, so the Completable completes the same way
          // whether zero or many rows went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<UserDTO> getUserAsync() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // Released in finalize rather than after one call, because each subscription to the Single
    // reruns this same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the Single is subscribed. An empty table ends it with an error, since a
    // Single cannot carry null.
    return Single.fromCallable(new Callable<UserDTO>() {
      @Override
      public UserDTO call() throws Exception {
        // Runs on the subscribing thread; unlike the blocking reads, this path makes no
        // assertNotSuspendingTransaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a column missing from the table throws here before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRange");
          final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfBalanceInsideGame = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceInsideGame");
          final int _cursorIndexOfBlockedForInsideChat = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedForInsideChat");
          final int _cursorIndexOfFavoriteVodIds = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteVodIds");
          final int _cursorIndexOfAccountProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "accountProfiles");
          final UserDTO _result;
          // Only the first row is mapped; the query has no ORDER BY, so with several rows stored,
          // which one that is is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new UserDTO();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _result.setUsername(_tmpUsername);
            final String _tmpFirstname;
            _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
            _result.setFirstname(_tmpFirstname);
            final String _tmpLastname;
            _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            _result.setLastname(_tmpLastname);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmails);
            // Text from emails goes through toStringList, the reverse of the fromStringList call
            // in bind.
            _result.setEmails(Converters.toStringList(_tmp));
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final long _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
            _result.setDateOfBirth(_tmpDateOfBirth);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _result.setState(_tmpState);
            final Integer _tmpZip;
            // Checked with isNull so a NULL zip stays null instead of becoming 0 through getInt.
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getInt(_cursorIndexOfZip);
            }
            _result.setZip(_tmpZip);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpAgeRange;
            _tmpAgeRange = _cursor.getString(_cursorIndexOfAgeRange);
            _result.setAgeRange(_tmpAgeRange);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSports);
            _result.setSports(Converters.toStringList(_tmp_1));
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpUserType;
            _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            _result.setUserType(_tmpUserType);
            final long _tmpBalanceInsideGame;
            _tmpBalanceInsideGame = _cursor.getLong(_cursorIndexOfBalanceInsideGame);
            _result.setBalanceInsideGame(_tmpBalanceInsideGame);
            final boolean _tmpBlockedForInsideChat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockedForInsideChat);
            // Any nonzero stored value counts as blocked; bind only ever writes 0 or 1.
            _tmpBlockedForInsideChat = _tmp_2 != 0;
            _result.setBlockedForInsideChat(_tmpBlockedForInsideChat);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteVodIds);
            _result.setFavoriteVodIds(Converters.toStringList(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAccountProfiles);
            // accountProfiles reads back through toAccountProfileList, the counterpart of the
            // converter used in bind.
            _result.setAccountProfiles(Converters.toAccountProfileList(_tmp_4));
          } else {
            _result = null;
          }
          if(_result == null) {
            // Thrown inside the try, so the cursor is still closed in finally before the error
            // reaches the subscriber; the message carries the SQL text.
            throw new IllegalStateException("Query returned empty result set: " + _statement.getSql());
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
  public UserDTO getUser() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails when a suspending transaction is open, since this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup and field mapping as getUserAsync; a change to one mapping has to
      // be made in the other as well.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAgeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRange");
      final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfBalanceInsideGame = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceInsideGame");
      final int _cursorIndexOfBlockedForInsideChat = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedForInsideChat");
      final int _cursorIndexOfFavoriteVodIds = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteVodIds");
      final int _cursorIndexOfAccountProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "accountProfiles");
      final UserDTO _result;
      // An empty table gives null, which callers take as nobody logged in.
      if(_cursor.moveToFirst()) {
        _result = new UserDTO();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final String _tmpFirstname;
        _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        _result.setFirstname(_tmpFirstname);
        final String _tmpLastname;
        _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        _result.setLastname(_tmpLastname);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        _result.setEmails(Converters.toStringList(_tmp));
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final long _tmpDateOfBirth;
        _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
        _result.setDateOfBirth(_tmpDateOfBirth);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final Integer _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getInt(_cursorIndexOfZip);
        }
        _result.setZip(_tmpZip);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpAgeRange;
        _tmpAgeRange = _cursor.getString(_cursorIndexOfAgeRange);
        _result.setAgeRange(_tmpAgeRange);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSports);
        _result.setSports(Converters.toStringList(_tmp_1));
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final long _tmpBalanceInsideGame;
        _tmpBalanceInsideGame = _cursor.getLong(_cursorIndexOfBalanceInsideGame);
        _result.setBalanceInsideGame(_tmpBalanceInsideGame);
        final boolean _tmpBlockedForInsideChat;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBlockedForInsideChat);
        _tmpBlockedForInsideChat = _tmp_2 != 0;
        _result.setBlockedForInsideChat(_tmpBlockedForInsideChat);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFavoriteVodIds);
        _result.setFavoriteVodIds(Converters.toStringList(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAccountProfiles);
        _result.setAccountProfiles(Converters.toAccountProfileList(_tmp_4));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, since this query object serves only this one call.
      _statement.release();
    }
  }

  @Override
  public String getUserId() {
    // Reads only the id column, so no converter runs and the value is taken by position 0.
    final String _sql = "SELECT id FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // id is NOT NULL in the table, so with a stored user this is never null; null here means
        // the table is empty.
        _result = _cursor.getString(0);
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
  public Integer getUserGender() {
    final String _sql = "SELECT gender FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // No stored user gives null.
      if(_cursor.moveToFirst()) {
        // The isNull check feeds the boxed Integer result; the version 20 schema makes gender NOT
        // NULL, so a stored row gives a number.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public long getUserBirthDate() {
    final String _sql = "SELECT dateOfBirth FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // No stored user gives 0.
      if(_cursor.moveToFirst()) {
        // A stored dateOfBirth of 0 cannot be told apart from an empty table, as both return 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserSegmentParams getUserSegmentParams() {
    // Selects only the seven columns UserSegmentParams needs; each name here must match a
    // getColumnIndexOrThrow name below, or the lookup throws.
    final String _sql = "SELECT firstname, lastname, username, city, emails, phone, gender FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final UserSegmentParams _result;
      if(_cursor.moveToFirst()) {
        // A fresh UserSegmentParams is filled only from the seven selected columns.
        _result = new UserSegmentParams();
        final String _tmpFirstname;
        _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        _result.setFirstname(_tmpFirstname);
        final String _tmpLastname;
        _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        _result.setLastname(_tmpLastname);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        // emails goes through the same toStringList converter as in the full reads.
        _result.setEmails(Converters.toStringList(_tmp));
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final Integer _tmpGender;
        // gender is boxed here, unlike in getUser, because UserSegmentParams takes it as an
        // Integer.
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
      } else {
        // With no stored user, the result is null rather than an empty UserSegmentParams.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
