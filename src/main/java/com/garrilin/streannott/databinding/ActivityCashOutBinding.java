/*
 * Holds typed references to the nine views of the activity_cash_out layout: two text inputs, two
 * buttons, several labels, a progress frame and a recipient row. Inflation runs through bind,
 * which looks each view up under the root in a fixed order. It stops at the first view not found
 * and reports that view's resource name in a NullPointerException. The root is kept as a
 * ConstraintLayout and returned by getRoot.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cashOutAmount;

  @NonNull
  public final TextView cashOutAmountLabel;

  @NonNull
  public final Button cashOutCancel;

  @NonNull
  public final TextView cashOutClose;

  @NonNull
  public final EditText cashOutEmail;

  @NonNull
  public final FrameLayout cashOutProgress;

  @NonNull
  public final LinearLayout cashOutRecipientWrapper;

  @NonNull
  public final Button cashOutSubmit;

  @NonNull
  public final TextView cashOutText;

  private ActivityCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cashOutAmount, @NonNull TextView cashOutAmountLabel,
      @NonNull Button cashOutCancel, @NonNull TextView cashOutClose, @NonNull EditText cashOutEmail,
      @NonNull FrameLayout cashOutProgress, @NonNull LinearLayout cashOutRecipientWrapper,
      @NonNull Button cashOutSubmit, @NonNull TextView cashOutText) {
    this.rootView = rootView;
    this.cashOutAmount = cashOutAmount;
    this.cashOutAmountLabel = cashOutAmountLabel;
    this.cashOutCancel = cashOutCancel;
    this.cashOutClose = cashOutClose;
    this.cashOutEmail = cashOutEmail;
    this.cashOutProgress = cashOutProgress;
    this.cashOutRecipientWrapper = cashOutRecipientWrapper;
    this.cashOutSubmit = cashOutSubmit;
    this.cashOutText = cashOutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    // Adding the view after inflation, instead of letting the inflater attach it, keeps root
    // pointing at the layout's own root view rather than at parent. The view keeps the layout
    // params the inflater derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    // Lookups run in the order below, and the first failure ends the block. For example, if both
    // cash_out_amount and cash_out_email were absent, only cash_out_amount would be named.
    int id;
    missingId: {
      // findViewById is generic, so the declared type decides the cast. A view with this ID but of
      // another type throws ClassCastException instead of taking the missing-view path.
      id = R.id.cash_out_amount;
      EditText cashOutAmount = rootView.findViewById(id);
      if (cashOutAmount == null) {
        break missingId;
      }

      id = R.id.cash_out_amount_label;
      TextView cashOutAmountLabel = rootView.findViewById(id);
      if (cashOutAmountLabel == null) {
        break missingId;
      }

      id = R.id.cash_out_cancel;
      Button cashOutCancel = rootView.findViewById(id);
      if (cashOutCancel == null) {
        break missingId;
      }

      id = R.id.cash_out_close;
      TextView cashOutClose = rootView.findViewById(id);
      if (cashOutClose == null) {
        break missingId;
      }

      id = R.id.cash_out_email;
      EditText cashOutEmail = rootView.findViewById(id);
      if (cashOutEmail == null) {
        break missingId;
      }

      id = R.id.cash_out_progress;
      FrameLayout cashOutProgress = rootView.findViewById(id);
      if (cashOutProgress == null) {
        break missingId;
      }

      id = R.id.cash_out_recipient_wrapper;
      LinearLayout cashOutRecipientWrapper = rootView.findViewById(id);
      if (cashOutRecipientWrapper == null) {
        break missingId;
      }

      id = R.id.cash_out_submit;
      Button cashOutSubmit = rootView.findViewById(id);
      if (cashOutSubmit == null) {
        break missingId;
      }

      id = R.id.cash_out_text;
      TextView cashOutText = rootView.findViewById(id);
      if (cashOutText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityCashOutBinding((ConstraintLayout) rootView, cashOutAmount,
          cashOutAmountLabel, cashOutCancel, cashOutClose, cashOutEmail, cashOutProgress,
          cashOutRecipientWrapper, cashOutSubmit, cashOutText);
    }
    // Runs only after a break, with id still holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
