/*
 * Supplies Room with one Migration per version step from 1 to 20, each a public static final field
 * that can be handed to a Room database builder. When an older database is opened, Room runs the
 * steps that cover the gap in ascending order, so a database at version 7 goes through 7→8 and on
 * up to 19→20, and afterwards it checks the resulting tables against the schema it expects. Every
 * step before the last leaves the database untouched, so all table changes live in
 * MIGRATION_19_20, and a gap anywhere in the chain would leave Room with no path to 20.
 */
package com.garrilin.streannott.storage.user;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The steps from user.db version 1 to 20. What versions 1 to 19 held is not known, so the steps
 * up to 19 change nothing and the step to 20 rebuilds every table at the version 20 schema. The
 * stored user, token, services and options are dropped on the way, and the app asks for them again
 * after the next login.
 */
public class UserDbMigrations {

    /**
     * An empty body still counts as a completed step: Room moves the version on without touching
     * any table.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    /**
     * Runs last in every chain that starts below 20, so each older database ends here whatever
     * version it started from.
     */
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The drops come before the creates because CREATE TABLE IF NOT EXISTS would otherwise
            // keep an existing table with its old columns; IF EXISTS lets a drop pass on a
            // database that never had that table.
            database.execSQL("DROP TABLE IF EXISTS `user`");
            database.execSQL("DROP TABLE IF EXISTS `token`");
            database.execSQL("DROP TABLE IF EXISTS `userServices`");
            database.execSQL("DROP TABLE IF EXISTS `userOptions`");
            // These columns, types, NOT NULL flags and key must match what Room expects for the
            // user table at version 20; the same 21 columns in the same order appear in the insert
            // in UserDao_Impl.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `username` TEXT, `firstname` TEXT, `lastname` TEXT, `emails` TEXT, `phone` TEXT, `gender` INTEGER NOT NULL, `dateOfBirth` INTEGER NOT NULL, `city` TEXT, `state` TEXT, `zip` INTEGER, `country` TEXT, `address` TEXT, `ageRange` TEXT, `sports` TEXT, `image` TEXT, `userType` TEXT, `balanceInsideGame` INTEGER NOT NULL, `blockedForInsideChat` INTEGER NOT NULL, `favoriteVodIds` TEXT, `accountProfiles` TEXT, PRIMARY KEY(`id`))");
            // Keyed by the access token string itself, so storing a different token adds a second
            // row rather than replacing the old one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `token` (`accessToken` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, PRIMARY KEY(`accessToken`))");
            // With an INTEGER PRIMARY KEY AUTOINCREMENT id, SQLite assigns the id when a row is
            // inserted without one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `userServices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `services` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `userOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadOfflineOption` INTEGER NOT NULL, `insideGameOption` INTEGER NOT NULL)");
        }
    };
}
