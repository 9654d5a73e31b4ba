/*
 * Holds a category header layout rooted at a LinearLayout: a title, three description TextViews, a
 * separator, two wrapper layouts and two ImageViews. bind resolves nine children by id in a fixed
 * order and takes the tenth, categoryHeaderWrapper, straight from the root. It either returns a
 * holder whose fields all point into the one tree that getRoot returns, or throws naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentPartAppLayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout catAdditionalDescWrapper;

  @NonNull
  public final TextView catDesc;

  @NonNull
  public final TextView catDesc2;

  @NonNull
  public final TextView catDesc3;

  /**
   * Typed as plain View, so any view class with this id passes bind. Methods specific to a view
   * class then need a cast.
   */
  @NonNull
  public final View catDescSeparator;

  @NonNull
  public final LinearLayout catTextWrapper;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final ImageView categoryHeaderClose;

  @NonNull
  public final ImageView categoryHeaderImage;

  /**
   * The same object as rootView; bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout categoryHeaderWrapper;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup result.
   */
  private FragmentPartAppLayoutCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout catAdditionalDescWrapper, @NonNull TextView catDesc,
      @NonNull TextView catDesc2, @NonNull TextView catDesc3, @NonNull View catDescSeparator,
      @NonNull LinearLayout catTextWrapper, @NonNull TextView catTitle,
      @NonNull ImageView categoryHeaderClose, @NonNull ImageView categoryHeaderImage,
      @NonNull LinearLayout categoryHeaderWrapper) {
    this.rootView = rootView;
    this.catAdditionalDescWrapper = catAdditionalDescWrapper;
    this.catDesc = catDesc;
    this.catDesc2 = catDesc2;
    this.catDesc3 = catDesc3;
    this.catDescSeparator = catDescSeparator;
    this.catTextWrapper = catTextWrapper;
    this.catTitle = catTitle;
    this.categoryHeaderClose = categoryHeaderClose;
    this.categoryHeaderImage = categoryHeaderImage;
    this.categoryHeaderWrapper = categoryHeaderWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartAppLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartAppLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Adding to parent happens only below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_part_app_layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartAppLayoutCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing one. Even when
    // several views are absent, the exception names just the first in this order.
    missingId: {
      id = R.id.cat_additional_desc_wrapper;
      LinearLayout catAdditionalDescWrapper = rootView.findViewById(id);
      if (catAdditionalDescWrapper == null) {
        break missingId;
      }

      id = R.id.cat_desc;
      TextView catDesc = rootView.findViewById(id);
      if (catDesc == null) {
        break missingId;
      }

      id = R.id.cat_desc2;
      TextView catDesc2 = rootView.findViewById(id);
      if (catDesc2 == null) {
        break missingId;
      }

      id = R.id.cat_desc3;
      TextView catDesc3 = rootView.findViewById(id);
      if (catDesc3 == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so these views may sit at any depth,
      // not only as direct children.
      id = R.id.cat_desc_separator;
      View catDescSeparator = rootView.findViewById(id);
      if (catDescSeparator == null) {
        break missingId;
      }

      id = R.id.cat_text_wrapper;
      LinearLayout catTextWrapper = rootView.findViewById(id);
      if (catTextWrapper == null) {
        break missingId;
      }

      id = R.id.cat_title;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.category_header_close;
      ImageView categoryHeaderClose = rootView.findViewById(id);
      if (categoryHeaderClose == null) {
        break missingId;
      }

      id = R.id.category_header_image;
      ImageView categoryHeaderImage = rootView.findViewById(id);
      if (categoryHeaderImage == null) {
        break missingId;
      }

      // The root doubles as the header wrapper, so this step has no id check and cannot take the
      // missing-id path. It throws ClassCastException if the root is another type.
      LinearLayout categoryHeaderWrapper = (LinearLayout) rootView;

      return new FragmentPartAppLayoutCategoryBinding((LinearLayout) rootView,
          catAdditionalDescWrapper, catDesc, catDesc2, catDesc3, catDescSeparator, catTextWrapper,
          catTitle, categoryHeaderClose, categoryHeaderImage, categoryHeaderWrapper);
    }
    // Reached only after a break, with id holding the absent view's id. For example, if every
    // lookup before it succeeded, id is R.id.cat_title when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
