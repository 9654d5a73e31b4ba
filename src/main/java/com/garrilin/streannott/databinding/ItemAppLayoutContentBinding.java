/*
 * Wraps the item_app_layout_content layout, a FrameLayout root holding several image, text and
 * layout children plus a progress bar, so callers reach them without repeated lookups. inflate
 * creates the layout and bind resolves all ten children by ID, returning a holder only when every
 * one is present; otherwise it throws, naming the first missing ID. The holder keeps no state
 * beyond these final references, so one instance belongs to one inflated view.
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

public final class ItemAppLayoutContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView: bind takes the root itself as this frame rather than looking it up by ID.
   */
  @NonNull
  public final FrameLayout itemAppLayoutContentFrame;

  @NonNull
  public final ImageView itemAppLayoutContentIv;

  @NonNull
  public final RelativeLayout itemAppLayoutContentIvWrapper;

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

  private ItemAppLayoutContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemAppLayoutContentFrame, @NonNull ImageView itemAppLayoutContentIv,
      @NonNull RelativeLayout itemAppLayoutContentIvWrapper,
      @NonNull ImageView itemAppLayoutMixedContentPlayIcon,
      @NonNull TextView itemAppLayoutMixedContentTv, @NonNull LinearLayout itemLikeWrapper,
      @NonNull RelativeLayout itemMainInfoWrapper, @NonNull ImageView itemMainLikeImg,
      @NonNull TextView itemMainLikes, @NonNull TextView itemMainViews,
      @NonNull ProgressBar itemProgressBar) {
    this.rootView = rootView;
    this.itemAppLayoutContentFrame = itemAppLayoutContentFrame;
    this.itemAppLayoutContentIv = itemAppLayoutContentIv;
    this.itemAppLayoutContentIvWrapper = itemAppLayoutContentIvWrapper;
    this.itemAppLayoutMixedContentPlayIcon = itemAppLayoutMixedContentPlayIcon;
    this.itemAppLayoutMixedContentTv = itemAppLayoutMixedContentTv;
    this.itemLikeWrapper = itemLikeWrapper;
    this.itemMainInfoWrapper = itemMainInfoWrapper;
    this.itemMainLikeImg = itemMainLikeImg;
    this.itemMainLikes = itemMainLikes;
    this.itemMainViews = itemMainViews;
    this.itemProgressBar = itemProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params, so the
    // three-argument form suits views that will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params and inflate returns
    // the item root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.item_app_layout_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLayoutContentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException instead of a missing-ID error.
    FrameLayout itemAppLayoutContentFrame = (FrameLayout) rootView;

    int id;
    // Labeled block: each lookup that comes back null records its ID and breaks out, skipping the
    // constructor and reaching the throw below. Only the first missing ID is reported, so if both
    // the image and the progress bar are absent, the message names item_app_layout_content_iv.
    missingId: {
      ImageView itemAppLayoutContentIv = rootView.findViewById(R.id.item_app_layout_content_iv);
      if (itemAppLayoutContentIv == null) {
        id = R.id.item_app_layout_content_iv;
        break missingId;
      }

      RelativeLayout itemAppLayoutContentIvWrapper = rootView.findViewById(R.id.item_app_layout_content_iv_wrapper);
      if (itemAppLayoutContentIvWrapper == null) {
        id = R.id.item_app_layout_content_iv_wrapper;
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

      // Reached only when all ten lookups succeeded, so every @NonNull field of the holder is
      // filled.
      return new ItemAppLayoutContentBinding((FrameLayout) rootView, itemAppLayoutContentFrame,
          itemAppLayoutContentIv, itemAppLayoutContentIvWrapper, itemAppLayoutMixedContentPlayIcon,
          itemAppLayoutMixedContentTv, itemLikeWrapper, itemMainInfoWrapper, itemMainLikeImg,
          itemMainLikes, itemMainViews, itemProgressBar);
    }
    // getResourceName yields the package:type/entry form, so a missing progress bar gives a
    // message ending in id/item_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
