/*
 * Holds the news screen's layout, whose root is a RelativeLayout, and exposes its grid and
 * swipe-refresh views as final fields. Both inflate overloads inflate the layout resource,
 * optionally add it to a parent, and hand the root to bind. bind looks up each required child by
 * id and builds the holder, or throws naming the first id it cannot find, so no instance ever has
 * a null field.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderGridView newsGridview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNewsLayout;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderGridView newsGridview, @NonNull SwipeRefreshLayout swipeRefreshNewsLayout) {
    this.rootView = rootView;
    this.newsGridview = newsGridview;
    this.swipeRefreshNewsLayout = swipeRefreshNewsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view. For
    // example, if the grid is found but the swipe layout is not, the message names
    // swipe_refresh_news_layout.
    missingId: {
      id = R.id.news_gridview;
      HeaderGridView newsGridview = rootView.findViewById(id);
      if (newsGridview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_news_layout;
      SwipeRefreshLayout swipeRefreshNewsLayout = rootView.findViewById(id);
      if (swipeRefreshNewsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentNewsBinding((RelativeLayout) rootView, newsGridview,
          swipeRefreshNewsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
