/*
 * Gives typed access to the title, description, two images and wrapper of the radio item layout.
 * inflate hands the new root to bind, which checks that every child exists before it builds the
 * object; a missing child ends in an exception naming its id.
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

public final class ItemRadioBinding implements ViewBinding {

    /**
     * Layout's top view, returned by getRoot; bind fills it by casting to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemRadioDescription;
    @NonNull
    public final ImageView itemRadioImage;
    @NonNull
    public final ImageView itemRadioPlayBtn;
    @NonNull
    public final TextView itemRadioTitle;
    @NonNull
    public final RelativeLayout itemRecordingWrapper;

    /**
     * Only bind calls this, after all five child lookups have returned non-null views.
     */
    private ItemRadioBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemRadioDescription,
                             @NonNull ImageView itemRadioImage, @NonNull ImageView itemRadioPlayBtn, @NonNull TextView itemRadioTitle,
                             @NonNull RelativeLayout itemRecordingWrapper) {
        this.rootView = rootView;
        this.itemRadioDescription = itemRadioDescription;
        this.itemRadioImage = itemRadioImage;
        this.itemRadioPlayBtn = itemRadioPlayBtn;
        this.itemRadioTitle = itemRadioTitle;
        this.itemRecordingWrapper = itemRecordingWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so the root, not
        // the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.item_radio, parent, false);
        // A null parent combined with attachToParent true fails at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this block skips the return. At that point id still names the lookup
        // that failed.
        missingId: {
            id = R.id.item_radio_description;
            TextView itemRadioDescription = rootView.findViewById(id);
            if (itemRadioDescription == null) {
                break missingId;
            }
            id = R.id.item_radio_image;
            ImageView itemRadioImage = rootView.findViewById(id);
            if (itemRadioImage == null) {
                break missingId;
            }
            id = R.id.item_radio_play_btn;
            ImageView itemRadioPlayBtn = rootView.findViewById(id);
            if (itemRadioPlayBtn == null) {
                break missingId;
            }
            id = R.id.item_radio_title;
            TextView itemRadioTitle = rootView.findViewById(id);
            if (itemRadioTitle == null) {
                break missingId;
            }
            id = R.id.item_recording_wrapper;
            RelativeLayout itemRecordingWrapper = rootView.findViewById(id);
            if (itemRecordingWrapper == null) {
                break missingId;
            }

            // All five children were found; a root that is not a RelativeLayout fails at this cast
            // with ClassCastException.
            return new ItemRadioBinding((RelativeLayout) rootView, itemRadioDescription, itemRadioImage,
                    itemRadioPlayBtn, itemRadioTitle, itemRecordingWrapper);
        }
        // getResourceName gives the package:type/entry form, so the message shows, say,
        // id/item_radio_play_btn rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
