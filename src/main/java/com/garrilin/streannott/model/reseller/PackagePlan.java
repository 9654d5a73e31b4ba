/*
 * Describes a purchasable package plan: its price and payment type, the content it includes,
 * feature flags, display colours and the user's purchase state, mostly as plain getters and
 * setters over fields. Two methods read app-wide state from SharedPreferencesHelper. getInfo picks
 * the PackagePlanInfoDTO for the selected language out of packagePlanInfos, and
 * isSupportedByResellerPaymentType checks the plan against the stored reseller's Android purchase
 * type. Wrapper-typed fields are returned as stored, except isForSale, whose two getters turn null
 * into false. The class is Serializable, so its field names and types form part of any serialized
 * form.
 */
package com.garrilin.streannott.model.reseller;

import android.text.TextUtils;

import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.io.Serializable;
import java.util.List;

public class PackagePlan implements Serializable {
    private String id;
    private String paymentType;
    /**
     * The wrapper fields price, recordingSecondsAvalable, maxDevices and durationInDays may be
     * null, and their getters pass null through, so unboxing the result without a check throws
     * NullPointerException.
     */
    private Long price;
    /**
     * Read by both getIsForSale and getForSale and written by both setIsForSale and setForSale;
     * every getter treats null as not for sale.
     */
    private Boolean isForSale;
    private Long recordingSecondsAvalable;
    private Integer maxDevices;
    private Integer durationInDays;
    private String googleInAppProductId;
    private PackagePlanInfoDTO packagePlanInfo;
    /**
     * One entry per language; getInfo chooses among them by the selected language code.
     */
    private List<PackagePlanInfoDTO> packagePlanInfos;

    private List<Channel> channels;
    private List<VideoOnDemand> vods;
    private List<Radio> radios;
    private List<VideoOnDemand> news;

    private List<String> paymentOptions;

    private boolean purchased;
    private boolean purchasedByUser;
    private String coupon;
    /**
     * Like every primitive field here, starts at 0 or false when never set, whereas the wrapper
     * fields above start null.
     */
    private long expiration_date;
    private boolean defaultPackage;

    private boolean insideCastOption;
    private boolean insideChatOption;
    private boolean insideGameOption;
    private boolean insidePollsOption;
    private boolean selfieAdsOption;
    private boolean accountProfilesOption;
    private boolean downloadOfflineOption;

    /**
     * These colour strings are stored as given; nothing in this class parses them.
     */
    private String color;
    private String textColor;
    private String buttonColor;

    private String currency;
    /**
     * supportsIdeal treats 0 as unsupported and any other value, negative included, as supported.
     */
    private long idealPrice;


    /**
     * Recognised paymentType strings; setPaymentType stores any string without checking it against
     * these.
     */
    public static final String PAYMENT_TYPE_ONE_TIME = "onetime";
    public static final String PAYMENT_TYPE_SUBSCRIPTION = "subscription";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    /**
     * Returns false for null, so the result never unboxes to an exception; getForSale repeats the
     * same logic over the same field.
     */
    public Boolean getIsForSale() {
        if (isForSale == null) {
            return false;
        }
        return isForSale;
    }

    public void setIsForSale(Boolean forSale) {
        isForSale = forSale;
    }

    public Long getRecordingSecondsAvalable() {
        return recordingSecondsAvalable;
    }

    public void setRecordingSecondsAvalable(Long recordingSecondsAvalable) {
        this.recordingSecondsAvalable = recordingSecondsAvalable;
    }

    public Integer getMaxDevices() {
        return maxDevices;
    }

    public void setMaxDevices(Integer maxDevices) {
        this.maxDevices = maxDevices;
    }

    public Integer getDurationInDays() {
        return durationInDays;
    }

    public void setDurationInDays(Integer durationInDays) {
        this.durationInDays = durationInDays;
    }

    /**
     * Runs getInfo over packagePlanInfos on each call, so the answer follows the language
     * currently stored in SharedPreferencesHelper.
     */
    public PackagePlanInfoDTO getPackagePlanInfo() {
        return getInfo(packagePlanInfos);
    }

    public void setPackagePlanInfo(PackagePlanInfoDTO packagePlanInfo) {
        this.packagePlanInfo = packagePlanInfo;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public List<VideoOnDemand> getVods() {
        return vods;
    }

    public void setVods(List<VideoOnDemand> vods) {
        this.vods = vods;
    }

    public List<Radio> getRadios() {
        return radios;
    }

    public void setRadios(List<Radio> radios) {
        this.radios = radios;
    }

    public List<VideoOnDemand> getNews() {
        return news;
    }

    public void setNews(List<VideoOnDemand> news) {
        this.news = news;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public Boolean getForSale() {
        if (isForSale == null) {
            return false;
        }
        return isForSale;
    }

    public void setForSale(Boolean forSale) {
        isForSale = forSale;
    }

    public List<PackagePlanInfoDTO> getPackagePlanInfos() {
        return packagePlanInfos;
    }

    public void setPackagePlanInfos(List<PackagePlanInfoDTO> packagePlanInfos) {
        this.packagePlanInfos = packagePlanInfos;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the first item whose language
     * code, upper-cased or lower-cased, equals the stored selected language, and it falls back to
     * the first item when none does. Example: with selected language "en" and codes ["DE", "En"],
     * "En".toLowerCase() is "en", so the second item wins; with selected "En" neither case form of
     * either code matches, and the first item is returned.
     */
    private PackagePlanInfoDTO getInfo(List<PackagePlanInfoDTO> infos) {
        PackagePlanInfoDTO info = null;
        String selectedLanguage = SharedPreferencesHelper.getSelectedLanguage();
        if (infos != null && infos.size() > 0) {
            for (PackagePlanInfoDTO item : infos) {
                // Only the item's code is case-folded, so the stored language must itself be all
                // upper or all lower case to match; a null stored language matches nothing, since
                // equals(null) is false.
                if (item.getLanguageCode().toUpperCase().equals(selectedLanguage) || item.getLanguageCode().toLowerCase().equals(selectedLanguage)) {
                    info = item;
                    break;
                }
            }
            // Also reached when no code matches, so a non-empty list never yields null here.
            if (info == null) {
                info = infos.get(0);
            }
        }
        return info;
    }

    public String getGoogleInAppProductId() {
        return googleInAppProductId;
    }

    public void setGoogleInAppProductId(String googleInAppProductId) {
        this.googleInAppProductId = googleInAppProductId;
    }

    public boolean isPurchasedByUser() {
        return purchasedByUser;
    }

    public void setPurchasedByUser(boolean purchasedByUser) {
        this.purchasedByUser = purchasedByUser;
    }

    public List<String> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(List<String> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(long expiration_date) {
        this.expiration_date = expiration_date;
    }

    public boolean isDefaultPackage() {
        return defaultPackage;
    }

    public void setDefaultPackage(boolean defaultPackage) {
        this.defaultPackage = defaultPackage;
    }

    public boolean isInsideCastOption() {
        return insideCastOption;
    }

    public void setInsideCastOption(boolean insideCastOption) {
        this.insideCastOption = insideCastOption;
    }

    public boolean isInsideChatOption() {
        return insideChatOption;
    }

    public void setInsideChatOption(boolean insideChatOption) {
        this.insideChatOption = insideChatOption;
    }

    public boolean isInsideGameOption() {
        return insideGameOption;
    }

    public void setInsideGameOption(boolean insideGameOption) {
        this.insideGameOption = insideGameOption;
    }

    public boolean isInsidePollsOption() {
        return insidePollsOption;
    }

    public void setInsidePollsOption(boolean insidePollsOption) {
        this.insidePollsOption = insidePollsOption;
    }

    public boolean isSelfieAdsOption() {
        return selfieAdsOption;
    }

    public void setSelfieAdsOption(boolean selfieAdsOption) {
        this.selfieAdsOption = selfieAdsOption;
    }

    public boolean isAccountProfilesOption() {
        return accountProfilesOption;
    }

    public void setAccountProfilesOption(boolean accountProfilesOption) {
        this.accountProfilesOption = accountProfilesOption;
    }

    public boolean isDownloadOfflineOption() {
        return downloadOfflineOption;
    }

    public void setDownloadOfflineOption(boolean downloadOfflineOption) {
        this.downloadOfflineOption = downloadOfflineOption;
    }

    /**
     * Returns false only when a stored reseller's Android purchase type is exactly "inapp" and
     * this plan has no googleInAppProductId; no reseller, an empty purchase type or any other type
     * all return true. Example: type "inapp" with product id "" gives false, the same type with a
     * non-empty id gives true, and type "web" gives true whatever the id.
     */
    public boolean isSupportedByResellerPaymentType(){
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        // && binds tighter than ||, so the last test reads as (type is inapp AND product id
        // present); the comparison is case-sensitive, so "INAPP" counts as a type other than
        // inapp.
        if(reseller == null || (TextUtils.isEmpty(reseller.getPurchaseTypeAndroid())) || (!reseller.getPurchaseTypeAndroid().equals("inapp"))
            ||reseller.getPurchaseTypeAndroid().equals("inapp") &&(!TextUtils.isEmpty(getGoogleInAppProductId()))){
            return true;
        }
        return false;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public long getIdealPrice() {
        return idealPrice;
    }

    public void setIdealPrice(long idealPrice) {
        this.idealPrice = idealPrice;
    }

    /**
     * Reads only idealPrice; price and currency play no part.
     */
    public boolean supportsIdeal() {
        return idealPrice != 0;
    }

    /**
     * Omits idealPrice, and prints the packagePlanInfo field as stored rather than calling
     * getPackagePlanInfo, so no language lookup runs here.
     */
    @Override
    public String toString() {
        return "PackagePlan{" +
                "id='" + id + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", price=" + price +
                ", isForSale=" + isForSale +
                ", recordingSecondsAvalable=" + recordingSecondsAvalable +
                ", maxDevices=" + maxDevices +
                ", durationInDays=" + durationInDays +
                ", googleInAppProductId='" + googleInAppProductId + '\'' +
                ", packagePlanInfo=" + packagePlanInfo +
                ", packagePlanInfos=" + packagePlanInfos +
                ", channels=" + channels +
                ", vods=" + vods +
                ", radios=" + radios +
                ", news=" + news +
                ", paymentOptions=" + paymentOptions +
                ", purchased=" + purchased +
                ", purchasedByUser=" + purchasedByUser +
                ", coupon='" + coupon + '\'' +
                ", expiration_date=" + expiration_date +
                ", defaultPackage=" + defaultPackage +
                ", insideCastOption=" + insideCastOption +
                ", insideChatOption=" + insideChatOption +
                ", insideGameOption=" + insideGameOption +
                ", insidePollsOption=" + insidePollsOption +
                ", selfieAdsOption=" + selfieAdsOption +
                ", accountProfilesOption=" + accountProfilesOption +
                ", downloadOfflineOption=" + downloadOfflineOption +
                ", color='" + color + '\'' +
                ", textColor='" + textColor + '\'' +
                ", buttonColor='" + buttonColor + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
