/*
 * Binds the item_inside_game_prize row: a LinearLayout root with a delete Button and four
 * TextViews labelled open, order number, prize date and prize name. Callers inflate the layout or
 * pass an existing root to bind. bind resolves five children by id in declaration order and hands
 * them, with the cast root, to the private constructor. A missing child stops the lookups and is
 * reported by resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemInsideGamePrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemDelete;

  @NonNull
  public final TextView itemOpen;

  @NonNull
  public final TextView itemOrderNum;

  @NonNull
  public final TextView itemPrizeDate;

  @NonNull
  public final TextView itemPrizeName;

  private ItemInsideGamePrizeBinding(@NonNull LinearLayout rootView, @NonNull Button itemDelete,
      @NonNull TextView itemOpen, @NonNull TextView itemOrderNum, @NonNull TextView itemPrizeDate,
      @NonNull TextView itemPrizeName) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemOpen = itemOpen;
    this.itemOrderNum = itemOrderNum;
    this.itemPrizeDate = itemPrizeDate;
    this.itemPrizeName = itemPrizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsideGamePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsideGamePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inside_game_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsideGamePrizeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Five lookups, each guarded. For example, if item_order_num is absent, id equals
    // R.id.item_order_num at the break and the two later ids are never assigned or searched.
    missingId: {
      id = R.id.item_delete;
      Button itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_open;
      TextView itemOpen = rootView.findViewById(id);
      if (itemOpen == null) {
        break missingId;
      }

      id = R.id.item_order_num;
      TextView itemOrderNum = rootView.findViewById(id);
      if (itemOrderNum == null) {
        break missingId;
      }

      id = R.id.item_prize_date;
      TextView itemPrizeDate = rootView.findViewById(id);
      if (itemPrizeDate == null) {
        break missingId;
      }

      id = R.id.item_prize_name;
      TextView itemPrizeName = rootView.findViewById(id);
      if (itemPrizeName == null) {
        break missingId;
      }

      return new ItemInsideGamePrizeBinding((LinearLayout) rootView, itemDelete, itemOpen,
          itemOrderNum, itemPrizeDate, itemPrizeName);
    }
    // The label and this local share the name missingId. Java keeps labels and variables in
    // separate namespaces, so this compiles, and the label is already out of scope here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
