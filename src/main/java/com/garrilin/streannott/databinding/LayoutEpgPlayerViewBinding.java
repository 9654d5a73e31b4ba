/*
 * Wraps the layout_epg_player_view layout, a FrameLayout root with one nested FrameLayout,
 * mContainer, exposed as a final field. inflate builds the tree and bind finds mContainer by ID,
 * so the binding always holds both the root and that inner frame. A layout without mContainer
 * makes bind throw with the resource name of the missing ID.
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

public final class LayoutEpgPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mContainer;

  private LayoutEpgPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mContainer) {
    this.rootView = rootView;
    this.mContainer = mContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpgPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpgPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_epg_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpgPlayerViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.mContainer;
      // findViewById also checks the view it is called on, so if the root itself carried this ID,
      // the root would be returned here and mContainer would be the root.
      FrameLayout mContainer = rootView.findViewById(id);
      if (mContainer == null) {
        break missingId;
      }

      return new LayoutEpgPlayerViewBinding((FrameLayout) rootView, mContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
