/*
 * Holds typed references to sixteen child views of the item_category_content layout under a
 * FrameLayout root: seven TextViews, four ImageViews, two ProgressBars and three LinearLayouts.
 * The inflate overloads inflate the layout and call bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up every child by id and builds the instance only when all sixteen are
 * found. On the first missing child it throws a NullPointerException naming that id, so callers
 * never receive a partly filled binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemCategoryContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemCategoryDescription;

    @NonNull
    public final ImageView itemCategoryImage;

    @NonNull
    public final TextView itemCategoryShortDescription;

    @NonNull
    public final TextView itemCategoryText;

    @NonNull
    public final LinearLayout itemCategoryWrapper;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final ImageView itemDownload;

    @NonNull
    public final ProgressBar itemDownloadProgress;

    @NonNull
    public final LinearLayout itemFeatured;

    @NonNull
    public final ImageView itemFeaturedIv;

    @NonNull
    public final TextView itemFeaturedText;

    @NonNull
    public final TextView itemFullDesc;

    @NonNull
    public final ProgressBar itemProgressBar;

    @NonNull
    public final TextView itemShowMore;

    @NonNull
    public final LinearLayout linearL;

    @NonNull
    public final ImageView vodDetailsPlayerPlayImage;

    /**
     * Private, so instances come only from bind, which passes every argument after checking it for
     * null. Several parameters of the same type sit next to each other, such as the four TextViews
     * after the ImageView. The compiler would accept a reordering of these arguments in bind, so
     * such a change would silently swap which view each field refers to.
     */
    private ItemCategoryContentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView itemCategoryDescription, @NonNull ImageView itemCategoryImage,
            @NonNull TextView itemCategoryShortDescription, @NonNull TextView itemCategoryText,
            @NonNull LinearLayout itemCategoryWrapper, @NonNull TextView itemDate,
            @NonNull ImageView itemDownload, @NonNull ProgressBar itemDownloadProgress,
            @NonNull LinearLayout itemFeatured, @NonNull ImageView itemFeaturedIv,
            @NonNull TextView itemFeaturedText, @NonNull TextView itemFullDesc,
            @NonNull ProgressBar itemProgressBar, @NonNull TextView itemShowMore,
            @NonNull LinearLayout linearL, @NonNull ImageView vodDetailsPlayerPlayImage) {
        this.rootView = rootView;
        this.itemCategoryDescription = itemCategoryDescription;
        this.itemCategoryImage = itemCategoryImage;
        this.itemCategoryShortDescription = itemCategoryShortDescription;
        this.itemCategoryText = itemCategoryText;
        this.itemCategoryWrapper = itemCategoryWrapper;
        this.itemDate = itemDate;
        this.itemDownload = itemDownload;
        this.itemDownloadProgress = itemDownloadProgress;
        this.itemFeatured = itemFeatured;
        this.itemFeaturedIv = itemFeaturedIv;
        this.itemFeaturedText = itemFeaturedText;
        this.itemFullDesc = itemFullDesc;
        this.itemProgressBar = itemProgressBar;
        this.itemShowMore = itemShowMore;
        this.linearL = linearL;
        this.vodDetailsPlayerPlayImage = vodDetailsPlayerPlayImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root has no parent-specific layout
        // params and is not in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attachment is done by the addView below. Passing
        // parent still shapes the root's layout params, and attachToParent true with a null parent
        // throws a NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_category_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written, and id is overwritten before each one. If both
        // item_date and item_show_more are missing, id holds R.id.item_date when the break fires,
        // so the message names item_date and the later children are never searched.
        missingId: {
            id = R.id.item_category_description;
            // findViewById infers its return type from the variable, so a view of a different
            // class under this id throws ClassCastException at this assignment instead of reaching
            // the null check.
            TextView itemCategoryDescription = rootView.findViewById(id);
            if (itemCategoryDescription == null) {
                break missingId;
            }
            id = R.id.item_category_image;
            ImageView itemCategoryImage = rootView.findViewById(id);
            if (itemCategoryImage == null) {
                break missingId;
            }
            id = R.id.item_category_short_description;
            TextView itemCategoryShortDescription = rootView.findViewById(id);
            if (itemCategoryShortDescription == null) {
                break missingId;
            }
            id = R.id.item_category_text;
            TextView itemCategoryText = rootView.findViewById(id);
            if (itemCategoryText == null) {
                break missingId;
            }
            id = R.id.item_category_wrapper;
            LinearLayout itemCategoryWrapper = rootView.findViewById(id);
            if (itemCategoryWrapper == null) {
                break missingId;
            }
            id = R.id.item_date;
            TextView itemDate = rootView.findViewById(id);
            if (itemDate == null) {
                break missingId;
            }
            id = R.id.item_download;
            ImageView itemDownload = rootView.findViewById(id);
            if (itemDownload == null) {
                break missingId;
            }
            id = R.id.item_download_progress;
            ProgressBar itemDownloadProgress = rootView.findViewById(id);
            if (itemDownloadProgress == null) {
                break missingId;
            }
            id = R.id.item_featured;
            LinearLayout itemFeatured = rootView.findViewById(id);
            if (itemFeatured == null) {
                break missingId;
            }
            id = R.id.item_featured_iv;
            ImageView itemFeaturedIv = rootView.findViewById(id);
            if (itemFeaturedIv == null) {
                break missingId;
            }
            id = R.id.item_featured_text;
            TextView itemFeaturedText = rootView.findViewById(id);
            if (itemFeaturedText == null) {
                break missingId;
            }
            id = R.id.item_full_desc;
            TextView itemFullDesc = rootView.findViewById(id);
            if (itemFullDesc == null) {
                break missingId;
            }
            id = R.id.item_progress_bar;
            ProgressBar itemProgressBar = rootView.findViewById(id);
            if (itemProgressBar == null) {
                break missingId;
            }
            id = R.id.item_show_more;
            TextView itemShowMore = rootView.findViewById(id);
            if (itemShowMore == null) {
                break missingId;
            }
            id = R.id.linear_l;
            LinearLayout linearL = rootView.findViewById(id);
            if (linearL == null) {
                break missingId;
            }
            id = R.id.vod_details_player_play_image;
            ImageView vodDetailsPlayerPlayImage = rootView.findViewById(id);
            if (vodDetailsPlayerPlayImage == null) {
                break missingId;
            }

            // All sixteen children are non-null here. The root cast throws ClassCastException if
            // bind receives a view that is not a FrameLayout.
            return new ItemCategoryContentBinding((FrameLayout) rootView, itemCategoryDescription,
                    itemCategoryImage, itemCategoryShortDescription, itemCategoryText,
                    itemCategoryWrapper, itemDate, itemDownload, itemDownloadProgress,
                    itemFeatured, itemFeaturedIv, itemFeaturedText, itemFullDesc,
                    itemProgressBar, itemShowMore, linearL, vodDetailsPlayerPlayImage);
        }
        // Converts the failing id into its package:type/entry name through the root view's
        // resources, so the message shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
