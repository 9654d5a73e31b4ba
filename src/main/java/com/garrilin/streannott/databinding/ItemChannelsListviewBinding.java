/*
 * Gives typed access to the four children of the item_channels_listview layout, an ImageView, two
 * TextViews and a LinearLayout, under a RelativeLayout root. The inflate overloads inflate the
 * layout and pass it to bind, which callers may also use on a view they already hold. bind
 * searches for each child in a fixed order. It returns a binding only when all four are present
 * and otherwise throws a NullPointerException naming the first id it could not find.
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

public final class ItemChannelsListviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView channelListviewImage;

    @NonNull
    public final TextView channelListviewName;

    @NonNull
    public final TextView channelListviewPostion;

    @NonNull
    public final LinearLayout channelListviewWrapper;

    /**
     * channelListviewName and channelListviewPostion are both TextViews and are passed next to
     * each other, so swapping them in the call from bind would compile and silently cross the two
     * fields.
     */
    private ItemChannelsListviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView channelListviewImage, @NonNull TextView channelListviewName,
            @NonNull TextView channelListviewPostion,
            @NonNull LinearLayout channelListviewWrapper) {
        this.rootView = rootView;
        this.channelListviewImage = channelListviewImage;
        this.channelListviewName = channelListviewName;
        this.channelListviewPostion = channelListviewPostion;
        this.channelListviewWrapper = channelListviewWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelsListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelsListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_channels_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelsListviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so the id left behind on a break is the one
        // that failed. If the image and name are found but channel_listview_postion is not, the
        // message names channel_listview_postion and the wrapper is never looked up.
        missingId: {
            id = R.id.channel_listview_image;
            ImageView channelListviewImage = rootView.findViewById(id);
            if (channelListviewImage == null) {
                break missingId;
            }
            id = R.id.channel_listview_name;
            TextView channelListviewName = rootView.findViewById(id);
            if (channelListviewName == null) {
                break missingId;
            }
            id = R.id.channel_listview_postion;
            TextView channelListviewPostion = rootView.findViewById(id);
            if (channelListviewPostion == null) {
                break missingId;
            }
            id = R.id.channel_listview_wrapper;
            LinearLayout channelListviewWrapper = rootView.findViewById(id);
            if (channelListviewWrapper == null) {
                break missingId;
            }

            // Every child is non-null at this point. Casting the root throws ClassCastException
            // when it is not a RelativeLayout.
            return new ItemChannelsListviewBinding((RelativeLayout) rootView, channelListviewImage,
                    channelListviewName, channelListviewPostion, channelListviewWrapper);
        }
        // getResourceName yields the package:type/entry form of the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
