package com.garrilin.streannott.model.user;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * What the user's plans allow, as the user services answer carries it. Stored as the single row of
 * the userOptions table.
 */
@Entity(tableName = "userOptions")
public class UserOptions {
    /**
     * With autoGenerate, Room treats 0 as unset on insert, so a new object with id 0 gets the next
     * row id, for example 1 on an empty table.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private boolean downloadOfflineOption;
    private boolean insideGameOption;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getDownloadOfflineOption() {
        return downloadOfflineOption;
    }

    public void setDownloadOfflineOption(boolean downloadOfflineOption) {
        this.downloadOfflineOption = downloadOfflineOption;
    }

    public boolean getInsideGameOption() {
        return insideGameOption;
    }

    public void setInsideGameOption(boolean insideGameOption) {
        this.insideGameOption = insideGameOption;
    }
}
