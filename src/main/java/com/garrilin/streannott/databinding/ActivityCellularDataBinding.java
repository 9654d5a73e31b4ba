/*
 * Exposes the Switch, the explanation text and the title row of the activity_cellular_data layout
 * as fields. Both inflate methods route into bind. bind resolves the three IDs under the root one
 * by one and either builds the binding with the root cast to RelativeLayout or throws, naming the
 * first ID it could not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityCellularDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch cellularDataItemSwitch;

  @NonNull
  public final TextView cellularExplanation;

  /**
   * This has the same type as the root but is a distinct child view found by its own ID, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout cellularTitleWrapper;

  private ActivityCellularDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch cellularDataItemSwitch, @NonNull TextView cellularExplanation,
      @NonNull RelativeLayout cellularTitleWrapper) {
    this.rootView = rootView;
    this.cellularDataItemSwitch = cellularDataItemSwitch;
    this.cellularExplanation = cellularExplanation;
    this.cellularTitleWrapper = cellularTitleWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCellularDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCellularDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cellular_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCellularDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cellular_data_item_switch;
      // The field type is the framework android.widget.Switch, so the view in the layout must be
      // that class or a subclass, or the implicit cast from findViewById fails.
      Switch cellularDataItemSwitch = rootView.findViewById(id);
      if (cellularDataItemSwitch == null) {
        break missingId;
      }

      id = R.id.cellular_explanation;
      TextView cellularExplanation = rootView.findViewById(id);
      if (cellularExplanation == null) {
        break missingId;
      }

      id = R.id.cellular_title_wrapper;
      RelativeLayout cellularTitleWrapper = rootView.findViewById(id);
      if (cellularTitleWrapper == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityCellularDataBinding((RelativeLayout) rootView, cellularDataItemSwitch,
          cellularExplanation, cellularTitleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
