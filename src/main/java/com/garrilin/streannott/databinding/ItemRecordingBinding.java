/*
 * Gives typed access to the views of the recording item layout: channel image, delete icon, title,
 * description, start time and two wrappers. Instances come only from bind, which either inflate
 * overload calls with a freshly inflated root. bind checks seven ids in a fixed order and builds
 * the object only if all are present; otherwise it throws with the name of the first absent id.
 * Fields are final, so a binding keeps the same view references for its whole life.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemRecordingBinding implements ViewBinding {

    /**
     * Top view of the layout, handed out by getRoot; its static type follows the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is a view found under the root by findViewById, so writing to it changes
     * what is displayed.
     */
    @NonNull
    public final ImageView itemRecordingChannelImage;
    @NonNull
    public final RelativeLayout itemRecordingClickWrapper;
    @NonNull
    public final ImageView itemRecordingDelete;
    @NonNull
    public final TextView itemRecordingDescription;
    @NonNull
    public final TextView itemRecordingStarttime;
    @NonNull
    public final TextView itemRecordingTitle;
    @NonNull
    public final RelativeLayout itemRecordingWrapper;

    /**
     * Reached only from bind with references that have all been checked for null.
     */
    private ItemRecordingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemRecordingChannelImage,
                                 @NonNull RelativeLayout itemRecordingClickWrapper, @NonNull ImageView itemRecordingDelete,
                                 @NonNull TextView itemRecordingDescription, @NonNull TextView itemRecordingStarttime,
                                 @NonNull TextView itemRecordingTitle, @NonNull RelativeLayout itemRecordingWrapper) {
        this.rootView = rootView;
        this.itemRecordingChannelImage = itemRecordingChannelImage;
        this.itemRecordingClickWrapper = itemRecordingClickWrapper;
        this.itemRecordingDelete = itemRecordingDelete;
        this.itemRecordingDescription = itemRecordingDescription;
        this.itemRecordingStarttime = itemRecordingStarttime;
        this.itemRecordingTitle = itemRecordingTitle;
        this.itemRecordingWrapper = itemRecordingWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching; the result must be added to a view
     * tree by the caller.
     */
    @NonNull
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is done manually below, so the view handed to bind is this layout's root
        // whatever attachToParent is.
        View root = inflater.inflate(R.layout.item_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordingBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the code after the block can report which id was missing.
        int id;
        missingId: {
            id = R.id.item_recording_channel_image;
            ImageView itemRecordingChannelImage = rootView.findViewById(id);
            if (itemRecordingChannelImage == null) {
                break missingId;
            }
            id = R.id.item_recording_click_wrapper;
            RelativeLayout itemRecordingClickWrapper = rootView.findViewById(id);
            if (itemRecordingClickWrapper == null) {
                break missingId;
            }
            id = R.id.item_recording_delete;
            ImageView itemRecordingDelete = rootView.findViewById(id);
            if (itemRecordingDelete == null) {
                break missingId;
            }
            id = R.id.item_recording_description;
            TextView itemRecordingDescription = rootView.findViewById(id);
            if (itemRecordingDescription == null) {
                break missingId;
            }
            id = R.id.item_recording_starttime;
            TextView itemRecordingStarttime = rootView.findViewById(id);
            if (itemRecordingStarttime == null) {
                break missingId;
            }
            id = R.id.item_recording_title;
            TextView itemRecordingTitle = rootView.findViewById(id);
            if (itemRecordingTitle == null) {
                break missingId;
            }
            // Last lookup; if it fails, id keeps this value and the message names
            // item_recording_wrapper.
            id = R.id.item_recording_wrapper;
            RelativeLayout itemRecordingWrapper = rootView.findViewById(id);
            if (itemRecordingWrapper == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, even when all seven children exist.
            return new ItemRecordingBinding((RelativeLayout) rootView, itemRecordingChannelImage,
                    itemRecordingClickWrapper, itemRecordingDelete, itemRecordingDescription, itemRecordingStarttime,
                    itemRecordingTitle, itemRecordingWrapper);
        }
        // Reached only by a break. The numeric id is turned into its resource name so the failure
        // points at the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
