package com.zalvomex.infiniterecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal banner row for SimpleInfiniteAdapter. Once startTimer is called it moves on by one item
 * every interval, for as long as it is attached to a window.
 */
public class InfiniteRecyclerView extends RecyclerView {

    private int timerInterval;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // A row the user is dragging, or one still settling, is left alone until the next tick.
            if (getScrollState() == SCROLL_STATE_IDLE && getAdapter() != null
                    && getLayoutManager() instanceof LinearLayoutManager) {
                int next = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() + 1;
                if (next > 0 && next < getAdapter().getItemCount()) {
                    smoothScrollToPosition(next);
                }
            }
            postDelayed(this, timerInterval);
        }
    };

    public InfiniteRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public InfiniteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setHasFixedSize(true);
    }

    /**
     * Starts moving the row every intervalMillis milliseconds; a later call replaces the interval.
     */
    public void startTimer(int intervalMillis) {
        removeCallbacks(scrollStep);
        timerInterval = intervalMillis;
        if (timerInterval > 0) {
            postDelayed(scrollStep, timerInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerInterval > 0) {
            removeCallbacks(scrollStep);
            postDelayed(scrollStep, timerInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
