/*
 * Callback through which the web login dialog hands the captured callback URL to its host.
 */
package com.garrilin.streannott.miniorange;

public interface MiniOrangeListener {
    void onMiniOrangeUrlRetrieval(String url);
}
