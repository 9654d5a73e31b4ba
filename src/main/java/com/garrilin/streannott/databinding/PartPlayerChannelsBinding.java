/*
 * Binds the part_player_channels layout, whose root is a LinearLayout holding one ListView;
 * inflate builds the layout, optionally attaches it, then hands it to bind, which checks for the
 * list view and builds the binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartPlayerChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView playerChannelsListview;

  private PartPlayerChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView playerChannelsListview) {
    this.rootView = rootView;
    this.playerChannelsListview = playerChannelsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPlayerChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlayerChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so the view passed to
    // bind is the inflated root itself.
    View root = inflater.inflate(R.layout.part_player_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPlayerChannelsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.player_channels_listview;
      ListView playerChannelsListview = rootView.findViewById(id);
      if (playerChannelsListview == null) {
        break missingId;
      }

      // Reached only when the list view was found; the cast requires the layout root to be a
      // LinearLayout.
      return new PartPlayerChannelsBinding((LinearLayout) rootView, playerChannelsListview);
    }
    // With only one lookup, a failure here always reports the name of player_channels_listview in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
