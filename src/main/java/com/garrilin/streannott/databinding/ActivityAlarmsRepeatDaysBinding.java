/*
 * View binding for the repeat-days layout: a ConstraintLayout root with a label and its border.
 * bind uses the root itself as alarmRepeatDaysContainer, then looks up labelBorder and labelTv. If
 * either is missing, bind throws a NullPointerException naming the first ID it cannot find.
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

public final class ActivityAlarmsRepeatDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmRepeatDaysContainer;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final TextView labelTv;

  private ActivityAlarmsRepeatDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmRepeatDaysContainer, @NonNull View labelBorder,
      @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.alarmRepeatDaysContainer = alarmRepeatDaysContainer;
    this.labelBorder = labelBorder;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmsRepeatDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, and addView does the attaching. So parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAlarmsRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarms_repeat_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmsRepeatDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root cast to ConstraintLayout, so it needs no ID check. A root
      // of any other type throws ClassCastException here.
      ConstraintLayout alarmRepeatDaysContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it identifies the missing view for
      // the error message.
      id = R.id.labelBorder;
      View labelBorder = rootView.findViewById(id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      // rootView and alarmRepeatDaysContainer receive the same object.
      return new ActivityAlarmsRepeatDaysBinding((ConstraintLayout) rootView,
          alarmRepeatDaysContainer, labelBorder, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
