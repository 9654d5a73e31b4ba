/*
 * Tests that choosing a sleep time stores an end time about thirty minutes ahead and schedules an
 * alarm at that moment. The alarm's pending intent targets the floating player service with its
 * pause action. The chooser's rows are checked through the binding's recycler view, and the alarm
 * through Robolectric's shadow AlarmManager.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garrilin.streannott.databinding.ActivitySleepTimerBinding;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aChosenTimeSchedulesThePlayersPause() {
        SleepTimerActivity activity = Robolectric.buildActivity(SleepTimerActivity.class).setup().get();
        ActivitySleepTimerBinding binding = ActivitySleepTimerBinding.bind(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0));

        // Tapping this wrapper opens the time list; its rows are bound later, so the next line
        // waits for them.
        binding.selectTimeWrapper.performClick();
        AppHost.waitUntil(() -> binding.rv.findViewHolderForAdapterPosition(1) != null);
        // Taken just before the click so the stored end time can be compared against a known lower
        // bound.
        long before = System.currentTimeMillis();
        // Picks adapter position 1, the option the assertion below expects to be thirty minutes.
        binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();

        long endTime = SharedPreferencesHelper.getSleepTimer();
        // Allows five seconds of slack. Example: before = 1,000,000 ms gives an expected end of
        // 2,800,000 ms, so any stored value from 2,795,001 to 2,804,999 passes.
        assertTrue(Math.abs(endTime - before - TimeUnit.MINUTES.toMillis(30)) < 5_000);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // The alarm must fire at exactly the stored end time, so the preference and the alarm
        // cannot drift apart.
        assertEquals(endTime, alarm.triggerAtTime);
        // getSavedIntent returns the intent wrapped in the pending intent, which lets the test
        // check that it is the player service's pause action.
        Intent pause = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(FloatingPlayerService.class.getName(), pause.getComponent().getClassName());
        assertEquals(FloatingPlayerService.PAUSE_ACTION, pause.getAction());
        assertEquals(View.VISIBLE, binding.cancelTimer.getVisibility());
    }
}
