/*
 * Binds collapsed_player_layout, rooted at a LinearLayout, to a button container, a name label,
 * play, pause, stop, rewind and ff images, and a progress bar. Its ids and field names match
 * ChromecastNotificationLayoutBinding without the background image, but the two classes share no
 * type besides ViewBinding. Code cannot treat one as the other without separate handling. inflate
 * always ends in bind, which builds the binding only when all eight views are found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class CollapsedPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final fields, assigned once in the private constructor and never replaced
   * afterwards.
   */
  @NonNull
  public final LinearLayout chromecastNotificationButtonWrapper;

  @NonNull
  public final ImageView chromecastNotificationFf;

  @NonNull
  public final TextView chromecastNotificationName;

  @NonNull
  public final ImageView chromecastNotificationPause;

  @NonNull
  public final ImageView chromecastNotificationPlay;

  @NonNull
  public final ProgressBar chromecastNotificationPlayProgress;

  @NonNull
  public final ImageView chromecastNotificationRewind;

  @NonNull
  public final ImageView chromecastNotificationStop;

  /**
   * Parameter order matches the lookup order in bind. Same-typed ImageView arguments swapped here
   * would compile silently but bind the wrong controls.
   */
  private CollapsedPlayerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chromecastNotificationButtonWrapper,
      @NonNull ImageView chromecastNotificationFf, @NonNull TextView chromecastNotificationName,
      @NonNull ImageView chromecastNotificationPause, @NonNull ImageView chromecastNotificationPlay,
      @NonNull ProgressBar chromecastNotificationPlayProgress,
      @NonNull ImageView chromecastNotificationRewind, @NonNull ImageView chromecastNotificationStop) {
    this.rootView = rootView;
    this.chromecastNotificationButtonWrapper = chromecastNotificationButtonWrapper;
    this.chromecastNotificationFf = chromecastNotificationFf;
    this.chromecastNotificationName = chromecastNotificationName;
    this.chromecastNotificationPause = chromecastNotificationPause;
    this.chromecastNotificationPlay = chromecastNotificationPlay;
    this.chromecastNotificationPlayProgress = chromecastNotificationPlayProgress;
    this.chromecastNotificationRewind = chromecastNotificationRewind;
    this.chromecastNotificationStop = chromecastNotificationStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsedPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToParent false, so the result is not attached and its root layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only informs layout parameters, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.collapsed_player_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedPlayerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups run in the order wrapper, ff, name, pause, play, play progress, rewind, stop.
    // Each one reassigns id first, so a break leaves the id that failed.
    missingId: {
      id = R.id.chromecast_notification_button_wrapper;
      LinearLayout chromecastNotificationButtonWrapper = rootView.findViewById(id);
      if (chromecastNotificationButtonWrapper == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_ff;
      ImageView chromecastNotificationFf = rootView.findViewById(id);
      if (chromecastNotificationFf == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_name;
      TextView chromecastNotificationName = rootView.findViewById(id);
      if (chromecastNotificationName == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_pause;
      ImageView chromecastNotificationPause = rootView.findViewById(id);
      if (chromecastNotificationPause == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_play;
      ImageView chromecastNotificationPlay = rootView.findViewById(id);
      if (chromecastNotificationPlay == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_play_progress;
      ProgressBar chromecastNotificationPlayProgress = rootView.findViewById(id);
      if (chromecastNotificationPlayProgress == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_rewind;
      ImageView chromecastNotificationRewind = rootView.findViewById(id);
      if (chromecastNotificationRewind == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_stop;
      ImageView chromecastNotificationStop = rootView.findViewById(id);
      if (chromecastNotificationStop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here
      // instead of returning a binding.
      return new CollapsedPlayerLayoutBinding((LinearLayout) rootView,
          chromecastNotificationButtonWrapper, chromecastNotificationFf, chromecastNotificationName,
          chromecastNotificationPause, chromecastNotificationPlay,
          chromecastNotificationPlayProgress, chromecastNotificationRewind,
          chromecastNotificationStop);
    }
    // Example: if the wrapper and ff views exist but the name label does not, id is
    // R.id.chromecast_notification_name and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
