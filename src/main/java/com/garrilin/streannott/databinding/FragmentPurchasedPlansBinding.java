/*
 * Holds the views of the purchased plans layout: a WrappedListView from the app's util package, a
 * restore LinearLayout, a Button and a title TextView. bind resolves every public field once,
 * whether reached from an inflate overload or called directly on an existing tree. It throws
 * naming the first required view it cannot find. The root is cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.WrappedListView;

public final class FragmentPurchasedPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as WrappedListView. findViewById's generic result is cast on assignment, so a
   * different view type under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final WrappedListView plansPurchasedListview;

  @NonNull
  public final LinearLayout plansPurchasedRestore;

  @NonNull
  public final Button plansPurchasedSwitchView;

  @NonNull
  public final TextView plansPurchasedTitle;

  private FragmentPurchasedPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrappedListView plansPurchasedListview,
      @NonNull LinearLayout plansPurchasedRestore, @NonNull Button plansPurchasedSwitchView,
      @NonNull TextView plansPurchasedTitle) {
    this.rootView = rootView;
    this.plansPurchasedListview = plansPurchasedListview;
    this.plansPurchasedRestore = plansPurchasedRestore;
    this.plansPurchasedSwitchView = plansPurchasedSwitchView;
    this.plansPurchasedTitle = plansPurchasedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The attach below runs separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchased_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedPlansBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups go list, restore, switch button, title. The first null one ends the block with id
    // still set to its ID.
    missingId: {
      id = R.id.plans_purchased_listview;
      WrappedListView plansPurchasedListview = rootView.findViewById(id);
      if (plansPurchasedListview == null) {
        break missingId;
      }

      id = R.id.plans_purchased_restore;
      LinearLayout plansPurchasedRestore = rootView.findViewById(id);
      if (plansPurchasedRestore == null) {
        break missingId;
      }

      id = R.id.plans_purchased_switch_view;
      Button plansPurchasedSwitchView = rootView.findViewById(id);
      if (plansPurchasedSwitchView == null) {
        break missingId;
      }

      id = R.id.plans_purchased_title;
      TextView plansPurchasedTitle = rootView.findViewById(id);
      if (plansPurchasedTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so none of the constructor arguments is
      // null.
      return new FragmentPurchasedPlansBinding((ConstraintLayout) rootView,
          plansPurchasedListview, plansPurchasedRestore, plansPurchasedSwitchView,
          plansPurchasedTitle);
    }
    // Builds the message from the resource name, a package:type/entry string, rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
