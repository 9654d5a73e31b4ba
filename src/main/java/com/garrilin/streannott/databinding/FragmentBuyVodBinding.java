/*
 * Gives typed access to the fragment_buy_vod layout: a ConstraintLayout root with two buttons, an
 * image button, a discount-code text field, its input layout and wrapper, and three text views.
 * Both inflate methods funnel into bind. bind checks nine child ids in a fixed order, reuses the
 * root for one more reference, and builds the binding only when every lookup has found a view. The
 * first missing id becomes the exception message.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrilin.streannott.R;

public final class FragmentBuyVodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyDiscountBtn;

  @NonNull
  public final Button buyBtnVodDialog;

  @NonNull
  public final ImageButton closeBuyVodDialog;

  @NonNull
  public final TextInputEditText discountCodeEt;

  @NonNull
  public final TextInputLayout discountCodeInputLayout;

  @NonNull
  public final LinearLayout discountCodeWrapper;

  /**
   * Refers to the same object as rootView. It is taken from the root by a cast in bind, not found
   * by id.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView rentDisclaimerVodDialog;

  @NonNull
  public final TextView rentInfoVodDialog;

  @NonNull
  public final TextView rentTitleVodDialog;

  /**
   * Takes the ten references in the same order bind collects them. The parameter order has to
   * match that call exactly, since several parameters share a type, such as the two Buttons and
   * the three TextViews.
   */
  private FragmentBuyVodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyDiscountBtn, @NonNull Button buyBtnVodDialog,
      @NonNull ImageButton closeBuyVodDialog, @NonNull TextInputEditText discountCodeEt,
      @NonNull TextInputLayout discountCodeInputLayout, @NonNull LinearLayout discountCodeWrapper,
      @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull TextView rentDisclaimerVodDialog, @NonNull TextView rentInfoVodDialog,
      @NonNull TextView rentTitleVodDialog) {
    this.rootView = rootView;
    this.applyDiscountBtn = applyDiscountBtn;
    this.buyBtnVodDialog = buyBtnVodDialog;
    this.closeBuyVodDialog = closeBuyVodDialog;
    this.discountCodeEt = discountCodeEt;
    this.discountCodeInputLayout = discountCodeInputLayout;
    this.discountCodeWrapper = discountCodeWrapper;
    this.parentConstraintLayout = parentConstraintLayout;
    this.rentDisclaimerVodDialog = rentDisclaimerVodDialog;
    this.rentInfoVodDialog = rentInfoVodDialog;
    this.rentTitleVodDialog = rentTitleVodDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyVodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params, and the
    // caller has to set them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added below instead. Passing
    // true together with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_buy_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyVodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup stores its id in id first, so a break exits with the id of the view that
    // returned null, and no later lookup runs. For example, if applyDiscountBtn is present but
    // buyBtnVodDialog is missing, the message names buyBtnVodDialog and closeBuyVodDialog is never
    // searched.
    missingId: {
      id = R.id.applyDiscountBtn;
      Button applyDiscountBtn = rootView.findViewById(id);
      if (applyDiscountBtn == null) {
        break missingId;
      }

      id = R.id.buyBtnVodDialog;
      Button buyBtnVodDialog = rootView.findViewById(id);
      if (buyBtnVodDialog == null) {
        break missingId;
      }

      id = R.id.closeBuyVodDialog;
      ImageButton closeBuyVodDialog = rootView.findViewById(id);
      if (closeBuyVodDialog == null) {
        break missingId;
      }

      id = R.id.discountCodeEt;
      // The declared types must match the layout. findViewById returns a generic type, so a view
      // of another class under this id throws ClassCastException here instead of the missing-view
      // message.
      TextInputEditText discountCodeEt = rootView.findViewById(id);
      if (discountCodeEt == null) {
        break missingId;
      }

      id = R.id.discountCodeInputLayout;
      TextInputLayout discountCodeInputLayout = rootView.findViewById(id);
      if (discountCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.discount_code_wrapper;
      LinearLayout discountCodeWrapper = rootView.findViewById(id);
      if (discountCodeWrapper == null) {
        break missingId;
      }

      // This cast comes midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first six children were found, and the id variable is
      // left unchanged.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.rentDisclaimerVodDialog;
      TextView rentDisclaimerVodDialog = rootView.findViewById(id);
      if (rentDisclaimerVodDialog == null) {
        break missingId;
      }

      id = R.id.rentInfoVodDialog;
      TextView rentInfoVodDialog = rootView.findViewById(id);
      if (rentInfoVodDialog == null) {
        break missingId;
      }

      id = R.id.rentTitleVodDialog;
      TextView rentTitleVodDialog = rootView.findViewById(id);
      if (rentTitleVodDialog == null) {
        break missingId;
      }

      // Reaching this point means all nine lookups returned non-null views, which is what the
      // @NonNull fields promise.
      return new FragmentBuyVodBinding((ConstraintLayout) rootView, applyDiscountBtn,
          buyBtnVodDialog, closeBuyVodDialog, discountCodeEt, discountCodeInputLayout,
          discountCodeWrapper, parentConstraintLayout, rentDisclaimerVodDialog, rentInfoVodDialog,
          rentTitleVodDialog);
    }
    // getResourceName expands the id into its package:id/name form, so a missing
    // discount_code_wrapper shows up by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
