/*
 * Holds typed references to the views of the item_alarm_station layout so callers reach the
 * station image and name without repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind, which can also wrap a view inflated elsewhere. bind builds the holder
 * only once every required child is found.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAlarmStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAlarmStationWrapper;

  @NonNull
  public final ImageView stationImage;

  @NonNull
  public final TextView stationName;

  private ItemAlarmStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAlarmStationWrapper, @NonNull ImageView stationImage,
      @NonNull TextView stationName) {
    this.rootView = rootView;
    this.itemAlarmStationWrapper = itemAlarmStationWrapper;
    this.stationImage = stationImage;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params, and the inflated view,
    // not the parent, is what bind receives. Attaching is done separately and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmStationBinding bind(@NonNull View rootView) {
    // The root itself serves as the wrapper, so itemAlarmStationWrapper and rootView are one
    // object. A root of any other type fails here with ClassCastException before any lookup runs.
    LinearLayout itemAlarmStationWrapper = (LinearLayout) rootView;

    int id;
    missingId: {
      ImageView stationImage = rootView.findViewById(R.id.stationImage);
      if (stationImage == null) {
        id = R.id.stationImage;
        break missingId;
      }

      TextView stationName = rootView.findViewById(R.id.stationName);
      if (stationName == null) {
        id = R.id.stationName;
        break missingId;
      }

      return new ItemAlarmStationBinding((LinearLayout) rootView, itemAlarmStationWrapper,
          stationImage, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
