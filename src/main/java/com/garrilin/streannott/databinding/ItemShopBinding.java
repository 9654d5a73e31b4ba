/*
 * Binds the item_shop layout, whose root is a ConstraintLayout, to a holder with a title, a
 * description, a price, a second price text, a wrapper RelativeLayout and a continue button.
 * inflate creates the tree and delegates to bind, which looks up five children by ID in order,
 * reuses the root for itemShop and builds the holder. If any lookup finds nothing, bind throws a
 * NullPointerException naming the first missing resource, so a holder's fields are never null.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPlanIdealPrice;

  /**
   * This references the same object as rootView; bind fills it from the cast root, not from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemShop;

  @NonNull
  public final TextView itemShopDescription;

  @NonNull
  public final TextView itemShopPrice;

  @NonNull
  public final TextView itemShopTitle;

  @NonNull
  public final RelativeLayout itemShopWrapper;

  @NonNull
  public final Button plansViableContinue;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemPlanIdealPrice,
      @NonNull ConstraintLayout itemShop, @NonNull TextView itemShopDescription,
      @NonNull TextView itemShopPrice, @NonNull TextView itemShopTitle,
      @NonNull RelativeLayout itemShopWrapper, @NonNull Button plansViableContinue) {
    this.rootView = rootView;
    this.itemPlanIdealPrice = itemPlanIdealPrice;
    this.itemShop = itemShop;
    this.itemShopDescription = itemShopDescription;
    this.itemShopPrice = itemShopPrice;
    this.itemShopTitle = itemShopTitle;
    this.itemShopWrapper = itemShopWrapper;
    this.plansViableContinue = plansViableContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent used only for layout parameters; the
    // caller's flag decides whether it is added afterwards.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    int id;
    // The checks run item_plan_ideal_price, item_shop_description, item_shop_price,
    // item_shop_title, item_shop_wrapper, plans_viable_continue. If the price and the button are
    // both absent, id is R.id.item_shop_price at the break, so only the price is named.
    missingId: {
      id = R.id.item_plan_ideal_price;
      TextView itemPlanIdealPrice = rootView.findViewById(id);
      if (itemPlanIdealPrice == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged; a non-ConstraintLayout root throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout itemShop = (ConstraintLayout) rootView;

      id = R.id.item_shop_description;
      TextView itemShopDescription = rootView.findViewById(id);
      if (itemShopDescription == null) {
        break missingId;
      }

      id = R.id.item_shop_price;
      TextView itemShopPrice = rootView.findViewById(id);
      if (itemShopPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_title;
      TextView itemShopTitle = rootView.findViewById(id);
      if (itemShopTitle == null) {
        break missingId;
      }

      id = R.id.item_shop_wrapper;
      RelativeLayout itemShopWrapper = rootView.findViewById(id);
      if (itemShopWrapper == null) {
        break missingId;
      }

      id = R.id.plans_viable_continue;
      Button plansViableContinue = rootView.findViewById(id);
      if (plansViableContinue == null) {
        break missingId;
      }

      // rootView and itemShop are passed separately but are the same view, so getRoot() and
      // itemShop return one object.
      return new ItemShopBinding((ConstraintLayout) rootView, itemPlanIdealPrice, itemShop,
          itemShopDescription, itemShopPrice, itemShopTitle, itemShopWrapper, plansViableContinue);
    }
    // Only a break reaches this line, and at that point id holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
