/*
 * Builds one auto-scrolling banner of featured items inside this frame and rebuilds it when the
 * device configuration changes. setFeaturedContent stores the content and click listener, picks
 * the item list for the current orientation (falling back to the other orientation's list when
 * empty), and turns each image into a height-sized URL. It then replaces the current child with
 * either a HorizontalCarousel or an InfiniteRecyclerView, chosen by the content's type. Both views
 * advance on a timer taken from the stored reseller and report clicks and displays by position in
 * the chosen list. onConfigurationChanged replays setFeaturedContent with the stored arguments.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvomex.carousel.HorizontalCarousel;
import com.zalvomex.carousel.SimpleCarouselAdapter;
import com.zalvomex.infiniterecyclerview.InfiniteRecyclerView;
import com.zalvomex.infiniterecyclerview.SimpleInfiniteAdapter;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.LinkedList;
import java.util.List;

public class TabLayoutToolbar extends FrameLayout {

    /**
     * Only a type that lowercases to exactly this value selects the carousel; every other type,
     * including an empty or null one, gets the infinite list.
     */
    private static final String FIT = "fit";
    public static final String _3D = "3d";
    private static final String INFINITE = "infinite";
    public static final int BANNER_SCROLL_DURATION = 3;
    private Context context;
    /**
     * Match-width, wrap-height params built once in init and given to each carousel; the infinite
     * list is added without them.
     */
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Content and listener are kept so onConfigurationChanged can rebuild the banner with the same
     * inputs.
     */
    private TabLayoutContent tabLayoutContent;
    private OnItemClickListener onItemClickListener;

    public TabLayoutToolbar(Context context) {
        super(context);
        this.init(context);
    }

    public TabLayoutToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public TabLayoutToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }


    /**
     * Every constructor ends here, so context and layoutParams are set before any call to
     * setFeaturedContent.
     */
    private void init(Context context) {
        this.context = context;

        //set layout params for carousel
        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fields are stored before the checks below, so a later configuration change replays even a
     * null or featureless content.
     */
    public void setFeaturedContent(TabLayoutContent tabLayoutContent, OnItemClickListener onItemClickListener) {
        this.tabLayoutContent = tabLayoutContent;
        this.onItemClickListener = onItemClickListener;

        // Returning here skips removeAllViews, so a banner built by an earlier call stays on
        // screen.
        if (tabLayoutContent == null || !tabLayoutContent.getHasFeaturedContent()) {
            return;
        }

        List<String> bannerImages = new LinkedList<>();
        List<FeaturedContentDTO> featuredContentDTOS = null;

        // Portrait prefers the portrait list and landscape the landscape list; each falls back to
        // the other list when the first is null or empty.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            featuredContentDTOS = tabLayoutContent.getFeaturedContent();
            if (featuredContentDTOS == null || featuredContentDTOS.size() == 0) {
                featuredContentDTOS = tabLayoutContent.getLandscapeFeaturedContent();
            }
        } else {
            featuredContentDTOS = tabLayoutContent.getLandscapeFeaturedContent();
            if (featuredContentDTOS == null || featuredContentDTOS.size() == 0) {
                featuredContentDTOS = tabLayoutContent.getFeaturedContent();
            }
        }

        // With both lists empty nothing is rebuilt, and any existing banner is left in place.
        if (featuredContentDTOS == null || featuredContentDTOS.size() == 0) {
            return;
        }

        String image;
        for (FeaturedContentDTO featuredContentDTO : featuredContentDTOS) {
            image = featuredContentDTO.getImage();
            // Empty image values are added unchanged so bannerImages stays index-aligned with
            // featuredContentDTOS; the callbacks below rely on that when they look up an item by
            // position.
            if (!TextUtils.isEmpty(image)) {
                image = ImageUtil.getImageUrl(image, tabLayoutContent.getFeaturedContentHeightX());
            }

            bannerImages.add(image);
        }

        // Clearing here makes a rebuild replace the old banner instead of stacking a second one.
        removeAllViews();

        // Default interval is 3000 ms; a positive reseller value is in seconds, so 5 gives 5000
        // ms. A missing reseller or a value of zero or less keeps the default.
        int time = 3000;
        ResellerDTO resellerDTO = SharedPreferencesHelper.getFullReseller();
        if (resellerDTO != null && resellerDTO.getBannerScrollTimeBetweenItems() > 0) {
            time = resellerDTO.getBannerScrollTimeBetweenItems() * 1000; //*1000 for seconds
        }

        if (!TextUtils.isEmpty(tabLayoutContent.getFeaturedContentType()) && tabLayoutContent.getFeaturedContentType().toLowerCase().equals(FIT)) {
            // Effectively final copy so the anonymous listener can capture the chosen list.
            final List<FeaturedContentDTO> finalFeaturedContentDTOS = featuredContentDTOS;

            HorizontalCarousel carousel = new HorizontalCarousel(context);
            carousel.setLayoutParams(layoutParams);

            SimpleCarouselAdapter carouselAdapter = new SimpleCarouselAdapter(context, bannerImages, new SimpleCarouselAdapter.OnItemClickListener() {
                @Override
                public void itemClicked(View view, String url, int position) {
                    onItemClickListener.onItemClick(finalFeaturedContentDTOS.get(position), position, null, null, null, true, false, false);
                }

                @Override
                public void itemShown(int position) {
                    // The displayed event is sent only while AppController reports the app in the
                    // foreground.
                    if (!AppController.isAppInBackground) {
                        FeaturedContentDTO contentDTO = finalFeaturedContentDTOS.get(position);
                        new FirebaseAnalyticsBundleBuilder().sendSegmentBannerDisplayed(contentDTO.getId(), contentDTO.getName());
                    }
                }
            });
            carousel.setAdapter(carouselAdapter);
            carousel.startTimer(time);
            addView(carousel);
        } else {
            final List<FeaturedContentDTO> finalFeaturedContentDTOS1 = featuredContentDTOS;
            InfiniteRecyclerView infiniteRecyclerView = new InfiniteRecyclerView(context);
            SimpleInfiniteAdapter simpleInfiniteAdapter = new SimpleInfiniteAdapter(context, bannerImages, new com.zalvomex.infiniterecyclerview.OnItemClickListener() {
                @Override
                public void onItemClicked(int position, Object content) {
                    onItemClickListener.onItemClick(finalFeaturedContentDTOS1.get(position), position, null, null, null, true, false, false);
                }

                @Override
                public void onItemShown(int position) {
                    if (!AppController.isAppInBackground) {
                        FeaturedContentDTO contentDTO = finalFeaturedContentDTOS1.get(position);
                        new FirebaseAnalyticsBundleBuilder().sendSegmentBannerDisplayed(contentDTO.getId(), contentDTO.getName());
                    }
                }
            });
            infiniteRecyclerView.setAdapter(simpleInfiniteAdapter);
            infiniteRecyclerView.startTimer(time);
            addView(infiniteRecyclerView);
        }
    }

    /**
     * A rotation can change which orientation list applies, so the banner is rebuilt from the
     * stored content.
     */
    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        setFeaturedContent(tabLayoutContent, onItemClickListener);
    }
}
