/*
 * Gives typed, non-null access to the views of the item_app_layout_wrapper layout, whose root is a
 * LinearLayout holding a FrameLayout, a RecyclerView and two TextViews. Both inflate methods end
 * in bind, which can also wrap a view inflated elsewhere. bind finds each child by id in a fixed
 * order and throws before construction if any child is absent, so a built instance holds no null
 * field.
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

public final class ItemAppLayoutWrapperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout itemContentHeader;

    @NonNull
    public final RecyclerView itemContentRecycler;

    @NonNull
    public final TextView itemContentTv;

    @NonNull
    public final TextView itemContentViewAll;

    /**
     * Refers to the same LinearLayout that getRoot returns, because bind casts the root itself
     * instead of searching for a child.
     */
    @NonNull
    public final LinearLayout itemContentWrapper;

    private ItemAppLayoutWrapperBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout itemContentHeader, @NonNull RecyclerView itemContentRecycler,
            @NonNull TextView itemContentTv, @NonNull TextView itemContentViewAll,
            @NonNull LinearLayout itemContentWrapper) {
        this.rootView = rootView;
        this.itemContentHeader = itemContentHeader;
        this.itemContentRecycler = itemContentRecycler;
        this.itemContentTv = itemContentTv;
        this.itemContentViewAll = itemContentViewAll;
        this.itemContentWrapper = itemContentWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppLayoutWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppLayoutWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is requested, then adds the view by hand;
        // passing parent still lets the root's layout params be built for that parent. With
        // attachToParent true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_app_layout_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppLayoutWrapperBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing id; if the
        // header and recycler exist but item_content_tv does not, the error names item_content_tv
        // and item_content_view_all is never searched.
        missingId: {
            id = R.id.item_content_header;
            FrameLayout itemContentHeader = rootView.findViewById(id);
            if (itemContentHeader == null) {
                break missingId;
            }
            id = R.id.item_content_recycler;
            RecyclerView itemContentRecycler = rootView.findViewById(id);
            if (itemContentRecycler == null) {
                break missingId;
            }
            id = R.id.item_content_tv;
            TextView itemContentTv = rootView.findViewById(id);
            if (itemContentTv == null) {
                break missingId;
            }
            id = R.id.item_content_view_all;
            TextView itemContentViewAll = rootView.findViewById(id);
            if (itemContentViewAll == null) {
                break missingId;
            }

            LinearLayout itemContentWrapper = (LinearLayout) rootView;

            return new ItemAppLayoutWrapperBinding((LinearLayout) rootView, itemContentHeader,
                    itemContentRecycler, itemContentTv, itemContentViewAll, itemContentWrapper);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
