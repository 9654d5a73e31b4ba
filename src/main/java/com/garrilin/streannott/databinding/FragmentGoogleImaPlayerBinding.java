/*
 * Binds fragment_google_ima_player, a ConstraintLayout root holding a FrameLayout adVolume, an
 * ImageView image and an ExoPlayer PlayerView vastPlayer. inflate inflates the layout detached,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up the three
 * views in that order and returns a binding only when all are present, otherwise throwing a
 * NullPointerException with the first missing id's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilin.streannott.R;

public final class FragmentGoogleImaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adVolume;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PlayerView vastPlayer;

  private FragmentGoogleImaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adVolume, @NonNull ImageView image, @NonNull PlayerView vastPlayer) {
    this.rootView = rootView;
    this.adVolume = adVolume;
    this.image = image;
    this.vastPlayer = vastPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleImaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleImaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_google_ima_player, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleImaPlayerBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.adVolume;
      // Example: if adVolume and vastPlayer are both absent, the break here means the message
      // names adVolume and the later lookups never run.
      FrameLayout adVolume = rootView.findViewById(id);
      if (adVolume == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vastPlayer;
      // The generic findViewById result is cast to PlayerView at this assignment, so a view of
      // another type under this id throws ClassCastException rather than breaking out.
      PlayerView vastPlayer = rootView.findViewById(id);
      if (vastPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentGoogleImaPlayerBinding((ConstraintLayout) rootView, adVolume, image,
          vastPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
