package com.zalvomex.exo2player.model;

/**
 * The load balancer's answer for a stream: the address to play and whether the IP filter is on.
 */
public class LoadbalancerResponse {
    private String url;
    private boolean ipFilterActive;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIpFilterActive(boolean ipFilterActive) {
        this.ipFilterActive = ipFilterActive;
    }
}
