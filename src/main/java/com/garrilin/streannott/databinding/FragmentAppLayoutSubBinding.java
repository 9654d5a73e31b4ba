/*
 * Binds the fragment_app_layout_sub layout: a FrameLayout root holding an ImageView banner and two
 * FrameLayouts, one for content and one for progress. bind finds these three children by id and
 * fills appSubLayoutRoot with the root itself, so that field and getRoot are one view. Every
 * inflate call ends in bind and therefore throws if a child is missing.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentAppLayoutSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appSubLayoutBanner;

  @NonNull
  public final FrameLayout appSubLayoutContainer;

  @NonNull
  public final FrameLayout appSubLayoutRoot;

  @NonNull
  public final FrameLayout progressContainer;

  private FragmentAppLayoutSubBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appSubLayoutBanner, @NonNull FrameLayout appSubLayoutContainer,
      @NonNull FrameLayout appSubLayoutRoot, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.appSubLayoutBanner = appSubLayoutBanner;
    this.appSubLayoutContainer = appSubLayoutContainer;
    this.appSubLayoutRoot = appSubLayoutRoot;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLayoutSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLayoutSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent below, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_app_layout_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLayoutSubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, container, progress container, and id is set just before
    // each one, so the thrown message names the first view absent in that order.
    missingId: {
      id = R.id.app_sub_layout_banner;
      ImageView appSubLayoutBanner = rootView.findViewById(id);
      if (appSubLayoutBanner == null) {
        break missingId;
      }

      id = R.id.app_sub_layout_container;
      FrameLayout appSubLayoutContainer = rootView.findViewById(id);
      if (appSubLayoutContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so no id is assigned and no null check is
      // needed; the cast requires a FrameLayout root.
      FrameLayout appSubLayoutRoot = (FrameLayout) rootView;

      id = R.id.progress_container;
      FrameLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      return new FragmentAppLayoutSubBinding((FrameLayout) rootView, appSubLayoutBanner,
          appSubLayoutContainer, appSubLayoutRoot, progressContainer);
    }
    // Reached only through a break from the block above, with id holding the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
