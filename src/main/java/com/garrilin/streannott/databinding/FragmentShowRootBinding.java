/*
 * Wraps the fragment_show_root layout, whose root FrameLayout is the only bound view. bind does no
 * ID lookup. It checks the root for null, then stores the same FrameLayout as both rootView and
 * showRootFrame.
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

public final class FragmentShowRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout showRootFrame;

  private FragmentShowRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout showRootFrame) {
    this.rootView = rootView;
    this.showRootFrame = showRootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowRootBinding bind(@NonNull View rootView) {
    // Rejects a null argument explicitly despite the annotation, naming the parameter in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here, before any binding is
    // built.
    FrameLayout showRootFrame = (FrameLayout) rootView;

    return new FragmentShowRootBinding((FrameLayout) rootView, showRootFrame);
  }
}
