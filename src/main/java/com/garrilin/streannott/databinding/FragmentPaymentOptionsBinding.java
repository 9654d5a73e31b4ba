/*
 * Resolves the views of the payment options screen once and keeps them in final fields for direct
 * use. Both inflate overloads lead into bind, which finds each required child under the root by
 * ID. It throws on the first child it cannot find, and otherwise passes all of them to the private
 * constructor. The layout's root must be a ConstraintLayout, since bind casts it to that type.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.buy_in_app. Like every public field here, it is non-null once bind has
   * returned, because bind throws instead of building the holder with a missing view.
   */
  @NonNull
  public final ImageView buyInApp;

  @NonNull
  public final RelativeLayout paymentCcWrapper;

  @NonNull
  public final RelativeLayout paymentIdealWrapper;

  @NonNull
  public final RelativeLayout paymentInAppWrapper;

  @NonNull
  public final LinearLayout paymentOptionsLabelWrapper;

  @NonNull
  public final TextView paymentThirdPartyText;

  @NonNull
  public final RelativeLayout paymentThirdPartyWrapper;

  @NonNull
  public final LinearLayout plansPaymentWrapper;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buyInApp, @NonNull RelativeLayout paymentCcWrapper,
      @NonNull RelativeLayout paymentIdealWrapper, @NonNull RelativeLayout paymentInAppWrapper,
      @NonNull LinearLayout paymentOptionsLabelWrapper,
      @NonNull TextView paymentThirdPartyText,
      @NonNull RelativeLayout paymentThirdPartyWrapper,
      @NonNull LinearLayout plansPaymentWrapper) {
    this.rootView = rootView;
    this.buyInApp = buyInApp;
    this.paymentCcWrapper = paymentCcWrapper;
    this.paymentIdealWrapper = paymentIdealWrapper;
    this.paymentInAppWrapper = paymentInAppWrapper;
    this.paymentOptionsLabelWrapper = paymentOptionsLabelWrapper;
    this.paymentThirdPartyText = paymentThirdPartyText;
    this.paymentThirdPartyWrapper = paymentThirdPartyWrapper;
    this.plansPaymentWrapper = plansPaymentWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params.
    // Attaching is done below by hand, so bind runs on the same tree in both cases.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // A failed lookup leaves id holding the ID that was being searched, for example
    // R.id.payment_ideal_wrapper when only that view is absent. Lookups run in this fixed order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.buy_in_app;
      ImageView buyInApp = rootView.findViewById(id);
      if (buyInApp == null) {
        break missingId;
      }

      id = R.id.payment_cc_wrapper;
      RelativeLayout paymentCcWrapper = rootView.findViewById(id);
      if (paymentCcWrapper == null) {
        break missingId;
      }

      id = R.id.payment_ideal_wrapper;
      RelativeLayout paymentIdealWrapper = rootView.findViewById(id);
      if (paymentIdealWrapper == null) {
        break missingId;
      }

      id = R.id.payment_in_app_wrapper;
      RelativeLayout paymentInAppWrapper = rootView.findViewById(id);
      if (paymentInAppWrapper == null) {
        break missingId;
      }

      id = R.id.payment_options_label_wrapper;
      LinearLayout paymentOptionsLabelWrapper = rootView.findViewById(id);
      if (paymentOptionsLabelWrapper == null) {
        break missingId;
      }

      id = R.id.payment_third_party_text;
      TextView paymentThirdPartyText = rootView.findViewById(id);
      if (paymentThirdPartyText == null) {
        break missingId;
      }

      id = R.id.payment_third_party_wrapper;
      RelativeLayout paymentThirdPartyWrapper = rootView.findViewById(id);
      if (paymentThirdPartyWrapper == null) {
        break missingId;
      }

      id = R.id.plans_payment_wrapper;
      LinearLayout plansPaymentWrapper = rootView.findViewById(id);
      if (plansPaymentWrapper == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPaymentOptionsBinding((ConstraintLayout) rootView, buyInApp,
          paymentCcWrapper, paymentIdealWrapper, paymentInAppWrapper, paymentOptionsLabelWrapper,
          paymentThirdPartyText, paymentThirdPartyWrapper, plansPaymentWrapper);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
