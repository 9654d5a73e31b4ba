/*
 * View binding for a FrameLayout root holding three FrameLayout children: a banner ad wrapper, the
 * baseProgressBar frame and a content container. inflate builds the tree from the layout and
 * passes it to bind. bind resolves the three children by ID and throws a NullPointerException
 * naming the first one that is missing.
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

public final class ActivityBase2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerAdWrapper;

  /**
   * Although named like a progress bar, this field is typed FrameLayout, so the view with this ID
   * must be a FrameLayout for bind to succeed.
   */
  @NonNull
  public final FrameLayout baseProgressBar;

  @NonNull
  public final FrameLayout container;

  private ActivityBase2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerAdWrapper, @NonNull FrameLayout baseProgressBar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bannerAdWrapper = bannerAdWrapper;
    this.baseProgressBar = baseProgressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, and addView does the attaching. A null parent with
   * attachToParent true is therefore not allowed.
   */
  @NonNull
  public static ActivityBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order banner wrapper, progress frame, container. When several are absent,
   * the exception names the earliest of them.
   */
  @NonNull
  public static ActivityBase2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_ad_wrapper;
      FrameLayout bannerAdWrapper = rootView.findViewById(id);
      if (bannerAdWrapper == null) {
        break missingId;
      }

      id = R.id.baseProgressBar;
      FrameLayout baseProgressBar = rootView.findViewById(id);
      if (baseProgressBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityBase2Binding((FrameLayout) rootView, bannerAdWrapper, baseProgressBar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
