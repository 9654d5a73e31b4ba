/*
 * Two overloads of showLanguagePicker: one with the full play context and one with only the VOD.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.model.content.VideoOnDemand;

/**
 * Asks the host to let the user pick the language of a VOD with several streams: to play it (with
 * the screen and category it was opened from, and its pre-roll ad) or to download it.
 */
public interface VodLanguagePickerDetector {

    /**
     * Passes along what the play path needs: the screen and category for analytics, and the
     * pre-roll ad.
     */
    void showLanguagePicker(VideoOnDemand vod, String screen, String category, InsideAd prerollAd);

    /**
     * Takes only the VOD, with no screen, category or ad.
     */
    void showLanguagePicker(VideoOnDemand vod);
}
