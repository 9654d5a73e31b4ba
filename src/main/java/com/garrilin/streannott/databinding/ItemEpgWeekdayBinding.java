/*
 * Wraps an item_epg_weekday view: a LinearLayout root containing a day-name TextView and an
 * underline View. bind looks up those two children by id in order and takes the frame field
 * directly from the root, so itemEpgFrame and getRoot return the same LinearLayout. A missing
 * child stops binding with a NullPointerException naming it.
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

public final class ItemEpgWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDayName;

  /**
   * Typed as plain View, so a view of any class may carry the item_day_underline id without a cast
   * failure.
   */
  @NonNull
  public final View itemDayUnderline;

  @NonNull
  public final LinearLayout itemEpgFrame;

  private ItemEpgWeekdayBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDayName,
      @NonNull View itemDayUnderline, @NonNull LinearLayout itemEpgFrame) {
    this.rootView = rootView;
    this.itemDayName = itemDayName;
    this.itemDayUnderline = itemDayUnderline;
    this.itemEpgFrame = itemEpgFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epg_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgWeekdayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_day_name;
      TextView itemDayName = rootView.findViewById(id);
      if (itemDayName == null) {
        break missingId;
      }

      id = R.id.item_day_underline;
      View itemDayUnderline = rootView.findViewById(id);
      if (itemDayUnderline == null) {
        break missingId;
      }

      // The frame is not looked up; the root doubles as the frame. A root that is not a
      // LinearLayout throws ClassCastException here, before the constructor call.
      LinearLayout itemEpgFrame = (LinearLayout) rootView;

      return new ItemEpgWeekdayBinding((LinearLayout) rootView, itemDayName, itemDayUnderline,
          itemEpgFrame);
    }
    // If item_day_name is missing, the second lookup never runs, so a layout lacking both views
    // reports only item_day_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
