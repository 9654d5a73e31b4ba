/*
 * Keeps the reseller's layout choices as a Room row: which tabs to show, whether landscape is
 * allowed, the featured items and a few colours. Room fills it through the implicit no-argument
 * constructor and the setters, one per stored field, so a new stored private field needs both a
 * getter and a setter. Field names are also the column names, so renaming a field changes the
 * table's schema. The primitive booleans default to false when a source leaves them out.
 */
package com.garrilin.streannott.model.reseller;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The reseller's application layout. Stored as the single row of the applicationLayout table.
 */
@Entity(tableName = "applicationLayout")
public class ApplicationLayoutDTO {
    /**
     * Primary key of the applicationLayout table; Room makes the column NOT NULL.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String type;
    private boolean hasFeaturedContent;
    @NonNull
    private Boolean allowLandscapePhones;
    @NonNull
    private Boolean allowLandscapeTablets;
    /**
     * A List column, which Room can only keep through a registered type converter; each item can
     * then answer findImage.
     */
    private List<FeaturedContentDTO> content;
    /**
     * Primitive flags; false both when the source said false and when it left the field out.
     */
    private boolean showSubscribedContentOnTop;
    private boolean showSubscribedContentOnBottom;
    private boolean showTitles;
    private boolean showWatermark;
    private boolean showVodTab;
    private boolean showNewsTab;
    private boolean showShowsTab;
    private boolean showYoutubeTab;
    private boolean showYoutubeNewsTab;
    /**
     * Colours are kept as raw strings; nothing here checks or parses them, so a malformed value
     * only shows up where some caller parses it.
     */
    private String mainBackgroundColor;
    private String titleColor;
    private String titleBackgroundColor;
    private String featuredContentColor;
    private boolean showInfoForLikesAndActiveUsers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHasFeaturedContent() {
        return hasFeaturedContent;
    }

    public void setHasFeaturedContent(boolean hasFeaturedContent) {
        this.hasFeaturedContent = hasFeaturedContent;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException if it was
     * never set.
     */
    public Boolean getAllowLandscapePhones() {
        return allowLandscapePhones;
    }

    public void setAllowLandscapePhones(Boolean allowLandscapePhones) {
        this.allowLandscapePhones = allowLandscapePhones;
    }

    public Boolean getAllowLandscapeTablets() {
        return allowLandscapeTablets;
    }

    public void setAllowLandscapeTablets(Boolean allowLandscapeTablets) {
        this.allowLandscapeTablets = allowLandscapeTablets;
    }

    public List<FeaturedContentDTO> getContent() {
        return content;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setContent(List<FeaturedContentDTO> content) {
        this.content = content;
    }

    public boolean isShowSubscribedContentOnTop() {
        return showSubscribedContentOnTop;
    }

    public void setShowSubscribedContentOnTop(boolean showSubscribedContentOnTop) {
        this.showSubscribedContentOnTop = showSubscribedContentOnTop;
    }

    public boolean isShowSubscribedContentOnBottom() {
        return showSubscribedContentOnBottom;
    }

    public void setShowSubscribedContentOnBottom(boolean showSubscribedContentOnBottom) {
        this.showSubscribedContentOnBottom = showSubscribedContentOnBottom;
    }

    public boolean isShowTitles() {
        return showTitles;
    }

    public void setShowTitles(boolean showTitles) {
        this.showTitles = showTitles;
    }

    public boolean isShowWatermark() {
        return showWatermark;
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public boolean isShowVodTab() {
        return showVodTab;
    }

    public void setShowVodTab(boolean showVodTab) {
        this.showVodTab = showVodTab;
    }

    public boolean isShowNewsTab() {
        return showNewsTab;
    }

    public void setShowNewsTab(boolean showNewsTab) {
        this.showNewsTab = showNewsTab;
    }

    public boolean isShowShowsTab() {
        return showShowsTab;
    }

    public void setShowShowsTab(boolean showShowsTab) {
        this.showShowsTab = showShowsTab;
    }

    public boolean isShowYoutubeTab() {
        return showYoutubeTab;
    }

    public void setShowYoutubeTab(boolean showYoutubeTab) {
        this.showYoutubeTab = showYoutubeTab;
    }

    public boolean isShowYoutubeNewsTab() {
        return showYoutubeNewsTab;
    }

    public void setShowYoutubeNewsTab(boolean showYoutubeNewsTab) {
        this.showYoutubeNewsTab = showYoutubeNewsTab;
    }

    public String getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public void setMainBackgroundColor(String mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(String titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    public String getFeaturedContentColor() {
        return featuredContentColor;
    }

    public void setFeaturedContentColor(String featuredContentColor) {
        this.featuredContentColor = featuredContentColor;
    }

    public boolean isShowInfoForLikesAndActiveUsers() {
        return showInfoForLikesAndActiveUsers;
    }

    public void setShowInfoForLikesAndActiveUsers(boolean showInfoForLikesAndActiveUsers) {
        this.showInfoForLikesAndActiveUsers = showInfoForLikesAndActiveUsers;
    }
}
