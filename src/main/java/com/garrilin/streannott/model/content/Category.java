/*
 * Holds one content category: its id, type, order, image fields, layout sizes and flags, the
 * featured items it lists, and one CategoryInfo per language. getCategoryInfo, getCategoryTitle
 * and getEnglishCategoryInfo each scan categoryInfos for a language and fall back to its first
 * entry when none matches. The first two compare against the language SharedPreferencesHelper
 * reports as selected, so their answer can change between calls when that setting changes.
 * Instances are Serializable and can sit inside a Channel that Gson fills from JSON, and
 * layoutType is the one field both leave out.
 */
package com.garrilin.streannott.model.content;

import android.text.TextUtils;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    /**
     * Named image shapes for a category; categoryImageType is a free string, so nothing in this
     * class keeps it to one of these four values.
     */
    public static final String IMAGE_TYPE_PORTRAIT = "portrait";
    public static final String IMAGE_TYPE_LANDSCAPE = "landscape";
    public static final String IMAGE_TYPE_POSTER = "poster";
    public static final String IMAGE_TYPE_ALTERNATE = "alternate";

    private String id;

    private String type;

    /**
     * Boxed, so it stays null until set or when the JSON has no order, and callers that unbox it
     * must check for null first.
     */
    private Integer order;

    private String image;

    private String defaultLanguageCode;

    private boolean isActive;

    /**
     * Marked transient, so Java serialization and Gson's default settings both skip it; after
     * either it is null until setLayoutType is called.
     */
    private transient String            layoutType;
    private      String                detailScreenImage;
    private      boolean               isFavorite;
    private      String                categoryImageType;
    private      CategoryInfo          categoryInfo;
    private      List<FeaturedContentDTO> content;
    private      List<CategoryInfo>    categoryInfos;
    private      int                   imagePercentage, titlePercentage;
    private      int                   heightX;
    private int                   imageWidthX;
    private int                   imageHeightX;
    private int                   titleHeightX;
    private int                   titleFontHeightX, titleFontPercentage;
    /**
     * These initializers set the defaults: Gson builds this class through its implicit no-argument
     * constructor, so JSON without these keys leaves hasSubLayoutContentX false and scrollable and
     * redirectToLastWatchedX true.
     */
    private      boolean               hasSubLayoutContentX = false;
    private boolean viewAll;
    private boolean scrollable = true;
    // Redirect to last played Content
    private      boolean               redirectToLastWatchedX = true;

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(final boolean favorite) {
        isFavorite = favorite;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(final Integer order) {
        this.order = order;
    }

    public String getImage() {
        return image;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    /**
     * Chooses from categoryInfos through findCategoryInfo on every call, so the result follows the
     * language selected at that moment and carries that method's preconditions.
     */
    public CategoryInfo getCategoryInfo() {
        return findCategoryInfo(categoryInfos);
    }

    public void setCategoryInfo( final CategoryInfo categoryInfo ) {
        this.categoryInfo = categoryInfo;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public void setDefaultLanguageCode(final String defaultLanguageCode) {
        this.defaultLanguageCode = defaultLanguageCode;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(final boolean active) {
        isActive = active;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType( final String layoutType ) {
        this.layoutType = layoutType;
    }

    public String getDetailScreenImage() {
        return detailScreenImage;
    }

    public void setDetailScreenImage( final String detailScreenImage ) {
        this.detailScreenImage = detailScreenImage;
    }

    public List<FeaturedContentDTO> getContent() {
        return content;
    }

    public void setContent( final List<FeaturedContentDTO> content ) {
        this.content = content;
    }

    public List<CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    public void setCategoryInfos( final List<CategoryInfo> categoryInfos ) {
        this.categoryInfos = categoryInfos;
    }

    public boolean isViewAll() {
        return viewAll;
    }

    public void setViewAll(final boolean viewAll) {
        this.viewAll = viewAll;
    }

    public Boolean getHasSubLayoutContentX() {
        return hasSubLayoutContentX;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setHasSubLayoutContentX( Boolean hasSubLayoutContentX ) {
        this.hasSubLayoutContentX = hasSubLayoutContentX;
    }

    public int getTitlePercentage() {
        return titlePercentage;
    }

    public void setTitlePercentage(final int titlePercentage) {
        this.titlePercentage = titlePercentage;
    }

    public int getImagePercentage() {
        return imagePercentage;
    }

    public void setImagePercentage(final int imagePercentage) {
        this.imagePercentage = imagePercentage;
    }

    public int getHeightX() {
        return heightX;
    }

    public void setHeightX(final int heightX) {
        this.heightX = heightX;
    }

    public int getTitleHeightX() {
        return titleHeightX;
    }

    public void setTitleHeightX(final int titleHeightX) {
        this.titleHeightX = titleHeightX;
    }

    public int getImageHeightX() {
        return imageHeightX;
    }

    public void setImageHeightX(final int imageHeightX) {
        this.imageHeightX = imageHeightX;
    }

    public int getImageWidthX() {
        return imageWidthX;
    }

    public void setImageWidthX(final int imageWidthX) {
        this.imageWidthX = imageWidthX;
    }

    public int getTitleFontPercentage() {
        return titleFontPercentage;
    }

    public void setTitleFontPercentage(final int titleFontPercentage) {
        this.titleFontPercentage = titleFontPercentage;
    }

    public int getTitleFontHeightX() {
        return titleFontHeightX;
    }

    public void setTitleFontHeightX(final int titleFontHeightX) {
        this.titleFontHeightX = titleFontHeightX;
    }

     /**
      * Returns the first entry whose language code, upper-cased or lower-cased, equals the
      * selected language exactly, otherwise the first entry. A code "En" therefore matches a
      * selection of "EN" or "en", but a selection of "En" matches nothing and falls through. data
      * and every language code the loop reaches must be non-null, and an empty list reaches
      * data.get(0) and throws IndexOutOfBoundsException.
      */
     public CategoryInfo findCategoryInfo(List<CategoryInfo> data ) {

        for ( CategoryInfo categoryInfo:data ) {

            if ( categoryInfo.getLanguageCode().toUpperCase().equals( SharedPreferencesHelper.getSelectedLanguage() )
                    ||
                    categoryInfo.getLanguageCode().toLowerCase().equals(SharedPreferencesHelper.getSelectedLanguage())) {

                return categoryInfo;
            }
        }

        return data.get( 0 );
    }

    /**
     * Returns the entry whose code lower-cases to "en", else the first entry, else a new
     * CategoryInfo when the list is empty, so an empty list gives an object rather than an
     * exception. categoryInfos itself must be non-null, because the loop reads it before the size
     * check runs.
     */
    public CategoryInfo getEnglishCategoryInfo() {

        for ( CategoryInfo categoryInfo:categoryInfos ) {

            if ( categoryInfo.getLanguageCode().toLowerCase().equals( "en" )) {

                return categoryInfo;
            }
        }

        if ( getCategoryInfos().size() != 0 ) {

             return getCategoryInfos().get( 0 );
        }

        return new CategoryInfo();
    }

    /**
     * Returns the name of the first entry that matches the selected language the same way
     * findCategoryInfo does and has a non-empty name, else the first entry's name. Example:
     * entries en "Movies" and fr "" with "fr" selected: fr matches but its name is empty, the loop
     * goes on, nothing else matches, and "Movies" is returned.
     */
    public String getCategoryTitle() {

        // Null or empty categoryInfos yields "" instead of reaching the fallback below, which
        // would throw on get(0).
        if ( categoryInfos != null && categoryInfos.size() > 0 ) {
            for ( CategoryInfo object : categoryInfos ) {

                if ( object.getLanguageCode().toUpperCase().equals( SharedPreferencesHelper.getSelectedLanguage() )
                        || object.getLanguageCode().toLowerCase().equals( SharedPreferencesHelper.getSelectedLanguage() ) ) {

                    // An entry whose language matches but whose name is empty does not end the
                    // search, so a later matching entry with a name can still be returned.
                    if (!TextUtils.isEmpty( object.getName() )) {

                        return  object.getName();
                    }
                }
            }

            // This fallback does not look at the name, so it can return null or an empty string.
            return  categoryInfos.get( 0 ).getName() ;
        }

        return "";
    }

    /**
     * True when content is null, empty, or has null as its first element; later elements are not
     * checked, so a list holding null and then one item counts as empty.
     */
    public boolean isEmpty() {
        return content == null || content.size() <= 0 || content.get(0) == null;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public String getCategoryImageType() {
        return categoryImageType;
    }

    public void setCategoryImageType(String categoryImageType) {
        this.categoryImageType = categoryImageType;
    }

    public boolean isRedirectToLastWatchedX() {
        return redirectToLastWatchedX;
    }

    public void setRedirectToLastWatchedX( boolean redirectToLastWatchedX ) {
        this.redirectToLastWatchedX = redirectToLastWatchedX;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", order=" + order +
                ", image='" + image + '\'' +
                ", defaultLanguageCode='" + defaultLanguageCode + '\'' +
                ", isActive=" + isActive +
                ", layoutType='" + layoutType + '\'' +
                ", detailScreenImage='" + detailScreenImage + '\'' +
                ", isFavorite=" + isFavorite +
                ", categoryImageType='" + categoryImageType + '\'' +
                ", categoryInfo=" + categoryInfo +
                ", content=" + content +
                ", categoryInfos=" + categoryInfos +
                ", titlePercentage=" + titlePercentage +
                ", imagePercentage=" + imagePercentage +
                ", hasSubLayoutContentX=" + hasSubLayoutContentX +
                ", hasSubLayoutContentX=" + hasSubLayoutContentX +
                ", viewAll=" + viewAll +
                ", scrollable=" + scrollable +
                '}';
    }
}
