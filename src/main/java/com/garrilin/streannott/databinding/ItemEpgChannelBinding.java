/*
 * Binds an item_epg_channel view whose FrameLayout root holds a channel logo image. bind looks up
 * only the logo by id and takes the frame field from the root itself. A missing logo is therefore
 * the only lookup failure, and it produces a NullPointerException naming channel_logo.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemEpgChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  /**
   * This is the same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final FrameLayout channelLogoFrame;

  private ItemEpgChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelLogo,
      @NonNull FrameLayout channelLogoFrame) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelLogoFrame = channelLogoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epg_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgChannelBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      // The frame is not looked up; the root is reused. This cast and the one below must both
      // succeed, and a root that is not a FrameLayout throws ClassCastException.
      FrameLayout channelLogoFrame = (FrameLayout) rootView;

      return new ItemEpgChannelBinding((FrameLayout) rootView, channelLogo, channelLogoFrame);
    }
    // id can only be R.id.channel_logo here, since that is the only break in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
