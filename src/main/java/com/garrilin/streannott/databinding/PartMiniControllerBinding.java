/*
 * Binds the part_mini_controller layout without exposing any child view, so the object only
 * carries the inflated root. inflate creates the tree and passes it to bind, which wraps whatever
 * root it receives.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartMiniControllerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PartMiniControllerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PartMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; the root is attached below when requested, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.part_mini_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartMiniControllerBinding bind(@NonNull View rootView) {
        // With no children to look up, the only failure bind reports is a null root, thrown as a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PartMiniControllerBinding(rootView);
    }
}
