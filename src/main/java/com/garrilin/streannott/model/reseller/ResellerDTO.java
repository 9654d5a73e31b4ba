/*
 * Holds every reseller-wide choice the app reads: feature flags, ad units, colours, links, splash
 * media, EPG source and the setting lists. Room builds it through the implicit no-argument
 * constructor and one setter per stored field. Field names are the column names, so renaming or
 * retyping a field changes the fullReseller schema. The three setting lists are left out of the
 * table and are kept in their own tables. Primitive fields default to 0 or false when a source
 * leaves them out, while wrapper and object fields stay null. Every list getter returns the live
 * list, not a copy.
 */
package com.garrilin.streannott.model.reseller;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.garrilin.streannott.model.content.Category;

import java.util.List;

/**
 * The reseller's full configuration, as the reseller endpoint sends it, and the single row of the
 * fullReseller table. settingSettings only comes with the endpoint's answer and is not stored.
 */
@Entity(tableName = "fullReseller")
public class ResellerDTO {
    /**
     * Has no default value, yet Room makes the column NOT NULL, so id must be set before the row
     * is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    /**
     * Stored together with the URL below as the pair that names the EPG database to use; a plain
     * long, 0 when absent.
     */
    private long epgSQLiteDatabaseVersion;
    private String epgSQLiteDatabaseURL;
    private String googleCloudProjectId;
    private String logo;
    private String currency;
    /**
     * This and the other List and object fields are stored in single columns, which Room can only
     * do through registered type converters.
     */
    private List<Category> categories;
    private List<HelpDTO> helps;
    private List<ResellerInfo> infos;
    private List<LanguageDTO> languages;
    /**
     * A single LanguageDTO rather than a code string, so reading its code needs a null check on
     * the object first.
     */
    private LanguageDTO defaultLanguage;
    /**
     * Items of the same type as the layout lists, so findImage works on them too.
     */
    private List<FeaturedContentDTO> featuredContents;
    private String splashScreenImage;
    private String splashScreenPortraitImage;
    private String ottAppUrl;
    /**
     * Boxed Double, null when absent; comparing it as a number unboxes it and throws
     * NullPointerException if it is null.
     */
    private Double ottAppVersion;
    private String ottAppPackage;
    private String ottAppName;
    private List<Banner> banners;
    private String youtubePlaylistId;
    private String webURL;
    /**
     * A plain int taken as sent, 0 when absent; nothing here checks its range.
     */
    private int insideAdsPlayerIntervalInMinutes;
    private List<YoutubeVideos> youtubeVideos;
    /**
     * Two separate flags with no link between them; each one is read on its own.
     */
    private boolean restrictUserRegistrationFromApp;
    private boolean restrictUserRegistrationFromAppSTB;
    /**
     * The flag and the two credential strings below are separate fields; the strings are kept as
     * ordinary text columns of the row.
     */
    private boolean autoSignIn;
    private String autoSignInUsername;
    private String autoSignInPassword;
    /**
     * Its getter is named getAllowInfinityLoop rather than is..., as are a few other boolean
     * getters below.
     */
    private boolean allowInfinityLoop;
    private String playStoreLink;
    private String appStoreLink;
    private boolean hideSearchBar;
    private boolean showRightMenuIcon;
    /**
     * Both are free strings that callers compare against their own constants; nothing here limits
     * their values.
     */
    private String youtubeCategoryView;
    private String appLayoutCategoryType;
    /**
     * The ad switch and the unit ids are independent; an id can be null or empty while the switch
     * is on.
     */
    private boolean showBannerAds;
    private String bannerAdUnitId;
    private String admobAppID;
    private boolean showVodTitle;
    /**
     * A plain string column, read back exactly as stored.
     */
    private String stripePublicKey;
    private boolean continueWatching;
    private boolean useSplashScreenVideo;
    private boolean showShopButtonInVods;
    private boolean showMessageForVaucher;
    /**
     * Two video sources beside the two splash images above; useSplashScreenVideo alone does not
     * guarantee that either string is set.
     */
    private String splashScreenVideo;
    private String splashScreenPortraitVideo;
    /**
     * These page addresses are plain strings, null when absent, with no format check.
     */
    private String privacyURL;
    private String termsOfUseURL;
    private String cookiesUrl;
    private String removalPolicyUrl;
    /**
     * Two message texts held as given, with no placeholder handling here.
     */
    private String shareMessage;
    private String shareMessageInsideGame;
    private boolean showFloatingOnStart;
    private boolean enableFeaturedContentScroll;
    private boolean showSelfieAdsIcon;
    private boolean linkLineupWithAppLayout;
    private boolean showInsideChat;
    /**
     * A list of strings, stored through a type converter like the other lists.
     */
    private List<String> hostName;
    private boolean startWithContentFromContinueWatching;
    /**
     * Colour fields, this one and the others below, are raw strings that are never parsed here, so
     * a malformed value only fails where a caller parses it.
     */
    private String topRightMenuIconColor;
    private String floatingPlayerPosition;
    /**
     * A plain int, 0 when absent; floatingPlayerPosition beside it is a free string.
     */
    private int floatingPlayerSize;
    private boolean hasLeftNavigationDrawer;
    private String merchantId;
    private String epgActiveFontColor;
    private String epgInactiveFontColor;
    /**
     * Like the other feature flags, a primitive boolean, so an absent value reads as false.
     */
    private boolean hasAccountProfiles;
    private boolean hasDownloadOption;
    /**
     * Kept as a String, not a number, so any arithmetic needs a parse first, and that parse has to
     * deal with null or non-numeric text.
     */
    private String offlineContentExpirationDays;
    private boolean redirectToProfileScreenAfterLogin;
    /**
     * A media reference string, null when absent.
     */
    private String preRollVideo;
    private String description_url;
    /**
     * A list of per-language messages, stored through a type converter.
     */
    private List<SelfieAdMessageInfo> selfieAdsMessageInfos;
    private String appButtonsColor;
    private String appButtonsTextColor;
    private boolean blockScreenRecording;
    private boolean disableGeoLocation;
    /**
     * A plain int, 0 when absent; nothing here keeps it positive.
     */
    private int bannerScrollTimeBetweenItems;
    private String alarmClockBackgroundText;
    private String alarmClockBackgroundColor;
    private boolean alarmClockActive;
    /**
     * A free string that callers compare against their own values.
     */
    private String purchaseTypeAndroid;
    private boolean descriptionOnTheSide;
    private boolean showDislikeButton;
    private boolean showLikeButton;
    /**
     * These two flags are stored separately; one does not imply the other.
     */
    private boolean enableVoucherCodeANDROID;
    private boolean showRedeemCodeButtonAndroid;
    private String subscribersButtonColor;
    private boolean enablePaypalOption;
    private String supportEmail;
    /**
     * Three more ad unit strings, separate from bannerAdUnitId above and held with no check.
     */
    private String bannerUnitId;
    private String interstitalUnitId;
    private String bannerUnitId300x250;
    private boolean showPlansScreenAfterRegister;
    private boolean showInsideChatPrivateMessages;
    /**
     * Not a column, so it is null on every ResellerDTO that Room reads back and only holds data on
     * an object built from the endpoint's answer.
     */
    @Ignore
    private List<AppSetting> settingSettings;
    /** The main menu's entries, kept in the appSetting table. */
    @Ignore
    private List<AppSetting> appSettings;
    /** The player's and details' buttons, kept in the fullPlayerSetting table. */
    @Ignore
    private List<PlayerSetting> playerSettings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the primitive, so a missing version reads as 0, not null.
     */
    public long getEpgSQLiteDatabaseVersion() {
        return epgSQLiteDatabaseVersion;
    }

    public void setEpgSQLiteDatabaseVersion(long epgSQLiteDatabaseVersion) {
        this.epgSQLiteDatabaseVersion = epgSQLiteDatabaseVersion;
    }

    public String getEpgSQLiteDatabaseURL() {
        return epgSQLiteDatabaseURL;
    }

    public void setEpgSQLiteDatabaseURL(String epgSQLiteDatabaseURL) {
        this.epgSQLiteDatabaseURL = epgSQLiteDatabaseURL;
    }

    public String getGoogleCloudProjectId() {
        return googleCloudProjectId;
    }

    public void setGoogleCloudProjectId(String googleCloudProjectId) {
        this.googleCloudProjectId = googleCloudProjectId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored list itself; changes through it alter this object but not the saved row
     * until it is written again.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<HelpDTO> getHelps() {
        return helps;
    }

    public void setHelps(List<HelpDTO> helps) {
        this.helps = helps;
    }

    public List<ResellerInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<ResellerInfo> infos) {
        this.infos = infos;
    }

    public List<LanguageDTO> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguageDTO> languages) {
        this.languages = languages;
    }

    /**
     * Null when the source had no default language.
     */
    public LanguageDTO getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(LanguageDTO defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public List<FeaturedContentDTO> getFeaturedContents() {
        return featuredContents;
    }

    public void setFeaturedContents(List<FeaturedContentDTO> featuredContents) {
        this.featuredContents = featuredContents;
    }

    public String getSplashScreenImage() {
        return splashScreenImage;
    }

    public void setSplashScreenImage(String splashScreenImage) {
        this.splashScreenImage = splashScreenImage;
    }

    public String getSplashScreenPortraitImage() {
        return splashScreenPortraitImage;
    }

    public void setSplashScreenPortraitImage(String splashScreenPortraitImage) {
        this.splashScreenPortraitImage = splashScreenPortraitImage;
    }

    public String getOttAppUrl() {
        return ottAppUrl;
    }

    public void setOttAppUrl(String ottAppUrl) {
        this.ottAppUrl = ottAppUrl;
    }

    /**
     * May return null; unbox only after a null check.
     */
    public Double getOttAppVersion() {
        return ottAppVersion;
    }

    public void setOttAppVersion(Double ottAppVersion) {
        this.ottAppVersion = ottAppVersion;
    }

    public String getOttAppPackage() {
        return ottAppPackage;
    }

    public void setOttAppPackage(String ottAppPackage) {
        this.ottAppPackage = ottAppPackage;
    }

    public String getOttAppName() {
        return ottAppName;
    }

    public void setOttAppName(String ottAppName) {
        this.ottAppName = ottAppName;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public String getYoutubePlaylistId() {
        return youtubePlaylistId;
    }

    public void setYoutubePlaylistId(String youtubePlaylistId) {
        this.youtubePlaylistId = youtubePlaylistId;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public int getInsideAdsPlayerIntervalInMinutes() {
        return insideAdsPlayerIntervalInMinutes;
    }

    public void setInsideAdsPlayerIntervalInMinutes(int insideAdsPlayerIntervalInMinutes) {
        this.insideAdsPlayerIntervalInMinutes = insideAdsPlayerIntervalInMinutes;
    }

    public List<YoutubeVideos> getYoutubeVideos() {
        return youtubeVideos;
    }

    public void setYoutubeVideos(List<YoutubeVideos> youtubeVideos) {
        this.youtubeVideos = youtubeVideos;
    }

    public boolean isRestrictUserRegistrationFromApp() {
        return restrictUserRegistrationFromApp;
    }

    public void setRestrictUserRegistrationFromApp(boolean restrictUserRegistrationFromApp) {
        this.restrictUserRegistrationFromApp = restrictUserRegistrationFromApp;
    }

    public boolean isRestrictUserRegistrationFromAppSTB() {
        return restrictUserRegistrationFromAppSTB;
    }

    public void setRestrictUserRegistrationFromAppSTB(boolean restrictUserRegistrationFromAppSTB) {
        this.restrictUserRegistrationFromAppSTB = restrictUserRegistrationFromAppSTB;
    }

    public boolean isAutoSignIn() {
        return autoSignIn;
    }

    public void setAutoSignIn(boolean autoSignIn) {
        this.autoSignIn = autoSignIn;
    }

    public String getAutoSignInUsername() {
        return autoSignInUsername;
    }

    public void setAutoSignInUsername(String autoSignInUsername) {
        this.autoSignInUsername = autoSignInUsername;
    }

    public String getAutoSignInPassword() {
        return autoSignInPassword;
    }

    public void setAutoSignInPassword(String autoSignInPassword) {
        this.autoSignInPassword = autoSignInPassword;
    }

    public boolean getAllowInfinityLoop() {
        return allowInfinityLoop;
    }

    public void setAllowInfinityLoop(boolean allowInfinityLoop) {
        this.allowInfinityLoop = allowInfinityLoop;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public void setPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    public void setAppStoreLink(String appStoreLink) {
        this.appStoreLink = appStoreLink;
    }

    public boolean getHideSearchBar() {
        return hideSearchBar;
    }

    public void setHideSearchBar(boolean hideSearchBar) {
        this.hideSearchBar = hideSearchBar;
    }

    public boolean isShowRightMenuIcon() {
        return showRightMenuIcon;
    }

    public void setShowRightMenuIcon(boolean showRightMenuIcon) {
        this.showRightMenuIcon = showRightMenuIcon;
    }

    public String getYoutubeCategoryView() {
        return youtubeCategoryView;
    }

    public void setYoutubeCategoryView(String youtubeCategoryView) {
        this.youtubeCategoryView = youtubeCategoryView;
    }

    public String getAppLayoutCategoryType() {
        return appLayoutCategoryType;
    }

    public void setAppLayoutCategoryType(String appLayoutCategoryType) {
        this.appLayoutCategoryType = appLayoutCategoryType;
    }

    public boolean isShowBannerAds() {
        return showBannerAds;
    }

    public void setShowBannerAds(boolean showBannerAds) {
        this.showBannerAds = showBannerAds;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public void setBannerAdUnitId(String bannerAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
    }

    public String getAdmobAppID() {
        return admobAppID;
    }

    public void setAdmobAppID(String admobAppID) {
        this.admobAppID = admobAppID;
    }

    public boolean isShowVodTitle() {
        return showVodTitle;
    }

    public void setShowVodTitle(boolean showVodTitle) {
        this.showVodTitle = showVodTitle;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }

    public void setStripePublicKey(String stripePublicKey) {
        this.stripePublicKey = stripePublicKey;
    }

    public boolean isContinueWatching() {
        return continueWatching;
    }

    public void setContinueWatching(boolean continueWatching) {
        this.continueWatching = continueWatching;
    }

    public boolean isUseSplashScreenVideo() {
        return useSplashScreenVideo;
    }

    public void setUseSplashScreenVideo(boolean useSplashScreenVideo) {
        this.useSplashScreenVideo = useSplashScreenVideo;
    }

    public boolean isShowShopButtonInVods() {
        return showShopButtonInVods;
    }

    public void setShowShopButtonInVods(boolean showShopButtonInVods) {
        this.showShopButtonInVods = showShopButtonInVods;
    }

    public boolean isShowMessageForVaucher() {
        return showMessageForVaucher;
    }

    public void setShowMessageForVaucher(boolean showMessageForVaucher) {
        this.showMessageForVaucher = showMessageForVaucher;
    }

    public String getSplashScreenVideo() {
        return splashScreenVideo;
    }

    public void setSplashScreenVideo(String splashScreenVideo) {
        this.splashScreenVideo = splashScreenVideo;
    }

    public String getSplashScreenPortraitVideo() {
        return splashScreenPortraitVideo;
    }

    public void setSplashScreenPortraitVideo(String splashScreenPortraitVideo) {
        this.splashScreenPortraitVideo = splashScreenPortraitVideo;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public void setPrivacyURL(String privacyURL) {
        this.privacyURL = privacyURL;
    }

    public String getTermsOfUseURL() {
        return termsOfUseURL;
    }

    public void setTermsOfUseURL(String termsOfUseURL) {
        this.termsOfUseURL = termsOfUseURL;
    }

    public String getCookiesUrl() {
        return cookiesUrl;
    }

    public void setCookiesUrl(String cookiesUrl) {
        this.cookiesUrl = cookiesUrl;
    }

    public String getRemovalPolicyUrl() {
        return removalPolicyUrl;
    }

    public void setRemovalPolicyUrl(String removalPolicyUrl) {
        this.removalPolicyUrl = removalPolicyUrl;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareMessageInsideGame() {
        return shareMessageInsideGame;
    }

    public void setShareMessageInsideGame(String shareMessageInsideGame) {
        this.shareMessageInsideGame = shareMessageInsideGame;
    }

    public boolean isShowFloatingOnStart() {
        return showFloatingOnStart;
    }

    public void setShowFloatingOnStart(boolean showFloatingOnStart) {
        this.showFloatingOnStart = showFloatingOnStart;
    }

    public boolean isEnableFeaturedContentScroll() {
        return enableFeaturedContentScroll;
    }

    public void setEnableFeaturedContentScroll(boolean enableFeaturedContentScroll) {
        this.enableFeaturedContentScroll = enableFeaturedContentScroll;
    }

    public boolean isShowSelfieAdsIcon() {
        return showSelfieAdsIcon;
    }

    public void setShowSelfieAdsIcon(boolean showSelfieAdsIcon) {
        this.showSelfieAdsIcon = showSelfieAdsIcon;
    }

    public boolean isLinkLineupWithAppLayout() {
        return linkLineupWithAppLayout;
    }

    public void setLinkLineupWithAppLayout(boolean linkLineupWithAppLayout) {
        this.linkLineupWithAppLayout = linkLineupWithAppLayout;
    }

    public boolean isShowInsideChat() {
        return showInsideChat;
    }

    public void setShowInsideChat(boolean showInsideChat) {
        this.showInsideChat = showInsideChat;
    }

    /**
     * Returns the live list, which may be null.
     */
    public List<String> getHostName() {
        return hostName;
    }

    public void setHostName(List<String> hostName) {
        this.hostName = hostName;
    }

    public boolean isStartWithContentFromContinueWatching() {
        return startWithContentFromContinueWatching;
    }

    public void setStartWithContentFromContinueWatching(boolean startWithContentFromContinueWatching) {
        this.startWithContentFromContinueWatching = startWithContentFromContinueWatching;
    }

    public String getTopRightMenuIconColor() {
        return topRightMenuIconColor;
    }

    public void setTopRightMenuIconColor(String topRightMenuIconColor) {
        this.topRightMenuIconColor = topRightMenuIconColor;
    }

    public String getFloatingPlayerPosition() {
        return floatingPlayerPosition;
    }

    public void setFloatingPlayerPosition(String floatingPlayerPosition) {
        this.floatingPlayerPosition = floatingPlayerPosition;
    }

    public int getFloatingPlayerSize() {
        return floatingPlayerSize;
    }

    public void setFloatingPlayerSize(int floatingPlayerSize) {
        this.floatingPlayerSize = floatingPlayerSize;
    }

    public boolean getHasLeftNavigationDrawer() {
        return hasLeftNavigationDrawer;
    }

    public void setHasLeftNavigationDrawer(boolean hasLeftNavigationDrawer) {
        this.hasLeftNavigationDrawer = hasLeftNavigationDrawer;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getEpgActiveFontColor() {
        return epgActiveFontColor;
    }

    public void setEpgActiveFontColor(String epgActiveFontColor) {
        this.epgActiveFontColor = epgActiveFontColor;
    }

    public String getEpgInactiveFontColor() {
        return epgInactiveFontColor;
    }

    public void setEpgInactiveFontColor(String epgInactiveFontColor) {
        this.epgInactiveFontColor = epgInactiveFontColor;
    }

    public boolean isHasAccountProfiles() {
        return hasAccountProfiles;
    }

    public void setHasAccountProfiles(boolean hasAccountProfiles) {
        this.hasAccountProfiles = hasAccountProfiles;
    }

    public boolean isHasDownloadOption() {
        return hasDownloadOption;
    }

    public void setHasDownloadOption(boolean hasDownloadOption) {
        this.hasDownloadOption = hasDownloadOption;
    }

    /**
     * Returns the raw text; callers turn it into a number.
     */
    public String getOfflineContentExpirationDays() {
        return offlineContentExpirationDays;
    }

    public void setOfflineContentExpirationDays(String offlineContentExpirationDays) {
        this.offlineContentExpirationDays = offlineContentExpirationDays;
    }

    public boolean isRedirectToProfileScreenAfterLogin() {
        return redirectToProfileScreenAfterLogin;
    }

    public void setRedirectToProfileScreenAfterLogin(boolean redirectToProfileScreenAfterLogin) {
        this.redirectToProfileScreenAfterLogin = redirectToProfileScreenAfterLogin;
    }

    public String getPreRollVideo() {
        return preRollVideo;
    }

    public void setPreRollVideo(String preRollVideo) {
        this.preRollVideo = preRollVideo;
    }

    public String getDescription_url() {
        return description_url;
    }

    public void setDescription_url(String description_url) {
        this.description_url = description_url;
    }

    public List<SelfieAdMessageInfo> getSelfieAdsMessageInfos() {
        return selfieAdsMessageInfos;
    }

    public void setSelfieAdsMessageInfos(List<SelfieAdMessageInfo> selfieAdsMessageInfos) {
        this.selfieAdsMessageInfos = selfieAdsMessageInfos;
    }

    public String getAppButtonsColor() {
        return appButtonsColor;
    }

    public void setAppButtonsColor(String appButtonsColor) {
        this.appButtonsColor = appButtonsColor;
    }

    public String getAppButtonsTextColor() {
        return appButtonsTextColor;
    }

    public void setAppButtonsTextColor(String appButtonsTextColor) {
        this.appButtonsTextColor = appButtonsTextColor;
    }

    public boolean isBlockScreenRecording() {
        return blockScreenRecording;
    }

    public void setBlockScreenRecording(boolean blockScreenRecording) {
        this.blockScreenRecording = blockScreenRecording;
    }

    public boolean isDisableGeoLocation() {
        return disableGeoLocation;
    }

    public void setDisableGeoLocation(boolean disableGeoLocation) {
        this.disableGeoLocation = disableGeoLocation;
    }

    public int getBannerScrollTimeBetweenItems() {
        return bannerScrollTimeBetweenItems;
    }

    public void setBannerScrollTimeBetweenItems(int bannerScrollTimeBetweenItems) {
        this.bannerScrollTimeBetweenItems = bannerScrollTimeBetweenItems;
    }

    public String getAlarmClockBackgroundText() {
        return alarmClockBackgroundText;
    }

    public void setAlarmClockBackgroundText(String alarmClockBackgroundText) {
        this.alarmClockBackgroundText = alarmClockBackgroundText;
    }

    public String getAlarmClockBackgroundColor() {
        return alarmClockBackgroundColor;
    }

    public void setAlarmClockBackgroundColor(String alarmClockBackgroundColor) {
        this.alarmClockBackgroundColor = alarmClockBackgroundColor;
    }

    public boolean getAlarmClockActive() {
        return alarmClockActive;
    }

    public void setAlarmClockActive(boolean alarmClockActive) {
        this.alarmClockActive = alarmClockActive;
    }

    public String getPurchaseTypeAndroid() {
        return purchaseTypeAndroid;
    }

    public void setPurchaseTypeAndroid(String purchaseTypeAndroid) {
        this.purchaseTypeAndroid = purchaseTypeAndroid;
    }

    public boolean isDescriptionOnTheSide() {
        return descriptionOnTheSide;
    }

    public void setDescriptionOnTheSide(boolean descriptionOnTheSide) {
        this.descriptionOnTheSide = descriptionOnTheSide;
    }

    public boolean isShowDislikeButton() {
        return showDislikeButton;
    }

    public void setShowDislikeButton(boolean showDislikeButton) {
        this.showDislikeButton = showDislikeButton;
    }

    public boolean isShowLikeButton() {
        return showLikeButton;
    }

    public void setShowLikeButton(boolean showLikeButton) {
        this.showLikeButton = showLikeButton;
    }

    public boolean isEnableVoucherCodeANDROID() {
        return enableVoucherCodeANDROID;
    }

    public void setEnableVoucherCodeANDROID(boolean enableVoucherCodeANDROID) {
        this.enableVoucherCodeANDROID = enableVoucherCodeANDROID;
    }

    public boolean isShowRedeemCodeButtonAndroid() {
        return showRedeemCodeButtonAndroid;
    }

    public void setShowRedeemCodeButtonAndroid(boolean showRedeemCodeButtonAndroid) {
        this.showRedeemCodeButtonAndroid = showRedeemCodeButtonAndroid;
    }

    public String getSubscribersButtonColor() {
        return subscribersButtonColor;
    }

    public void setSubscribersButtonColor(String subscribersButtonColor) {
        this.subscribersButtonColor = subscribersButtonColor;
    }

    public boolean isEnablePaypalOption() {
        return enablePaypalOption;
    }

    public void setEnablePaypalOption(boolean enablePaypalOption) {
        this.enablePaypalOption = enablePaypalOption;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getBannerUnitId() {
        return bannerUnitId;
    }

    public void setBannerUnitId(String bannerUnitId) {
        this.bannerUnitId = bannerUnitId;
    }

    public String getInterstitalUnitId() {
        return interstitalUnitId;
    }

    public void setInterstitalUnitId(String interstitalUnitId) {
        this.interstitalUnitId = interstitalUnitId;
    }

    public String getBannerUnitId300x250() {
        return bannerUnitId300x250;
    }

    public void setBannerUnitId300x250(String bannerUnitId300x250) {
        this.bannerUnitId300x250 = bannerUnitId300x250;
    }

    public boolean isShowPlansScreenAfterRegister() {
        return showPlansScreenAfterRegister;
    }

    public void setShowPlansScreenAfterRegister(boolean showPlansScreenAfterRegister) {
        this.showPlansScreenAfterRegister = showPlansScreenAfterRegister;
    }

    public boolean isShowInsideChatPrivateMessages() {
        return showInsideChatPrivateMessages;
    }

    public void setShowInsideChatPrivateMessages(boolean showInsideChatPrivateMessages) {
        this.showInsideChatPrivateMessages = showInsideChatPrivateMessages;
    }

    /**
     * Null on objects loaded from the table, because the field is not stored.
     */
    public List<AppSetting> getSettingSettings() {
        return settingSettings;
    }

    /**
     * Sets the in-memory list only; Room never writes it.
     */
    public void setSettingSettings(List<AppSetting> settingSettings) {
        this.settingSettings = settingSettings;
    }

    /**
     * Has no setter, so nothing in this class assigns it; on rows Room reads back it is always
     * null.
     */
    public List<AppSetting> getAppSettings() {
        return appSettings;
    }

    /**
     * Like getAppSettings, returns null on rows Room reads back, since the field is not stored in
     * this table.
     */
    public List<PlayerSetting> getPlayerSettings() {
        return playerSettings;
    }
}
