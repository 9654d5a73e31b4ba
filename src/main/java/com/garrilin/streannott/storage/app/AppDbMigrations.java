/*
 * Upgrades the app's Room database one schema version at a time, from version 1 up to 35. Each
 * constant is a Migration from version n to n+1. When these are registered with the database
 * builder, Room chains them in version order. Most steps add nullable TEXT columns or INTEGER NOT
 * NULL DEFAULT 0 flags to the fullReseller and basicReseller tables. A few steps create new
 * tables, and step 31→32 rebuilds fullReseller by copying it. Steps from 13→14 onward mostly call
 * checkIfFieldExists before each ADD COLUMN, so a column that is already present is skipped rather
 * than added twice. The only state any step touches is the database handed to migrate.
 */
package com.garrilin.streannott.storage.app;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds the migration constants and the column check they share. Each constant is a stateless
 * anonymous Migration whose start and end versions are its constructor arguments, so a step runs
 * only for a database at exactly that start version.
 */
public class AppDbMigrations {

    /**
     * Step 1→2 gives both reseller tables hasAccountProfiles. Only fullReseller also gets
     * hasDownloadOption and offlineContentExpirationDays, so the two tables already differ in
     * their columns after this step.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Because we cannot add non-null value to field to apply default value we must
            // set it to "0" or "1". "0" is equal to "false", "1" is "true".
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN hasAccountProfiles INTEGER NOT NULL DEFAULT 0");
            // SQLite's ALTER TABLE ADD COLUMN names one table and one column per statement, so
            // every table and column pair needs its own execSQL call.
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN hasAccountProfiles INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN hasDownloadOption INTEGER NOT NULL DEFAULT 0");
            // The TEXT column is declared without NOT NULL, so it needs no default, and rows that
            // already exist read back null for it.
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN offlineContentExpirationDays TEXT");

        }
    };

    /**
     * Step 2→3 adds redirectToProfileScreenAfterLogin to both tables. The DEFAULT 0 fills existing
     * rows with 0, which the code reads as false.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN redirectToProfileScreenAfterLogin INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN redirectToProfileScreenAfterLogin INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Step 3→4 creates the downloadinfo table and adds a preRollVideo column to each reseller
     * table.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes the CREATE a no-op when downloadinfo is already there, so this
            // statement cannot fail on a table that exists. Only id and updateTime are NOT NULL,
            // and id is the primary key, so a second row with the same id is rejected.
            database.execSQL("CREATE TABLE IF NOT EXISTS downloadinfo" + " (`id` TEXT NOT NULL,"
                    + "`downloadIds` TEXT, `updateTime` INTEGER "
                    + " NOT NULL, PRIMARY KEY(`id`))");
            // preRollVideo is nullable TEXT, so both tables take it without a default and old rows
            // hold null.
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN preRollVideo TEXT");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN preRollVideo TEXT");

        }
    };

    /**
     * Step 4→5 adds the disableGeoLocation flag to both tables. Existing rows start at 0.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN disableGeoLocation INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN disableGeoLocation INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Step 5→6 adds description_url as nullable TEXT to both tables, under that exact column name.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN description_url TEXT");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN description_url TEXT");
        }
    };

    /**
     * Step 6→7 adds selfieAdsMessageInfos as nullable TEXT to both tables.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN selfieAdsMessageInfos TEXT");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN selfieAdsMessageInfos TEXT");
        }
    };

    /**
     * Step 7→8 adds two colour columns to each table. The four statements touch separate table and
     * column pairs, so their order does not change the result.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN appButtonsColor TEXT");
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN appButtonsTextColor TEXT");

            database.execSQL("ALTER TABLE basicReseller ADD COLUMN appButtonsColor TEXT");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN appButtonsTextColor TEXT");
        }
    };

    /**
     * Step 8→9 adds the blockScreenRecording flag, default 0, to both tables.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN blockScreenRecording INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN blockScreenRecording INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Step 9→10 touches only fullReseller, adding an INTEGER that starts at 0 in every existing
     * row.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN bannerScrollTimeBetweenItems INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Step 10→11 adds three alarm-clock columns to fullReseller only: two nullable TEXT columns
     * and one flag that defaults to 0.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN alarmClockBackgroundText TEXT");
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN alarmClockBackgroundColor TEXT");
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN alarmClockActive INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Step 11→12 adds purchaseTypeAndroid as nullable TEXT to fullReseller only.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN purchaseTypeAndroid TEXT");
        }
    };

    /**
     * Step 12→13 adds a nullable country column to basicReseller only.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN country TEXT");
        }
    };

    /**
     * From this step on, most ADD COLUMN statements are guarded. SQLite rejects adding a column
     * whose name the table already has, which would make the migration throw. The check skips the
     * ALTER instead, so the step also succeeds on a table that already carries the column.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // For example, if fullReseller already has showLikeButton, checkIfFieldExists returns
            // true, the negation is false, and only the showDislikeButton check below can still
            // run an ALTER.
            if (!checkIfFieldExists(database, "fullReseller", "showLikeButton")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN showLikeButton INTEGER NOT NULL DEFAULT 0");
            }

            if (!checkIfFieldExists(database, "fullReseller", "showDislikeButton")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN showDislikeButton INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 14→15 adds enablePaypalOption. Each table is checked on its own, so one table can
     * already hold the column while the other receives it.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "fullReseller", "enablePaypalOption")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN enablePaypalOption INTEGER NOT NULL DEFAULT 0");
            }

            if (!checkIfFieldExists(database, "basicReseller", "enablePaypalOption")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN enablePaypalOption INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 15→16 adds a nullable sports column to basicReseller if that table lacks it.
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "sports")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN sports TEXT");
            }
        }
    };

    /**
     * Step 16→17 adds subscribersButtonColor to both tables.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // These two statements are not guarded by checkIfFieldExists, so they need both tables
            // to lack subscribersButtonColor. If the first table already has it, execSQL throws
            // before the second statement runs.
            database.execSQL("ALTER TABLE fullReseller ADD COLUMN subscribersButtonColor TEXT");
            database.execSQL("ALTER TABLE basicReseller ADD COLUMN subscribersButtonColor TEXT");

        }
    };

    /**
     * Step 17→18 adds one flag and two nullable URL columns to basicReseller. Each is checked
     * separately, so any subset that is already present is skipped.
     */
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "restrictUserRegistrationFromAppNew")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN restrictUserRegistrationFromAppNew INTEGER NOT NULL DEFAULT 0");
            }

            if (!checkIfFieldExists(database, "basicReseller", "privacyURL")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN privacyURL TEXT");
            }

            if (!checkIfFieldExists(database, "basicReseller", "termsOfUseURL")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN termsOfUseURL TEXT");
            }
        }
    };

    /**
     * Step 18→19 is the only step here that alters the appSetting table, giving it a nullable url
     * column.
     */
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "appSetting", "url")) {
                database.execSQL("ALTER TABLE appSetting ADD COLUMN url TEXT");
            }
        }
    };

    /**
     * Step 19→20 adds a nullable supportEmail column to fullReseller if it is absent.
     */
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "fullReseller", "supportEmail")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN supportEmail TEXT");
            }
        }
    };

    /**
     * Step 20→21 adds the hasLoginIntro flag, default 0, and the nullable loginIntroDetails column
     * to basicReseller.
     */
    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "hasLoginIntro")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN hasLoginIntro INTEGER NOT NULL DEFAULT 0");
            }

            if (!checkIfFieldExists(database, "basicReseller", "loginIntroDetails")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN loginIntroDetails TEXT");
            }
        }
    };

    /**
     * Step 21→22 adds two nullable ad-unit columns to fullReseller. interstitalUnitId is the exact
     * column name that later steps and the 31→32 copy also use.
     */
    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "fullReseller", "bannerUnitId")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN bannerUnitId TEXT");
            }

            if (!checkIfFieldExists(database, "fullReseller", "interstitalUnitId")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN interstitalUnitId TEXT");
            }
        }
    };


    /**
     * Step 22→23 adds brightcovePlayerPolicyKey as nullable TEXT to basicReseller.
     */
    public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "brightcovePlayerPolicyKey")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN brightcovePlayerPolicyKey TEXT");
            }
        }
    };

    /**
     * Step 23→24 adds bannerUnitId300x250 to fullReseller. A digit inside an unquoted identifier
     * is valid in SQLite as long as the name starts with a letter.
     */
    public static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "fullReseller", "bannerUnitId300x250")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN bannerUnitId300x250 TEXT");
            }
        }
    };


    /**
     * Step 24→25 gives basicReseller the same three ad-unit columns that fullReseller received in
     * steps 21→22 and 23→24. Each is guarded on its own.
     */
    public static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "bannerUnitId")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN bannerUnitId TEXT");
            }

            if (!checkIfFieldExists(database, "basicReseller", "interstitalUnitId")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN interstitalUnitId TEXT");
            }

            if (!checkIfFieldExists(database, "basicReseller", "bannerUnitId300x250")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN bannerUnitId300x250 TEXT");
            }
        }
    };

    /**
     * Step 25→26 adds the enableVoucherCodeANDROID flag, default 0, to fullReseller.
     */
    public static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "fullReseller", "enableVoucherCodeANDROID")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN enableVoucherCodeANDROID INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 26→27 adds showPlansScreenAfterRegister to both tables, checking each table
     * independently.
     */
    public static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "showPlansScreenAfterRegister")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN showPlansScreenAfterRegister INTEGER NOT NULL DEFAULT 0");
            }
            if (!checkIfFieldExists(database, "fullReseller", "showPlansScreenAfterRegister")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN showPlansScreenAfterRegister INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 27→28 adds a nullable playerLoadingImage column to basicReseller.
     */
    public static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "playerLoadingImage")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN playerLoadingImage TEXT");
            }
        }
    };

    /**
     * Step 28→29 adds a nullable imageCompressParameters column to basicReseller.
     */
    public static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "imageCompressParameters")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN imageCompressParameters TEXT");
            }
        }
    };

    /**
     * Step 29→30 adds the descriptionOnTheSide flag, default 0, to both tables.
     */
    public static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "descriptionOnTheSide")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN descriptionOnTheSide INTEGER NOT NULL DEFAULT 0");
            }
            if (!checkIfFieldExists(database, "fullReseller", "descriptionOnTheSide")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN descriptionOnTheSide INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 30→31 creates DetailColors. Every colour column there is paired as a nullable hex TEXT
     * and a nullable val INTEGER, and only id is NOT NULL.
     */
    public static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS leaves an existing DetailColors table as it is, so its columns are not
            // compared with this list.
            database.execSQL("CREATE TABLE IF NOT EXISTS DetailColors" + " (`id` TEXT NOT NULL, "
                    + "`backColorhex` TEXT, `backColorval` INTEGER, `descriptionColorhex` TEXT, `descriptionColorval` INTEGER, `metadataColorhex` TEXT, `metadataColorval` INTEGER, `titleColorhex` TEXT, `titleColorval` INTEGER, `activeIconColorhex` TEXT, `activeIconColorval` INTEGER," +
                    "`inactiveIconColorhex` TEXT, `inactiveIconColorval` INTEGER, `expandIconColorhex` TEXT, `expandIconColorval` INTEGER, `backgroundColorhex` TEXT, `backgroundColorval` INTEGER, `lockColorhex` TEXT, `lockColorval` INTEGER, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Step 31→32 rebuilds fullReseller. It creates fullReseller_new with the listed schema, copies
     * the rows, drops the old table and renames the new one into its place. SQLite's ALTER TABLE
     * cannot change an existing column's constraints or defaults, so a copy is the way to reshape
     * the table. Any column of the old table that is not in the list is lost. The order of the
     * four statements matters: the DROP and RENAME must follow the INSERT, or the data would be
     * gone before it is copied.
     */
    static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        // The INSERT names its columns on both sides, so their position in the old table does not
        // matter. Every name in the SELECT must exist in the old fullReseller, or the statement
        // fails. Columns declared NOT NULL without a DEFAULT, such as
        // redirectToProfileScreenAfterLogin, take their values from the copied rows, so a null in
        // the old data would make the insert fail.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL("CREATE TABLE IF NOT EXISTS `fullReseller_new` (`id` TEXT NOT NULL, `epgSQLiteDatabaseVersion` INTEGER NOT NULL, `epgSQLiteDatabaseURL` TEXT, `googleCloudProjectId` TEXT, `logo` TEXT, `currency` TEXT, `categories` TEXT, `helps` TEXT, `infos` TEXT, `languages` TEXT, `defaultLanguage` TEXT, `featuredContents` TEXT, `splashScreenImage` TEXT, `splashScreenPortraitImage` TEXT, `ottAppUrl` TEXT, `ottAppVersion` REAL, `ottAppPackage` TEXT, `ottAppName` TEXT, `banners` TEXT, `youtubePlaylistId` TEXT, `webURL` TEXT, `insideAdsPlayerIntervalInMinutes` INTEGER NOT NULL, `youtubeVideos` TEXT, `restrictUserRegistrationFromApp` INTEGER NOT NULL, `restrictUserRegistrationFromAppSTB` INTEGER NOT NULL, `autoSignIn` INTEGER NOT NULL, `autoSignInUsername` TEXT, `autoSignInPassword` TEXT, `allowInfinityLoop` INTEGER NOT NULL, `playStoreLink` TEXT, `appStoreLink` TEXT, `hideSearchBar` INTEGER NOT NULL, `showRightMenuIcon` INTEGER NOT NULL, `youtubeCategoryView` TEXT, `appLayoutCategoryType` TEXT, `showBannerAds` INTEGER NOT NULL, `bannerAdUnitId` TEXT, `admobAppID` TEXT, `showVodTitle` INTEGER NOT NULL, `stripePublicKey` TEXT, `continueWatching` INTEGER NOT NULL, `useSplashScreenVideo` INTEGER NOT NULL, `showShopButtonInVods` INTEGER NOT NULL, `showMessageForVaucher` INTEGER NOT NULL, `splashScreenVideo` TEXT, `splashScreenPortraitVideo` TEXT, `privacyURL` TEXT, `termsOfUseURL` TEXT, `cookiesUrl` TEXT, `removalPolicyUrl` TEXT, `shareMessage` TEXT, `shareMessageInsideGame` TEXT, `showFloatingOnStart` INTEGER NOT NULL, `enableFeaturedContentScroll` INTEGER NOT NULL, `showSelfieAdsIcon` INTEGER NOT NULL, `linkLineupWithAppLayout` INTEGER NOT NULL, `showInsideChat` INTEGER NOT NULL, `hostName` TEXT, `startWithContentFromContinueWatching` INTEGER NOT NULL, `topRightMenuIconColor` TEXT, `floatingPlayerPosition` TEXT, `floatingPlayerSize` INTEGER NOT NULL, `hasLeftNavigationDrawer` INTEGER NOT NULL, `merchantId` TEXT, `epgActiveFontColor` TEXT, `epgInactiveFontColor` TEXT, `hasAccountProfiles` INTEGER NOT NULL DEFAULT 0, `hasDownloadOption` INTEGER NOT NULL DEFAULT 0, `offlineContentExpirationDays` TEXT, `redirectToProfileScreenAfterLogin` INTEGER NOT NULL, `preRollVideo` TEXT, `description_url` TEXT, `selfieAdsMessageInfos` TEXT, `appButtonsColor` TEXT, `appButtonsTextColor` TEXT, `blockScreenRecording` INTEGER NOT NULL DEFAULT 0, `disableGeoLocation` INTEGER NOT NULL DEFAULT 0, `bannerScrollTimeBetweenItems` INTEGER NOT NULL DEFAULT 0, `alarmClockBackgroundText` TEXT, `alarmClockBackgroundColor` TEXT, `alarmClockActive` INTEGER NOT NULL DEFAULT 0, `purchaseTypeAndroid` TEXT, `descriptionOnTheSide` INTEGER NOT NULL, `showDislikeButton` INTEGER NOT NULL DEFAULT 0, `showLikeButton` INTEGER NOT NULL DEFAULT 0, `enableVoucherCodeANDROID` INTEGER NOT NULL DEFAULT 0, `subscribersButtonColor` TEXT, `enablePaypalOption` INTEGER NOT NULL DEFAULT 0, `supportEmail` TEXT, `bannerUnitId` TEXT, `interstitalUnitId` TEXT, `bannerUnitId300x250` TEXT, `showPlansScreenAfterRegister` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");

            // Copy data from the old table to the new table
            database.execSQL("INSERT INTO `fullReseller_new` (`id`, `epgSQLiteDatabaseVersion`, `epgSQLiteDatabaseURL`, `googleCloudProjectId`, `logo`, `currency`, `categories`, `helps`, `infos`, `languages`, `defaultLanguage`, `featuredContents`, `splashScreenImage`, `splashScreenPortraitImage`, `ottAppUrl`, `ottAppVersion`, `ottAppPackage`, `ottAppName`, `banners`, `youtubePlaylistId`, `webURL`, `insideAdsPlayerIntervalInMinutes`, `youtubeVideos`, `restrictUserRegistrationFromApp`, `restrictUserRegistrationFromAppSTB`, `autoSignIn`, `autoSignInUsername`, `autoSignInPassword`, `allowInfinityLoop`, `playStoreLink`, `appStoreLink`, `hideSearchBar`, `showRightMenuIcon`, `youtubeCategoryView`, `appLayoutCategoryType`, `showBannerAds`, `bannerAdUnitId`, `admobAppID`, `showVodTitle`, `stripePublicKey`, `continueWatching`, `useSplashScreenVideo`, `showShopButtonInVods`, `showMessageForVaucher`, `splashScreenVideo`, `splashScreenPortraitVideo`, `privacyURL`, `termsOfUseURL`, `cookiesUrl`, `removalPolicyUrl`, `shareMessage`, `shareMessageInsideGame`, `showFloatingOnStart`, `enableFeaturedContentScroll`, `showSelfieAdsIcon`, `linkLineupWithAppLayout`, `showInsideChat`, `hostName`, `startWithContentFromContinueWatching`, `topRightMenuIconColor`, `floatingPlayerPosition`, `floatingPlayerSize`, `hasLeftNavigationDrawer`, `merchantId`, `epgActiveFontColor`, `epgInactiveFontColor`, `hasAccountProfiles`, `hasDownloadOption`, `offlineContentExpirationDays`, `redirectToProfileScreenAfterLogin`, `preRollVideo`, `description_url`, `selfieAdsMessageInfos`, `appButtonsColor`, `appButtonsTextColor`, `blockScreenRecording`, `disableGeoLocation`, `bannerScrollTimeBetweenItems`, `alarmClockBackgroundText`, `alarmClockBackgroundColor`, `alarmClockActive`, `purchaseTypeAndroid`, `descriptionOnTheSide`, `showDislikeButton`, `showLikeButton`, `enableVoucherCodeANDROID`, `subscribersButtonColor`, `enablePaypalOption`, `supportEmail`, `bannerUnitId`, `interstitalUnitId`, `bannerUnitId300x250`, `showPlansScreenAfterRegister`) SELECT `id`, `epgSQLiteDatabaseVersion`, `epgSQLiteDatabaseURL`, `googleCloudProjectId`, `logo`, `currency`, `categories`, `helps`, `infos`, `languages`, `defaultLanguage`, `featuredContents`, `splashScreenImage`, `splashScreenPortraitImage`, `ottAppUrl`, `ottAppVersion`, `ottAppPackage`, `ottAppName`, `banners`, `youtubePlaylistId`, `webURL`, `insideAdsPlayerIntervalInMinutes`, `youtubeVideos`, `restrictUserRegistrationFromApp`, `restrictUserRegistrationFromAppSTB`, `autoSignIn`, `autoSignInUsername`, `autoSignInPassword`, `allowInfinityLoop`, `playStoreLink`, `appStoreLink`, `hideSearchBar`, `showRightMenuIcon`, `youtubeCategoryView`, `appLayoutCategoryType`, `showBannerAds`, `bannerAdUnitId`, `admobAppID`, `showVodTitle`, `stripePublicKey`, `continueWatching`, `useSplashScreenVideo`, `showShopButtonInVods`, `showMessageForVaucher`, `splashScreenVideo`, `splashScreenPortraitVideo`, `privacyURL`, `termsOfUseURL`, `cookiesUrl`, `removalPolicyUrl`, `shareMessage`, `shareMessageInsideGame`, `showFloatingOnStart`, `enableFeaturedContentScroll`, `showSelfieAdsIcon`, `linkLineupWithAppLayout`, `showInsideChat`, `hostName`, `startWithContentFromContinueWatching`, `topRightMenuIconColor`, `floatingPlayerPosition`, `floatingPlayerSize`, `hasLeftNavigationDrawer`, `merchantId`, `epgActiveFontColor`, `epgInactiveFontColor`, `hasAccountProfiles`, `hasDownloadOption`, `offlineContentExpirationDays`, `redirectToProfileScreenAfterLogin`, `preRollVideo`, `description_url`, `selfieAdsMessageInfos`, `appButtonsColor`, `appButtonsTextColor`, `blockScreenRecording`, `disableGeoLocation`, `bannerScrollTimeBetweenItems`, `alarmClockBackgroundText`, `alarmClockBackgroundColor`, `alarmClockActive`, `purchaseTypeAndroid`, `descriptionOnTheSide`, `showDislikeButton`, `showLikeButton`, `enableVoucherCodeANDROID`, `subscribersButtonColor`, `enablePaypalOption`, `supportEmail`, `bannerUnitId`, `interstitalUnitId`, `bannerUnitId300x250`, `showPlansScreenAfterRegister` FROM fullReseller");

            // Remove the old table
            database.execSQL("DROP TABLE `fullReseller`");
            // Change the table name to the correct one
            database.execSQL("ALTER TABLE `fullReseller_new` RENAME TO `fullReseller`");
        }
    };

    /**
     * Step 32→33 adds showRedeemCodeButtonAndroid to both tables. It comes after the rebuild, so
     * the rebuilt fullReseller gains the column only here.
     */
    public static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "showRedeemCodeButtonAndroid")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN showRedeemCodeButtonAndroid INTEGER NOT NULL DEFAULT 0");
            }

            if (!checkIfFieldExists(database, "fullReseller", "showRedeemCodeButtonAndroid")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN showRedeemCodeButtonAndroid INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 33→34 adds the hasAdvertisement flag, default 0, to basicReseller only.
     */
    public static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "basicReseller", "hasAdvertisement")) {
                database.execSQL("ALTER TABLE basicReseller ADD COLUMN hasAdvertisement INTEGER NOT NULL DEFAULT 0");
            }
        }
    };

    /**
     * Step 34→35 adds showInsideChatPrivateMessages to fullReseller. This column is not part of
     * the 31→32 schema, so it is created only by this step.
     */
    public static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (!checkIfFieldExists(database, "fullReseller", "showInsideChatPrivateMessages")) {
                database.execSQL("ALTER TABLE fullReseller ADD COLUMN showInsideChatPrivateMessages INTEGER NOT NULL DEFAULT 0");
            }
        }
    };


    // Column 1 of PRAGMA table_info holds the column name.
    public static boolean checkIfFieldExists(SupportSQLiteDatabase database, String tableName, String fieldName) {
        boolean isFieldExist = false;
        @SuppressLint("Recycle")
        Cursor c = database.query("PRAGMA table_info(" + tableName + ")", null);
        // Moving to the first row lets the do-while body read a row before it calls moveToNext for
        // the first time.
        c.moveToFirst();
        // The loop has no break, so it reads every row even after a match. moveToNext returns
        // false after the last row, which ends the loop.
        do
            if (c.getString(1).equals(fieldName))
                isFieldExist = true;
        while (c.moveToNext());

        // A match on any row gives true. Callers negate this value so that they run ADD COLUMN
        // only when the name is absent.
        return isFieldExist;
    }


}
