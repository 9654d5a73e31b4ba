/*
 * Builds a new ImageView for each page, adds it to the pager's container and returns it as the
 * page's key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view. The list is kept by reference, not copied, and images load through Picasso.
 */
package com.zalvomex.carousel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per image URL for HorizontalCarousel. Each image is fitted inside the page; a tap and the
 * page becoming the current one are reported to the listener with the list index.
 */
public class SimpleCarouselAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> data;
    private final OnItemClickListener onItemClickListener;
    /**
     * Starts at -1, so the first page made primary is always reported.
     */
    private int lastShownPosition = -1;

    public SimpleCarouselAdapter(Context context, List<String> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.data = data;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives no pages rather than failing.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Focusable, so the page can be reached and clicked with a remote or keys.
        imageView.setFocusable(true);
        String url = data.get(position);
        // An empty URL keeps its slot, so indexes stay aligned with the caller's list.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(imageView);
        }
        // The lambda keeps this page's url and position, so a tap reports the entry the page was
        // made for.
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClicked(v, url, position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this on every layout pass; only a change of page counts as shown.
        if (position != lastShownPosition) {
            lastShownPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.itemShown(position);
            }
        }
    }

    /**
     * itemClicked gets the tapped view, its URL and its index; itemShown gets the index of the
     * page that just became current.
     */
    public interface OnItemClickListener {
        void itemClicked(View view, String url, int position);

        void itemShown(int position);
    }
}
