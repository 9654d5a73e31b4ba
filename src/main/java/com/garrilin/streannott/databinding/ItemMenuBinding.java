/*
 * Holds the views of one menu row rooted in a RelativeLayout: an image, a name label and a
 * notification label. Either inflate overload reaches bind, which looks up all three children in a
 * fixed order and fails fast if any is absent, so every public field is non-null once an instance
 * exists.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMenuImage;

  @NonNull
  public final TextView itemMenuName;

  @NonNull
  public final TextView itemMenuNotifications;

  private ItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemMenuImage,
      @NonNull TextView itemMenuName, @NonNull TextView itemMenuNotifications) {
    this.rootView = rootView;
    this.itemMenuImage = itemMenuImage;
    this.itemMenuName = itemMenuName;
    this.itemMenuNotifications = itemMenuNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if given, only supplies layout
    // params, and the addView below runs only when asked.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and falls through to the error. For example,
    // if item_menu_image is found but item_menu_name is not, id still holds the name's id, so the
    // message names that view.
    missingId: {
      id = R.id.item_menu_image;
      ImageView itemMenuImage = rootView.findViewById(id);
      if (itemMenuImage == null) {
        break missingId;
      }

      id = R.id.item_menu_name;
      TextView itemMenuName = rootView.findViewById(id);
      if (itemMenuName == null) {
        break missingId;
      }

      id = R.id.item_menu_notifications;
      TextView itemMenuNotifications = rootView.findViewById(id);
      if (itemMenuNotifications == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMenuBinding((RelativeLayout) rootView, itemMenuImage, itemMenuName,
          itemMenuNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
