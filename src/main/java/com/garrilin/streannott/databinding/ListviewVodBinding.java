/*
 * Wraps the listview_vod layout so callers get its root LinearLayout, the featured-content frame,
 * the RecyclerView and the title TextView as typed final fields. Either inflate method builds the
 * view tree and hands it to bind, which looks up each required child by ID and fails fast if one
 * is absent. bind alone serves a tree inflated elsewhere, and an instance never changes after
 * construction.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ListviewVodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout featuredContentWrapper;

    @NonNull
    public final RecyclerView recycleViewVod;

    @NonNull
    public final TextView titleVod;

    /**
     * Holds the same object as rootView rather than a child, because bind casts the root for both
     * fields.
     */
    @NonNull
    public final LinearLayout vodItemWrapper;

    private ListviewVodBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout featuredContentWrapper, @NonNull RecyclerView recycleViewVod,
            @NonNull TextView titleVod, @NonNull LinearLayout vodItemWrapper) {
        this.rootView = rootView;
        this.featuredContentWrapper = featuredContentWrapper;
        this.recycleViewVod = recycleViewVod;
        this.titleVod = titleVod;
        this.vodItemWrapper = vodItemWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewVodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater apply the parent's
        // layout params to the root without adding it; the next lines attach it only if asked. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.listview_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewVodBinding bind(@NonNull View rootView) {
        // id always names the last view looked up, so after a break it identifies the first
        // missing one, and later IDs go unchecked.
        int id;
        missingId: {
            id = R.id.featured_content_wrapper;
            FrameLayout featuredContentWrapper = rootView.findViewById(R.id.featured_content_wrapper);
            if (featuredContentWrapper == null) {
                break missingId;
            }

            id = R.id.recycle_view_vod;
            RecyclerView recycleViewVod = rootView.findViewById(R.id.recycle_view_vod);
            if (recycleViewVod == null) {
                break missingId;
            }

            id = R.id.title_vod;
            TextView titleVod = rootView.findViewById(R.id.title_vod);
            if (titleVod == null) {
                break missingId;
            }

            // The root is cast, not looked up, so this throws ClassCastException if the layout's
            // top element is not a LinearLayout.
            LinearLayout vodItemWrapper = (LinearLayout) rootView;

            return new ListviewVodBinding((LinearLayout) rootView, featuredContentWrapper,
                    recycleViewVod, titleVod, vodItemWrapper);
        }
        // Turns the numeric ID into its resource name, e.g. com.garrilin.streannott:id/title_vod,
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
