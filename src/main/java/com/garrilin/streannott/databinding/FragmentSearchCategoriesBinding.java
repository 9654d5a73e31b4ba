/*
 * Holds typed references to the views of the fragment_search_categories layout, so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and hands its root to bind, or call bind on a view tree they already have. bind requires the
 * list and throws naming its resource when it is absent. The root is cast to ConstraintLayout and
 * stored twice, as the root and as the wrapper.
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

public final class FragmentSearchCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchCategoriesList;

  @NonNull
  public final ConstraintLayout searchCategoriesWrapper;

  private FragmentSearchCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchCategoriesList,
      @NonNull ConstraintLayout searchCategoriesWrapper) {
    this.rootView = rootView;
    this.searchCategoriesList = searchCategoriesList;
    this.searchCategoriesWrapper = searchCategoriesWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it; the addView below does the attaching, and fails with a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_search_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_categories_list;
      RecyclerView searchCategoriesList = rootView.findViewById(id);
      if (searchCategoriesList == null) {
        break missingId;
      }

      ConstraintLayout searchCategoriesWrapper = (ConstraintLayout) rootView;

      return new FragmentSearchCategoriesBinding((ConstraintLayout) rootView, searchCategoriesList,
          searchCategoriesWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
