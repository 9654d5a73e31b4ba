/*
 * Binds the part_channels_submenu layout, exposing two label TextViews and three selector Views
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind looks up the five
 * children in declaration order, and at the first absent one it throws a NullPointerException
 * carrying that ID's resource name. The selector fields are plain View, so any widget with those
 * IDs passes the lookup.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartChannelsSubmenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView channelsSubmenuChannels;

    @NonNull
    public final View channelsSubmenuChannelsSelector;

    @NonNull
    public final TextView channelsSubmenuFavorites;

    @NonNull
    public final View channelsSubmenuFavoritesSelector;

    /**
     * Has a selector but no matching TextView field, unlike the channels and favorites entries;
     * bind still requires it.
     */
    @NonNull
    public final View channelsSubmenuSottialSelector;

    /**
     * Private, so instances come only from bind, after every field has passed its null check.
     */
    private PartChannelsSubmenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView channelsSubmenuChannels,
            @NonNull View channelsSubmenuChannelsSelector,
            @NonNull TextView channelsSubmenuFavorites,
            @NonNull View channelsSubmenuFavoritesSelector,
            @NonNull View channelsSubmenuSottialSelector) {
        this.rootView = rootView;
        this.channelsSubmenuChannels = channelsSubmenuChannels;
        this.channelsSubmenuChannelsSelector = channelsSubmenuChannelsSelector;
        this.channelsSubmenuFavorites = channelsSubmenuFavorites;
        this.channelsSubmenuFavoritesSelector = channelsSubmenuFavoritesSelector;
        this.channelsSubmenuSottialSelector = channelsSubmenuSottialSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartChannelsSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartChannelsSubmenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached by the inflater;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.part_channels_submenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartChannelsSubmenuBinding bind(@NonNull View rootView) {
        // id holds the ID being sought. For example, with channels_submenu_favorites absent, id
        // stops at that value and the two selector lookups after it never run.
        int id;
        missingId: {
            id = R.id.channels_submenu_channels;
            TextView channelsSubmenuChannels = rootView.findViewById(R.id.channels_submenu_channels);
            if (channelsSubmenuChannels == null) {
                break missingId;
            }

            id = R.id.channels_submenu_channels_selector;
            View channelsSubmenuChannelsSelector = rootView.findViewById(R.id.channels_submenu_channels_selector);
            if (channelsSubmenuChannelsSelector == null) {
                break missingId;
            }

            id = R.id.channels_submenu_favorites;
            TextView channelsSubmenuFavorites = rootView.findViewById(R.id.channels_submenu_favorites);
            if (channelsSubmenuFavorites == null) {
                break missingId;
            }

            id = R.id.channels_submenu_favorites_selector;
            View channelsSubmenuFavoritesSelector = rootView.findViewById(R.id.channels_submenu_favorites_selector);
            if (channelsSubmenuFavoritesSelector == null) {
                break missingId;
            }

            id = R.id.channels_submenu_sottial_selector;
            View channelsSubmenuSottialSelector = rootView.findViewById(R.id.channels_submenu_sottial_selector);
            if (channelsSubmenuSottialSelector == null) {
                break missingId;
            }

            // The root is cast, so a top element other than LinearLayout throws ClassCastException
            // here.
            return new PartChannelsSubmenuBinding((LinearLayout) rootView, channelsSubmenuChannels,
                    channelsSubmenuChannelsSelector, channelsSubmenuFavorites,
                    channelsSubmenuFavoritesSelector, channelsSubmenuSottialSelector);
        }
        // Maps the ID to a readable resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
