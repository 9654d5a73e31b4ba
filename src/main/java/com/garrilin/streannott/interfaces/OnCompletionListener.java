/*
 * A single callback with no arguments, called when loading ends.
 */
package com.garrilin.streannott.interfaces;

/**
 * Told when a load has finished, whether or not it brought content.
 */
public interface OnCompletionListener {
    void onComplete();
}
