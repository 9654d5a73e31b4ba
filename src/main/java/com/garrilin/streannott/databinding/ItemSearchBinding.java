/*
 * Gives typed access to the image, text and progress bar of the search item layout. Both inflate
 * overloads feed bind, which requires all three children and throws with the missing id's name
 * when one is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemSearchBinding implements ViewBinding {

    /**
     * Returned by getRoot; filled by casting the bound root to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemMainLayoutImage;
    @NonNull
    public final TextView itemMainLayoutTv;
    @NonNull
    public final ProgressBar itemProgressBar;

    private ItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemMainLayoutImage,
                              @NonNull TextView itemMainLayoutTv, @NonNull ProgressBar itemProgressBar) {
        this.rootView = rootView;
        this.itemMainLayoutImage = itemMainLayoutImage;
        this.itemMainLayoutTv = itemMainLayoutTv;
        this.itemProgressBar = itemProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root; when asked, it is added
        // to parent below, which must then be non-null.
        View root = inflater.inflate(R.layout.item_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the return; id then holds the first id in lookup order that had no
        // view.
        missingId: {
            id = R.id.item_main_layout_image;
            ImageView itemMainLayoutImage = rootView.findViewById(id);
            if (itemMainLayoutImage == null) {
                break missingId;
            }
            id = R.id.item_main_layout_tv;
            TextView itemMainLayoutTv = rootView.findViewById(id);
            if (itemMainLayoutTv == null) {
                break missingId;
            }
            id = R.id.item_progress_bar;
            ProgressBar itemProgressBar = rootView.findViewById(id);
            if (itemProgressBar == null) {
                break missingId;
            }

            // All three views exist at this point; the cast fails with ClassCastException if the
            // root is not a RelativeLayout.
            return new ItemSearchBinding((RelativeLayout) rootView, itemMainLayoutImage, itemMainLayoutTv,
                    itemProgressBar);
        }
        // Produces a package:type/entry name, for example ending in id/item_progress_bar, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
