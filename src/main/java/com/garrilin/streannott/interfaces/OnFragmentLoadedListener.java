/*
 * A single callback with no arguments, called once content is on screen.
 */
package com.garrilin.streannott.interfaces;

/**
 * Told by the app layout screen once its content is shown.
 */
public interface OnFragmentLoadedListener {
    void loaded();
}
