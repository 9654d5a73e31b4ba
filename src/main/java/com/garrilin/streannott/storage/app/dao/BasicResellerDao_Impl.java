/*
 * Stores one reseller configuration record in the local SQLite table basicReseller through Room,
 * and maps each of its seventy columns to and from a BasicResellerDTO. Writes use a reusable
 * insert adapter and a shared delete statement. Each write runs inside a transaction and is
 * exposed as a lazy Completable that does nothing until it is subscribed. Reads come in two forms:
 * a Flowable that re-runs its query whenever Room reports a change to basicReseller, and blocking
 * methods that fetch either the whole record or a single column from the first row. Flags travel
 * as 1/0 integers, list and object fields travel as strings produced by Converters, and reads
 * return null, false or 0 when the table is empty.
 */
package com.garrilin.streannott.storage.app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.Converters;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Implements BasicResellerDao on top of one RoomDatabase. The constructor builds two statement
 * helpers and keeps them for the life of the instance, so their compiled SQL can be reused on
 * every call instead of being prepared again.
 */
public final class BasicResellerDao_Impl implements BasicResellerDao {
  /**
   * Every query and transaction in this class runs against this database. It also supplies the
   * table-change notifications that drive the Flowable read.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole BasicResellerDTO as one row. On each insert it acquires its cached compiled
   * INSERT statement, fills it through bind below, executes it and releases it.
   */
  private final EntityInsertionAdapter<BasicResellerDTO> __insertionAdapterOfBasicResellerDTO;

  /**
   * A single DELETE statement shared by all calls. acquire may hand back the same compiled
   * statement each time, so every acquire must be paired with a release or later calls cannot
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBasicReseller;

  /**
   * Both helpers are only created here. No SQL is compiled yet; each query text is prepared the
   * first time its helper is acquired.
   */
  public BasicResellerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicResellerDTO = new EntityInsertionAdapter<BasicResellerDTO>(__db) {
      @Override
      public String createQuery() {
        // Seventy column names and seventy placeholders. bind fills placeholder n with the value
        // for the nth column in this list, so adding, removing or reordering a column means
        // changing this text and every bind index after it. With OR REPLACE, a row that clashes on
        // a unique or primary key is deleted and the new row is written, instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `basicReseller` (`id`,`currency`,`logo`,`splashScreenImage`,`splashScreenPortraitImage`,`ottAppUrl`,`ottAppVersion`,`ottAppPackage`,`ottAppName`,`ottAppMD5Hash`,`defaultLanguage`,`freePackagesPlans`,`additionalLanguages`,`youtubePlaylistId`,`webURL`,`restrictUserRegistrationFromApp`,`restrictUserRegistrationFromAppSTB`,`autoSignIn`,`autoSignInUsername`,`autoSignInPassword`,`allowInfinityLoop`,`playStoreLink`,`appStoreLink`,`showBannerAds`,`bannerAdUnitId`,`skipLogin`,`continueWatching`,`stripePublicKey`,`admobAppID`,`playerLoadingImage`,`useSplashScreenVideo`,`showShopButtonInVods`,`sendMail`,`splashScreenVideo`,`splashScreenPortraitVideo`,`linkLineupWithAppLayout`,`hostName`,`startWithContentFromContinueWatching`,`contentForFloatingPlayer`,`showInsideAdsInFullScreen`,`hasLeftNavigationDrawer`,`backgroundImage`,`showSocialLogins`,`redirectToProfileScreenAfterLogin`,`hasAccountProfiles`,`preRollVideo`,`disableGeoLocation`,`description_url`,`selfieAdsMessageInfos`,`appButtonsColor`,`appButtonsTextColor`,`blockScreenRecording`,`country`,`enablePaypalOption`,`sports`,`subscribersButtonColor`,`restrictUserRegistrationFromAppNew`,`privacyURL`,`termsOfUseURL`,`hasLoginIntro`,`loginIntroDetails`,`bannerUnitId`,`interstitalUnitId`,`bannerUnitId300x250`,`brightcovePlayerPolicyKey`,`descriptionOnTheSide`,`showPlansScreenAfterRegister`,`imageCompressParameters`,`showRedeemCodeButtonAndroid`,`hasAdvertisement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once per insert with a freshly acquired statement. Placeholder
      // indexes start at 1, so id goes to 1, splashScreenImage (the fourth column) to 4, and
      // hasAdvertisement to 70.
      @Override
      public void bind(SupportSQLiteStatement stmt, BasicResellerDTO value) {
        // A null string is bound as SQL NULL rather than passed to bindString, which does not
        // accept null values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrency());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        if (value.getSplashScreenImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSplashScreenImage());
        }
        if (value.getSplashScreenPortraitImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSplashScreenPortraitImage());
        }
        if (value.getOttAppUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOttAppUrl());
        }
        // ottAppVersion is a boxed number written as a REAL. A null version is stored as NULL, not
        // 0.0, and the isNull check in the reads turns it back into null.
        if (value.getOttAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getOttAppVersion());
        }
        if (value.getOttAppPackage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOttAppPackage());
        }
        if (value.getOttAppName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOttAppName());
        }
        if (value.getOttAppMD5Hash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOttAppMD5Hash());
        }
        final String _tmp;
        // The language object is turned into a single string by Converters before binding. If the
        // converter returns null, column 11 is stored as NULL.
        _tmp = Converters.fromLanguage(value.getDefaultLanguage());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // Boxed Boolean flags keep three states: null is stored as NULL, true as 1 and false as 0.
        // The reads restore null from NULL, so an unknown value stays distinct from false. For
        // example, a DTO whose freePackagesPlans is null binds NULL to placeholder 12.
        final Integer _tmp_1;
        if (value.getFreePackagesPlans() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFreePackagesPlans() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final String _tmp_2;
        // The whole additionalLanguages list becomes one string in column 13. It is never split
        // across rows, and toLanguageList must be able to read back exactly what fromLanguageList
        // writes here.
        _tmp_2 = Converters.fromLanguageList(value.getAdditionalLanguages());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getYoutubePlaylistId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getYoutubePlaylistId());
        }
        if (value.getWebURL() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWebURL());
        }
        // Primitive boolean flags cannot be null, so they are always written as 1 or 0 with no
        // NULL branch. For example, a DTO with restrictUserRegistrationFromApp set to false binds
        // 0 to placeholder 16.
        final int _tmp_3;
        _tmp_3 = value.isRestrictUserRegistrationFromApp() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRestrictUserRegistrationFromAppSTB() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAutoSignIn() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        if (value.getAutoSignInUsername() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAutoSignInUsername());
        }
        if (value.getAutoSignInPassword() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAutoSignInPassword());
        }
        // allowInfinityLoop uses the same three-state pattern as freePackagesPlans and lands at
        // placeholder 21.
        final Integer _tmp_6;
        if (value.getAllowInfinityLoop() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAllowInfinityLoop() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        if (value.getPlayStoreLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPlayStoreLink());
        }
        if (value.getAppStoreLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAppStoreLink());
        }
        final int _tmp_7;
        _tmp_7 = value.isShowBannerAds() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        if (value.getBannerAdUnitId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBannerAdUnitId());
        }
        final int _tmp_8;
        _tmp_8 = value.isSkipLogin() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isContinueWatching() ? 1 : 0;
        stmt.bindLong(27, _tmp_9);
        if (value.getStripePublicKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStripePublicKey());
        }
        if (value.getAdmobAppID() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAdmobAppID());
        }
        if (value.getPlayerLoadingImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPlayerLoadingImage());
        }
        final int _tmp_10;
        _tmp_10 = value.isUseSplashScreenVideo() ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowShopButtonInVods() ? 1 : 0;
        stmt.bindLong(32, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isSendMail() ? 1 : 0;
        stmt.bindLong(33, _tmp_12);
        if (value.getSplashScreenVideo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSplashScreenVideo());
        }
        if (value.getSplashScreenPortraitVideo() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSplashScreenPortraitVideo());
        }
        final int _tmp_13;
        _tmp_13 = value.isLinkLineupWithAppLayout() ? 1 : 0;
        stmt.bindLong(36, _tmp_13);
        final String _tmp_14;
        // hostName goes through the same string-list converter used for sports at placeholder 55.
        // Both columns therefore share one stored format and are read back with toStringList.
        _tmp_14 = Converters.fromStringList(value.getHostName());
        if (_tmp_14 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_14);
        }
        final int _tmp_15;
        _tmp_15 = value.isStartWithContentFromContinueWatching() ? 1 : 0;
        stmt.bindLong(38, _tmp_15);
        final String _tmp_16;
        // The floating-player content object is flattened by Converters into column 39 and rebuilt
        // with toFeaturedContent when read.
        _tmp_16 = Converters.fromFeaturedContent(value.getContentForFloatingPlayer());
        if (_tmp_16 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_16);
        }
        // showInsideAdsInFullScreen keeps its null state. A null flag binds NULL to placeholder 40
        // instead of 0.
        final Integer _tmp_17;
        if (value.getShowInsideAdsInFullScreen() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getShowInsideAdsInFullScreen() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_17);
        }
        final Integer _tmp_18;
        if (value.getHasLeftNavigationDrawer() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.getHasLeftNavigationDrawer() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_18);
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackgroundImage());
        }
        final int _tmp_19;
        _tmp_19 = value.getShowSocialLogins() ? 1 : 0;
        stmt.bindLong(43, _tmp_19);
        final int _tmp_20;
        _tmp_20 = value.isRedirectToProfileScreenAfterLogin() ? 1 : 0;
        stmt.bindLong(44, _tmp_20);
        final int _tmp_21;
        _tmp_21 = value.isHasAccountProfiles() ? 1 : 0;
        stmt.bindLong(45, _tmp_21);
        if (value.getPreRollVideo() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPreRollVideo());
        }
        final int _tmp_22;
        _tmp_22 = value.isDisableGeoLocation() ? 1 : 0;
        stmt.bindLong(47, _tmp_22);
        if (value.getDescription_url() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getDescription_url());
        }
        final String _tmp_23;
        // The list of selfie ad message entries is stored as a single string in column 49 and
        // restored with toSelfieAdsMessageInfosList.
        _tmp_23 = Converters.fromSelfieAdsMessageInfosList(value.getSelfieAdsMessageInfos());
        if (_tmp_23 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_23);
        }
        if (value.getAppButtonsColor() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getAppButtonsColor());
        }
        if (value.getAppButtonsTextColor() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAppButtonsTextColor());
        }
        final int _tmp_24;
        _tmp_24 = value.isBlockScreenRecording() ? 1 : 0;
        stmt.bindLong(52, _tmp_24);
        if (value.getCountry() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCountry());
        }
        final int _tmp_25;
        _tmp_25 = value.isEnablePaypalOption() ? 1 : 0;
        stmt.bindLong(54, _tmp_25);
        final String _tmp_26;
        _tmp_26 = Converters.fromStringList(value.getSports());
        if (_tmp_26 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_26);
        }
        if (value.getSubscribersButtonColor() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getSubscribersButtonColor());
        }
        final int _tmp_27;
        _tmp_27 = value.isRestrictUserRegistrationFromAppNew() ? 1 : 0;
        stmt.bindLong(57, _tmp_27);
        if (value.getPrivacyURL() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getPrivacyURL());
        }
        if (value.getTermsOfUseURL() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getTermsOfUseURL());
        }
        final int _tmp_28;
        _tmp_28 = value.isHasLoginIntro() ? 1 : 0;
        stmt.bindLong(60, _tmp_28);
        final String _tmp_29;
        // The login intro object is stored as its converter string in column 61, and
        // toPlansIntroDetailsDTO rebuilds it on read. The two converter methods must stay
        // compatible with each other.
        _tmp_29 = Converters.fromPlansIntroDetailsDTO(value.getLoginIntroDetails());
        if (_tmp_29 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmp_29);
        }
        if (value.getBannerUnitId() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getBannerUnitId());
        }
        if (value.getInterstitalUnitId() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getInterstitalUnitId());
        }
        if (value.getBannerUnitId300x250() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getBannerUnitId300x250());
        }
        if (value.getBrightcovePlayerPolicyKey() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getBrightcovePlayerPolicyKey());
        }
        final int _tmp_30;
        _tmp_30 = value.isDescriptionOnTheSide() ? 1 : 0;
        stmt.bindLong(66, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.isShowPlansScreenAfterRegister() ? 1 : 0;
        stmt.bindLong(67, _tmp_31);
        if (value.getImageCompressParameters() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getImageCompressParameters());
        }
        final int _tmp_32;
        _tmp_32 = value.isShowRedeemCodeButtonAndroid() ? 1 : 0;
        stmt.bindLong(69, _tmp_32);
        final int _tmp_33;
        _tmp_33 = value.isHasAdvertisement() ? 1 : 0;
        // This is the last placeholder. The number of bindings here must match the seventy
        // placeholders in the query; SQLite rejects an index beyond the placeholder count.
        stmt.bindLong(70, _tmp_33);
      }
    };
    // The delete has no WHERE clause, so it removes every row in basicReseller, whatever ids it
    // holds.
    this.__preparedStmtOfDeleteBasicReseller = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM basicReseller";
        return _query;
      }
    };
  }

  /**
   * Calling this method writes nothing by itself. The insert runs on the subscribing thread each
   * time the returned Completable is subscribed, so subscribing twice inserts twice. Because of OR
   * REPLACE, the second insert replaces the first when their keys clash.
   */
  @Override
  public Completable insertBasicReseller(final BasicResellerDTO basicResellerDTO) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the write atomic. When the transaction ends, Room notifies table
        // observers, such as the Flowable from getBasicResellerAsync, that basicReseller has
        // changed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBasicResellerDTO.insert(basicResellerDTO);
          // Success is marked only after the insert returns. If the insert throws, this step is
          // skipped, endTransaction rolls the write back, and the exception reaches the
          // Completable subscriber as an error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on every path, including after an exception, so the connection is never left
          // inside an open transaction.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteBasicReseller() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins, so the release in finally is
        // paired with it on every path, including when beginTransaction itself throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBasicReseller.acquire();
        __db.beginTransaction();
        try {
          // The returned count of deleted rows is discarded. On an empty table the delete simply
          // removes zero rows and still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, which hands it back so the next
          // deleteBasicReseller call can reuse the compiled statement.
          __preparedStmtOfDeleteBasicReseller.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<BasicResellerDTO> getBasicResellerAsync() {
    // There is no ORDER BY. If the table holds more than one row, SQLite's scan order decides
    // which row is returned.
    final String _sql = "SELECT * FROM basicReseller LIMIT 1";
    // The query object is acquired once per call to this method and shared by every re-run of the
    // callable below. It goes back to Room's pool only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a transaction. The table-name array tells Room
    // which table's changes should trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"basicReseller"}, new Callable<BasicResellerDTO>() {
      @Override
      public BasicResellerDTO call() throws Exception {
        // The cursor is neither copied (false) nor cancellable (null). It must be closed in
        // finally once the mapping ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so SELECT * works whatever the physical column
          // order is. If a column is missing, getColumnIndexOrThrow throws before any row is read,
          // and the error reaches subscribers through the Flowable.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSplashScreenImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenImage");
          final int _cursorIndexOfSplashScreenPortraitImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitImage");
          final int _cursorIndexOfOttAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppUrl");
          final int _cursorIndexOfOttAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppVersion");
          final int _cursorIndexOfOttAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppPackage");
          final int _cursorIndexOfOttAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppName");
          final int _cursorIndexOfOttAppMD5Hash = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppMD5Hash");
          final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
          final int _cursorIndexOfFreePackagesPlans = CursorUtil.getColumnIndexOrThrow(_cursor, "freePackagesPlans");
          final int _cursorIndexOfAdditionalLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLanguages");
          final int _cursorIndexOfYoutubePlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubePlaylistId");
          final int _cursorIndexOfWebURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webURL");
          final int _cursorIndexOfRestrictUserRegistrationFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromApp");
          final int _cursorIndexOfRestrictUserRegistrationFromAppSTB = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromAppSTB");
          final int _cursorIndexOfAutoSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignIn");
          final int _cursorIndexOfAutoSignInUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInUsername");
          final int _cursorIndexOfAutoSignInPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInPassword");
          final int _cursorIndexOfAllowInfinityLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "allowInfinityLoop");
          final int _cursorIndexOfPlayStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "playStoreLink");
          final int _cursorIndexOfAppStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreLink");
          final int _cursorIndexOfShowBannerAds = CursorUtil.getColumnIndexOrThrow(_cursor, "showBannerAds");
          final int _cursorIndexOfBannerAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerAdUnitId");
          final int _cursorIndexOfSkipLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "skipLogin");
          final int _cursorIndexOfContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWatching");
          final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
          final int _cursorIndexOfAdmobAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "admobAppID");
          final int _cursorIndexOfPlayerLoadingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerLoadingImage");
          final int _cursorIndexOfUseSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "useSplashScreenVideo");
          final int _cursorIndexOfShowShopButtonInVods = CursorUtil.getColumnIndexOrThrow(_cursor, "showShopButtonInVods");
          final int _cursorIndexOfSendMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendMail");
          final int _cursorIndexOfSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenVideo");
          final int _cursorIndexOfSplashScreenPortraitVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitVideo");
          final int _cursorIndexOfLinkLineupWithAppLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "linkLineupWithAppLayout");
          final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
          final int _cursorIndexOfStartWithContentFromContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "startWithContentFromContinueWatching");
          final int _cursorIndexOfContentForFloatingPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "contentForFloatingPlayer");
          final int _cursorIndexOfShowInsideAdsInFullScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsideAdsInFullScreen");
          final int _cursorIndexOfHasLeftNavigationDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLeftNavigationDrawer");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfShowSocialLogins = CursorUtil.getColumnIndexOrThrow(_cursor, "showSocialLogins");
          final int _cursorIndexOfRedirectToProfileScreenAfterLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectToProfileScreenAfterLogin");
          final int _cursorIndexOfHasAccountProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccountProfiles");
          final int _cursorIndexOfPreRollVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "preRollVideo");
          final int _cursorIndexOfDisableGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "disableGeoLocation");
          final int _cursorIndexOfDescriptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "description_url");
          final int _cursorIndexOfSelfieAdsMessageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieAdsMessageInfos");
          final int _cursorIndexOfAppButtonsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsColor");
          final int _cursorIndexOfAppButtonsTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsTextColor");
          final int _cursorIndexOfBlockScreenRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "blockScreenRecording");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfEnablePaypalOption = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePaypalOption");
          final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
          final int _cursorIndexOfSubscribersButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersButtonColor");
          final int _cursorIndexOfRestrictUserRegistrationFromAppNew = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromAppNew");
          final int _cursorIndexOfPrivacyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyURL");
          final int _cursorIndexOfTermsOfUseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUseURL");
          final int _cursorIndexOfHasLoginIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLoginIntro");
          final int _cursorIndexOfLoginIntroDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIntroDetails");
          final int _cursorIndexOfBannerUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId");
          final int _cursorIndexOfInterstitalUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitalUnitId");
          final int _cursorIndexOfBannerUnitId300x250 = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId300x250");
          final int _cursorIndexOfBrightcovePlayerPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "brightcovePlayerPolicyKey");
          final int _cursorIndexOfDescriptionOnTheSide = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionOnTheSide");
          final int _cursorIndexOfShowPlansScreenAfterRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlansScreenAfterRegister");
          final int _cursorIndexOfImageCompressParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCompressParameters");
          final int _cursorIndexOfShowRedeemCodeButtonAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "showRedeemCodeButtonAndroid");
          final int _cursorIndexOfHasAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdvertisement");
          final BasicResellerDTO _result;
          // Only the first row is mapped. If moveToFirst fails because the table is empty, the
          // result is null.
          if(_cursor.moveToFirst()) {
            _result = new BasicResellerDTO();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
            _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
            _result.setSplashScreenImage(_cursor.getString(_cursorIndexOfSplashScreenImage));
            _result.setSplashScreenPortraitImage(_cursor.getString(_cursorIndexOfSplashScreenPortraitImage));
            _result.setOttAppUrl(_cursor.getString(_cursorIndexOfOttAppUrl));
            // ottAppVersion is checked with isNull first, so a stored NULL stays null instead of
            // being read as a number.
            final Double _tmpOttAppVersion;
            if (_cursor.isNull(_cursorIndexOfOttAppVersion)) {
              _tmpOttAppVersion = null;
            } else {
              _tmpOttAppVersion = _cursor.getDouble(_cursorIndexOfOttAppVersion);
            }
            _result.setOttAppVersion(_tmpOttAppVersion);
            _result.setOttAppPackage(_cursor.getString(_cursorIndexOfOttAppPackage));
            _result.setOttAppName(_cursor.getString(_cursorIndexOfOttAppName));
            _result.setOttAppMD5Hash(_cursor.getString(_cursorIndexOfOttAppMD5Hash));
            // toLanguage reverses the fromLanguage call in bind. Changing the string format in one
            // of them without the other breaks column 11 for rows already stored.
            _result.setDefaultLanguage(Converters.toLanguage(_cursor.getString(_cursorIndexOfDefaultLanguage)));
            final Boolean _tmpFreePackagesPlans;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFreePackagesPlans)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFreePackagesPlans);
            }
            // Restores a three-state flag: NULL gives null, 0 gives false, and any other integer
            // gives true. For example, a stored 1 gives Boolean.TRUE, and a stored 2 also gives
            // true.
            _tmpFreePackagesPlans = _tmp == null ? null : _tmp != 0;
            _result.setFreePackagesPlans(_tmpFreePackagesPlans);
            _result.setAdditionalLanguages(Converters.toLanguageList(_cursor.getString(_cursorIndexOfAdditionalLanguages)));
            _result.setYoutubePlaylistId(_cursor.getString(_cursorIndexOfYoutubePlaylistId));
            _result.setWebURL(_cursor.getString(_cursorIndexOfWebURL));
            final boolean _tmpRestrictUserRegistrationFromApp;
            // Primitive flags are read as integers and compared against 0 with no isNull check.
            // Any non-zero value becomes true.
            _tmpRestrictUserRegistrationFromApp = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromApp) != 0;
            _result.setRestrictUserRegistrationFromApp(_tmpRestrictUserRegistrationFromApp);
            final boolean _tmpRestrictUserRegistrationFromAppSTB;
            _tmpRestrictUserRegistrationFromAppSTB = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromAppSTB) != 0;
            _result.setRestrictUserRegistrationFromAppSTB(_tmpRestrictUserRegistrationFromAppSTB);
            final boolean _tmpAutoSignIn;
            _tmpAutoSignIn = _cursor.getInt(_cursorIndexOfAutoSignIn) != 0;
            _result.setAutoSignIn(_tmpAutoSignIn);
            _result.setAutoSignInUsername(_cursor.getString(_cursorIndexOfAutoSignInUsername));
            _result.setAutoSignInPassword(_cursor.getString(_cursorIndexOfAutoSignInPassword));
            final Boolean _tmpAllowInfinityLoop;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllowInfinityLoop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAllowInfinityLoop);
            }
            _tmpAllowInfinityLoop = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setAllowInfinityLoop(_tmpAllowInfinityLoop);
            _result.setPlayStoreLink(_cursor.getString(_cursorIndexOfPlayStoreLink));
            _result.setAppStoreLink(_cursor.getString(_cursorIndexOfAppStoreLink));
            final boolean _tmpShowBannerAds;
            _tmpShowBannerAds = _cursor.getInt(_cursorIndexOfShowBannerAds) != 0;
            _result.setShowBannerAds(_tmpShowBannerAds);
            _result.setBannerAdUnitId(_cursor.getString(_cursorIndexOfBannerAdUnitId));
            final boolean _tmpSkipLogin;
            _tmpSkipLogin = _cursor.getInt(_cursorIndexOfSkipLogin) != 0;
            _result.setSkipLogin(_tmpSkipLogin);
            final boolean _tmpContinueWatching;
            _tmpContinueWatching = _cursor.getInt(_cursorIndexOfContinueWatching) != 0;
            _result.setContinueWatching(_tmpContinueWatching);
            _result.setStripePublicKey(_cursor.getString(_cursorIndexOfStripePublicKey));
            _result.setAdmobAppID(_cursor.getString(_cursorIndexOfAdmobAppID));
            _result.setPlayerLoadingImage(_cursor.getString(_cursorIndexOfPlayerLoadingImage));
            final boolean _tmpUseSplashScreenVideo;
            _tmpUseSplashScreenVideo = _cursor.getInt(_cursorIndexOfUseSplashScreenVideo) != 0;
            _result.setUseSplashScreenVideo(_tmpUseSplashScreenVideo);
            final boolean _tmpShowShopButtonInVods;
            _tmpShowShopButtonInVods = _cursor.getInt(_cursorIndexOfShowShopButtonInVods) != 0;
            _result.setShowShopButtonInVods(_tmpShowShopButtonInVods);
            final boolean _tmpSendMail;
            _tmpSendMail = _cursor.getInt(_cursorIndexOfSendMail) != 0;
            _result.setSendMail(_tmpSendMail);
            _result.setSplashScreenVideo(_cursor.getString(_cursorIndexOfSplashScreenVideo));
            _result.setSplashScreenPortraitVideo(_cursor.getString(_cursorIndexOfSplashScreenPortraitVideo));
            final boolean _tmpLinkLineupWithAppLayout;
            _tmpLinkLineupWithAppLayout = _cursor.getInt(_cursorIndexOfLinkLineupWithAppLayout) != 0;
            _result.setLinkLineupWithAppLayout(_tmpLinkLineupWithAppLayout);
            // The hostName string is split back into a list by the same converter that reads
            // sports at its own column.
            _result.setHostName(Converters.toStringList(_cursor.getString(_cursorIndexOfHostName)));
            final boolean _tmpStartWithContentFromContinueWatching;
            _tmpStartWithContentFromContinueWatching = _cursor.getInt(_cursorIndexOfStartWithContentFromContinueWatching) != 0;
            _result.setStartWithContentFromContinueWatching(_tmpStartWithContentFromContinueWatching);
            // The floating-player object is rebuilt from its stored string by the converter paired
            // with fromFeaturedContent.
            _result.setContentForFloatingPlayer(Converters.toFeaturedContent(_cursor.getString(_cursorIndexOfContentForFloatingPlayer)));
            final Boolean _tmpShowInsideAdsInFullScreen;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowInsideAdsInFullScreen)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowInsideAdsInFullScreen);
            }
            // showInsideAdsInFullScreen follows the same NULL/0/non-zero rule as
            // freePackagesPlans, so a null written by bind reads back as null.
            _tmpShowInsideAdsInFullScreen = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setShowInsideAdsInFullScreen(_tmpShowInsideAdsInFullScreen);
            final Boolean _tmpHasLeftNavigationDrawer;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHasLeftNavigationDrawer)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasLeftNavigationDrawer);
            }
            _tmpHasLeftNavigationDrawer = _tmp_3 == null ? null : _tmp_3 != 0;
            _result.setHasLeftNavigationDrawer(_tmpHasLeftNavigationDrawer);
            _result.setBackgroundImage(_cursor.getString(_cursorIndexOfBackgroundImage));
            final boolean _tmpShowSocialLogins;
            _tmpShowSocialLogins = _cursor.getInt(_cursorIndexOfShowSocialLogins) != 0;
            _result.setShowSocialLogins(_tmpShowSocialLogins);
            final boolean _tmpRedirectToProfileScreenAfterLogin;
            _tmpRedirectToProfileScreenAfterLogin = _cursor.getInt(_cursorIndexOfRedirectToProfileScreenAfterLogin) != 0;
            _result.setRedirectToProfileScreenAfterLogin(_tmpRedirectToProfileScreenAfterLogin);
            final boolean _tmpHasAccountProfiles;
            _tmpHasAccountProfiles = _cursor.getInt(_cursorIndexOfHasAccountProfiles) != 0;
            _result.setHasAccountProfiles(_tmpHasAccountProfiles);
            _result.setPreRollVideo(_cursor.getString(_cursorIndexOfPreRollVideo));
            final boolean _tmpDisableGeoLocation;
            _tmpDisableGeoLocation = _cursor.getInt(_cursorIndexOfDisableGeoLocation) != 0;
            _result.setDisableGeoLocation(_tmpDisableGeoLocation);
            _result.setDescription_url(_cursor.getString(_cursorIndexOfDescriptionUrl));
            // The selfie ad list is rebuilt from the single string column written by
            // fromSelfieAdsMessageInfosList during insert.
            _result.setSelfieAdsMessageInfos(Converters.toSelfieAdsMessageInfosList(_cursor.getString(_cursorIndexOfSelfieAdsMessageInfos)));
            _result.setAppButtonsColor(_cursor.getString(_cursorIndexOfAppButtonsColor));
            _result.setAppButtonsTextColor(_cursor.getString(_cursorIndexOfAppButtonsTextColor));
            final boolean _tmpBlockScreenRecording;
            _tmpBlockScreenRecording = _cursor.getInt(_cursorIndexOfBlockScreenRecording) != 0;
            _result.setBlockScreenRecording(_tmpBlockScreenRecording);
            _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            final boolean _tmpEnablePaypalOption;
            _tmpEnablePaypalOption = _cursor.getInt(_cursorIndexOfEnablePaypalOption) != 0;
            _result.setEnablePaypalOption(_tmpEnablePaypalOption);
            _result.setSports(Converters.toStringList(_cursor.getString(_cursorIndexOfSports)));
            _result.setSubscribersButtonColor(_cursor.getString(_cursorIndexOfSubscribersButtonColor));
            final boolean _tmpRestrictUserRegistrationFromAppNew;
            _tmpRestrictUserRegistrationFromAppNew = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromAppNew) != 0;
            _result.setRestrictUserRegistrationFromAppNew(_tmpRestrictUserRegistrationFromAppNew);
            _result.setPrivacyURL(_cursor.getString(_cursorIndexOfPrivacyURL));
            _result.setTermsOfUseURL(_cursor.getString(_cursorIndexOfTermsOfUseURL));
            final boolean _tmpHasLoginIntro;
            _tmpHasLoginIntro = _cursor.getInt(_cursorIndexOfHasLoginIntro) != 0;
            _result.setHasLoginIntro(_tmpHasLoginIntro);
            // The login intro object is reconstructed from its stored string. A string that
            // toPlansIntroDetailsDTO cannot handle affects only this field's conversion; the other
            // setters run independently.
            _result.setLoginIntroDetails(Converters.toPlansIntroDetailsDTO(_cursor.getString(_cursorIndexOfLoginIntroDetails)));
            _result.setBannerUnitId(_cursor.getString(_cursorIndexOfBannerUnitId));
            _result.setInterstitalUnitId(_cursor.getString(_cursorIndexOfInterstitalUnitId));
            _result.setBannerUnitId300x250(_cursor.getString(_cursorIndexOfBannerUnitId300x250));
            _result.setBrightcovePlayerPolicyKey(_cursor.getString(_cursorIndexOfBrightcovePlayerPolicyKey));
            final boolean _tmpDescriptionOnTheSide;
            _tmpDescriptionOnTheSide = _cursor.getInt(_cursorIndexOfDescriptionOnTheSide) != 0;
            _result.setDescriptionOnTheSide(_tmpDescriptionOnTheSide);
            final boolean _tmpShowPlansScreenAfterRegister;
            _tmpShowPlansScreenAfterRegister = _cursor.getInt(_cursorIndexOfShowPlansScreenAfterRegister) != 0;
            _result.setShowPlansScreenAfterRegister(_tmpShowPlansScreenAfterRegister);
            _result.setImageCompressParameters(_cursor.getString(_cursorIndexOfImageCompressParameters));
            final boolean _tmpShowRedeemCodeButtonAndroid;
            _tmpShowRedeemCodeButtonAndroid = _cursor.getInt(_cursorIndexOfShowRedeemCodeButtonAndroid) != 0;
            _result.setShowRedeemCodeButtonAndroid(_tmpShowRedeemCodeButtonAndroid);
            final boolean _tmpHasAdvertisement;
            _tmpHasAdvertisement = _cursor.getInt(_cursorIndexOfHasAdvertisement) != 0;
            _result.setHasAdvertisement(_tmpHasAdvertisement);
          } else {
            // RxRoom wraps this callable in a Maybe, so a null result emits no item. Subscribers
            // see nothing while the table is empty and get the row after a later insert triggers a
            // re-query.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter or lookup failure does not leak it.
          // The query object stays acquired for later re-runs.
          _cursor.close();
        }
      }

      // The Flowable may re-run the callable any number of times and has no single point at which
      // it finishes. The pooled query is therefore released only when the callable itself is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BasicResellerDTO getBasicReseller() {
    final String _sql = "SELECT * FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the calling thread is inside a coroutine-based Room transaction, where a blocking
    // query on another connection could wait forever.
    __db.assertNotSuspendingTransaction();
    // Same query options as the async read: no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfSplashScreenImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenImage");
      final int _cursorIndexOfSplashScreenPortraitImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitImage");
      final int _cursorIndexOfOttAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppUrl");
      final int _cursorIndexOfOttAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppVersion");
      final int _cursorIndexOfOttAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppPackage");
      final int _cursorIndexOfOttAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppName");
      final int _cursorIndexOfOttAppMD5Hash = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppMD5Hash");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
      final int _cursorIndexOfFreePackagesPlans = CursorUtil.getColumnIndexOrThrow(_cursor, "freePackagesPlans");
      final int _cursorIndexOfAdditionalLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLanguages");
      final int _cursorIndexOfYoutubePlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubePlaylistId");
      final int _cursorIndexOfWebURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webURL");
      final int _cursorIndexOfRestrictUserRegistrationFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromApp");
      final int _cursorIndexOfRestrictUserRegistrationFromAppSTB = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromAppSTB");
      final int _cursorIndexOfAutoSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignIn");
      final int _cursorIndexOfAutoSignInUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInUsername");
      final int _cursorIndexOfAutoSignInPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInPassword");
      final int _cursorIndexOfAllowInfinityLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "allowInfinityLoop");
      final int _cursorIndexOfPlayStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "playStoreLink");
      final int _cursorIndexOfAppStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreLink");
      final int _cursorIndexOfShowBannerAds = CursorUtil.getColumnIndexOrThrow(_cursor, "showBannerAds");
      final int _cursorIndexOfBannerAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerAdUnitId");
      final int _cursorIndexOfSkipLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "skipLogin");
      final int _cursorIndexOfContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWatching");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfAdmobAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "admobAppID");
      final int _cursorIndexOfPlayerLoadingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playerLoadingImage");
      final int _cursorIndexOfUseSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "useSplashScreenVideo");
      final int _cursorIndexOfShowShopButtonInVods = CursorUtil.getColumnIndexOrThrow(_cursor, "showShopButtonInVods");
      final int _cursorIndexOfSendMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendMail");
      final int _cursorIndexOfSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenVideo");
      final int _cursorIndexOfSplashScreenPortraitVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitVideo");
      final int _cursorIndexOfLinkLineupWithAppLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "linkLineupWithAppLayout");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfStartWithContentFromContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "startWithContentFromContinueWatching");
      final int _cursorIndexOfContentForFloatingPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "contentForFloatingPlayer");
      final int _cursorIndexOfShowInsideAdsInFullScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsideAdsInFullScreen");
      final int _cursorIndexOfHasLeftNavigationDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLeftNavigationDrawer");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfShowSocialLogins = CursorUtil.getColumnIndexOrThrow(_cursor, "showSocialLogins");
      final int _cursorIndexOfRedirectToProfileScreenAfterLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectToProfileScreenAfterLogin");
      final int _cursorIndexOfHasAccountProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccountProfiles");
      final int _cursorIndexOfPreRollVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "preRollVideo");
      final int _cursorIndexOfDisableGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "disableGeoLocation");
      final int _cursorIndexOfDescriptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "description_url");
      final int _cursorIndexOfSelfieAdsMessageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieAdsMessageInfos");
      final int _cursorIndexOfAppButtonsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsColor");
      final int _cursorIndexOfAppButtonsTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsTextColor");
      final int _cursorIndexOfBlockScreenRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "blockScreenRecording");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfEnablePaypalOption = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePaypalOption");
      final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
      final int _cursorIndexOfSubscribersButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersButtonColor");
      final int _cursorIndexOfRestrictUserRegistrationFromAppNew = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromAppNew");
      final int _cursorIndexOfPrivacyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyURL");
      final int _cursorIndexOfTermsOfUseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUseURL");
      final int _cursorIndexOfHasLoginIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLoginIntro");
      final int _cursorIndexOfLoginIntroDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIntroDetails");
      final int _cursorIndexOfBannerUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId");
      final int _cursorIndexOfInterstitalUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitalUnitId");
      final int _cursorIndexOfBannerUnitId300x250 = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId300x250");
      final int _cursorIndexOfBrightcovePlayerPolicyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "brightcovePlayerPolicyKey");
      final int _cursorIndexOfDescriptionOnTheSide = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionOnTheSide");
      final int _cursorIndexOfShowPlansScreenAfterRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlansScreenAfterRegister");
      final int _cursorIndexOfImageCompressParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCompressParameters");
      final int _cursorIndexOfShowRedeemCodeButtonAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "showRedeemCodeButtonAndroid");
      final int _cursorIndexOfHasAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdvertisement");
      final BasicResellerDTO _result;
      // The mapping from here on is the same as in the Flowable callable. A column change must be
      // made in both places and in bind, or the three will disagree.
      if(_cursor.moveToFirst()) {
        _result = new BasicResellerDTO();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
        _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        _result.setSplashScreenImage(_cursor.getString(_cursorIndexOfSplashScreenImage));
        _result.setSplashScreenPortraitImage(_cursor.getString(_cursorIndexOfSplashScreenPortraitImage));
        _result.setOttAppUrl(_cursor.getString(_cursorIndexOfOttAppUrl));
        final Double _tmpOttAppVersion;
        if (_cursor.isNull(_cursorIndexOfOttAppVersion)) {
          _tmpOttAppVersion = null;
        } else {
          _tmpOttAppVersion = _cursor.getDouble(_cursorIndexOfOttAppVersion);
        }
        _result.setOttAppVersion(_tmpOttAppVersion);
        _result.setOttAppPackage(_cursor.getString(_cursorIndexOfOttAppPackage));
        _result.setOttAppName(_cursor.getString(_cursorIndexOfOttAppName));
        _result.setOttAppMD5Hash(_cursor.getString(_cursorIndexOfOttAppMD5Hash));
        _result.setDefaultLanguage(Converters.toLanguage(_cursor.getString(_cursorIndexOfDefaultLanguage)));
        final Boolean _tmpFreePackagesPlans;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFreePackagesPlans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFreePackagesPlans);
        }
        // Same three-state rule for freePackagesPlans: NULL gives null, 0 gives false, anything
        // else gives true.
        _tmpFreePackagesPlans = _tmp == null ? null : _tmp != 0;
        _result.setFreePackagesPlans(_tmpFreePackagesPlans);
        _result.setAdditionalLanguages(Converters.toLanguageList(_cursor.getString(_cursorIndexOfAdditionalLanguages)));
        _result.setYoutubePlaylistId(_cursor.getString(_cursorIndexOfYoutubePlaylistId));
        _result.setWebURL(_cursor.getString(_cursorIndexOfWebURL));
        final boolean _tmpRestrictUserRegistrationFromApp;
        _tmpRestrictUserRegistrationFromApp = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromApp) != 0;
        _result.setRestrictUserRegistrationFromApp(_tmpRestrictUserRegistrationFromApp);
        final boolean _tmpRestrictUserRegistrationFromAppSTB;
        _tmpRestrictUserRegistrationFromAppSTB = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromAppSTB) != 0;
        _result.setRestrictUserRegistrationFromAppSTB(_tmpRestrictUserRegistrationFromAppSTB);
        final boolean _tmpAutoSignIn;
        _tmpAutoSignIn = _cursor.getInt(_cursorIndexOfAutoSignIn) != 0;
        _result.setAutoSignIn(_tmpAutoSignIn);
        _result.setAutoSignInUsername(_cursor.getString(_cursorIndexOfAutoSignInUsername));
        _result.setAutoSignInPassword(_cursor.getString(_cursorIndexOfAutoSignInPassword));
        final Boolean _tmpAllowInfinityLoop;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowInfinityLoop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowInfinityLoop);
        }
        _tmpAllowInfinityLoop = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setAllowInfinityLoop(_tmpAllowInfinityLoop);
        _result.setPlayStoreLink(_cursor.getString(_cursorIndexOfPlayStoreLink));
        _result.setAppStoreLink(_cursor.getString(_cursorIndexOfAppStoreLink));
        final boolean _tmpShowBannerAds;
        _tmpShowBannerAds = _cursor.getInt(_cursorIndexOfShowBannerAds) != 0;
        _result.setShowBannerAds(_tmpShowBannerAds);
        _result.setBannerAdUnitId(_cursor.getString(_cursorIndexOfBannerAdUnitId));
        final boolean _tmpSkipLogin;
        _tmpSkipLogin = _cursor.getInt(_cursorIndexOfSkipLogin) != 0;
        _result.setSkipLogin(_tmpSkipLogin);
        final boolean _tmpContinueWatching;
        _tmpContinueWatching = _cursor.getInt(_cursorIndexOfContinueWatching) != 0;
        _result.setContinueWatching(_tmpContinueWatching);
        _result.setStripePublicKey(_cursor.getString(_cursorIndexOfStripePublicKey));
        _result.setAdmobAppID(_cursor.getString(_cursorIndexOfAdmobAppID));
        _result.setPlayerLoadingImage(_cursor.getString(_cursorIndexOfPlayerLoadingImage));
        final boolean _tmpUseSplashScreenVideo;
        _tmpUseSplashScreenVideo = _cursor.getInt(_cursorIndexOfUseSplashScreenVideo) != 0;
        _result.setUseSplashScreenVideo(_tmpUseSplashScreenVideo);
        final boolean _tmpShowShopButtonInVods;
        _tmpShowShopButtonInVods = _cursor.getInt(_cursorIndexOfShowShopButtonInVods) != 0;
        _result.setShowShopButtonInVods(_tmpShowShopButtonInVods);
        final boolean _tmpSendMail;
        _tmpSendMail = _cursor.getInt(_cursorIndexOfSendMail) != 0;
        _result.setSendMail(_tmpSendMail);
        _result.setSplashScreenVideo(_cursor.getString(_cursorIndexOfSplashScreenVideo));
        _result.setSplashScreenPortraitVideo(_cursor.getString(_cursorIndexOfSplashScreenPortraitVideo));
        final boolean _tmpLinkLineupWithAppLayout;
        _tmpLinkLineupWithAppLayout = _cursor.getInt(_cursorIndexOfLinkLineupWithAppLayout) != 0;
        _result.setLinkLineupWithAppLayout(_tmpLinkLineupWithAppLayout);
        // hostName is restored with toStringList, the counterpart of the fromStringList call in
        // bind.
        _result.setHostName(Converters.toStringList(_cursor.getString(_cursorIndexOfHostName)));
        final boolean _tmpStartWithContentFromContinueWatching;
        _tmpStartWithContentFromContinueWatching = _cursor.getInt(_cursorIndexOfStartWithContentFromContinueWatching) != 0;
        _result.setStartWithContentFromContinueWatching(_tmpStartWithContentFromContinueWatching);
        _result.setContentForFloatingPlayer(Converters.toFeaturedContent(_cursor.getString(_cursorIndexOfContentForFloatingPlayer)));
        final Boolean _tmpShowInsideAdsInFullScreen;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShowInsideAdsInFullScreen)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShowInsideAdsInFullScreen);
        }
        _tmpShowInsideAdsInFullScreen = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setShowInsideAdsInFullScreen(_tmpShowInsideAdsInFullScreen);
        final Boolean _tmpHasLeftNavigationDrawer;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasLeftNavigationDrawer)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasLeftNavigationDrawer);
        }
        _tmpHasLeftNavigationDrawer = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setHasLeftNavigationDrawer(_tmpHasLeftNavigationDrawer);
        _result.setBackgroundImage(_cursor.getString(_cursorIndexOfBackgroundImage));
        final boolean _tmpShowSocialLogins;
        _tmpShowSocialLogins = _cursor.getInt(_cursorIndexOfShowSocialLogins) != 0;
        _result.setShowSocialLogins(_tmpShowSocialLogins);
        final boolean _tmpRedirectToProfileScreenAfterLogin;
        _tmpRedirectToProfileScreenAfterLogin = _cursor.getInt(_cursorIndexOfRedirectToProfileScreenAfterLogin) != 0;
        _result.setRedirectToProfileScreenAfterLogin(_tmpRedirectToProfileScreenAfterLogin);
        final boolean _tmpHasAccountProfiles;
        _tmpHasAccountProfiles = _cursor.getInt(_cursorIndexOfHasAccountProfiles) != 0;
        _result.setHasAccountProfiles(_tmpHasAccountProfiles);
        _result.setPreRollVideo(_cursor.getString(_cursorIndexOfPreRollVideo));
        final boolean _tmpDisableGeoLocation;
        _tmpDisableGeoLocation = _cursor.getInt(_cursorIndexOfDisableGeoLocation) != 0;
        _result.setDisableGeoLocation(_tmpDisableGeoLocation);
        _result.setDescription_url(_cursor.getString(_cursorIndexOfDescriptionUrl));
        _result.setSelfieAdsMessageInfos(Converters.toSelfieAdsMessageInfosList(_cursor.getString(_cursorIndexOfSelfieAdsMessageInfos)));
        _result.setAppButtonsColor(_cursor.getString(_cursorIndexOfAppButtonsColor));
        _result.setAppButtonsTextColor(_cursor.getString(_cursorIndexOfAppButtonsTextColor));
        final boolean _tmpBlockScreenRecording;
        _tmpBlockScreenRecording = _cursor.getInt(_cursorIndexOfBlockScreenRecording) != 0;
        _result.setBlockScreenRecording(_tmpBlockScreenRecording);
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final boolean _tmpEnablePaypalOption;
        _tmpEnablePaypalOption = _cursor.getInt(_cursorIndexOfEnablePaypalOption) != 0;
        _result.setEnablePaypalOption(_tmpEnablePaypalOption);
        _result.setSports(Converters.toStringList(_cursor.getString(_cursorIndexOfSports)));
        _result.setSubscribersButtonColor(_cursor.getString(_cursorIndexOfSubscribersButtonColor));
        final boolean _tmpRestrictUserRegistrationFromAppNew;
        _tmpRestrictUserRegistrationFromAppNew = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromAppNew) != 0;
        _result.setRestrictUserRegistrationFromAppNew(_tmpRestrictUserRegistrationFromAppNew);
        _result.setPrivacyURL(_cursor.getString(_cursorIndexOfPrivacyURL));
        _result.setTermsOfUseURL(_cursor.getString(_cursorIndexOfTermsOfUseURL));
        final boolean _tmpHasLoginIntro;
        _tmpHasLoginIntro = _cursor.getInt(_cursorIndexOfHasLoginIntro) != 0;
        _result.setHasLoginIntro(_tmpHasLoginIntro);
        _result.setLoginIntroDetails(Converters.toPlansIntroDetailsDTO(_cursor.getString(_cursorIndexOfLoginIntroDetails)));
        _result.setBannerUnitId(_cursor.getString(_cursorIndexOfBannerUnitId));
        _result.setInterstitalUnitId(_cursor.getString(_cursorIndexOfInterstitalUnitId));
        _result.setBannerUnitId300x250(_cursor.getString(_cursorIndexOfBannerUnitId300x250));
        _result.setBrightcovePlayerPolicyKey(_cursor.getString(_cursorIndexOfBrightcovePlayerPolicyKey));
        final boolean _tmpDescriptionOnTheSide;
        _tmpDescriptionOnTheSide = _cursor.getInt(_cursorIndexOfDescriptionOnTheSide) != 0;
        _result.setDescriptionOnTheSide(_tmpDescriptionOnTheSide);
        final boolean _tmpShowPlansScreenAfterRegister;
        _tmpShowPlansScreenAfterRegister = _cursor.getInt(_cursorIndexOfShowPlansScreenAfterRegister) != 0;
        _result.setShowPlansScreenAfterRegister(_tmpShowPlansScreenAfterRegister);
        _result.setImageCompressParameters(_cursor.getString(_cursorIndexOfImageCompressParameters));
        final boolean _tmpShowRedeemCodeButtonAndroid;
        _tmpShowRedeemCodeButtonAndroid = _cursor.getInt(_cursorIndexOfShowRedeemCodeButtonAndroid) != 0;
        _result.setShowRedeemCodeButtonAndroid(_tmpShowRedeemCodeButtonAndroid);
        final boolean _tmpHasAdvertisement;
        _tmpHasAdvertisement = _cursor.getInt(_cursorIndexOfHasAdvertisement) != 0;
        _result.setHasAdvertisement(_tmpHasAdvertisement);
      } else {
        // An empty table returns null, so callers must handle a missing record before using any
        // field.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released here, unlike in the Flowable, because this query runs exactly
      // once.
      _statement.release();
    }
  }

  @Override
  public int getSize() {
    // COUNT(id) counts only rows whose id is not NULL. For example, with two stored rows, one of
    // which has a null id, the result is 1.
    final String _sql = "SELECT COUNT(id) FROM basicReseller";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even for an empty table, where the count is 0. If there
      // is no row at all, the result is also 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
  public String getResellerId() {
    // Reads only the id column. The result is null both when the table is empty and when the
    // stored id is NULL, and callers cannot tell these apart.
    final String _sql = "SELECT id FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, so it is read by position instead of by name.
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
  public String getImgCompressParams() {
    // Returns the raw stored string without parsing it. An empty table and a NULL column both give
    // null.
    final String _sql = "SELECT imageCompressParameters FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public boolean isGeoLocationDisabled() {
    // Reads one flag column instead of mapping the whole DTO.
    final String _sql = "SELECT disableGeoLocation FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The stored integer becomes true for any non-zero value.
        _result = _tmp != 0;
      } else {
        // With no row the result is false, the same as a stored 0. An empty table and a disabled
        // flag are therefore indistinguishable to the caller.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasAdvertisement() {
    // Same single-flag pattern as isGeoLocationDisabled, applied to the hasAdvertisement column.
    final String _sql = "SELECT hasAdvertisement FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // An empty table reports false, as if advertising were turned off.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCountry() {
    // Returns the stored country string as it is. An empty table and a NULL column both give null.
    final String _sql = "SELECT country FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public boolean sendEmailAfterRegister() {
    // Reads the sendMail column. A stored non-zero value gives true, and both a stored 0 and an
    // empty table give false.
    final String _sql = "SELECT sendMail FROM basicReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released after the cursor closes, returning it to Room's pool for the
      // next call.
      _statement.release();
    }
  }
}
