/*
 * Reads the stored alarm on each broadcast and checks that today is one of its days. It then
 * starts the live player for the alarm's station in a new task, as a receiver's context has no
 * activity task to start it in.
 */
package com.garrilin.streannott.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Calendar;

/**
 * Rings the wake-up alarm that AlarmActivity schedules: the alarm repeats every day, so it plays
 * the chosen station only on the alarm's days, and does nothing once the alarm is turned off.
 */
public class AlarmAlertBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = AlarmAlertBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmDTO alarm = SharedPreferencesHelper.getAlarm();
        // A missing alarm, station or day set leaves nothing to play, so the broadcast is ignored.
        if (alarm == null || alarm.getStation() == null || alarm.getDays() == null) {
            return;
        }
        // Calendar.getInstance uses the device's default time zone and locale, so "today" is the
        // local weekday.
        Day today = Day.mapToDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        if (!alarm.getDays().contains(today)) {
            return;
        }
        Log.d(TAG, "onReceive: playing " + alarm.getStation().getName());
        Intent playerIntent = LivePlayerWithAdsActivity.getIntent(context, new Channel(alarm.getStation()), 0, "", "");
        playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(playerIntent);
    }
}
