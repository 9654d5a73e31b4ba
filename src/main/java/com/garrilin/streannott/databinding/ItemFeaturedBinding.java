/*
 * Holds the item_featured layout, whose root is itself its only ImageView, so no child lookup is
 * needed. Both inflate overloads end in bind, which casts the root and builds the instance.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemFeaturedBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView featuredImageview;

  private ItemFeaturedBinding(@NonNull ImageView rootView,
      @NonNull ImageView featuredImageview) {
    this.rootView = rootView;
    this.featuredImageview = featuredImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here and the root is attached below, so it is added once;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and featuredImageview are the same object, and a root that is not an ImageView throws
    // ClassCastException.
    ImageView featuredImageview = (ImageView) rootView;

    return new ItemFeaturedBinding((ImageView) rootView, featuredImageview);
  }
}
