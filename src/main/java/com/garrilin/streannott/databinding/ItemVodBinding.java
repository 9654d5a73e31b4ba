/*
 * Wraps the item_vod layout, whose root is a RelativeLayout holding an image and a title, and
 * gives typed access to those two views. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an already inflated view to bind directly. bind
 * resolves each child by ID once and keeps the references in final fields, so later reads of the
 * fields never search the view tree again.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemVodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemVodImage;

  @NonNull
  public final TextView itemVodTitle;

  private ItemVodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemVodImage,
      @NonNull TextView itemVodTitle) {
    this.rootView = rootView;
    this.itemVodImage = itemVodImage;
    this.itemVodTitle = itemVodTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // from the parent without adding the view to it; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.item_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_vod_image;
      ImageView itemVodImage = rootView.findViewById(id);
      if (itemVodImage == null) {
        break missingId;
      }

      id = R.id.item_vod_title;
      TextView itemVodTitle = rootView.findViewById(id);
      if (itemVodTitle == null) {
        break missingId;
      }

      return new ItemVodBinding((RelativeLayout) rootView, itemVodImage, itemVodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
