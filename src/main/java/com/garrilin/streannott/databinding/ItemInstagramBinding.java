/*
 * Binds the item_instagram row, a RelativeLayout root with one ImageView and one TextView. Both
 * inflate overloads funnel into bind, which finds the two children by id and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ItemInstagramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemInstagramImage;

  @NonNull
  public final TextView itemInstagramText;

  private ItemInstagramBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemInstagramImage, @NonNull TextView itemInstagramText) {
    this.rootView = rootView;
    this.itemInstagramImage = itemInstagramImage;
    this.itemInstagramText = itemInstagramText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the root stays detached and its layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the root joins parent solely through the addView call
    // below.
    View root = inflater.inflate(R.layout.item_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstagramBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The image is looked up before the text, so if both are missing the message names
    // item_instagram_image.
    missingId: {
      id = R.id.item_instagram_image;
      ImageView itemInstagramImage = rootView.findViewById(id);
      if (itemInstagramImage == null) {
        break missingId;
      }

      id = R.id.item_instagram_text;
      TextView itemInstagramText = rootView.findViewById(id);
      if (itemInstagramText == null) {
        break missingId;
      }

      // The binding is constructed only when both views exist, and a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new ItemInstagramBinding((RelativeLayout) rootView, itemInstagramImage,
          itemInstagramText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
