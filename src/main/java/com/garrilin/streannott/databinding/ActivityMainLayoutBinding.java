/*
 * Binds the main activity layout. Its root FrameLayout is exposed as activityMainWrapper, along
 * with three child FrameLayouts: the main layout container, the search container and the progress
 * dialog. inflate parses R.layout.activity_main_layout and delegates to bind. bind casts the root
 * first, then looks up each child and throws a NullPointerException naming the first absent ID.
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

public final class ActivityMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout activityMainWrapper;

  @NonNull
  public final FrameLayout mainLayoutContainer;

  @NonNull
  public final FrameLayout mainSearchContainer;

  @NonNull
  public final FrameLayout progressDialog;

  private ActivityMainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMainWrapper, @NonNull FrameLayout mainLayoutContainer,
      @NonNull FrameLayout mainSearchContainer, @NonNull FrameLayout progressDialog) {
    this.rootView = rootView;
    this.activityMainWrapper = activityMainWrapper;
    this.mainLayoutContainer = mainLayoutContainer;
    this.mainSearchContainer = mainSearchContainer;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    // Passing true with a null parent throws a NullPointerException here; the inflate call above
    // never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as the activity main wrapper.
    FrameLayout activityMainWrapper = (FrameLayout) rootView;

    int id;
    // id records the ID under lookup so the code after the block can name whichever view was not
    // found.
    missingId: {
      id = R.id.main_layout_container;
      FrameLayout mainLayoutContainer = rootView.findViewById(id);
      if (mainLayoutContainer == null) {
        break missingId;
      }

      id = R.id.main_search_container;
      FrameLayout mainSearchContainer = rootView.findViewById(id);
      if (mainSearchContainer == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      return new ActivityMainLayoutBinding(activityMainWrapper, activityMainWrapper,
          mainLayoutContainer, mainSearchContainer, progressDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
