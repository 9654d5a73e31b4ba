/*
 * Wraps the fragment_vod_root layout, whose FrameLayout root is the only bound view. inflate
 * creates the tree and optionally attaches it. bind checks the root for null, then stores it as
 * both rootView and vodRootFrame.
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

public final class FragmentVodRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout vodRootFrame;

  private FragmentVodRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout vodRootFrame) {
    this.rootView = rootView;
    this.vodRootFrame = vodRootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vod_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodRootBinding bind(@NonNull View rootView) {
    // An explicit null check gives an exception naming the parameter, since no ID lookup would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout vodRootFrame = (FrameLayout) rootView;

    return new FragmentVodRootBinding((FrameLayout) rootView, vodRootFrame);
  }
}
