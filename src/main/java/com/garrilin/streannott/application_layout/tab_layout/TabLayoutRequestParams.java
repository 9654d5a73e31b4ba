/*
 * Mutable holder for the values that TabLayoutRepository.getTabLayoutRequestParams gathers and
 * then passes field by field to the tab layout API call.
 */
package com.garrilin.streannott.application_layout.tab_layout;

public class TabLayoutRequestParams {

    private String resellerId;
    /**
     * Stays null when no country code is cached and the location lookup fails or returns none.
     */
    private String countryCode;
    private String deviceType;
    private String languageCode;
    /**
     * Null unless the last logged-in profile is a kids profile.
     */
    private String accountProfileId;

    /**
     * A boxed Boolean so it can be null; the repository sets it to true in debug mode and leaves
     * it null otherwise.
     */
    private Boolean isDevMode;

    public String getResellerId() {
        return resellerId;
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Boolean getDevMode() {
        return isDevMode;
    }

    public void setDevMode(Boolean devMode) {
        isDevMode = devMode;
    }

    public String getAccountProfileId() {
        return accountProfileId;
    }

    public void setAccountProfileId(String accountProfileId) {
        this.accountProfileId = accountProfileId;
    }

}
