/*
 * Binds the item_country layout, whose root is itself the only view, a TextView. With nothing to
 * look up, bind only guards against null and casts, so getRoot and registerEuropaPhone return the
 * same object.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView registerEuropaPhone;

    private ItemCountryBinding(@NonNull TextView rootView, @NonNull TextView registerEuropaPhone) {
        this.rootView = rootView;
        this.registerEuropaPhone = registerEuropaPhone;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check stops a binding with null fields from being
        // created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a TextView.
        TextView registerEuropaPhone = (TextView) rootView;
        return new ItemCountryBinding((TextView) rootView, registerEuropaPhone);
    }
}
