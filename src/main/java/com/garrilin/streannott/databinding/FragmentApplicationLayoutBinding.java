/*
 * Binds the fragment_application_layout layout, a FrameLayout root, to eighteen typed child views.
 * These include FrameLayout and LinearLayout containers, a NonSwipeViewPager with two
 * AppLayoutTabLayouts, a Toolbar and AppBarLayout, horizontal and vertical infinite cycle pagers,
 * a DrawerLayout with a NavigationView, a ProgressBar, a SwipeRefreshLayout and several
 * app-specific views. inflate builds the tree and always hands it to bind, which looks up each
 * child by id in a fixed sequence. The constructor is private, so every instance comes from bind
 * and holds all eighteen views; a layout lacking any of them produces a NullPointerException
 * naming the first absent id instead of a binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application_layout.AppLayoutTabLayout;
import com.garrilin.streannott.application_layout.TabLayoutToolbar;
import com.garrilin.streannott.application_layout.details.MovieToolbarView;
import com.garrilin.streannott.elements.NonSwipeViewPager;
import com.garrilin.streannott.thumbview.ShopThumbView;

public final class FragmentApplicationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field holds the root itself, and each of the eighteen fields is
   * found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appLayoutBackground;

  @NonNull
  public final FrameLayout appLayoutContainer;

  @NonNull
  public final NonSwipeViewPager appLayoutPager;

  /**
   * appLayoutTab and appLayoutTabBottom share the type AppLayoutTabLayout but come from distinct
   * ids, app_layout_tab and app_layout_tab_bottom, so each must exist separately in the layout.
   */
  @NonNull
  public final AppLayoutTabLayout appLayoutTab;

  @NonNull
  public final AppLayoutTabLayout appLayoutTabBottom;

  @NonNull
  public final Toolbar appLayoutToolbar;

  @NonNull
  public final FrameLayout appSubLayoutContainer;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * carousel and verticalCarousel come from the same pager library, one horizontal and one
   * vertical; bind requires both to be present in the layout.
   */
  @NonNull
  public final HorizontalInfiniteCycleViewPager carousel;

  /**
   * Found by id as a child, not used as the root, so the DrawerLayout sits somewhere inside the
   * FrameLayout root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MovieToolbarView movieToolbarView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar pagerProgress;

  @NonNull
  public final ShopThumbView shopThumbView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayoutToolbar tabLayoutToolbar;

  @NonNull
  public final VerticalInfiniteCycleViewPager verticalCarousel;

  @NonNull
  public final LinearLayout viewPagerWrapper;

  /**
   * Private, with nineteen arguments matching the root and the eighteen fields one to one; within
   * this class only bind calls it, after every lookup has succeeded.
   */
  private FragmentApplicationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appLayoutBackground, @NonNull FrameLayout appLayoutContainer,
      @NonNull NonSwipeViewPager appLayoutPager, @NonNull AppLayoutTabLayout appLayoutTab,
      @NonNull AppLayoutTabLayout appLayoutTabBottom, @NonNull Toolbar appLayoutToolbar,
      @NonNull FrameLayout appSubLayoutContainer, @NonNull AppBarLayout appbar,
      @NonNull HorizontalInfiniteCycleViewPager carousel, @NonNull DrawerLayout drawerLayout,
      @NonNull MovieToolbarView movieToolbarView, @NonNull NavigationView navView,
      @NonNull ProgressBar pagerProgress, @NonNull ShopThumbView shopThumbView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayoutToolbar tabLayoutToolbar,
      @NonNull VerticalInfiniteCycleViewPager verticalCarousel,
      @NonNull LinearLayout viewPagerWrapper) {
    this.rootView = rootView;
    this.appLayoutBackground = appLayoutBackground;
    this.appLayoutContainer = appLayoutContainer;
    this.appLayoutPager = appLayoutPager;
    this.appLayoutTab = appLayoutTab;
    this.appLayoutTabBottom = appLayoutTabBottom;
    this.appLayoutToolbar = appLayoutToolbar;
    this.appSubLayoutContainer = appSubLayoutContainer;
    this.appbar = appbar;
    this.carousel = carousel;
    this.drawerLayout = drawerLayout;
    this.movieToolbarView = movieToolbarView;
    this.navView = navView;
    this.pagerProgress = pagerProgress;
    this.shopThumbView = shopThumbView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayoutToolbar = tabLayoutToolbar;
    this.verticalCarousel = verticalCarousel;
    this.viewPagerWrapper = viewPagerWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added with
    // addView, so parent has to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_application_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the missing view.
    int id;
    // Ids are checked in the same order as the fields are declared, so the first missing view in
    // that order is the one reported; a layout lacking both carousel and nav_view reports
    // carousel, because carousel is checked four lookups earlier.
    missingId: {
      id = R.id.appLayoutBackground;
      LinearLayout appLayoutBackground = rootView.findViewById(id);
      if (appLayoutBackground == null) {
        break missingId;
      }

      id = R.id.appLayoutContainer;
      FrameLayout appLayoutContainer = rootView.findViewById(id);
      if (appLayoutContainer == null) {
        break missingId;
      }

      id = R.id.app_layout_pager;
      NonSwipeViewPager appLayoutPager = rootView.findViewById(id);
      if (appLayoutPager == null) {
        break missingId;
      }

      id = R.id.app_layout_tab;
      AppLayoutTabLayout appLayoutTab = rootView.findViewById(id);
      if (appLayoutTab == null) {
        break missingId;
      }

      id = R.id.app_layout_tab_bottom;
      AppLayoutTabLayout appLayoutTabBottom = rootView.findViewById(id);
      if (appLayoutTabBottom == null) {
        break missingId;
      }

      id = R.id.app_layout_toolbar;
      Toolbar appLayoutToolbar = rootView.findViewById(id);
      if (appLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.appSubLayoutContainer;
      FrameLayout appSubLayoutContainer = rootView.findViewById(id);
      if (appSubLayoutContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.carousel;
      HorizontalInfiniteCycleViewPager carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.movieToolbarView;
      MovieToolbarView movieToolbarView = rootView.findViewById(id);
      if (movieToolbarView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pagerProgress;
      ProgressBar pagerProgress = rootView.findViewById(id);
      if (pagerProgress == null) {
        break missingId;
      }

      id = R.id.shop_thumbView;
      ShopThumbView shopThumbView = rootView.findViewById(id);
      if (shopThumbView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout_toolbar;
      TabLayoutToolbar tabLayoutToolbar = rootView.findViewById(id);
      if (tabLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.vertical_carousel;
      VerticalInfiniteCycleViewPager verticalCarousel = rootView.findViewById(id);
      if (verticalCarousel == null) {
        break missingId;
      }

      id = R.id.view_pager_wrapper;
      LinearLayout viewPagerWrapper = rootView.findViewById(id);
      if (viewPagerWrapper == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; the root is cast to
      // FrameLayout, which throws ClassCastException for any other root type.
      return new FragmentApplicationLayoutBinding((FrameLayout) rootView, appLayoutBackground,
          appLayoutContainer, appLayoutPager, appLayoutTab, appLayoutTabBottom, appLayoutToolbar,
          appSubLayoutContainer, appbar, carousel, drawerLayout, movieToolbarView, navView,
          pagerProgress, shopThumbView, swipeRefresh, tabLayoutToolbar, verticalCarousel,
          viewPagerWrapper);
    }
    // getResourceName turns the stored int id into its package-qualified name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
