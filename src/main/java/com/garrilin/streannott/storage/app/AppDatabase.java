/*
 * Room database stored in the file app.db. Room implements one abstract DAO accessor for each data
 * area: resellers, settings, layout, set-top boxes, downloads and detail colours. getInstance
 * builds a single process-wide instance lazily, using double-checked locking on the class.
 * Upgrades run the chained steps in ALL_MIGRATIONS. When no migration path exists, and on any
 * downgrade, Room drops and recreates the tables and the stored data is lost. Queries are allowed
 * on the main thread, so DAO calls may block the UI.
 */
package com.garrilin.streannott.storage.app;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.storage.app.dao.AppSettingsDao;
import com.garrilin.streannott.storage.app.dao.ApplicationLayoutDao;
import com.garrilin.streannott.storage.app.dao.BasicResellerDao;
import com.garrilin.streannott.storage.app.dao.DetailColorsDao;
import com.garrilin.streannott.storage.app.dao.DownloadDao;
import com.garrilin.streannott.storage.app.dao.FullResellerDao;
import com.garrilin.streannott.storage.app.dao.PlayerSettingsDao;
import com.garrilin.streannott.storage.app.dao.SettopboxDevicesDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile makes sure other threads see a fully built instance when they skip the lock after
     * the first null check.
     */
    private static volatile AppDatabase INSTANCE;

    public abstract BasicResellerDao basicResellerDao();
    public abstract FullResellerDao fullResellerDao();
    public abstract AppSettingsDao appSettingsDao();
    public abstract PlayerSettingsDao playerSettingsDao();
    public abstract ApplicationLayoutDao applicationLayoutDao();
    public abstract SettopboxDevicesDao settopboxDevicesDao();
    public abstract DownloadDao downloadDao();
    public abstract DetailColorsDao detailColorsDao();

    /**
     * Each entry moves the schema up one version, from 1 through 35, and Room chains them:
     * upgrading from 30 to 35 runs the five steps 30_31 to 34_35 in order. A new schema version
     * needs its step appended here.
     */
    public static final Migration[] ALL_MIGRATIONS = new Migration[]{
            AppDbMigrations.MIGRATION_1_2,
            AppDbMigrations.MIGRATION_2_3,
            AppDbMigrations.MIGRATION_3_4,
            AppDbMigrations.MIGRATION_4_5,
            AppDbMigrations.MIGRATION_5_6,
            AppDbMigrations.MIGRATION_6_7,
            AppDbMigrations.MIGRATION_7_8,
            AppDbMigrations.MIGRATION_8_9,
            AppDbMigrations.MIGRATION_9_10,
            AppDbMigrations.MIGRATION_10_11,
            AppDbMigrations.MIGRATION_11_12,
            AppDbMigrations.MIGRATION_12_13,
            AppDbMigrations.MIGRATION_13_14,
            AppDbMigrations.MIGRATION_14_15,
            AppDbMigrations.MIGRATION_15_16,
            AppDbMigrations.MIGRATION_16_17,
            AppDbMigrations.MIGRATION_17_18,
            AppDbMigrations.MIGRATION_18_19,
            AppDbMigrations.MIGRATION_19_20,
            AppDbMigrations.MIGRATION_20_21,
            AppDbMigrations.MIGRATION_21_22,
            AppDbMigrations.MIGRATION_22_23,
            AppDbMigrations.MIGRATION_23_24,
            AppDbMigrations.MIGRATION_24_25,
            AppDbMigrations.MIGRATION_25_26,
            AppDbMigrations.MIGRATION_26_27,
            AppDbMigrations.MIGRATION_27_28,
            AppDbMigrations.MIGRATION_28_29,
            AppDbMigrations.MIGRATION_29_30,
            AppDbMigrations.MIGRATION_30_31,
            AppDbMigrations.MIGRATION_31_32,
            AppDbMigrations.MIGRATION_32_33,
            AppDbMigrations.MIGRATION_33_34,
            AppDbMigrations.MIGRATION_34_35
    };

    /**
     * Uses the application object as context, so AppController must be initialised before the
     * first call.
     */
    public static AppDatabase getInstance() {
        return getInstance(AppController.getInstance());
    }

    /**
     * context is used only by the call that builds the database; later calls ignore it. The second
     * null check inside the lock stops two threads that both passed the first check from building
     * two databases.
     */
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE =
                            Room.databaseBuilder(context, AppDatabase.class, "app.db")
                                    .addMigrations(ALL_MIGRATIONS)
                                    .fallbackToDestructiveMigration()
                                    .fallbackToDestructiveMigrationOnDowngrade()
                                    .allowMainThreadQueries()
                                    .build();
                }
            }
        }

        return INSTANCE;
    }
}
