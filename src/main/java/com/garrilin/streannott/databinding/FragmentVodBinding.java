/*
 * Binds the fragment_vod layout, whose LinearLayout root contains a swipe refresh layout, a
 * RecyclerView, and a button inside a RelativeLayout. inflate inflates the tree, attaches it only
 * when asked, and passes the root to bind. bind checks the four ID-based views in a fixed order
 * and exposes the root a second time as vodFragmentWrapper. The first missing ID ends the lookups
 * and is reported in a NullPointerException.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVodLayout;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout vodFragmentWrapper;

  @NonNull
  public final RecyclerView vodLvWrapper;

  @NonNull
  public final Button vodTopShopBtn;

  @NonNull
  public final RelativeLayout vodTopShopWrapper;

  private FragmentVodBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshVodLayout,
      @NonNull LinearLayout vodFragmentWrapper, @NonNull RecyclerView vodLvWrapper,
      @NonNull Button vodTopShopBtn, @NonNull RelativeLayout vodTopShopWrapper) {
    this.rootView = rootView;
    this.swipeRefreshVodLayout = swipeRefreshVodLayout;
    this.vodFragmentWrapper = vodFragmentWrapper;
    this.vodLvWrapper = vodLvWrapper;
    this.vodTopShopBtn = vodTopShopBtn;
    this.vodTopShopWrapper = vodTopShopWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false, because the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.fragment_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh_vod_layout;
      SwipeRefreshLayout swipeRefreshVodLayout = rootView.findViewById(id);
      if (swipeRefreshVodLayout == null) {
        break missingId;
      }

      // Taken from the root between two lookups, so it never triggers the missing-ID path; id
      // still holds swipe_refresh_vod_layout at this point and is reassigned before the next
      // lookup.
      LinearLayout vodFragmentWrapper = (LinearLayout) rootView;

      id = R.id.vod_lv_wrapper;
      RecyclerView vodLvWrapper = rootView.findViewById(id);
      if (vodLvWrapper == null) {
        break missingId;
      }

      id = R.id.vod_top_shop_btn;
      Button vodTopShopBtn = rootView.findViewById(id);
      if (vodTopShopBtn == null) {
        break missingId;
      }

      id = R.id.vod_top_shop_wrapper;
      RelativeLayout vodTopShopWrapper = rootView.findViewById(id);
      if (vodTopShopWrapper == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null, which is what lets all these
      // fields be marked NonNull.
      return new FragmentVodBinding((LinearLayout) rootView, swipeRefreshVodLayout,
          vodFragmentWrapper, vodLvWrapper, vodTopShopBtn, vodTopShopWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
