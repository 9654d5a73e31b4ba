/*
 * Binds chromecast_notification_layout, rooted at a LinearLayout, to a background image, a name
 * label, a button container, play, pause, stop, rewind and ff images, and a progress bar. inflate
 * builds the view and always hands it to bind, and bind can also wrap an existing hierarchy.
 * Several ids here are also used by the expanded notification and collapsed player bindings. R.id
 * constants are app-wide, and findViewById only searches inside the root it is given, so each
 * binding finds the views of its own layout.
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

public final class ChromecastNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the expanded layout's binding, this one has no title or description text.
   * chromecastNotificationName is its only text view.
   */
  @NonNull
  public final ImageView chromecastNotificationBackground;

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
   * Parameters follow the order of the lookups in bind. Several share the ImageView type, so
   * reordering them compiles but wires fields to the wrong views.
   */
  private ChromecastNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chromecastNotificationBackground,
      @NonNull LinearLayout chromecastNotificationButtonWrapper,
      @NonNull ImageView chromecastNotificationFf, @NonNull TextView chromecastNotificationName,
      @NonNull ImageView chromecastNotificationPause, @NonNull ImageView chromecastNotificationPlay,
      @NonNull ProgressBar chromecastNotificationPlayProgress,
      @NonNull ImageView chromecastNotificationRewind, @NonNull ImageView chromecastNotificationStop) {
    this.rootView = rootView;
    this.chromecastNotificationBackground = chromecastNotificationBackground;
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
  public static ChromecastNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromecastNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only supplies layout parameters, and the
    // attaching happens below.
    View root = inflater.inflate(R.layout.chromecast_notification_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromecastNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in the order background, wrapper, ff, name, pause, play, play progress,
    // rewind, stop, and the first null ends the chain.
    missingId: {
      id = R.id.chromecast_notification_background;
      ImageView chromecastNotificationBackground = rootView.findViewById(id);
      if (chromecastNotificationBackground == null) {
        break missingId;
      }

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

      // A missing name view is reported only if the background, wrapper and ff views were all
      // found first, because id is overwritten before each lookup.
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

      // The LinearLayout cast throws ClassCastException if the bound root is any other view type.
      return new ChromecastNotificationLayoutBinding((LinearLayout) rootView,
          chromecastNotificationBackground, chromecastNotificationButtonWrapper,
          chromecastNotificationFf, chromecastNotificationName, chromecastNotificationPause,
          chromecastNotificationPlay, chromecastNotificationPlayProgress,
          chromecastNotificationRewind, chromecastNotificationStop);
    }
    // Example: a root that holds everything except the stop image reaches this line with id equal
    // to R.id.chromecast_notification_stop, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
