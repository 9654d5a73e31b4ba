/*
 * Binds a plan row rooted in a ConstraintLayout that holds a RadioButton and two TextViews for
 * price and title. Both inflate methods call bind, which looks the three children up in order and
 * builds the binding only when all are found. Otherwise it throws with the name of the first
 * missing id.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemPlanChecked;

  @NonNull
  public final TextView itemPlanPrice;

  @NonNull
  public final TextView itemPlanTitle;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemPlanChecked, @NonNull TextView itemPlanPrice,
      @NonNull TextView itemPlanTitle) {
    this.rootView = rootView;
    this.itemPlanChecked = itemPlanChecked;
    this.itemPlanPrice = itemPlanPrice;
    this.itemPlanTitle = itemPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight past the constructor. Since id is set before
    // each lookup, a missing item_plan_price with a present item_plan_checked yields a message
    // naming item_plan_price.
    missingId: {
      id = R.id.item_plan_checked;
      RadioButton itemPlanChecked = rootView.findViewById(id);
      if (itemPlanChecked == null) {
        break missingId;
      }

      id = R.id.item_plan_price;
      TextView itemPlanPrice = rootView.findViewById(id);
      if (itemPlanPrice == null) {
        break missingId;
      }

      id = R.id.item_plan_title;
      TextView itemPlanTitle = rootView.findViewById(id);
      if (itemPlanTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, and any other root type makes this cast throw.
      return new ItemPlanBinding((ConstraintLayout) rootView, itemPlanChecked, itemPlanPrice,
          itemPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
