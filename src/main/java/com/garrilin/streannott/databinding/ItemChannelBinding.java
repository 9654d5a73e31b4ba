/*
 * Wraps the item_channel layout, a RelativeLayout root holding one ImageView, in a typed binding.
 * Both inflate overloads funnel into bind, which looks up the image by id and builds the instance
 * only if it is found. Otherwise it throws a NullPointerException carrying the resource name of
 * the missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemChannelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemChannelImage;

    private ItemChannelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemChannelImage) {
        this.rootView = rootView;
        this.itemChannelImage = itemChannelImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added explicitly when requested; a null
        // parent combined with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.item_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_channel_image;
            ImageView itemChannelImage = rootView.findViewById(id);
            if (itemChannelImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given to bind is not a
            // RelativeLayout.
            return new ItemChannelBinding((RelativeLayout) rootView, itemChannelImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
