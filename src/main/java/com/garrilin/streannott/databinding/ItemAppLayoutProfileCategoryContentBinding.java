/*
 * Wraps the item_app_layout_profile_category_content layout, a LinearLayout root with a category
 * title and a RecyclerView. inflate passes the inflated root to bind, which finds both children by
 * ID and builds the holder, or throws naming the first missing one.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAppLayoutProfileCategoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemAppLayoutRv;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemContentWrapper;

  @NonNull
  public final TextView itemProfileCategoryTitle;

  private ItemAppLayoutProfileCategoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemAppLayoutRv, @NonNull LinearLayout itemContentWrapper,
      @NonNull TextView itemProfileCategoryTitle) {
    this.rootView = rootView;
    this.itemAppLayoutRv = itemAppLayoutRv;
    this.itemContentWrapper = itemContentWrapper;
    this.itemProfileCategoryTitle = itemProfileCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLayoutProfileCategoryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutProfileCategoryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.item_app_layout_profile_category_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLayoutProfileCategoryContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView itemAppLayoutRv = rootView.findViewById(R.id.item_app_layout_rv);
      if (itemAppLayoutRv == null) {
        id = R.id.item_app_layout_rv;
        break missingId;
      }

      // The root cast sits between the two lookups: a missing RecyclerView is reported first,
      // while a root of the wrong type fails with ClassCastException before the title is checked.
      LinearLayout itemContentWrapper = (LinearLayout) rootView;

      TextView itemProfileCategoryTitle = rootView.findViewById(R.id.item_profile_category_title);
      if (itemProfileCategoryTitle == null) {
        id = R.id.item_profile_category_title;
        break missingId;
      }

      return new ItemAppLayoutProfileCategoryContentBinding((LinearLayout) rootView, itemAppLayoutRv,
          itemContentWrapper, itemProfileCategoryTitle);
    }
    // A missing title, for example, gives a message ending in id/item_profile_category_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
