/*
 * Decides whether a banner or medium-rectangle ad unit can be shown and carries that unit's id.
 * The static factories read the unit id from the stored basic reseller record, falling back to an
 * empty string. The constructor marks a manager supported only when both the admob_id string
 * resource and that unit id are non-empty, and an interstitial manager is never supported.
 */
package com.garrilin.streannott.googleadsmanager;

import android.content.Context;
import android.text.TextUtils;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

import java.io.Serializable;

public class GoogleAdsManager implements Serializable {

    private boolean isSupported;

    private String unitId;

    private GoogleAdsManager.TYPE type;

    /**
     * 24*60*60*7 evaluates to 604800, computed in int arithmetic and then widened to long.
     */
    private static final long AD_FREE_PERIOD = 24 * 60 * 60 * 7; // 7 days in seconds.

    public GoogleAdsManager(String unitId, GoogleAdsManager.TYPE type) {

        // Reads a string resource through the application instance, so AppController must be
        // initialised before any manager is built.
        boolean hasGMSAdsId = GoogleAdsManager.hasGmsAppId(AppController.getInstance());
        this.unitId = unitId;
        this.type = type;

        switch (this.type) {
            case BANNER:
                isSupported = hasGMSAdsId && supportsBannerAds(unitId);
                break;
            case MEDIUM_RECTANGLE:
                isSupported = hasGMSAdsId && supportsMediumRectangleAds(unitId);
                break;

            case INTERSTITIAL:
                // Interstitial is reported unsupported whatever unit id is given.
                isSupported = false;
                break;
        }
    }

    public boolean isSupported() {
        return isSupported;
    }

    /**
     * Overrides the value computed in the constructor; the unit id is not checked again.
     */
    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public static GoogleAdsManager getBannerManager() {

        String bannerAdId = getBannerId();

        return new GoogleAdsManager(bannerAdId, GoogleAdsManager.TYPE.BANNER);
    }

    public static GoogleAdsManager getRectangleManager() {

        String rectangleAdId = getMediumRectangleId();

        return new GoogleAdsManager(rectangleAdId, GoogleAdsManager.TYPE.MEDIUM_RECTANGLE);
    }

    public boolean supportsBannerAds(String unitId) {

        return !TextUtils.isEmpty(unitId);
    }

    public boolean supportsMediumRectangleAds(String unitId) {

        return !TextUtils.isEmpty(unitId);
    }

    public interface BannerInterface {

        void prepareBannerAd();
    }

    public interface RectangleMediumInterface {

        void prepareRectangleMediumAd();
    }

    private enum TYPE {
        BANNER,
        INTERSTITIAL,
        MEDIUM_RECTANGLE
    }

    public static String getBannerId() {

        BasicResellerDTO basicReseller = AppDatabaseProvider
                .provideBasicResellerDataSource()
                .getBasicReseller();

        // A missing reseller and an empty id both give "", which then makes the banner manager
        // unsupported.
        if (basicReseller == null || TextUtils.isEmpty(basicReseller.getBannerUnitId())) {
            return "";
        }

        return basicReseller.getBannerUnitId();
    }

    public static String getMediumRectangleId() {

        BasicResellerDTO basicReseller = AppDatabaseProvider
                .provideBasicResellerDataSource()
                .getBasicReseller();

        // Uses the 300x250 unit id, the medium rectangle size; a missing reseller or an empty id
        // gives "".
        if (basicReseller == null || TextUtils.isEmpty(basicReseller.getBannerUnitId300x250())) {
            return "";
        }

        return basicReseller.getBannerUnitId300x250();
    }

    public static boolean hasGmsAppId(Context context) {
        // An empty resource value turns off both banner and medium-rectangle managers.
        return !TextUtils.isEmpty(context.getString(R.string.admob_id));
    }

    @Override
    public String toString() {
        return "GoogleAdsManager{" +
                "isSupported=" + isSupported +
                ", unitId='" + unitId + '\'' +
                ", type=" + type +
                '}';
    }
}
