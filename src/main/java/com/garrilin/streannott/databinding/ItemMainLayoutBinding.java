/*
 * Binds item_main_layout, a RelativeLayout row that groups a featured area, a main image with
 * text, a watermark, a selector view, like and view counters, and a last watched section with
 * image, title, description and top text. Inflation ends in bind, which treats the root itself as
 * itemFeaturedMainWrapper and finds the other fifteen views by id in field order. The finished
 * binding gives callers direct references. A single absent id stops construction with a
 * NullPointerException naming it.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemMainLayoutBinding implements ViewBinding {
  /**
   * Same object as itemFeaturedMainWrapper, so getRoot and that field return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root cast to RelativeLayout, so changing its
   * visibility or layout affects the whole row.
   */
  @NonNull
  public final RelativeLayout itemFeaturedMainWrapper;

  @NonNull
  public final LinearLayout itemFeaturedWrapper;

  @NonNull
  public final RelativeLayout itemMainInfoWrapper;

  @NonNull
  public final ImageView itemMainLayoutImage;

  /**
   * Typed as a plain View, so bind accepts any view class with this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View itemMainLayoutSelector;

  @NonNull
  public final TextView itemMainLayoutText;

  @NonNull
  public final TextView itemMainLayoutWatermark;

  @NonNull
  public final LinearLayout itemMainLayoutWrapper;

  @NonNull
  public final ImageView itemMainLikeImg;

  @NonNull
  public final TextView itemMainLikes;

  @NonNull
  public final TextView itemMainViews;

  @NonNull
  public final TextView lastWatchedDesc;

  @NonNull
  public final ImageView lastWatchedImage;

  @NonNull
  public final TextView lastWatchedTitle;

  @NonNull
  public final TextView lastWatchedTopText;

  @NonNull
  public final LinearLayout lastWatchedWrapper;

  /**
   * Takes the root and all sixteen view references in field order; root and
   * itemFeaturedMainWrapper both receive the same RelativeLayout from bind.
   */
  private ItemMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemFeaturedMainWrapper, @NonNull LinearLayout itemFeaturedWrapper,
      @NonNull RelativeLayout itemMainInfoWrapper, @NonNull ImageView itemMainLayoutImage,
      @NonNull View itemMainLayoutSelector, @NonNull TextView itemMainLayoutText,
      @NonNull TextView itemMainLayoutWatermark, @NonNull LinearLayout itemMainLayoutWrapper,
      @NonNull ImageView itemMainLikeImg, @NonNull TextView itemMainLikes,
      @NonNull TextView itemMainViews, @NonNull TextView lastWatchedDesc,
      @NonNull ImageView lastWatchedImage, @NonNull TextView lastWatchedTitle,
      @NonNull TextView lastWatchedTopText, @NonNull LinearLayout lastWatchedWrapper) {
    this.rootView = rootView;
    this.itemFeaturedMainWrapper = itemFeaturedMainWrapper;
    this.itemFeaturedWrapper = itemFeaturedWrapper;
    this.itemMainInfoWrapper = itemMainInfoWrapper;
    this.itemMainLayoutImage = itemMainLayoutImage;
    this.itemMainLayoutSelector = itemMainLayoutSelector;
    this.itemMainLayoutText = itemMainLayoutText;
    this.itemMainLayoutWatermark = itemMainLayoutWatermark;
    this.itemMainLayoutWrapper = itemMainLayoutWrapper;
    this.itemMainLikeImg = itemMainLikeImg;
    this.itemMainLikes = itemMainLikes;
    this.itemMainViews = itemMainViews;
    this.lastWatchedDesc = lastWatchedDesc;
    this.lastWatchedImage = lastWatchedImage;
    this.lastWatchedTitle = lastWatchedTitle;
    this.lastWatchedTopText = lastWatchedTopText;
    this.lastWatchedWrapper = lastWatchedWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only, and the root is attached solely by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the null checks, so a root that is not a
      // RelativeLayout throws ClassCastException before any missing id can be reported.
      RelativeLayout itemFeaturedMainWrapper = (RelativeLayout) rootView;
      // Fifteen guarded lookups follow in field order. For example, if only last_watched_image is
      // absent, eleven succeed and the break leaves id at R.id.last_watched_image.
      id = R.id.item_featured_wrapper;
      // If the layout reuses an id, findViewById returns only one of the matches, and this binding
      // keeps that one.
      LinearLayout itemFeaturedWrapper = rootView.findViewById(id);
      if (itemFeaturedWrapper == null) {
        break missingId;
      }

      id = R.id.item_main_info_wrapper;
      RelativeLayout itemMainInfoWrapper = rootView.findViewById(id);
      if (itemMainInfoWrapper == null) {
        break missingId;
      }

      id = R.id.item_main_layout_image;
      ImageView itemMainLayoutImage = rootView.findViewById(id);
      if (itemMainLayoutImage == null) {
        break missingId;
      }

      id = R.id.item_main_layout_selector;
      View itemMainLayoutSelector = rootView.findViewById(id);
      if (itemMainLayoutSelector == null) {
        break missingId;
      }

      id = R.id.item_main_layout_text;
      TextView itemMainLayoutText = rootView.findViewById(id);
      if (itemMainLayoutText == null) {
        break missingId;
      }

      id = R.id.item_main_layout_watermark;
      TextView itemMainLayoutWatermark = rootView.findViewById(id);
      if (itemMainLayoutWatermark == null) {
        break missingId;
      }

      id = R.id.item_main_layout_wrapper;
      LinearLayout itemMainLayoutWrapper = rootView.findViewById(id);
      if (itemMainLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.item_main_like_img;
      ImageView itemMainLikeImg = rootView.findViewById(id);
      if (itemMainLikeImg == null) {
        break missingId;
      }

      id = R.id.item_main_likes;
      TextView itemMainLikes = rootView.findViewById(id);
      if (itemMainLikes == null) {
        break missingId;
      }

      id = R.id.item_main_views;
      TextView itemMainViews = rootView.findViewById(id);
      if (itemMainViews == null) {
        break missingId;
      }

      id = R.id.last_watched_desc;
      TextView lastWatchedDesc = rootView.findViewById(id);
      if (lastWatchedDesc == null) {
        break missingId;
      }

      id = R.id.last_watched_image;
      ImageView lastWatchedImage = rootView.findViewById(id);
      if (lastWatchedImage == null) {
        break missingId;
      }

      id = R.id.last_watched_title;
      TextView lastWatchedTitle = rootView.findViewById(id);
      if (lastWatchedTitle == null) {
        break missingId;
      }

      id = R.id.last_watched_top_text;
      TextView lastWatchedTopText = rootView.findViewById(id);
      if (lastWatchedTopText == null) {
        break missingId;
      }

      id = R.id.last_watched_wrapper;
      LinearLayout lastWatchedWrapper = rootView.findViewById(id);
      if (lastWatchedWrapper == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside itemFeaturedMainWrapper, so both
      // constructor slots hold the same instance.
      return new ItemMainLayoutBinding((RelativeLayout) rootView, itemFeaturedMainWrapper,
          itemFeaturedWrapper, itemMainInfoWrapper, itemMainLayoutImage, itemMainLayoutSelector,
          itemMainLayoutText, itemMainLayoutWatermark, itemMainLayoutWrapper, itemMainLikeImg,
          itemMainLikes, itemMainViews, lastWatchedDesc, lastWatchedImage, lastWatchedTitle,
          lastWatchedTopText, lastWatchedWrapper);
    }
    // Only one missing id is reported per call, so once it is added back the next absent view
    // surfaces on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
