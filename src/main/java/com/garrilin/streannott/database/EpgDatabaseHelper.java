/*
 * SQLiteOpenHelper for the guide's database file that creates and migrates nothing. As with any
 * SQLiteOpenHelper, the file is opened only when getReadableDatabase or getWritableDatabase is
 * first called.
 */
package com.garrilin.streannott.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the programme guide's SQLite database ("epg.db"), which AppController keeps open for the
 * process. The guide's tables are not created here: they come with the database file the reseller
 * publishes (ResellerDTO.getEpgSQLiteDatabaseURL), which replaces this file; until then the
 * database is empty.
 */
public class EpgDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "epg.db";
    private static final int DATABASE_VERSION = 1;

    public EpgDatabaseHelper(Context context) {
        // A null cursor factory gives the default cursors. On opening, the helper compares the
        // file's stored version with DATABASE_VERSION to choose between onCreate and onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The guide's schema is the published file's.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A newer guide arrives as a whole new file, never as a migration.
    }
}
