/*
 * Binds the fragment_app_layout_dropdown layout, a RelativeLayout root with a ProgressBar and a
 * RecyclerView beneath it. inflate creates the tree and passes it to bind, which resolves both
 * children by id and throws a NullPointerException naming the first one not found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentAppLayoutDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar appLayoutDropdownPb;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppLayoutDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar appLayoutDropdownPb, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appLayoutDropdownPb = appLayoutDropdownPb;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_layout_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLayoutDropdownBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is checked before the recycler view, so if both are missing the error names
    // app_layout_dropdown_pb.
    missingId: {
      id = R.id.app_layout_dropdown_pb;
      ProgressBar appLayoutDropdownPb = rootView.findViewById(id);
      if (appLayoutDropdownPb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to RelativeLayout, and any
      // other root type fails with ClassCastException.
      return new FragmentAppLayoutDropdownBinding((RelativeLayout) rootView, appLayoutDropdownPb,
          recyclerView);
    }
    // The id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
