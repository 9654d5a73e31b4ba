package com.zalvomex.exo2player.model;

/**
 * The song playing on a Triton station.
 */
public class TritonInfo {
    private String image;

    public String getImage() {
        return image;
    }
}
