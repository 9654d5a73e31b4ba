/*
 * Binds the activity_epg layout, whose root view is itself the only bound view. bind does no ID
 * lookup: it checks the root for null and uses it as both the root and epgContainer.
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

public final class ActivityEpgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout epgContainer;

  private ActivityEpgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout epgContainer) {
    this.rootView = rootView;
    this.epgContainer = epgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpgBinding bind(@NonNull View rootView) {
    // With no per-ID lookups, this null test and the casts below are bind's only failure points. A
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // epgContainer and getRoot() return the same FrameLayout object. A root of any other type
    // throws ClassCastException.
    FrameLayout epgContainer = (FrameLayout) rootView;

    return new ActivityEpgBinding((FrameLayout) rootView, epgContainer);
  }
}
