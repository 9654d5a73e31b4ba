/*
 * Stores, as a Room entity, which downloads belong to a vod and when that list last changed.
 */
package com.garrilin.streannott.model.vod;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The downloads of a vod and when they last changed. Stored in the downloadinfo table.
 */
@Entity(tableName = "downloadinfo")
public class DownloadInfo {
    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * Room needs a type converter to store this list as a column.
     */
    private List<String> downloadIds;
    /**
     * Kept as whatever time value the caller passes; nothing here checks it or compares it.
     */
    private long updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getDownloadIds() {
        return downloadIds;
    }

    public void setDownloadIds(List<String> downloadIds) {
        this.downloadIds = downloadIds;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
