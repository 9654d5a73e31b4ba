/*
 * Binds the fragment_triton_history_list layout: a FrameLayout root holding a RecyclerView and a
 * nested FrameLayout. Callers get the binding from inflate, which forwards the inflated root to
 * bind, or from bind directly. bind requires both child views and reports the first missing one by
 * resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentTritonHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout progressBarFl;

  private FragmentTritonHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull FrameLayout progressBarFl) {
    this.rootView = rootView;
    this.list = list;
    this.progressBarFl = progressBarFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTritonHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTritonHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_triton_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTritonHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is held in id before each lookup so the shared throw after the block can report
      // whichever lookup failed.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar_fl;
      // A child FrameLayout found by ID, distinct from the root FrameLayout even though both have
      // the same type.
      FrameLayout progressBarFl = rootView.findViewById(id);
      if (progressBarFl == null) {
        break missingId;
      }

      return new FragmentTritonHistoryListBinding((FrameLayout) rootView, list, progressBarFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
