/*
 * Stand-in for the Cast framework's SessionManager (play-services-cast-framework is not served here): no Cast
 * device is found here, so there is no current session and no session ever starts; listeners are never called.
 */
package com.google.android.gms.cast.framework;

public class SessionManager {

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }

    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }

    public void endCurrentSession(boolean stopCasting) {
    }
}
