/*
 * Holds the image and title views of the item_shows_category layout under its RelativeLayout root.
 * The two inflate overloads build the tree and call bind, which confirms that both children exist
 * and then builds the holder. A missing child raises a NullPointerException carrying its resource
 * name.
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

public final class ItemShowsCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemShowsCategoryImage;

  @NonNull
  public final TextView itemShowsCategoryTitle;

  private ItemShowsCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemShowsCategoryImage, @NonNull TextView itemShowsCategoryTitle) {
    this.rootView = rootView;
    this.itemShowsCategoryImage = itemShowsCategoryImage;
    this.itemShowsCategoryTitle = itemShowsCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching manually keeps the return value the layout root, so the
    // cast in bind sees the RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_shows_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first and the title second; each failed check jumps past the
    // constructor with id naming the view that was not found.
    missingId: {
      id = R.id.item_shows_category_image;
      ImageView itemShowsCategoryImage = rootView.findViewById(id);
      if (itemShowsCategoryImage == null) {
        break missingId;
      }

      id = R.id.item_shows_category_title;
      TextView itemShowsCategoryTitle = rootView.findViewById(id);
      if (itemShowsCategoryTitle == null) {
        break missingId;
      }

      return new ItemShowsCategoryBinding((RelativeLayout) rootView, itemShowsCategoryImage,
          itemShowsCategoryTitle);
    }
    // The ID is turned into its package:type/entry resource name so the error names the layout
    // child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
