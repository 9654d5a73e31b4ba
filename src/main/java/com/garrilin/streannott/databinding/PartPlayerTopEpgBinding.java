/*
 * Holds typed references to the views of the part_player_top_epg layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. Bind looks up the required
 * ids in order, wraps the controller_menu view in an ItemMenuBadgeLayoutBinding, and builds the
 * instance through the private constructor. A missing id stops the lookups and raises a
 * NullPointerException naming it. PartPlayerPlaybarControllerBinding.bind calls this bind on its
 * part_player_top_epg child, so these checks also run whenever that binding is made.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class PartPlayerTopEpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the controller_menu view rather than the view itself.
   */
  @NonNull
  public final ItemMenuBadgeLayoutBinding controllerMenu;

  @NonNull
  public final RecyclerView playerTopEpg;

  @NonNull
  public final ImageView playerTopEpgBack;

  @NonNull
  public final ImageView playerTopEpgChannelLogo;

  @NonNull
  public final TextView playerTopEpgChannelTitle;

  @NonNull
  public final TextView playerTopEpgWatching;

  private PartPlayerTopEpgBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMenuBadgeLayoutBinding controllerMenu, @NonNull RecyclerView playerTopEpg,
      @NonNull ImageView playerTopEpgBack, @NonNull ImageView playerTopEpgChannelLogo,
      @NonNull TextView playerTopEpgChannelTitle, @NonNull TextView playerTopEpgWatching) {
    this.rootView = rootView;
    this.controllerMenu = controllerMenu;
    this.playerTopEpg = playerTopEpg;
    this.playerTopEpgBack = playerTopEpgBack;
    this.playerTopEpgChannelLogo = playerTopEpgChannelLogo;
    this.playerTopEpgChannelTitle = playerTopEpgChannelTitle;
    this.playerTopEpgWatching = playerTopEpgWatching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPlayerTopEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPlayerTopEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens afterwards so that bind receives the
    // new root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.part_player_top_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPlayerTopEpgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.controller_menu;
      View controllerMenu = rootView.findViewById(id);
      if (controllerMenu == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so a failure inside ItemMenuBadgeLayoutBinding.bind
      // surfaces before this layout's other ids are checked.
      ItemMenuBadgeLayoutBinding binding_controllerMenu = ItemMenuBadgeLayoutBinding.bind(controllerMenu);

      id = R.id.player_top_epg;
      RecyclerView playerTopEpg = rootView.findViewById(id);
      if (playerTopEpg == null) {
        break missingId;
      }

      id = R.id.player_top_epg_back;
      ImageView playerTopEpgBack = rootView.findViewById(id);
      if (playerTopEpgBack == null) {
        break missingId;
      }

      id = R.id.player_top_epg_channel_logo;
      ImageView playerTopEpgChannelLogo = rootView.findViewById(id);
      if (playerTopEpgChannelLogo == null) {
        break missingId;
      }

      id = R.id.player_top_epg_channel_title;
      TextView playerTopEpgChannelTitle = rootView.findViewById(id);
      if (playerTopEpgChannelTitle == null) {
        break missingId;
      }

      id = R.id.player_top_epg_watching;
      TextView playerTopEpgWatching = rootView.findViewById(id);
      if (playerTopEpgWatching == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PartPlayerTopEpgBinding((LinearLayout) rootView, binding_controllerMenu,
          playerTopEpg, playerTopEpgBack, playerTopEpgChannelLogo, playerTopEpgChannelTitle,
          playerTopEpgWatching);
    }
    // id holds the first lookup that returned null, reported as a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
