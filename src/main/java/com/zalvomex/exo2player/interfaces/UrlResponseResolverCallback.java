package com.zalvomex.exo2player.interfaces;

import com.zalvomex.exo2player.model.LoadbalancerResponse;

/**
 * Result of UrlParser.resolveUrlToResponseAsync, delivered on the main thread.
 */
public interface UrlResponseResolverCallback {

    void onUrlResolved(LoadbalancerResponse response);

    void onError(Throwable throwable);
}
