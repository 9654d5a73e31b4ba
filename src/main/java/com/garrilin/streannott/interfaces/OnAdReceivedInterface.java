/*
 * Gets either a campaign to show or word that none can be shown.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.campaign.model.Campaign;

/**
 * Receives the answer of RetrofitTasks.getActiveCampaign.
 */
public interface OnAdReceivedInterface {

    /**
     * Called with the campaign that was found.
     */
    void onAdReceived(Campaign campaign);

    /**
     * No campaign can be shown here: the reseller has no advertising, or the request failed or
     * came back empty.
     */
    void onCampaignRequestUnsupported();
}
