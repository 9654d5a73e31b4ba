/*
 * Lazily creates one shared MiniOrange holding the constant login address; only that first
 * creation sets its support flag to false.
 */
package com.garrilin.streannott.miniorange;

public class MiniOrangeConfig {

    public static MiniOrange miniOrange;

    public static MiniOrange getInstance() {
        if (miniOrange != null) {
            return miniOrange;
        } else {
            miniOrange = new MiniOrange().setUrl(MiniOrangeConstants.SVG_URL);
        }

        miniOrange.setSupported(false);
        return miniOrange;
    }

}
