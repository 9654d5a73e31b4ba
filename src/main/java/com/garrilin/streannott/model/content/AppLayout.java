/*
 * A serializable description of how one layout is drawn: several name strings, a type string,
 * lists of featured content and categories, colors held as strings, and many display flags. It is
 * filled through setters or its two public fields. A few getters turn a missing value into a
 * usable one: columns falls back to 2, orientation to ALL, and several flags to false. equals and
 * hashCode work over the same fixed subset of twenty properties, and toString dumps the raw
 * fields.
 */
package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a layout succeeds only if the list objects it holds and their elements are
 * serializable too; every other field is a String or a boxed or primitive number or boolean.
 */
public class AppLayout implements Serializable {
    /**
     * The three orientation codes; getOrientation returns a stored 0 or 1 as is and maps a missing
     * or larger value to ALL.
     */
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
    public static final int ALL = 2;

    /**
     * The five name fields are independent: no getter falls back from one to another when a value
     * is null, and nameAr, unlike the other four, takes no part in equals or hashCode.
     */
    private String nameEn;
    private String nameIt;
    private String namePt;
    private String nameEs;
    private String nameAr;
    private String type;
    /**
     * Boxed so that an absent value stays null and can be told apart from false; getShowTitles
     * reports null as false, whereas the flags below it up to showInfoForActiveUsers are returned
     * raw and may be null.
     */
    private Boolean showTitles;
    private List<FeaturedContentDTO> content;
    private List<Category> categories;
    private Integer columns;
    private Boolean showSubscribedContentOnTop;
    private Boolean showSubscribedContentOnBottom;
    private Boolean showWatermark;
    private Boolean showInfoForLikes;
    private Boolean hasSideFeaturedContent;
    private Boolean showInfoForActiveUsers;
    private String mainBackgroundColor;
    private String titleColor;
    private String titleBackgroundColor;
    /**
     * Meant to hold PORTRAIT, LANDSCAPE or ALL; reading it through getOrientation avoids ever
     * unboxing a null.
     */
    private Integer orientation;
    private List<Category> dropdownCategories;
    private String dropdownBackgroundColor;
    private String dropdownSelectorColor;
    private String dropdownContentFontColor;
    private Boolean showShopButton;
    private String externalUrl;
    private Boolean continueWatching;
    private String categoryTitleColor;
    private String categoryTitleBackgroundColor;
    private String dropdownActiveFontTabColor;
    private String dropdownInactiveFontTabColor;
    private List<Category> profileCategories;
    /**
     * Primitive, so unlike the boxed flags it defaults to false and can never be null.
     */
    private boolean hasFeaturedContent;
    /**
     * Its setter takes a primitive and autoboxes it, so this is null only until
     * setShowSeasonScreen is first called.
     */
    private Boolean showSeasonScreen;
    /**
     * Primitive int that reads as 0 when never set; its getter substitutes nothing.
     */
    private int dynamicSpaceBetweenImages;
    private Boolean hasFavoritesForProfileScreen;
    private List<CategoryInfo> profileCategoryTitleText;

    private String categoryType;
    /**
     * Reached as isFromTabLayoutExtracted and setFromTabLayoutExtracted; defaults to false.
     */
    private boolean isFromTabLayoutExtracted;
    /**
     * Public as well as reached through getImage and setImage, so it can be written without the
     * setter; both routes touch the same field.
     */
    public String image;
    private boolean truncateDescription;
    private String thumbnailShape;
    private boolean showDescriptionOnSide;
    /**
     * Public like image and also wrapped by a getter and setter; an unset value reads as 0.
     */
    public int featuredImageHeightX;

    public int getFeaturedImageHeightX() {
        return featuredImageHeightX;
    }

    public void setFeaturedImageHeightX(int featuredImageHeightX) {
        this.featuredImageHeightX = featuredImageHeightX;
    }

    public boolean isFromTabLayoutExtracted() {
        return isFromTabLayoutExtracted;
    }

    public void setFromTabLayoutExtracted(boolean fromTabLayoutExtracted) {
        isFromTabLayoutExtracted = fromTabLayoutExtracted;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameIt() {
        return nameIt;
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    public String getNamePt() {
        return namePt;
    }

    public void setNamePt(String namePt) {
        this.namePt = namePt;
    }

    public String getNameEs() {
        return nameEs;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns a primitive and turns a missing value into false: a null showTitles yields false,
     * Boolean.TRUE yields true.
     */
    public boolean getShowTitles() {
        if (showTitles == null) {
            return false;
        } else {
            return showTitles;
        }
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setShowTitles(Boolean showTitles) {
        this.showTitles = showTitles;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this layout and
     * its equals and hashCode results; every list getter here behaves the same way.
     */
    public List<FeaturedContentDTO> getContent() {
        return content;
    }

    public void setContent(List<FeaturedContentDTO> content) {
        this.content = content;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Falls back to 2 when the value is missing or zero: null gives 2, 0 gives 2, 3 gives 3, and a
     * negative number is passed through unchanged.
     */
    public int getColumns() {
        if (columns == null || columns == 0) {
            return 2;
        }
        return columns;
    }

    /**
     * Stores the value unchecked, including null, 0 or negatives; the fallback to 2 happens only
     * on read.
     */
    public void setColumns(Integer columns) {
        this.columns = columns;
    }

    /**
     * Returns the raw Boolean, as do the five getters after it, so a never-set value comes back
     * null and unboxing it directly, as in an if condition, throws NullPointerException.
     */
    public Boolean getShowSubscribedContentOnTop() {
        return showSubscribedContentOnTop;
    }

    public void setShowSubscribedContentOnTop(Boolean showSubscribedContentOnTop) {
        this.showSubscribedContentOnTop = showSubscribedContentOnTop;
    }

    public Boolean getShowSubscribedContentOnBottom() {
        return showSubscribedContentOnBottom;
    }

    public void setShowSubscribedContentOnBottom(Boolean showSubscribedContentOnBottom) {
        this.showSubscribedContentOnBottom = showSubscribedContentOnBottom;
    }

    public Boolean getShowWatermark() {
        return showWatermark;
    }

    public void setShowWatermark(Boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public Boolean getShowInfoForLikes() {
        return showInfoForLikes;
    }

    public void setShowInfoForLikes(Boolean showInfoForLikes) {
        this.showInfoForLikes = showInfoForLikes;
    }

    public Boolean getHasSideFeaturedContent() {
        return hasSideFeaturedContent;
    }

    public void setHasSideFeaturedContent(Boolean hasSideFeaturedContent) {
        this.hasSideFeaturedContent = hasSideFeaturedContent;
    }

    public Boolean getShowInfoForActiveUsers() {
        return showInfoForActiveUsers;
    }

    public void setShowInfoForActiveUsers(Boolean showInfoForActiveUsers) {
        this.showInfoForActiveUsers = showInfoForActiveUsers;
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

    /**
     * Maps null and anything above 2 to ALL: null gives 2, 5 gives 2, 1 gives 1, and a negative
     * value is returned as stored because only the upper bound is checked.
     */
    public int getOrientation() {
        if (orientation == null || orientation > 2) {
            return ALL;
        } else {
            return orientation;
        }
    }

    /**
     * Stores the value unchecked; the mapping to ALL happens only in getOrientation.
     */
    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public List<Category> getDropdownCategories() {
        return dropdownCategories;
    }

    public void setDropdownCategories(List<Category> dropdownCategories) {
        this.dropdownCategories = dropdownCategories;
    }

    public String getDropdownBackgroundColor() {
        return dropdownBackgroundColor;
    }

    public void setDropdownBackgroundColor(String dropdownBackgroundColor) {
        this.dropdownBackgroundColor = dropdownBackgroundColor;
    }

    public String getDropdownSelectorColor() {
        return dropdownSelectorColor;
    }

    public void setDropdownSelectorColor(String dropdownSelectorColor) {
        this.dropdownSelectorColor = dropdownSelectorColor;
    }

    /**
     * Never returns null despite the Boolean type: a missing value reads as false.
     */
    public Boolean getShowShopButton() {
        return showShopButton == null ? false : showShopButton;
    }

    public void setShowShopButton(Boolean showShopButton) {
        this.showShopButton = showShopButton;
    }

    /**
     * Like getShowShopButton, reports a missing value as false, so the result is never null.
     */
    public Boolean getContinueWatching() {
        return continueWatching == null ? false : continueWatching;
    }

    public void setContinueWatching(Boolean continueWatching) {
        this.continueWatching = continueWatching;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getCategoryTitleColor() {
        return categoryTitleColor;
    }

    public void setCategoryTitleColor(String categoryTitleColor) {
        this.categoryTitleColor = categoryTitleColor;
    }

    public String getCategoryTitleBackgroundColor() {
        return categoryTitleBackgroundColor;
    }

    public void setCategoryTitleBackgroundColor(String categoryTitleBackgroundColor) {
        this.categoryTitleBackgroundColor = categoryTitleBackgroundColor;
    }

    public String getDropdownActiveFontTabColor() {
        return dropdownActiveFontTabColor;
    }

    public void setDropdownActiveFontTabColor(String dropdownActiveFontTabColor) {
        this.dropdownActiveFontTabColor = dropdownActiveFontTabColor;
    }

    public String getDropdownInactiveFontTabColor() {
        return dropdownInactiveFontTabColor;
    }

    public void setDropdownInactiveFontTabColor(String dropdownInactiveFontTabColor) {
        this.dropdownInactiveFontTabColor = dropdownInactiveFontTabColor;
    }

    public List<Category> getProfileCategories() {
        return profileCategories;
    }

    public void setProfileCategories(List<Category> profileCategories) {
        this.profileCategories = profileCategories;
    }

    public boolean isHasFeaturedContent() {
        return hasFeaturedContent;
    }

    public void setHasFeaturedContent(boolean hasFeaturedContent) {
        this.hasFeaturedContent = hasFeaturedContent;
    }

    /**
     * Reports a never-set value as false.
     */
    public boolean isShowSeasonScreen() {
        if (showSeasonScreen == null) {
            return false;
        } else {
            return showSeasonScreen;
        }
    }

    public void setShowSeasonScreen(boolean showSeasonScreen) {
        this.showSeasonScreen = showSeasonScreen;
    }

    public String getDropdownContentFontColor() {
        return dropdownContentFontColor;
    }

    public void setDropdownContentFontColor(String dropdownContentFontColor) {
        this.dropdownContentFontColor = dropdownContentFontColor;
    }

    public String getThumbnailShape() {
        return thumbnailShape;
    }

    public void setThumbnailShape(String thumbnailShape) {
        this.thumbnailShape = thumbnailShape;
    }

    public boolean isShowDescriptionOnSide() {
        return showDescriptionOnSide;
    }

    public void setShowDescriptionOnSide(boolean showDescriptionOnSide) {
        this.showDescriptionOnSide = showDescriptionOnSide;
    }

    /**
     * Two layouts are equal when they are of the same class and agree on twenty properties read
     * through getters: nameEn to nameEs, type, content, categories, the six flags from
     * showSubscribedContentOnTop to showInfoForActiveUsers, the main and two title colors,
     * dropdownCategories, the two dropdown colors and showShopButton. Every other field, such as
     * columns, orientation, nameAr or image, is ignored, so layouts differing only there compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so a subclass instance never equals a
        // plain AppLayout, which keeps the comparison symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        AppLayout appLayout = (AppLayout) o;

        // Each property check is null-safe: two nulls match, a null against a value does not,
        // otherwise the value's own equals decides, and the first mismatch returns false at once.
        if (getNameEn() != null ? !getNameEn().equals(appLayout.getNameEn()) : appLayout.getNameEn() != null)
            return false;
        if (getNameIt() != null ? !getNameIt().equals(appLayout.getNameIt()) : appLayout.getNameIt() != null)
            return false;
        if (getNamePt() != null ? !getNamePt().equals(appLayout.getNamePt()) : appLayout.getNamePt() != null)
            return false;
        if (getNameEs() != null ? !getNameEs().equals(appLayout.getNameEs()) : appLayout.getNameEs() != null)
            return false;
        if (getType() != null ? !getType().equals(appLayout.getType()) : appLayout.getType() != null)
            return false;
        // Lists compare through List.equals, which needs the same size and pairwise equal elements
        // in the same order, so the same items in another order make the layouts unequal.
        if (getContent() != null ? !getContent().equals(appLayout.getContent()) : appLayout.getContent() != null)
            return false;
        if (getCategories() != null ? !getCategories().equals(appLayout.getCategories()) : appLayout.getCategories() != null)
            return false;
        if (getShowSubscribedContentOnTop() != null ? !getShowSubscribedContentOnTop().equals(appLayout.getShowSubscribedContentOnTop()) : appLayout.getShowSubscribedContentOnTop() != null)
            return false;
        if (getShowSubscribedContentOnBottom() != null ? !getShowSubscribedContentOnBottom().equals(appLayout.getShowSubscribedContentOnBottom()) : appLayout.getShowSubscribedContentOnBottom() != null)
            return false;
        if (getShowWatermark() != null ? !getShowWatermark().equals(appLayout.getShowWatermark()) : appLayout.getShowWatermark() != null)
            return false;
        if (getShowInfoForLikes() != null ? !getShowInfoForLikes().equals(appLayout.getShowInfoForLikes()) : appLayout.getShowInfoForLikes() != null)
            return false;
        if (getHasSideFeaturedContent() != null ? !getHasSideFeaturedContent().equals(appLayout.getHasSideFeaturedContent()) : appLayout.getHasSideFeaturedContent() != null)
            return false;
        if (getShowInfoForActiveUsers() != null ? !getShowInfoForActiveUsers().equals(appLayout.getShowInfoForActiveUsers()) : appLayout.getShowInfoForActiveUsers() != null)
            return false;
        if (getMainBackgroundColor() != null ? !getMainBackgroundColor().equals(appLayout.getMainBackgroundColor()) : appLayout.getMainBackgroundColor() != null)
            return false;
        if (getTitleColor() != null ? !getTitleColor().equals(appLayout.getTitleColor()) : appLayout.getTitleColor() != null)
            return false;
        if (getTitleBackgroundColor() != null ? !getTitleBackgroundColor().equals(appLayout.getTitleBackgroundColor()) : appLayout.getTitleBackgroundColor() != null)
            return false;
        if (getDropdownCategories() != null ? !getDropdownCategories().equals(appLayout.getDropdownCategories()) : appLayout.getDropdownCategories() != null)
            return false;
        if (getDropdownBackgroundColor() != null ? !getDropdownBackgroundColor().equals(appLayout.getDropdownBackgroundColor()) : appLayout.getDropdownBackgroundColor() != null)
            return false;
        if (getDropdownSelectorColor() != null ? !getDropdownSelectorColor().equals(appLayout.getDropdownSelectorColor()) : appLayout.getDropdownSelectorColor() != null)
            return false;
        // The last check returns its result directly; since getShowShopButton turns null into
        // false, a layout with no value here equals one set to false.
        return getShowShopButton() != null ? getShowShopButton().equals(appLayout.getShowShopButton()) : appLayout.getShowShopButton() == null;

    }

    /**
     * Combines exactly the twenty properties that equals compares, in the same order, with the
     * multiply-by-31 scheme, so equal layouts get equal hashes; a property added to or dropped
     * from one of the two methods must be changed in the other as well.
     */
    @Override
    public int hashCode() {
        // A null property contributes 0, and int overflow simply wraps around, which does no harm
        // to a hash.
        int result = getNameEn() != null ? getNameEn().hashCode() : 0;
        result = 31 * result + (getNameIt() != null ? getNameIt().hashCode() : 0);
        result = 31 * result + (getNamePt() != null ? getNamePt().hashCode() : 0);
        result = 31 * result + (getNameEs() != null ? getNameEs().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
        result = 31 * result + (getShowSubscribedContentOnTop() != null ? getShowSubscribedContentOnTop().hashCode() : 0);
        result = 31 * result + (getShowSubscribedContentOnBottom() != null ? getShowSubscribedContentOnBottom().hashCode() : 0);
        result = 31 * result + (getShowWatermark() != null ? getShowWatermark().hashCode() : 0);
        result = 31 * result + (getShowInfoForLikes() != null ? getShowInfoForLikes().hashCode() : 0);
        result = 31 * result + (getHasSideFeaturedContent() != null ? getHasSideFeaturedContent().hashCode() : 0);
        result = 31 * result + (getShowInfoForActiveUsers() != null ? getShowInfoForActiveUsers().hashCode() : 0);
        result = 31 * result + (getMainBackgroundColor() != null ? getMainBackgroundColor().hashCode() : 0);
        result = 31 * result + (getTitleColor() != null ? getTitleColor().hashCode() : 0);
        result = 31 * result + (getTitleBackgroundColor() != null ? getTitleBackgroundColor().hashCode() : 0);
        result = 31 * result + (getDropdownCategories() != null ? getDropdownCategories().hashCode() : 0);
        result = 31 * result + (getDropdownBackgroundColor() != null ? getDropdownBackgroundColor().hashCode() : 0);
        result = 31 * result + (getDropdownSelectorColor() != null ? getDropdownSelectorColor().hashCode() : 0);
        // getShowShopButton gives false for a missing value, so this term is 1237 for false or
        // 1231 for true; a layout whose other nineteen compared properties are all null therefore
        // hashes to 31 * 0 + 1237 = 1237.
        result = 31 * result + (getShowShopButton() != null ? getShowShopButton().hashCode() : 0);
        return result;
    }

    public int getDynamicSpaceBetweenImages() {
        return dynamicSpaceBetweenImages;
    }

    public void setDynamicSpaceBetweenImages(int dynamicSpaceBetweenImages) {
        this.dynamicSpaceBetweenImages = dynamicSpaceBetweenImages;
    }

    /**
     * Returns the raw Boolean, which is null until set.
     */
    public Boolean getHasFavoritesForProfileScreen() {
        return hasFavoritesForProfileScreen;
    }

    public void setHasFavoritesForProfileScreen(Boolean hasFavoritesForProfileScreen) {
        this.hasFavoritesForProfileScreen = hasFavoritesForProfileScreen;
    }

    public List<CategoryInfo> getProfileCategoryTitleText() {
        return profileCategoryTitleText;
    }

    public void setProfileCategoryTitleText(List<CategoryInfo> categoryInfoList) {
        this.profileCategoryTitleText = categoryInfoList;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isTruncateDescription() {
        return truncateDescription;
    }

    public void setTruncateDescription(boolean truncateDescription) {
        this.truncateDescription = truncateDescription;
    }

    /**
     * Prints the raw fields rather than the getters, so defaults applied by getters do not show:
     * an unset columns prints as null here while getColumns returns 2. Lists are rendered by their
     * own toString.
     */
    @Override
    public String toString() {
        return "AppLayout{" +
                "nameEn='" + nameEn + '\'' +
                ", nameIt='" + nameIt + '\'' +
                ", namePt='" + namePt + '\'' +
                ", nameEs='" + nameEs + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", type='" + type + '\'' +
                ", showTitles=" + showTitles +
                ", content=" + content +
                ", categories=" + categories +
                ", columns=" + columns +
                ", showSubscribedContentOnTop=" + showSubscribedContentOnTop +
                ", showSubscribedContentOnBottom=" + showSubscribedContentOnBottom +
                ", showWatermark=" + showWatermark +
                ", showInfoForLikes=" + showInfoForLikes +
                ", hasSideFeaturedContent=" + hasSideFeaturedContent +
                ", showInfoForActiveUsers=" + showInfoForActiveUsers +
                ", mainBackgroundColor='" + mainBackgroundColor + '\'' +
                ", titleColor='" + titleColor + '\'' +
                ", titleBackgroundColor='" + titleBackgroundColor + '\'' +
                ", orientation=" + orientation +
                ", dropdownCategories=" + dropdownCategories +
                ", dropdownBackgroundColor='" + dropdownBackgroundColor + '\'' +
                ", dropdownSelectorColor='" + dropdownSelectorColor + '\'' +
                ", dropdownContentFontColor='" + dropdownContentFontColor + '\'' +
                ", showShopButton=" + showShopButton +
                ", externalUrl='" + externalUrl + '\'' +
                ", continueWatching=" + continueWatching +
                ", categoryTitleColor='" + categoryTitleColor + '\'' +
                ", categoryTitleBackgroundColor='" + categoryTitleBackgroundColor + '\'' +
                ", dropdownActiveFontTabColor='" + dropdownActiveFontTabColor + '\'' +
                ", dropdownInactiveFontTabColor='" + dropdownInactiveFontTabColor + '\'' +
                ", profileCategories=" + profileCategories +
                ", hasFeaturedContent=" + hasFeaturedContent +
                ", showSeasonScreen=" + showSeasonScreen +
                ", dynamicSpaceBetweenImages=" + dynamicSpaceBetweenImages +
                ", hasFavoritesForProfileScreen=" + hasFavoritesForProfileScreen +
                ", profileCategoryTitleText=" + profileCategoryTitleText +
                ", categoryType='" + categoryType + '\'' +
                ", isFromTabLayoutExtracted=" + isFromTabLayoutExtracted +
                ", image='" + image + '\'' +
                ", thumbnailShape='" + thumbnailShape + '\'' +
                ", showDescriptionOnSide=" + showDescriptionOnSide +
                '}';
    }
}
