/*
 * Binds the dialog_shop layout to typed references: a LinearLayout root holding the Buttons
 * dialogShopBuy, dialogShopCancel and dialogShopEnter and the EditText dialogShopCode. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id once and
 * throws if any is absent, so a returned binding always holds all four views.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogShopBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout to fill this
   * field, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogShopBuy;

  @NonNull
  public final Button dialogShopCancel;

  @NonNull
  public final EditText dialogShopCode;

  @NonNull
  public final Button dialogShopEnter;

  private DialogShopBinding(@NonNull LinearLayout rootView, @NonNull Button dialogShopBuy,
      @NonNull Button dialogShopCancel, @NonNull EditText dialogShopCode,
      @NonNull Button dialogShopEnter) {
    this.rootView = rootView;
    this.dialogShopBuy = dialogShopBuy;
    this.dialogShopCancel = dialogShopCancel;
    this.dialogShopCode = dialogShopCode;
    this.dialogShopEnter = dialogShopEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; the inflater never
    // attaches. Attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the first missing
    // view in this order; if dialog_shop_buy exists but dialog_shop_cancel does not, the error
    // names dialog_shop_cancel.
    missingId: {
      id = R.id.dialog_shop_buy;
      Button dialogShopBuy = rootView.findViewById(id);
      if (dialogShopBuy == null) {
        break missingId;
      }

      id = R.id.dialog_shop_cancel;
      Button dialogShopCancel = rootView.findViewById(id);
      if (dialogShopCancel == null) {
        break missingId;
      }

      id = R.id.dialog_shop_code;
      EditText dialogShopCode = rootView.findViewById(id);
      if (dialogShopCode == null) {
        break missingId;
      }

      id = R.id.dialog_shop_enter;
      Button dialogShopEnter = rootView.findViewById(id);
      if (dialogShopEnter == null) {
        break missingId;
      }

      return new DialogShopBinding((LinearLayout) rootView, dialogShopBuy, dialogShopCancel,
          dialogShopCode, dialogShopEnter);
    }
    // Reached only through a break; the failed id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
