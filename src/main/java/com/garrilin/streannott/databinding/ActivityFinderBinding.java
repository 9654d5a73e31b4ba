/*
 * Binds the finder layout, whose root is itself the only exposed view. inflate builds the tree,
 * and bind wraps it without any id lookup, so a wrong layout shows only as a failed cast.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityFinderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout finderWrapper;

  private ActivityFinderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout finderWrapper) {
    this.rootView = rootView;
    this.finderWrapper = finderWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinderBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException carrying the parameter name,
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The wrapper field and the root are the same object, and both casts require the layout's root
    // to be a FrameLayout.
    FrameLayout finderWrapper = (FrameLayout) rootView;

    return new ActivityFinderBinding((FrameLayout) rootView, finderWrapper);
  }
}
