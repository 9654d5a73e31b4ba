/*
 * Concrete UserDatabase that supplies Room with an open helper, an invalidation tracker, a way to
 * empty every table and lazily built DAOs. The open helper creates, validates and, on a
 * destructive migration, drops the four user tables. When the file is first created,
 * RoomOpenHelper calls createAllTables and then onCreate. On every open, the hash stored in
 * room_master_table must equal the one passed to RoomOpenHelper, and onOpen then records the
 * database and starts change tracking. Each DAO accessor builds its implementation at most once
 * per database object and returns that same object afterwards.
 */
package com.garrilin.streannott.storage.user;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrilin.streannott.storage.user.dao.DeviceDao;
import com.garrilin.streannott.storage.user.dao.DeviceDao_Impl;
import com.garrilin.streannott.storage.user.dao.SelfieAdsShareDao;
import com.garrilin.streannott.storage.user.dao.SelfieAdsShareDao_Impl;
import com.garrilin.streannott.storage.user.dao.TokenDao;
import com.garrilin.streannott.storage.user.dao.TokenDao_Impl;
import com.garrilin.streannott.storage.user.dao.UserDao;
import com.garrilin.streannott.storage.user.dao.UserDao_Impl;
import com.garrilin.streannott.storage.user.dao.UserOptionsDao;
import com.garrilin.streannott.storage.user.dao.UserOptionsDao_Impl;
import com.garrilin.streannott.storage.user.dao.UserServicesDao;
import com.garrilin.streannott.storage.user.dao.UserServicesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database for the logged-in user: the user, the OAuth token, the user's services and the options
 * they grant. DeviceDao and SelfieAdsShareDao declare no queries and have no tables.
 */
@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {

  /**
   * Volatile so that a DAO assigned inside the synchronized block on one thread is seen by the
   * unlocked first check on another; the same holds for the five fields below.
   */
  private volatile UserDao _userDao;

  private volatile TokenDao _tokenDao;

  private volatile UserServicesDao _userServicesDao;

  private volatile UserOptionsDao _userOptionsDao;

  private volatile SelfieAdsShareDao _selfieAdsShareDao;

  private volatile DeviceDao _deviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 20, reached from older versions through UserDbMigrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs when the database is first created and again after dropAllTables; the column types
      // and NOT NULL flags here must match what onValidateSchema expects, or the next open fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // gender, dateOfBirth, balanceInsideGame and blockedForInsideChat are NOT NULL, so the
        // entity must always supply them, while zip is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `username` TEXT, `firstname` TEXT, `lastname` TEXT, `emails` TEXT, `phone` TEXT, `gender` INTEGER NOT NULL, `dateOfBirth` INTEGER NOT NULL, `city` TEXT, `state` TEXT, `zip` INTEGER, `country` TEXT, `address` TEXT, `ageRange` TEXT, `sports` TEXT, `image` TEXT, `userType` TEXT, `balanceInsideGame` INTEGER NOT NULL, `blockedForInsideChat` INTEGER NOT NULL, `favoriteVodIds` TEXT, `accountProfiles` TEXT, PRIMARY KEY(`id`))");
        // The access token string itself is the primary key, so two different tokens can be stored
        // side by side as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`accessToken` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, PRIMARY KEY(`accessToken`))");
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row in this table or in
        // userOptions below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userServices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `services` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadOfflineOption` INTEGER NOT NULL, `insideGameOption` INTEGER NOT NULL)");
        // Room's bookkeeping table; its single row holds the identity hash that is read back on
        // every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below; it is the MD5 of the four CREATE TABLE
        // statements above, so it changes whenever the schema does.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ab80117897fbd55167a6ff3e04a5d65')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays and is rewritten by the
        // createAllTables call that follows.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `token`");
        _db.execSQL("DROP TABLE IF EXISTS `userServices`");
        _db.execSQL("DROP TABLE IF EXISTS `userOptions`");
        // mCallbacks may be null, so it is checked first; each builder callback is told about the
        // destructive migration only after the drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new database, to pass the creation event on to every
      // builder callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // internalInitInvalidationTracker sets up change tracking on this connection, so later
        // writes to the four tracked tables can notify observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration runs; none of the four tables here
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table on disk with the shape its entity expects; a mismatch stops the
      // database from opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 21 matches the user table's 21 columns. Each Column gives the name, SQL
        // type, NOT NULL flag and primary-key position (1 for the key, 0 otherwise), so id is TEXT
        // NOT NULL at key position 1.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(21);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("zip", new TableInfo.Column("zip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ageRange", new TableInfo.Column("ageRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sports", new TableInfo.Column("sports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("balanceInsideGame", new TableInfo.Column("balanceInsideGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("blockedForInsideChat", new TableInfo.Column("blockedForInsideChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("favoriteVodIds", new TableInfo.Column("favoriteVodIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountProfiles", new TableInfo.Column("accountProfiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table as it exists on disk. equals compares columns, foreign keys and indices,
        // so a column that is added, missing or has a different NOT NULL flag fails the check.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          // The first failing table returns at once with its expected and found shape, so later
          // tables are not checked; a failed result makes Room throw instead of opening the
          // database.
          return new RoomOpenHelper.ValidationResult(false, "user(com.garrilin.streannott.model.user.UserDTO).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(3);
        _columnsToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(_db, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new RoomOpenHelper.ValidationResult(false, "token(com.garrilin.streannott.model.login.Token).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // userServices and userOptions are checked the same way; a column here records only name,
        // type, NOT NULL and key position, so AUTOINCREMENT is not part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsUserServices = new HashMap<String, TableInfo.Column>(2);
        _columnsUserServices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserServices.put("services", new TableInfo.Column("services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserServices = new TableInfo("userServices", _columnsUserServices, _foreignKeysUserServices, _indicesUserServices);
        final TableInfo _existingUserServices = TableInfo.read(_db, "userServices");
        if (!_infoUserServices.equals(_existingUserServices)) {
          return new RoomOpenHelper.ValidationResult(false, "userServices(com.garrilin.streannott.model.user.UserServicesDTO).\n"
                  + " Expected:\n" + _infoUserServices + "\n"
                  + " Found:\n" + _existingUserServices);
        }
        final HashMap<String, TableInfo.Column> _columnsUserOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsUserOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOptions.put("downloadOfflineOption", new TableInfo.Column("downloadOfflineOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOptions.put("insideGameOption", new TableInfo.Column("insideGameOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserOptions = new TableInfo("userOptions", _columnsUserOptions, _foreignKeysUserOptions, _indicesUserOptions);
        final TableInfo _existingUserOptions = TableInfo.read(_db, "userOptions");
        if (!_infoUserOptions.equals(_existingUserOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "userOptions(com.garrilin.streannott.model.user.UserOptions).\n"
                  + " Expected:\n" + _infoUserOptions + "\n"
                  + " Found:\n" + _existingUserOptions);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no step follows a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "3ab80117897fbd55167a6ff3e04a5d65", "3ab80117897fbd55167a6ff3e04a5d65");
    // Combines the callback above with the builder's context and file name; a null name makes
    // SupportSQLiteOpenHelper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // whichever one the builder chose.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty; only the four entity tables
    // are watched, and room_master_table is not.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","token","userServices","userOptions");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread, unless the builder allowed main-thread queries, because
    // the deletes, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one DELETE
      // throws, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `token`");
      _db.execSQL("DELETE FROM `userServices`");
      _db.execSQL("DELETE FROM `userOptions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes back to the main
      // file; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one, and the freed pages then stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns an already built DAO without locking,
   * and the second null check under the lock stops two threads that both saw null from building
   * two instances. Every accessor below follows the same pattern.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public TokenDao tokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  @Override
  public UserServicesDao userServicesDao() {
    if (_userServicesDao != null) {
      return _userServicesDao;
    } else {
      synchronized(this) {
        if(_userServicesDao == null) {
          _userServicesDao = new UserServicesDao_Impl(this);
        }
        return _userServicesDao;
      }
    }
  }

  @Override
  public UserOptionsDao userOptionsDao() {
    if (_userOptionsDao != null) {
      return _userOptionsDao;
    } else {
      synchronized(this) {
        if(_userOptionsDao == null) {
          _userOptionsDao = new UserOptionsDao_Impl(this);
        }
        return _userOptionsDao;
      }
    }
  }

  @Override
  public SelfieAdsShareDao selfieAdsShareDao() {
    if (_selfieAdsShareDao != null) {
      return _selfieAdsShareDao;
    } else {
      synchronized(this) {
        if(_selfieAdsShareDao == null) {
          _selfieAdsShareDao = new SelfieAdsShareDao_Impl(this);
        }
        return _selfieAdsShareDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }
}
