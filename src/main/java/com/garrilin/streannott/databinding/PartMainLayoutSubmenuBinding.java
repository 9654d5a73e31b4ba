/*
 * Binds the part_main_layout_submenu layout, which groups five entries (app layout, news, shows,
 * vods, youtube) plus an inner LinearLayout wrapper. Each entry is a RelativeLayout wrapper with a
 * selector View, and vods and youtube also expose a label TextView. inflate builds the tree and
 * calls bind, which resolves all thirteen children by ID in declaration order. At the first absent
 * child bind stops with a NullPointerException naming it. Fields are public and final, so callers
 * read them directly and an instance keeps the views it was built with.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartMainLayoutSubmenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Selectors are typed as plain View, so any widget carrying the ID satisfies bind; a caller
     * needing a specific type must cast.
     */
    @NonNull
    public final View mainSubmenuAppLayoutSelector;

    @NonNull
    public final RelativeLayout mainSubmenuAppLayoutWrapper;

    @NonNull
    public final View mainSubmenuNewsSelector;

    @NonNull
    public final RelativeLayout mainSubmenuNewsWrapper;

    @NonNull
    public final View mainSubmenuShowsSelector;

    @NonNull
    public final RelativeLayout mainSubmenuShowsWrapper;

    /**
     * Only the vods and youtube entries have label TextView fields; app layout, news and shows
     * expose just a wrapper and a selector.
     */
    @NonNull
    public final TextView mainSubmenuVods;

    @NonNull
    public final View mainSubmenuVodsSelector;

    @NonNull
    public final RelativeLayout mainSubmenuVodsWrapper;

    @NonNull
    public final TextView mainSubmenuYoutube;

    @NonNull
    public final View mainSubmenuYoutubeSelector;

    @NonNull
    public final RelativeLayout mainSubmenuYoutubeWrapper;

    /**
     * Looked up with findViewById, which also tests the root itself, so this may be the root or a
     * descendant; either way bind requires its ID to exist.
     */
    @NonNull
    public final LinearLayout partMainLayoutSubmenuWrapper;

    /**
     * Private: instances come only from bind, so every field here has already passed a null check.
     */
    private PartMainLayoutSubmenuBinding(@NonNull LinearLayout rootView,
            @NonNull View mainSubmenuAppLayoutSelector,
            @NonNull RelativeLayout mainSubmenuAppLayoutWrapper,
            @NonNull View mainSubmenuNewsSelector,
            @NonNull RelativeLayout mainSubmenuNewsWrapper,
            @NonNull View mainSubmenuShowsSelector,
            @NonNull RelativeLayout mainSubmenuShowsWrapper, @NonNull TextView mainSubmenuVods,
            @NonNull View mainSubmenuVodsSelector,
            @NonNull RelativeLayout mainSubmenuVodsWrapper,
            @NonNull TextView mainSubmenuYoutube, @NonNull View mainSubmenuYoutubeSelector,
            @NonNull RelativeLayout mainSubmenuYoutubeWrapper,
            @NonNull LinearLayout partMainLayoutSubmenuWrapper) {
        this.rootView = rootView;
        this.mainSubmenuAppLayoutSelector = mainSubmenuAppLayoutSelector;
        this.mainSubmenuAppLayoutWrapper = mainSubmenuAppLayoutWrapper;
        this.mainSubmenuNewsSelector = mainSubmenuNewsSelector;
        this.mainSubmenuNewsWrapper = mainSubmenuNewsWrapper;
        this.mainSubmenuShowsSelector = mainSubmenuShowsSelector;
        this.mainSubmenuShowsWrapper = mainSubmenuShowsWrapper;
        this.mainSubmenuVods = mainSubmenuVods;
        this.mainSubmenuVodsSelector = mainSubmenuVodsSelector;
        this.mainSubmenuVodsWrapper = mainSubmenuVodsWrapper;
        this.mainSubmenuYoutube = mainSubmenuYoutube;
        this.mainSubmenuYoutubeSelector = mainSubmenuYoutubeSelector;
        this.mainSubmenuYoutubeWrapper = mainSubmenuYoutubeWrapper;
        this.partMainLayoutSubmenuWrapper = partMainLayoutSubmenuWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartMainLayoutSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartMainLayoutSubmenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so its layout params apply to the root; attachment follows below,
        // and a true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.part_main_layout_submenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartMainLayoutSubmenuBinding bind(@NonNull View rootView) {
        // id tracks each lookup so the first missing view is reported. If
        // main_submenu_shows_wrapper is absent, id ends as that value and the seven lookups from
        // vods onward are skipped.
        int id;
        missingId: {
            id = R.id.main_submenu_app_layout_selector;
            View mainSubmenuAppLayoutSelector = rootView.findViewById(R.id.main_submenu_app_layout_selector);
            if (mainSubmenuAppLayoutSelector == null) {
                break missingId;
            }

            id = R.id.main_submenu_app_layout_wrapper;
            RelativeLayout mainSubmenuAppLayoutWrapper = rootView.findViewById(R.id.main_submenu_app_layout_wrapper);
            if (mainSubmenuAppLayoutWrapper == null) {
                break missingId;
            }

            id = R.id.main_submenu_news_selector;
            View mainSubmenuNewsSelector = rootView.findViewById(R.id.main_submenu_news_selector);
            if (mainSubmenuNewsSelector == null) {
                break missingId;
            }

            id = R.id.main_submenu_news_wrapper;
            RelativeLayout mainSubmenuNewsWrapper = rootView.findViewById(R.id.main_submenu_news_wrapper);
            if (mainSubmenuNewsWrapper == null) {
                break missingId;
            }

            id = R.id.main_submenu_shows_selector;
            View mainSubmenuShowsSelector = rootView.findViewById(R.id.main_submenu_shows_selector);
            if (mainSubmenuShowsSelector == null) {
                break missingId;
            }

            id = R.id.main_submenu_shows_wrapper;
            RelativeLayout mainSubmenuShowsWrapper = rootView.findViewById(R.id.main_submenu_shows_wrapper);
            if (mainSubmenuShowsWrapper == null) {
                break missingId;
            }

            id = R.id.main_submenu_vods;
            TextView mainSubmenuVods = rootView.findViewById(R.id.main_submenu_vods);
            if (mainSubmenuVods == null) {
                break missingId;
            }

            id = R.id.main_submenu_vods_selector;
            View mainSubmenuVodsSelector = rootView.findViewById(R.id.main_submenu_vods_selector);
            if (mainSubmenuVodsSelector == null) {
                break missingId;
            }

            id = R.id.main_submenu_vods_wrapper;
            RelativeLayout mainSubmenuVodsWrapper = rootView.findViewById(R.id.main_submenu_vods_wrapper);
            if (mainSubmenuVodsWrapper == null) {
                break missingId;
            }

            id = R.id.main_submenu_youtube;
            TextView mainSubmenuYoutube = rootView.findViewById(R.id.main_submenu_youtube);
            if (mainSubmenuYoutube == null) {
                break missingId;
            }

            id = R.id.main_submenu_youtube_selector;
            View mainSubmenuYoutubeSelector = rootView.findViewById(R.id.main_submenu_youtube_selector);
            if (mainSubmenuYoutubeSelector == null) {
                break missingId;
            }

            id = R.id.main_submenu_youtube_wrapper;
            RelativeLayout mainSubmenuYoutubeWrapper = rootView.findViewById(R.id.main_submenu_youtube_wrapper);
            if (mainSubmenuYoutubeWrapper == null) {
                break missingId;
            }

            // Checked last, so a layout lacking both this and an earlier view reports the earlier
            // one.
            id = R.id.part_main_layout_submenu_wrapper;
            LinearLayout partMainLayoutSubmenuWrapper = rootView.findViewById(R.id.part_main_layout_submenu_wrapper);
            if (partMainLayoutSubmenuWrapper == null) {
                break missingId;
            }

            // The root is cast, so this throws ClassCastException if the layout's top element is
            // not a LinearLayout.
            return new PartMainLayoutSubmenuBinding((LinearLayout) rootView,
                    mainSubmenuAppLayoutSelector, mainSubmenuAppLayoutWrapper,
                    mainSubmenuNewsSelector, mainSubmenuNewsWrapper, mainSubmenuShowsSelector,
                    mainSubmenuShowsWrapper, mainSubmenuVods, mainSubmenuVodsSelector,
                    mainSubmenuVodsWrapper, mainSubmenuYoutube, mainSubmenuYoutubeSelector,
                    mainSubmenuYoutubeWrapper, partMainLayoutSubmenuWrapper);
        }
        // Resolves the ID to a name such as com.garrilin.streannott:id/main_submenu_vods for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
