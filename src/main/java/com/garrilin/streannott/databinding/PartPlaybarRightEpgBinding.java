/*
 * Binds the part_playbar_right_epg layout, whose root must be a LinearLayout, to a holder with two
 * required children: an ImageView and a ListView. inflate builds the layout and passes it to bind.
 * bind searches for both children in order and either returns the holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartPlaybarRightEpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerRightEpgChannelLogo;

  @NonNull
  public final ListView playerRightEpgListview;

  private PartPlaybarRightEpgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerRightEpgChannelLogo, @NonNull ListView playerRightEpgListview) {
    this.rootView = rootView;
    this.playerRightEpgChannelLogo = playerRightEpgChannelLogo;
    this.playerRightEpgListview = playerRightEpgListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPlaybarRightEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlaybarRightEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done below, so the inflated root, not
    // the parent, reaches bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.part_playbar_right_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPlaybarRightEpgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.player_right_epg_channel_logo;
      ImageView playerRightEpgChannelLogo = rootView.findViewById(id);
      if (playerRightEpgChannelLogo == null) {
        break missingId;
      }

      id = R.id.player_right_epg_listview;
      ListView playerRightEpgListview = rootView.findViewById(id);
      if (playerRightEpgListview == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly, so a root of another type throws
      // ClassCastException even when both children exist.
      return new PartPlaybarRightEpgBinding((LinearLayout) rootView, playerRightEpgChannelLogo,
          playerRightEpgListview);
    }
    // For example, if the logo is absent, id is still player_right_epg_channel_logo and the list
    // view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
