/*
 * Wraps the activity_dvr layout, giving typed access to a GridView and a ListView under a
 * RelativeLayout root. inflate builds the layout and calls bind. bind requires both views and
 * throws naming the first ID it does not find.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityDvrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only stores the reference and sets no adapter on either list view, so the caller
   * must attach data.
   */
  @NonNull
  public final GridView dvrChannelsGridGridview;

  @NonNull
  public final ListView dvrProgramsListview;

  private ActivityDvrBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView dvrChannelsGridGridview, @NonNull ListView dvrProgramsListview) {
    this.rootView = rootView;
    this.dvrChannelsGridGridview = dvrChannelsGridGridview;
    this.dvrProgramsListview = dvrProgramsListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_dvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDvrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is checked first, so if both IDs are missing, the grid's ID is the one reported.
      id = R.id.dvr_channels_grid_gridview;
      GridView dvrChannelsGridGridview = rootView.findViewById(id);
      if (dvrChannelsGridGridview == null) {
        break missingId;
      }

      id = R.id.dvr_programs_listview;
      ListView dvrProgramsListview = rootView.findViewById(id);
      if (dvrProgramsListview == null) {
        break missingId;
      }

      return new ActivityDvrBinding((RelativeLayout) rootView, dvrChannelsGridGridview,
          dvrProgramsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
