/*
 * Binds the fragment_show_categories layout, which has a RelativeLayout root holding a
 * HeaderGridView and a SwipeRefreshLayout. inflate inflates the layout unattached, adds it to
 * parent only on request, then calls bind. bind looks up both views in a fixed order and throws at
 * the first one missing. A root of any other class fails the cast with a ClassCastException.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.HeaderGridView;

public final class FragmentShowCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderGridView showsGridview;

  /**
   * Found by ID under the root rather than being the root itself, so it may sit anywhere in the
   * tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshShowLayout;

  private FragmentShowCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderGridView showsGridview,
      @NonNull SwipeRefreshLayout swipeRefreshShowLayout) {
    this.rootView = rootView;
    this.showsGridview = showsGridview;
    this.swipeRefreshShowLayout = swipeRefreshShowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run grid first, then refresh layout. id is overwritten before each one, so if both
    // are absent the exception names shows_gridview, and the second lookup never runs.
    missingId: {
      id = R.id.shows_gridview;
      HeaderGridView showsGridview = rootView.findViewById(id);
      if (showsGridview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_show_layout;
      SwipeRefreshLayout swipeRefreshShowLayout = rootView.findViewById(id);
      if (swipeRefreshShowLayout == null) {
        break missingId;
      }

      return new FragmentShowCategoriesBinding((RelativeLayout) rootView, showsGridview,
          swipeRefreshShowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
