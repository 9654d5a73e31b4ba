/*
 * Binds the fragment_app_layout_content_wrapper layout: a LinearLayout root with a
 * NonSwipeViewPager, a SwipeRefreshLayout and a LayoutWrapperTabLayout, each found by id. The
 * inflate overloads inflate the layout and defer to bind. bind checks each child in turn, so a
 * returned binding holds all three views, and a missing one becomes a NullPointerException naming
 * its id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application_layout.LayoutWrapperTabLayout;
import com.garrilin.streannott.elements.NonSwipeViewPager;

public final class FragmentAppLayoutContentWrapperBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonSwipeViewPager layoutPager;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final LayoutWrapperTabLayout layoutTab;

  private FragmentAppLayoutContentWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull NonSwipeViewPager layoutPager, @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull LayoutWrapperTabLayout layoutTab) {
    this.rootView = rootView;
    this.layoutPager = layoutPager;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.layoutTab = layoutTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLayoutContentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLayoutContentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root while the inflater's attach flag stays
    // false; attaching happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_layout_content_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLayoutContentWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the throw below; reaching the return
    // means all three lookups found their views.
    missingId: {
      id = R.id.layout_pager;
      NonSwipeViewPager layoutPager = rootView.findViewById(id);
      if (layoutPager == null) {
        break missingId;
      }

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = rootView.findViewById(id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LayoutWrapperTabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      return new FragmentAppLayoutContentWrapperBinding((LinearLayout) rootView, layoutPager,
          layoutSwipeRefresh, layoutTab);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
