/*
 * Gives typed access to the one title text of the search suggestion item layout. Each inflate
 * overload passes its root to bind, which builds the object only if the title view is present.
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

public final class ItemSearchSuggestionBinding implements ViewBinding {

    /**
     * Exposed only through getRoot and filled by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemSearchSuggestionTitle;

    private ItemSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView itemSearchSuggestionTitle) {
        this.rootView = rootView;
        this.itemSearchSuggestionTitle = itemSearchSuggestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params; attaching is done separately so bind receives the
     * item root and not the parent.
     */
    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById also checks the root itself, so a root carrying this id would satisfy
            // the lookup.
            id = R.id.item_search_suggestion_title;
            TextView itemSearchSuggestionTitle = rootView.findViewById(id);
            if (itemSearchSuggestionTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; another type fails with
            // ClassCastException.
            return new ItemSearchSuggestionBinding((ConstraintLayout) rootView, itemSearchSuggestionTitle);
        }
        // The id here can only be the title's, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
