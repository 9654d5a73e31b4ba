/*
 * Binds the part_selfie_ads_buttons layout, whose root is the app's SelfieAdsWithoutCashLayout,
 * and exposes its one required button. inflate creates the layout and passes the root to bind.
 * Bind fails with a NullPointerException naming selfie_ads_balance_button if that view is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.SelfieAdsWithoutCashLayout;

public final class PartSelfieAdsButtonsBinding implements ViewBinding {
  @NonNull
  private final SelfieAdsWithoutCashLayout rootView;

  @NonNull
  public final Button selfieAdsBalanceButton;

  private PartSelfieAdsButtonsBinding(@NonNull SelfieAdsWithoutCashLayout rootView,
      @NonNull Button selfieAdsBalanceButton) {
    this.rootView = rootView;
    this.selfieAdsBalanceButton = selfieAdsBalanceButton;
  }

  @Override
  @NonNull
  public SelfieAdsWithoutCashLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSelfieAdsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSelfieAdsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true it must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.part_selfie_ads_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSelfieAdsButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view when it is missing.
    int id;
    missingId: {
      id = R.id.selfie_ads_balance_button;
      Button selfieAdsBalanceButton = rootView.findViewById(id);
      if (selfieAdsBalanceButton == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a SelfieAdsWithoutCashLayout; any other
      // view class throws ClassCastException even though the button was found.
      return new PartSelfieAdsButtonsBinding((SelfieAdsWithoutCashLayout) rootView,
          selfieAdsBalanceButton);
    }
    // With a single lookup, id here is always selfie_ads_balance_button, resolved to its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
