/*
 * Gives typed access to the single ProgressBar in the activity_buy layout. inflate builds the
 * layout and hands its root to bind. bind finds the bar by ID and wraps it together with the root,
 * cast to ConstraintLayout, or throws when the bar is absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buyProgess;

  private ActivityBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar buyProgess) {
    this.rootView = rootView;
    this.buyProgess = buyProgess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so buy_progess is the only ID that can be reported
      // missing. The spelling must match the layout's ID exactly, or the lookup returns null and
      // bind throws.
      id = R.id.buy_progess;
      ProgressBar buyProgess = rootView.findViewById(id);
      if (buyProgess == null) {
        break missingId;
      }

      return new ActivityBuyBinding((ConstraintLayout) rootView, buyProgess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
