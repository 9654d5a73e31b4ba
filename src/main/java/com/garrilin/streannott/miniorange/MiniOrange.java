/*
 * Mutable holder for a login page address and a support flag; setUrl returns the same object so
 * calls can be chained after construction.
 */
package com.garrilin.streannott.miniorange;

public class MiniOrange {
    private String url;
    private boolean isSupported;

    public String getUrl() {
        return url;
    }

    public MiniOrange setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

}
