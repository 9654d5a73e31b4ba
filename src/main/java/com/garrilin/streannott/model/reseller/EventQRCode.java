/*
 * Holds two strings for sharing an event, read-only, filled from outside.
 */
package com.garrilin.streannott.model.reseller;

/**
 * The sharing info of an event: its QR code image and web address.
 */
public class EventQRCode {
    private String qrCodeUrl;
    private String webUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
