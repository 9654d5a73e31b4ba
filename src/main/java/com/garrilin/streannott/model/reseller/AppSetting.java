/*
 * Maps one menu entry, as a Room row, onto names in several languages. getAppSettingInfo picks the
 * name for the language saved in SharedPreferencesHelper at the time of the call, so the same
 * object can show a different name after the language changes. Room builds rows through the
 * no-argument constructor and the setters. The tag-and-name constructor is left out of Room and
 * builds entries with a single name. Any new stored private field needs both a getter and a
 * setter, or Room cannot map it.
 */
package com.garrilin.streannott.model.reseller;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Collections;
import java.util.List;

/**
 * An entry of the settings and main menus, identified by its tag. Stored in the appSetting table;
 * forLoggedUsersOnly only comes with the reseller's settings list and is not stored.
 */
@Entity(tableName = "appSetting")
public class AppSetting {
    /**
     * Primary key of the appSetting table; Room makes the column NOT NULL, so id must never be set
     * to null.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String image;
    private String tag;
    private String parentSettingId;
    private String selectedImagePath;
    /**
     * Room can only keep a List column through a registered type converter.
     */
    private List<AppSettingInfo> appSettingInfos;
    private String url;
    /**
     * Not a column, so every AppSetting that Room reads back has this as false, whatever the
     * reseller's list said.
     */
    @Ignore
    private boolean forLoggedUsersOnly;

    public AppSetting() {
    }

    /**
     * A setting the app adds itself, named in the current language.
     */
    @Ignore
    public AppSetting(String tag, String name) {
        // Room skips this constructor because of @Ignore and uses the no-argument one.
        this.tag = tag;
        // singletonList is immutable, so adding to or removing from the list returned by
        // getAppSettingInfos throws UnsupportedOperationException. Its only info has a null
        // language code, so getAppSettingInfo always returns it through the fallback.
        this.appSettingInfos = Collections.singletonList(new AppSettingInfo(name));
    }

    /**
     * The info in the selected language, else the first one; null when there are none.
     */
    public AppSettingInfo getAppSettingInfo() {
        // With a null or empty list there is nothing to fall back to, so the caller gets null.
        if (appSettingInfos == null || appSettingInfos.isEmpty()) {
            return null;
        }
        String selectedLanguage = SharedPreferencesHelper.getSelectedLanguage();
        for (AppSettingInfo info : appSettingInfos) {
            // Matching ignores case and skips null entries or codes; a null selected language
            // matches nothing. Example: infos [en "Home", de "Start"] with "DE" selected return
            // "Start"; with "fr" selected, the loop finds nothing and "Home" comes back.
            if (info != null && info.getLanguageCode() != null && info.getLanguageCode().equalsIgnoreCase(selectedLanguage)) {
                return info;
            }
        }
        // The fallback is whatever sits at index 0, even if that entry is null.
        return appSettingInfos.get(0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getParentSettingId() {
        return parentSettingId;
    }

    public void setParentSettingId(String parentSettingId) {
        this.parentSettingId = parentSettingId;
    }

    public String getSelectedImagePath() {
        return selectedImagePath;
    }

    public void setSelectedImagePath(String selectedImagePath) {
        this.selectedImagePath = selectedImagePath;
    }

    public List<AppSettingInfo> getAppSettingInfos() {
        return appSettingInfos;
    }

    public void setAppSettingInfos(List<AppSettingInfo> appSettingInfos) {
        this.appSettingInfos = appSettingInfos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForLoggedUsersOnly() {
        return forLoggedUsersOnly;
    }
}
