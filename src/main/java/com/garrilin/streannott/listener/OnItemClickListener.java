/*
 * Carries content clicks to the screen that opens them. It also carries refresh requests, and a
 * separate path for VODs that are not sold as part of a plan, which by default falls back to
 * onItemClick.
 */
package com.garrilin.streannott.listener;

import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.VideoOnDemand;

import java.util.List;

/**
 * Clicks on content anywhere in the app layout, handed to the screen that opens the content.
 */
public interface OnItemClickListener {

    /**
     * @param item                     the clicked content (a FeaturedContentDTO, Category, TvProgram...)
     * @param data                     the list it belongs to, when there is one
     * @param appLayout                the layout it was shown in, null outside layouts
     * @param category                 the category name for analytics
     * @param link                     whether the item came from a banner link
     * @param isAnalytics              whether the click still has to be reported
     * @param isFromTabLayoutExtracted whether the layout comes from the tab layout
     */
    void onItemClick(Object item, int position, List<?> data, AppLayout appLayout, String category,
                     Boolean link, Boolean isAnalytics, boolean isFromTabLayoutExtracted);

    /**
     * The content shown has changed and must be loaded again.
     */
    void refresh();

    /**
     * Called without arguments to reload content after a profile change.
     */
    void profileChangedReloadContent();

    /**
     * A VOD that is not sold as part of a plan was tapped; the access check's answer comes along.
     * Hosts that do not treat it apart open it like any other click.
     */
    default void onDirectVodClick(VideoOnDemand vod, int position, List<?> data, AppLayout appLayout, String category,
                                  boolean hasAccess, int errorCode, InsideAd prerollAd) {
        // The default passes false for link, isAnalytics and isFromTabLayoutExtracted. It drops
        // hasAccess, errorCode and prerollAd, so only hosts that override the method see them.
        onItemClick(vod, position, data, appLayout, category, false, false, false);
    }
}
