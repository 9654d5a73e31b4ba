/*
 * Room database for the user-side tables, exposed as a lazily created process-wide singleton.
 * Callers get it through getInstance and then use the abstract DAO getters, which Room implements.
 * It is built once with the application context from AppController, the full migration chain, a
 * destructive fallback and main-thread queries allowed.
 */
package com.garrilin.streannott.storage.user;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.storage.user.dao.DeviceDao;
import com.garrilin.streannott.storage.user.dao.SelfieAdsShareDao;
import com.garrilin.streannott.storage.user.dao.TokenDao;
import com.garrilin.streannott.storage.user.dao.UserDao;
import com.garrilin.streannott.storage.user.dao.UserOptionsDao;
import com.garrilin.streannott.storage.user.dao.UserServicesDao;

public abstract class UserDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract TokenDao tokenDao();

    public abstract UserServicesDao userServicesDao();

    public abstract UserOptionsDao userOptionsDao();

    public abstract SelfieAdsShareDao selfieAdsShareDao();

    public abstract DeviceDao deviceDao();

    /**
     * volatile so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile UserDatabase INSTANCE;

    /**
     * Each entry moves the schema up one version; Room chains them from the installed version up
     * to the current one.
     */
    public static final Migration[] ALL_MIGRATIONS = {
            UserDbMigrations.MIGRATION_1_2,
            UserDbMigrations.MIGRATION_2_3,
            UserDbMigrations.MIGRATION_3_4,
            UserDbMigrations.MIGRATION_4_5,
            UserDbMigrations.MIGRATION_5_6,
            UserDbMigrations.MIGRATION_6_7,
            UserDbMigrations.MIGRATION_7_8,
            UserDbMigrations.MIGRATION_8_9,
            UserDbMigrations.MIGRATION_9_10,
            UserDbMigrations.MIGRATION_10_11,
            UserDbMigrations.MIGRATION_11_12,
            UserDbMigrations.MIGRATION_12_13,
            UserDbMigrations.MIGRATION_13_14,
            UserDbMigrations.MIGRATION_14_15,
            UserDbMigrations.MIGRATION_15_16,
            UserDbMigrations.MIGRATION_16_17,
            UserDbMigrations.MIGRATION_17_18,
            UserDbMigrations.MIGRATION_18_19,
            UserDbMigrations.MIGRATION_19_20
    };

    public static UserDatabase getInstance() {
        if (INSTANCE == null || !INSTANCE.isOpen()) {
            synchronized (UserDatabase.class) {
                // Checked again under the lock so that two threads which both passed the outer
                // test do not build two databases.
                if (INSTANCE == null) {
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables,
                    // losing stored data, when no migration path exists; allowMainThreadQueries
                    // lets the blocking DAO getters run on the UI thread.
                    INSTANCE = Room.databaseBuilder(
                            AppController.getInstance().getApplicationContext(),
                            UserDatabase.class,
                            "user.db"
                    ).addMigrations(ALL_MIGRATIONS).fallbackToDestructiveMigration().allowMainThreadQueries().build();
                }
            }
        }

        return INSTANCE;
    }
}
