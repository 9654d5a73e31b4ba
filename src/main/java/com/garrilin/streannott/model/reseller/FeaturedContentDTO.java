/*
 * Carries one item of a layout list, whatever its kind, with type telling which of the nested
 * objects applies. findImage is the only logic here. It picks a portrait or landscape image from
 * the per-language imagesInfos, reading the selected language from SharedPreferencesHelper on
 * every call, and falls back to the plain image. The like counts and the user's like flags have
 * independent setters, and nothing here keeps them in step. Being Serializable, the whole item
 * graph goes into Java serialization, so every non-null nested object must be Serializable too.
 */
package com.garrilin.streannott.model.reseller;

import android.text.TextUtils;

import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Info;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.user.ImagesInfos;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a layout category or list: a vod, channel, radio, news item, poll, banner or sub layout.
 * The nested vod, channel, news and radio objects are set for items of that type.
 */
public class FeaturedContentDTO implements Serializable {
    private String id;
    private String name;
    private String type;
    private String description;
    private String text;
    private String url;
    private String image;
    private String detailScreenImage;
    /**
     * Per-language image sets read by findImage; only entries from index 0 onward that are
     * non-null count.
     */
    private List<ImagesInfos> imagesInfos;
    /**
     * Boxed, so a missing order is null and unboxing it throws NullPointerException.
     */
    private Integer order;
    private int duration;
    /**
     * Boxed and settable, so null means no watch position rather than position 0.
     */
    private Long lastWatchedIndex;
    private long publishStartDateTrailer;
    private float width;
    private float height;
    /**
     * Plain counters with their own setters; changing likedByUser does not change likes, so
     * callers must update both.
     */
    private int likes;
    private int dislikes;
    private boolean likedByUser;
    private boolean dislikedByUser;
    private int activeUsers;
    private boolean featured;
    private boolean published;
    private boolean trailerPublished;
    private boolean showPlayerIcon;
    private boolean hasDownloadOption;
    private boolean hideTheDate;
    /**
     * info is a single localised block and infos a list of them; both may be null.
     */
    private Info info;
    private List<Info> infos;
    private VideoOnDemand vod;
    private Channel channel;
    /**
     * A nested item of the same class, so an item can hold a whole chain of news items and
     * serialises all of them with it.
     */
    private FeaturedContentDTO news;
    private Radio radio;
    private Poll poll;
    /**
     * Mutable state kept on the item itself, so one object shared by two lists carries the same
     * value in both.
     */
    private AppLayout subAppLayoutX;
    private boolean expandedX;

    /**
     * The image for the given image type (Category.IMAGE_TYPE_PORTRAIT or IMAGE_TYPE_LANDSCAPE) from
     * the imagesInfos entry in the selected language, else from the first entry; the plain image when
     * there are no imagesInfos or the entry has no image of that type.
     */
    public String findImage(String imageType) {
        // The first entry must be non-null for any lookup to happen; if it is null, the plain
        // image is returned even when a later entry matches the language.
        if (imagesInfos != null && imagesInfos.size() > 0 && imagesInfos.get(0) != null) {
            ImagesInfos imagesInfo = imagesInfos.get(0);
            // A null language matches nothing, since equalsIgnoreCase(null) is false, and index 0
            // is used.
            String lang = SharedPreferencesHelper.getSelectedLanguage();
            for (ImagesInfos item : imagesInfos) {
                if (item != null && item.getLanguageCode() != null && item.getLanguageCode().equalsIgnoreCase(lang)) {
                    imagesInfo = item;
                    break;
                }
            }
            // Only the exact portrait constant selects the portrait image; any other value, null
            // included, selects the landscape image.
            String typeImage = Category.IMAGE_TYPE_PORTRAIT.equals(imageType) ? imagesInfo.getPortraitImage() : imagesInfo.getLandscapeImage();
            // TextUtils.isEmpty treats both null and "" as empty. Example: landscape asked, entry
            // has portrait "p.jpg" and landscape "", so the method returns the plain image.
            if (!TextUtils.isEmpty(typeImage)) {
                return typeImage;
            }
        }
        return image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDetailScreenImage(String detailScreenImage) {
        this.detailScreenImage = detailScreenImage;
    }

    public Integer getOrder() {
        return order;
    }

    public int getDuration() {
        return duration;
    }

    public Long getLastWatchedIndex() {
        return lastWatchedIndex;
    }

    /**
     * Accepts null, which clears the watch position.
     */
    public void setLastWatchedIndex(Long lastWatchedIndex) {
        this.lastWatchedIndex = lastWatchedIndex;
    }

    public long getPublishStartDateTrailer() {
        return publishStartDateTrailer;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Sets the count only; nothing here checks that it stays non-negative.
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

    public void setLikedByUser(boolean likedByUser) {
        this.likedByUser = likedByUser;
    }

    public boolean isDislikedByUser() {
        return dislikedByUser;
    }

    public void setDislikedByUser(boolean dislikedByUser) {
        this.dislikedByUser = dislikedByUser;
    }

    public int getActiveUsers() {
        return activeUsers;
    }

    public boolean getFeatured() {
        return featured;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isTrailerPublished() {
        return trailerPublished;
    }

    public boolean isShowPlayerIcon() {
        return showPlayerIcon;
    }

    public boolean isHasDownloadOption() {
        return hasDownloadOption;
    }

    public boolean isHideTheDate() {
        return hideTheDate;
    }

    public Info getInfo() {
        return info;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public VideoOnDemand getVod() {
        return vod;
    }

    public Channel getChannel() {
        return channel;
    }

    public FeaturedContentDTO getNews() {
        return news;
    }

    public Radio getRadio() {
        return radio;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public AppLayout getSubAppLayoutX() {
        return subAppLayoutX;
    }

    public void setSubAppLayoutX(AppLayout subAppLayoutX) {
        this.subAppLayoutX = subAppLayoutX;
    }

    public boolean isExpandedX() {
        return expandedX;
    }

    public void setExpandedX(boolean expandedX) {
        this.expandedX = expandedX;
    }
}
