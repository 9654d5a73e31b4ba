/*
 * A single callback with no arguments; the implementer decides how to react.
 */
package com.garrilin.streannott.interfaces;

/**
 * Told when the server refused playback because the user streams on too many devices (code 627).
 */
public interface MaxStreamingDevicesDetector {
    void onMaxDevicesReached();
}
