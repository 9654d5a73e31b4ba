/*
 * Binds the offline player screen: a FrameLayout root, a Player view and an included top part
 * bound through its own binding class. inflate builds R.layout.activity_offline_player and calls
 * bind. bind finds the Player, then the included part's root view, which it hands to
 * PartPlayerTopEpgBinding.bind before building this binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvomex.exo2player.Player;
import com.garrilin.streannott.R;

public final class ActivityOfflinePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Player offlinePlayer;

  /**
   * Holds a binding object for the included part rather than a view, so the part's inner views are
   * reached through that object's fields.
   */
  @NonNull
  public final PartPlayerTopEpgBinding partPlayerTopEpg;

  private ActivityOfflinePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull Player offlinePlayer, @NonNull PartPlayerTopEpgBinding partPlayerTopEpg) {
    this.rootView = rootView;
    this.offlinePlayer = offlinePlayer;
    this.partPlayerTopEpg = partPlayerTopEpg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offline_player, parent, false);
    if (attachToParent) {
      // The inflater did not attach, so the root joins the parent only here; a null parent with
      // true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinePlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.offline_player;
      Player offlinePlayer = rootView.findViewById(id);
      if (offlinePlayer == null) {
        break missingId;
      }

      id = R.id.part_player_top_epg;
      // The included part is first found as a plain View; a missing one is reported with
      // R.id.part_player_top_epg like any other view.
      View partPlayerTopEpg = rootView.findViewById(id);
      if (partPlayerTopEpg == null) {
        break missingId;
      }
      // The nested bind is not caught here, so any exception it throws propagates directly instead
      // of producing this method's missing-ID message.
      PartPlayerTopEpgBinding binding_partPlayerTopEpg = PartPlayerTopEpgBinding.bind(partPlayerTopEpg);

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityOfflinePlayerBinding((FrameLayout) rootView, offlinePlayer,
          binding_partPlayerTopEpg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
