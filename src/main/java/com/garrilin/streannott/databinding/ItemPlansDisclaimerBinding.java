/*
 * Binds a disclaimer item layout whose ConstraintLayout root holds one TextView, plansDisclaimer.
 * Both inflate overloads route to bind, which finds that view by id. It either returns a binding
 * holding the view or throws NullPointerException with the id's resource name.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemPlansDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView plansDisclaimer;

  private ItemPlansDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView plansDisclaimer) {
    this.rootView = rootView;
    this.plansDisclaimer = plansDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plans_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one child there is one lookup, so any break here means plans_disclaimer was not found
    // under rootView.
    missingId: {
      id = R.id.plans_disclaimer;
      TextView plansDisclaimer = rootView.findViewById(id);
      if (plansDisclaimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemPlansDisclaimerBinding((ConstraintLayout) rootView, plansDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
