/*
 * Gives typed access to the single title text of the search category item layout. Inflating or
 * binding an existing root both go through bind, which throws if the title view is missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemSearchCategoryBinding implements ViewBinding {

    /**
     * Top view of the layout; bind casts the root to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemSearchCategoryTitle;

    private ItemSearchCategoryBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView itemSearchCategoryTitle) {
        this.rootView = rootView;
        this.itemSearchCategoryTitle = itemSearchCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is attached below only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_search_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, any failure reports this id.
            id = R.id.item_search_category_title;
            TextView itemSearchCategoryTitle = rootView.findViewById(id);
            if (itemSearchCategoryTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, even though
            // the title was found.
            return new ItemSearchCategoryBinding((ConstraintLayout) rootView, itemSearchCategoryTitle);
        }
        // Reached only when the title lookup returned null; the name replaces the raw number in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
