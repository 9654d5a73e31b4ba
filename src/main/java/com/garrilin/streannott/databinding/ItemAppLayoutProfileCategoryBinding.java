/*
 * Wraps the item_app_layout_profile_category layout, a LinearLayout root holding a CardView, an
 * image and a text label. inflate hands the inflated root to bind, which resolves the three
 * children by ID and builds the holder, or throws naming the first missing one.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAppLayoutProfileCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView itemProfileCategoryCv;

  @NonNull
  public final ImageView itemProfileCategoryIv;

  @NonNull
  public final TextView itemProfileCategoryTv;

  /**
   * Same object as rootView: bind casts the root into this field rather than finding it by ID.
   */
  @NonNull
  public final LinearLayout itemProfileCategoryWrapper;

  private ItemAppLayoutProfileCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView itemProfileCategoryCv, @NonNull ImageView itemProfileCategoryIv,
      @NonNull TextView itemProfileCategoryTv,
      @NonNull LinearLayout itemProfileCategoryWrapper) {
    this.rootView = rootView;
    this.itemProfileCategoryCv = itemProfileCategoryCv;
    this.itemProfileCategoryIv = itemProfileCategoryIv;
    this.itemProfileCategoryTv = itemProfileCategoryTv;
    this.itemProfileCategoryWrapper = itemProfileCategoryWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLayoutProfileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root and not the parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_app_layout_profile_category, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLayoutProfileCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its ID and breaks out of the labeled block, so the exception names
    // only the first absent view.
    missingId: {
      CardView itemProfileCategoryCv = rootView.findViewById(R.id.item_profile_category_cv);
      if (itemProfileCategoryCv == null) {
        id = R.id.item_profile_category_cv;
        break missingId;
      }

      ImageView itemProfileCategoryIv = rootView.findViewById(R.id.item_profile_category_iv);
      if (itemProfileCategoryIv == null) {
        id = R.id.item_profile_category_iv;
        break missingId;
      }

      TextView itemProfileCategoryTv = rootView.findViewById(R.id.item_profile_category_tv);
      if (itemProfileCategoryTv == null) {
        id = R.id.item_profile_category_tv;
        break missingId;
      }

      // Cast after the lookups, so a root of the wrong type fails with ClassCastException only
      // once all three children were found.
      LinearLayout itemProfileCategoryWrapper = (LinearLayout) rootView;

      return new ItemAppLayoutProfileCategoryBinding((LinearLayout) rootView, itemProfileCategoryCv,
          itemProfileCategoryIv, itemProfileCategoryTv, itemProfileCategoryWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
