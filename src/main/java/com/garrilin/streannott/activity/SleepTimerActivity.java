/*
 * Lists the minute choices from sleep_timer_minutes in a collapsible RecyclerView. Picking one
 * schedules an RTC_WAKEUP alarm that fires a PendingIntent for FloatingPlayerService with
 * PAUSE_ACTION, and stores the end time in preferences. cancelTimer cancels an equal PendingIntent
 * and stores 0. showTimer reads only the stored end time, so the shown state survives reopening
 * the screen and disappears once the time has passed. The alarm and the stored value must always
 * be changed together, since the screen never queries AlarmManager.
 */
package com.garrilin.streannott.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ActivitySleepTimerBinding;
import com.garrilin.streannott.databinding.ItemSleepTimerBinding;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.concurrent.TimeUnit;

/**
 * Stops playback after a chosen time: an alarm sends the background player its pause action
 * when the time is up. The end time is kept so the screen shows a running timer, which can be
 * cancelled.
 */
public class SleepTimerActivity extends BaseActivity {
    /**
     * A fixed request code lets the PendingIntent built for cancelling match the one the alarm was
     * set with. PendingIntents are matched by request code and by the intent's action and
     * component, not by extras.
     */
    private static final int SLEEP_TIMER_REQUEST_CODE = 4711;

    private ActivitySleepTimerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_timer);
        binding = ActivitySleepTimerBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.labelTv.setText(LocaleHelper.getStringWithLocaleById(R.string.sleep_timer, language, this));
        binding.selectTimeTv.setText(LocaleHelper.getStringWithLocaleById(R.string.sleep_timer_select_time, language, this));
        binding.cancelTimer.setText(LocaleHelper.getStringWithLocaleById(R.string.cancel, language, this));

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(new MinutesAdapter(getResources().getIntArray(R.array.sleep_timer_minutes)));
        // The list starts collapsed. The header wrapper toggles it and turns the arrow 180 degrees
        // while it is open.
        binding.rv.setVisibility(View.GONE);

        binding.selectTimeWrapper.setOnClickListener(v -> {
            boolean show = binding.rv.getVisibility() != View.VISIBLE;
            binding.rv.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.arrowImage.setRotation(show ? 180 : 0);
        });
        binding.cancelTimer.setOnClickListener(v -> cancelTimer());

        showTimer();
    }

    private void startTimer(int minutes) {
        // The end time is wall-clock time to match the RTC alarm; for example, 30 minutes gives
        // now plus 1,800,000 ms.
        long endTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Setting an alarm with an equal PendingIntent replaces the earlier one, so picking a new
        // time never leaves two pauses pending.
        alarmManager.set(AlarmManager.RTC_WAKEUP, endTime, getPauseIntent());
        SharedPreferencesHelper.putSleepTimer(endTime);

        // The label is set only here, when a time is picked, and cancelTimer clears it.
        binding.timerSelect.setText(getResources().getQuantityString(R.plurals.sleep_timer_minutes, minutes, minutes));
        binding.rv.setVisibility(View.GONE);
        binding.arrowImage.setRotation(0);
        showTimer();
    }

    private void cancelTimer() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPauseIntent());
        // Zero is always in the past, so showTimer hides the timer text and the cancel button.
        SharedPreferencesHelper.putSleepTimer(0);
        binding.timerSelect.setText("");
        showTimer();
    }

    /**
     * A timer that has not run out yet shows its end time and can be cancelled.
     */
    private void showTimer() {
        long endTime = SharedPreferencesHelper.getSleepTimer();
        // An alarm that has already fired leaves its old end time stored, and this check hides it.
        if (endTime > System.currentTimeMillis()) {
            binding.timerTv.setText(LocaleHelper.getStringWithLocaleById(R.string.sleep_timer_stops_at,
                    SharedPreferencesHelper.getSelectedLanguage(), this) + " " + DateTimeParser.parseStartTimeHHmm(endTime));
            binding.timerTv.setVisibility(View.VISIBLE);
            binding.cancelTimer.setVisibility(View.VISIBLE);
        } else {
            binding.timerTv.setVisibility(View.GONE);
            binding.cancelTimer.setVisibility(View.GONE);
        }
    }

    private PendingIntent getPauseIntent() {
        Intent pauseIntent = new Intent(this, FloatingPlayerService.class);
        pauseIntent.setAction(FloatingPlayerService.PAUSE_ACTION);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and refreshes its intent.
        // FLAG_IMMUTABLE exists from API 23 and is added there, because newer Android versions
        // require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(this, SLEEP_TIMER_REQUEST_CODE, pauseIntent, flags);
    }

    private class MinutesAdapter extends RecyclerView.Adapter<MinutesAdapter.ViewHolder> {
        private final int[] minutes;

        MinutesAdapter(int[] minutes) {
            this.minutes = minutes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemSleepTimerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int value = minutes[position];
            holder.binding.itemTv.setText(getResources().getQuantityString(R.plurals.sleep_timer_minutes, value, value));
            // Each row captures its own value, so a tap starts the timer for exactly the minutes
            // that row shows.
            holder.itemView.setOnClickListener(v -> startTimer(value));
        }

        @Override
        public int getItemCount() {
            return minutes.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemSleepTimerBinding binding;

            ViewHolder(ItemSleepTimerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
