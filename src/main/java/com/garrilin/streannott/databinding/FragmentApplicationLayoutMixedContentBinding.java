/*
 * Gives typed access to the fragment_application_layout_mixed_content layout: a LinearLayout root
 * holding a progress bar, a RecyclerView, a SwipeRefreshLayout and a NestedScrollView. Both
 * inflate methods end in bind, which finds those four children in order and fails on the first one
 * missing. After that, bind reuses the root as the wrapper reference and hands everything to the
 * private constructor.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentApplicationLayoutMixedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar appLayoutMixedPb;

  @NonNull
  public final RecyclerView appLayoutMixedRv;

  @NonNull
  public final SwipeRefreshLayout appLayoutMixedSwipeRefresh;

  @NonNull
  public final NestedScrollView categoryContainer;

  /**
   * Refers to the same object as rootView. bind takes it from the root rather than from a lookup,
   * so it has no id of its own to check.
   */
  @NonNull
  public final LinearLayout mixedContentWrapper;

  private FragmentApplicationLayoutMixedContentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar appLayoutMixedPb, @NonNull RecyclerView appLayoutMixedRv,
      @NonNull SwipeRefreshLayout appLayoutMixedSwipeRefresh,
      @NonNull NestedScrollView categoryContainer, @NonNull LinearLayout mixedContentWrapper) {
    this.rootView = rootView;
    this.appLayoutMixedPb = appLayoutMixedPb;
    this.appLayoutMixedRv = appLayoutMixedRv;
    this.appLayoutMixedSwipeRefresh = appLayoutMixedSwipeRefresh;
    this.categoryContainer = categoryContainer;
    this.mixedContentWrapper = mixedContentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationLayoutMixedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so
    // whoever adds this root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationLayoutMixedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater only uses the parent for layout params.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_application_layout_mixed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationLayoutMixedContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so breaking out leaves the id of the first missing view.
    // For example, if the swipe refresh layout is absent, the message names
    // app_layout_mixed_swipe_refresh and category_container is never looked up.
    missingId: {
      id = R.id.app_layout_mixed_pb;
      ProgressBar appLayoutMixedPb = rootView.findViewById(id);
      if (appLayoutMixedPb == null) {
        break missingId;
      }

      id = R.id.app_layout_mixed_rv;
      RecyclerView appLayoutMixedRv = rootView.findViewById(id);
      if (appLayoutMixedRv == null) {
        break missingId;
      }

      id = R.id.app_layout_mixed_swipe_refresh;
      SwipeRefreshLayout appLayoutMixedSwipeRefresh = rootView.findViewById(id);
      if (appLayoutMixedSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.category_container;
      NestedScrollView categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      // The root cast comes after all lookups have passed. A root that is not a LinearLayout
      // therefore throws ClassCastException only once every child has been found.
      LinearLayout mixedContentWrapper = (LinearLayout) rootView;

      return new FragmentApplicationLayoutMixedContentBinding((LinearLayout) rootView,
          appLayoutMixedPb, appLayoutMixedRv, appLayoutMixedSwipeRefresh, categoryContainer,
          mixedContentWrapper);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
