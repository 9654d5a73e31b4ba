/*
 * Supplies ViewPager pages, one CarouselFrameLayout card per FeaturedContentDTO, sized to the
 * given height. instantiateItem adds each card to the container and returns the card itself as the
 * page key. That is why isViewFromObject compares identity and destroyItem removes the same
 * object. Cards are focusable and tagged, and a tap reports the item to the listener.
 */
package com.garrilin.streannott.application_layout.adapter.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garrilin.streannott.application_layout.CarouselFrameLayout;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

/**
 * Pages of the 3D featured carousel: one card per featured item, at the featured content height. A
 * tap opens the item as a banner link. The cards carry the tag AppLayoutFragment.keyPressed looks
 * for to scroll the carousel with the D-pad.
 */
public class CarouselAdapter extends PagerAdapter {

    /**
     * Tag set on every card so other code can find these cards among views; it is not used for
     * logging here.
     */
    private static final String TAG = "PagerAdapter";

    private final Context context;
    private final List<FeaturedContentDTO> featuredContent;
    private final int height;
    private final OnItemClickListener onItemClickListener;

    public CarouselAdapter(Context context, List<FeaturedContentDTO> featuredContent, int height, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.featuredContent = featuredContent;
        this.height = height;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return featuredContent == null ? 0 : featuredContent.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FeaturedContentDTO item = featuredContent.get(position);
        CarouselFrameLayout card = new CarouselFrameLayout(context, item);
        // A height of zero or less falls back to MATCH_PARENT; a height of 480 gives
        // 480-pixel-tall cards.
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        card.setTag(TAG);
        // Focusable so a D-pad can land on a card and click it.
        card.setFocusable(true);
        card.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The item and position are captured when the page is created, so a page reports
                // the same item until the pager destroys it.
                onItemClickListener.onItemClick(item, position, null, null, null, true, false, false);
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds only because instantiateItem returns the view itself as the key object.
        return view == object;
    }
}
