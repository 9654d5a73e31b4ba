/*
 * Stores one reseller configuration record, a ResellerDTO, as a row in the fullReseller SQLite
 * table through Room, and reads it back. Writes go through one insertion adapter that flattens
 * every DTO property into a single INSERT OR REPLACE row. On the way in, booleans become 1 or 0
 * and list or object properties become strings via Converters. Reads run SELECT * with LIMIT 1 and
 * rebuild the DTO by the reverse mapping. The insert and delete are deferred RxJava Completables
 * that run only when subscribed, the Flowable read runs the query again whenever the table
 * changes, and the two plain getters block on the calling thread. All of them share the one
 * RoomDatabase given to the constructor.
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

import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.Converters;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Implements FullResellerDao for Room. Apart from the three final fields set in the constructor,
 * it holds no state of its own. Each method takes what it needs per call: the insert and delete
 * borrow the shared statements, and each read acquires its own query object. One instance can
 * therefore serve every caller of the same database.
 */
public final class FullResellerDao_Impl implements FullResellerDao {
  /**
   * Database that runs every query, transaction and reusable statement here. The adapter and the
   * delete statement are built on this same instance, so they use its connection and join any
   * transaction already open on it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable compiled INSERT for fullReseller. Each insert borrows it, fills positions 1 to 95
   * from a ResellerDTO through bind below, executes it and hands it back, so the SQL is compiled
   * once and not on every write.
   */
  private final EntityInsertionAdapter<ResellerDTO> __insertionAdapterOfResellerDTO;

  /**
   * Reusable DELETE statement. deleteReseller borrows it and gives it back around each run, so
   * repeated clears reuse one compiled statement instead of building a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReseller;

  /**
   * Only builds the two statement holders. Their SQL is compiled later, on first acquire, so
   * constructing the DAO runs no SQL. The database passed in must have a fullReseller table with
   * every column named below, or the first insert or read fails.
   */
  public FullResellerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResellerDTO = new EntityInsertionAdapter<ResellerDTO>(__db) {
      @Override
      public String createQuery() {
        // Column order is the contract with bind: the nth name in this list receives the value
        // bound at position n. Adding, removing or reordering a column needs the same change in
        // bind and in both readers. OR REPLACE means a new row that collides with an existing row
        // on a unique or primary key removes that row first instead of failing, so saving a
        // reseller again with the same key overwrites it.
        return "INSERT OR REPLACE INTO `fullReseller` (`id`,`epgSQLiteDatabaseVersion`,`epgSQLiteDatabaseURL`,`googleCloudProjectId`,`logo`,`currency`,`categories`,`helps`,`infos`,`languages`,`defaultLanguage`,`featuredContents`,`splashScreenImage`,`splashScreenPortraitImage`,`ottAppUrl`,`ottAppVersion`,`ottAppPackage`,`ottAppName`,`banners`,`youtubePlaylistId`,`webURL`,`insideAdsPlayerIntervalInMinutes`,`youtubeVideos`,`restrictUserRegistrationFromApp`,`restrictUserRegistrationFromAppSTB`,`autoSignIn`,`autoSignInUsername`,`autoSignInPassword`,`allowInfinityLoop`,`playStoreLink`,`appStoreLink`,`hideSearchBar`,`showRightMenuIcon`,`youtubeCategoryView`,`appLayoutCategoryType`,`showBannerAds`,`bannerAdUnitId`,`admobAppID`,`showVodTitle`,`stripePublicKey`,`continueWatching`,`useSplashScreenVideo`,`showShopButtonInVods`,`showMessageForVaucher`,`splashScreenVideo`,`splashScreenPortraitVideo`,`privacyURL`,`termsOfUseURL`,`cookiesUrl`,`removalPolicyUrl`,`shareMessage`,`shareMessageInsideGame`,`showFloatingOnStart`,`enableFeaturedContentScroll`,`showSelfieAdsIcon`,`linkLineupWithAppLayout`,`showInsideChat`,`hostName`,`startWithContentFromContinueWatching`,`topRightMenuIconColor`,`floatingPlayerPosition`,`floatingPlayerSize`,`hasLeftNavigationDrawer`,`merchantId`,`epgActiveFontColor`,`epgInactiveFontColor`,`hasAccountProfiles`,`hasDownloadOption`,`offlineContentExpirationDays`,`redirectToProfileScreenAfterLogin`,`preRollVideo`,`description_url`,`selfieAdsMessageInfos`,`appButtonsColor`,`appButtonsTextColor`,`blockScreenRecording`,`disableGeoLocation`,`bannerScrollTimeBetweenItems`,`alarmClockBackgroundText`,`alarmClockBackgroundColor`,`alarmClockActive`,`purchaseTypeAndroid`,`descriptionOnTheSide`,`showDislikeButton`,`showLikeButton`,`enableVoucherCodeANDROID`,`showRedeemCodeButtonAndroid`,`subscribersButtonColor`,`enablePaypalOption`,`supportEmail`,`bannerUnitId`,`interstitalUnitId`,`bannerUnitId300x250`,`showPlansScreenAfterRegister`,`showInsideChatPrivateMessages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per insert on the borrowed statement and fills every position from 1 to 95. Each
      // position must match the column of the same rank in the INSERT list, so here the id lands
      // in the first column and the last flag in the ninety-fifth.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResellerDTO value) {
        // Nullable text follows this pattern: a null property goes in through bindNull, because
        // Android's bindString refuses a null value. Skipping the check would make the insert
        // throw and the Completable report an error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Bound with no null check, as an integer through bindLong. Both readers take it back with
        // getLong and no NULL test, so this column is assumed always to hold a number.
        stmt.bindLong(2, value.getEpgSQLiteDatabaseVersion());
        // Position 3 is plain nullable text. It is written as given and read back unchanged with
        // getString, which returns null for a stored NULL.
        if (value.getEpgSQLiteDatabaseURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpgSQLiteDatabaseURL());
        }
        if (value.getGoogleCloudProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoogleCloudProjectId());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        // Lists and nested objects have no SQLite type, so Converters first turns each into one
        // string. Whatever that call returns, null included, decides between bindNull and
        // bindString, so the column holds exactly the converter's text. The readers undo this with
        // the matching to… method on the same column.
        final String _tmp = Converters.fromCategoryList(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Position 8 uses the help-list converter. Its text must be readable by toHelpDTOList in
        // the readers, so these two Converters methods have to change together.
        final String _tmp_1 = Converters.fromHelpDTOList(value.getHelps());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // Same converter pattern as positions 7 and 8, for the info list at position 9.
        final String _tmp_2 = Converters.fromResellerInfoList(value.getInfos());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // The language list and the single default language, at positions 10 and 11, use separate
        // converters. One stores a list, the other one object, and each is undone by its own to…
        // method.
        final String _tmp_3 = Converters.fromLanguageList(value.getLanguages());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // Converts a single object, not a list, but it is bound the same way: a null result from
        // the converter stores NULL at position 11.
        final String _tmp_4 = Converters.fromLanguage(value.getDefaultLanguage());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // Featured contents at position 12 go through their own list converter. A null list or a
        // null converter result both end up as NULL in the column.
        final String _tmp_5 = Converters.fromFeaturedContentDTOList(value.getFeaturedContents());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        // Positions 13 and 14 are nullable text, for example a missing image value stored as NULL.
        // The readers return it as null again, not as an empty string.
        if (value.getSplashScreenImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSplashScreenImage());
        }
        if (value.getSplashScreenPortraitImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSplashScreenPortraitImage());
        }
        // Position 15 is nullable text like the ones before it. Nothing here checks its format;
        // the string is stored as given.
        if (value.getOttAppUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOttAppUrl());
        }
        // The only floating-point column. The property is a boxed Double that may be null, and
        // bindDouble stores it as a SQLite REAL. The readers restore null through an explicit
        // isNull check, because getDouble alone would turn NULL into 0.0.
        if (value.getOttAppVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getOttAppVersion());
        }
        // Positions 17 and 18 are plain nullable text with no conversion.
        if (value.getOttAppPackage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOttAppPackage());
        }
        if (value.getOttAppName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOttAppName());
        }
        // The banner list at position 19 goes through its converter like the other lists. A change
        // to how Converters writes banners also changes how existing rows must be read.
        final String _tmp_6 = Converters.fromBannerList(value.getBanners());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        // Positions 20 and 21 are nullable text, each written as given or as NULL.
        if (value.getYoutubePlaylistId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYoutubePlaylistId());
        }
        if (value.getWebURL() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWebURL());
        }
        // An integer column with no null branch. It is bound as a long here and read back with
        // getInt, so only values inside the int range round-trip unchanged.
        stmt.bindLong(22, value.getInsideAdsPlayerIntervalInMinutes());
        // The video list at position 23 is serialized to one string by Converters; a null result
        // stores NULL.
        final String _tmp_7 = Converters.fromYoutubeVideoList(value.getYoutubeVideos());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_7);
        }
        // Booleans have no SQLite type, so each one is stored as INTEGER 1 for true and 0 for
        // false. For example, true here puts 1 at position 24. The readers turn any non-zero value
        // back into true.
        final int _tmp_8;
        _tmp_8 = value.isRestrictUserRegistrationFromApp() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        // Positions 24 to 26 are three flags in a row, each converted to 1 or 0 before binding.
        final int _tmp_9;
        _tmp_9 = value.isRestrictUserRegistrationFromAppSTB() ? 1 : 0;
        stmt.bindLong(25, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isAutoSignIn() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        // Positions 27 and 28 are nullable text, stored exactly as given or as NULL, and read back
        // the same way.
        if (value.getAutoSignInUsername() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAutoSignInUsername());
        }
        if (value.getAutoSignInPassword() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAutoSignInPassword());
        }
        final int _tmp_11;
        // This flag is read through a get… accessor instead of is…, but it is stored the same way:
        // 1 for true, 0 for false, at position 29.
        _tmp_11 = value.getAllowInfinityLoop() ? 1 : 0;
        stmt.bindLong(29, _tmp_11);
        // Positions 30 and 31 are nullable text.
        if (value.getPlayStoreLink() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPlayStoreLink());
        }
        if (value.getAppStoreLink() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAppStoreLink());
        }
        final int _tmp_12;
        // Like position 29, this flag uses a get… accessor. It still ends up as 1 or 0, at
        // position 32.
        _tmp_12 = value.getHideSearchBar() ? 1 : 0;
        stmt.bindLong(32, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isShowRightMenuIcon() ? 1 : 0;
        stmt.bindLong(33, _tmp_13);
        // Positions 34 and 35 are nullable text. They keep whatever string the DTO holds; no
        // allowed set of values is enforced here.
        if (value.getYoutubeCategoryView() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getYoutubeCategoryView());
        }
        if (value.getAppLayoutCategoryType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAppLayoutCategoryType());
        }
        final int _tmp_14;
        // Position 36 is a flag, followed by two nullable text columns at 37 and 38.
        _tmp_14 = value.isShowBannerAds() ? 1 : 0;
        stmt.bindLong(36, _tmp_14);
        if (value.getBannerAdUnitId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getBannerAdUnitId());
        }
        if (value.getAdmobAppID() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAdmobAppID());
        }
        // Flag at 39, nullable text at 40, then four flags at 41 to 44. Each flag stores 1 or 0.
        final int _tmp_15;
        _tmp_15 = value.isShowVodTitle() ? 1 : 0;
        stmt.bindLong(39, _tmp_15);
        if (value.getStripePublicKey() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getStripePublicKey());
        }
        final int _tmp_16;
        _tmp_16 = value.isContinueWatching() ? 1 : 0;
        stmt.bindLong(41, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isUseSplashScreenVideo() ? 1 : 0;
        stmt.bindLong(42, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isShowShopButtonInVods() ? 1 : 0;
        stmt.bindLong(43, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isShowMessageForVaucher() ? 1 : 0;
        stmt.bindLong(44, _tmp_19);
        // Positions 45 to 52 are all nullable text, one after another in the order of the column
        // list.
        if (value.getSplashScreenVideo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSplashScreenVideo());
        }
        if (value.getSplashScreenPortraitVideo() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSplashScreenPortraitVideo());
        }
        if (value.getPrivacyURL() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getPrivacyURL());
        }
        if (value.getTermsOfUseURL() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTermsOfUseURL());
        }
        if (value.getCookiesUrl() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCookiesUrl());
        }
        if (value.getRemovalPolicyUrl() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRemovalPolicyUrl());
        }
        if (value.getShareMessage() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getShareMessage());
        }
        if (value.getShareMessageInsideGame() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getShareMessageInsideGame());
        }
        // Positions 53 to 57 are five flags in a row. A true value stores 1 at its position.
        final int _tmp_20;
        _tmp_20 = value.isShowFloatingOnStart() ? 1 : 0;
        stmt.bindLong(53, _tmp_20);
        final int _tmp_21;
        _tmp_21 = value.isEnableFeaturedContentScroll() ? 1 : 0;
        stmt.bindLong(54, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.isShowSelfieAdsIcon() ? 1 : 0;
        stmt.bindLong(55, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.isLinkLineupWithAppLayout() ? 1 : 0;
        stmt.bindLong(56, _tmp_23);
        final int _tmp_24;
        _tmp_24 = value.isShowInsideChat() ? 1 : 0;
        stmt.bindLong(57, _tmp_24);
        // A list of strings stored as one text value through Converters at position 58. The
        // readers split it back with toStringList, so the two methods must agree on the format.
        final String _tmp_25 = Converters.fromStringList(value.getHostName());
        if (_tmp_25 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_25);
        }
        // Flag at 59, then nullable text at 60 and 61.
        final int _tmp_26;
        _tmp_26 = value.isStartWithContentFromContinueWatching() ? 1 : 0;
        stmt.bindLong(59, _tmp_26);
        if (value.getTopRightMenuIconColor() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getTopRightMenuIconColor());
        }
        if (value.getFloatingPlayerPosition() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getFloatingPlayerPosition());
        }
        // Another integer with no null branch, at position 62. The readers restore it with getInt.
        stmt.bindLong(62, value.getFloatingPlayerSize());
        final int _tmp_27;
        // Position 63 uses a get… accessor and, like the other flags, stores 1 or 0.
        _tmp_27 = value.getHasLeftNavigationDrawer() ? 1 : 0;
        stmt.bindLong(63, _tmp_27);
        // Positions 64 to 66 are nullable text. The two color values keep whatever string the DTO
        // holds; nothing parses them here.
        if (value.getMerchantId() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getMerchantId());
        }
        if (value.getEpgActiveFontColor() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getEpgActiveFontColor());
        }
        if (value.getEpgInactiveFontColor() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getEpgInactiveFontColor());
        }
        // Two flags, at positions 67 and 68.
        final int _tmp_28;
        _tmp_28 = value.isHasAccountProfiles() ? 1 : 0;
        stmt.bindLong(67, _tmp_28);
        final int _tmp_29;
        _tmp_29 = value.isHasDownloadOption() ? 1 : 0;
        stmt.bindLong(68, _tmp_29);
        // Bound with bindString and read back with getString, so this value round-trips as text
        // whatever it contains. Any number inside it is never stored as a number.
        if (value.getOfflineContentExpirationDays() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getOfflineContentExpirationDays());
        }
        // Flag at 70, then nullable text at 71 and 72.
        final int _tmp_30;
        _tmp_30 = value.isRedirectToProfileScreenAfterLogin() ? 1 : 0;
        stmt.bindLong(70, _tmp_30);
        if (value.getPreRollVideo() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getPreRollVideo());
        }
        if (value.getDescription_url() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getDescription_url());
        }
        // The list at position 73 goes through its own converter; a null result stores NULL.
        final String _tmp_31 = Converters.fromSelfieAdsMessageInfosList(value.getSelfieAdsMessageInfos());
        if (_tmp_31 == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, _tmp_31);
        }
        // Positions 74 and 75 are nullable text for two color strings, stored unparsed.
        if (value.getAppButtonsColor() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getAppButtonsColor());
        }
        if (value.getAppButtonsTextColor() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getAppButtonsTextColor());
        }
        // Two flags at 76 and 77, then an integer at 78 with no null branch.
        final int _tmp_32;
        _tmp_32 = value.isBlockScreenRecording() ? 1 : 0;
        stmt.bindLong(76, _tmp_32);
        final int _tmp_33;
        _tmp_33 = value.isDisableGeoLocation() ? 1 : 0;
        stmt.bindLong(77, _tmp_33);
        stmt.bindLong(78, value.getBannerScrollTimeBetweenItems());
        // Positions 79 and 80 are nullable text. Position 81 is a flag with a get… accessor.
        if (value.getAlarmClockBackgroundText() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getAlarmClockBackgroundText());
        }
        if (value.getAlarmClockBackgroundColor() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getAlarmClockBackgroundColor());
        }
        final int _tmp_34;
        _tmp_34 = value.getAlarmClockActive() ? 1 : 0;
        stmt.bindLong(81, _tmp_34);
        // Nullable text at 82, then five flags at 83 to 87.
        if (value.getPurchaseTypeAndroid() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getPurchaseTypeAndroid());
        }
        final int _tmp_35;
        _tmp_35 = value.isDescriptionOnTheSide() ? 1 : 0;
        stmt.bindLong(83, _tmp_35);
        final int _tmp_36;
        _tmp_36 = value.isShowDislikeButton() ? 1 : 0;
        stmt.bindLong(84, _tmp_36);
        final int _tmp_37;
        _tmp_37 = value.isShowLikeButton() ? 1 : 0;
        stmt.bindLong(85, _tmp_37);
        final int _tmp_38;
        _tmp_38 = value.isEnableVoucherCodeANDROID() ? 1 : 0;
        stmt.bindLong(86, _tmp_38);
        final int _tmp_39;
        _tmp_39 = value.isShowRedeemCodeButtonAndroid() ? 1 : 0;
        stmt.bindLong(87, _tmp_39);
        // Nullable text at 88, a flag at 89, then four nullable text columns at 90 to 93.
        if (value.getSubscribersButtonColor() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getSubscribersButtonColor());
        }
        final int _tmp_40;
        _tmp_40 = value.isEnablePaypalOption() ? 1 : 0;
        stmt.bindLong(89, _tmp_40);
        if (value.getSupportEmail() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getSupportEmail());
        }
        if (value.getBannerUnitId() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getBannerUnitId());
        }
        if (value.getInterstitalUnitId() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getInterstitalUnitId());
        }
        if (value.getBannerUnitId300x250() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getBannerUnitId300x250());
        }
        // The last two positions, 94 and 95, are flags. A new column appended to the INSERT list
        // needs its value bound here at 96, and read back in both readers.
        final int _tmp_41;
        _tmp_41 = value.isShowPlansScreenAfterRegister() ? 1 : 0;
        stmt.bindLong(94, _tmp_41);
        final int _tmp_42;
        _tmp_42 = value.isShowInsideChatPrivateMessages() ? 1 : 0;
        stmt.bindLong(95, _tmp_42);
      }
    };
    // Built once and reused for every clear. Its SQL takes no parameters, so nothing is bound
    // before it runs.
    this.__preparedStmtOfDeleteReseller = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in fullReseller, whatever its id.
        final String _query = "DELETE FROM fullReseller";
        return _query;
      }
    };
  }

  /**
   * Returns a cold Completable: nothing is written until it is subscribed, and each new
   * subscription writes the same DTO again. The work runs on the thread the subscriber chooses.
   * Room refuses it on the main thread unless the database allows main-thread queries, and errors
   * from binding or inserting reach the subscriber through onError.
   */
  @Override
  public Completable insertFullReseller(final ResellerDTO fullReseller) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Wrapping the single insert in a transaction makes it all-or-nothing. If the caller
        // already opened a transaction on this thread, the insert joins it and commits only with
        // the outer one.
        __db.beginTransaction();
        try {
          // Borrows the shared INSERT, runs bind above with this DTO, executes it and gives the
          // statement back.
          __insertionAdapterOfResellerDTO.insert(fullReseller);
          // Reached only if the insert returned normally. When the insert throws, this line is
          // skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          // fromCallable needs a return value but ignores it. Returning null lets the Completable
          // complete normally.
          return null;
        } finally {
          // Always runs, so the transaction is closed on success and on failure. Without it the
          // connection would stay inside an open transaction and hold up later writes.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Cold Completable that clears the table only when subscribed, inside its own transaction. On an
   * empty table it deletes nothing and still completes normally.
   */
  @Override
  public Completable deleteReseller() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrowed before the transaction begins and handed back only in the finally block, after
        // the transaction has ended, so the shared statement is never returned while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReseller.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so clearing one row or none gives the same
          // result to the subscriber.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ends the transaction first, which commits if success was marked and rolls back
          // otherwise, before the statement is handed back.
          __db.endTransaction();
          // Handing the statement back lets the next deleteReseller reuse the compiled DELETE. If
          // it were never released, every later call would have to compile a new one.
          __preparedStmtOfDeleteReseller.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the stored reseller when subscribed and again each time Room reports a change to
   * fullReseller, for example after insertFullReseller or deleteReseller on this database. RxRoom
   * runs the callable through a Maybe, so a null result from an empty table is not emitted.
   * Subscribers see nothing until a row exists.
   */
  @Override
  public Flowable<ResellerDTO> getFullResellerAsync() {
    // LIMIT 1 returns at most one row. With no ORDER BY, SQLite does not define which row that is
    // when several are stored.
    final String _sql = "SELECT * FROM fullReseller LIMIT 1";
    // Acquired once, when the Flowable is built, and reused by every run of the callable below.
    // The query has zero bind arguments and never changes, so no new query object is needed per
    // run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. The table array lists what RxRoom watches, so
    // only changes to fullReseller trigger a new read.
    return RxRoom.createFlowable(__db, false, new String[]{"fullReseller"}, new Callable<ResellerDTO>() {
      @Override
      public ResellerDTO call() throws Exception {
        // Runs again after each change to the table. The cursor is read directly rather than
        // copied, and the finally block closes it after every run so repeated emissions do not
        // leave cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not assumed by position, so the table's column order
          // doesn't matter. A column missing from SELECT * throws here, and the Flowable ends with
          // that error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEpgSQLiteDatabaseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "epgSQLiteDatabaseVersion");
          final int _cursorIndexOfEpgSQLiteDatabaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "epgSQLiteDatabaseURL");
          final int _cursorIndexOfGoogleCloudProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleCloudProjectId");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfHelps = CursorUtil.getColumnIndexOrThrow(_cursor, "helps");
          final int _cursorIndexOfInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "infos");
          final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
          final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
          final int _cursorIndexOfFeaturedContents = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredContents");
          final int _cursorIndexOfSplashScreenImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenImage");
          final int _cursorIndexOfSplashScreenPortraitImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitImage");
          final int _cursorIndexOfOttAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppUrl");
          final int _cursorIndexOfOttAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppVersion");
          final int _cursorIndexOfOttAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppPackage");
          final int _cursorIndexOfOttAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppName");
          final int _cursorIndexOfBanners = CursorUtil.getColumnIndexOrThrow(_cursor, "banners");
          final int _cursorIndexOfYoutubePlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubePlaylistId");
          final int _cursorIndexOfWebURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webURL");
          final int _cursorIndexOfInsideAdsPlayerIntervalInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "insideAdsPlayerIntervalInMinutes");
          final int _cursorIndexOfYoutubeVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeVideos");
          final int _cursorIndexOfRestrictUserRegistrationFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromApp");
          final int _cursorIndexOfRestrictUserRegistrationFromAppSTB = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromAppSTB");
          final int _cursorIndexOfAutoSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignIn");
          final int _cursorIndexOfAutoSignInUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInUsername");
          final int _cursorIndexOfAutoSignInPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInPassword");
          final int _cursorIndexOfAllowInfinityLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "allowInfinityLoop");
          final int _cursorIndexOfPlayStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "playStoreLink");
          final int _cursorIndexOfAppStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreLink");
          final int _cursorIndexOfHideSearchBar = CursorUtil.getColumnIndexOrThrow(_cursor, "hideSearchBar");
          final int _cursorIndexOfShowRightMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showRightMenuIcon");
          final int _cursorIndexOfYoutubeCategoryView = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeCategoryView");
          final int _cursorIndexOfAppLayoutCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "appLayoutCategoryType");
          final int _cursorIndexOfShowBannerAds = CursorUtil.getColumnIndexOrThrow(_cursor, "showBannerAds");
          final int _cursorIndexOfBannerAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerAdUnitId");
          final int _cursorIndexOfAdmobAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "admobAppID");
          final int _cursorIndexOfShowVodTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showVodTitle");
          final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
          final int _cursorIndexOfContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWatching");
          final int _cursorIndexOfUseSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "useSplashScreenVideo");
          final int _cursorIndexOfShowShopButtonInVods = CursorUtil.getColumnIndexOrThrow(_cursor, "showShopButtonInVods");
          final int _cursorIndexOfShowMessageForVaucher = CursorUtil.getColumnIndexOrThrow(_cursor, "showMessageForVaucher");
          final int _cursorIndexOfSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenVideo");
          final int _cursorIndexOfSplashScreenPortraitVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitVideo");
          final int _cursorIndexOfPrivacyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyURL");
          final int _cursorIndexOfTermsOfUseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUseURL");
          final int _cursorIndexOfCookiesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cookiesUrl");
          final int _cursorIndexOfRemovalPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removalPolicyUrl");
          final int _cursorIndexOfShareMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "shareMessage");
          final int _cursorIndexOfShareMessageInsideGame = CursorUtil.getColumnIndexOrThrow(_cursor, "shareMessageInsideGame");
          final int _cursorIndexOfShowFloatingOnStart = CursorUtil.getColumnIndexOrThrow(_cursor, "showFloatingOnStart");
          final int _cursorIndexOfEnableFeaturedContentScroll = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFeaturedContentScroll");
          final int _cursorIndexOfShowSelfieAdsIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showSelfieAdsIcon");
          final int _cursorIndexOfLinkLineupWithAppLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "linkLineupWithAppLayout");
          final int _cursorIndexOfShowInsideChat = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsideChat");
          final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
          final int _cursorIndexOfStartWithContentFromContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "startWithContentFromContinueWatching");
          final int _cursorIndexOfTopRightMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topRightMenuIconColor");
          final int _cursorIndexOfFloatingPlayerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "floatingPlayerPosition");
          final int _cursorIndexOfFloatingPlayerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "floatingPlayerSize");
          final int _cursorIndexOfHasLeftNavigationDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLeftNavigationDrawer");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfEpgActiveFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "epgActiveFontColor");
          final int _cursorIndexOfEpgInactiveFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "epgInactiveFontColor");
          final int _cursorIndexOfHasAccountProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccountProfiles");
          final int _cursorIndexOfHasDownloadOption = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadOption");
          final int _cursorIndexOfOfflineContentExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineContentExpirationDays");
          final int _cursorIndexOfRedirectToProfileScreenAfterLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectToProfileScreenAfterLogin");
          final int _cursorIndexOfPreRollVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "preRollVideo");
          final int _cursorIndexOfDescriptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "description_url");
          final int _cursorIndexOfSelfieAdsMessageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieAdsMessageInfos");
          final int _cursorIndexOfAppButtonsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsColor");
          final int _cursorIndexOfAppButtonsTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsTextColor");
          final int _cursorIndexOfBlockScreenRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "blockScreenRecording");
          final int _cursorIndexOfDisableGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "disableGeoLocation");
          final int _cursorIndexOfBannerScrollTimeBetweenItems = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerScrollTimeBetweenItems");
          final int _cursorIndexOfAlarmClockBackgroundText = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmClockBackgroundText");
          final int _cursorIndexOfAlarmClockBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmClockBackgroundColor");
          final int _cursorIndexOfAlarmClockActive = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmClockActive");
          final int _cursorIndexOfPurchaseTypeAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTypeAndroid");
          final int _cursorIndexOfDescriptionOnTheSide = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionOnTheSide");
          final int _cursorIndexOfShowDislikeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showDislikeButton");
          final int _cursorIndexOfShowLikeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showLikeButton");
          final int _cursorIndexOfEnableVoucherCodeANDROID = CursorUtil.getColumnIndexOrThrow(_cursor, "enableVoucherCodeANDROID");
          final int _cursorIndexOfShowRedeemCodeButtonAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "showRedeemCodeButtonAndroid");
          final int _cursorIndexOfSubscribersButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersButtonColor");
          final int _cursorIndexOfEnablePaypalOption = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePaypalOption");
          final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
          final int _cursorIndexOfBannerUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId");
          final int _cursorIndexOfInterstitalUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitalUnitId");
          final int _cursorIndexOfBannerUnitId300x250 = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId300x250");
          final int _cursorIndexOfShowPlansScreenAfterRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlansScreenAfterRegister");
          final int _cursorIndexOfShowInsideChatPrivateMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsideChatPrivateMessages");
          // Assigned exactly once on either branch, which the final declaration requires.
          final ResellerDTO _result;
          // moveToFirst is false for an empty result. In that case the method returns null instead
          // of a DTO.
          if(_cursor.moveToFirst()) {
            // Every column below is copied into this new DTO through its setter. None of the DTO's
            // default values survive the read.
            _result = new ResellerDTO();
            final String _tmpId;
            // getString returns null for a NULL column, so nullable text comes back as null rather
            // than as an empty string.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpEpgSQLiteDatabaseVersion;
            // Read with no NULL test. Android's SQLite cursor gives 0 for NULL here, so a NULL in
            // this column would read as 0.
            _tmpEpgSQLiteDatabaseVersion = _cursor.getLong(_cursorIndexOfEpgSQLiteDatabaseVersion);
            _result.setEpgSQLiteDatabaseVersion(_tmpEpgSQLiteDatabaseVersion);
            final String _tmpEpgSQLiteDatabaseURL;
            _tmpEpgSQLiteDatabaseURL = _cursor.getString(_cursorIndexOfEpgSQLiteDatabaseURL);
            _result.setEpgSQLiteDatabaseURL(_tmpEpgSQLiteDatabaseURL);
            final String _tmpGoogleCloudProjectId;
            _tmpGoogleCloudProjectId = _cursor.getString(_cursorIndexOfGoogleCloudProjectId);
            _result.setGoogleCloudProjectId(_tmpGoogleCloudProjectId);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            _result.setLogo(_tmpLogo);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _result.setCurrency(_tmpCurrency);
            final String _tmp;
            // The raw text, possibly null, goes to the matching Converters method. What it builds
            // from a NULL column is decided there, not here.
            _tmp = _cursor.getString(_cursorIndexOfCategories);
            _result.setCategories(Converters.toCategoryList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfHelps);
            _result.setHelps(Converters.toHelpDTOList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInfos);
            _result.setInfos(Converters.toResellerInfoList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLanguages);
            _result.setLanguages(Converters.toLanguageList(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfDefaultLanguage);
            // The single-object converter is the counterpart of the fromLanguage call in bind at
            // position 11.
            _result.setDefaultLanguage(Converters.toLanguage(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFeaturedContents);
            _result.setFeaturedContents(Converters.toFeaturedContentDTOList(_tmp_5));
            final String _tmpSplashScreenImage;
            _tmpSplashScreenImage = _cursor.getString(_cursorIndexOfSplashScreenImage);
            _result.setSplashScreenImage(_tmpSplashScreenImage);
            final String _tmpSplashScreenPortraitImage;
            _tmpSplashScreenPortraitImage = _cursor.getString(_cursorIndexOfSplashScreenPortraitImage);
            _result.setSplashScreenPortraitImage(_tmpSplashScreenPortraitImage);
            final String _tmpOttAppUrl;
            _tmpOttAppUrl = _cursor.getString(_cursorIndexOfOttAppUrl);
            _result.setOttAppUrl(_tmpOttAppUrl);
            final Double _tmpOttAppVersion;
            // The explicit isNull check keeps a missing version null, since getDouble would return
            // 0.0 for NULL and the two would look alike.
            if (_cursor.isNull(_cursorIndexOfOttAppVersion)) {
              _tmpOttAppVersion = null;
            } else {
              _tmpOttAppVersion = _cursor.getDouble(_cursorIndexOfOttAppVersion);
            }
            _result.setOttAppVersion(_tmpOttAppVersion);
            final String _tmpOttAppPackage;
            _tmpOttAppPackage = _cursor.getString(_cursorIndexOfOttAppPackage);
            _result.setOttAppPackage(_tmpOttAppPackage);
            final String _tmpOttAppName;
            _tmpOttAppName = _cursor.getString(_cursorIndexOfOttAppName);
            _result.setOttAppName(_tmpOttAppName);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfBanners);
            // Rebuilds the banner list from the text written at position 19.
            _result.setBanners(Converters.toBannerList(_tmp_6));
            final String _tmpYoutubePlaylistId;
            _tmpYoutubePlaylistId = _cursor.getString(_cursorIndexOfYoutubePlaylistId);
            _result.setYoutubePlaylistId(_tmpYoutubePlaylistId);
            final String _tmpWebURL;
            _tmpWebURL = _cursor.getString(_cursorIndexOfWebURL);
            _result.setWebURL(_tmpWebURL);
            final int _tmpInsideAdsPlayerIntervalInMinutes;
            // getInt gives 0 for NULL here, and the value is assigned to the int without a null
            // branch.
            _tmpInsideAdsPlayerIntervalInMinutes = _cursor.getInt(_cursorIndexOfInsideAdsPlayerIntervalInMinutes);
            _result.setInsideAdsPlayerIntervalInMinutes(_tmpInsideAdsPlayerIntervalInMinutes);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfYoutubeVideos);
            _result.setYoutubeVideos(Converters.toYoutubeVideoList(_tmp_7));
            final boolean _tmpRestrictUserRegistrationFromApp;
            final int _tmp_8;
            // Worked example: a stored 1 gives true and a stored 0 gives false, the reverse of
            // what bind wrote at position 24. Any other non-zero value, such as 2, also reads as
            // true.
            _tmp_8 = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromApp);
            _tmpRestrictUserRegistrationFromApp = _tmp_8 != 0;
            _result.setRestrictUserRegistrationFromApp(_tmpRestrictUserRegistrationFromApp);
            final boolean _tmpRestrictUserRegistrationFromAppSTB;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromAppSTB);
            _tmpRestrictUserRegistrationFromAppSTB = _tmp_9 != 0;
            _result.setRestrictUserRegistrationFromAppSTB(_tmpRestrictUserRegistrationFromAppSTB);
            final boolean _tmpAutoSignIn;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfAutoSignIn);
            _tmpAutoSignIn = _tmp_10 != 0;
            _result.setAutoSignIn(_tmpAutoSignIn);
            final String _tmpAutoSignInUsername;
            _tmpAutoSignInUsername = _cursor.getString(_cursorIndexOfAutoSignInUsername);
            _result.setAutoSignInUsername(_tmpAutoSignInUsername);
            final String _tmpAutoSignInPassword;
            _tmpAutoSignInPassword = _cursor.getString(_cursorIndexOfAutoSignInPassword);
            _result.setAutoSignInPassword(_tmpAutoSignInPassword);
            final boolean _tmpAllowInfinityLoop;
            final int _tmp_11;
            // Read back like the other flags, even though bind used a get… accessor for this one.
            _tmp_11 = _cursor.getInt(_cursorIndexOfAllowInfinityLoop);
            _tmpAllowInfinityLoop = _tmp_11 != 0;
            _result.setAllowInfinityLoop(_tmpAllowInfinityLoop);
            final String _tmpPlayStoreLink;
            _tmpPlayStoreLink = _cursor.getString(_cursorIndexOfPlayStoreLink);
            _result.setPlayStoreLink(_tmpPlayStoreLink);
            final String _tmpAppStoreLink;
            _tmpAppStoreLink = _cursor.getString(_cursorIndexOfAppStoreLink);
            _result.setAppStoreLink(_tmpAppStoreLink);
            final boolean _tmpHideSearchBar;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHideSearchBar);
            _tmpHideSearchBar = _tmp_12 != 0;
            _result.setHideSearchBar(_tmpHideSearchBar);
            final boolean _tmpShowRightMenuIcon;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfShowRightMenuIcon);
            _tmpShowRightMenuIcon = _tmp_13 != 0;
            _result.setShowRightMenuIcon(_tmpShowRightMenuIcon);
            final String _tmpYoutubeCategoryView;
            _tmpYoutubeCategoryView = _cursor.getString(_cursorIndexOfYoutubeCategoryView);
            _result.setYoutubeCategoryView(_tmpYoutubeCategoryView);
            final String _tmpAppLayoutCategoryType;
            _tmpAppLayoutCategoryType = _cursor.getString(_cursorIndexOfAppLayoutCategoryType);
            _result.setAppLayoutCategoryType(_tmpAppLayoutCategoryType);
            final boolean _tmpShowBannerAds;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfShowBannerAds);
            _tmpShowBannerAds = _tmp_14 != 0;
            _result.setShowBannerAds(_tmpShowBannerAds);
            final String _tmpBannerAdUnitId;
            _tmpBannerAdUnitId = _cursor.getString(_cursorIndexOfBannerAdUnitId);
            _result.setBannerAdUnitId(_tmpBannerAdUnitId);
            final String _tmpAdmobAppID;
            _tmpAdmobAppID = _cursor.getString(_cursorIndexOfAdmobAppID);
            _result.setAdmobAppID(_tmpAdmobAppID);
            final boolean _tmpShowVodTitle;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowVodTitle);
            _tmpShowVodTitle = _tmp_15 != 0;
            _result.setShowVodTitle(_tmpShowVodTitle);
            final String _tmpStripePublicKey;
            _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
            _result.setStripePublicKey(_tmpStripePublicKey);
            final boolean _tmpContinueWatching;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfContinueWatching);
            _tmpContinueWatching = _tmp_16 != 0;
            _result.setContinueWatching(_tmpContinueWatching);
            final boolean _tmpUseSplashScreenVideo;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfUseSplashScreenVideo);
            _tmpUseSplashScreenVideo = _tmp_17 != 0;
            _result.setUseSplashScreenVideo(_tmpUseSplashScreenVideo);
            final boolean _tmpShowShopButtonInVods;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfShowShopButtonInVods);
            _tmpShowShopButtonInVods = _tmp_18 != 0;
            _result.setShowShopButtonInVods(_tmpShowShopButtonInVods);
            final boolean _tmpShowMessageForVaucher;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfShowMessageForVaucher);
            _tmpShowMessageForVaucher = _tmp_19 != 0;
            _result.setShowMessageForVaucher(_tmpShowMessageForVaucher);
            final String _tmpSplashScreenVideo;
            _tmpSplashScreenVideo = _cursor.getString(_cursorIndexOfSplashScreenVideo);
            _result.setSplashScreenVideo(_tmpSplashScreenVideo);
            final String _tmpSplashScreenPortraitVideo;
            _tmpSplashScreenPortraitVideo = _cursor.getString(_cursorIndexOfSplashScreenPortraitVideo);
            _result.setSplashScreenPortraitVideo(_tmpSplashScreenPortraitVideo);
            final String _tmpPrivacyURL;
            _tmpPrivacyURL = _cursor.getString(_cursorIndexOfPrivacyURL);
            _result.setPrivacyURL(_tmpPrivacyURL);
            final String _tmpTermsOfUseURL;
            _tmpTermsOfUseURL = _cursor.getString(_cursorIndexOfTermsOfUseURL);
            _result.setTermsOfUseURL(_tmpTermsOfUseURL);
            final String _tmpCookiesUrl;
            _tmpCookiesUrl = _cursor.getString(_cursorIndexOfCookiesUrl);
            _result.setCookiesUrl(_tmpCookiesUrl);
            final String _tmpRemovalPolicyUrl;
            _tmpRemovalPolicyUrl = _cursor.getString(_cursorIndexOfRemovalPolicyUrl);
            _result.setRemovalPolicyUrl(_tmpRemovalPolicyUrl);
            final String _tmpShareMessage;
            _tmpShareMessage = _cursor.getString(_cursorIndexOfShareMessage);
            _result.setShareMessage(_tmpShareMessage);
            final String _tmpShareMessageInsideGame;
            _tmpShareMessageInsideGame = _cursor.getString(_cursorIndexOfShareMessageInsideGame);
            _result.setShareMessageInsideGame(_tmpShareMessageInsideGame);
            final boolean _tmpShowFloatingOnStart;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfShowFloatingOnStart);
            _tmpShowFloatingOnStart = _tmp_20 != 0;
            _result.setShowFloatingOnStart(_tmpShowFloatingOnStart);
            final boolean _tmpEnableFeaturedContentScroll;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfEnableFeaturedContentScroll);
            _tmpEnableFeaturedContentScroll = _tmp_21 != 0;
            _result.setEnableFeaturedContentScroll(_tmpEnableFeaturedContentScroll);
            final boolean _tmpShowSelfieAdsIcon;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfShowSelfieAdsIcon);
            _tmpShowSelfieAdsIcon = _tmp_22 != 0;
            _result.setShowSelfieAdsIcon(_tmpShowSelfieAdsIcon);
            final boolean _tmpLinkLineupWithAppLayout;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfLinkLineupWithAppLayout);
            _tmpLinkLineupWithAppLayout = _tmp_23 != 0;
            _result.setLinkLineupWithAppLayout(_tmpLinkLineupWithAppLayout);
            final boolean _tmpShowInsideChat;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfShowInsideChat);
            _tmpShowInsideChat = _tmp_24 != 0;
            _result.setShowInsideChat(_tmpShowInsideChat);
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfHostName);
            // The hostName text is split back into a list by toStringList. It is the counterpart
            // of fromStringList at position 58.
            _result.setHostName(Converters.toStringList(_tmp_25));
            final boolean _tmpStartWithContentFromContinueWatching;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfStartWithContentFromContinueWatching);
            _tmpStartWithContentFromContinueWatching = _tmp_26 != 0;
            _result.setStartWithContentFromContinueWatching(_tmpStartWithContentFromContinueWatching);
            final String _tmpTopRightMenuIconColor;
            _tmpTopRightMenuIconColor = _cursor.getString(_cursorIndexOfTopRightMenuIconColor);
            _result.setTopRightMenuIconColor(_tmpTopRightMenuIconColor);
            final String _tmpFloatingPlayerPosition;
            _tmpFloatingPlayerPosition = _cursor.getString(_cursorIndexOfFloatingPlayerPosition);
            _result.setFloatingPlayerPosition(_tmpFloatingPlayerPosition);
            final int _tmpFloatingPlayerSize;
            // Integer restored with getInt, the counterpart of position 62 in bind.
            _tmpFloatingPlayerSize = _cursor.getInt(_cursorIndexOfFloatingPlayerSize);
            _result.setFloatingPlayerSize(_tmpFloatingPlayerSize);
            final boolean _tmpHasLeftNavigationDrawer;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfHasLeftNavigationDrawer);
            _tmpHasLeftNavigationDrawer = _tmp_27 != 0;
            _result.setHasLeftNavigationDrawer(_tmpHasLeftNavigationDrawer);
            final String _tmpMerchantId;
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            _result.setMerchantId(_tmpMerchantId);
            final String _tmpEpgActiveFontColor;
            _tmpEpgActiveFontColor = _cursor.getString(_cursorIndexOfEpgActiveFontColor);
            _result.setEpgActiveFontColor(_tmpEpgActiveFontColor);
            final String _tmpEpgInactiveFontColor;
            _tmpEpgInactiveFontColor = _cursor.getString(_cursorIndexOfEpgInactiveFontColor);
            _result.setEpgInactiveFontColor(_tmpEpgInactiveFontColor);
            final boolean _tmpHasAccountProfiles;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfHasAccountProfiles);
            _tmpHasAccountProfiles = _tmp_28 != 0;
            _result.setHasAccountProfiles(_tmpHasAccountProfiles);
            final boolean _tmpHasDownloadOption;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfHasDownloadOption);
            _tmpHasDownloadOption = _tmp_29 != 0;
            _result.setHasDownloadOption(_tmpHasDownloadOption);
            final String _tmpOfflineContentExpirationDays;
            // Stays a string on the way back too; the readers never parse it as a number.
            _tmpOfflineContentExpirationDays = _cursor.getString(_cursorIndexOfOfflineContentExpirationDays);
            _result.setOfflineContentExpirationDays(_tmpOfflineContentExpirationDays);
            final boolean _tmpRedirectToProfileScreenAfterLogin;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfRedirectToProfileScreenAfterLogin);
            _tmpRedirectToProfileScreenAfterLogin = _tmp_30 != 0;
            _result.setRedirectToProfileScreenAfterLogin(_tmpRedirectToProfileScreenAfterLogin);
            final String _tmpPreRollVideo;
            _tmpPreRollVideo = _cursor.getString(_cursorIndexOfPreRollVideo);
            _result.setPreRollVideo(_tmpPreRollVideo);
            final String _tmpDescription_url;
            _tmpDescription_url = _cursor.getString(_cursorIndexOfDescriptionUrl);
            _result.setDescription_url(_tmpDescription_url);
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfSelfieAdsMessageInfos);
            // Rebuilds the list written through its converter at position 73.
            _result.setSelfieAdsMessageInfos(Converters.toSelfieAdsMessageInfosList(_tmp_31));
            final String _tmpAppButtonsColor;
            _tmpAppButtonsColor = _cursor.getString(_cursorIndexOfAppButtonsColor);
            _result.setAppButtonsColor(_tmpAppButtonsColor);
            final String _tmpAppButtonsTextColor;
            _tmpAppButtonsTextColor = _cursor.getString(_cursorIndexOfAppButtonsTextColor);
            _result.setAppButtonsTextColor(_tmpAppButtonsTextColor);
            final boolean _tmpBlockScreenRecording;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfBlockScreenRecording);
            _tmpBlockScreenRecording = _tmp_32 != 0;
            _result.setBlockScreenRecording(_tmpBlockScreenRecording);
            final boolean _tmpDisableGeoLocation;
            final int _tmp_33;
            _tmp_33 = _cursor.getInt(_cursorIndexOfDisableGeoLocation);
            _tmpDisableGeoLocation = _tmp_33 != 0;
            _result.setDisableGeoLocation(_tmpDisableGeoLocation);
            final int _tmpBannerScrollTimeBetweenItems;
            // Integer restored with getInt, the counterpart of position 78 in bind.
            _tmpBannerScrollTimeBetweenItems = _cursor.getInt(_cursorIndexOfBannerScrollTimeBetweenItems);
            _result.setBannerScrollTimeBetweenItems(_tmpBannerScrollTimeBetweenItems);
            final String _tmpAlarmClockBackgroundText;
            _tmpAlarmClockBackgroundText = _cursor.getString(_cursorIndexOfAlarmClockBackgroundText);
            _result.setAlarmClockBackgroundText(_tmpAlarmClockBackgroundText);
            final String _tmpAlarmClockBackgroundColor;
            _tmpAlarmClockBackgroundColor = _cursor.getString(_cursorIndexOfAlarmClockBackgroundColor);
            _result.setAlarmClockBackgroundColor(_tmpAlarmClockBackgroundColor);
            final boolean _tmpAlarmClockActive;
            final int _tmp_34;
            _tmp_34 = _cursor.getInt(_cursorIndexOfAlarmClockActive);
            _tmpAlarmClockActive = _tmp_34 != 0;
            _result.setAlarmClockActive(_tmpAlarmClockActive);
            final String _tmpPurchaseTypeAndroid;
            _tmpPurchaseTypeAndroid = _cursor.getString(_cursorIndexOfPurchaseTypeAndroid);
            _result.setPurchaseTypeAndroid(_tmpPurchaseTypeAndroid);
            final boolean _tmpDescriptionOnTheSide;
            final int _tmp_35;
            _tmp_35 = _cursor.getInt(_cursorIndexOfDescriptionOnTheSide);
            _tmpDescriptionOnTheSide = _tmp_35 != 0;
            _result.setDescriptionOnTheSide(_tmpDescriptionOnTheSide);
            final boolean _tmpShowDislikeButton;
            final int _tmp_36;
            _tmp_36 = _cursor.getInt(_cursorIndexOfShowDislikeButton);
            _tmpShowDislikeButton = _tmp_36 != 0;
            _result.setShowDislikeButton(_tmpShowDislikeButton);
            final boolean _tmpShowLikeButton;
            final int _tmp_37;
            _tmp_37 = _cursor.getInt(_cursorIndexOfShowLikeButton);
            _tmpShowLikeButton = _tmp_37 != 0;
            _result.setShowLikeButton(_tmpShowLikeButton);
            final boolean _tmpEnableVoucherCodeANDROID;
            final int _tmp_38;
            _tmp_38 = _cursor.getInt(_cursorIndexOfEnableVoucherCodeANDROID);
            _tmpEnableVoucherCodeANDROID = _tmp_38 != 0;
            _result.setEnableVoucherCodeANDROID(_tmpEnableVoucherCodeANDROID);
            final boolean _tmpShowRedeemCodeButtonAndroid;
            final int _tmp_39;
            _tmp_39 = _cursor.getInt(_cursorIndexOfShowRedeemCodeButtonAndroid);
            _tmpShowRedeemCodeButtonAndroid = _tmp_39 != 0;
            _result.setShowRedeemCodeButtonAndroid(_tmpShowRedeemCodeButtonAndroid);
            final String _tmpSubscribersButtonColor;
            _tmpSubscribersButtonColor = _cursor.getString(_cursorIndexOfSubscribersButtonColor);
            _result.setSubscribersButtonColor(_tmpSubscribersButtonColor);
            final boolean _tmpEnablePaypalOption;
            final int _tmp_40;
            _tmp_40 = _cursor.getInt(_cursorIndexOfEnablePaypalOption);
            _tmpEnablePaypalOption = _tmp_40 != 0;
            _result.setEnablePaypalOption(_tmpEnablePaypalOption);
            final String _tmpSupportEmail;
            _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
            _result.setSupportEmail(_tmpSupportEmail);
            final String _tmpBannerUnitId;
            _tmpBannerUnitId = _cursor.getString(_cursorIndexOfBannerUnitId);
            _result.setBannerUnitId(_tmpBannerUnitId);
            final String _tmpInterstitalUnitId;
            _tmpInterstitalUnitId = _cursor.getString(_cursorIndexOfInterstitalUnitId);
            _result.setInterstitalUnitId(_tmpInterstitalUnitId);
            final String _tmpBannerUnitId300x250;
            _tmpBannerUnitId300x250 = _cursor.getString(_cursorIndexOfBannerUnitId300x250);
            _result.setBannerUnitId300x250(_tmpBannerUnitId300x250);
            final boolean _tmpShowPlansScreenAfterRegister;
            final int _tmp_41;
            _tmp_41 = _cursor.getInt(_cursorIndexOfShowPlansScreenAfterRegister);
            _tmpShowPlansScreenAfterRegister = _tmp_41 != 0;
            _result.setShowPlansScreenAfterRegister(_tmpShowPlansScreenAfterRegister);
            final boolean _tmpShowInsideChatPrivateMessages;
            final int _tmp_42;
            _tmp_42 = _cursor.getInt(_cursorIndexOfShowInsideChatPrivateMessages);
            _tmpShowInsideChatPrivateMessages = _tmp_42 != 0;
            // The last of the 95 values. After this line every column the INSERT writes has been
            // copied into the DTO.
            _result.setShowInsideChatPrivateMessages(_tmpShowInsideChatPrivateMessages);
          } else {
            // The table has no row, so there is nothing to map and null is returned.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor after every run, whether mapping succeeds or throws. The query
          // object is not released here, because later runs reuse it.
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims this callable, after nothing refers to the
      // Flowable any more. That is the point where the shared query object goes back to Room's
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of getFullResellerAsync with the same column mapping. It runs on the caller's
   * thread, returns the stored reseller or null when the table is empty, and does not watch for
   * later changes. Any change to the mapping must be made in both readers.
   */
  @Override
  public ResellerDTO getFullReseller() {
    final String _sql = "SELECT * FROM fullReseller LIMIT 1";
    // Taken fresh on every call and released in the finally block below, unlike the async reader,
    // which keeps one object for the life of its Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run blocking while the current context is inside a suspending Room transaction.
    // Room's query path also rejects the main thread unless main-thread queries were allowed.
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, with no copy and no cancellation signal, so the read can't be
    // interrupted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookup makes a schema that lacks any of these columns throw here, before any row is
      // read. That happens even when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEpgSQLiteDatabaseVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "epgSQLiteDatabaseVersion");
      final int _cursorIndexOfEpgSQLiteDatabaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "epgSQLiteDatabaseURL");
      final int _cursorIndexOfGoogleCloudProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleCloudProjectId");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfHelps = CursorUtil.getColumnIndexOrThrow(_cursor, "helps");
      final int _cursorIndexOfInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "infos");
      final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
      final int _cursorIndexOfFeaturedContents = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredContents");
      final int _cursorIndexOfSplashScreenImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenImage");
      final int _cursorIndexOfSplashScreenPortraitImage = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitImage");
      final int _cursorIndexOfOttAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppUrl");
      final int _cursorIndexOfOttAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppVersion");
      final int _cursorIndexOfOttAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppPackage");
      final int _cursorIndexOfOttAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ottAppName");
      final int _cursorIndexOfBanners = CursorUtil.getColumnIndexOrThrow(_cursor, "banners");
      final int _cursorIndexOfYoutubePlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubePlaylistId");
      final int _cursorIndexOfWebURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webURL");
      final int _cursorIndexOfInsideAdsPlayerIntervalInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "insideAdsPlayerIntervalInMinutes");
      final int _cursorIndexOfYoutubeVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeVideos");
      final int _cursorIndexOfRestrictUserRegistrationFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromApp");
      final int _cursorIndexOfRestrictUserRegistrationFromAppSTB = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictUserRegistrationFromAppSTB");
      final int _cursorIndexOfAutoSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignIn");
      final int _cursorIndexOfAutoSignInUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInUsername");
      final int _cursorIndexOfAutoSignInPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSignInPassword");
      final int _cursorIndexOfAllowInfinityLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "allowInfinityLoop");
      final int _cursorIndexOfPlayStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "playStoreLink");
      final int _cursorIndexOfAppStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreLink");
      final int _cursorIndexOfHideSearchBar = CursorUtil.getColumnIndexOrThrow(_cursor, "hideSearchBar");
      final int _cursorIndexOfShowRightMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showRightMenuIcon");
      final int _cursorIndexOfYoutubeCategoryView = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeCategoryView");
      final int _cursorIndexOfAppLayoutCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "appLayoutCategoryType");
      final int _cursorIndexOfShowBannerAds = CursorUtil.getColumnIndexOrThrow(_cursor, "showBannerAds");
      final int _cursorIndexOfBannerAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerAdUnitId");
      final int _cursorIndexOfAdmobAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "admobAppID");
      final int _cursorIndexOfShowVodTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showVodTitle");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWatching");
      final int _cursorIndexOfUseSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "useSplashScreenVideo");
      final int _cursorIndexOfShowShopButtonInVods = CursorUtil.getColumnIndexOrThrow(_cursor, "showShopButtonInVods");
      final int _cursorIndexOfShowMessageForVaucher = CursorUtil.getColumnIndexOrThrow(_cursor, "showMessageForVaucher");
      final int _cursorIndexOfSplashScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenVideo");
      final int _cursorIndexOfSplashScreenPortraitVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenPortraitVideo");
      final int _cursorIndexOfPrivacyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyURL");
      final int _cursorIndexOfTermsOfUseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUseURL");
      final int _cursorIndexOfCookiesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cookiesUrl");
      final int _cursorIndexOfRemovalPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removalPolicyUrl");
      final int _cursorIndexOfShareMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "shareMessage");
      final int _cursorIndexOfShareMessageInsideGame = CursorUtil.getColumnIndexOrThrow(_cursor, "shareMessageInsideGame");
      final int _cursorIndexOfShowFloatingOnStart = CursorUtil.getColumnIndexOrThrow(_cursor, "showFloatingOnStart");
      final int _cursorIndexOfEnableFeaturedContentScroll = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFeaturedContentScroll");
      final int _cursorIndexOfShowSelfieAdsIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showSelfieAdsIcon");
      final int _cursorIndexOfLinkLineupWithAppLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "linkLineupWithAppLayout");
      final int _cursorIndexOfShowInsideChat = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsideChat");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfStartWithContentFromContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "startWithContentFromContinueWatching");
      final int _cursorIndexOfTopRightMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topRightMenuIconColor");
      final int _cursorIndexOfFloatingPlayerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "floatingPlayerPosition");
      final int _cursorIndexOfFloatingPlayerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "floatingPlayerSize");
      final int _cursorIndexOfHasLeftNavigationDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLeftNavigationDrawer");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfEpgActiveFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "epgActiveFontColor");
      final int _cursorIndexOfEpgInactiveFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "epgInactiveFontColor");
      final int _cursorIndexOfHasAccountProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccountProfiles");
      final int _cursorIndexOfHasDownloadOption = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadOption");
      final int _cursorIndexOfOfflineContentExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineContentExpirationDays");
      final int _cursorIndexOfRedirectToProfileScreenAfterLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectToProfileScreenAfterLogin");
      final int _cursorIndexOfPreRollVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "preRollVideo");
      final int _cursorIndexOfDescriptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "description_url");
      final int _cursorIndexOfSelfieAdsMessageInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieAdsMessageInfos");
      final int _cursorIndexOfAppButtonsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsColor");
      final int _cursorIndexOfAppButtonsTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "appButtonsTextColor");
      final int _cursorIndexOfBlockScreenRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "blockScreenRecording");
      final int _cursorIndexOfDisableGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "disableGeoLocation");
      final int _cursorIndexOfBannerScrollTimeBetweenItems = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerScrollTimeBetweenItems");
      final int _cursorIndexOfAlarmClockBackgroundText = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmClockBackgroundText");
      final int _cursorIndexOfAlarmClockBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmClockBackgroundColor");
      final int _cursorIndexOfAlarmClockActive = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmClockActive");
      final int _cursorIndexOfPurchaseTypeAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTypeAndroid");
      final int _cursorIndexOfDescriptionOnTheSide = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionOnTheSide");
      final int _cursorIndexOfShowDislikeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showDislikeButton");
      final int _cursorIndexOfShowLikeButton = CursorUtil.getColumnIndexOrThrow(_cursor, "showLikeButton");
      final int _cursorIndexOfEnableVoucherCodeANDROID = CursorUtil.getColumnIndexOrThrow(_cursor, "enableVoucherCodeANDROID");
      final int _cursorIndexOfShowRedeemCodeButtonAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "showRedeemCodeButtonAndroid");
      final int _cursorIndexOfSubscribersButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersButtonColor");
      final int _cursorIndexOfEnablePaypalOption = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePaypalOption");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
      final int _cursorIndexOfBannerUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId");
      final int _cursorIndexOfInterstitalUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitalUnitId");
      final int _cursorIndexOfBannerUnitId300x250 = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUnitId300x250");
      final int _cursorIndexOfShowPlansScreenAfterRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlansScreenAfterRegister");
      final int _cursorIndexOfShowInsideChatPrivateMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "showInsideChatPrivateMessages");
      final ResellerDTO _result;
      // An empty table skips all mapping and leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new ResellerDTO();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpEpgSQLiteDatabaseVersion;
        // Same caveat as in the async reader: a NULL here reads as 0, because there is no null
        // test.
        _tmpEpgSQLiteDatabaseVersion = _cursor.getLong(_cursorIndexOfEpgSQLiteDatabaseVersion);
        _result.setEpgSQLiteDatabaseVersion(_tmpEpgSQLiteDatabaseVersion);
        final String _tmpEpgSQLiteDatabaseURL;
        _tmpEpgSQLiteDatabaseURL = _cursor.getString(_cursorIndexOfEpgSQLiteDatabaseURL);
        _result.setEpgSQLiteDatabaseURL(_tmpEpgSQLiteDatabaseURL);
        final String _tmpGoogleCloudProjectId;
        _tmpGoogleCloudProjectId = _cursor.getString(_cursorIndexOfGoogleCloudProjectId);
        _result.setGoogleCloudProjectId(_tmpGoogleCloudProjectId);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _result.setLogo(_tmpLogo);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategories);
        // The converter receives the raw column text, which may be null, exactly as in the async
        // reader.
        _result.setCategories(Converters.toCategoryList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHelps);
        _result.setHelps(Converters.toHelpDTOList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfInfos);
        _result.setInfos(Converters.toResellerInfoList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLanguages);
        _result.setLanguages(Converters.toLanguageList(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDefaultLanguage);
        _result.setDefaultLanguage(Converters.toLanguage(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFeaturedContents);
        _result.setFeaturedContents(Converters.toFeaturedContentDTOList(_tmp_5));
        final String _tmpSplashScreenImage;
        _tmpSplashScreenImage = _cursor.getString(_cursorIndexOfSplashScreenImage);
        _result.setSplashScreenImage(_tmpSplashScreenImage);
        final String _tmpSplashScreenPortraitImage;
        _tmpSplashScreenPortraitImage = _cursor.getString(_cursorIndexOfSplashScreenPortraitImage);
        _result.setSplashScreenPortraitImage(_tmpSplashScreenPortraitImage);
        final String _tmpOttAppUrl;
        _tmpOttAppUrl = _cursor.getString(_cursorIndexOfOttAppUrl);
        _result.setOttAppUrl(_tmpOttAppUrl);
        final Double _tmpOttAppVersion;
        // Keeps null and 0.0 apart for the boxed Double, the counterpart of the null branch at
        // position 16 in bind.
        if (_cursor.isNull(_cursorIndexOfOttAppVersion)) {
          _tmpOttAppVersion = null;
        } else {
          _tmpOttAppVersion = _cursor.getDouble(_cursorIndexOfOttAppVersion);
        }
        _result.setOttAppVersion(_tmpOttAppVersion);
        final String _tmpOttAppPackage;
        _tmpOttAppPackage = _cursor.getString(_cursorIndexOfOttAppPackage);
        _result.setOttAppPackage(_tmpOttAppPackage);
        final String _tmpOttAppName;
        _tmpOttAppName = _cursor.getString(_cursorIndexOfOttAppName);
        _result.setOttAppName(_tmpOttAppName);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfBanners);
        _result.setBanners(Converters.toBannerList(_tmp_6));
        final String _tmpYoutubePlaylistId;
        _tmpYoutubePlaylistId = _cursor.getString(_cursorIndexOfYoutubePlaylistId);
        _result.setYoutubePlaylistId(_tmpYoutubePlaylistId);
        final String _tmpWebURL;
        _tmpWebURL = _cursor.getString(_cursorIndexOfWebURL);
        _result.setWebURL(_tmpWebURL);
        final int _tmpInsideAdsPlayerIntervalInMinutes;
        _tmpInsideAdsPlayerIntervalInMinutes = _cursor.getInt(_cursorIndexOfInsideAdsPlayerIntervalInMinutes);
        _result.setInsideAdsPlayerIntervalInMinutes(_tmpInsideAdsPlayerIntervalInMinutes);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfYoutubeVideos);
        _result.setYoutubeVideos(Converters.toYoutubeVideoList(_tmp_7));
        final boolean _tmpRestrictUserRegistrationFromApp;
        final int _tmp_8;
        // Non-zero means true. For example, the 1 written for a true flag at position 24 comes
        // back as true.
        _tmp_8 = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromApp);
        _tmpRestrictUserRegistrationFromApp = _tmp_8 != 0;
        _result.setRestrictUserRegistrationFromApp(_tmpRestrictUserRegistrationFromApp);
        final boolean _tmpRestrictUserRegistrationFromAppSTB;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRestrictUserRegistrationFromAppSTB);
        _tmpRestrictUserRegistrationFromAppSTB = _tmp_9 != 0;
        _result.setRestrictUserRegistrationFromAppSTB(_tmpRestrictUserRegistrationFromAppSTB);
        final boolean _tmpAutoSignIn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfAutoSignIn);
        _tmpAutoSignIn = _tmp_10 != 0;
        _result.setAutoSignIn(_tmpAutoSignIn);
        final String _tmpAutoSignInUsername;
        _tmpAutoSignInUsername = _cursor.getString(_cursorIndexOfAutoSignInUsername);
        _result.setAutoSignInUsername(_tmpAutoSignInUsername);
        final String _tmpAutoSignInPassword;
        _tmpAutoSignInPassword = _cursor.getString(_cursorIndexOfAutoSignInPassword);
        _result.setAutoSignInPassword(_tmpAutoSignInPassword);
        final boolean _tmpAllowInfinityLoop;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAllowInfinityLoop);
        _tmpAllowInfinityLoop = _tmp_11 != 0;
        _result.setAllowInfinityLoop(_tmpAllowInfinityLoop);
        final String _tmpPlayStoreLink;
        _tmpPlayStoreLink = _cursor.getString(_cursorIndexOfPlayStoreLink);
        _result.setPlayStoreLink(_tmpPlayStoreLink);
        final String _tmpAppStoreLink;
        _tmpAppStoreLink = _cursor.getString(_cursorIndexOfAppStoreLink);
        _result.setAppStoreLink(_tmpAppStoreLink);
        final boolean _tmpHideSearchBar;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHideSearchBar);
        _tmpHideSearchBar = _tmp_12 != 0;
        _result.setHideSearchBar(_tmpHideSearchBar);
        final boolean _tmpShowRightMenuIcon;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfShowRightMenuIcon);
        _tmpShowRightMenuIcon = _tmp_13 != 0;
        _result.setShowRightMenuIcon(_tmpShowRightMenuIcon);
        final String _tmpYoutubeCategoryView;
        _tmpYoutubeCategoryView = _cursor.getString(_cursorIndexOfYoutubeCategoryView);
        _result.setYoutubeCategoryView(_tmpYoutubeCategoryView);
        final String _tmpAppLayoutCategoryType;
        _tmpAppLayoutCategoryType = _cursor.getString(_cursorIndexOfAppLayoutCategoryType);
        _result.setAppLayoutCategoryType(_tmpAppLayoutCategoryType);
        final boolean _tmpShowBannerAds;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfShowBannerAds);
        _tmpShowBannerAds = _tmp_14 != 0;
        _result.setShowBannerAds(_tmpShowBannerAds);
        final String _tmpBannerAdUnitId;
        _tmpBannerAdUnitId = _cursor.getString(_cursorIndexOfBannerAdUnitId);
        _result.setBannerAdUnitId(_tmpBannerAdUnitId);
        final String _tmpAdmobAppID;
        _tmpAdmobAppID = _cursor.getString(_cursorIndexOfAdmobAppID);
        _result.setAdmobAppID(_tmpAdmobAppID);
        final boolean _tmpShowVodTitle;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfShowVodTitle);
        _tmpShowVodTitle = _tmp_15 != 0;
        _result.setShowVodTitle(_tmpShowVodTitle);
        final String _tmpStripePublicKey;
        _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        _result.setStripePublicKey(_tmpStripePublicKey);
        final boolean _tmpContinueWatching;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfContinueWatching);
        _tmpContinueWatching = _tmp_16 != 0;
        _result.setContinueWatching(_tmpContinueWatching);
        final boolean _tmpUseSplashScreenVideo;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfUseSplashScreenVideo);
        _tmpUseSplashScreenVideo = _tmp_17 != 0;
        _result.setUseSplashScreenVideo(_tmpUseSplashScreenVideo);
        final boolean _tmpShowShopButtonInVods;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfShowShopButtonInVods);
        _tmpShowShopButtonInVods = _tmp_18 != 0;
        _result.setShowShopButtonInVods(_tmpShowShopButtonInVods);
        final boolean _tmpShowMessageForVaucher;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfShowMessageForVaucher);
        _tmpShowMessageForVaucher = _tmp_19 != 0;
        _result.setShowMessageForVaucher(_tmpShowMessageForVaucher);
        final String _tmpSplashScreenVideo;
        _tmpSplashScreenVideo = _cursor.getString(_cursorIndexOfSplashScreenVideo);
        _result.setSplashScreenVideo(_tmpSplashScreenVideo);
        final String _tmpSplashScreenPortraitVideo;
        _tmpSplashScreenPortraitVideo = _cursor.getString(_cursorIndexOfSplashScreenPortraitVideo);
        _result.setSplashScreenPortraitVideo(_tmpSplashScreenPortraitVideo);
        final String _tmpPrivacyURL;
        _tmpPrivacyURL = _cursor.getString(_cursorIndexOfPrivacyURL);
        _result.setPrivacyURL(_tmpPrivacyURL);
        final String _tmpTermsOfUseURL;
        _tmpTermsOfUseURL = _cursor.getString(_cursorIndexOfTermsOfUseURL);
        _result.setTermsOfUseURL(_tmpTermsOfUseURL);
        final String _tmpCookiesUrl;
        _tmpCookiesUrl = _cursor.getString(_cursorIndexOfCookiesUrl);
        _result.setCookiesUrl(_tmpCookiesUrl);
        final String _tmpRemovalPolicyUrl;
        _tmpRemovalPolicyUrl = _cursor.getString(_cursorIndexOfRemovalPolicyUrl);
        _result.setRemovalPolicyUrl(_tmpRemovalPolicyUrl);
        final String _tmpShareMessage;
        _tmpShareMessage = _cursor.getString(_cursorIndexOfShareMessage);
        _result.setShareMessage(_tmpShareMessage);
        final String _tmpShareMessageInsideGame;
        _tmpShareMessageInsideGame = _cursor.getString(_cursorIndexOfShareMessageInsideGame);
        _result.setShareMessageInsideGame(_tmpShareMessageInsideGame);
        final boolean _tmpShowFloatingOnStart;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfShowFloatingOnStart);
        _tmpShowFloatingOnStart = _tmp_20 != 0;
        _result.setShowFloatingOnStart(_tmpShowFloatingOnStart);
        final boolean _tmpEnableFeaturedContentScroll;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfEnableFeaturedContentScroll);
        _tmpEnableFeaturedContentScroll = _tmp_21 != 0;
        _result.setEnableFeaturedContentScroll(_tmpEnableFeaturedContentScroll);
        final boolean _tmpShowSelfieAdsIcon;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfShowSelfieAdsIcon);
        _tmpShowSelfieAdsIcon = _tmp_22 != 0;
        _result.setShowSelfieAdsIcon(_tmpShowSelfieAdsIcon);
        final boolean _tmpLinkLineupWithAppLayout;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfLinkLineupWithAppLayout);
        _tmpLinkLineupWithAppLayout = _tmp_23 != 0;
        _result.setLinkLineupWithAppLayout(_tmpLinkLineupWithAppLayout);
        final boolean _tmpShowInsideChat;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfShowInsideChat);
        _tmpShowInsideChat = _tmp_24 != 0;
        _result.setShowInsideChat(_tmpShowInsideChat);
        final String _tmp_25;
        _tmp_25 = _cursor.getString(_cursorIndexOfHostName);
        // Counterpart of fromStringList at position 58; both must agree on the text format.
        _result.setHostName(Converters.toStringList(_tmp_25));
        final boolean _tmpStartWithContentFromContinueWatching;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfStartWithContentFromContinueWatching);
        _tmpStartWithContentFromContinueWatching = _tmp_26 != 0;
        _result.setStartWithContentFromContinueWatching(_tmpStartWithContentFromContinueWatching);
        final String _tmpTopRightMenuIconColor;
        _tmpTopRightMenuIconColor = _cursor.getString(_cursorIndexOfTopRightMenuIconColor);
        _result.setTopRightMenuIconColor(_tmpTopRightMenuIconColor);
        final String _tmpFloatingPlayerPosition;
        _tmpFloatingPlayerPosition = _cursor.getString(_cursorIndexOfFloatingPlayerPosition);
        _result.setFloatingPlayerPosition(_tmpFloatingPlayerPosition);
        final int _tmpFloatingPlayerSize;
        _tmpFloatingPlayerSize = _cursor.getInt(_cursorIndexOfFloatingPlayerSize);
        _result.setFloatingPlayerSize(_tmpFloatingPlayerSize);
        final boolean _tmpHasLeftNavigationDrawer;
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfHasLeftNavigationDrawer);
        _tmpHasLeftNavigationDrawer = _tmp_27 != 0;
        _result.setHasLeftNavigationDrawer(_tmpHasLeftNavigationDrawer);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _result.setMerchantId(_tmpMerchantId);
        final String _tmpEpgActiveFontColor;
        _tmpEpgActiveFontColor = _cursor.getString(_cursorIndexOfEpgActiveFontColor);
        _result.setEpgActiveFontColor(_tmpEpgActiveFontColor);
        final String _tmpEpgInactiveFontColor;
        _tmpEpgInactiveFontColor = _cursor.getString(_cursorIndexOfEpgInactiveFontColor);
        _result.setEpgInactiveFontColor(_tmpEpgInactiveFontColor);
        final boolean _tmpHasAccountProfiles;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfHasAccountProfiles);
        _tmpHasAccountProfiles = _tmp_28 != 0;
        _result.setHasAccountProfiles(_tmpHasAccountProfiles);
        final boolean _tmpHasDownloadOption;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfHasDownloadOption);
        _tmpHasDownloadOption = _tmp_29 != 0;
        _result.setHasDownloadOption(_tmpHasDownloadOption);
        final String _tmpOfflineContentExpirationDays;
        _tmpOfflineContentExpirationDays = _cursor.getString(_cursorIndexOfOfflineContentExpirationDays);
        _result.setOfflineContentExpirationDays(_tmpOfflineContentExpirationDays);
        final boolean _tmpRedirectToProfileScreenAfterLogin;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfRedirectToProfileScreenAfterLogin);
        _tmpRedirectToProfileScreenAfterLogin = _tmp_30 != 0;
        _result.setRedirectToProfileScreenAfterLogin(_tmpRedirectToProfileScreenAfterLogin);
        final String _tmpPreRollVideo;
        _tmpPreRollVideo = _cursor.getString(_cursorIndexOfPreRollVideo);
        _result.setPreRollVideo(_tmpPreRollVideo);
        final String _tmpDescription_url;
        _tmpDescription_url = _cursor.getString(_cursorIndexOfDescriptionUrl);
        _result.setDescription_url(_tmpDescription_url);
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfSelfieAdsMessageInfos);
        _result.setSelfieAdsMessageInfos(Converters.toSelfieAdsMessageInfosList(_tmp_31));
        final String _tmpAppButtonsColor;
        _tmpAppButtonsColor = _cursor.getString(_cursorIndexOfAppButtonsColor);
        _result.setAppButtonsColor(_tmpAppButtonsColor);
        final String _tmpAppButtonsTextColor;
        _tmpAppButtonsTextColor = _cursor.getString(_cursorIndexOfAppButtonsTextColor);
        _result.setAppButtonsTextColor(_tmpAppButtonsTextColor);
        final boolean _tmpBlockScreenRecording;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfBlockScreenRecording);
        _tmpBlockScreenRecording = _tmp_32 != 0;
        _result.setBlockScreenRecording(_tmpBlockScreenRecording);
        final boolean _tmpDisableGeoLocation;
        final int _tmp_33;
        _tmp_33 = _cursor.getInt(_cursorIndexOfDisableGeoLocation);
        _tmpDisableGeoLocation = _tmp_33 != 0;
        _result.setDisableGeoLocation(_tmpDisableGeoLocation);
        final int _tmpBannerScrollTimeBetweenItems;
        _tmpBannerScrollTimeBetweenItems = _cursor.getInt(_cursorIndexOfBannerScrollTimeBetweenItems);
        _result.setBannerScrollTimeBetweenItems(_tmpBannerScrollTimeBetweenItems);
        final String _tmpAlarmClockBackgroundText;
        _tmpAlarmClockBackgroundText = _cursor.getString(_cursorIndexOfAlarmClockBackgroundText);
        _result.setAlarmClockBackgroundText(_tmpAlarmClockBackgroundText);
        final String _tmpAlarmClockBackgroundColor;
        _tmpAlarmClockBackgroundColor = _cursor.getString(_cursorIndexOfAlarmClockBackgroundColor);
        _result.setAlarmClockBackgroundColor(_tmpAlarmClockBackgroundColor);
        final boolean _tmpAlarmClockActive;
        final int _tmp_34;
        _tmp_34 = _cursor.getInt(_cursorIndexOfAlarmClockActive);
        _tmpAlarmClockActive = _tmp_34 != 0;
        _result.setAlarmClockActive(_tmpAlarmClockActive);
        final String _tmpPurchaseTypeAndroid;
        _tmpPurchaseTypeAndroid = _cursor.getString(_cursorIndexOfPurchaseTypeAndroid);
        _result.setPurchaseTypeAndroid(_tmpPurchaseTypeAndroid);
        final boolean _tmpDescriptionOnTheSide;
        final int _tmp_35;
        _tmp_35 = _cursor.getInt(_cursorIndexOfDescriptionOnTheSide);
        _tmpDescriptionOnTheSide = _tmp_35 != 0;
        _result.setDescriptionOnTheSide(_tmpDescriptionOnTheSide);
        final boolean _tmpShowDislikeButton;
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfShowDislikeButton);
        _tmpShowDislikeButton = _tmp_36 != 0;
        _result.setShowDislikeButton(_tmpShowDislikeButton);
        final boolean _tmpShowLikeButton;
        final int _tmp_37;
        _tmp_37 = _cursor.getInt(_cursorIndexOfShowLikeButton);
        _tmpShowLikeButton = _tmp_37 != 0;
        _result.setShowLikeButton(_tmpShowLikeButton);
        final boolean _tmpEnableVoucherCodeANDROID;
        final int _tmp_38;
        _tmp_38 = _cursor.getInt(_cursorIndexOfEnableVoucherCodeANDROID);
        _tmpEnableVoucherCodeANDROID = _tmp_38 != 0;
        _result.setEnableVoucherCodeANDROID(_tmpEnableVoucherCodeANDROID);
        final boolean _tmpShowRedeemCodeButtonAndroid;
        final int _tmp_39;
        _tmp_39 = _cursor.getInt(_cursorIndexOfShowRedeemCodeButtonAndroid);
        _tmpShowRedeemCodeButtonAndroid = _tmp_39 != 0;
        _result.setShowRedeemCodeButtonAndroid(_tmpShowRedeemCodeButtonAndroid);
        final String _tmpSubscribersButtonColor;
        _tmpSubscribersButtonColor = _cursor.getString(_cursorIndexOfSubscribersButtonColor);
        _result.setSubscribersButtonColor(_tmpSubscribersButtonColor);
        final boolean _tmpEnablePaypalOption;
        final int _tmp_40;
        _tmp_40 = _cursor.getInt(_cursorIndexOfEnablePaypalOption);
        _tmpEnablePaypalOption = _tmp_40 != 0;
        _result.setEnablePaypalOption(_tmpEnablePaypalOption);
        final String _tmpSupportEmail;
        _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        _result.setSupportEmail(_tmpSupportEmail);
        final String _tmpBannerUnitId;
        _tmpBannerUnitId = _cursor.getString(_cursorIndexOfBannerUnitId);
        _result.setBannerUnitId(_tmpBannerUnitId);
        final String _tmpInterstitalUnitId;
        _tmpInterstitalUnitId = _cursor.getString(_cursorIndexOfInterstitalUnitId);
        _result.setInterstitalUnitId(_tmpInterstitalUnitId);
        final String _tmpBannerUnitId300x250;
        _tmpBannerUnitId300x250 = _cursor.getString(_cursorIndexOfBannerUnitId300x250);
        _result.setBannerUnitId300x250(_tmpBannerUnitId300x250);
        final boolean _tmpShowPlansScreenAfterRegister;
        final int _tmp_41;
        _tmp_41 = _cursor.getInt(_cursorIndexOfShowPlansScreenAfterRegister);
        _tmpShowPlansScreenAfterRegister = _tmp_41 != 0;
        _result.setShowPlansScreenAfterRegister(_tmpShowPlansScreenAfterRegister);
        final boolean _tmpShowInsideChatPrivateMessages;
        final int _tmp_42;
        _tmp_42 = _cursor.getInt(_cursorIndexOfShowInsideChatPrivateMessages);
        _tmpShowInsideChatPrivateMessages = _tmp_42 != 0;
        // The final column copied; the DTO now holds every stored value.
        _result.setShowInsideChatPrivateMessages(_tmpShowInsideChatPrivateMessages);
      } else {
        // Null here tells the caller no reseller is stored.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query object returned to the pool after it. Both happen
      // on every path, including a missing-column exception, so a failed read keeps neither open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the id of the stored row, without building a DTO, so it is a cheap check. It
   * returns null both when the table is empty and when the stored id is NULL, and callers can't
   * tell these cases apart from the result.
   */
  @Override
  public String getResellerId() {
    // Selecting one column avoids reading and converting the whole row, including the Converters
    // work that the full reads do.
    final String _sql = "SELECT id FROM fullReseller LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same thread rule as getFullReseller: not allowed inside a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is correct only because the SELECT names the single id column. Adding columns to
        // the query before id would shift it.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query object are released in the same order as in getFullReseller, on success
      // and on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
