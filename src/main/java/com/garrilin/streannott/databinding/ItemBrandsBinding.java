/*
 * Binds the item_brands layout, whose root is itself the only view, an ImageView. bind needs no id
 * lookups, so it only checks for null and casts, and getRoot and itemBrandImageview return that
 * same ImageView.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemBrandsBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView itemBrandImageview;

    private ItemBrandsBinding(@NonNull ImageView rootView, @NonNull ImageView itemBrandImageview) {
        this.rootView = rootView;
        this.itemBrandImageview = itemBrandImageview;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_brands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandsBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this guard a binding with null fields could be
        // built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the given view is not an ImageView.
        ImageView itemBrandImageview = (ImageView) rootView;
        return new ItemBrandsBinding((ImageView) rootView, itemBrandImageview);
    }
}
