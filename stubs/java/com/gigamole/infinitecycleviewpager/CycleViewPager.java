/*
 * Part of the stand-in for gigamole's InfiniteCycleViewPager (the library is not served here): what the horizontal
 * and vertical stand-in pagers share. A ViewPager that wraps around: the adapter is shown through a cycling adapter
 * (from three pages up, so that the pages beside the current one are never the same page), it starts in the middle
 * of the cycle, and auto-scroll moves one page per scroll duration either way. Pages are scaled from the maximum
 * scale at the centre to the minimum one page away (with medium scaling on: to the medium scale, halfway between,
 * one page away and to the minimum two pages away), and pulled toward the centre by the centre offset over the first
 * page of distance plus the minimum offset beyond it, in pixels.
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

abstract class CycleViewPager extends ViewPager {

    private static final String TAG = "InfiniteCycleViewPager";
    /** Adapters with fewer pages are shown as they are, without wrapping. */
    private static final int MIN_CYCLE_COUNT = 3;
    private static final int CYCLE_SIZE = 1 << 20;

    @Nullable
    private CycleAdapter cycleAdapter;
    private int scrollDuration = -1;
    private float maxPageScale = 1f;
    private float minPageScale = 1f;
    private float centerPageScaleOffset;
    private float minPageScaleOffset;
    private boolean mediumScaled;
    private boolean autoScrollForward;
    private final Runnable autoScrollStep = new Runnable() {
        @Override
        public void run() {
            if (cycleAdapter == null || cycleAdapter.getCount() == 0) {
                return;
            }
            int next = getCurrentItem() + (autoScrollForward ? 1 : -1);
            if (next >= 0 && next < cycleAdapter.getCount()) {
                setCurrentItem(next, true);
            }
            postDelayed(this, scrollDuration > 0 ? scrollDuration : 250);
        }
    };

    CycleViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this::transformPage);
    }

    /** Whether pages move vertically; the vertical pager swaps the axes of the page offsets and of touches. */
    abstract boolean isVertical();

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (cycleAdapter != null) {
            cycleAdapter.detach();
        }
        cycleAdapter = adapter == null ? null : new CycleAdapter(adapter);
        super.setAdapter(cycleAdapter);
        if (cycleAdapter != null) {
            setCurrentItem(cycleAdapter.middleItem(), false);
        }
    }

    /** Tells the pager that the adapter's pages changed. */
    public void notifyDataSetChanged() {
        if (cycleAdapter != null) {
            cycleAdapter.notifyDataSetChanged();
        }
    }

    /** The time one page scroll takes, in milliseconds. */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new FixedDurationScroller(getContext(), scrollDuration));
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "page scrolls keep the ViewPager's own duration", e);
        }
    }

    public void setMaxPageScale(float maxPageScale) {
        this.maxPageScale = maxPageScale;
        requestLayout();
    }

    public void setMinPageScale(float minPageScale) {
        this.minPageScale = minPageScale;
        requestLayout();
    }

    public void setCenterPageScaleOffset(float centerPageScaleOffset) {
        this.centerPageScaleOffset = centerPageScaleOffset;
        requestLayout();
    }

    public void setMinPageScaleOffset(float minPageScaleOffset) {
        this.minPageScaleOffset = minPageScaleOffset;
        requestLayout();
    }

    public void setMediumScaled(boolean mediumScaled) {
        this.mediumScaled = mediumScaled;
        requestLayout();
    }

    /** Moves one page now and one more every scroll duration, forward (true) or back, until stopAutoScroll. */
    public void startAutoScroll(boolean forward) {
        autoScrollForward = forward;
        removeCallbacks(autoScrollStep);
        post(autoScrollStep);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 2f);
        float scale;
        if (mediumScaled) {
            float mediumScale = (maxPageScale + minPageScale) / 2f;
            scale = distance <= 1f
                    ? maxPageScale - (maxPageScale - mediumScale) * distance
                    : mediumScale - (mediumScale - minPageScale) * (distance - 1f);
        } else {
            scale = maxPageScale - (maxPageScale - minPageScale) * Math.min(distance, 1f);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);

        float pull = Math.min(distance, 1f) * centerPageScaleOffset + Math.max(distance - 1f, 0f) * minPageScaleOffset;
        float toCentre = position > 0 ? -pull : pull;
        if (isVertical()) {
            // The ViewPager lays pages out side by side: move each back over the centre, then along the y axis.
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(position * page.getHeight() + toCentre);
        } else {
            page.setTranslationX(toCentre);
            page.setTranslationY(0f);
        }
    }

    /** Shows the wrapped adapter's pages over and over, so that the pager can be scrolled either way for long. */
    private static final class CycleAdapter extends PagerAdapter {

        private final PagerAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        CycleAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void detach() {
            adapter.unregisterDataSetObserver(observer);
        }

        private boolean cycles() {
            return adapter.getCount() >= MIN_CYCLE_COUNT;
        }

        private int toAdapterPosition(int position) {
            return cycles() ? position % adapter.getCount() : position;
        }

        /** A position in the middle of the cycle that shows the adapter's first page. */
        int middleItem() {
            return cycles() ? (CYCLE_SIZE / 2) - (CYCLE_SIZE / 2) % adapter.getCount() : 0;
        }

        @Override
        public int getCount() {
            return cycles() ? CYCLE_SIZE : adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, toAdapterPosition(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, toAdapterPosition(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, toAdapterPosition(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return adapter.getItemPosition(object) == POSITION_NONE ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(toAdapterPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(toAdapterPosition(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }

    /** A Scroller whose page scrolls always take the set duration. */
    private static final class FixedDurationScroller extends Scroller {

        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
