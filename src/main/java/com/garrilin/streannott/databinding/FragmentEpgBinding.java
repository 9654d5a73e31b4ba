/*
 * Gives typed access to the fragment_epg layout: a ConstraintLayout root with a FrameLayout
 * progress wrapper and an EpgCustomView. The inflate methods build the hierarchy and pass it to
 * bind, which requires both children before the private constructor stores them.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.epg.ui.EpgCustomView;

public final class FragmentEpgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout epgProgressWrapper;

  @NonNull
  public final EpgCustomView epgView;

  private FragmentEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout epgProgressWrapper, @NonNull EpgCustomView epgView) {
    this.rootView = rootView;
    this.epgProgressWrapper = epgProgressWrapper;
    this.epgView = epgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the view. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id records each lookup target first, so a missing epg_progress_wrapper stops the search
    // before epg_view is looked up.
    missingId: {
      id = R.id.epg_progress_wrapper;
      FrameLayout epgProgressWrapper = rootView.findViewById(id);
      if (epgProgressWrapper == null) {
        break missingId;
      }

      id = R.id.epg_view;
      EpgCustomView epgView = rootView.findViewById(id);
      if (epgView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new FragmentEpgBinding((ConstraintLayout) rootView, epgProgressWrapper, epgView);
    }
    // The message gives the full resource name, such as one ending in id/epg_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
