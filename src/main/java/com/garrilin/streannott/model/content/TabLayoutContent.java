/*
 * Serializable holder for one tab-layout configuration: id, name, reseller, flags, colour strings,
 * size percentages and three lists of featured items. Each getter for a boxed Boolean turns null
 * into false, and getMenuBarPosition turns null into TAB_POSITION_BELOW, so callers get a usable
 * value even when a field was never set. The other getters and all setters pass values through
 * without checks or copies. toString prints the raw fields, so unset Booleans show as null there
 * even though their getters report false.
 */
package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.io.Serializable;
import java.util.List;

public class TabLayoutContent implements Serializable {
    /**
     * Only TAB_POSITION_BELOW is read inside this class, as the fallback in getMenuBarPosition.
     * The orientation constants and TAB_POSITION_ABOVE are not referenced here, and setOrientation
     * and setMenuBarPosition accept any string.
     */
    public static final String ORIENTATION_LANDSCAPE = "landscape";
    public static final String ORIENTATION_PORTRAIT = "portrait";
    public static final String TAB_POSITION_ABOVE = "above";
    public static final String TAB_POSITION_BELOW = "below";
    /**
     * These three primitive flags start false and cannot be null. toString leaves them out, along
     * with tabsHeightX and featuredContentHeightX.
     */
    private boolean continueWatching = false;
    private boolean isFromTabLayoutX = false;
    private boolean isDetailsTabLayoutX = false;
    /**
     * Defaults to 0 until set; no unit or range is enforced.
     */
    private int tabsHeightX;
    private String id;
    /**
     * Boxed so an unset value can stay null. Each boolean getter checks for null first, because
     * auto-unboxing a null Boolean would throw NullPointerException.
     */
    private Boolean allowLandscapePhones;
    private Boolean isActive;
    private Boolean allowLandscapeTablets;
    private Boolean isDefault;
    private String name;
    private String resellerId;
    private List<AppLayout> layouts;
    private Boolean fromPublic;
    /**
     * Free text with no default and no validation. getOrientation can return null, and it can
     * return values other than the two orientation constants.
     */
    private String orientation;
    private Boolean hasLeftNavigationDrawer;
    private String featuredContentType;
    private Boolean hasSideFeaturedContent;
    /**
     * Primitive, unlike hasSideFeaturedContent, so it defaults to false and its getter needs no
     * null check.
     */
    private boolean hasFeaturedContent;
    private String mainSelectorColor;
    private String featuredContentColor;
    private String fontTabColor;
    private String inactiveTabFontColor;
    private String tabBackgroundColor;
    private String topBarColor;
    private String moviesDescriptionColor;
    private String moviesRelatedContentColor;
    /**
     * Stays null until set. Only the getter substitutes "below", so toString shows
     * menuBarPosition='null' for an unset value.
     */
    private String menuBarPosition;
    /**
     * Both percentages default to 0 and are stored as given. Nothing here checks that they lie
     * within 0..100 or that their sum is limited.
     */
    private int featuredContentPercent;
    private int tabsPercent;
    //featured content
    private List<FeaturedContentDTO> featuredContent;
    /**
     * These lists are independent of one another and of the has*FeaturedContent flags. Any of them
     * may be null, and their getters return the stored list itself, so changes made by a caller
     * show up in this object.
     */
    private List<FeaturedContentDTO> landscapeFeaturedContent;
    private List<FeaturedContentDTO> sideFeaturedContent;
    private int featuredContentHeightX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unset means not allowed: with allowLandscapePhones null the result is false, and with
     * Boolean.TRUE it is true.
     */
    public boolean getAllowLandscapePhones() {
        if (allowLandscapePhones == null) return false;
        return allowLandscapePhones;
    }

    public void setAllowLandscapePhones(Boolean allowLandscapePhones) {
        this.allowLandscapePhones = allowLandscapePhones;
    }

    /**
     * Named getActive rather than isActive and backed by the field isActive. It returns false when
     * the value was never set.
     */
    public boolean getActive() {
        if (isActive == null) return false;
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public boolean getAllowLandscapeTablets() {
        if (allowLandscapeTablets == null) return false;
        return allowLandscapeTablets;
    }

    public void setAllowLandscapeTablets(Boolean allowLandscapeTablets) {
        this.allowLandscapeTablets = allowLandscapeTablets;
    }

    /**
     * Returns false for both an explicit FALSE and an unset value, so callers cannot tell the two
     * apart.
     */
    public boolean getDefault() {
        if (isDefault == null) return false;
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResellerId() {
        return resellerId;
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    /**
     * Returns the same list instance that was passed to setLayouts, or null if none was set.
     */
    public List<AppLayout> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<AppLayout> layouts) {
        this.layouts = layouts;
    }

    /**
     * Returns false when fromPublic was never set.
     */
    public boolean getFromPublic() {
        if (fromPublic == null) return false;
        return fromPublic;
    }

    public void setFromPublic(Boolean fromPublic) {
        this.fromPublic = fromPublic;
    }

    /**
     * Null maps to false. This is independent of whether sideFeaturedContent holds any items.
     */
    public boolean getHasSideFeaturedContent() {
        if (hasSideFeaturedContent == null) return false;
        return hasSideFeaturedContent;
    }

    public void setHasSideFeaturedContent(Boolean hasSideFeaturedContent) {
        this.hasSideFeaturedContent = hasSideFeaturedContent;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public List<FeaturedContentDTO> getFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(List<FeaturedContentDTO> featuredContent) {
        this.featuredContent = featuredContent;
    }

    public List<FeaturedContentDTO> getSideFeaturedContent() {
        return sideFeaturedContent;
    }

    public void setSideFeaturedContent(List<FeaturedContentDTO> sideFeaturedContent) {
        this.sideFeaturedContent = sideFeaturedContent;
    }

    public List<FeaturedContentDTO> getLandscapeFeaturedContent() {
        return landscapeFeaturedContent;
    }

    public void setLandscapeFeaturedContent(List<FeaturedContentDTO> landscapeFeaturedContent) {
        this.landscapeFeaturedContent = landscapeFeaturedContent;
    }

    public String getFeaturedContentType() {
        return featuredContentType;
    }

    public void setFeaturedContentType(String featuredContentType) {
        this.featuredContentType = featuredContentType;
    }

    public String getMainSelectorColor() {
        return mainSelectorColor;
    }

    public void setMainSelectorColor(String mainSelectorColor) {
        this.mainSelectorColor = mainSelectorColor;
    }

    public String getFeaturedContentColor() {
        return featuredContentColor;
    }

    public void setFeaturedContentColor(String featuredContentColor) {
        this.featuredContentColor = featuredContentColor;
    }

    public String getFontTabColor() {
        return fontTabColor;
    }

    public void setFontTabColor(String fontTabColor) {
        this.fontTabColor = fontTabColor;
    }

    public String getInactiveTabFontColor() {
        return inactiveTabFontColor;
    }

    public void setInactiveTabFontColor(String inactiveTabFontColor) {
        this.inactiveTabFontColor = inactiveTabFontColor;
    }

    public String getTabBackgroundColor() {
        return tabBackgroundColor;
    }

    public void setTabBackgroundColor(String tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    /**
     * Declared to return Boolean, but the null fallback means it never returns null. Unset yields
     * Boolean.FALSE.
     */
    public Boolean getHasLeftNavigationDrawer() {
        return hasLeftNavigationDrawer == null ? false : hasLeftNavigationDrawer;
    }

    public void setHasLeftNavigationDrawer(Boolean hasLeftNavigationDrawer) {
        this.hasLeftNavigationDrawer = hasLeftNavigationDrawer;
    }

    public String getTopBarColor() {
        return topBarColor;
    }

    public void setTopBarColor(String topBarColor) {
        this.topBarColor = topBarColor;
    }

    public String getMoviesDescriptionColor() {
        return moviesDescriptionColor;
    }

    public void setMoviesDescriptionColor(String moviesDescriptionColor) {
        this.moviesDescriptionColor = moviesDescriptionColor;
    }

    public String getMoviesRelatedContentColor() {
        return moviesRelatedContentColor;
    }

    public void setMoviesRelatedContentColor(String moviesRelatedContentColor) {
        this.moviesRelatedContentColor = moviesRelatedContentColor;
    }

    public String getMenuBarPosition() {
        // The default applies only when the field is null. With the field unset the result is
        // "below"; after setMenuBarPosition("above") it is "above"; after setMenuBarPosition("")
        // the empty string is returned unchanged.
        return menuBarPosition == null ? TAB_POSITION_BELOW : menuBarPosition;
    }

    public void setMenuBarPosition(String menuBarPosition) {
        this.menuBarPosition = menuBarPosition;
    }

    public boolean getHasFeaturedContent() {
        return hasFeaturedContent;
    }

    public void setHasFeaturedContent(boolean hasFeaturedContent) {
        this.hasFeaturedContent = hasFeaturedContent;
    }

    public int getFeaturedContentPercent() {
        return featuredContentPercent;
    }

    public void setFeaturedContentPercent(int featuredContentPercent) {
        this.featuredContentPercent = featuredContentPercent;
    }

    public int getTabsPercent() {
        return tabsPercent;
    }

    public void setTabsPercent(int tabsPercent) {
        this.tabsPercent = tabsPercent;
    }

    public int getTabsHeightX() {
        return tabsHeightX;
    }

    public void setTabsHeightX(int tabsHeightX) {
        this.tabsHeightX = tabsHeightX;
    }

    public boolean isFromTabLayoutX() {
        return isFromTabLayoutX;
    }

    public void setFromTabLayoutX(boolean fromTabLayoutX) {
        isFromTabLayoutX = fromTabLayoutX;
    }

    public int getFeaturedContentHeightX() {
        return featuredContentHeightX;
    }

    public void setFeaturedContentHeightX(int featuredContentHeightX) {
        this.featuredContentHeightX = featuredContentHeightX;
    }

    public boolean isContinueWatching() {
        return continueWatching;
    }

    public void setContinueWatching(boolean continueWatching) {
        this.continueWatching = continueWatching;
    }

    public boolean isDetailsTabLayoutX() {
        return isDetailsTabLayoutX;
    }

    public void setDetailsTabLayoutX(boolean detailsTabLayoutX) {
        isDetailsTabLayoutX = detailsTabLayoutX;
    }

    @Override
    public String toString() {
        // Boxed fields are printed without the getters' defaults, so an unset isActive appears as
        // isActive=null. Lists are printed through their own toString.
        return "TabLayoutContent{" +
                "id='" + id + '\'' +
                ", hasSideFeaturedContent=" + hasSideFeaturedContent +
                ", hasFeaturedContent=" + hasFeaturedContent +
                ", allowLandscapePhones=" + allowLandscapePhones +
                ", isActive=" + isActive +
                ", allowLandscapeTablets=" + allowLandscapeTablets +
                ", isDefault=" + isDefault +
                ", name='" + name + '\'' +
                ", resellerId='" + resellerId + '\'' +
                ", layouts=" + layouts +
                ", fromPublic=" + fromPublic +
                ", orientation='" + orientation + '\'' +
                ", featuredContentType='" + featuredContentType + '\'' +
                ", featuredContent=" + featuredContent +
                ", landscapeFeaturedContent=" + landscapeFeaturedContent +
                ", sideFeaturedContent=" + sideFeaturedContent +
                ", mainSelectorColor='" + mainSelectorColor + '\'' +
                ", featuredContentColor='" + featuredContentColor + '\'' +
                ", fontTabColor='" + fontTabColor + '\'' +
                ", inactiveTabFontColor='" + inactiveTabFontColor + '\'' +
                ", tabBackgroundColor='" + tabBackgroundColor + '\'' +
                ", topBarColor='" + topBarColor + '\'' +
                ", hasLeftNavigationDrawer=" + hasLeftNavigationDrawer +
                ", moviesDescriptionColor='" + moviesDescriptionColor + '\'' +
                ", moviesRelatedContentColor='" + moviesRelatedContentColor + '\'' +
                ", menuBarPosition='" + menuBarPosition + '\'' +
                ", featuredContentPercent=" + featuredContentPercent +
                ", tabsPercent=" + tabsPercent +
                '}';
    }
}
