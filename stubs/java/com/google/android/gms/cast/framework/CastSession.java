/*
 * Stand-in for the Cast framework's CastSession (play-services-cast-framework is not served here): no Cast device
 * is found here, so no session is ever made; the members the project calls answer as a session without a receiver.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {

    private CastSession() {
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }

    public void addCastListener(Cast.Listener listener) {
    }

    public String getApplicationStatus() {
        return null;
    }
}
