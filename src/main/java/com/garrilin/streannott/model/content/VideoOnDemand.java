/*
 * Models one vod and the working copies the app derives from it. A vod arrives either whole from
 * JSON through Gson, or reduced from a list item, which fills only the basic fields and a ready
 * analytics record. The copy constructors take every field from an existing vod and set the
 * category it was opened from. The stream count and the analytics record are worked out on demand
 * from the streams, infos and series names lists.
 */
package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.analytic_events.VodAnalytics;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * A video on demand as the content endpoints send it. category and langCodeX are set by the app:
 * the category it was opened from and the language of the stream picked for it.
 */
public class VideoOnDemand implements Serializable {
    private String id;
    private String image;
    private String posterImage;
    private String seriesId;
    private String currency;
    private double price;
    private List<Currency> currencies;
    private String googleInAppProductId;
    private String purchaseLink;
    private String contentRating;
    private int duration;
    /**
     * Stored as an int; the long setter narrows its argument into this field.
     */
    private int lastWatchedIndex;
    private long publishStartDate;
    private long externalApiCreatedDate;
    private int views;
    private int year;
    private int likes;
    private int dislikes;
    private boolean likedByUser;
    private boolean dislikedByUser;
    private boolean published;
    private boolean showPlayButton;
    private boolean availableAsPackagePlan;
    private boolean hasDownloadOption;
    private boolean hideTheDate;
    private boolean playInBackground;
    private boolean seriesRental;
    private List<Name> names;
    private List<SerieName> serieNames;
    private List<Stream> streams;
    private List<VideoOnDemandInfo> videoOnDemandInfos;
    private VideoOnDemandInfo videoOnDemandInfo;
    private List<Category> categories;
    private Category category;
    private String langCodeX;
    /**
     * Cached analytics record. It is null until getAnalyticsX builds it, unless the list-item
     * constructor or a copied vod already supplied one.
     */
    private VodAnalytics analyticsX;

    /**
     * Gson uses this no-argument constructor to create an instance before it fills fields by name.
     */
    public VideoOnDemand() {
    }

    /**
     * A vod standing for a list item, with the item's id, image, duration, watch position and flags.
     */
    public VideoOnDemand(FeaturedContentDTO featuredContentDTO) {
        // Fields the list item lacks, such as streams and infos, stay null, so
        // getNumberOfLanguageStreams returns 0 for such a vod.
        this.id = featuredContentDTO.getId();
        this.image = featuredContentDTO.getImage();
        this.duration = featuredContentDTO.getDuration();
        // The item's watch position is boxed and may be null; a missing value becomes 0.
        this.lastWatchedIndex = featuredContentDTO.getLastWatchedIndex() != null ? featuredContentDTO.getLastWatchedIndex().intValue() : 0;
        this.likes = featuredContentDTO.getLikes();
        this.dislikes = featuredContentDTO.getDislikes();
        this.likedByUser = featuredContentDTO.isLikedByUser();
        this.dislikedByUser = featuredContentDTO.isDislikedByUser();
        this.published = featuredContentDTO.isPublished();
        this.hasDownloadOption = featuredContentDTO.isHasDownloadOption();
        this.hideTheDate = featuredContentDTO.isHideTheDate();
        // Built eagerly, with the item's name as the title. getAnalyticsX then returns this record
        // unchanged, without series fields.
        VodAnalytics analytics = new VodAnalytics();
        analytics.setContentAssetId(featuredContentDTO.getId());
        analytics.setTitle(featuredContentDTO.getName());
        this.analyticsX = analytics;
    }

    /**
     * A copy of vod opened from the given category, which may be null.
     */
    public VideoOnDemand(VideoOnDemand vod, Category category) {
        // Keeps the source vod's categories list; only category changes.
        this(vod, category, false);
    }

    /**
     * A copy of vod opened from the given category; with onlyThisCategory its categories are just
     * that one.
     */
    public VideoOnDemand(VideoOnDemand vod, Category category, boolean onlyThisCategory) {
        // Shallow copy: lists and nested objects are shared by reference with vod, so a change to
        // a list through one instance shows in the other. vod must not be null.
        this.id = vod.id;
        this.image = vod.image;
        this.posterImage = vod.posterImage;
        this.seriesId = vod.seriesId;
        this.currency = vod.currency;
        this.price = vod.price;
        this.currencies = vod.currencies;
        this.googleInAppProductId = vod.googleInAppProductId;
        this.purchaseLink = vod.purchaseLink;
        this.contentRating = vod.contentRating;
        this.duration = vod.duration;
        this.lastWatchedIndex = vod.lastWatchedIndex;
        this.publishStartDate = vod.publishStartDate;
        this.externalApiCreatedDate = vod.externalApiCreatedDate;
        this.views = vod.views;
        this.year = vod.year;
        this.likes = vod.likes;
        this.dislikes = vod.dislikes;
        this.likedByUser = vod.likedByUser;
        this.dislikedByUser = vod.dislikedByUser;
        this.published = vod.published;
        this.showPlayButton = vod.showPlayButton;
        this.availableAsPackagePlan = vod.availableAsPackagePlan;
        this.hasDownloadOption = vod.hasDownloadOption;
        this.hideTheDate = vod.hideTheDate;
        this.playInBackground = vod.playInBackground;
        this.seriesRental = vod.seriesRental;
        this.names = vod.names;
        this.serieNames = vod.serieNames;
        this.streams = vod.streams;
        this.videoOnDemandInfos = vod.videoOnDemandInfos;
        this.videoOnDemandInfo = vod.videoOnDemandInfo;
        // With onlyThisCategory true and category C, categories becomes the one-element list [C],
        // which cannot be modified. With a null category, the source's list is kept even when
        // onlyThisCategory is true.
        this.categories = onlyThisCategory && category != null ? Collections.singletonList(category) : vod.categories;
        this.category = category;
        // The picked language carries over, so a copy keeps the same stream until setLangCodeX
        // changes it.
        this.langCodeX = vod.langCodeX;
        // The analytics record is shared, not rebuilt. If vod had none yet, each instance builds
        // its own on its first getAnalyticsX call.
        this.analyticsX = vod.analyticsX;
    }

    /**
     * Picks the first stream's language, for a vod with a single stream.
     */
    public void setDefaultLanguageStream() {
        // Precondition: streams is non-null and non-empty, since get(0) throws otherwise. With
        // several streams, the first one is picked regardless of the others.
        langCodeX = streams.get(0).getLanguageCode();
    }

    /**
     * The position in seconds at which the user stopped watching.
     */
    public void setLastWatchedIndex(long lastWatchedIndex) {
        // The cast keeps only the low 32 bits, so values above Integer.MAX_VALUE do not survive.
        // Values within int range pass unchanged.
        this.lastWatchedIndex = (int) lastWatchedIndex;
    }

    public int getNumberOfLanguageStreams() {
        // A null list counts as no streams, so vods built from list items report 0.
        return streams == null ? 0 : streams.size();
    }

    public boolean hasMultipleLanguageStreams() {
        // True only for two or more streams; zero or one stream gives false.
        return getNumberOfLanguageStreams() > 1;
    }

    /**
     * Built on first use from the vod's id, title and series when the vod was not made from a list
     * item.
     */
    public VodAnalytics getAnalyticsX() {
        // Built once and cached, so later changes to the infos or series names do not update a
        // record already made.
        if (analyticsX == null) {
            VodAnalytics analytics = new VodAnalytics();
            analytics.setContentAssetId(id);
            // The single info takes priority over the list. For example, with it null and infos
            // [A, B], the title is A's title; with both missing, the title stays null.
            if (videoOnDemandInfo != null) {
                analytics.setTitle(videoOnDemandInfo.getTitle());
            } else if (videoOnDemandInfos != null && !videoOnDemandInfos.isEmpty() && videoOnDemandInfos.get(0) != null) {
                analytics.setTitle(videoOnDemandInfos.get(0).getTitle());
            }
            analytics.setSeriesId(seriesId);
            // Only the first series name is used, whatever its language code.
            if (serieNames != null && !serieNames.isEmpty() && serieNames.get(0) != null) {
                analytics.setSeriesName(serieNames.get(0).getName());
            }
            analyticsX = analytics;
        }
        return analyticsX;
    }

    /**
     * Reads the vod from the "content" member of a push or deep-link payload.
     */
    public static VideoOnDemand createVodFromJson(JsonObject jsonObject) {
        // Gson fills fields by their names. When the payload has no content member, get returns
        // null and Gson's fromJson then returns null as well.
        return new Gson().fromJson(jsonObject.get("content"), VideoOnDemand.class);
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public List<Currency> getCurrencies() {
        return currencies;
    }

    public String getGoogleInAppProductId() {
        return googleInAppProductId;
    }

    public String getPurchaseLink() {
        return purchaseLink;
    }

    public String getContentRating() {
        return contentRating;
    }

    public int getDuration() {
        return duration;
    }

    public int getLastWatchedIndex() {
        return lastWatchedIndex;
    }

    public long getPublishStartDate() {
        return publishStartDate;
    }

    public long getExternalApiCreatedDate() {
        return externalApiCreatedDate;
    }

    public int getViews() {
        return views;
    }

    public int getYear() {
        return year;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * The like and dislike counts can be rewritten locally, while the likedByUser and
     * dislikedByUser flags have no setters here.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public boolean isLikedByUser() {
        return likedByUser;
    }

    public boolean isDislikedByUser() {
        return dislikedByUser;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isShowPlayButton() {
        return showPlayButton;
    }

    public boolean isAvailableAsPackagePlan() {
        return availableAsPackagePlan;
    }

    public boolean isHasDownloadOption() {
        return hasDownloadOption;
    }

    public boolean isHideTheDate() {
        return hideTheDate;
    }

    public boolean isPlayInBackground() {
        return playInBackground;
    }

    public boolean isSeriesRental() {
        return seriesRental;
    }

    public List<Name> getNames() {
        return names;
    }

    public List<SerieName> getSerieNames() {
        return serieNames;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public List<VideoOnDemandInfo> getVideoOnDemandInfos() {
        return videoOnDemandInfos;
    }

    public VideoOnDemandInfo getVideoOnDemandInfo() {
        return videoOnDemandInfo;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Category getCategory() {
        return category;
    }

    public String getLangCodeX() {
        return langCodeX;
    }

    public void setLangCodeX(String langCodeX) {
        this.langCodeX = langCodeX;
    }
}
