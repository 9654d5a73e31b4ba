/*
 * Sets up the app's local SQLite store through Room. createOpenHelper builds a delegate that
 * creates, drops, opens and checks eight tables, then hands it to the configured open-helper
 * factory. The eight table names must agree across createAllTables, dropAllTables,
 * onValidateSchema, the invalidation tracker and clearAllTables. Schema checks compare a fixed
 * column map against what SQLite reports, so each column's type, nullability, key position and
 * default must match the CREATE text exactly. DAO instances are built on first request and then
 * reused, with every getter locking the same monitor.
 */
package com.garrilin.streannott.storage.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrilin.streannott.storage.app.dao.AppSettingsDao;
import com.garrilin.streannott.storage.app.dao.AppSettingsDao_Impl;
import com.garrilin.streannott.storage.app.dao.ApplicationLayoutDao;
import com.garrilin.streannott.storage.app.dao.ApplicationLayoutDao_Impl;
import com.garrilin.streannott.storage.app.dao.BasicResellerDao;
import com.garrilin.streannott.storage.app.dao.BasicResellerDao_Impl;
import com.garrilin.streannott.storage.app.dao.DetailColorsDao;
import com.garrilin.streannott.storage.app.dao.DetailColorsDao_Impl;
import com.garrilin.streannott.storage.app.dao.DownloadDao;
import com.garrilin.streannott.storage.app.dao.DownloadDao_Impl;
import com.garrilin.streannott.storage.app.dao.FullResellerDao;
import com.garrilin.streannott.storage.app.dao.FullResellerDao_Impl;
import com.garrilin.streannott.storage.app.dao.PlayerSettingsDao;
import com.garrilin.streannott.storage.app.dao.PlayerSettingsDao_Impl;
import com.garrilin.streannott.storage.app.dao.SettopboxDevicesDao;
import com.garrilin.streannott.storage.app.dao.SettopboxDevicesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database that fills in AppDatabase's abstract DAO accessors and its open-helper wiring.
 * It keeps at most one instance of each of the eight DAOs for its whole life. The
 * unchecked-warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Starts null and is set once, inside synchronized(this), by basicResellerDao(). It is volatile
   * so that the getter's unlocked first read sees a fully built instance when another thread
   * stored it. Once set, it is never reset.
   */
  private volatile BasicResellerDao _basicResellerDao;

  /**
   * Filled lazily by fullResellerDao(). clearAllTables deletes rows but does not touch this field,
   * so the cached DAO survives a clear.
   */
  private volatile FullResellerDao _fullResellerDao;

  /**
   * Filled lazily by appSettingsDao() under the database monitor; after that the unlocked read
   * returns it directly.
   */
  private volatile AppSettingsDao _appSettingsDao;

  /**
   * Filled lazily by playerSettingsDao(). Like the other DAO fields it stays null until its getter
   * is first called.
   */
  private volatile PlayerSettingsDao _playerSettingsDao;

  /**
   * Filled lazily by applicationLayoutDao(). The volatile modifier is what makes the unlocked null
   * check in the getter sound.
   */
  private volatile ApplicationLayoutDao _applicationLayoutDao;

  /**
   * Filled lazily by settopboxDevicesDao() and then kept for the life of this database object.
   */
  private volatile SettopboxDevicesDao _settopboxDevicesDao;

  /**
   * Filled lazily by downloadDao(). It follows the same set-once rule as the other DAO fields.
   */
  private volatile DownloadDao _downloadDao;

  /**
   * Filled lazily by detailColorsDao(). It is the last of the eight cached DAOs, one for each
   * abstract accessor.
   */
  private volatile DetailColorsDao _detailColorsDao;

  /**
   * Called by the Room base class while the database is being set up. It wires a RoomOpenHelper
   * callback around the delegate below and asks the configuration's factory for the helper that
   * opens the file. The delegate methods are callbacks: they run later, when the helper opens a
   * connection, not during this call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 35 is the schema version given to RoomOpenHelper. When the file on disk records another
    // version, Room applies migrations from the configuration. If destructive fallback is allowed,
    // it may instead call dropAllTables and then createAllTables. The two strings passed at the
    // end of this constructor are the identity hashes RoomOpenHelper checks against the row stored
    // in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(35) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive migration. IF
      // NOT EXISTS lets each statement succeed even when the table is already there. Every table
      // gets a TEXT id primary key and no foreign keys or indices, which matches the empty sets
      // built in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans and counts are stored as INTEGER. NOT NULL columns reject null, while plain
        // INTEGER columns such as freePackagesPlans, allowInfinityLoop and
        // showInsideAdsInFullScreen can hold null. Each column with DEFAULT 0 must carry the same
        // "0" default in the validation map, or even a fresh file fails validation. The statement
        // lists 70 columns, the count the validation map is sized for.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basicReseller` (`id` TEXT NOT NULL, `currency` TEXT, `logo` TEXT, `splashScreenImage` TEXT, `splashScreenPortraitImage` TEXT, `ottAppUrl` TEXT, `ottAppVersion` REAL, `ottAppPackage` TEXT, `ottAppName` TEXT, `ottAppMD5Hash` TEXT, `defaultLanguage` TEXT, `freePackagesPlans` INTEGER, `additionalLanguages` TEXT, `youtubePlaylistId` TEXT, `webURL` TEXT, `restrictUserRegistrationFromApp` INTEGER NOT NULL, `restrictUserRegistrationFromAppSTB` INTEGER NOT NULL, `autoSignIn` INTEGER NOT NULL, `autoSignInUsername` TEXT, `autoSignInPassword` TEXT, `allowInfinityLoop` INTEGER, `playStoreLink` TEXT, `appStoreLink` TEXT, `showBannerAds` INTEGER NOT NULL, `bannerAdUnitId` TEXT, `skipLogin` INTEGER NOT NULL, `continueWatching` INTEGER NOT NULL, `stripePublicKey` TEXT, `admobAppID` TEXT, `playerLoadingImage` TEXT, `useSplashScreenVideo` INTEGER NOT NULL, `showShopButtonInVods` INTEGER NOT NULL, `sendMail` INTEGER NOT NULL, `splashScreenVideo` TEXT, `splashScreenPortraitVideo` TEXT, `linkLineupWithAppLayout` INTEGER NOT NULL, `hostName` TEXT, `startWithContentFromContinueWatching` INTEGER NOT NULL, `contentForFloatingPlayer` TEXT, `showInsideAdsInFullScreen` INTEGER, `hasLeftNavigationDrawer` INTEGER, `backgroundImage` TEXT, `showSocialLogins` INTEGER NOT NULL, `redirectToProfileScreenAfterLogin` INTEGER NOT NULL, `hasAccountProfiles` INTEGER NOT NULL DEFAULT 0, `preRollVideo` TEXT, `disableGeoLocation` INTEGER NOT NULL DEFAULT 0, `description_url` TEXT, `selfieAdsMessageInfos` TEXT, `appButtonsColor` TEXT, `appButtonsTextColor` TEXT, `blockScreenRecording` INTEGER NOT NULL DEFAULT 0, `country` TEXT, `enablePaypalOption` INTEGER NOT NULL DEFAULT 0, `sports` TEXT, `subscribersButtonColor` TEXT, `restrictUserRegistrationFromAppNew` INTEGER NOT NULL DEFAULT 0, `privacyURL` TEXT, `termsOfUseURL` TEXT, `hasLoginIntro` INTEGER NOT NULL DEFAULT 0, `loginIntroDetails` TEXT, `bannerUnitId` TEXT, `interstitalUnitId` TEXT, `bannerUnitId300x250` TEXT, `brightcovePlayerPolicyKey` TEXT, `descriptionOnTheSide` INTEGER NOT NULL, `showPlansScreenAfterRegister` INTEGER NOT NULL DEFAULT 0, `imageCompressParameters` TEXT, `showRedeemCodeButtonAndroid` INTEGER NOT NULL, `hasAdvertisement` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The smallest table: a NOT NULL id key plus a nullable name. Writing a second row with an
        // existing id breaks the primary key unless the insert replaces it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settopbox_devices` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // downloadIds is one nullable TEXT value per row. updateTime is NOT NULL, so an insert
        // that binds null there fails the constraint instead of storing a gap.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadinfo` (`id` TEXT NOT NULL, `downloadIds` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Shares many column names with basicReseller but not always their rules. For example,
        // allowInfinityLoop and hasLeftNavigationDrawer are NOT NULL here but nullable in
        // basicReseller, so a null those columns accept there is rejected here. The statement
        // lists 95 columns, which makes it the widest table in this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fullReseller` (`id` TEXT NOT NULL, `epgSQLiteDatabaseVersion` INTEGER NOT NULL, `epgSQLiteDatabaseURL` TEXT, `googleCloudProjectId` TEXT, `logo` TEXT, `currency` TEXT, `categories` TEXT, `helps` TEXT, `infos` TEXT, `languages` TEXT, `defaultLanguage` TEXT, `featuredContents` TEXT, `splashScreenImage` TEXT, `splashScreenPortraitImage` TEXT, `ottAppUrl` TEXT, `ottAppVersion` REAL, `ottAppPackage` TEXT, `ottAppName` TEXT, `banners` TEXT, `youtubePlaylistId` TEXT, `webURL` TEXT, `insideAdsPlayerIntervalInMinutes` INTEGER NOT NULL, `youtubeVideos` TEXT, `restrictUserRegistrationFromApp` INTEGER NOT NULL, `restrictUserRegistrationFromAppSTB` INTEGER NOT NULL, `autoSignIn` INTEGER NOT NULL, `autoSignInUsername` TEXT, `autoSignInPassword` TEXT, `allowInfinityLoop` INTEGER NOT NULL, `playStoreLink` TEXT, `appStoreLink` TEXT, `hideSearchBar` INTEGER NOT NULL, `showRightMenuIcon` INTEGER NOT NULL, `youtubeCategoryView` TEXT, `appLayoutCategoryType` TEXT, `showBannerAds` INTEGER NOT NULL, `bannerAdUnitId` TEXT, `admobAppID` TEXT, `showVodTitle` INTEGER NOT NULL, `stripePublicKey` TEXT, `continueWatching` INTEGER NOT NULL, `useSplashScreenVideo` INTEGER NOT NULL, `showShopButtonInVods` INTEGER NOT NULL, `showMessageForVaucher` INTEGER NOT NULL, `splashScreenVideo` TEXT, `splashScreenPortraitVideo` TEXT, `privacyURL` TEXT, `termsOfUseURL` TEXT, `cookiesUrl` TEXT, `removalPolicyUrl` TEXT, `shareMessage` TEXT, `shareMessageInsideGame` TEXT, `showFloatingOnStart` INTEGER NOT NULL, `enableFeaturedContentScroll` INTEGER NOT NULL, `showSelfieAdsIcon` INTEGER NOT NULL, `linkLineupWithAppLayout` INTEGER NOT NULL, `showInsideChat` INTEGER NOT NULL, `hostName` TEXT, `startWithContentFromContinueWatching` INTEGER NOT NULL, `topRightMenuIconColor` TEXT, `floatingPlayerPosition` TEXT, `floatingPlayerSize` INTEGER NOT NULL, `hasLeftNavigationDrawer` INTEGER NOT NULL, `merchantId` TEXT, `epgActiveFontColor` TEXT, `epgInactiveFontColor` TEXT, `hasAccountProfiles` INTEGER NOT NULL DEFAULT 0, `hasDownloadOption` INTEGER NOT NULL DEFAULT 0, `offlineContentExpirationDays` TEXT, `redirectToProfileScreenAfterLogin` INTEGER NOT NULL, `preRollVideo` TEXT, `description_url` TEXT, `selfieAdsMessageInfos` TEXT, `appButtonsColor` TEXT, `appButtonsTextColor` TEXT, `blockScreenRecording` INTEGER NOT NULL DEFAULT 0, `disableGeoLocation` INTEGER NOT NULL DEFAULT 0, `bannerScrollTimeBetweenItems` INTEGER NOT NULL DEFAULT 0, `alarmClockBackgroundText` TEXT, `alarmClockBackgroundColor` TEXT, `alarmClockActive` INTEGER NOT NULL DEFAULT 0, `purchaseTypeAndroid` TEXT, `descriptionOnTheSide` INTEGER NOT NULL, `showDislikeButton` INTEGER NOT NULL DEFAULT 0, `showLikeButton` INTEGER NOT NULL DEFAULT 0, `enableVoucherCodeANDROID` INTEGER NOT NULL DEFAULT 0, `showRedeemCodeButtonAndroid` INTEGER NOT NULL, `subscribersButtonColor` TEXT, `enablePaypalOption` INTEGER NOT NULL DEFAULT 0, `supportEmail` TEXT, `bannerUnitId` TEXT, `interstitalUnitId` TEXT, `bannerUnitId300x250` TEXT, `showPlansScreenAfterRegister` INTEGER NOT NULL DEFAULT 0, `showInsideChatPrivateMessages` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Every INTEGER flag here is NOT NULL. Apart from id, only the TEXT columns (type, content
        // and the four colour columns) accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applicationLayout` (`id` TEXT NOT NULL, `type` TEXT, `hasFeaturedContent` INTEGER NOT NULL, `allowLandscapePhones` INTEGER NOT NULL, `allowLandscapeTablets` INTEGER NOT NULL, `content` TEXT, `showSubscribedContentOnTop` INTEGER NOT NULL, `showSubscribedContentOnBottom` INTEGER NOT NULL, `showTitles` INTEGER NOT NULL, `showWatermark` INTEGER NOT NULL, `showVodTab` INTEGER NOT NULL, `showNewsTab` INTEGER NOT NULL, `showShowsTab` INTEGER NOT NULL, `showYoutubeTab` INTEGER NOT NULL, `showYoutubeNewsTab` INTEGER NOT NULL, `mainBackgroundColor` TEXT, `titleColor` TEXT, `titleBackgroundColor` TEXT, `featuredContentColor` TEXT, `showInfoForLikesAndActiveUsers` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // parentSettingId is plain TEXT with no foreign key, so the schema does not require it to
        // name an existing appSetting row. Rows that point at each other are linked only by value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appSetting` (`id` TEXT NOT NULL, `image` TEXT, `tag` TEXT, `parentSettingId` TEXT, `selectedImagePath` TEXT, `appSettingInfos` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // Holds an id plus three nullable TEXT columns. Its layout is checked under the name
        // fullPlayerSetting in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fullPlayerSetting` (`id` TEXT NOT NULL, `image` TEXT, `alternateImage` TEXT, `tag` TEXT, PRIMARY KEY(`id`))");
        // Each of nine colours is stored twice: as a nullable ...hex TEXT column and as a nullable
        // ...val INTEGER column. The schema does not tie the two together, so either can be null
        // or differ from the other. With id, that makes 1 + 9 × 2 = 19 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DetailColors` (`id` TEXT NOT NULL, `backColorhex` TEXT, `backColorval` INTEGER, `descriptionColorhex` TEXT, `descriptionColorval` INTEGER, `metadataColorhex` TEXT, `metadataColorval` INTEGER, `titleColorhex` TEXT, `titleColorval` INTEGER, `activeIconColorhex` TEXT, `activeIconColorval` INTEGER, `inactiveIconColorhex` TEXT, `inactiveIconColorval` INTEGER, `expandIconColorhex` TEXT, `expandIconColorval` INTEGER, `backgroundColorhex` TEXT, `backgroundColorval` INTEGER, `lockColorhex` TEXT, `lockColorval` INTEGER, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It is not one of the eight entity tables, so
        // dropAllTables, clearAllTables and the invalidation tracker all leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, however often this runs. The stored
        // string is identical to the first hash passed to RoomOpenHelper at the end of the
        // constructor. On later opens the two are compared to detect a schema that changed without
        // a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c34106c6387c2e00566daa9f03c3ec6')");
      }

      // Drops the eight entity tables in creation order. No table references another, so the order
      // does not affect constraints. After the drops, each registered callback gets
      // onDestructiveMigration with the emptied database. room_master_table is not dropped here;
      // createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `basicReseller`");
        _db.execSQL("DROP TABLE IF EXISTS `settopbox_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `downloadinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `fullReseller`");
        _db.execSQL("DROP TABLE IF EXISTS `applicationLayout`");
        _db.execSQL("DROP TABLE IF EXISTS `appSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `fullPlayerSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `DetailColors`");
        // mCallbacks may be null, so it is checked before looping. The size is read once into
        // _size, and the callbacks are invoked in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, for a newly created file. It only forwards onCreate to
      // the registered callbacks in order and does no schema work itself.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      // mDatabase is stored and the invalidation tracker is set up on this connection before any
      // callback runs. That way a callback that queries or writes finds the database assigned and
      // its tables tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper before migration steps run. It removes any full-text-search sync
      // triggers present in the file; the delegate's own onPostMigrate adds nothing back.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables one at a time and returns at the first mismatch, so each failure reports
      // exactly one table. For each table it builds the expected TableInfo from a column map plus
      // empty foreign-key and index sets. It reads the live layout with TableInfo.read and
      // compares the two with equals. A result of false carries the message, and RoomOpenHelper
      // raises it as an error instead of opening the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 70 equals the number of puts that follow, so the map never needs to
        // grow. Each Column takes, in order: name, SQL type, not-null flag, primary-key position,
        // default SQL text (or null), and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsBasicReseller = new HashMap<String, TableInfo.Column>(70);
        // id is the only key column, so its primary-key position is 1. Every other column passes
        // 0, meaning it is not part of the key.
        _columnsBasicReseller.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("splashScreenImage", new TableInfo.Column("splashScreenImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("splashScreenPortraitImage", new TableInfo.Column("splashScreenPortraitImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("ottAppUrl", new TableInfo.Column("ottAppUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL matches the CREATE type for ottAppVersion. A column read back from SQLite as TEXT
        // or INTEGER would not compare equal and would fail validation here.
        _columnsBasicReseller.put("ottAppVersion", new TableInfo.Column("ottAppVersion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("ottAppPackage", new TableInfo.Column("ottAppPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("ottAppName", new TableInfo.Column("ottAppName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("ottAppMD5Hash", new TableInfo.Column("ottAppMD5Hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("defaultLanguage", new TableInfo.Column("defaultLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false mirrors the plain INTEGER in the CREATE statement. Changing the not-null flag on
        // only one side makes the comparison fail for this table.
        _columnsBasicReseller.put("freePackagesPlans", new TableInfo.Column("freePackagesPlans", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("additionalLanguages", new TableInfo.Column("additionalLanguages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("youtubePlaylistId", new TableInfo.Column("youtubePlaylistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("webURL", new TableInfo.Column("webURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true mirrors NOT NULL in the CREATE statement. These flag columns have no default, so
        // inserts must always bind a value.
        _columnsBasicReseller.put("restrictUserRegistrationFromApp", new TableInfo.Column("restrictUserRegistrationFromApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("restrictUserRegistrationFromAppSTB", new TableInfo.Column("restrictUserRegistrationFromAppSTB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("autoSignIn", new TableInfo.Column("autoSignIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("autoSignInUsername", new TableInfo.Column("autoSignInUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("autoSignInPassword", new TableInfo.Column("autoSignInPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable in this table, but the fullReseller map below marks the same column name
        // not-null. Each map must follow its own table's CREATE text.
        _columnsBasicReseller.put("allowInfinityLoop", new TableInfo.Column("allowInfinityLoop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("playStoreLink", new TableInfo.Column("playStoreLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("appStoreLink", new TableInfo.Column("appStoreLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("showBannerAds", new TableInfo.Column("showBannerAds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("bannerAdUnitId", new TableInfo.Column("bannerAdUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("skipLogin", new TableInfo.Column("skipLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("continueWatching", new TableInfo.Column("continueWatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("stripePublicKey", new TableInfo.Column("stripePublicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("admobAppID", new TableInfo.Column("admobAppID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("playerLoadingImage", new TableInfo.Column("playerLoadingImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("useSplashScreenVideo", new TableInfo.Column("useSplashScreenVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("showShopButtonInVods", new TableInfo.Column("showShopButtonInVods", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("sendMail", new TableInfo.Column("sendMail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("splashScreenVideo", new TableInfo.Column("splashScreenVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("splashScreenPortraitVideo", new TableInfo.Column("splashScreenPortraitVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("linkLineupWithAppLayout", new TableInfo.Column("linkLineupWithAppLayout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("startWithContentFromContinueWatching", new TableInfo.Column("startWithContentFromContinueWatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("contentForFloatingPlayer", new TableInfo.Column("contentForFloatingPlayer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("showInsideAdsInFullScreen", new TableInfo.Column("showInsideAdsInFullScreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("hasLeftNavigationDrawer", new TableInfo.Column("hasLeftNavigationDrawer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("showSocialLogins", new TableInfo.Column("showSocialLogins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("redirectToProfileScreenAfterLogin", new TableInfo.Column("redirectToProfileScreenAfterLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" must match DEFAULT 0 in createAllTables, compared as text. For example, a file
        // whose column was added without a default reads back with a null default under Found,
        // differs from "0" under Expected, and fails validation.
        _columnsBasicReseller.put("hasAccountProfiles", new TableInfo.Column("hasAccountProfiles", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("preRollVideo", new TableInfo.Column("preRollVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("disableGeoLocation", new TableInfo.Column("disableGeoLocation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("description_url", new TableInfo.Column("description_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("selfieAdsMessageInfos", new TableInfo.Column("selfieAdsMessageInfos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("appButtonsColor", new TableInfo.Column("appButtonsColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("appButtonsTextColor", new TableInfo.Column("appButtonsTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Another column that depends on its default: the not-null flag true together with "0"
        // corresponds to INTEGER NOT NULL DEFAULT 0 in the CREATE statement.
        _columnsBasicReseller.put("blockScreenRecording", new TableInfo.Column("blockScreenRecording", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("enablePaypalOption", new TableInfo.Column("enablePaypalOption", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("sports", new TableInfo.Column("sports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("subscribersButtonColor", new TableInfo.Column("subscribersButtonColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("restrictUserRegistrationFromAppNew", new TableInfo.Column("restrictUserRegistrationFromAppNew", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("privacyURL", new TableInfo.Column("privacyURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("termsOfUseURL", new TableInfo.Column("termsOfUseURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("hasLoginIntro", new TableInfo.Column("hasLoginIntro", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("loginIntroDetails", new TableInfo.Column("loginIntroDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("bannerUnitId", new TableInfo.Column("bannerUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("interstitalUnitId", new TableInfo.Column("interstitalUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name contains digits and an x, which is why it is backquoted in the CREATE
        // statement; the map key must be spelled exactly the same way.
        _columnsBasicReseller.put("bannerUnitId300x250", new TableInfo.Column("bannerUnitId300x250", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("brightcovePlayerPolicyKey", new TableInfo.Column("brightcovePlayerPolicyKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("descriptionOnTheSide", new TableInfo.Column("descriptionOnTheSide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("showPlansScreenAfterRegister", new TableInfo.Column("showPlansScreenAfterRegister", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("imageCompressParameters", new TableInfo.Column("imageCompressParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicReseller.put("showRedeemCodeButtonAndroid", new TableInfo.Column("showRedeemCodeButtonAndroid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last of the 70 basicReseller columns. Adding a column means updating the CREATE
        // text, this map and, for an existing file, a migration, all together.
        _columnsBasicReseller.put("hasAdvertisement", new TableInfo.Column("hasAdvertisement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because createAllTables declares no foreign keys or indices for this
        // table. The capacity of 0 reflects that.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasicReseller = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasicReseller = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasicReseller = new TableInfo("basicReseller", _columnsBasicReseller, _foreignKeysBasicReseller, _indicesBasicReseller);
        // TableInfo.read asks SQLite for the table's actual columns, foreign keys and indices. A
        // table that does not exist reads as one with no columns and so fails the equals check.
        final TableInfo _existingBasicReseller = TableInfo.read(_db, "basicReseller");
        if (!_infoBasicReseller.equals(_existingBasicReseller)) {
          // The message names the table and its entity class, BasicResellerDTO, then prints the
          // expected and found layouts one after the other. Comparing the two blocks shows which
          // column differs.
          return new RoomOpenHelper.ValidationResult(false, "basicReseller(com.garrilin.streannott.model.reseller.BasicResellerDTO).\n"
                  + " Expected:\n" + _infoBasicReseller + "\n"
                  + " Found:\n" + _existingBasicReseller);
        }
        // Capacity 2 for the two settopbox_devices columns. The same build, read and compare steps
        // repeat for each remaining table.
        final HashMap<String, TableInfo.Column> _columnsSettopboxDevices = new HashMap<String, TableInfo.Column>(2);
        _columnsSettopboxDevices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettopboxDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettopboxDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettopboxDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettopboxDevices = new TableInfo("settopbox_devices", _columnsSettopboxDevices, _foreignKeysSettopboxDevices, _indicesSettopboxDevices);
        final TableInfo _existingSettopboxDevices = TableInfo.read(_db, "settopbox_devices");
        if (!_infoSettopboxDevices.equals(_existingSettopboxDevices)) {
          // If this check fails, downloadinfo and the later tables are never examined, because the
          // method returns here.
          return new RoomOpenHelper.ValidationResult(false, "settopbox_devices(com.garrilin.streannott.model.SettopboxDevicesDTO).\n"
                  + " Expected:\n" + _infoSettopboxDevices + "\n"
                  + " Found:\n" + _existingSettopboxDevices);
        }
        // Three columns. updateTime is the only NOT NULL column besides id, and it has no default.
        final HashMap<String, TableInfo.Column> _columnsDownloadinfo = new HashMap<String, TableInfo.Column>(3);
        _columnsDownloadinfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadinfo.put("downloadIds", new TableInfo.Column("downloadIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag true without a default corresponds to INTEGER NOT NULL in the CREATE
        // statement, with nothing to fill in when an insert omits the value.
        _columnsDownloadinfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadinfo = new TableInfo("downloadinfo", _columnsDownloadinfo, _foreignKeysDownloadinfo, _indicesDownloadinfo);
        final TableInfo _existingDownloadinfo = TableInfo.read(_db, "downloadinfo");
        if (!_infoDownloadinfo.equals(_existingDownloadinfo)) {
          // The reported entity class is DownloadInfo, which differs from the table name
          // downloadinfo only in letter case.
          return new RoomOpenHelper.ValidationResult(false, "downloadinfo(com.garrilin.streannott.model.vod.DownloadInfo).\n"
                  + " Expected:\n" + _infoDownloadinfo + "\n"
                  + " Found:\n" + _existingDownloadinfo);
        }
        // Capacity 95 matches the fullReseller columns put below, the largest map in this method.
        final HashMap<String, TableInfo.Column> _columnsFullReseller = new HashMap<String, TableInfo.Column>(95);
        _columnsFullReseller.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // epgSQLiteDatabaseVersion is not-null without a default, so every stored row must carry a
        // number for it.
        _columnsFullReseller.put("epgSQLiteDatabaseVersion", new TableInfo.Column("epgSQLiteDatabaseVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("epgSQLiteDatabaseURL", new TableInfo.Column("epgSQLiteDatabaseURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("googleCloudProjectId", new TableInfo.Column("googleCloudProjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("helps", new TableInfo.Column("helps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("infos", new TableInfo.Column("infos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("languages", new TableInfo.Column("languages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("defaultLanguage", new TableInfo.Column("defaultLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("featuredContents", new TableInfo.Column("featuredContents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("splashScreenImage", new TableInfo.Column("splashScreenImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("splashScreenPortraitImage", new TableInfo.Column("splashScreenPortraitImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("ottAppUrl", new TableInfo.Column("ottAppUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("ottAppVersion", new TableInfo.Column("ottAppVersion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("ottAppPackage", new TableInfo.Column("ottAppPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("ottAppName", new TableInfo.Column("ottAppName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("banners", new TableInfo.Column("banners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("youtubePlaylistId", new TableInfo.Column("youtubePlaylistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("webURL", new TableInfo.Column("webURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("insideAdsPlayerIntervalInMinutes", new TableInfo.Column("insideAdsPlayerIntervalInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("youtubeVideos", new TableInfo.Column("youtubeVideos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("restrictUserRegistrationFromApp", new TableInfo.Column("restrictUserRegistrationFromApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("restrictUserRegistrationFromAppSTB", new TableInfo.Column("restrictUserRegistrationFromAppSTB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("autoSignIn", new TableInfo.Column("autoSignIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("autoSignInUsername", new TableInfo.Column("autoSignInUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("autoSignInPassword", new TableInfo.Column("autoSignInPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here, unlike the nullable allowInfinityLoop in basicReseller. The two maps are
        // compared against different tables, so the mismatch between them is expected.
        _columnsFullReseller.put("allowInfinityLoop", new TableInfo.Column("allowInfinityLoop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("playStoreLink", new TableInfo.Column("playStoreLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("appStoreLink", new TableInfo.Column("appStoreLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("hideSearchBar", new TableInfo.Column("hideSearchBar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showRightMenuIcon", new TableInfo.Column("showRightMenuIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("youtubeCategoryView", new TableInfo.Column("youtubeCategoryView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("appLayoutCategoryType", new TableInfo.Column("appLayoutCategoryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showBannerAds", new TableInfo.Column("showBannerAds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("bannerAdUnitId", new TableInfo.Column("bannerAdUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("admobAppID", new TableInfo.Column("admobAppID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showVodTitle", new TableInfo.Column("showVodTitle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("stripePublicKey", new TableInfo.Column("stripePublicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("continueWatching", new TableInfo.Column("continueWatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("useSplashScreenVideo", new TableInfo.Column("useSplashScreenVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showShopButtonInVods", new TableInfo.Column("showShopButtonInVods", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showMessageForVaucher", new TableInfo.Column("showMessageForVaucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("splashScreenVideo", new TableInfo.Column("splashScreenVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("splashScreenPortraitVideo", new TableInfo.Column("splashScreenPortraitVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("privacyURL", new TableInfo.Column("privacyURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("termsOfUseURL", new TableInfo.Column("termsOfUseURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("cookiesUrl", new TableInfo.Column("cookiesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("removalPolicyUrl", new TableInfo.Column("removalPolicyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("shareMessage", new TableInfo.Column("shareMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("shareMessageInsideGame", new TableInfo.Column("shareMessageInsideGame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showFloatingOnStart", new TableInfo.Column("showFloatingOnStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("enableFeaturedContentScroll", new TableInfo.Column("enableFeaturedContentScroll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showSelfieAdsIcon", new TableInfo.Column("showSelfieAdsIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("linkLineupWithAppLayout", new TableInfo.Column("linkLineupWithAppLayout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showInsideChat", new TableInfo.Column("showInsideChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("startWithContentFromContinueWatching", new TableInfo.Column("startWithContentFromContinueWatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("topRightMenuIconColor", new TableInfo.Column("topRightMenuIconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("floatingPlayerPosition", new TableInfo.Column("floatingPlayerPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("floatingPlayerSize", new TableInfo.Column("floatingPlayerSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hasLeftNavigationDrawer is not-null in this table and nullable in basicReseller,
        // following the two CREATE statements.
        _columnsFullReseller.put("hasLeftNavigationDrawer", new TableInfo.Column("hasLeftNavigationDrawer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("merchantId", new TableInfo.Column("merchantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("epgActiveFontColor", new TableInfo.Column("epgActiveFontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("epgInactiveFontColor", new TableInfo.Column("epgInactiveFontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("hasAccountProfiles", new TableInfo.Column("hasAccountProfiles", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("hasDownloadOption", new TableInfo.Column("hasDownloadOption", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // offlineContentExpirationDays is TEXT, not INTEGER, so the stored value is whatever
        // string was written.
        _columnsFullReseller.put("offlineContentExpirationDays", new TableInfo.Column("offlineContentExpirationDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("redirectToProfileScreenAfterLogin", new TableInfo.Column("redirectToProfileScreenAfterLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("preRollVideo", new TableInfo.Column("preRollVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("description_url", new TableInfo.Column("description_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("selfieAdsMessageInfos", new TableInfo.Column("selfieAdsMessageInfos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("appButtonsColor", new TableInfo.Column("appButtonsColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("appButtonsTextColor", new TableInfo.Column("appButtonsTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("blockScreenRecording", new TableInfo.Column("blockScreenRecording", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("disableGeoLocation", new TableInfo.Column("disableGeoLocation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Not-null with the default "0", matching DEFAULT 0 in the CREATE text. An older file
        // where this column has no default fails here.
        _columnsFullReseller.put("bannerScrollTimeBetweenItems", new TableInfo.Column("bannerScrollTimeBetweenItems", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("alarmClockBackgroundText", new TableInfo.Column("alarmClockBackgroundText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("alarmClockBackgroundColor", new TableInfo.Column("alarmClockBackgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("alarmClockActive", new TableInfo.Column("alarmClockActive", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("purchaseTypeAndroid", new TableInfo.Column("purchaseTypeAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("descriptionOnTheSide", new TableInfo.Column("descriptionOnTheSide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showDislikeButton", new TableInfo.Column("showDislikeButton", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showLikeButton", new TableInfo.Column("showLikeButton", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("enableVoucherCodeANDROID", new TableInfo.Column("enableVoucherCodeANDROID", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showRedeemCodeButtonAndroid", new TableInfo.Column("showRedeemCodeButtonAndroid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("subscribersButtonColor", new TableInfo.Column("subscribersButtonColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("enablePaypalOption", new TableInfo.Column("enablePaypalOption", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("supportEmail", new TableInfo.Column("supportEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("bannerUnitId", new TableInfo.Column("bannerUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("interstitalUnitId", new TableInfo.Column("interstitalUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("bannerUnitId300x250", new TableInfo.Column("bannerUnitId300x250", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullReseller.put("showPlansScreenAfterRegister", new TableInfo.Column("showPlansScreenAfterRegister", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The last of the 95 fullReseller columns. It also has the "0" default, so rows written
        // without it read back as 0.
        _columnsFullReseller.put("showInsideChatPrivateMessages", new TableInfo.Column("showInsideChatPrivateMessages", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFullReseller = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFullReseller = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFullReseller = new TableInfo("fullReseller", _columnsFullReseller, _foreignKeysFullReseller, _indicesFullReseller);
        final TableInfo _existingFullReseller = TableInfo.read(_db, "fullReseller");
        if (!_infoFullReseller.equals(_existingFullReseller)) {
          // Names the table and its entity class, ResellerDTO, and prints both layouts for
          // comparison.
          return new RoomOpenHelper.ValidationResult(false, "fullReseller(com.garrilin.streannott.model.reseller.ResellerDTO).\n"
                  + " Expected:\n" + _infoFullReseller + "\n"
                  + " Found:\n" + _existingFullReseller);
        }
        // Capacity 20: id, type, content, four colour TEXT columns and thirteen not-null INTEGER
        // flags.
        final HashMap<String, TableInfo.Column> _columnsApplicationLayout = new HashMap<String, TableInfo.Column>(20);
        _columnsApplicationLayout.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("hasFeaturedContent", new TableInfo.Column("hasFeaturedContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("allowLandscapePhones", new TableInfo.Column("allowLandscapePhones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("allowLandscapeTablets", new TableInfo.Column("allowLandscapeTablets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showSubscribedContentOnTop", new TableInfo.Column("showSubscribedContentOnTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showSubscribedContentOnBottom", new TableInfo.Column("showSubscribedContentOnBottom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showTitles", new TableInfo.Column("showTitles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showWatermark", new TableInfo.Column("showWatermark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showVodTab", new TableInfo.Column("showVodTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showNewsTab", new TableInfo.Column("showNewsTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showShowsTab", new TableInfo.Column("showShowsTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showYoutubeTab", new TableInfo.Column("showYoutubeTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("showYoutubeNewsTab", new TableInfo.Column("showYoutubeNewsTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("mainBackgroundColor", new TableInfo.Column("mainBackgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("titleColor", new TableInfo.Column("titleColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("titleBackgroundColor", new TableInfo.Column("titleBackgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationLayout.put("featuredContentColor", new TableInfo.Column("featuredContentColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The thirteenth not-null flag. None of the applicationLayout flags has a default, so each
        // insert must supply them all.
        _columnsApplicationLayout.put("showInfoForLikesAndActiveUsers", new TableInfo.Column("showInfoForLikesAndActiveUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationLayout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicationLayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplicationLayout = new TableInfo("applicationLayout", _columnsApplicationLayout, _foreignKeysApplicationLayout, _indicesApplicationLayout);
        final TableInfo _existingApplicationLayout = TableInfo.read(_db, "applicationLayout");
        if (!_infoApplicationLayout.equals(_existingApplicationLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "applicationLayout(com.garrilin.streannott.model.reseller.ApplicationLayoutDTO).\n"
                  + " Expected:\n" + _infoApplicationLayout + "\n"
                  + " Found:\n" + _existingApplicationLayout);
        }
        // Capacity 7 for appSetting: id plus six nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsAppSetting = new HashMap<String, TableInfo.Column>(7);
        _columnsAppSetting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSetting.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSetting.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSetting.put("parentSettingId", new TableInfo.Column("parentSettingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSetting.put("selectedImagePath", new TableInfo.Column("selectedImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSetting.put("appSettingInfos", new TableInfo.Column("appSettingInfos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSetting.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSetting = new TableInfo("appSetting", _columnsAppSetting, _foreignKeysAppSetting, _indicesAppSetting);
        final TableInfo _existingAppSetting = TableInfo.read(_db, "appSetting");
        if (!_infoAppSetting.equals(_existingAppSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "appSetting(com.garrilin.streannott.model.reseller.AppSetting).\n"
                  + " Expected:\n" + _infoAppSetting + "\n"
                  + " Found:\n" + _existingAppSetting);
        }
        // Capacity 4 for fullPlayerSetting: id, image, alternateImage and tag.
        final HashMap<String, TableInfo.Column> _columnsFullPlayerSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsFullPlayerSetting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullPlayerSetting.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullPlayerSetting.put("alternateImage", new TableInfo.Column("alternateImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullPlayerSetting.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFullPlayerSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFullPlayerSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFullPlayerSetting = new TableInfo("fullPlayerSetting", _columnsFullPlayerSetting, _foreignKeysFullPlayerSetting, _indicesFullPlayerSetting);
        final TableInfo _existingFullPlayerSetting = TableInfo.read(_db, "fullPlayerSetting");
        if (!_infoFullPlayerSetting.equals(_existingFullPlayerSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "fullPlayerSetting(com.garrilin.streannott.model.reseller.PlayerSetting).\n"
                  + " Expected:\n" + _infoFullPlayerSetting + "\n"
                  + " Found:\n" + _existingFullPlayerSetting);
        }
        // Capacity 19 for DetailColors: id plus nine hex/val pairs, 1 + 18.
        final HashMap<String, TableInfo.Column> _columnsDetailColors = new HashMap<String, TableInfo.Column>(19);
        _columnsDetailColors.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("backColorhex", new TableInfo.Column("backColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER and nullable, so a colour can be stored with only its hex text and a null
        // number, or the other way round.
        _columnsDetailColors.put("backColorval", new TableInfo.Column("backColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("descriptionColorhex", new TableInfo.Column("descriptionColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("descriptionColorval", new TableInfo.Column("descriptionColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("metadataColorhex", new TableInfo.Column("metadataColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("metadataColorval", new TableInfo.Column("metadataColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("titleColorhex", new TableInfo.Column("titleColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("titleColorval", new TableInfo.Column("titleColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("activeIconColorhex", new TableInfo.Column("activeIconColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("activeIconColorval", new TableInfo.Column("activeIconColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("inactiveIconColorhex", new TableInfo.Column("inactiveIconColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("inactiveIconColorval", new TableInfo.Column("inactiveIconColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("expandIconColorhex", new TableInfo.Column("expandIconColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("expandIconColorval", new TableInfo.Column("expandIconColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("backgroundColorhex", new TableInfo.Column("backgroundColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("backgroundColorval", new TableInfo.Column("backgroundColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("lockColorhex", new TableInfo.Column("lockColorhex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetailColors.put("lockColorval", new TableInfo.Column("lockColorval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailColors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetailColors = new HashSet<TableInfo.Index>(0);
        // The table name DetailColors starts with a capital letter, and the same spelling is used
        // in every place that names this table.
        final TableInfo _infoDetailColors = new TableInfo("DetailColors", _columnsDetailColors, _foreignKeysDetailColors, _indicesDetailColors);
        final TableInfo _existingDetailColors = TableInfo.read(_db, "DetailColors");
        if (!_infoDetailColors.equals(_existingDetailColors)) {
          return new RoomOpenHelper.ValidationResult(false, "DetailColors(com.garrilin.streannott.model.reseller.DetailColors).\n"
                  + " Expected:\n" + _infoDetailColors + "\n"
                  + " Found:\n" + _existingDetailColors);
        }
        // Reached only after all eight tables compared equal. A valid result needs no message,
        // hence null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no steps follow migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "1c34106c6387c2e00566daa9f03c3ec6", "3c031eac893ea723ea67cad0658fa021");
    // Passes the app context, the file name and the RoomOpenHelper callback to the factory. A null
    // configuration.name gives an in-memory database under the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory held by configuration decides the concrete helper type. The returned helper is
    // the one the base class uses for getWritableDatabase and for firing the callbacks above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the eight tables whose changes notify observers. The shadow-table map is empty because
   * no full-text tables exist, and the view map is empty because no views are declared. A table
   * left out of this list could not be observed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "basicReseller","settopbox_devices","downloadinfo","fullReseller","applicationLayout","appSetting","fullPlayerSetting","DetailColors");
  }

  /**
   * Empties all eight entity tables in one transaction. It keeps the schema and room_master_table,
   * so the next open still passes the identity-hash and schema checks.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries. The
    // deletes, checkpoint and VACUUM below can take noticeable time.
    super.assertNotMainThread();
    // The writable connection is taken before the transaction so that the same handle can run the
    // checkpoint and VACUUM after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class rather than on _db directly, so Room's
      // own transaction handling, including invalidation-tracker syncing, runs around the deletes.
      super.beginTransaction();
      // No table references another, so the order of these deletes has no effect on constraints.
      _db.execSQL("DELETE FROM `basicReseller`");
      _db.execSQL("DELETE FROM `settopbox_devices`");
      _db.execSQL("DELETE FROM `downloadinfo`");
      _db.execSQL("DELETE FROM `fullReseller`");
      _db.execSQL("DELETE FROM `applicationLayout`");
      _db.execSQL("DELETE FROM `appSetting`");
      _db.execSQL("DELETE FROM `fullPlayerSetting`");
      _db.execSQL("DELETE FROM `DetailColors`");
      // Marks success. If any DELETE throws before this line, endTransaction rolls back every
      // delete, so the tables are cleared all together or not at all.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and VACUUM also run after a
      // rollback.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had one open around this call, the
      // rebuild is skipped and freed pages stay in the file for reuse.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The fast path reads the volatile field without a lock, and only a null
   * result leads to locking and a second check. For example, if two threads both see null, the
   * first enters the lock, builds the DAO and stores it. The second then finds it set inside the
   * lock and returns the same instance, so one DAO exists per database.
   */
  @Override
  public BasicResellerDao basicResellerDao() {
    if (_basicResellerDao != null) {
      return _basicResellerDao;
    } else {
      // Locks the database object itself, the same monitor every DAO getter here uses. Building
      // one DAO therefore briefly blocks first calls to any other getter.
      synchronized(this) {
        if(_basicResellerDao == null) {
          // The DAO is built with this database instance as its only argument, and it is stored
          // before the return so later callers take the fast path.
          _basicResellerDao = new BasicResellerDao_Impl(this);
        }
        return _basicResellerDao;
      }
    }
  }

  /**
   * Same lazy, set-once pattern as basicResellerDao, caching into _fullResellerDao.
   */
  @Override
  public FullResellerDao fullResellerDao() {
    if (_fullResellerDao != null) {
      return _fullResellerDao;
    } else {
      // The second null check inside the lock stops a thread that waited here from replacing an
      // instance another thread has just stored.
      synchronized(this) {
        if(_fullResellerDao == null) {
          _fullResellerDao = new FullResellerDao_Impl(this);
        }
        return _fullResellerDao;
      }
    }
  }

  /**
   * Lazily builds and caches the AppSettingsDao_Impl. Every call after the first returns that
   * instance without locking.
   */
  @Override
  public AppSettingsDao appSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  /**
   * Lazily builds and caches the PlayerSettingsDao_Impl under the shared monitor, using the same
   * two-step null check.
   */
  @Override
  public PlayerSettingsDao playerSettingsDao() {
    if (_playerSettingsDao != null) {
      return _playerSettingsDao;
    } else {
      synchronized(this) {
        if(_playerSettingsDao == null) {
          _playerSettingsDao = new PlayerSettingsDao_Impl(this);
        }
        return _playerSettingsDao;
      }
    }
  }

  /**
   * Lazily builds and caches the ApplicationLayoutDao_Impl. Once it is built, repeated calls cost
   * only one volatile read.
   */
  @Override
  public ApplicationLayoutDao applicationLayoutDao() {
    if (_applicationLayoutDao != null) {
      return _applicationLayoutDao;
    } else {
      synchronized(this) {
        if(_applicationLayoutDao == null) {
          _applicationLayoutDao = new ApplicationLayoutDao_Impl(this);
        }
        return _applicationLayoutDao;
      }
    }
  }

  /**
   * Lazily builds and caches the SettopboxDevicesDao_Impl, following the same set-once rule as the
   * other getters.
   */
  @Override
  public SettopboxDevicesDao settopboxDevicesDao() {
    if (_settopboxDevicesDao != null) {
      return _settopboxDevicesDao;
    } else {
      synchronized(this) {
        if(_settopboxDevicesDao == null) {
          _settopboxDevicesDao = new SettopboxDevicesDao_Impl(this);
        }
        return _settopboxDevicesDao;
      }
    }
  }

  /**
   * Lazily builds and caches the DownloadDao_Impl. Concurrent first calls still end with a single
   * shared instance.
   */
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  /**
   * The last of the eight getters. It lazily builds and caches the DetailColorsDao_Impl with the
   * same double-checked locking on this.
   */
  @Override
  public DetailColorsDao detailColorsDao() {
    if (_detailColorsDao != null) {
      return _detailColorsDao;
    } else {
      synchronized(this) {
        if(_detailColorsDao == null) {
          _detailColorsDao = new DetailColorsDao_Impl(this);
        }
        return _detailColorsDao;
      }
    }
  }
}
