/*
 * Stand-in for danikula's AndroidVideoCache HttpProxyCacheServer (AndroidVideoCache is not served here): a cache
 * that has nothing cached and runs no local proxy, so getProxyUrl gives back the original URL and the player streams
 * from it directly.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
