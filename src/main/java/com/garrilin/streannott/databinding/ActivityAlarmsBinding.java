/*
 * View binding for the alarm settings screen, whose root is a ConstraintLayout. inflate builds the
 * tree, and bind resolves each child by ID in declaration order. bind stops at the first null and
 * throws a NullPointerException carrying that view's resource name. alarmContainer is the one
 * field not looked up: bind assigns the root itself to it, so alarmContainer and getRoot return
 * the same view. The other fields hold the activation switch, three nested containers, two lists,
 * five borders, several labels and the time picker with its wrapper.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivityAlarmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch activateAlarm;

  /**
   * Not found by ID: bind fills it with the root view. Changes made through this field therefore
   * apply to the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout alarmContainer;

  @NonNull
  public final ConstraintLayout alarmRepeatDaysContainer;

  @NonNull
  public final ConstraintLayout alarmSettingsContainer;

  @NonNull
  public final ConstraintLayout alarmStationsContainer;

  /**
   * The five border views are typed as plain View. bind checks only that each ID exists, not which
   * widget class it is.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final View border4;

  @NonNull
  public final TextView changeAlarmTime;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final LinearLayout daysSelectWrapper;

  @NonNull
  public final LinearLayout emptyArea;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView repeatDaysLabel;

  @NonNull
  public final TextView selectDays;

  @NonNull
  public final TextView selectStation;

  @NonNull
  public final TextView stationLabel;

  @NonNull
  public final RecyclerView stationsList;

  @NonNull
  public final TextView tpAmPm;

  @NonNull
  public final TimePicker tpClock;

  @NonNull
  public final LinearLayout tpClockWrapper;

  /**
   * Private, so only bind constructs an instance, and only after every lookup has succeeded. As a
   * result, no field is ever null.
   */
  private ActivityAlarmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch activateAlarm, @NonNull ConstraintLayout alarmContainer,
      @NonNull ConstraintLayout alarmRepeatDaysContainer,
      @NonNull ConstraintLayout alarmSettingsContainer,
      @NonNull ConstraintLayout alarmStationsContainer, @NonNull View border, @NonNull View border1,
      @NonNull View border2, @NonNull View border3, @NonNull View border4,
      @NonNull TextView changeAlarmTime, @NonNull RecyclerView daysList,
      @NonNull LinearLayout daysSelectWrapper, @NonNull LinearLayout emptyArea,
      @NonNull View labelBorder, @NonNull TextView labelTv, @NonNull TextView repeatDaysLabel,
      @NonNull TextView selectDays, @NonNull TextView selectStation,
      @NonNull TextView stationLabel, @NonNull RecyclerView stationsList,
      @NonNull TextView tpAmPm, @NonNull TimePicker tpClock,
      @NonNull LinearLayout tpClockWrapper) {
    this.rootView = rootView;
    this.activateAlarm = activateAlarm;
    this.alarmContainer = alarmContainer;
    this.alarmRepeatDaysContainer = alarmRepeatDaysContainer;
    this.alarmSettingsContainer = alarmSettingsContainer;
    this.alarmStationsContainer = alarmStationsContainer;
    this.border = border;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.changeAlarmTime = changeAlarmTime;
    this.daysList = daysList;
    this.daysSelectWrapper = daysSelectWrapper;
    this.emptyArea = emptyArea;
    this.labelBorder = labelBorder;
    this.labelTv = labelTv;
    this.repeatDaysLabel = repeatDaysLabel;
    this.selectDays = selectDays;
    this.selectStation = selectStation;
    this.stationLabel = stationLabel;
    this.stationsList = stationsList;
    this.tpAmPm = tpAmPm;
    this.tpClock = tpClock;
    this.tpClockWrapper = tpClockWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ActivityAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater, and addView performs the attach.
   * Calling with attachToParent true and a null parent is therefore not allowed.
   */
  @NonNull
  public static ActivityAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID is reported when several are missing: the first absent one
   * in this sequence is named.
   */
  @NonNull
  public static ActivityAlarmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each findViewById so that, after a break, it still holds the ID of
      // the view that failed.
      id = R.id.activate_alarm;
      Switch activateAlarm = rootView.findViewById(id);
      if (activateAlarm == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no ID lookup or null check. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout alarmContainer = (ConstraintLayout) rootView;

      // Unlike alarmContainer, the repeat-days container is a descendant found by ID, so the
      // layout must include a ConstraintLayout with this ID.
      id = R.id.alarm_repeat_days_container;
      ConstraintLayout alarmRepeatDaysContainer = rootView.findViewById(id);
      if (alarmRepeatDaysContainer == null) {
        break missingId;
      }

      id = R.id.alarm_settings_container;
      ConstraintLayout alarmSettingsContainer = rootView.findViewById(id);
      if (alarmSettingsContainer == null) {
        break missingId;
      }

      id = R.id.alarm_stations_container;
      ConstraintLayout alarmStationsContainer = rootView.findViewById(id);
      if (alarmStationsContainer == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border1;
      View border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      View border3 = rootView.findViewById(id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.border4;
      View border4 = rootView.findViewById(id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.change_alarm_time;
      TextView changeAlarmTime = rootView.findViewById(id);
      if (changeAlarmTime == null) {
        break missingId;
      }

      id = R.id.days_list;
      RecyclerView daysList = rootView.findViewById(id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.days_select_wrapper;
      LinearLayout daysSelectWrapper = rootView.findViewById(id);
      if (daysSelectWrapper == null) {
        break missingId;
      }

      id = R.id.empty_area;
      LinearLayout emptyArea = rootView.findViewById(id);
      if (emptyArea == null) {
        break missingId;
      }

      // labelBorder and labelTv use camel-case IDs, unlike the snake-case IDs around them. The
      // field names are derived the same way in both cases.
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

      id = R.id.repeat_days_label;
      TextView repeatDaysLabel = rootView.findViewById(id);
      if (repeatDaysLabel == null) {
        break missingId;
      }

      id = R.id.select_days;
      TextView selectDays = rootView.findViewById(id);
      if (selectDays == null) {
        break missingId;
      }

      id = R.id.select_station;
      TextView selectStation = rootView.findViewById(id);
      if (selectStation == null) {
        break missingId;
      }

      id = R.id.station_label;
      TextView stationLabel = rootView.findViewById(id);
      if (stationLabel == null) {
        break missingId;
      }

      id = R.id.stations_list;
      RecyclerView stationsList = rootView.findViewById(id);
      if (stationsList == null) {
        break missingId;
      }

      // tpAmPm, tpClock and tpClockWrapper also use camel-case IDs. tpClock must resolve to a
      // TimePicker for the assignment to succeed.
      id = R.id.tpAmPm;
      TextView tpAmPm = rootView.findViewById(id);
      if (tpAmPm == null) {
        break missingId;
      }

      id = R.id.tpClock;
      TimePicker tpClock = rootView.findViewById(id);
      if (tpClock == null) {
        break missingId;
      }

      id = R.id.tpClockWrapper;
      LinearLayout tpClockWrapper = rootView.findViewById(id);
      if (tpClockWrapper == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as alarmContainer, so those two fields
      // always hold the same object.
      return new ActivityAlarmsBinding((ConstraintLayout) rootView, activateAlarm, alarmContainer,
          alarmRepeatDaysContainer, alarmSettingsContainer, alarmStationsContainer, border, border1,
          border2, border3, border4, changeAlarmTime, daysList, daysSelectWrapper, emptyArea,
          labelBorder, labelTv, repeatDaysLabel, selectDays, selectStation, stationLabel,
          stationsList, tpAmPm, tpClock, tpClockWrapper);
    }
    // Reached only through a break. getResourceName converts the stored ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
