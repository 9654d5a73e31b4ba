/*
 * Receives the bound service as the base android.app.Service type, so an implementer has to cast
 * it to reach its own methods.
 */
package com.garrilin.streannott.inside_game;

import android.app.Service;

/**
 * Told when the screen has bound to its service (the GameService of the inside game screens).
 */
public interface ServiceCallback {

    void onServiceBinded(Service service);
}
