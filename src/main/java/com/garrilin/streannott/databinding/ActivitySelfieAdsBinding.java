/*
 * Binds the activity_selfie_ads layout, whose root must be a RelativeLayout, to six typed view
 * fields, among them a GridView and an AndroidX SwipeRefreshLayout. Inflation and binding follow
 * the same path as in the other bindings here. Both inflate overloads call bind, and bind finds
 * every view by id before it calls the private constructor, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

/**
 * Holds view references only, all set once in the constructor and never null after a successful
 * bind.
 */
public final class ActivitySelfieAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id as the buttons wrapper in ActivitySelfieAdCreateBinding; bind searches only
   * under its own root, so the two bindings never share a view.
   */
  @NonNull
  public final LinearLayout selfieAdsButtonsWrapper;

  @NonNull
  public final GridView selfieAdsGridview;

  @NonNull
  public final LinearLayout selfieAdsIconsWrapper;

  @NonNull
  public final ImageView selfieAdsImage;

  /**
   * An AndroidX SwipeRefreshLayout; a view of another class under this id makes bind fail with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final SwipeRefreshLayout selfieAdsSwipeRefresh;

  /**
   * R.id.selfie_ads_title_wrapper also appears in the cash-out and settings layouts, each found
   * under its own root.
   */
  @NonNull
  public final RelativeLayout selfieAdsTitleWrapper;

  /**
   * Private, so instances come only from bind, which has already rejected null views.
   */
  private ActivitySelfieAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selfieAdsButtonsWrapper, @NonNull GridView selfieAdsGridview,
      @NonNull LinearLayout selfieAdsIconsWrapper, @NonNull ImageView selfieAdsImage,
      @NonNull SwipeRefreshLayout selfieAdsSwipeRefresh,
      @NonNull RelativeLayout selfieAdsTitleWrapper) {
    this.rootView = rootView;
    this.selfieAdsButtonsWrapper = selfieAdsButtonsWrapper;
    this.selfieAdsGridview = selfieAdsGridview;
    this.selfieAdsIconsWrapper = selfieAdsIconsWrapper;
    this.selfieAdsImage = selfieAdsImage;
    this.selfieAdsSwipeRefresh = selfieAdsSwipeRefresh;
    this.selfieAdsTitleWrapper = selfieAdsTitleWrapper;
  }

  /**
   * Narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; otherwise addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySelfieAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_selfie_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order; when several are missing, the first one checked is the one named.
   * For example, with the gridview and the image both absent, the message names
   * selfie_ads_gridview.
   */
  @NonNull
  public static ActivitySelfieAdsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.selfie_ads_buttons_wrapper;
      LinearLayout selfieAdsButtonsWrapper = rootView.findViewById(id);
      if (selfieAdsButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_ads_gridview;
      GridView selfieAdsGridview = rootView.findViewById(id);
      if (selfieAdsGridview == null) {
        break missingId;
      }

      id = R.id.selfie_ads_icons_wrapper;
      LinearLayout selfieAdsIconsWrapper = rootView.findViewById(id);
      if (selfieAdsIconsWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_ads_image;
      ImageView selfieAdsImage = rootView.findViewById(id);
      if (selfieAdsImage == null) {
        break missingId;
      }

      id = R.id.selfie_ads_swipe_refresh;
      SwipeRefreshLayout selfieAdsSwipeRefresh = rootView.findViewById(id);
      if (selfieAdsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.selfie_ads_title_wrapper;
      RelativeLayout selfieAdsTitleWrapper = rootView.findViewById(id);
      if (selfieAdsTitleWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ActivitySelfieAdsBinding((RelativeLayout) rootView, selfieAdsButtonsWrapper,
          selfieAdsGridview, selfieAdsIconsWrapper, selfieAdsImage, selfieAdsSwipeRefresh,
          selfieAdsTitleWrapper);
    }
    // Expands the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
