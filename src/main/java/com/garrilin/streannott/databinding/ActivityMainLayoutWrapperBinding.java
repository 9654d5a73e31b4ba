/*
 * Binds the wrapper variant of the main layout: a FrameLayout root, a FrameLayout found by
 * R.id.activity_main_layout_wrapper and a progress dialog FrameLayout. inflate builds
 * R.layout.activity_main_layout_wrapper and passes its root to bind, or callers may call bind
 * directly on an existing view tree. Either way, the first missing child ID ends in a
 * NullPointerException.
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

public final class ActivityMainLayoutWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found with findViewById, which also matches the view it is called on, so this can be the very
   * same view as rootView if the layout gives the root this ID.
   */
  @NonNull
  public final FrameLayout activityMainLayoutWrapper;

  @NonNull
  public final FrameLayout progressDialog;

  private ActivityMainLayoutWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMainLayoutWrapper, @NonNull FrameLayout progressDialog) {
    this.rootView = rootView;
    this.activityMainLayoutWrapper = activityMainLayoutWrapper;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_layout_wrapper, parent, false);
    // The inflater was told not to attach, so attachment happens only here and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutWrapperBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.activity_main_layout_wrapper;
      FrameLayout activityMainLayoutWrapper = rootView.findViewById(id);
      if (activityMainLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type is.
      return new ActivityMainLayoutWrapperBinding((FrameLayout) rootView,
          activityMainLayoutWrapper, progressDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
