/*
 * Binds the item_alarm_day layout, a RelativeLayout root holding a LinearLayout, an ImageView and
 * a TextView, to final fields. Both inflate methods end in bind. bind looks up day_item_wrapper,
 * day_iv and day_tv in that order and throws with the resource name of the first one missing;
 * otherwise it casts the root and returns the binding.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemAlarmDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout dayItemWrapper;

  @NonNull
  public final ImageView dayIv;

  @NonNull
  public final TextView dayTv;

  private ItemAlarmDayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dayItemWrapper, @NonNull ImageView dayIv, @NonNull TextView dayTv) {
    this.rootView = rootView;
    this.dayItemWrapper = dayItemWrapper;
    this.dayIv = dayIv;
    this.dayTv = dayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the tree; attachToParent true with a null parent throws
   * from addView.
   */
  @NonNull
  public static ItemAlarmDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDayBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.day_item_wrapper;
      LinearLayout dayItemWrapper = rootView.findViewById(id);
      if (dayItemWrapper == null) {
        break missingId;
      }

      // Reached only if day_item_wrapper was found. A missing day_iv is reported even when day_tv
      // is also missing.
      id = R.id.day_iv;
      ImageView dayIv = rootView.findViewById(id);
      if (dayIv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the three lookups, so a missing child is reported before a
      // root of the wrong type.
      return new ItemAlarmDayBinding((RelativeLayout) rootView, dayItemWrapper, dayIv, dayTv);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
