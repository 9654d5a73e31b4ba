/*
 * Lets the user set one daily wake alarm from a 24-hour time, repeat days and a station, all held
 * in alarmDTO. onCreate loads the stored alarm or starts a new one, fetches stations in the
 * background and tints the screen. The switch drives scheduling: setAlarm cancels any earlier
 * schedule, registers a daily AlarmManager broadcast and stores alarmDTO, while cancelAlarm
 * removes it and clears the store, so a stored alarm marks one as scheduled.
 */
package com.garrilin.streannott.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlarmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * setAlarm and cancelAlarm build the PendingIntent with this code and the same receiver
     * intent, so a cancel matches the broadcast that was scheduled.
     */
    private static final int REQUEST_CODE = 458459;
    private RecyclerView mRepeatDayList;
    private RecyclerView mStationsList;
    private TextView mSelectTimeTv;
    private TextView mSelectRepeatDays;
    private TextView mSelectStation;
    private TextView mAmPmLabel;
    private Resources system;

    private TextView mLabelTv;
    private ViewGroup mAlarmSettingsContainer;
    private ViewGroup mAlarmStationsContainer;
    private ViewGroup mAlarmRepeatDaysContainer;

    private TimePicker mTimePicker;
    private Switch mActivateAlarm;
    private ViewGroup mAlarmContainer;
    private OnDaySelectionListener mOnDaySelectionLister;
    private StationsAdapter mStationAdapter;
    private TextView mStationLabel;
    private TextView mRepeatDaysLabel;
    private DaysAdapter daysAdapter;
    /**
     * The alarm being edited; picker, day and station listeners write into it, and only setAlarm
     * or onDestroy stores or schedules it.
     */
    AlarmDTO alarmDTO;
    /**
     * Parsed from the reseller settings in setupScreen; the station adapter, day adapter and
     * picker tint all read it afterwards.
     */
    private int textColor;
    private int backgroundColor;
    private List<FeaturedContentDTO> stationList;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarms);

        mRepeatDayList = findViewById(R.id.days_list);
        mStationsList = findViewById(R.id.stations_list);
        mTimePicker = findViewById(R.id.tpClock);
        mActivateAlarm = findViewById(R.id.activate_alarm);
        mLabelTv = findViewById(R.id.labelTv);
        mAmPmLabel = findViewById(R.id.tpAmPm);
        mAmPmLabel = findViewById(R.id.tpAmPm);
        mStationLabel = findViewById(R.id.station_label);
        mRepeatDaysLabel = findViewById(R.id.repeat_days_label);
        mSelectTimeTv = findViewById(R.id.change_alarm_time);
        mSelectRepeatDays = findViewById(R.id.select_days);
        mSelectStation = findViewById(R.id.select_station);
        mAlarmContainer = findViewById(R.id.alarmContainer);
        mAlarmSettingsContainer = findViewById(R.id.alarm_settings_container);
        mAlarmRepeatDaysContainer = findViewById(R.id.alarm_repeat_days_container);
        mAlarmStationsContainer = findViewById(R.id.alarm_stations_container);

        mTimePicker.setIs24HourView(true);
        setOnClickListers();
        showGlobalProgress();
        getStations();
        // setupScreen must run before set_timepicker_text_colour, which reads textColor;
        // getStations can come earlier because its result is delivered on the main thread only
        // after onCreate returns.
        setupScreen();
        set_timepicker_text_colour();

        // A stored alarm means one is scheduled, so its values fill the screen; otherwise a fresh
        // AlarmDTO starts and the labels show no station and no days.
        if (SharedPreferencesHelper.getAlarm() != null) {
            alarmDTO = SharedPreferencesHelper.getAlarm();
            populateAlarmData();
        } else {
            alarmDTO = new AlarmDTO();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            setAmPMLabel(hour);
            mSelectStation.setText(getResources().getString(R.string.select_station) + " >");
            mSelectRepeatDays.setText(getResources().getString(R.string.none) + " >");
        }

        // Changing the time only updates alarmDTO; it takes effect when the switch is turned on or
        // when onDestroy reschedules an enabled alarm.
        mTimePicker.setOnTimeChangedListener((timePicker1, hourOfDay, minuteOfHour) -> {
            alarmDTO.setHour(hourOfDay);
            alarmDTO.setMinute(minuteOfHour);
            setAmPMLabel(hourOfDay);
        });

        mActivateAlarm.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                setAlarm();
            } else {
                // Clicks are blocked while the cancel runs so the switch cannot be toggled in the
                // middle of the change.
                mActivateAlarm.setClickable(false);
                cancelAlarm();
                mActivateAlarm.setClickable(true);
            }
        });
    }

    private void setAmPMLabel(int hourOfDay) {
        if (hourOfDay >= 12)
            mAmPmLabel.setText("PM");
        else
            mAmPmLabel.setText("AM");
    }

    /**
     * Loads the lineup with the stored access token on an IO thread and builds the station adapter
     * on the main thread; picking a station writes it into alarmDTO, and showStations attaches
     * whatever adapter exists by then.
     */
    private void getStations() {
        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .getChannelLineup(SharedPreferencesHelper.getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                            stationList = list;
                            mStationAdapter = new StationsAdapter(this, list, textColor,
                                    new StationsAdapter.OnStationSelectionListener() {
                                        @Override
                                        public void stationSelectionChange(FeaturedContentDTO stationDTO) {
                                            alarmDTO.setStation(stationDTO);
                                        }
                                    });
                        }
                        ,
                        throwable -> {

                        }
                ));
    }

    /**
     * Refreshes the settings panel from alarmDTO: day summary, picker time, AM/PM label, station
     * name and switch state. It runs at start and whenever a sub-panel closes, so edits made there
     * show up.
     */
    private void populateAlarmData() {
        String daysText = "";
        List<Day> days = new ArrayList<>(alarmDTO.getDays());

        int size = days.size();
        // Seven days read as every day and zero as none; otherwise each day adds the first two
        // characters of its toString, comma-separated and ending in '>', so three days give text
        // like XX,XX,XX>.
        if (size == 7) {
            daysText = getResources().getString(R.string.everyday) + ">";
        } else if ((size > 0) && (size < 7)) {
            for (int i = 0; i < size; i++) {
                daysText = daysText + days.get(i).toString().substring(0, 2);
                if (i < size - 1)
                    daysText = daysText + ",";
                else
                    daysText = daysText + ">";
            }

        } else {
            daysText = getResources().getString(R.string.none) + ">";
        }

        mSelectRepeatDays.setText(daysText);
        // setHour and setMinute exist only from API 23; older versions use the deprecated setters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTimePicker.setHour(alarmDTO.getHour());
            mTimePicker.setMinute(alarmDTO.getMinute());
        } else {
            mTimePicker.setCurrentHour(alarmDTO.getHour());
            mTimePicker.setCurrentMinute(alarmDTO.getMinute());
        }
        if (alarmDTO.getHour() >= 12)
            mAmPmLabel.setText("PM");
        else
            mAmPmLabel.setText("AM");

        if (alarmDTO.getStation() != null)
            mSelectStation.setText(alarmDTO.getStation().getName());
        // In onCreate this runs before the switch listener is attached, so checking the switch
        // here does not schedule again.
        if (SharedPreferencesHelper.getAlarm() != null) {
            mActivateAlarm.setChecked(true);
        }
    }

    private void setOnClickListers() {
        mSelectStation.setOnClickListener(this);
        mSelectRepeatDays.setOnClickListener(this);
    }


    /**
     * Cancels any previous schedule first, then computes the first trigger, registers a repeating
     * broadcast to AlarmAlertBroadcastReceiver and stores alarmDTO, which is what later marks the
     * alarm as set.
     */
    private void setAlarm() {
        mActivateAlarm.setClickable(false);
        cancelAlarm();
        Calendar calendar = Calendar.getInstance();
        Calendar alarmTime = (Calendar) calendar.clone();

        // The trigger is today at the chosen time with seconds and millis zeroed; if that time has
        // passed, it moves to the same time tomorrow.
        alarmTime.set(Calendar.HOUR_OF_DAY, alarmDTO.getHour());
        alarmTime.set(Calendar.MINUTE, alarmDTO.getMinute());
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);

        long triggerTime = alarmTime.getTimeInMillis();
        // For example at 22:00 with the alarm at 07:30, today's 07:30 has passed, so the trigger
        // becomes 07:30 tomorrow; at 06:00 it stays today.
        if (calendar.after(alarmTime)) {
            triggerTime += 1000L * 60 * 60 * 24;
        }

        // With no repeat days chosen, only the weekday of the first trigger is stored: tomorrow's
        // if the time has passed, otherwise today's.
        if (alarmDTO.getDays().size() == 0) {
            Set<Day> days = new HashSet<>();
            if (calendar.after(alarmTime)) {
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }
            Day day = Day.mapToDay(calendar.get(Calendar.DAY_OF_WEEK));
            days.add(day);
            alarmDTO.setDays(days);
        }
        // One day is 86,400,000 ms, which fits in an int; the broadcast repeats every day whatever
        // days are stored.
        long interval = (1000 * 60 * 60 * 24);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmAlertBroadcastReceiver.class);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, pendingIntent);
        SharedPreferencesHelper.putAlarm(alarmDTO);
        mActivateAlarm.setClickable(true);

    }

    /**
     * Does nothing when no alarm is stored; otherwise it cancels the broadcast matching
     * REQUEST_CODE and clears the stored alarm.
     */
    private void cancelAlarm() {
        if (SharedPreferencesHelper.getAlarm() == null) return;
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmAlertBroadcastReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pendingIntent);
        SharedPreferencesHelper.putAlarm(null);
    }

    /**
     * Reads the alarm clock colors from the stored reseller, applying the background color to the
     * container and the text color to every label and the switch.
     */
    private void setupScreen() {
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        backgroundColor = Color.parseColor(reseller.getAlarmClockBackgroundColor());
        textColor = Color.parseColor(reseller.getAlarmClockBackgroundText());
        try {
            mAlarmContainer.setBackgroundColor(backgroundColor);
            mLabelTv.setTextColor(textColor);
            mSelectTimeTv.setTextColor(textColor);
            mAmPmLabel.setTextColor(textColor);
            mStationLabel.setTextColor(textColor);
            mSelectStation.setTextColor(textColor);
            mRepeatDaysLabel.setTextColor(textColor);
            mSelectRepeatDays.setTextColor(textColor);
            mActivateAlarm.setTextColor(textColor);
        } catch (Exception e) {
        }
    }


    /**
     * The hour and minute wheels are found through the framework's internal view ids.
     * NumberPicker.setTextColor exists from API 29; before that the color is set by reflection.
     */
    private void set_timepicker_text_colour() {
        system = Resources.getSystem();
        int hour_numberpicker_id = system.getIdentifier("hour", "id", "android");
        int minute_numberpicker_id = system.getIdentifier("minute", "id", "android");
        NumberPicker hour_numberpicker = mTimePicker.findViewById(hour_numberpicker_id);
        NumberPicker minute_numberpicker = mTimePicker.findViewById(minute_numberpicker_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hour_numberpicker.setTextColor(textColor);
            minute_numberpicker.setTextColor(textColor);
        } else {
            set_numberpicker_text_colour(hour_numberpicker);
            set_numberpicker_text_colour(minute_numberpicker);
        }
    }

    /**
     * For each child it recolors the private selector-wheel paint and the child's text, then
     * invalidates so the wheel redraws; a reflection failure is ignored and leaves the default
     * color.
     */
    private void set_numberpicker_text_colour(NumberPicker number_picker) {
        final int count = number_picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = number_picker.getChildAt(i);
            try {
                Field selectorwheelpaint_field = number_picker.getClass().getDeclaredField("mSelectorWheelPaint");
                selectorwheelpaint_field.setAccessible(true);
                ((Paint) selectorwheelpaint_field.get(number_picker)).setColor(textColor);
                ((EditText) child).setTextColor(textColor);
                number_picker.invalidate();
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * An enabled alarm is stored and rescheduled on exit, so time, day and station edits made
     * after switching it on take effect; disposing stops a pending station request.
     */
    @Override
    protected void onDestroy() {

        if (mActivateAlarm.isChecked()) {
            SharedPreferencesHelper.putAlarm(alarmDTO);
            setAlarm();
        }
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * A new DaysAdapter is built each time from the currently selected day names, and every change
     * replaces the whole day set in alarmDTO.
     */
    private void showRepeatDays() {
        mLabelTv.setText(getResources().getString(R.string.repeat));
        mAlarmSettingsContainer.setVisibility(View.INVISIBLE);
        mAlarmRepeatDaysContainer.setVisibility(View.VISIBLE);
        daysAdapter = new DaysAdapter(this, Day.getAll(), alarmDTO.getDaysAsNames(), textColor, new OnDaySelectionListener() {
            @Override
            public void daySelectionChange(Set<Day> days) {
                alarmDTO.setDays(days);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRepeatDayList.setLayoutManager(mLayoutManager);
        mRepeatDayList.setAdapter(daysAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            //престъпваш menu бутона в header-a
            case android.R.id.home:
                // Home closes whichever sub-panel is open and refreshes the summary through
                // populateAlarmData; only from the settings panel does it finish the activity.
                if (mAlarmRepeatDaysContainer.getVisibility() == View.VISIBLE) {
                    mLabelTv.setText(getResources().getString(R.string.alarm_clock_label));
                    populateAlarmData();
                    mAlarmSettingsContainer.setVisibility(View.VISIBLE);
                    mAlarmRepeatDaysContainer.setVisibility(View.INVISIBLE);

                } else if (mAlarmStationsContainer.getVisibility() == View.VISIBLE) {
                    mLabelTv.setText(getResources().getString(R.string.alarm_clock_label));
                    populateAlarmData();
                    mAlarmSettingsContainer.setVisibility(View.VISIBLE);
                    mAlarmStationsContainer.setVisibility(View.INVISIBLE);

                } else {
                    finish();
                }
                break;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Works like the home button: back leaves an open sub-panel first and only then the
        // activity.
        if (mAlarmRepeatDaysContainer.getVisibility() == View.VISIBLE) {
            mLabelTv.setText(getResources().getString(R.string.alarm_clock_label));
            populateAlarmData();
            mAlarmSettingsContainer.setVisibility(View.VISIBLE);
            mAlarmRepeatDaysContainer.setVisibility(View.INVISIBLE);

        } else if (mAlarmStationsContainer.getVisibility() == View.VISIBLE) {
            mLabelTv.setText(getResources().getString(R.string.alarm_clock_label));
            populateAlarmData();
            mAlarmSettingsContainer.setVisibility(View.VISIBLE);
            mAlarmStationsContainer.setVisibility(View.INVISIBLE);

        } else {
            super.onBackPressed();
        }
    }

    private void showStations() {
        mLabelTv.setText(getResources().getString(R.string.stations));
        mAlarmSettingsContainer.setVisibility(View.INVISIBLE);
        mAlarmStationsContainer.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mStationsList.setLayoutManager(mLayoutManager);
        mStationsList.setAdapter(mStationAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_station) {
            showStations();
        } else if (id == R.id.select_days) {
            showRepeatDays();
        }
    }
}
