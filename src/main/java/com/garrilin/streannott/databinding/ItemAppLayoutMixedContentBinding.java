/*
 * Wraps the item_app_layout_mixed_content layout, giving typed access to its ten child views
 * (images, text labels, layouts and a progress bar) under a FrameLayout root. inflate creates the
 * layout and hands its root to bind. bind looks each child up by ID in a fixed order and builds
 * the holder only after all are found; otherwise it throws, naming the first missing one.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAppLayoutMixedContentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemAppLayoutMixedContentIv;

  @NonNull
  public final ImageView itemAppLayoutMixedContentPlayIcon;

  @NonNull
  public final TextView itemAppLayoutMixedContentTv;

  @NonNull
  public final LinearLayout itemLikeWrapper;

  @NonNull
  public final RelativeLayout itemMainInfoWrapper;

  @NonNull
  public final ImageView itemMainLikeImg;

  @NonNull
  public final TextView itemMainLikes;

  @NonNull
  public final TextView itemMainViews;

  @NonNull
  public final ProgressBar itemProgressBar;

  /**
   * Found by ID like the other children; since its type is LinearLayout, a successful bind means
   * it is a descendant and not the FrameLayout root.
   */
  @NonNull
  public final LinearLayout itemWrapper;

  private ItemAppLayoutMixedContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemAppLayoutMixedContentIv,
      @NonNull ImageView itemAppLayoutMixedContentPlayIcon,
      @NonNull TextView itemAppLayoutMixedContentTv, @NonNull LinearLayout itemLikeWrapper,
      @NonNull RelativeLayout itemMainInfoWrapper, @NonNull ImageView itemMainLikeImg,
      @NonNull TextView itemMainLikes, @NonNull TextView itemMainViews,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout itemWrapper) {
    this.rootView = rootView;
    this.itemAppLayoutMixedContentIv = itemAppLayoutMixedContentIv;
    this.itemAppLayoutMixedContentPlayIcon = itemAppLayoutMixedContentPlayIcon;
    this.itemAppLayoutMixedContentTv = itemAppLayoutMixedContentTv;
    this.itemLikeWrapper = itemLikeWrapper;
    this.itemMainInfoWrapper = itemMainInfoWrapper;
    this.itemMainLikeImg = itemMainLikeImg;
    this.itemMainLikes = itemMainLikes;
    this.itemMainViews = itemMainViews;
    this.itemProgressBar = itemProgressBar;
    this.itemWrapper = itemWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLayoutMixedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params are not applied from a parent, so pass one
    // when the view will be placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutMixedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_app_layout_mixed_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLayoutMixedContentBinding bind(@NonNull View rootView) {
    // The root is not cast up front: its FrameLayout cast happens only in the constructor call, so
    // a root of another type passes every lookup and then fails with ClassCastException.
    int id;
    // Each null lookup stores its ID and breaks out of this labeled block, skipping construction
    // and falling through to the throw. Only the first missing view is named, even if several are
    // absent.
    missingId: {
      ImageView itemAppLayoutMixedContentIv = rootView.findViewById(R.id.item_app_layout_mixed_content_iv);
      if (itemAppLayoutMixedContentIv == null) {
        id = R.id.item_app_layout_mixed_content_iv;
        break missingId;
      }

      ImageView itemAppLayoutMixedContentPlayIcon = rootView.findViewById(R.id.item_app_layout_mixed_content_play_icon);
      if (itemAppLayoutMixedContentPlayIcon == null) {
        id = R.id.item_app_layout_mixed_content_play_icon;
        break missingId;
      }

      TextView itemAppLayoutMixedContentTv = rootView.findViewById(R.id.item_app_layout_mixed_content_tv);
      if (itemAppLayoutMixedContentTv == null) {
        id = R.id.item_app_layout_mixed_content_tv;
        break missingId;
      }

      LinearLayout itemLikeWrapper = rootView.findViewById(R.id.item_like_wrapper);
      if (itemLikeWrapper == null) {
        id = R.id.item_like_wrapper;
        break missingId;
      }

      RelativeLayout itemMainInfoWrapper = rootView.findViewById(R.id.item_main_info_wrapper);
      if (itemMainInfoWrapper == null) {
        id = R.id.item_main_info_wrapper;
        break missingId;
      }

      ImageView itemMainLikeImg = rootView.findViewById(R.id.item_main_like_img);
      if (itemMainLikeImg == null) {
        id = R.id.item_main_like_img;
        break missingId;
      }

      TextView itemMainLikes = rootView.findViewById(R.id.item_main_likes);
      if (itemMainLikes == null) {
        id = R.id.item_main_likes;
        break missingId;
      }

      TextView itemMainViews = rootView.findViewById(R.id.item_main_views);
      if (itemMainViews == null) {
        id = R.id.item_main_views;
        break missingId;
      }

      ProgressBar itemProgressBar = rootView.findViewById(R.id.item_progress_bar);
      if (itemProgressBar == null) {
        id = R.id.item_progress_bar;
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      LinearLayout itemWrapper = rootView.findViewById(R.id.item_wrapper);
      if (itemWrapper == null) {
        id = R.id.item_wrapper;
        break missingId;
      }

      return new ItemAppLayoutMixedContentBinding((FrameLayout) rootView, itemAppLayoutMixedContentIv,
          itemAppLayoutMixedContentPlayIcon, itemAppLayoutMixedContentTv, itemLikeWrapper,
          itemMainInfoWrapper, itemMainLikeImg, itemMainLikes, itemMainViews, itemProgressBar,
          itemWrapper);
    }
    // The name comes back as package:type/entry, so a missing wrapper yields a message ending in
    // id/item_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
