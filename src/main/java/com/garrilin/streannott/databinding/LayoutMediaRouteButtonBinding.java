/*
 * Wraps the layout_media_route_button layout, whose root is itself a MediaRouteButton from the
 * AndroidX media router library. No child lookup is done: bind checks for null and casts the root,
 * so mediaRouteButton and getRoot() return the same object.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class LayoutMediaRouteButtonBinding implements ViewBinding {
  @NonNull
  private final MediaRouteButton rootView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  private LayoutMediaRouteButtonBinding(@NonNull MediaRouteButton rootView,
      @NonNull MediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
  }

  @Override
  @NonNull
  public MediaRouteButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaRouteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaRouteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_route_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaRouteButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is filled by casting rootView rather than by a lookup, so both constructor
    // arguments are the same reference, and a root of another type throws ClassCastException here.
    MediaRouteButton mediaRouteButton = (MediaRouteButton) rootView;

    return new LayoutMediaRouteButtonBinding((MediaRouteButton) rootView, mediaRouteButton);
  }
}
