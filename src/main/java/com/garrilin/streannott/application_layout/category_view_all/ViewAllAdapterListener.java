/*
 * Callback through which the view-all grid reports the tapped item.
 */
package com.garrilin.streannott.application_layout.category_view_all;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

/**
 * Told which item of the "view all" grid was tapped.
 */
public interface ViewAllAdapterListener {
    /**
     * Gets the item at the tapped card's current adapter position.
     */
    void onContentClicked(FeaturedContentDTO featuredContent);
}
