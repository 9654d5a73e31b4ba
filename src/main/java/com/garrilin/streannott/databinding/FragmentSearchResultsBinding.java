/*
 * Binds the fragment_search_results layout by finding its single required grid under a
 * ConstraintLayout root. inflate builds the view tree and defers to bind, and bind either returns
 * a binding or throws with the name of the missing ID.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchResultsGrid;

  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchResultsGrid) {
    this.rootView = rootView;
    this.searchResultsGrid = searchResultsGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates unattached, so parent only supplies layout params unless
    // attachToParent asks for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, which turns the ID still held in
    // id into its resource name for the message.
    missingId: {
      id = R.id.search_results_grid;
      RecyclerView searchResultsGrid = rootView.findViewById(id);
      if (searchResultsGrid == null) {
        break missingId;
      }

      return new FragmentSearchResultsBinding((ConstraintLayout) rootView, searchResultsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
