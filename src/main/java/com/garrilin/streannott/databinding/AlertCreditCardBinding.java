/*
 * Binds the alert_credit_card layout, a LinearLayout root with four EditTexts for the cardholder,
 * code, date and number, and a TextView for the total cost. The inflate overloads produce the tree
 * and bind looks up the five views in alphabetical field order. bind returns a complete binding or
 * throws, naming the first view it could not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class AlertCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four card fields are plain EditTexts. The binding only stores them and does not format or
   * check what is typed into them.
   */
  @NonNull
  public final EditText cardCardCardholder;

  @NonNull
  public final EditText cardCardCvc;

  @NonNull
  public final EditText cardCardDate;

  @NonNull
  public final EditText cardCardNumber;

  @NonNull
  public final TextView cardTotalCost;

  private AlertCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cardCardCardholder, @NonNull EditText cardCardCvc,
      @NonNull EditText cardCardDate, @NonNull EditText cardCardNumber,
      @NonNull TextView cardTotalCost) {
    this.rootView = rootView;
    this.cardCardCardholder = cardCardCardholder;
    this.cardCardCvc = cardCardCvc;
    this.cardCardDate = cardCardDate;
    this.cardCardNumber = cardCardNumber;
    this.cardTotalCost = cardTotalCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes the layout parameters. When attachToParent is
    // true, the view is then added to that parent, which must not be null.
    View root = inflater.inflate(R.layout.alert_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCreditCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Order: cardholder, cvc, date, number, total cost. For example, a layout lacking both the
      // date and the total cost is reported as missing card_card_date, since the lookups stop
      // there.
      id = R.id.card_card_cardholder;
      EditText cardCardCardholder = rootView.findViewById(id);
      if (cardCardCardholder == null) {
        break missingId;
      }

      id = R.id.card_card_cvc;
      EditText cardCardCvc = rootView.findViewById(id);
      if (cardCardCvc == null) {
        break missingId;
      }

      id = R.id.card_card_date;
      EditText cardCardDate = rootView.findViewById(id);
      if (cardCardDate == null) {
        break missingId;
      }

      id = R.id.card_card_number;
      EditText cardCardNumber = rootView.findViewById(id);
      if (cardCardNumber == null) {
        break missingId;
      }

      id = R.id.card_total_cost;
      // The total cost is the only read-only TextView in this binding. It is still required, so a
      // missing one makes bind throw like the input fields.
      TextView cardTotalCost = rootView.findViewById(id);
      if (cardTotalCost == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException for any other root type,
      // after all five lookups have passed.
      return new AlertCreditCardBinding((LinearLayout) rootView, cardCardCardholder, cardCardCvc,
          cardCardDate, cardCardNumber, cardTotalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
