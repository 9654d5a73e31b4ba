/*
 * Stand-in for the Cast framework's CastSession (play-services-cast-framework is not served here): a session with
 * the stand-in receiver of RemoteMediaClient, made by SessionManager.startSession. The receiver application reports
 * no status of its own, so no Cast listener is called.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {

    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public void addCastListener(Cast.Listener listener) {
    }

    public String getApplicationStatus() {
        return null;
    }
}
