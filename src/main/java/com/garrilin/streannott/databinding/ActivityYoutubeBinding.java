/*
 * Binds this activity's layout, a RelativeLayout root holding a LinearLayout used as a fragment
 * wrapper, an ImageView and a RelativeLayout title wrapper. The inflate overloads produce the tree
 * and bind resolves the three views by id in declaration order. The first missing view stops the
 * lookups and triggers an exception naming it, so an instance exists only when all three views
 * were found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout youtubeFragmentWrapper;

  @NonNull
  public final ImageView youtubeImage;

  @NonNull
  public final RelativeLayout youtubeTitleWrapper;

  private ActivityYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout youtubeFragmentWrapper, @NonNull ImageView youtubeImage,
      @NonNull RelativeLayout youtubeTitleWrapper) {
    this.rootView = rootView;
    this.youtubeFragmentWrapper = youtubeFragmentWrapper;
    this.youtubeImage = youtubeImage;
    this.youtubeTitleWrapper = youtubeTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching, so the caller
    // decides later where the root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.youtube_fragment_wrapper;
      // The wrapper is resolved only as a LinearLayout. Anything placed inside it at run time is
      // not part of this binding.
      LinearLayout youtubeFragmentWrapper = rootView.findViewById(id);
      if (youtubeFragmentWrapper == null) {
        break missingId;
      }

      id = R.id.youtube_image;
      ImageView youtubeImage = rootView.findViewById(id);
      if (youtubeImage == null) {
        break missingId;
      }

      id = R.id.youtube_title_wrapper;
      RelativeLayout youtubeTitleWrapper = rootView.findViewById(id);
      if (youtubeTitleWrapper == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a RelativeLayout. Any other view type
      // throws ClassCastException here, even when all three lookups succeeded.
      return new ActivityYoutubeBinding((RelativeLayout) rootView, youtubeFragmentWrapper,
          youtubeImage, youtubeTitleWrapper);
    }
    // The message uses the name of the id held in id at the time of the break. For example, a
    // missing image view is reported under R.id.youtube_image's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
