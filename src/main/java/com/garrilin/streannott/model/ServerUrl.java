/*
 * A mutable holder for seven URL strings, read and written only through plain getters and setters,
 * with no defaults, parsing or checks of its own.
 */
package com.garrilin.streannott.model;

public class ServerUrl {

    /**
     * Every field starts as null and stays null until its setter is called; each setter stores its
     * argument exactly as given, so null, empty or malformed strings are kept without complaint.
     */
    private String coreApiUrl;
    private String lbApiUrl;
    private String buyPageUrl;
    private String insideAdUrl;
    private String welcomePageUrl;
    private String cancelPageUrl;
    private String buyIdealUrl;


    public String getBuyIdealUrl() {
        return buyIdealUrl;
    }

    public void setBuyIdealUrl(String buyIdealUrl) {
        this.buyIdealUrl = buyIdealUrl;
    }

    public String getCoreApiUrl() {
        return coreApiUrl;
    }

    public void setCoreApiUrl(String coreApiUrl) {
        this.coreApiUrl = coreApiUrl;
    }

    public String getLbApiUrl() {
        return lbApiUrl;
    }

    public void setLbApiUrl(String lbApiUrl) {
        this.lbApiUrl = lbApiUrl;
    }

    public String getBuyPageUrl() {
        return buyPageUrl;
    }

    public void setBuyPageUrl(String buyPageUrl) {
        this.buyPageUrl = buyPageUrl;
    }

    public String getInsideAdUrl() {
        return insideAdUrl;
    }

    public void setInsideAdUrl(String insideAdUrl) {
        this.insideAdUrl = insideAdUrl;
    }

    public String getWelcomePageUrl() {
        return welcomePageUrl;
    }

    public void setWelcomePageUrl(String welcomePageUrl) {
        this.welcomePageUrl = welcomePageUrl;
    }

    public String getCancelPageUrl() {
        return cancelPageUrl;
    }

    public void setCancelPageUrl(String cancelPageUrl) {
        this.cancelPageUrl = cancelPageUrl;
    }

    @Override
    public String toString() {
        // Reads the fields directly and wraps each one in single quotes, so an unset field prints
        // as 'null' inside quotes and looks the same as a field set to the four-letter string
        // null.
        return "ServerUrl{" +
                "coreApiUrl='" + coreApiUrl + '\'' +
                ", lbApiUrl='" + lbApiUrl + '\'' +
                ", buyPageUrl='" + buyPageUrl + '\'' +
                ", insideAdUrl='" + insideAdUrl + '\'' +
                ", welcomePageUrl='" + welcomePageUrl + '\'' +
                ", cancelPageUrl='" + cancelPageUrl + '\'' +
                ", buyIdealUrl='" + buyIdealUrl + '\'' +
                '}';
    }
}
