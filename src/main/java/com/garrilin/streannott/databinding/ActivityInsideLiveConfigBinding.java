/*
 * Binds the live-config screen layout, a FrameLayout holding a start Button and a Spinner, to
 * typed fields. Both inflate overloads inflate the layout detached, optionally add the root to a
 * parent, and pass it to bind. bind looks up btn_start and then categoryDropDown, and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityInsideLiveConfigBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Spinner categoryDropDown;

    private ActivityInsideLiveConfigBinding(@NonNull FrameLayout rootView, @NonNull Button btnStart,
            @NonNull Spinner categoryDropDown) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.categoryDropDown = categoryDropDown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInsideLiveConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsideLiveConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so that the root, not parent, is returned. addView then
        // attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_inside_live_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInsideLiveConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_start is looked up before categoryDropDown, so if both are missing the error
            // names btn_start.
            id = R.id.btn_start;
            Button btnStart = rootView.findViewById(id);
            if (btnStart == null) {
                break missingId;
            }
            id = R.id.categoryDropDown;
            Spinner categoryDropDown = rootView.findViewById(id);
            if (categoryDropDown == null) {
                break missingId;
            }

            return new ActivityInsideLiveConfigBinding((FrameLayout) rootView, btnStart,
                    categoryDropDown);
        }
        // Converts the failing id into its resource name so the crash message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
