/*
 * Binds the activity_selfie_ads_player layout, whose root is a LinearLayout, to its single
 * VideoView. Both inflate overloads call bind, which either finds the player by id and builds the
 * holder, or throws a NullPointerException naming that id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivitySelfieAdsPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never null after bind returns.
   */
  @NonNull
  public final VideoView selfieAdPlayer;

  private ActivitySelfieAdsPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView selfieAdPlayer) {
    this.rootView = rootView;
    this.selfieAdPlayer = selfieAdPlayer;
  }

  /**
   * Typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieAdsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent set to true must be non-null, since it receives the root
   * through addView.
   */
  @NonNull
  public static ActivitySelfieAdsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selfie_ads_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the only id this method can report is selfie_ad_player.
   */
  @NonNull
  public static ActivitySelfieAdsPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.selfie_ad_player;
      VideoView selfieAdPlayer = rootView.findViewById(id);
      if (selfieAdPlayer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException even though the
      // player was found.
      return new ActivitySelfieAdsPlayerBinding((LinearLayout) rootView, selfieAdPlayer);
    }
    // Yields a message ending in id/selfie_ad_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
