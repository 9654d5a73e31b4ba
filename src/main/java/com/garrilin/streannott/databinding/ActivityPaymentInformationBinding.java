/*
 * Binds the payment information form: a RelativeLayout root holding EditTexts for the card number,
 * CVC, expiry month and expiry year, a Switch for the default card, a ListView of cards and a
 * LinearLayout form wrapper. inflate builds R.layout.activity_payment_information and delegates to
 * bind. bind finds all seven views in a fixed order and throws a NullPointerException naming the
 * first absent ID. Only views are located; no entered value is read or checked here.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityPaymentInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText paymentInfoCardCvc;

  @NonNull
  public final Switch paymentInfoCardDefault;

  /**
   * Month and year are separate EditTexts, so any code that reads the expiry date gets two
   * independent strings.
   */
  @NonNull
  public final EditText paymentInfoCardExpMonth;

  @NonNull
  public final EditText paymentInfoCardExpYear;

  /**
   * Only the ListView is bound; its adapter must be supplied by the code using this binding.
   */
  @NonNull
  public final ListView paymentInfoCardList;

  @NonNull
  public final EditText paymentInfoCardNumber;

  @NonNull
  public final LinearLayout paymentInfoFormWrapper;

  private ActivityPaymentInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText paymentInfoCardCvc, @NonNull Switch paymentInfoCardDefault,
      @NonNull EditText paymentInfoCardExpMonth, @NonNull EditText paymentInfoCardExpYear,
      @NonNull ListView paymentInfoCardList, @NonNull EditText paymentInfoCardNumber,
      @NonNull LinearLayout paymentInfoFormWrapper) {
    this.rootView = rootView;
    this.paymentInfoCardCvc = paymentInfoCardCvc;
    this.paymentInfoCardDefault = paymentInfoCardDefault;
    this.paymentInfoCardExpMonth = paymentInfoCardExpMonth;
    this.paymentInfoCardExpYear = paymentInfoCardExpYear;
    this.paymentInfoCardList = paymentInfoCardList;
    this.paymentInfoCardNumber = paymentInfoCardNumber;
    this.paymentInfoFormWrapper = paymentInfoFormWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_information, parent, false);
    if (attachToParent) {
      // Attachment happens only here because the inflater was told not to attach; true with a null
      // parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookup order is CVC, default switch, expiry month, expiry year, list, number, wrapper, so
    // with several views missing only the earliest in this order is named. For example, a layout
    // lacking both the number and the wrapper reports payment_info_card_number.
    missingId: {
      id = R.id.payment_info_card_cvc;
      EditText paymentInfoCardCvc = rootView.findViewById(id);
      if (paymentInfoCardCvc == null) {
        break missingId;
      }

      id = R.id.payment_info_card_default;
      Switch paymentInfoCardDefault = rootView.findViewById(id);
      if (paymentInfoCardDefault == null) {
        break missingId;
      }

      id = R.id.payment_info_card_exp_month;
      EditText paymentInfoCardExpMonth = rootView.findViewById(id);
      if (paymentInfoCardExpMonth == null) {
        break missingId;
      }

      id = R.id.payment_info_card_exp_year;
      EditText paymentInfoCardExpYear = rootView.findViewById(id);
      if (paymentInfoCardExpYear == null) {
        break missingId;
      }

      id = R.id.payment_info_card_list;
      ListView paymentInfoCardList = rootView.findViewById(id);
      if (paymentInfoCardList == null) {
        break missingId;
      }

      id = R.id.payment_info_card_number;
      EditText paymentInfoCardNumber = rootView.findViewById(id);
      if (paymentInfoCardNumber == null) {
        break missingId;
      }

      id = R.id.payment_info_form_wrapper;
      LinearLayout paymentInfoFormWrapper = rootView.findViewById(id);
      if (paymentInfoFormWrapper == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityPaymentInformationBinding((RelativeLayout) rootView, paymentInfoCardCvc,
          paymentInfoCardDefault, paymentInfoCardExpMonth, paymentInfoCardExpYear, paymentInfoCardList,
          paymentInfoCardNumber, paymentInfoFormWrapper);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
