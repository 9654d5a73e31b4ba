/*
 * Keeps direct references to the three child views of the item_selfie_ads_cash_out layout, whose
 * root is a LinearLayout, so callers never search the tree again. The one-argument inflate
 * forwards to the three-argument inflate, which builds the view tree and passes it to bind. bind
 * looks up each required child and either builds the holder or throws. The constructor is private,
 * so every instance comes from bind.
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

public final class ItemSelfieAdsCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selfieAdsCashOutAmount;

  @NonNull
  public final TextView selfieAdsCashOutDate;

  @NonNull
  public final ImageView selfieAdsCashOutIcon;

  private ItemSelfieAdsCashOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selfieAdsCashOutAmount, @NonNull TextView selfieAdsCashOutDate,
      @NonNull ImageView selfieAdsCashOutIcon) {
    this.rootView = rootView;
    this.selfieAdsCashOutAmount = selfieAdsCashOutAmount;
    this.selfieAdsCashOutDate = selfieAdsCashOutDate;
    this.selfieAdsCashOutIcon = selfieAdsCashOutIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfieAdsCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfieAdsCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching happens below, and with attachToParent true and a null parent the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_selfie_ads_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfieAdsCashOutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was searched
    // for. For example, if the date view is absent, id is R.id.selfie_ads_cash_out_date and the
    // exception names that resource.
    missingId: {
      id = R.id.selfie_ads_cash_out_amount;
      TextView selfieAdsCashOutAmount = rootView.findViewById(id);
      if (selfieAdsCashOutAmount == null) {
        break missingId;
      }

      id = R.id.selfie_ads_cash_out_date;
      TextView selfieAdsCashOutDate = rootView.findViewById(id);
      if (selfieAdsCashOutDate == null) {
        break missingId;
      }

      id = R.id.selfie_ads_cash_out_icon;
      ImageView selfieAdsCashOutIcon = rootView.findViewById(id);
      if (selfieAdsCashOutIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ItemSelfieAdsCashOutBinding((LinearLayout) rootView, selfieAdsCashOutAmount,
          selfieAdsCashOutDate, selfieAdsCashOutIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
