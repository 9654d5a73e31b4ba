/*
 * Wraps the layout_tvlist_item layout, a LinearLayout root with two TextViews, tvDetals and
 * tvName, exposed as final fields. inflate builds the tree and bind resolves tvDetals first and
 * tvName second, throwing with the resource name of the first missing ID, so a returned binding
 * holds both views.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class LayoutTvlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetals;

  @NonNull
  public final TextView tvName;

  private LayoutTvlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetals,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDetals = tvDetals;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until a caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tvlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvlistItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tvDetals;
      TextView tvDetals = rootView.findViewById(id);
      if (tvDetals == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The lookups and casts happen once here; holding the binding lets repeated reads of tvName
      // and tvDetals skip findViewById.
      return new LayoutTvlistItemBinding((LinearLayout) rootView, tvDetals, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
