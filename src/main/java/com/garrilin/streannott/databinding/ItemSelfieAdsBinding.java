/*
 * Gives typed access to the views of the selfie ads item layout: the brand, main and status
 * images, download and upload icons, name, location and time texts, and two wrappers. Callers go
 * through inflate or call bind on a root they already have. bind checks ten ids in a fixed order
 * and creates the object only when every one resolves. If any is absent it throws, naming the
 * first missing id. The final fields tie each instance to one inflated hierarchy.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemSelfieAdsBinding implements ViewBinding {

    /**
     * The layout's top view, handed out by getRoot; bind casts the supplied root to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and the nine below are views found under the root by id; changes made through
     * them affect the displayed item directly.
     */
    @NonNull
    public final ImageView itemSelfieAdsBrandImage;
    @NonNull
    public final ImageView itemSelfieAdsDownload;
    @NonNull
    public final ImageView itemSelfieAdsImage;
    @NonNull
    public final LinearLayout itemSelfieAdsImageWrapper;
    @NonNull
    public final TextView itemSelfieAdsLocation;
    @NonNull
    public final TextView itemSelfieAdsName;
    @NonNull
    public final ImageView itemSelfieAdsStatusImage;
    @NonNull
    public final TextView itemSelfieAdsTime;
    @NonNull
    public final ImageView itemSelfieAdsUpload;
    @NonNull
    public final RelativeLayout itemSelfieAdsWrapper;

    /**
     * Called only by bind, after each of the ten lookups has produced a non-null view.
     */
    private ItemSelfieAdsBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView itemSelfieAdsBrandImage, @NonNull ImageView itemSelfieAdsDownload,
                                 @NonNull ImageView itemSelfieAdsImage, @NonNull LinearLayout itemSelfieAdsImageWrapper,
                                 @NonNull TextView itemSelfieAdsLocation, @NonNull TextView itemSelfieAdsName,
                                 @NonNull ImageView itemSelfieAdsStatusImage, @NonNull TextView itemSelfieAdsTime,
                                 @NonNull ImageView itemSelfieAdsUpload, @NonNull RelativeLayout itemSelfieAdsWrapper) {
        this.rootView = rootView;
        this.itemSelfieAdsBrandImage = itemSelfieAdsBrandImage;
        this.itemSelfieAdsDownload = itemSelfieAdsDownload;
        this.itemSelfieAdsImage = itemSelfieAdsImage;
        this.itemSelfieAdsImageWrapper = itemSelfieAdsImageWrapper;
        this.itemSelfieAdsLocation = itemSelfieAdsLocation;
        this.itemSelfieAdsName = itemSelfieAdsName;
        this.itemSelfieAdsStatusImage = itemSelfieAdsStatusImage;
        this.itemSelfieAdsTime = itemSelfieAdsTime;
        this.itemSelfieAdsUpload = itemSelfieAdsUpload;
        this.itemSelfieAdsWrapper = itemSelfieAdsWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; adding getRoot() to a container is left to the
     * caller.
     */
    @NonNull
    public static ItemSelfieAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelfieAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater create parent-typed layout
        // params, while the return value stays the item root.
        View root = inflater.inflate(R.layout.item_selfie_ads, parent, false);
        // parent.addView needs a non-null parent, so attachToParent true must come with a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order sets which id is reported: if both the brand image and the wrapper were
     * missing, the message would name item_selfie_ads_brand_image because it is checked first.
     */
    @NonNull
    public static ItemSelfieAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_selfie_ads_brand_image;
            ImageView itemSelfieAdsBrandImage = rootView.findViewById(id);
            if (itemSelfieAdsBrandImage == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_download;
            ImageView itemSelfieAdsDownload = rootView.findViewById(id);
            if (itemSelfieAdsDownload == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_image;
            ImageView itemSelfieAdsImage = rootView.findViewById(id);
            if (itemSelfieAdsImage == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_image_wrapper;
            LinearLayout itemSelfieAdsImageWrapper = rootView.findViewById(id);
            if (itemSelfieAdsImageWrapper == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_location;
            TextView itemSelfieAdsLocation = rootView.findViewById(id);
            if (itemSelfieAdsLocation == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_name;
            TextView itemSelfieAdsName = rootView.findViewById(id);
            if (itemSelfieAdsName == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_status_image;
            ImageView itemSelfieAdsStatusImage = rootView.findViewById(id);
            if (itemSelfieAdsStatusImage == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_time;
            TextView itemSelfieAdsTime = rootView.findViewById(id);
            if (itemSelfieAdsTime == null) {
                break missingId;
            }
            id = R.id.item_selfie_ads_upload;
            ImageView itemSelfieAdsUpload = rootView.findViewById(id);
            if (itemSelfieAdsUpload == null) {
                break missingId;
            }
            // Last of the ten lookups; a failure here leaves id at item_selfie_ads_wrapper for the
            // message.
            id = R.id.item_selfie_ads_wrapper;
            RelativeLayout itemSelfieAdsWrapper = rootView.findViewById(id);
            if (itemSelfieAdsWrapper == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The cast to RelativeLayout still throws
            // ClassCastException for a root of another type.
            return new ItemSelfieAdsBinding((RelativeLayout) rootView, itemSelfieAdsBrandImage,
                    itemSelfieAdsDownload, itemSelfieAdsImage, itemSelfieAdsImageWrapper, itemSelfieAdsLocation,
                    itemSelfieAdsName, itemSelfieAdsStatusImage, itemSelfieAdsTime, itemSelfieAdsUpload,
                    itemSelfieAdsWrapper);
        }
        // Reached only through a break; the resource name, in package:type/entry form, makes the
        // failing entry readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the name of the missing view, and no binding object is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
