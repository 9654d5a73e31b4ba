/*
 * Binds the nav_header_main layout, giving typed access to its ExpandableListView and header
 * TextView under a LinearLayout root. inflate creates the tree and calls bind, which requires both
 * children and throws a NullPointerException naming the first missing ID.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableListView navExpandableLv;

    @NonNull
    public final TextView navHeaderTitle;

    private NavHeaderMainBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableListView navExpandableLv, @NonNull TextView navHeaderTitle) {
        this.rootView = rootView;
        this.navExpandableLv = navExpandableLv;
        this.navHeaderTitle = navHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added below and only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Checked in order, so if both views are absent only nav_expandable_lv is reported.
        int id;
        missingId: {
            id = R.id.nav_expandable_lv;
            ExpandableListView navExpandableLv = rootView.findViewById(R.id.nav_expandable_lv);
            if (navExpandableLv == null) {
                break missingId;
            }

            id = R.id.nav_header_title;
            TextView navHeaderTitle = rootView.findViewById(R.id.nav_header_title);
            if (navHeaderTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayout makes this
            // throw ClassCastException.
            return new NavHeaderMainBinding((LinearLayout) rootView, navExpandableLv,
                    navHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
