/*
 * Binds the item_userscore layout under a LinearLayout root, holding an icon and three text views
 * named number, name and prize. Both inflate overloads finish in bind, which must find all four
 * children before the private constructor runs. A missing child stops binding with a
 * NullPointerException naming its resource.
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

public final class ItemUserscoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igLbItemIcon;

  @NonNull
  public final TextView igLbItemName;

  @NonNull
  public final TextView igLbItemNumber;

  @NonNull
  public final TextView igLbItemPrize;

  private ItemUserscoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView igLbItemIcon,
      @NonNull TextView igLbItemName, @NonNull TextView igLbItemNumber,
      @NonNull TextView igLbItemPrize) {
    this.rootView = rootView;
    this.igLbItemIcon = igLbItemIcon;
    this.igLbItemName = igLbItemName;
    this.igLbItemNumber = igLbItemNumber;
    this.igLbItemPrize = igLbItemPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the returned root is the layout's LinearLayout
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.item_userscore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserscoreBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icon, name, number, prize. If only the prize is missing, the first three
    // lookups succeed, id becomes R.id.ig_lb_item_prize, and the message names that resource.
    missingId: {
      id = R.id.ig_lb_item_icon;
      ImageView igLbItemIcon = rootView.findViewById(id);
      if (igLbItemIcon == null) {
        break missingId;
      }

      id = R.id.ig_lb_item_name;
      TextView igLbItemName = rootView.findViewById(id);
      if (igLbItemName == null) {
        break missingId;
      }

      id = R.id.ig_lb_item_number;
      TextView igLbItemNumber = rootView.findViewById(id);
      if (igLbItemNumber == null) {
        break missingId;
      }

      id = R.id.ig_lb_item_prize;
      TextView igLbItemPrize = rootView.findViewById(id);
      if (igLbItemPrize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // after all four children are found.
      return new ItemUserscoreBinding((LinearLayout) rootView, igLbItemIcon, igLbItemName,
          igLbItemNumber, igLbItemPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
