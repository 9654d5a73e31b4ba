/*
 * Binds the news screen, a FrameLayout root holding one InsideNewsThumbView, to a typed field.
 * Inflating passes the root to bind, which looks up inside_news_thumbview. bind then either
 * returns the binding or throws a NullPointerException carrying that id's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.thumbview.InsideNewsThumbView;

public final class ActivityInsideNewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final InsideNewsThumbView insideNewsThumbview;

    private ActivityInsideNewsBinding(@NonNull FrameLayout rootView,
            @NonNull InsideNewsThumbView insideNewsThumbview) {
        this.rootView = rootView;
        this.insideNewsThumbview = insideNewsThumbview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInsideNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsideNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root is returned. The optional attach afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_inside_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInsideNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inside_news_thumbview;
            InsideNewsThumbView insideNewsThumbview = rootView.findViewById(id);
            if (insideNewsThumbview == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the single lookup succeeds, so a wrong
            // root type shows up as ClassCastException here.
            return new ActivityInsideNewsBinding((FrameLayout) rootView, insideNewsThumbview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
