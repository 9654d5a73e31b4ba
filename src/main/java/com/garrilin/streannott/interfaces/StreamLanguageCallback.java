/*
 * A single callback carrying the StreamLanguageOption that was tapped.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.model.misc.StreamLanguageOption;

/**
 * The language the user picked in the VOD language picker.
 */
public interface StreamLanguageCallback {
    void onStreamOptionClicked(StreamLanguageOption option);
}
