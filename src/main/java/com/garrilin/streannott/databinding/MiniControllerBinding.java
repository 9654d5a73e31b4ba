/*
 * Exposes the mini_controller layout as typed final fields: a LinearLayout root holding a
 * PlayerView surface, its frame and relative wrappers, a horizontally scrolling title, an icon,
 * and close and toggle images. inflate builds the tree and defers to bind, which resolves ten
 * children by ID in a fixed order. At the first absent child bind stops and throws a
 * NullPointerException carrying that view's resource name. getRoot returns the root for installing
 * into a window or parent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilin.streannott.R;

public final class MiniControllerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View actionMainView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final HorizontalScrollView horizontalTitleScrollView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout iconWrapper;

    @NonNull
    public final FrameLayout mediaWrapper;

    /**
     * If the element with this ID is not a PlayerView, the assignment in bind throws
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final PlayerView miniSurfaceView;

    @NonNull
    public final RelativeLayout playerWrapper;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView toggle;

    @NonNull
    public final LinearLayout wrapper;

    private MiniControllerBinding(@NonNull LinearLayout rootView, @NonNull View actionMainView,
            @NonNull ImageView close, @NonNull HorizontalScrollView horizontalTitleScrollView,
            @NonNull ImageView icon, @NonNull FrameLayout iconWrapper,
            @NonNull FrameLayout mediaWrapper, @NonNull PlayerView miniSurfaceView,
            @NonNull RelativeLayout playerWrapper, @NonNull TextView title,
            @NonNull ImageView toggle, @NonNull LinearLayout wrapper) {
        this.rootView = rootView;
        this.actionMainView = actionMainView;
        this.close = close;
        this.horizontalTitleScrollView = horizontalTitleScrollView;
        this.icon = icon;
        this.iconWrapper = iconWrapper;
        this.mediaWrapper = mediaWrapper;
        this.miniSurfaceView = miniSurfaceView;
        this.playerWrapper = playerWrapper;
        this.title = title;
        this.toggle = toggle;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiniControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so its layout params reach the root; attachment is done by hand
        // below. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.mini_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniControllerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up: if icon is absent, id ends as R.id.icon and the
        // lookups for iconWrapper through toggle never run.
        int id;
        missingId: {
            id = R.id.action_main_view;
            View actionMainView = rootView.findViewById(R.id.action_main_view);
            if (actionMainView == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.horizontal_title_scroll_view;
            HorizontalScrollView horizontalTitleScrollView = rootView.findViewById(R.id.horizontal_title_scroll_view);
            if (horizontalTitleScrollView == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconWrapper;
            FrameLayout iconWrapper = rootView.findViewById(R.id.iconWrapper);
            if (iconWrapper == null) {
                break missingId;
            }

            id = R.id.mediaWrapper;
            FrameLayout mediaWrapper = rootView.findViewById(R.id.mediaWrapper);
            if (mediaWrapper == null) {
                break missingId;
            }

            id = R.id.miniSurfaceView;
            PlayerView miniSurfaceView = rootView.findViewById(R.id.miniSurfaceView);
            if (miniSurfaceView == null) {
                break missingId;
            }

            id = R.id.playerWrapper;
            RelativeLayout playerWrapper = rootView.findViewById(R.id.playerWrapper);
            if (playerWrapper == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.toggle;
            ImageView toggle = rootView.findViewById(R.id.toggle);
            if (toggle == null) {
                break missingId;
            }

            // The root itself fills the wrapper role, and this cast fails with ClassCastException
            // if the root is not a LinearLayout.
            LinearLayout wrapper = (LinearLayout) rootView;

            return new MiniControllerBinding((LinearLayout) rootView, actionMainView, close,
                    horizontalTitleScrollView, icon, iconWrapper, mediaWrapper, miniSurfaceView,
                    playerWrapper, title, toggle, wrapper);
        }
        // Resolves the ID to a name such as com.garrilin.streannott:id/toggle so the failure names
        // the view, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
