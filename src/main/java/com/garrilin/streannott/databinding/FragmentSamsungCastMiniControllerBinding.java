/*
 * Binds the views of the cast mini controller layout: a LinearLayout root holding image views, two
 * separate progress bars, title and subtitle text, and the containers around them. Both inflate
 * overloads end in bind, which runs thirteen lookups in a fixed order and throws on the first
 * child it cannot find. containerAll is the root itself and is not looked up.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentSamsungCastMiniControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cast;

  /**
   * Typed as plain View, so any view class under R.id.center is accepted.
   */
  @NonNull
  public final View center;

  /**
   * Same object as getRoot(), assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout containerAll;

  @NonNull
  public final RelativeLayout containerCurrent;

  @NonNull
  public final ImageView ff;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final FrameLayout playPauseWrapper;

  /**
   * progress and progressBar come from two different IDs, R.id.progress and R.id.progressBar, and
   * are distinct fields even though both are ProgressBars.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rewind;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind fills its fifteen arguments only after each looked-up view has proved non-null.
   */
  private FragmentSamsungCastMiniControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cast, @NonNull View center, @NonNull LinearLayout containerAll,
      @NonNull RelativeLayout containerCurrent, @NonNull ImageView ff, @NonNull ImageView icon,
      @NonNull ImageView pause, @NonNull ImageView play, @NonNull FrameLayout playPauseWrapper,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar, @NonNull ImageView rewind,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cast = cast;
    this.center = center;
    this.containerAll = containerAll;
    this.containerCurrent = containerCurrent;
    this.ff = ff;
    this.icon = icon;
    this.pause = pause;
    this.play = play;
    this.playPauseWrapper = playPauseWrapper;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rewind = rewind;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamsungCastMiniControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamsungCastMiniControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params. A true attachToParent then calls addView
    // on it, so it must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_samsung_cast_mini_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamsungCastMiniControllerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // If play is absent but cast, center, container_current, ff, icon and pause exist, id is
    // R.id.play at the break and the message names that entry. Views after play are never
    // searched.
    missingId: {
      id = R.id.cast;
      ImageView cast = rootView.findViewById(id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      // Runs after the cast and center lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those two views were found.
      LinearLayout containerAll = (LinearLayout) rootView;

      id = R.id.container_current;
      RelativeLayout containerCurrent = rootView.findViewById(id);
      if (containerCurrent == null) {
        break missingId;
      }

      id = R.id.ff;
      ImageView ff = rootView.findViewById(id);
      if (ff == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_pause_wrapper;
      FrameLayout playPauseWrapper = rootView.findViewById(id);
      if (playPauseWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Checked separately from R.id.progress above, so a layout holding only one of the two fails
      // at whichever check comes for the missing ID.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewind;
      ImageView rewind = rootView.findViewById(id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentSamsungCastMiniControllerBinding((LinearLayout) rootView, cast, center,
          containerAll, containerCurrent, ff, icon, pause, play, playPauseWrapper, progress,
          progressBar, rewind, subtitleView, titleView);
    }
    // Reached only by a break, so id always holds a looked-up ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
