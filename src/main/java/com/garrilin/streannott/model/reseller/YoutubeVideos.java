/*
 * Carries a single type value that getType reads; this class never sets it.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * A YouTube video or playlist entry; type tells which.
 */
public class YoutubeVideos implements Serializable {
    private String type;

    public String getType() {
        return type;
    }
}
