/*
 * Binds a layout whose FrameLayout root holds a single PollView and exposes it as
 * itemMixedPollview. Either inflate overload leads to bind, which finds the poll view by id and
 * throws if it is absent, so a constructed binding never carries a null view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.inside_poll.PollView;

public final class ItemMixedPollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PollView itemMixedPollview;

  private ItemMixedPollBinding(@NonNull FrameLayout rootView,
      @NonNull PollView itemMixedPollview) {
    this.rootView = rootView;
    this.itemMixedPollview = itemMixedPollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixedPollBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixedPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mixed_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixedPollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_mixed_pollview;
      // findViewById searches rootView and its descendants, and with only one child to check, a
      // null here is the sole path to the exception below.
      PollView itemMixedPollview = rootView.findViewById(id);
      if (itemMixedPollview == null) {
        break missingId;
      }

      return new ItemMixedPollBinding((FrameLayout) rootView, itemMixedPollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
