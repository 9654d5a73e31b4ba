/*
 * Holds one reseller's settings as flat private fields. Each field is reached through a get/set or
 * is/set pair, so a caller builds an instance with the no-argument constructor, fills it through
 * setters and reads it back through getters. Most accessors pass values straight through. Three
 * Boolean getters turn a null field into false, and one of them also writes that false back into
 * the field. Lists and nested objects are stored and returned by reference, and toString renders
 * every field on one line while masking the auto sign-in password.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization writes each non-transient field.
 * Any non-null nested value must therefore be serializable too, or writing the instance fails with
 * NotSerializableException. That covers a LanguageDTO, FeaturedContentDTO, PlansIntroDetailsDTO,
 * DetailsColorsDTO, the list objects and their elements.
 */
public class BasicResellerDTO implements Serializable {

    private String id;
    private String currency;
    private String logo;
    private String splashScreenImage;
    private String splashScreenPortraitImage;
    private String ottAppUrl;
    /**
     * This is a Double wrapper rather than a double, so it stays null until set. Code that unboxes
     * it into a primitive must check for null first or it gets a NullPointerException.
     */
    private Double ottAppVersion;
    private String ottAppPackage;
    private String ottAppName;
    private String ottAppMD5Hash;
    private LanguageDTO defaultLanguage;
    /**
     * This Boolean wrapper has no null fallback in its getter, unlike allowInfinityLoop,
     * showInsideAdsInFullScreen and hasLeftNavigationDrawer, so an unset value reaches callers as
     * null.
     */
    private Boolean freePackagesPlans;
    /**
     * There is no empty-list default, so this stays null until a setter runs and callers that
     * iterate it must handle null.
     */
    private List<LanguageDTO> additionalLanguages;
    private String youtubePlaylistId;
    private String webURL;

    /**
     * Primitive boolean flags such as this one read false when no setter has been called. Unlike
     * the Boolean wrapper fields, they cannot express an unset state.
     */
    private boolean restrictUserRegistrationFromApp;
    private boolean restrictUserRegistrationFromAppSTB;
    private boolean autoSignIn;
    private String autoSignInUsername;
    /**
     * The password is kept as a plain String. toString masks only this field, while
     * autoSignInUsername is printed as is.
     */
    private String autoSignInPassword;
    /**
     * This wrapper may be null until getAllowInfinityLoop is called, because that getter replaces
     * null with false in place.
     */
    private Boolean allowInfinityLoop;

    private String playStoreLink;
    private String appStoreLink;
    private boolean showBannerAds;
    private String bannerAdUnitId;

    private boolean skipLogin;
    private boolean continueWatching;
    private String stripePublicKey;
    private String admobAppID;
    private String playerLoadingImage;
    private boolean useSplashScreenVideo;
    private boolean showShopButtonInVods;

    private boolean sendMail;
    private String splashScreenVideo;
    private String splashScreenPortraitVideo;
    private boolean linkLineupWithAppLayout;
    /**
     * Like every List field here, hostName has no default and stays null until setHostName runs.
     */
    private List<String> hostName;
    private boolean startWithContentFromContinueWatching;
    private FeaturedContentDTO contentForFloatingPlayer;
    /**
     * The getters for this field and hasLeftNavigationDrawer report null as false without changing
     * the field. toString can therefore still print null for them on a fresh instance.
     */
    private Boolean showInsideAdsInFullScreen;
    private Boolean hasLeftNavigationDrawer;

    private String backgroundImage;
    private boolean showSocialLogins;
    private boolean redirectToProfileScreenAfterLogin;
    private boolean hasAccountProfiles;

    private String preRollVideo;

    private boolean disableGeoLocation;
    private String description_url;

    /**
     * This is another list held by reference with no default, so it is null until set.
     */
    private List<SelfieAdMessageInfo> selfieAdsMessageInfos;
    private String appButtonsColor;
    private String appButtonsTextColor;
    /**
     * The flag starts false, the same value an uninitialised boolean field takes, so it behaves
     * like the other primitive flags until a setter changes it.
     */
    private boolean blockScreenRecording = false;
    private String country;
    private boolean enablePaypalOption = false;
    /**
     * sports, like the other List fields, is stored by reference and is null until set.
     */
    private List<String> sports;
    private String subscribersButtonColor;
    private boolean restrictUserRegistrationFromAppNew = false;

    private String privacyURL;
    private String termsOfUseURL;

    private boolean hasLoginIntro;
    /**
     * Nothing here ties loginIntroDetails to hasLoginIntro. The flag can be true while the details
     * are null, and the reverse.
     */
    private PlansIntroDetailsDTO loginIntroDetails;
    /**
     * bannerUnitId, bannerUnitId300x250 and bannerAdUnitId are three separate fields with separate
     * accessors. Setting one leaves the other two unchanged.
     */
    private String bannerUnitId;
    private String interstitalUnitId;
    private String bannerUnitId300x250;
    private String brightcovePlayerPolicyKey;
    private boolean descriptionOnTheSide;

    private boolean showPlansScreenAfterRegister;
    private String imageCompressParameters;
    private boolean showRedeemCodeButtonAndroid;
    private DetailsColorsDTO detailScreenColors;
    private boolean hasAdvertisement;

    /**
     * The constructor leaves every reference field null, every primitive flag false and every
     * Boolean wrapper null. Callers populate the instance afterwards through the setters.
     */
    public BasicResellerDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSplashScreenImage() {
        return splashScreenImage;
    }

    public void setSplashScreenImage(String splashScreenImage) {
        this.splashScreenImage = splashScreenImage;
    }

    /**
     * The read has a side effect. When the field is null, the getter stores false before
     * returning, so the result is never null. The first call therefore changes what toString
     * prints for this field from null to false. For example, a fresh instance prints
     * allowInfinityLoop=null, returns false here, and prints allowInfinityLoop=false afterwards.
     */
    public Boolean getAllowInfinityLoop() {
        if(allowInfinityLoop == null)
            allowInfinityLoop = false;
        return allowInfinityLoop;
    }

    public boolean isRedirectToProfileScreenAfterLogin() {
        return redirectToProfileScreenAfterLogin;
    }

    public void setRedirectToProfileScreenAfterLogin(boolean redirectToProfileScreenAfterLogin) {
        this.redirectToProfileScreenAfterLogin = redirectToProfileScreenAfterLogin;
    }

    /**
     * The setter accepts null, which restores the unset state until the next getAllowInfinityLoop
     * call stores false again.
     */
    public void setAllowInfinityLoop(Boolean allowInfinityLoop) {
        this.allowInfinityLoop = allowInfinityLoop;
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
     * The getter returns the wrapper as stored, which is null when never set.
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

    public String getOttAppMD5Hash() {
        return ottAppMD5Hash;
    }

    public void setOttAppMD5Hash(String ottAppMD5Hash) {
        this.ottAppMD5Hash = ottAppMD5Hash;
    }

    public LanguageDTO getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(LanguageDTO defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    /**
     * The stored value is returned unchanged, including null. Using the result directly in a
     * boolean context auto-unboxes it and throws NullPointerException when the field was never
     * set.
     */
    public Boolean getFreePackagesPlans() {
        return freePackagesPlans;
    }

    public void setFreePackagesPlans(Boolean freePackagesPlans) {
        this.freePackagesPlans = freePackagesPlans;
    }

    /**
     * The getter returns the same List instance that was stored, so adding to or removing from the
     * result changes this DTO's list. It returns null when never set.
     */
    public List<LanguageDTO> getAdditionalLanguages() {
        return additionalLanguages;
    }

    /**
     * The setter stores the caller's list reference itself, not a copy, so later changes the
     * caller makes to that list show through getAdditionalLanguages.
     */
    public void setAdditionalLanguages(List<LanguageDTO> additionalLanguages) {
        this.additionalLanguages = additionalLanguages;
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

    /**
     * The flag is stored apart from autoSignInUsername and autoSignInPassword. Enabling it
     * requires nothing of those two fields here.
     */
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

    /**
     * The getter returns the password in full. Only toString hides it.
     */
    public String getAutoSignInPassword() {
        return autoSignInPassword;
    }

    public void setAutoSignInPassword(String autoSignInPassword) {
        this.autoSignInPassword = autoSignInPassword;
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

    public boolean isShowBannerAds() {
        return showBannerAds;
    }

    public void setShowBannerAds(boolean showBannerAds) {
        this.showBannerAds = showBannerAds;
    }

    public String getAdmobAppID() {
        return admobAppID;
    }

    public void setAdmobAppID(String admobAppID) {
        this.admobAppID = admobAppID;
    }

    public String getPlayerLoadingImage() {
        return playerLoadingImage;
    }

    public void setPlayerLoadingImage(String playerLoadingImage) {
        this.playerLoadingImage = playerLoadingImage;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public void setBannerAdUnitId(String bannerAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }

    public void setStripePublicKey(String stripePublicKey) {
        this.stripePublicKey = stripePublicKey;
    }

    public boolean isSkipLogin() {
        return skipLogin;
    }

    public void setSkipLogin(boolean skipLogin) {
        this.skipLogin = skipLogin;
    }

    public boolean isContinueWatching() {
        return continueWatching;
    }

    public void setContinueWatching(boolean continueWatching) {
        this.continueWatching = continueWatching;
    }

    /**
     * Setting this flag does not check that splashScreenVideo or splashScreenPortraitVideo holds a
     * value; the three fields are set independently.
     */
    public boolean isUseSplashScreenVideo() {
        return useSplashScreenVideo;
    }

    public void setUseSplashScreenVideo(boolean useSplashScreenVideo) {
        this.useSplashScreenVideo = useSplashScreenVideo;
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

    public boolean isSendMail() {
        return sendMail;
    }

    public void setSendMail(boolean sendMail) {
        this.sendMail = sendMail;
    }

    public boolean isShowShopButtonInVods() {
        return showShopButtonInVods;
    }

    public void setShowShopButtonInVods(boolean showShopButtonInVods) {
        this.showShopButtonInVods = showShopButtonInVods;
    }

    public boolean isLinkLineupWithAppLayout() {
        return linkLineupWithAppLayout;
    }

    public void setLinkLineupWithAppLayout(boolean linkLineupWithAppLayout) {
        this.linkLineupWithAppLayout = linkLineupWithAppLayout;
    }

    /**
     * The getter hands back the stored list reference, so edits through it modify this instance,
     * and it returns null when never set.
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

    public FeaturedContentDTO getContentForFloatingPlayer() {
        return contentForFloatingPlayer;
    }

    public void setContentForFloatingPlayer(FeaturedContentDTO contentForFloatingPlayer) {
        this.contentForFloatingPlayer = contentForFloatingPlayer;
    }

    public Boolean getShowInsideAdsInFullScreen() {
        // A null field is reported as false, but the field itself stays null, unlike in
        // getAllowInfinityLoop. A fresh instance returns false here while toString still prints
        // showInsideAdsInFullScreen=null.
        return this.showInsideAdsInFullScreen == null ? false : showInsideAdsInFullScreen;
    }

    public void setShowInsideAdsInFullScreen(Boolean showInsideAdsInFullScreen) {
        this.showInsideAdsInFullScreen = showInsideAdsInFullScreen;
    }

    public Boolean getHasLeftNavigationDrawer() {
        // The same null-to-false rule applies without writing back. The declared Boolean return is
        // never null, yet the field keeps whatever the last setter stored, including null.
        return this.hasLeftNavigationDrawer == null ? false : hasLeftNavigationDrawer;
    }

    public void setHasLeftNavigationDrawer(Boolean hasLeftNavigationDrawer) {
        this.hasLeftNavigationDrawer = hasLeftNavigationDrawer;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * The getter uses the get prefix rather than is for a primitive boolean. JavaBeans naming
     * accepts either prefix, so the property name is still showSocialLogins.
     */
    public boolean getShowSocialLogins() {
        return showSocialLogins;
    }

    public void setShowSocialLogins(boolean showSocialLogins) {
        this.showSocialLogins = showSocialLogins;
    }

    /**
     * With the is prefix on a name that already starts with has, the JavaBeans property name is
     * hasAccountProfiles.
     */
    public boolean isHasAccountProfiles() {
        return hasAccountProfiles;
    }

    public void setHasAccountProfiles(boolean hasAccountProfiles) {
        this.hasAccountProfiles = hasAccountProfiles;
    }

    public String getPreRollVideo() {
        return preRollVideo;
    }

    public void setPreRollVideo(String preRollVideo) {
        this.preRollVideo = preRollVideo;
    }

    public boolean isDisableGeoLocation() {
        return disableGeoLocation;
    }

    public void setDisableGeoLocation(boolean disableGeoLocation) {
        this.disableGeoLocation = disableGeoLocation;
    }

    /**
     * The underscore is kept in the accessor names, so the bean property is named description_url,
     * unlike the camelCase names elsewhere.
     */
    public String getDescription_url() {
        return description_url;
    }

    public void setDescription_url(String description_url) {
        this.description_url = description_url;
    }

    /**
     * The stored list is returned by reference, and null when unset.
     */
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isEnablePaypalOption() {
        return enablePaypalOption;
    }

    public void setEnablePaypalOption(boolean enablePaypalOption) {
        this.enablePaypalOption = enablePaypalOption;
    }

    public List<String> getSports() {
        return sports;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public String getSubscribersButtonColor() {
        return subscribersButtonColor;
    }

    public void setSubscribersButtonColor(String subscribersButtonColor) {
        this.subscribersButtonColor = subscribersButtonColor;
    }

    /**
     * None of the three restriction accessors reads the others. This flag,
     * restrictUserRegistrationFromApp and restrictUserRegistrationFromAppSTB are stored
     * independently, and callers decide how they combine.
     */
    public boolean isRestrictUserRegistrationFromAppNew() {
        return restrictUserRegistrationFromAppNew;
    }

    public void setRestrictUserRegistrationFromAppNew(boolean restrictUserRegistrationFromAppNew) {
        this.restrictUserRegistrationFromAppNew = restrictUserRegistrationFromAppNew;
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

    public boolean isHasLoginIntro() {
        return hasLoginIntro;
    }

    public void setHasLoginIntro(boolean hasLoginIntro) {
        this.hasLoginIntro = hasLoginIntro;
    }

    public PlansIntroDetailsDTO getLoginIntroDetails() {
        return loginIntroDetails;
    }

    public void setLoginIntroDetails(PlansIntroDetailsDTO loginIntroDetails) {
        this.loginIntroDetails = loginIntroDetails;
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

    public String getBrightcovePlayerPolicyKey() {
        return brightcovePlayerPolicyKey;
    }

    public void setBrightcovePlayerPolicyKey(String brightcovePlayerPolicyKey) {
        this.brightcovePlayerPolicyKey = brightcovePlayerPolicyKey;
    }

    public boolean isShowPlansScreenAfterRegister() {
        return showPlansScreenAfterRegister;
    }

    public void setShowPlansScreenAfterRegister(boolean showPlansScreenAfterRegister) {
        this.showPlansScreenAfterRegister = showPlansScreenAfterRegister;
    }

    public String getImageCompressParameters() {
        return imageCompressParameters;
    }

    public void setImageCompressParameters(String imageCompressParameters) {
        this.imageCompressParameters = imageCompressParameters;
    }

    public boolean isDescriptionOnTheSide() {
        return descriptionOnTheSide;
    }

    public void setDescriptionOnTheSide(boolean descriptionOnTheSide) {
        this.descriptionOnTheSide = descriptionOnTheSide;
    }

    /**
     * The getter returns the stored DetailsColorsDTO reference or null. Changes made to the
     * returned object affect this instance.
     */
    public DetailsColorsDTO getDetailScreenColors() {
        return detailScreenColors;
    }

    public void setDetailScreenColors(DetailsColorsDTO detailScreenColors) {
        this.detailScreenColors = detailScreenColors;
    }

    public boolean isShowRedeemCodeButtonAndroid() {
        return showRedeemCodeButtonAndroid;
    }

    public void setShowRedeemCodeButtonAndroid(boolean showRedeemCodeButtonAndroid) {
        this.showRedeemCodeButtonAndroid = showRedeemCodeButtonAndroid;
    }

    public boolean isHasAdvertisement() {
        return hasAdvertisement;
    }

    public void setHasAdvertisement(boolean hasAdvertisement) {
        this.hasAdvertisement = hasAdvertisement;
    }

    @Override
    public String toString() {
        // toString builds the string from raw fields, not getters. So allowInfinityLoop,
        // showInsideAdsInFullScreen and hasLeftNavigationDrawer may print null, and
        // allowInfinityLoop prints false only after its getter has run once. Each String field is
        // wrapped in single quotes, and a null one prints as 'null'. Wrappers, lists and nested
        // DTOs print unquoted through their own toString. The password prints as **** whenever it
        // is non-null and as null otherwise, so the output shows only whether a password is set.
        return "BasicResellerDTO{" +
                "id='" + id + '\'' +
                ", currency='" + currency + '\'' +
                ", logo='" + logo + '\'' +
                ", splashScreenImage='" + splashScreenImage + '\'' +
                ", splashScreenPortraitImage='" + splashScreenPortraitImage + '\'' +
                ", ottAppUrl='" + ottAppUrl + '\'' +
                ", ottAppVersion=" + ottAppVersion +
                ", ottAppPackage='" + ottAppPackage + '\'' +
                ", ottAppName='" + ottAppName + '\'' +
                ", ottAppMD5Hash='" + ottAppMD5Hash + '\'' +
                ", defaultLanguage=" + defaultLanguage +
                ", freePackagesPlans=" + freePackagesPlans +
                ", additionalLanguages=" + additionalLanguages +
                ", youtubePlaylistId='" + youtubePlaylistId + '\'' +
                ", webURL='" + webURL + '\'' +
                ", restrictUserRegistrationFromApp=" + restrictUserRegistrationFromApp +
                ", restrictUserRegistrationFromAppSTB=" + restrictUserRegistrationFromAppSTB +
                ", autoSignIn=" + autoSignIn +
                ", autoSignInUsername='" + autoSignInUsername + '\'' +
                ", autoSignInPassword='" + (autoSignInPassword == null ? null : "****") + '\'' +
                ", allowInfinityLoop=" + allowInfinityLoop +
                ", playStoreLink='" + playStoreLink + '\'' +
                ", appStoreLink='" + appStoreLink + '\'' +
                ", showBannerAds=" + showBannerAds +
                ", bannerAdUnitId='" + bannerAdUnitId + '\'' +
                ", skipLogin=" + skipLogin +
                ", continueWatching=" + continueWatching +
                ", stripePublicKey='" + stripePublicKey + '\'' +
                ", admobAppID='" + admobAppID + '\'' +
                ", playerLoadingImage='" + playerLoadingImage + '\'' +
                ", useSplashScreenVideo=" + useSplashScreenVideo +
                ", showShopButtonInVods=" + showShopButtonInVods +
                ", sendMail=" + sendMail +
                ", splashScreenVideo='" + splashScreenVideo + '\'' +
                ", splashScreenPortraitVideo='" + splashScreenPortraitVideo + '\'' +
                ", linkLineupWithAppLayout=" + linkLineupWithAppLayout +
                ", hostName=" + hostName +
                ", startWithContentFromContinueWatching=" + startWithContentFromContinueWatching +
                ", contentForFloatingPlayer=" + contentForFloatingPlayer +
                ", showInsideAdsInFullScreen=" + showInsideAdsInFullScreen +
                ", hasLeftNavigationDrawer=" + hasLeftNavigationDrawer +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", showSocialLogins=" + showSocialLogins +
                ", redirectToProfileScreenAfterLogin=" + redirectToProfileScreenAfterLogin +
                ", hasAccountProfiles=" + hasAccountProfiles +
                ", preRollVideo='" + preRollVideo + '\'' +
                ", disableGeoLocation=" + disableGeoLocation +
                ", description_url='" + description_url + '\'' +
                ", selfieAdsMessageInfos=" + selfieAdsMessageInfos +
                ", appButtonsColor='" + appButtonsColor + '\'' +
                ", appButtonsTextColor='" + appButtonsTextColor + '\'' +
                ", blockScreenRecording=" + blockScreenRecording +
                ", country='" + country + '\'' +
                ", enablePaypalOption=" + enablePaypalOption +
                ", sports=" + sports +
                ", subscribersButtonColor='" + subscribersButtonColor + '\'' +
                ", restrictUserRegistrationFromAppNew=" + restrictUserRegistrationFromAppNew +
                ", privacyURL='" + privacyURL + '\'' +
                ", termsOfUseURL='" + termsOfUseURL + '\'' +
                ", hasLoginIntro=" + hasLoginIntro +
                ", loginIntroDetails=" + loginIntroDetails +
                ", bannerUnitId='" + bannerUnitId + '\'' +
                ", interstitalUnitId='" + interstitalUnitId + '\'' +
                ", bannerUnitId300x250='" + bannerUnitId300x250 + '\'' +
                ", brightcovePlayerPolicyKey='" + brightcovePlayerPolicyKey + '\'' +
                ", descriptionOnTheSide=" + descriptionOnTheSide +
                ", showPlansScreenAfterRegister=" + showPlansScreenAfterRegister +
                ", imageCompressParameters='" + imageCompressParameters + '\'' +
                ", showRedeemCodeButtonAndroid=" + showRedeemCodeButtonAndroid +
                ", detailScreenColors=" + detailScreenColors +
                '}';
    }
}
