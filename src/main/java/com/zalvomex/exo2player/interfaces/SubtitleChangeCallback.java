package com.zalvomex.exo2player.interfaces;

/**
 * Told the language of the track picked in the track selection dialog.
 */
public interface SubtitleChangeCallback {

    void subtitleChange(String language);
}
