/*
 * Describes one channel: identity, names and images, boxed flags, social profile handles, playback
 * settings, reaction counts, per-language ChannelInfo and ImagesInfos lists, and programs. A
 * Channel is built either by Gson, through createChannelFromJson reading the "content" member of a
 * JSON object, or from a FeaturedContentDTO, which fills only id, name, position, type and the
 * image fields. getOneInfo and convertToEpg read the selected language from
 * SharedPreferencesHelper on every call and fall back to the first list entry when nothing
 * matches. getAnalyticsX builds a ChannelAnalytics from id and name on first use and keeps it.
 */
package com.garrilin.streannott.model.content;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrilin.streannott.epg.model.EpgChannel;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.PublishingPointDTO;
import com.garrilin.streannott.model.user.ImagesInfos;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class Channel implements Serializable {

    /**
     * Starts as "1", so a channel made with the no-argument constructor, or parsed from JSON with
     * no id key, reports id "1"; the FeaturedContentDTO constructor overwrites it, even with null.
     */
    private String id = "1";

    private String name;

    private Integer position;

    private String description;

    private String image; //if there is no imagesInfo use it

    private String alternateImage;

    private String logoLightBg;

    private String logoDarkBg;

    private String type;

    /**
     * These boxed flags stay null when never set or when the JSON omits them; callers that unbox
     * isAdult, isHD, hasEPG or hasSubtitles must test for null first.
     */
    private Boolean isAdult;

    private Boolean isHD;

    private Boolean hasEPG;

    private Boolean hasSubtitles;

    private boolean isExternalStream;

    /**
     * Boxed like the flags above, so it can be null.
     */
    private Integer subtitleType;

    private Category category;

    /**
     * isVodPlaylist reads its type and DVR duration; when it is null that check returns false.
     */
    private PublishingPointDTO publishingPoint;

    private boolean isDualChannel;

    private String dualChannelId;

    private String facebookProfile;

    private String instagramProfile;

    private String twitterProfile;

    private String whatsappProfile;

    /**
     * One entry per language; getOneInfo picks the entry for the selected language.
     */
    private List<ChannelInfo> channelInfo;

    private int likes;
    private int dislikes;
    private boolean likedByUser;
    private boolean dislikedByUser;

    private boolean availableAsPackagePlan;

    private String brightcoveId;
    private String adConfigId;
    private String brightcovePlayerPolicyKey;

    private List<ProgramDTO> programs;

    /**
     * Per-language image sets; convertToEpg takes the landscape image of the matching entry, or of
     * entry 0.
     */
    private List<ImagesInfos> imagesInfos;

    /**
     * Null until getAnalyticsX or createChannelFromJson fills it; read it through getAnalyticsX so
     * the lazily built default applies.
     */
    private ChannelAnalytics analyticsX;

    /**
     * Named with an underscore because Gson, which matches field names as written by default, then
     * maps the JSON key description_url onto it.
     */
    private String description_url;

    /**
     * Kept explicit because declaring the constructor below removes the implicit one, and Gson
     * runs a no-argument constructor when one exists, which is what keeps the field initializers
     * such as id "1".
     */
    public Channel() {
    }

    /**
     * Copies the featured item's image into image and both logo fields, so all three show the same
     * picture; type is fixed to "channel" and the item's order becomes position. Every other field
     * keeps its default, so channelInfo and imagesInfos are null, getOneInfo returns null and
     * convertToEpg uses image.
     */
    public Channel(FeaturedContentDTO featuredContentDTO){
        this.id = featuredContentDTO.getId();
        this.image = featuredContentDTO.getImage();
        this.logoDarkBg = featuredContentDTO.getImage();
        this.logoLightBg = featuredContentDTO.getImage();
        this.name = featuredContentDTO.getName();
        this.type = "channel";
        this.position = featuredContentDTO.getOrder();

    }
    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(final Integer position) {
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public String getLogoLightBg() {
        return logoLightBg;
    }

    public void setLogoLightBg(final String logoLightBg) {
        this.logoLightBg = logoLightBg;
    }

    public String getLogoDarkBg() {
        return logoDarkBg;
    }

    public void setLogoDarkBg(final String logoDarkBg) {
        this.logoDarkBg = logoDarkBg;
    }

    public Boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(final Boolean adult) {
        isAdult = adult;
    }

    public Boolean getIsHD() {
        return isHD;
    }

    public void setIsHD(final Boolean HD) {
        isHD = HD;
    }

    public Boolean getHasEPG() {
        return hasEPG;
    }

    public void setHasEPG(final Boolean hasEPG) {
        this.hasEPG = hasEPG;
    }

    public Boolean getHasSubtitles() {
        return hasSubtitles;
    }

    public void setHasSubtitles(final Boolean hasSubtitles) {
        this.hasSubtitles = hasSubtitles;
    }

    public Integer getSubtitleType() {
        return subtitleType;
    }

    public void setSubtitleType(final Integer subtitleType) {
        this.subtitleType = subtitleType;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(final Category category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public PublishingPointDTO getPublishingPoint() {
        return publishingPoint;
    }

    public void setPublishingPoint(final PublishingPointDTO publishingPoint) {
        this.publishingPoint = publishingPoint;
    }

    public boolean isExternalStream() {
        return isExternalStream;
    }

    public void setExternalStream(final boolean externalStream) {
        isExternalStream = externalStream;
    }

    public boolean isDualChannel() {
        return isDualChannel;
    }

    public void setDualChannel(final boolean dualChannel) {
        isDualChannel = dualChannel;
    }

    public String getDualChannelId() {
        return dualChannelId;
    }

    public void setDualChannelId(final String dualChannelId) {
        this.dualChannelId = dualChannelId;
    }

    public String getFacebookProfile() {
        return facebookProfile;
    }

    public void setFacebookProfile(final String facebookProfile) {
        this.facebookProfile = facebookProfile;
    }

    public String getInstagramProfile() {
        return instagramProfile;
    }

    public void setInstagramProfile(final String instagramProfile) {
        this.instagramProfile = instagramProfile;
    }

    public String getTwitterProfile() {
        return twitterProfile;
    }

    public void setTwitterProfile(final String twitterProfile) {
        this.twitterProfile = twitterProfile;
    }

    public String getWhatsappProfile() {
        return whatsappProfile;
    }

    public void setWhatsappProfile(final String whatsappProfile) {
        this.whatsappProfile = whatsappProfile;
    }

    public List<ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Guards null and empty lists before delegating, which keeps the data.get(0) fallback in
     * findChannelInfo in range.
     */
    public ChannelInfo getOneInfo() {
        if (channelInfo == null || channelInfo.size() == 0) {
            return null;
        } else {
            return findChannelInfo(channelInfo);
        }
    }

    public void setChannelInfo(final List<ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Upper-cases both sides, so matching ignores case, and skips entries with no language code;
     * with no match it returns the first entry. Example: selected "fr" with codes null, "EN", "Fr"
     * returns the third entry. getSelectedLanguage must not return null here, since it is
     * upper-cased before comparing.
     */
    private ChannelInfo findChannelInfo(List<ChannelInfo> data) {

        for (ChannelInfo channelInfo : data) {

            if (channelInfo.getLanguageCode() != null && channelInfo.getLanguageCode().toUpperCase().equals(SharedPreferencesHelper.getSelectedLanguage().toUpperCase())) {

                return channelInfo;
            }
        }

        return data.get(0);
    }

    public String getDescription_url() {
        return description_url;
    }

    public void setDescription_url(String description_url) {
        this.description_url = description_url;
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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public boolean isAvailableAsPackagePlan() {
        return availableAsPackagePlan;
    }

    public void setAvailableAsPackagePlan(boolean availableAsPackagePlan) {
        this.availableAsPackagePlan = availableAsPackagePlan;
    }

    public String getBrightcoveId() {
        return brightcoveId;
    }

    public void setBrightcoveId(String brightcoveId) {
        this.brightcoveId = brightcoveId;
    }

    public String getAdConfigId() {
        return adConfigId;
    }

    public void setAdConfigId(String adConfigId) {
        this.adConfigId = adConfigId;
    }

    public String getBrightcovePlayerPolicyKey() {
        return brightcovePlayerPolicyKey;
    }

    public void setBrightcovePlayerPolicyKey(String brightcovePlayerPolicyKey) {
        this.brightcovePlayerPolicyKey = brightcovePlayerPolicyKey;
    }

    public List<ProgramDTO> getPrograms() {
        return programs;
    }

    public void setPrograms(List<ProgramDTO> programs) {
        this.programs = programs;
    }

    public String getAlternateImage() {
        return alternateImage;
    }

    public void setAlternateImage(String alternateImage) {
        this.alternateImage = alternateImage;
    }

    public List<ImagesInfos> getImagesInfos() {
        return imagesInfos;
    }

    public void setImagesInfos( List<ImagesInfos> imagesInfos ) {
        this.imagesInfos = imagesInfos;
    }

    /**
     * True when publishingPoint exists and either its type is "vod_playlist" or its DVR duration
     * is 0: && binds tighter than ||, so the type test and the duration test are alternatives.
     * Example: type "live" with duration 0 gives true; a null publishingPoint gives false without
     * reading either.
     */
    public boolean isVodPlaylist() {
        return publishingPoint != null
                && (!TextUtils.isEmpty(publishingPoint.getType()) && publishingPoint.getType().equals("vod_playlist")
                || publishingPoint.getDvrDuration() == 0);
    }

    /**
     * Builds an EpgChannel carrying only this channel's id and at most one image URL; its other
     * fields are left as EpgChannel's own constructor sets them.
     */
    public EpgChannel convertToEpg() {
        EpgChannel epgChannel = new EpgChannel();
        epgChannel.setId(this.id);
        // Locale.ROOT keeps the lower-casing independent of the device locale; getSelectedLanguage
        // must not return null, since it is dereferenced before any check.
        String lang = SharedPreferencesHelper.getSelectedLanguage().toLowerCase(Locale.ROOT);
        // imagesInfos is used only when it has a non-null first entry; otherwise the plain image
        // field is used, and if that is empty too the EpgChannel gets no image.
        if (getImagesInfos() != null && getImagesInfos().size() > 0 && getImagesInfos().get(0) != null) {
            // With no selected language, matching is skipped and entry 0's landscape image is used
            // directly.
            if (!TextUtils.isEmpty(lang)) {
                // Records whether the loop found a language match, so the fallback to entry 0
                // applies only when it did not.
                boolean isImageSet = false;
                for (ImagesInfos imagesInfos : getImagesInfos()) {
                    // Entry codes are compared as stored, not lower-cased, so an entry code "EN"
                    // never equals the lower-cased "en" and such a channel falls back to entry 0.
                    if (!TextUtils.isEmpty(imagesInfos.getLanguageCode()) && imagesInfos.getLanguageCode().equals(lang)) {
                        epgChannel.setImage(imagesInfos.getLandscapeImage());
                        isImageSet = true;
                        break;
                    }
                }

                if (!isImageSet) {
                    epgChannel.setImage(getImagesInfos().get(0).getLandscapeImage());
                }
            } else {
                epgChannel.setImage(getImagesInfos().get(0).getLandscapeImage());
            }
        } else if (!TextUtils.isEmpty(this.image)) {
            epgChannel.setImage(this.image);
        }

        return epgChannel;
    }

    /**
     * On the first call, creates the analytics object from the current id and name and stores it,
     * so later calls return that same object; changing id or name afterwards does not update it.
     */
    public ChannelAnalytics getAnalyticsX() {
        ChannelAnalytics analyticsX = this.analyticsX;
        if ( analyticsX == null ) {
            analyticsX = new ChannelAnalytics();
            analyticsX.setContentAssetId( this.id );
            analyticsX.setTitle( this.name );
            setAnalyticsX( analyticsX );
        }
        return analyticsX;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public Channel setAnalyticsX( ChannelAnalytics analyticsX ) {
        this.analyticsX = analyticsX;
        return this;
    }

    /**
     * Parses only the "content" member of the given object; Gson returns null for a missing
     * member, and then this method returns null. A parsed channel always gets a fresh
     * ChannelAnalytics from its name and id, replacing any analyticsX that Gson read from the
     * JSON.
     */
    public static Channel createChannelFromJson( JsonObject jsonObject ) {
        Channel channel = new Gson().fromJson( jsonObject.get("content"), Channel.class );
        if ( channel != null ) {
            ChannelAnalytics analyticsX = new ChannelAnalytics();
            analyticsX.setTitle( channel.getName() );
            analyticsX.setContentAssetId( channel.getId() );
            channel.setAnalyticsX( analyticsX );
        }
        return channel;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", logoLightBg='" + logoLightBg + '\'' +
                ", logoDarkBg='" + logoDarkBg + '\'' +
                ", type='" + type + '\'' +
                ", isAdult=" + isAdult +
                ", isHD=" + isHD +
                ", hasEPG=" + hasEPG +
                ", hasSubtitles=" + hasSubtitles +
                ", isExternalStream=" + isExternalStream +
                ", subtitleType=" + subtitleType +
                ", category=" + category +
                ", publishingPoint=" + publishingPoint +
                ", isDualChannel=" + isDualChannel +
                ", dualChannelId='" + dualChannelId + '\'' +
                ", facebookProfile='" + facebookProfile + '\'' +
                ", instagramProfile='" + instagramProfile + '\'' +
                ", twitterProfile='" + twitterProfile + '\'' +
                ", whatsappProfile='" + whatsappProfile + '\'' +
                ", channelInfo=" + channelInfo +
                '}';
    }
}
