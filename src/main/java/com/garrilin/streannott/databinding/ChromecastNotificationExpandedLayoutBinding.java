/*
 * Binds the chromecast_notification_expanded_layout, rooted at a FrameLayout, to eleven typed
 * child references. These are a button container, title and description text, an image, play,
 * pause, stop, rewind and ff images, and two progress bars. The view is built either by inflate,
 * which always routes through bind, or by calling bind on an existing hierarchy. bind resolves
 * each id in alphabetical order of the id names and stops at the first missing view, so a binding
 * object only ever exists with all eleven fields filled.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ChromecastNotificationExpandedLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are final and set only by the private constructor, so for the binding's whole life they
   * stay tied to the hierarchy passed to bind.
   */
  @NonNull
  public final LinearLayout chromecastNotificationButtonWrapper;

  @NonNull
  public final TextView chromecastNotificationDescription;

  @NonNull
  public final ImageView chromecastNotificationFf;

  @NonNull
  public final ImageView chromecastNotificationIv;

  @NonNull
  public final ImageView chromecastNotificationPause;

  @NonNull
  public final ImageView chromecastNotificationPlay;

  /**
   * The declared type is ProgressBar, the same as chromecastNotificationSeekbar, so only
   * ProgressBar methods are reachable through either field without a cast.
   */
  @NonNull
  public final ProgressBar chromecastNotificationPlayProgress;

  @NonNull
  public final ImageView chromecastNotificationRewind;

  @NonNull
  public final ProgressBar chromecastNotificationSeekbar;

  @NonNull
  public final ImageView chromecastNotificationStop;

  @NonNull
  public final TextView chromecastNotificationTitle;

  /**
   * Takes views in the same order bind finds them. Swapping two arguments of the same type, such
   * as two of the ImageViews, would still compile but point the fields at the wrong views.
   */
  private ChromecastNotificationExpandedLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chromecastNotificationButtonWrapper,
      @NonNull TextView chromecastNotificationDescription, @NonNull ImageView chromecastNotificationFf,
      @NonNull ImageView chromecastNotificationIv, @NonNull ImageView chromecastNotificationPause,
      @NonNull ImageView chromecastNotificationPlay,
      @NonNull ProgressBar chromecastNotificationPlayProgress,
      @NonNull ImageView chromecastNotificationRewind,
      @NonNull ProgressBar chromecastNotificationSeekbar, @NonNull ImageView chromecastNotificationStop,
      @NonNull TextView chromecastNotificationTitle) {
    this.rootView = rootView;
    this.chromecastNotificationButtonWrapper = chromecastNotificationButtonWrapper;
    this.chromecastNotificationDescription = chromecastNotificationDescription;
    this.chromecastNotificationFf = chromecastNotificationFf;
    this.chromecastNotificationIv = chromecastNotificationIv;
    this.chromecastNotificationPause = chromecastNotificationPause;
    this.chromecastNotificationPlay = chromecastNotificationPlay;
    this.chromecastNotificationPlayProgress = chromecastNotificationPlayProgress;
    this.chromecastNotificationRewind = chromecastNotificationRewind;
    this.chromecastNotificationSeekbar = chromecastNotificationSeekbar;
    this.chromecastNotificationStop = chromecastNotificationStop;
    this.chromecastNotificationTitle = chromecastNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromecastNotificationExpandedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the inflated root is returned detached with
    // its own layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromecastNotificationExpandedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. Any attaching is done by the addView call below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chromecast_notification_expanded_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromecastNotificationExpandedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With eleven lookups, a layout that lacks several of these ids fails on the earliest in this
    // order. For example, missing both ff and stop reports ff.
    missingId: {
      id = R.id.chromecast_notification_button_wrapper;
      LinearLayout chromecastNotificationButtonWrapper = rootView.findViewById(id);
      if (chromecastNotificationButtonWrapper == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_description;
      TextView chromecastNotificationDescription = rootView.findViewById(id);
      if (chromecastNotificationDescription == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_ff;
      ImageView chromecastNotificationFf = rootView.findViewById(id);
      if (chromecastNotificationFf == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_iv;
      ImageView chromecastNotificationIv = rootView.findViewById(id);
      if (chromecastNotificationIv == null) {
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

      // The seekbar id is checked after rewind and before stop, so its absence is reported only
      // once the eight views before it were found.
      id = R.id.chromecast_notification_seekbar;
      ProgressBar chromecastNotificationSeekbar = rootView.findViewById(id);
      if (chromecastNotificationSeekbar == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_stop;
      ImageView chromecastNotificationStop = rootView.findViewById(id);
      if (chromecastNotificationStop == null) {
        break missingId;
      }

      id = R.id.chromecast_notification_title;
      TextView chromecastNotificationTitle = rootView.findViewById(id);
      if (chromecastNotificationTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The FrameLayout cast throws ClassCastException if
      // the root is another kind of view.
      return new ChromecastNotificationExpandedLayoutBinding((FrameLayout) rootView,
          chromecastNotificationButtonWrapper, chromecastNotificationDescription,
          chromecastNotificationFf, chromecastNotificationIv, chromecastNotificationPause,
          chromecastNotificationPlay, chromecastNotificationPlayProgress,
          chromecastNotificationRewind, chromecastNotificationSeekbar, chromecastNotificationStop,
          chromecastNotificationTitle);
    }
    // getResourceName maps the id left from the last lookup to its package-qualified name, giving
    // a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
